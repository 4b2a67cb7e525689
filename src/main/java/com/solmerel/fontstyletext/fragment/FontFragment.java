package com.solmerel.fontstyletext.fragment;

import android.content.Context;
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
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the groups from the "fontList" array of font.json in a two-column grid, as ArtFragment does
 * for art.json; a tap opens DetailArtActivity with the group's sample lines.
 */
public class FontFragment extends Fragment {

    public final String assetName;
    public final String listKey;
    public RecyclerView recyclerView;
    public ArtCellAdapter adapter;
    public final ArrayList<EmotionGroup> groups = new ArrayList<>();

    public FontFragment() {
        this("font.json", "fontList");
    }

    FontFragment(String assetName, String listKey) {
        this.assetName = assetName;
        this.listKey = listKey;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.emotion_layout, container, false);
        recyclerView = inflate.findViewById(R.id.recycle_view_emotion);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ArtCellAdapter(requireContext(), groups);
        recyclerView.setAdapter(adapter);
        // As in ArtFragment, a rebuilt view starts the list again, and a bad entry stops the loop
        // and the groups before it stay shown.
        groups.clear();
        try {
            JSONArray jSONArray = readList(requireContext(), assetName, listKey);
            for (int i = 0; jSONArray != null && i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                EmotionGroup group = new EmotionGroup();
                group.title = jSONObject.getString("header_name");
                group.heading = jSONObject.getString("emotion_head");
                JSONArray detail = jSONObject.getJSONArray("detail");
                for (int j = 0; j < detail.length(); j++) {
                    group.detailList.add(detail.getString(j));
                }
                groups.add(group);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inflate;
    }

    /**
     * The array under listKey in the asset's JSON object, or null when the key is absent. Read
     * errors from the asset pass out, as in ArtFragment.
     */
    public static JSONArray readList(Context context, String assetName, String listKey) throws JSONException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetName), Charsets.UTF_8))) {
            return new JSONObject(TextStreamsKt.readText(reader)).optJSONArray(listKey);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
