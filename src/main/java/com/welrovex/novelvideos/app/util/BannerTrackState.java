package com.welrovex.novelvideos.app.util;

import hc.e;

import kotlin.LazyThreadSafetyMode;

public final class BannerTrackState {
    /**
     * Built once on first access; SYNCHRONIZED mode makes concurrent first reads share a single
     * instance.
     */
    public static final e lazyInstance = kotlin.a_2.a(LazyThreadSafetyMode.SYNCHRONIZED, BannerTrackUtil$Companion$instance$2.b);
    public boolean tracked;
    public int count;
}
