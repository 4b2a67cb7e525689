/*
 * Shows a list of EmotionGroup entries as cells with a title and a heading. Each cell opens the
 * art detail screen for its group through ArtCellClickListener, which reads this adapter's context
 * when the cell is tapped.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.fontstyletext.R;

import app.fontstyle.core.model.EmotionGroup;

import java.util.ArrayList;

public final class ArtCellAdapter extends RecyclerView.Adapter<ArtCellAdapter.ArtCellViewHolder> {

    /**
     * ArtCellClickListener uses this to start DetailArtActivity, so it must be a context that can
     * start activities.
     */
    public final Context context;

    /**
     * The caller's list is kept as given, not copied. getItemCount follows its size, so changes to
     * it show only after the adapter is notified.
     */
    public final ArrayList<EmotionGroup> items;

    public final class ArtCellViewHolder extends RecyclerView.ViewHolder {

        public final TextView headingView;
        public final TextView titleView;

        public ArtCellViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.text_test);
            this.headingView = itemView.findViewById(R.id.heading_emot);
        }
    }

    public ArtCellAdapter(@NonNull Context context, @NonNull ArrayList<EmotionGroup> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ArtCellViewHolder holder, int position) {
        EmotionGroup data = this.items.get(position);
        holder.titleView.setText(data.title);
        holder.headingView.setText(data.heading);
        // A fresh listener on each bind ties the cell to the group now at this position, so a
        // recycled cell never opens the group it showed before.
        holder.itemView.setOnClickListener(new ArtCellClickListener(this, data));
    }

    @Override
    public ArtCellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_cell_item, parent, false);
        return new ArtCellViewHolder(inflate);
    }
}
