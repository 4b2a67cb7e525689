/*
 * Shows the strings held in the static emoticonItems list as a vertical list, with a banner ad and
 * a full-screen ad that is loaded at start and played when the user presses back. The caller must
 * fill emoticonItems before launching, since onCreate passes it to EmotionDetailAdapter through
 * Objects.requireNonNull. Both ads are built in onCreate and destroyed in onDestroy.
 */
package com.solmerel.fontstyletext.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.fontstyletext.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.fontstyle.watchers.DetailEmoticonAdListener;
import app.adapters.EmotionDetailAdapter;

import java.util.ArrayList;
import java.util.Objects;

public final class DetailEmoticonActivity extends AppCompatActivity {

    public RecyclerView emoticonRecyclerView;
    public InterstitialAd interstitialAd;
    public AdView adView;
    public EmotionDetailAdapter emoticonAdapter;
    /**
     * This list is static and must be set by whoever opens this screen; left null, it makes
     * onCreate throw NullPointerException.
     */
    public static ArrayList<String> emoticonItems;

    /**
     * A loaded interstitial is shown instead of leaving, and the early return keeps
     * the default back handling from also running. It runs only when no ad is ready.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_emoticon_layout);

        // The full-screen placement id comes from the fb_fullscreen string resource.
        String interstitialId = getString(R.string.fb_fullscreen);
        interstitialAd = new InterstitialAd(this, interstitialId);

        InterstitialAdListener fullscreenListener = new DetailEmoticonAdListener(this);
        // Loading begins at creation with every asset cached (CacheFlag.ALL), so the ad has the
        // whole visit to become ready before back is pressed.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(fullscreenListener).withCacheFlags(CacheFlag.ALL).build());

        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_container);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        String id = getString(R.string.fb_banner);
        adView = new AdView(this, id, AdSize.BANNER_HEIGHT_50);

        // Showing or hiding the banner and placeholder is delegated to
        // DetailEmoticonBannerListener.
        DetailEmoticonBannerListener listener = new DetailEmoticonBannerListener(bannerContainer, shimmerFrameLayout);

        bannerContainer.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());

        this.emoticonRecyclerView = findViewById(R.id.detail_emoticon_rv);
        // When the view is absent, the layout setup and setAdapter are skipped, but the adapter is
        // still created, so a null emoticonItems still throws.
        if (this.emoticonRecyclerView != null) {
            this.emoticonRecyclerView.setHasFixedSize(true);
            this.emoticonRecyclerView.setLayoutManager(new LinearLayoutManager(DetailEmoticonActivity.this, RecyclerView.VERTICAL, false));
        }
        this.emoticonAdapter = new EmotionDetailAdapter(Objects.requireNonNull(emoticonItems), this);
        if (this.emoticonRecyclerView != null) {
            this.emoticonRecyclerView.setAdapter(this.emoticonAdapter);
        }
    }

    /** The ads hold this screen, so they go with it. */
    @Override
    public void onDestroy() {
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
