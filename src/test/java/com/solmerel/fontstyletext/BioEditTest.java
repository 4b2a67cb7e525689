/*
 * Drives BioEditActivityClass opened with a "bio" extra. The tests cover the shown text, the
 * 21-entry style row and its highlight, the restyling of typed letters by the selected style,
 * deletions and replacement, and the copy, share and back icons. A @Before step zeroes the static
 * int fields by reflection, and tests that open several screens call it again between them. STYLED
 * holds, for each style position, the expected result of typing "aB!". The last restyle test
 * deliberately skips the reset.
 */
package com.solmerel.fontstyletext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.fontstyletext.activity.BioEditActivityClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** The bio edit screen, opened with the "bio" extra the bio list's edit icon gives it. */
@RunWith(RobolectricTestRunner.class)
public class BioEditTest {

    /** What typing "aB!" gives with each position of the style row selected. */
    private static final String[] STYLED = {
            "aB!", "ⓐⒷ!", "₳฿!", "Ꭺb!", "ḁḂ!", "αв!", "Ãβ!", "AƁ!", "@ᑲ!", "⒜⒝!", "ᗩB!",
            "ɐꓭ!", "ⲀⲂ!", "闩乃!", "Δβ!", "ᴀʙ!", "αв!", "ꍏ♭!", "αB!", "ᏗᏰ!", "αɓ!"};

    /** The watchers keep their caret in static fields; each screen here starts as the app does. */
    @Before
    public void resetCarets() throws IllegalAccessException {
        // Every static int field is zeroed whatever its name, so a newly added caret field is
        // reset too.
        for (Field field : BioEditActivityClass.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                field.setInt(null, 0);
            }
        }
    }

    private static BioEditActivityClass open(String bio) {
        return Screens.start(BioEditActivityClass.class,
                new Intent().putExtra("bio", bio));
    }

    private static TextView style(BioEditActivityClass screen, int position) {
        RecyclerView row = screen.findViewById(R.id.bio_edit_font_rv);
        // Scrolling and then idling lays out the cell at position before it is looked up; later
        // positions can start off screen.
        row.scrollToPosition(position);
        Screens.idle();
        return (TextView) Screens.cell(row, position).findViewById(R.id.bio_font_cell_text);
    }

    private static int background(TextView cell) {
        return ((ColorDrawable) cell.getBackground()).getColor();
    }

    private static String type(BioEditActivityClass screen, String text) {
        EditText field = screen.findViewById(R.id.bio_edit_edittext);
        for (char c : text.toCharArray()) {
            // One character per append, so each insertion passes through the watcher separately,
            // as typed keys would.
            field.append(String.valueOf(c));
        }
        return field.getText().toString();
    }

    @Test
    public void showsBioAndStyleRowWithRowZeroHighlighted() {
        BioEditActivityClass screen = open("Coffee first, then the world.");
        assertEquals("Coffee first, then the world.", ((EditText) screen.findViewById(R.id.bio_edit_edittext)).getText().toString());
        Screens.assertBannerShown(screen);
        // 21 styles, one for each entry of STYLED.
        assertEquals(21, screen.fontAdapter.getItemCount());
        // Row zero shows the plain "AaBbCc" sample and is highlighted with colorGradientStart
        // before any tap.
        assertEquals("AaBbCc", style(screen, 0).getText().toString());
        assertEquals(screen.getColor(R.color.colorGradientStart), background(style(screen, 0)));
        assertEquals(screen.getColor(R.color.white), background(style(screen, 1)));
    }

    @Test
    public void tappingStyleMovesHighlight() {
        BioEditActivityClass screen = open("");
        style(screen, 2).performClick();
        Screens.idle();
        assertEquals(2, screen.fontAdapter.selectedPosition);
        assertEquals(screen.getColor(R.color.colorGradientStart), background(style(screen, 2)));
        assertEquals(screen.getColor(R.color.white), background(style(screen, 0)));
    }

    @Test
    public void lettersTypedAfterTappingStyleComeOutInThatStyle() throws IllegalAccessException {
        BioEditActivityClass screen = open("");
        style(screen, 1).performClick();
        assertEquals("ⓐⓑ", type(screen, "ab"));
        // The first screen moved the carets, so they are zeroed before a second screen opens.
        resetCarets();
        screen = open("");
        style(screen, 20).performClick();
        assertEquals("αɓ", type(screen, "ab"));
    }

    @Test
    public void everyStyleRestylesLettersLeavesOtherCharactersAndDeletions() throws IllegalAccessException {
        for (int position = 0; position < STYLED.length; position++) {
            resetCarets();
            BioEditActivityClass screen = open("xyz");
            style(screen, position).performClick();
            EditText field = screen.findViewById(R.id.bio_edit_edittext);
            // Deleting before typing checks that the remaining "yz" is left as it was and that
            // only new letters get restyled.
            field.getText().delete(0, 1);
            assertEquals("position " + position, "yz", field.getText().toString());
            // Every STYLED entry ends in an unchanged "!", so only letters are restyled.
            assertEquals("position " + position, "yz" + STYLED[position], type(screen, "aB!"));
        }
    }

    @Test
    public void tappingAnotherStyleReplacesTheEarlierOne() {
        BioEditActivityClass screen = open("");
        style(screen, 1).performClick();
        style(screen, 2).performClick();
        assertEquals("₳฿", type(screen, "ab"));
        style(screen, 11).performClick();
        // Tapping 11 twice keeps style 11 selected, so "a" becomes "ɐ" while the earlier "₳฿"
        // stays.
        style(screen, 11).performClick();
        assertEquals("₳฿ɐ", type(screen, "a"));
    }

    /** No caret reset here: a screen opens after longer text was typed and deleted, as a user would. */
    @Test
    public void everyStyleRestylesAfterDeletionsAndOverASelectionAndKeepsSpaces() {
        for (int position = 0; position < STYLED.length; position++) {
            BioEditActivityClass screen = open("");
            style(screen, position).performClick();
            EditText field = screen.findViewById(R.id.bio_edit_edittext);
            type(screen, "xyz");
            field.getText().clear();
            // After clearing, typing "a" must give the style's first character, even though
            // watcher state was left by longer deleted text.
            assertEquals("position " + position, STYLED[position].substring(0, 1), type(screen, "a"));
            // Replacing the "a" with "B" goes through the watcher as well, so it must become
            // STYLED's second character.
            field.getText().replace(0, 1, "B");
            assertEquals("position " + position, STYLED[position].substring(1, 2), field.getText().toString());
            // A typed space passes through unstyled.
            assertEquals("position " + position, STYLED[position].substring(1, 2) + " ", type(screen, " "));
        }
    }

    @Test
    public void copyShowsToastAndCopiesShareOpensChooserBackIconLeaves() {
        BioEditActivityClass screen = open("Smile, sparkle, repeat.");
        screen.findViewById(R.id.edit_bio_copy).performClick();
        // The toast shows a fixed prefix, a newline, then the bio.
        assertEquals("Your copied text is \nSmile, sparkle, repeat.", ShadowToast.getTextOfLatestToast());
        assertEquals("Smile, sparkle, repeat.", Screens.clipboard(screen));
        screen.findViewById(R.id.edit_bio_share).performClick();
        assertEquals("Smile, sparkle, repeat.", Screens.shared(screen, null));
        screen.findViewById(R.id.back_image_bio).performClick();
        // The back icon finishes the screen.
        assertTrue(screen.isFinishing());
    }
}
