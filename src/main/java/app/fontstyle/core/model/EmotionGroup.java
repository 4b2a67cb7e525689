package app.fontstyle.core.model;

import java.util.ArrayList;

/**
 * One group read from an asset: a cell's title and heading, the lines its detail screen lists, and
 * the text a bio cell shows.
 */
public final class EmotionGroup {

    public String title;

    public String heading;

    public String description;

    public final ArrayList<String> detailList = new ArrayList<>();
}
