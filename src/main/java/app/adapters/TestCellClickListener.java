/*
 * On a tap, puts the group's detailList in a static field of DetailEmoticonActivity and then
 * starts that activity. The intent has no extras, so the static must be set before startActivity
 * is called.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.solmerel.fontstyletext.activity.DetailEmoticonActivity;

import app.fontstyle.core.model.EmotionGroup;

public final class TestCellClickListener implements View.OnClickListener {

    public final TestCellAdapter adapter;

    public final EmotionGroup item;

    public TestCellClickListener(TestCellAdapter adapter, EmotionGroup item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailEmoticonActivity.emoticonItems = this.item.detailList;
        Intent intent = new Intent(this.adapter.context, DetailEmoticonActivity.class);
        this.adapter.context.startActivity(intent);
    }
}
