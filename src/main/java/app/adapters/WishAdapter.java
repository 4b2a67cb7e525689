/*
 * Binds a list of Wish objects to RecyclerView rows, one cell per entry, each inflated from
 * wish_cell_layout with its wish_text view showing the entry's text. getItemCount and
 * onBindViewHolder both read the held list when they are called, so edits appear only once a
 * notify call makes the RecyclerView rebind.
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

import main.core.base.models.Wish;

import java.util.ArrayList;

/**
 * Shows each Wish's current text, one per row. The list is held by reference, so rows follow the
 * texts WishesFragment rewrites once it notifies this adapter.
 */
public final class WishAdapter extends RecyclerView.Adapter<WishAdapter.WishViewHolder> {

    public final ArrayList<Wish> items;

    public final Context context;

    public final class WishViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public WishViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so later binds only set text and never search the cell's
            // views again.
            this.textView = itemView.findViewById(R.id.wish_text);
        }
    }

    public WishAdapter(@NonNull ArrayList<Wish> wishes, @NonNull Context context) {
        this.items = wishes;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(WishViewHolder holder, int position) {
        // The text is read at bind time, so a rewritten text shows only after this position is
        // rebound.
        holder.textView.setText(this.items.get(position).text);
    }

    @Override
    public WishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params resolve against it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.wish_cell_layout, parent, false);
        return new WishViewHolder(inflate);
    }
}
