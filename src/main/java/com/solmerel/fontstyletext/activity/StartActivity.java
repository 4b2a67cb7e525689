/*
 * Sets up the launch screen: it starts loading a full-screen interstitial and a 50-dp banner, and
 * wires two tiles to open the font and bio screens through StartClickListener. The banner area
 * shows a running shimmer until StartAdListener swaps it for the ad or hides both. Both ad objects
 * are created in onCreate and released in onDestroy.
 */
package com.solmerel.fontstyletext.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.solmerel.fontstyletext.R;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.fonts.ui.ads.StartInterstitialListener;

public final class StartActivity
        extends AppCompatActivity
{
    /**
     * Index that StartClickListener maps to the font screen; the bio tile passes 1 directly.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onCreate and read by onBackPressed and onDestroy.
     */
    public InterstitialAd interstitialAd;

    public AdView adView;

    public LinearLayout stylishFontLayout,
                        stylishBioLayout;


    @Override
    public void onBackPressed()
    {
        // A loaded interstitial is shown instead of leaving the screen
        if (interstitialAd != null && interstitialAd.isAdLoaded())
        {
            interstitialAd.show();
        }
        else
        {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_layout);

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_fullscreen));
        StartInterstitialListener interstitialAdsListener = new StartInterstitialListener(this);
        // CacheFlag.ALL asks the SDK to cache all of the ad's assets while loading.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                                            .withAdListener(interstitialAdsListener)
                                            .withCacheFlags(CacheFlag.ALL)
                                            .build());

        ShimmerFrameLayout shimmerContainer = findViewById(R.id.shimmer_container);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        // The shimmer stands in for the banner until one of StartAdListener's callbacks stops and
        // hides it.
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerContainer.startShimmer();

        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        AdListener adListener = new StartAdListener(bannerContainer, shimmerContainer);

        // The AdView goes into the container before loading, so it is already in place when
        // onAdLoaded makes the container visible.
        bannerContainer.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

        stylishFontLayout = findViewById(R.id.stylish_font_layout);
        stylishBioLayout = findViewById(R.id.stylish_bio_layout);

        // Either tile may be absent from the layout; a missing one simply gets no listener.
        if (stylishFontLayout != null)
        {
            stylishFontLayout.setOnClickListener(new StartClickListener(DEFAULT_INDEX, this));
        }

        if (stylishBioLayout != null)
        {
            stylishBioLayout.setOnClickListener(new StartClickListener(1, this));
        }

    }

    /** The ads hold this screen, so they go with it. */
    @Override
    public void onDestroy()
    {
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
