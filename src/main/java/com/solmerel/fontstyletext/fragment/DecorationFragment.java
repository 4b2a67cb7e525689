package com.solmerel.fontstyletext.fragment;

/**
 * Shows the groups of decorated text from the "decorationList" array of decoration.json, in
 * FontFragment's grid.
 */
public final class DecorationFragment extends FontFragment {

    public DecorationFragment() {
        super("decoration.json", "decorationList");
    }
}
