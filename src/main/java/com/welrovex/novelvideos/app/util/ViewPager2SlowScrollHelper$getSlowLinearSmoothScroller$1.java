/*
 * LinearSmoothScroller subclass, built from a Context, that overrides calculateSpeedPerPixel, the
 * hook the smooth scroller uses to time each scrolled pixel.
 */
package com.welrovex.novelvideos.app.util;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ViewPager2SlowScrollHelper$getSlowLinearSmoothScroller$1 extends LinearSmoothScroller {
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        throw null;
    }

    protected ViewPager2SlowScrollHelper$getSlowLinearSmoothScroller$1(Context context) {
        super(context);
    }
}
