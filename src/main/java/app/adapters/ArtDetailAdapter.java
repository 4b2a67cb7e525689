package app.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.fontstyletext.R;

import java.util.ArrayList;

/**
 * Lists the detail strings of one art group. A tap on the whole cell copies the text with a toast,
 * the copy icon copies silently and skips empty text, and the share icon opens a chooser.
 */
public final class ArtDetailAdapter extends RecyclerView.Adapter<ArtDetailAdapter.ArtDetailViewHolder> {

    public final ArrayList<String> items;

    public final Context context;

    public final class ArtDetailViewHolder extends RecyclerView.ViewHolder {

        public final TextView descriptionView;
        public final ImageView copyIcon;
        public final ImageView shareIcon;

        public ArtDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.description_text_view_EF);
            this.descriptionView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.emoticon_copy);
            this.copyIcon = (ImageView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.art_copy_icon);
            // art_copy_icon is cast to LinearLayout, so the layout must declare it as one or this
            // throws ClassCastException.
            LinearLayout linearLayout = (LinearLayout) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.emoticon_share);
            this.shareIcon = (ImageView) findViewById4;
        }
    }

    public ArtDetailAdapter(@NonNull ArrayList<String> detailemoticonlist, @NonNull Context context) {
        this.items = detailemoticonlist;
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ArtDetailViewHolder artDetailViewHolder, int position) {
        final ArtDetailViewHolder holder = artDetailViewHolder;
        String str = this.items.get(position);
        holder.descriptionView.setText(str);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the copy icon, this copies even an empty string and always shows the
                // toast.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Fonts", holder.descriptionView.getText().toString()));
                Toast.makeText(context, "Text Copied", Toast.LENGTH_SHORT).show();
            }
        });
        holder.copyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon has its own click listener, so a tap on it is consumed there and does
                // not also run the cell-wide copy and toast.
                String text = holder.descriptionView.getText().toString();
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
                intent.putExtra(Intent.EXTRA_TEXT, holder.descriptionView.getText().toString());
                // The chooser lets the user pick the target app on each share and shows "Color
                // Fonts" as its title.
                context.startActivity(Intent.createChooser(intent, "Color Fonts"));
            }
        });
    }

    @Override
    public ArtDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewGroup parent = viewGroup;
        // art_cell_layout must provide description_text_view_EF, emoticon_copy, art_copy_icon and
        // emoticon_share.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.art_cell_layout, parent, false);
        return new ArtDetailViewHolder(inflate);
    }
}
