/*
 * Drives the BottomNavigation screen through its five pages and checks what each page's list shows
 * and what a tap opens. page() selects a navigation item and idles before reading the fragment in
 * the container. cellText() reads the text view inside one row of a list. Taps that start another
 * screen are followed with Screens.follow, which checks the intent's target and starts it, so the
 * opened screen's items can be compared with the tapped group.
 */
package com.solmerel.fontstyletext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solmerel.fontstyletext.activity.DetailArtActivity;
import com.solmerel.fontstyletext.activity.DetailEmoticonActivity;
import com.solmerel.fontstyletext.demo.BottomNavigation;
import com.solmerel.fontstyletext.fragment.ArtFragment;
import com.solmerel.fontstyletext.fragment.DecorationFragment;
import com.solmerel.fontstyletext.fragment.EmoticonFragment;
import com.solmerel.fontstyletext.fragment.FontFragment;
import com.solmerel.fontstyletext.fragment.WishesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FontScreenTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts from a freshly started
     * screen.
     */
    private final BottomNavigation screen = Screens.start(BottomNavigation.class, new Intent());

    private Fragment page(int navigationId) {
        ((BottomNavigationView) screen.findViewById(R.id.navigation)).setSelectedItemId(navigationId);
        // Idling runs pending main-thread work, so the lookup below sees the page that was just
        // selected.
        Screens.idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private String cellText(int id, int position) {
        RecyclerView list = screen.findViewById(id);
        return ((TextView) Screens.cell(list, position).findViewById(R.id.text_test)).getText().toString();
    }

    @Test
    public void fontPageFirstThenNavigationSwitchesPagesAndBackIconLeaves() {
        assertEquals(FontFragment.class, screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        Screens.assertBannerShown(screen);
        assertEquals(DecorationFragment.class, page(R.id.navigation_decoration).getClass());
        assertEquals(ArtFragment.class, page(R.id.navigation_art).getClass());
        assertEquals(EmoticonFragment.class, page(R.id.navigation_moods).getClass());
        assertEquals(WishesFragment.class, page(R.id.navigation_wish).getClass());
        assertEquals(FontFragment.class, page(R.id.navigation_font).getClass());
        screen.findViewById(R.id.back_image).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fontAndDecorationPagesShowTheirGroupsAndOpenTheirLines() {
        assertEquals("ⓒⓘⓡⓒⓛⓔ", cellText(R.id.recycle_view_emotion, 0));
        // Row 1 of the font page is tapped. The expected list below is the three lines the detail
        // screen is handed through the static artItems list.
        Screens.cell(screen.findViewById(R.id.recycle_view_emotion), 1).performClick();
        Screens.follow(screen, DetailArtActivity.class);
        assertEquals(Arrays.asList("ʜᴇʟʟᴏ", "ꜱᴛʏʟɪꜱʜ ꜰᴏɴᴛ", "ᴄᴏʟᴏʀ ꜰᴏɴᴛꜱ"), DetailArtActivity.artItems);

        page(R.id.navigation_decoration);
        // The decoration page uses the same list id as the font page, so the lookup reads
        // whichever page is attached now. Here that page must hold 4 groups.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.recycle_view_emotion)).getAdapter().getItemCount());
        assertEquals("★彡 abc 彡★", cellText(R.id.recycle_view_emotion, 0));
    }

    @Test
    public void artPageOpensDetailScreenWithTappedGroupsLines() {
        page(R.id.navigation_art);
        assertEquals("(=^･ω･^=)", cellText(R.id.recycle_view_emotion, 1));
        Screens.cell(screen.findViewById(R.id.recycle_view_emotion), 1).performClick();
        DetailArtActivity detail = Screens.follow(screen, DetailArtActivity.class);
        // The first expected line equals the tapped row's text checked above, so the detail list
        // begins with the same line the row showed.
        assertEquals(Arrays.asList("(=^･ω･^=)", "(=①ω①=)", "(^._.^)ﾉ", "ฅ^•ﻌ•^ฅ"), detail.artAdapter.items);
    }

    @Test
    public void moodsPageOpensDetailScreenWithTappedGroupsLines() {
        page(R.id.navigation_moods);
        assertEquals("(╥﹏╥)", cellText(R.id.recycle_view_emotion, 1));
        Screens.cell(screen.findViewById(R.id.recycle_view_emotion), 1).performClick();
        DetailEmoticonActivity detail = Screens.follow(screen, DetailEmoticonActivity.class);
        assertEquals(Arrays.asList("(╥﹏╥)", "(ಥ﹏ಥ)", "(◞‸◟；)", "(︶︹︺)"), detail.emoticonAdapter.items);
    }

    @Test
    public void pageWhoseViewIsRebuiltShowsEachGroupOnce() {
        // Detaching and reattaching a page destroys and rebuilds its view. If a page added its
        // groups again each time its view was made, the count after reattaching would grow, for
        // example doubling.
        for (int id : new int[] {R.id.navigation_font, R.id.navigation_art, R.id.navigation_moods}) {
            Fragment page = page(id);
            int groups = ((RecyclerView) screen.findViewById(R.id.recycle_view_emotion)).getAdapter().getItemCount();
            // commitNow applies each transaction at once, so no idle() is needed between the
            // detach, the attach and the count.
            screen.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
            screen.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
            assertEquals(groups, ((RecyclerView) screen.findViewById(R.id.recycle_view_emotion)).getAdapter().getItemCount());
        }
    }

    @Test
    public void wishPageRewritesEveryRowWithTypedTextAndBestWishWhenEmpty() {
        WishesFragment wishes = (WishesFragment) page(R.id.navigation_wish);
        RecyclerView list = screen.findViewById(R.id.recycle_view_WF);
        // There are 48 rows, and row 0 holds its own fixed text before anything is typed.
        assertEquals(48, list.getAdapter().getItemCount());
        assertEquals("Happy birthday wish 1", ((TextView) Screens.cell(list, 0)).getText().toString());

        EditText input = screen.findViewById(R.id.edit_text_WF);
        input.setText("Asha");
        // Idling lets any posted update from the text change reach the rows before they are read.
        Screens.idle();
        // Index 47 is the last of the 48 rows. Checking it as well as row 0 shows that every row
        // is rewritten, not only the visible ones.
        assertEquals("Asha", wishes.wishes.get(47).text);
        assertEquals("Asha", ((TextView) Screens.cell(list, 0)).getText().toString());

        input.setText("");
        Screens.idle();
        // With the field cleared, the rows show "Best Wish" instead of empty text.
        assertEquals("Best Wish", wishes.wishes.get(0).text);
        assertEquals("Best Wish", ((TextView) Screens.cell(list, 0)).getText().toString());
    }
}
