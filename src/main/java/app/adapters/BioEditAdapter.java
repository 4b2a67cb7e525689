/*
 * Shows selectable font-style names and highlights the entry at selectedPosition. Each bind
 * attaches a BioEditClickListener, which moves the highlight and swaps the style watcher on the
 * edit field held by listener.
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

import java.util.ArrayList;

public class BioEditAdapter extends RecyclerView.Adapter<BioEditAdapter.BioEditViewHolder> {

    public ArrayList<String> items;


    /**
     * BioEditClickListener casts this to BioEditActivityClass.BioEditTextHolder, so it must hold
     * that type before any cell is tapped.
     */
    public BioEditCallback listener;

    public Context context;

    /**
     * Starts at 0, so the first style is highlighted before any tap. BioEditClickListener changes
     * it.
     */
    public int selectedPosition;

    public BioEditAdapter(Context context, ArrayList<String> stringArrayList) {
        this.context = context;
        this.items = stringArrayList;
        selectedPosition = 0;
    }

    @NonNull
    @Override
    public BioEditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bio_edit_layout, parent, false);
        return new BioEditViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BioEditViewHolder holder, int position) {
        String item = items.get(position);
        holder.textView.setText(item);
        // Colours are reset on every bind because holders are recycled. Without the reset, a
        // reused cell would keep the highlight of the position it showed before.
        holder.textView.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.textView.setTextColor(context.getResources().getColor(R.color.black));

        if (selectedPosition == position) {
            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.colorGradientStart));
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
        }
        // The listener stores the position at bind time, and the next rebind replaces it.
        holder.textView.setOnClickListener(new BioEditClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BioEditViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public BioEditViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.bio_font_cell_text);
        }
    }

    /**
     * Declares no methods and serves only as the declared type of the listener field.
     */
    public interface BioEditCallback {
    }


}
