/*
 * Swaps a banner area from its shimmer placeholder to the loaded ad, or hides both when loading
 * fails, and ignores clicks and impressions. StartActivity creates it with the two views it owns
 * and passes it as the banner's load listener, so these callbacks are the only place the two views
 * change visibility after onCreate.
 */
package com.solmerel.fontstyletext.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class StartAdListener
        implements AdListener
{
    public final LinearLayout bannerContainer;

    public final ShimmerFrameLayout shimmerContainer;


    public StartAdListener(LinearLayout bannerContainer, ShimmerFrameLayout shimmerContainer)
    {
        this.bannerContainer = bannerContainer;
        this.shimmerContainer = shimmerContainer;
    }


    @Override
    public void onAdClicked(Ad ad)
    {
    }


    @Override
    public void onAdLoaded(Ad ad)
    {
        // The animation is stopped as well as hidden, so it does not keep running off screen.
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        bannerContainer.setVisibility(View.VISIBLE);
    }


    @Override
    public void onError(Ad ad, AdError adError)
    {
        bannerContainer.setVisibility(View.GONE);
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
    }


    @Override
    public void onLoggingImpression(Ad ad)
    {
    }
}
