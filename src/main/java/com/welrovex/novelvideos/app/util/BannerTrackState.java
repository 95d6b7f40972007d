/*
 * Shared holder of public mutable flags, a count and a height; a synchronized Kotlin lazy builds
 * one object, which instance fetches eagerly at class initialization.
 */
package com.welrovex.novelvideos.app.util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class BannerTrackState {
    public static final Lazy<BannerTrackState> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, BannerTrackState::new);
    public static final BannerTrackState instance = lazyInstance.getValue();
    public boolean tracked;
    public int count;
    public boolean canShow;
    public boolean hasBannerData;
    /** -1 until the banner height is recorded. */
    public int bannerHeight = -1;
}
