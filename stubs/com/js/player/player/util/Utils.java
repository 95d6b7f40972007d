// Stand-in for the app's video player library (com.js.player), which can't be had here.
package com.js.player.player.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class Utils {

    /** Takes the view out of its parent, if it has one, so it can be added elsewhere. */
    public static void removeViewFormParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
