package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): there is nothing to set
 * up.
 */
public final class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
