/*
 * Builds a two-column grid of text groups from the bundled asset art.json each time the fragment's
 * view is created. onCreateView inflates the layout, hands an ArtCellAdapter the shared groups
 * list, then parses the asset's "artList" array into EmotionGroup objects appended to that same
 * list, so the adapter sees them without being rebuilt. loadJsonFromAsset supplies the raw text
 * and has to run while the fragment is attached, because it reads assets through the fragment's
 * context.
 */
package com.solmerel.fontstyletext.fragment;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ArtCellAdapter;
import app.fontstyle.core.model.EmotionGroup;
import com.solmerel.fontstyletext.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ArtFragment extends Fragment {

    public RecyclerView recyclerView;
    public ArtCellAdapter adapter;
    /**
     * Passed to the adapter by reference, so every group added during parsing becomes adapter
     * data; final keeps that shared instance fixed.
     */
    public final ArrayList<EmotionGroup> groups = new ArrayList<>();
    /**
     * Points at the group being filled; after parsing it is the last entry, or keeps its earlier
     * value when no entry is read.
     */
    public EmotionGroup currentGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.emotion_layout, container, false);
        recyclerView = inflate.findViewById(R.id.recycle_view_emotion);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        Context context = requireContext();
        adapter = new ArtCellAdapter(context, groups);
        recyclerView.setAdapter(adapter);
        // The list outlives the view, so a rebuilt view starts it again.
        groups.clear();
        try {
            // A JSONException from malformed text or a missing "header_name", "emotion_head" or
            // "detail" key jumps to the catch, so groups parsed before the bad entry stay listed
            // and later ones are skipped.
            JSONObject jSONObject = new JSONObject(loadJsonFromAsset());
            if (jSONObject.has("artList")) {
                JSONArray jSONArray = jSONObject.getJSONArray("artList");
                int length = jSONArray.length();
                // For example, the entry {"header_name":"A","emotion_head":"B","detail":["x","y"]}
                // becomes a group with title A, heading B and detailList [x, y].
                for (int i2 = 0; i2 < length; i2++) {
                    currentGroup = new EmotionGroup();
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                    currentGroup.title = jSONObject2.getString("header_name");
                    currentGroup.heading = jSONObject2.getString("emotion_head");
                    JSONArray jSONArray2 = jSONObject2.getJSONArray("detail");
                    int length2 = jSONArray2.length();
                    for (int i3 = 0; i3 < length2; i3++) {
                        currentGroup.detailList.add(jSONArray2.getString(i3));
                    }
                    groups.add(currentGroup);
                    // Runs once per appended group, telling the grid its whole data set changed.
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return inflate;
    }

    public final String loadJsonFromAsset() {
        try {
            Context context = getContext();
            AssetManager assetManager = context != null ? context.getAssets() : null;
            // A missing asset raises a checked IOException, caught below and rethrown unchecked,
            // so it leaves onCreateView instead of reaching the JSONException handler.
            InputStream open = assetManager.open("art.json");
            Charset charset = Charsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(open, charset);
            // try-with-resources closes the reader, and with it the wrapped asset stream, once the
            // whole text is read.
            try (BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192)) {
                return TextStreamsKt.readText(bufferedReader);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from reading the asset without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
