package app.fonts.ui.bio;

/**
 * Lists the bios of the "girlList" array of bio.json, in BoyFragment's list.
 */
public final class GirlFragment extends BoyFragment {

    public GirlFragment() {
        super("girlList");
    }
}
