/*
 * Builds a vertical list of bio cells from the bio.json asset. onCreateView inflates the layout,
 * sets an EmoticonEditAdapter over the bios list, then fills that list from the array
 * FontFragment.readList returns for listKey, turning each string into one EmotionGroup's
 * description. A subclass chooses a different array through the key constructor. A JSON error
 * stops the fill, and the entries read before it stay.
 */
package app.fonts.ui.bio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EmoticonEditAdapter;
import app.fontstyle.core.model.EmotionGroup;
import com.solmerel.fontstyletext.R;
import com.solmerel.fontstyletext.fragment.FontFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists the bios of the "boyList" array of bio.json, one per row, each with copy, share and edit
 * icons (EmoticonEditAdapter).
 */
public class BoyFragment extends Fragment {

    /**
     * Which array of bio.json is read; the public no-argument constructor gives "boyList".
     */
    public final String listKey;
    public RecyclerView recyclerView;
    public EmoticonEditAdapter adapter;
    public final ArrayList<EmotionGroup> bios = new ArrayList<>();

    public BoyFragment() {
        this("boyList");
    }

    /**
     * Package-private, so only classes in this package, such as GirlFragment, can pick another
     * key.
     */
    BoyFragment(String listKey) {
        this.listKey = listKey;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.emotion_layout, container, false);
        recyclerView = inflate.findViewById(R.id.recycle_view_emotion);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this same list object, so entries added below show once it is notified.
        adapter = new EmoticonEditAdapter(requireContext(), bios);
        recyclerView.setAdapter(adapter);
        // The list outlives the view, so a rebuilt view starts it again.
        bios.clear();
        try {
            JSONArray jSONArray = FontFragment.readList(requireContext(), "bio.json", listKey);
            // When the key is absent the array is null, which ends the loop at once and leaves the
            // list empty.
            for (int i = 0; jSONArray != null && i < jSONArray.length(); i++) {
                EmotionGroup bio = new EmotionGroup();
                bio.description = jSONArray.getString(i);
                bios.add(bio);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // The error is only printed, and the view is returned with whatever was added before
            // it.
            e.printStackTrace();
        }
        return inflate;
    }
}
