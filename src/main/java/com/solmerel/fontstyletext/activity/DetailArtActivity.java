/*
 * Shows the strings held in the static artItems list as a vertical list, with a banner at the
 * screen edge and a full-screen ad that is loaded up front and played when the user backs out.
 * artItems has to be set before this activity starts, because onCreate hands it to
 * ArtDetailAdapter through Objects.requireNonNull. Both ads are created in onCreate and released
 * in onDestroy.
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

import app.fontstyle.watchers.DetailArtAdListener;
import app.adapters.ArtDetailAdapter;

import java.util.ArrayList;
import java.util.Objects;

public final class DetailArtActivity extends AppCompatActivity {

    public RecyclerView artRecyclerView;
    public InterstitialAd interstitialAd;
    public AdView adView;
    public ArtDetailAdapter artAdapter;
    /**
     * This list is static, so the caller fills it before launching the screen; if it is still
     * null, onCreate throws NullPointerException.
     */
    public static ArrayList<String> artItems;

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
        // This reuses the emoticon detail layout, so the view ids below are those of that layout.
        setContentView(R.layout.detail_emoticon_layout);

        String interstitialId = getString(R.string.fb_fullscreen);
        interstitialAd = new InterstitialAd(this, interstitialId);

        InterstitialAdListener fullscreenListener = new DetailArtAdListener(this);
        // CacheFlag.ALL asks the SDK to cache all of the ad's assets, and loading starts now so
        // the ad can be ready by the time back is pressed.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(fullscreenListener).withCacheFlags(CacheFlag.ALL).build());

        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_container);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        String id = getString(R.string.fb_banner);
        adView = new AdView(this, id, AdSize.BANNER_HEIGHT_50);

        // Banner visibility handling is done by DetailArtBannerListener rather than by an inline
        // listener.
        DetailArtBannerListener listener = new DetailArtBannerListener(bannerContainer, shimmerFrameLayout);

        bannerContainer.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());

        this.artRecyclerView = findViewById(R.id.detail_emoticon_rv);
        // If the layout has no such view, the list setup is skipped but the adapter is still
        // built, so a null artItems still throws.
        if (this.artRecyclerView != null) {
            this.artRecyclerView.setHasFixedSize(true);
            this.artRecyclerView.setLayoutManager(new LinearLayoutManager(DetailArtActivity.this, RecyclerView.VERTICAL, false));
        }
        this.artAdapter = new ArtDetailAdapter(Objects.requireNonNull(artItems), this);
        if (this.artRecyclerView != null) {
            this.artRecyclerView.setAdapter(this.artAdapter);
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
