/*
 * Runs the app's main screen flow under Robolectric: the splash delay, StartActivity's two tiles,
 * back on StartActivity with and without a loaded interstitial, and the error callback of every
 * banner listener. Time moves forward only when the main looper is idled, so each timing case
 * idles for an exact span. Screens helpers start a screen, follow to the activity it launched, and
 * idle the looper.
 */
package com.solmerel.fontstyletext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.solmerel.fontstyletext.activity.BioAdListener;
import com.solmerel.fontstyletext.activity.DetailArtBannerListener;
import com.solmerel.fontstyletext.activity.DetailEmoticonBannerListener;
import com.solmerel.fontstyletext.activity.SpalshActivity;
import com.solmerel.fontstyletext.activity.StartActivity;
import com.solmerel.fontstyletext.activity.StartAdListener;
import com.solmerel.fontstyletext.activity.StylishBioActivity;
import com.solmerel.fontstyletext.demo.BottomNavigation;
import com.solmerel.fontstyletext.demo.NavigationAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    @Test
    public void splashOpensStartScreenAfterThreeSecondsAndFinishes() {
        SpalshActivity splash = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        // At 2900 ms, just short of the delay, nothing may have started; another 100 ms reaches
        // 3000 and the start screen must open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StartActivity start = Screens.follow(splash, StartActivity.class);
        // The splash must finish itself once it hands over to the start screen.
        assertTrue(splash.isFinishing());
        Screens.assertBannerShown(start);
    }

    @Test
    public void splashLeftWithBackBeforeThreeSecondsOpensNothing() {
        ActivityController<SpalshActivity> splash = Robolectric.buildActivity(SpalshActivity.class).setup();
        // Back and a full teardown to destroy come before the 3000 ms pass, and nothing may start
        // afterwards, so leaving has to cancel the pending launch.
        splash.get().getOnBackPressedDispatcher().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void startTilesOpenFontAndBioScreens() {
        StartActivity start = Screens.start(StartActivity.class, new Intent());
        start.stylishFontLayout.performClick();
        // follow comes after each click: the font tile must open BottomNavigation and the bio tile
        // StylishBioActivity.
        Screens.follow(start, BottomNavigation.class);
        start.stylishBioLayout.performClick();
        Screens.follow(start, StylishBioActivity.class);
    }

    @Test
    public void startBackShowsLoadedInterstitialAndLeavesOnceDismissed() {
        StartActivity start = Screens.start(StartActivity.class, new Intent());
        // Precondition: the interstitial has already loaded during start-up.
        assertTrue(start.interstitialAd.isAdLoaded());
        start.onBackPressed();
        // Back shows the ad instead of leaving; the screen finishes only after idling lets the
        // dismissal callback send back again.
        assertFalse(start.isFinishing());
        Screens.idle();
        assertTrue(start.isFinishing());
    }

    @Test
    public void startBackWithoutLoadedInterstitialLeaves() {
        StartActivity start = Screens.start(StartActivity.class, new Intent());
        // Swapping in an ad that never loaded makes back finish at once, with no ad shown.
        start.interstitialAd = new InterstitialAd(start, "not loaded");
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }

    @Test
    public void bannerErrorHidesShimmerAndBanner() {
        // Every listener constructor takes the banner and the shimmer, so one BiFunction list
        // covers all five classes.
        List<BiFunction<LinearLayout, ShimmerFrameLayout, AdListener>> listeners = Arrays.asList(
                StartAdListener::new, NavigationAdListener::new, BioAdListener::new,
                DetailArtBannerListener::new, DetailEmoticonBannerListener::new);
        for (BiFunction<LinearLayout, ShimmerFrameLayout, AdListener> listener : listeners) {
            LinearLayout banner = new LinearLayout(RuntimeEnvironment.getApplication());
            ShimmerFrameLayout shimmer = new ShimmerFrameLayout(RuntimeEnvironment.getApplication());
            shimmer.startShimmer();
            // The ad and error are passed as null, so the error path must not read them.
            listener.apply(banner, shimmer).onError(null, null);
            assertEquals(View.GONE, banner.getVisibility());
            assertEquals(View.GONE, shimmer.getVisibility());
            // The shimmer was started first, so this checks that an error stops it as well as
            // hiding it.
            assertFalse(shimmer.isShimmerStarted());
        }
    }
}
