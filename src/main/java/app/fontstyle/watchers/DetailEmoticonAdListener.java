/*
 * Forwards dismissal of an interstitial ad to the detail emoticon activity as a back press via its
 * OnBackPressedDispatcher; the remaining listener callbacks do nothing.
 */
package app.fontstyle.watchers;

import com.solmerel.fontstyletext.activity.DetailEmoticonActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class DetailEmoticonAdListener implements InterstitialAdListener {
    public final DetailEmoticonActivity activity;

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The dispatcher runs whatever back callbacks the activity registered, or falls back to
        // the activity's default back behaviour if none handle the press.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    public DetailEmoticonAdListener(DetailEmoticonActivity activity) {
        this.activity = activity;
    }

}
