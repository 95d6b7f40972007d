/*
 * Collects independent static helpers for view geometry, animation, reflection proxies and value
 * formatting, alongside two abstract hooks for loading and showing an ad. The helpers keep no
 * state, so they can be called in any order.
 */
package app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.welrovex.novelvideos.app.util.common.DynamicHolder;
import com.welrovex.novelvideos.app.util.common.ViewAnimationListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Locale;

public abstract class AdViewUtils {

    public abstract void loadAd(Context context, String placementId, final Object adFormat, Object gmaSignals, DynamicHolder gmaSignalsCallback);

    public abstract void showAd(Context context, final Object adFormat, Object adShowOptions, DynamicHolder webviewClientCallback);

    /**
     * Gives bounds in window coordinates; the width and height come from the last measure pass, so
     * an unmeasured view yields a zero-size rectangle at its location.
     */
    public static RectF getWindowRect(View view) {
        int[] point = new int[2];

        view.getLocationInWindow(point);

        int x = point[0];
        int y = point[1];
        return new RectF(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
    }

    /**
     * Works the same way as getWindowRect but places the rectangle in screen coordinates.
     */
    public static RectF getScreenRect(View view) {
        int[] point = new int[2];

        view.getLocationOnScreen(point);

        int x = point[0];
        int y = point[1];
        return new RectF(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
    }

    public static Object newProxy(Class proxy, InvocationHandler handler) {
        // A null handler yields null instead of a proxy; proxy must be an interface, or
        // Proxy.newProxyInstance throws IllegalArgumentException.
        if (handler == null) {
            return null;
        }
        return proxy.cast(Proxy.newProxyInstance(
                AdViewUtils.class.getClassLoader(),
                new Class<?>[]{proxy},
                handler));
    }

    /**
     * Null safe compare of two comparables.
     */
    public static int compareNullable(Comparable a, Comparable b) {
        // The same reference, including both arguments null, counts as equal; otherwise null sorts
        // before any value.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }

        return a.compareTo(b);
    }

    public static float distanceFloat(float x1, float y1, float x2, float y2) {
        // Computes the Euclidean distance in double precision, for example (0,0) to (3,4) gives
        // 5.0.
        double dx = x1 - x2;
        double dy = y1 - y2;

        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static float distanceInt(int x1, int y1, int x2, int y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;

        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static void slideAndShow(ViewGroup viewGroup, long animationDuration, float toX, float toY, int visibilityAfter) {
        viewGroup.setEnabled(false);
        // Offsets are fractions of the group's own size, so toX 1.0 moves it one full width right;
        // fillAfter false makes the view snap back when the animation ends.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(animationDuration);
        animation.setFillAfter(false);
        animation.setAnimationListener(new ViewAnimationListener(viewGroup, 0));
        viewGroup.startAnimation(animation);
        // Visibility changes right after the animation starts, not when it finishes.
        viewGroup.setVisibility(visibilityAfter);
    }

    /**
     * Interleave two strings. Throws an IllegalArgumentException if the length of first string
     * is not equal to either length of second string or length of second string + 1.
     *
     * @example
     * interleave("123", "abc") // returns "1a2b3c"
     * interleave("123", "ab") // returns "1a2b3"
     */
    public static String interleave(String s0, String s1) {
        // s0 must be as long as s1 or one longer: "123" with "ab" passes, while "12" with "abc"
        // throws.
        if (s0.length() - s1.length() < 0 || s0.length() - s1.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        StringBuilder sb = new StringBuilder(s0.length() + s1.length());
        for (int i=0; i < s0.length(); i++) {
            sb.append(s0.charAt(i));
            // Stops reading s1 once it runs out, so the extra last char of a longer s0 is appended
            // alone.
            if (s1.length() > i) {
                sb.append(s1.charAt(i));
            }
        }

        return sb.toString();
    }

    /**
     * Removes a global layout listener from the view's tree observer.
     */
    public static void removeLayoutListener(
            View view,
            ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /** Round float to int where 0.5 rounds away from zero. */
    public static int roundHalfAway(float num) {
        // The cast truncates toward zero, so shifting by ±0.5 first rounds halves outward: 2.5 →
        // 3.0 → 3, -2.5 → -3.0 → -3, -2.4 → -2.9 → -2.
        return (int) (num + (num < 0 ? -0.5f : 0.5f));
    }

    public static int sum(int[] xs) {
        // An empty array sums to 0, and totals past Integer.MAX_VALUE wrap around.
        int sum = 0;
        for (int n : xs) {
            sum += n;
        }
        return sum;
    }

    /** @return color as rgba(R,G,B,A) with alpha in range 0.0 to 1.0. */
    public static String toRgbaString(int color) {
        // Locale.US keeps a period as the decimal separator; alpha 128 gives 128/255.0 ≈ 0.502, so
        // 0x80FF0000 becomes rgba(255,0,0,0.502).
        return String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0);
    }
}
