// Stand-in for XPopup's utility class (com.lxj.xpopup, not served by Maven Central), under the short
// name and member names the app calls: b (underline background of a text field), c (rounded
// background), m (right-to-left layout), o (show or hide a view).
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;

public final class b {
    private b() {
    }

    /** A line of the given colour and width, drawn at the bottom of the view it backs. */
    public static BitmapDrawable b(Context context, int width, int color) {
        int height = Math.max(1, Math.round(2 * context.getResources().getDisplayMetrics().density));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        return drawable;
    }

    /** A rectangle of the given colour with corners of the given radius (px). */
    public static Drawable c(float radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static boolean m(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static void o(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
