package com.facebook.ads;

/**
 * Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): the banner sizes asked
 * for.
 */
public enum AdSize {
    BANNER_HEIGHT_50(50);

    public final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
