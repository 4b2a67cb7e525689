/*
 * On a tap, puts the group's detailList in a static field of DetailArtActivity and then starts
 * that activity. The intent carries no extras, so the static must be set before startActivity.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.solmerel.fontstyletext.activity.DetailArtActivity;

import app.fontstyle.core.model.EmotionGroup;

public final class ArtCellClickListener implements View.OnClickListener {

    public final ArtCellAdapter adapter;

    public final EmotionGroup item;

    public ArtCellClickListener(ArtCellAdapter adapter, EmotionGroup item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailArtActivity.artItems = this.item.detailList;
        Intent intent = new Intent(this.adapter.context, DetailArtActivity.class);
        this.adapter.context.startActivity(intent);
    }
}
