/*
 * Serves as the banner listener for DetailArtActivity. It keeps the banner container and the
 * shimmer placeholder it was built with, and changes only their visibility and animation.
 */
package com.solmerel.fontstyletext.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.shimmer.ShimmerFrameLayout;

// Swaps the shimmer placeholder for the banner once the ad loads, or hides both on error.
public final class DetailArtBannerListener implements AdListener {

    public final LinearLayout bannerLayout;

    public final ShimmerFrameLayout shimmerLayout;

    public DetailArtBannerListener(LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout) {
        this.bannerLayout = linearLayout;
        this.shimmerLayout = shimmerFrameLayout;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The container goes GONE, not INVISIBLE, so a banner that never loaded leaves no empty
        // gap.
        this.bannerLayout.setVisibility(View.GONE);
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Both outcomes stop the shimmer, so the placeholder animation ends whichever way the load
        // goes.
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.setVisibility(View.GONE);
        this.bannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
