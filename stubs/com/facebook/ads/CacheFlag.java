package com.facebook.ads;

import java.util.EnumSet;

/**
 * Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): what a load caches; the
 * stand-in caches nothing.
 */
public enum CacheFlag {
    ;

    public static final EnumSet<CacheFlag> ALL = EnumSet.allOf(CacheFlag.class);
}
