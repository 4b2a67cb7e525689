package com.facebook.ads;

/**
 * Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): a failed load's reason.
 */
public class AdError {
}
