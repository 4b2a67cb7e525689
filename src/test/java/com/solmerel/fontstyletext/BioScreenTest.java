/*
 * Tests StylishBioActivity. It opens on BoyFragment, its bottom navigation swaps GirlFragment and
 * BoyFragment in the bio container, and each bio cell's copy, share and edit icons act on that
 * cell's text. The helpers find a view inside the cell at a position of the list now shown, and
 * switch tabs by selecting a navigation item and idling. switchTo returns the class of the
 * fragment then in the container.
 */
package com.solmerel.fontstyletext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;
import com.solmerel.fontstyletext.activity.StylishBioActivity;

import app.fonts.ui.bio.BoyFragment;
import app.fonts.ui.bio.GirlFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BioScreenTest {

    /**
     * A fresh screen per test, since JUnit makes a new instance for each test method.
     */
    private final StylishBioActivity screen = Screens.start(StylishBioActivity.class, new Intent());

    private View bio(int position, int id) {
        // Looked up on every call, because a tab switch replaces the fragment and with it the list
        // view.
        RecyclerView list = screen.findViewById(R.id.recycle_view_emotion);
        return Screens.cell(list, position).findViewById(id);
    }

    private String bioText(int position) {
        return ((TextView) bio(position, R.id.description_text_view_EF)).getText().toString();
    }

    private Class<?> switchTo(int navigationId) {
        ((BottomNavigationView) screen.findViewById(R.id.navigation_bio)).setSelectedItemId(navigationId);
        Screens.idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_bio).getClass();
    }

    @Test
    public void boyBiosFirstThenNavigationSwitchesGirlAndBackAndBackIconLeaves() {
        assertEquals(BoyFragment.class, screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_bio).getClass());
        Screens.assertBannerShown(screen);
        assertEquals("Born to shine, not to blend in.", bioText(0));
        assertEquals(GirlFragment.class, switchTo(R.id.navigation_girl));
        assertEquals("Sweet as sugar, tough as nails.", bioText(0));
        assertEquals(BoyFragment.class, switchTo(R.id.navigation_Boy));
        // Returning to the boy tab loads boyList again from its first entry.
        assertEquals("Born to shine, not to blend in.", bioText(0));
        screen.findViewById(R.id.back_image_bio).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void copyIconCopiesBioAndSkipsEmptyOne() {
        bio(1, R.id.emoticon_copy).performClick();
        assertEquals("Gamer by day, dreamer by night.", Screens.clipboard(screen));
        ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "before"));
        ((TextView) bio(1, R.id.description_text_view_EF)).setText("");
        bio(1, R.id.emoticon_copy).performClick();
        // The clipboard was preset to "before" and the cell emptied, so an unchanged clipboard
        // shows that copying an empty bio is skipped.
        assertEquals("before", Screens.clipboard(screen));
    }

    @Test
    public void shareIconOpensChooserWithBio() {
        bio(2, R.id.emoticon_share).performClick();
        // "Color Fonts" is the chooser title the share must use.
        assertEquals("Simple guy with big dreams.", Screens.shared(screen, "Color Fonts"));
    }

    @Test
    public void editIconOpensBioEditScreenShowingBio() {
        switchTo(R.id.navigation_girl);
        // The girl tab's fourth cell's edit icon must open BioEditActivityClass showing that
        // cell's bio.
        bio(3, R.id.emoticon_edit).performClick();
        BioEditActivityClass edit = Screens.follow(screen, BioEditActivityClass.class);
        assertEquals("Books, tea and sunsets.", ((EditText) edit.findViewById(R.id.bio_edit_edittext)).getText().toString());
    }
}
