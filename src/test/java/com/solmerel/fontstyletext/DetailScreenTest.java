/*
 * Each test runs the same checks on both detail screens, so the art and emoticon screens are held
 * to one behaviour. screens() fills both static item lists and then starts each screen. line()
 * reaches a row of the list or a view inside that row. setInterstitial() swaps the ad a screen
 * shows on back.
 */
package com.solmerel.fontstyletext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.ads.InterstitialAd;
import com.solmerel.fontstyletext.activity.DetailArtActivity;
import com.solmerel.fontstyletext.activity.DetailEmoticonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Both detail screens, each opened with the lines its cell listener hands it. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest {

    /**
     * Each list gets its own ArrayList copy, so a change one screen makes to its list can't reach
     * the other. Both lists are assigned before either screen starts.
     */
    private static List<Activity> screens(String... lines) {
        DetailArtActivity.artItems = new ArrayList<>(Arrays.asList(lines));
        DetailEmoticonActivity.emoticonItems = new ArrayList<>(Arrays.asList(lines));
        return Arrays.asList(Screens.start(DetailArtActivity.class, new Intent()),
                Screens.start(DetailEmoticonActivity.class, new Intent()));
    }

    /**
     * An id of 0 returns the whole row view, and any other id returns that child of the row. Both
     * screens are read through the same list id.
     */
    private static View line(Activity screen, int position, int id) {
        View cell = Screens.cell(screen.findViewById(R.id.detail_emoticon_rv), position);
        return id == 0 ? cell : cell.findViewById(id);
    }

    /**
     * Any screen that is not a DetailArtActivity is cast to DetailEmoticonActivity.
     */
    private static void setInterstitial(Activity screen, InterstitialAd ad) {
        if (screen instanceof DetailArtActivity) {
            ((DetailArtActivity) screen).interstitialAd = ad;
        } else {
            ((DetailEmoticonActivity) screen).interstitialAd = ad;
        }
    }

    @Test
    public void cellTapCopiesLineWithToast() {
        for (Activity screen : screens("ʕ•ᴥ•ʔ", "(=^･ω･^=)")) {
            Screens.assertBannerShown(screen);
            line(screen, 1, 0).performClick();
            assertEquals("(=^･ω･^=)", Screens.clipboard(screen));
            assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void copyIconCopiesWithoutToastAndSkipsEmptyLine() {
        for (Activity screen : screens("ʕ•ᴥ•ʔ", "")) {
            // Toasts are cleared for each screen, so the count of zero below covers only this
            // screen's clicks.
            ShadowToast.reset();
            line(screen, 0, R.id.emoticon_copy).performClick();
            assertEquals("ʕ•ᴥ•ʔ", Screens.clipboard(screen));
            ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "before"));
            // The clipboard now holds "before". Copying the empty second line must leave it there,
            // which shows that empty lines are not copied.
            line(screen, 1, R.id.emoticon_copy).performClick();
            assertEquals("before", Screens.clipboard(screen));
            assertEquals(0, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void shareIconOpensColorFontsChooserWithLine() {
        for (Activity screen : screens("ʕ•ᴥ•ʔ")) {
            line(screen, 0, R.id.emoticon_share).performClick();
            assertEquals("ʕ•ᴥ•ʔ", Screens.shared(screen, "Color Fonts"));
        }
    }

    @Test
    public void backShowsLoadedInterstitialAndLeavesOnceDismissed() {
        for (Activity screen : screens("ʕ•ᴥ•ʔ")) {
            screen.onBackPressed();
            assertFalse(screen.isFinishing());
            // The InterstitialAd here posts its displayed and dismissed callbacks from show(), so
            // the screen finishes only once idle() runs them.
            Screens.idle();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void backWithoutLoadedInterstitialLeaves() {
        for (Activity screen : screens("ʕ•ᴥ•ʔ")) {
            // This ad never had loadAd called, so isAdLoaded() is false and show() returns false.
            setInterstitial(screen, new InterstitialAd(screen, "not loaded"));
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }
}
