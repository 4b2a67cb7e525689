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

/**
 * Vertical list of emoticon items. Leaving the screen shows a preloaded interstitial when one is
 * ready.
 */
public final class DetailEmoticonActivity extends AppCompatActivity {

    public RecyclerView emoticonRecyclerView;
    public InterstitialAd interstitialAd;
    public AdView adView;
    public EmotionDetailAdapter emoticonAdapter;
    public static ArrayList<String> emoticonItems;

    /**
     * A loaded interstitial is shown instead of leaving, and the early return keeps
     * the default back handling from also running. It runs only when no ad is ready.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            InterstitialAd interstitialAd1 = interstitialAd;
            Objects.requireNonNull(interstitialAd1);
            interstitialAd1.show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_emoticon_layout);

        String interstitialId = getString(R.string.fb_fullscreen);
        // The interstitial is created and loaded at startup so it can be ready by the time the
        // user presses back.
        interstitialAd = new InterstitialAd(this, interstitialId);

        InterstitialAdListener fullscreenListener = new DetailEmoticonAdListener(this);
        InterstitialAd interstitialAd1 = interstitialAd;
        Objects.requireNonNull(interstitialAd1);
        // CacheFlag.ALL requests all ad assets up front, so the ad can be shown immediately on
        // back press.
        interstitialAd.loadAd(interstitialAd1.buildLoadAdConfig().withAdListener(fullscreenListener).withCacheFlags(CacheFlag.ALL).build());

        View shimmerView = findViewById(R.id.shimmer_container);
        final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) shimmerView;
        View bannerView = findViewById(R.id.banner_container);
        final LinearLayout bannerContainer = (LinearLayout) bannerView;
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        String id = getString(R.string.fb_banner);
        adView = new AdView(this, id, AdSize.BANNER_HEIGHT_50);

        // Banner and placeholder visibility are driven entirely by this listener.
        DetailEmoticonBannerListener listener = new DetailEmoticonBannerListener(bannerContainer, shimmerFrameLayout);

        bannerContainer.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());

        RecyclerView rv = (RecyclerView) findViewById(R.id.detail_emoticon_rv);
        this.emoticonRecyclerView = rv;
        if (rv != null) {
            rv.setHasFixedSize(true);
        }
        RecyclerView rv1 = this.emoticonRecyclerView;
        if (rv1 != null) {
            rv1.setLayoutManager(new LinearLayoutManager(DetailEmoticonActivity.this, RecyclerView.VERTICAL, false));
        }
        // emoticonItems must be assigned before this activity starts. A null list throws here and
        // the screen fails to open.
        ArrayList<String> arrayList = emoticonItems;
        Objects.requireNonNull(arrayList);
        this.emoticonAdapter = new EmotionDetailAdapter(arrayList, this);
        RecyclerView rv2 = this.emoticonRecyclerView;
        if (rv2 != null) {
            rv2.setAdapter(this.emoticonAdapter);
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
