/*
 * Lists the description of each EmotionGroup with copy, share and edit icons. Unlike the plain
 * detail lists, tapping the cell itself does nothing. Copy puts non-empty text on the clipboard
 * with no toast, share sends the text through a system chooser, and edit opens
 * BioEditActivityClass with the text. Each action reads the text from the bound TextView when
 * tapped, not from the list.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.fontstyletext.R;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;

import app.fontstyle.core.model.EmotionGroup;

import java.util.ArrayList;

public final class EmoticonEditAdapter extends RecyclerView.Adapter<EmoticonEditAdapter.EmoticonEditViewHolder> {

    /**
     * Serves the clipboard service and starts both the chooser and the edit activity, so it must
     * be able to start activities.
     */
    public final Context context;

    /**
     * Held as given, not copied. Only each group's description is shown.
     */
    public final ArrayList<EmotionGroup> items;

    public final class EmoticonEditViewHolder extends RecyclerView.ViewHolder {

        public final TextView descriptionView;
        public final ImageView copyIcon;
        public final ImageView shareIcon;
        public final ImageView editIcon;

        public EmoticonEditViewHolder(@NonNull View itemView) {
            super(itemView);
            this.descriptionView = itemView.findViewById(R.id.description_text_view_EF);
            this.editIcon = itemView.findViewById(R.id.emoticon_edit);
            this.copyIcon = itemView.findViewById(R.id.emoticon_copy);
            this.shareIcon = itemView.findViewById(R.id.emoticon_share);
        }
    }

    public EmoticonEditAdapter(@NonNull Context context, @NonNull ArrayList<EmotionGroup> items) {
        this.context = context;
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(EmoticonEditViewHolder holder, int position) {
        EmotionGroup data = this.items.get(position);
        holder.descriptionView.setText(data.description);
        // The handlers are rebuilt on each bind, so a recycled holder always acts on the text it
        // now shows.
        holder.copyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = holder.descriptionView.getText().toString();
                // Empty text leaves the clipboard untouched, and no feedback is shown either way.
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
                // The shared text is whatever the cell shows, so an empty description is sent as
                // an empty string.
                intent.putExtra(Intent.EXTRA_TEXT, holder.descriptionView.getText().toString());
                // The chooser asks for a target app on every share and is titled "Color Fonts".
                context.startActivity(Intent.createChooser(intent, "Color Fonts"));
            }
        });
        holder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text goes to BioEditActivityClass under "bio"; an empty description is
                // still sent.
                Intent intent = new Intent(context, BioEditActivityClass.class);
                intent.putExtra("bio", holder.descriptionView.getText().toString());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public EmoticonEditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // bio_cell_layout must define description_text_view_EF, emoticon_edit, emoticon_copy and
        // emoticon_share, or the holder's fields are null and binding fails.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.bio_cell_layout, parent, false);
        return new EmoticonEditViewHolder(inflate);
    }
}
