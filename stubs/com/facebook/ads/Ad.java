package com.facebook.ads;

/**
 * Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): what every ad is.
 */
public interface Ad {
}
