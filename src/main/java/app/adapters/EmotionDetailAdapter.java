/*
 * Lists plain strings in emotion_cell_layout cells. Tapping the cell copies its text and shows a
 * toast, the copy icon copies without feedback and only when the text is non-empty, and the share
 * icon sends the text through a system chooser. All three read the text from the bound TextView
 * when tapped, and the constructor's context serves both the clipboard service and starting the
 * share activity.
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

public final class EmotionDetailAdapter extends RecyclerView.Adapter<EmotionDetailAdapter.EmotionDetailViewHolder> {

    /**
     * Held as given, not copied. Size changes show only after the adapter is notified.
     */
    public final ArrayList<String> items;

    /**
     * Must be able to start activities, since the share action calls startActivity on it.
     */
    public final Context context;

    public final class EmotionDetailViewHolder extends RecyclerView.ViewHolder {

        public final TextView descriptionView;
        public final ImageView copyIcon;
        public final ImageView shareIcon;

        public EmotionDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            this.descriptionView = itemView.findViewById(R.id.description_text_view_EF);
            this.copyIcon = itemView.findViewById(R.id.emoticon_copy);
            this.shareIcon = itemView.findViewById(R.id.emoticon_share);
        }
    }

    public EmotionDetailAdapter(@NonNull ArrayList<String> items, @NonNull Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(EmotionDetailViewHolder holder, int position) {
        String str = this.items.get(position);
        holder.descriptionView.setText(str);
        // The handlers are replaced on every bind, so a recycled holder never acts on an earlier
        // position's text.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies even an empty string and always shows the toast, unlike the copy icon.
                clipboard.setPrimaryClip(ClipData.newPlainText("Fonts", holder.descriptionView.getText().toString()));
                Toast.makeText(context, "Text Copied", Toast.LENGTH_SHORT).show();
            }
        });
        holder.copyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = holder.descriptionView.getText().toString();
                // Only this path checks for empty text. An empty cell leaves the clipboard
                // unchanged.
                if (!(text.length() == 0)) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("Fonts", text));
                }
            }
        });
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with type text/plain offers the text to any app that accepts plain
                // text.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, holder.descriptionView.getText().toString());
                // The chooser shows on every share, titled "Color Fonts".
                context.startActivity(Intent.createChooser(intent, "Color Fonts"));
            }
        });
    }

    @Override
    public EmotionDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // emotion_cell_layout must provide description_text_view_EF, emoticon_copy and
        // emoticon_share for the holder lookups.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.emotion_cell_layout, parent, false);
        return new EmotionDetailViewHolder(inflate);
    }
}
