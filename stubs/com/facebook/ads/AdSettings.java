package com.facebook.ads;

/**
 * Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): test devices change
 * nothing here.
 */
public final class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
