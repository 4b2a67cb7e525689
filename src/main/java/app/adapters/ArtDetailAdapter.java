/*
 * Lists plain strings, each with three actions. Tapping the cell copies its text and shows a
 * toast, the copy icon copies without a toast and only when the text is non-empty, and the share
 * icon sends the text through a system chooser. Every action reads the text back from the bound
 * TextView rather than from the list, so it acts on what the cell shows when tapped. The context
 * given to the constructor serves both the clipboard service and starting the share activity.
 */
package app.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.fontstyletext.R;

import java.util.ArrayList;

public final class ArtDetailAdapter extends RecyclerView.Adapter<ArtDetailAdapter.ArtDetailViewHolder> {

    /**
     * Held as given, not copied; getItemCount reports its current size.
     */
    public final ArrayList<String> items;

    /**
     * Must be able to start activities, since the share action calls startActivity on it.
     */
    public final Context context;

    public final class ArtDetailViewHolder extends RecyclerView.ViewHolder {

        public final TextView descriptionView;
        public final ImageView copyIcon;
        public final ImageView shareIcon;

        public ArtDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            this.descriptionView = itemView.findViewById(R.id.description_text_view_EF);
            this.copyIcon = itemView.findViewById(R.id.emoticon_copy);
            this.shareIcon = itemView.findViewById(R.id.emoticon_share);
        }
    }

    public ArtDetailAdapter(@NonNull ArrayList<String> items, @NonNull Context context) {
        this.items = items;
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ArtDetailViewHolder holder, int position) {
        String str = this.items.get(position);
        holder.descriptionView.setText(str);
        // The three handlers are replaced on every bind, so a recycled holder never keeps handlers
        // for an earlier position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // A cell tap copies even an empty string and always shows the toast, unlike the
                // copy icon below.
                clipboard.setPrimaryClip(ClipData.newPlainText("Fonts", holder.descriptionView.getText().toString()));
                Toast.makeText(context, "Text Copied", Toast.LENGTH_SHORT).show();
            }
        });
        holder.copyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = holder.descriptionView.getText().toString();
                // With an empty description the clipboard is left as it was, and no toast appears
                // in either case.
                if (!(text.length() == 0)) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("Fonts", text));
                }
            }
        });
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The extra is whatever text the cell shows at tap time, so an empty description
                // is shared as an empty string.
                intent.putExtra(Intent.EXTRA_TEXT, holder.descriptionView.getText().toString());
                // createChooser makes the user pick a receiving app on every share, with "Color
                // Fonts" as the chooser's title.
                context.startActivity(Intent.createChooser(intent, "Color Fonts"));
            }
        });
    }

    @Override
    public ArtDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // art_cell_layout must provide description_text_view_EF, emoticon_copy and emoticon_share.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.art_cell_layout, parent, false);
        return new ArtDetailViewHolder(inflate);
    }
}
