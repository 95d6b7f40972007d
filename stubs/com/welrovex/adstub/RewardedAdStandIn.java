// Stands in for AppLovin MAX's rewarded ad (com.applovin.mediation.ads.MaxRewardedAd): no ad network
// can be reached here. Only the members AdLoader calls, reporting to the SDK's own listener type. A
// load fails with "no fill" as the SDK's does, unless a test's own call let ads fill; a shown ad is
// watched to its end (rewarded) or closed early only on a test's call.
package com.welrovex.adstub;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public final class RewardedAdStandIn {
    /** MaxErrorCode.NO_FILL. */
    private static final int NO_FILL = 204;

    private static final Map<String, RewardedAdStandIn> ads = new HashMap<>();
    private static int fills;
    private static RewardedAdStandIn showing;

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private RewardedAdStandIn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Lets the next [count] loads fill (a test's call). */
    public static synchronized void fill(int count) {
        fills = count;
    }

    public static synchronized void reset() {
        ads.clear();
        fills = 0;
        showing = null;
    }

    /** The shown ad is watched to its end: it rewards, then closes (a test's call). */
    public static void watchToEnd() {
        RewardedAdStandIn ad = takeShowing();
        ad.listener.onUserRewarded(ad.ad(), (MaxReward) value(MaxReward.class, null, 0, "coins"));
        ad.listener.onAdHidden(ad.ad());
    }

    /** The shown ad is closed before its end: no reward (a test's call). */
    public static void closeEarly() {
        RewardedAdStandIn ad = takeShowing();
        ad.listener.onAdHidden(ad.ad());
    }

    private static synchronized RewardedAdStandIn takeShowing() {
        if (showing == null) throw new IllegalStateException("no rewarded ad is shown");
        RewardedAdStandIn ad = showing;
        showing = null;
        return ad;
    }

    public static synchronized RewardedAdStandIn getInstance(String adUnitId, Activity activity) {
        return ads.computeIfAbsent(adUnitId, RewardedAdStandIn::new);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        boolean filled;
        synchronized (RewardedAdStandIn.class) {
            filled = fills > 0;
            if (filled) fills--;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                ready = true;
                listener.onAdLoaded(ad());
            } else {
                listener.onAdLoadFailed(adUnitId, (MaxError) value(MaxError.class, "No fill", NO_FILL, null));
            }
        });
    }

    public void showAd() {
        if (!ready) {
            listener.onAdDisplayFailed(ad(), (MaxError) value(MaxError.class, "Ad not ready", -24, null));
            return;
        }
        ready = false;
        synchronized (RewardedAdStandIn.class) {
            showing = this;
        }
        listener.onAdDisplayed(ad());
    }

    private MaxAd ad() {
        return (MaxAd) value(MaxAd.class, adUnitId, 0, null);
    }

    /** An SDK value object answering its unit id / message, code / amount and label; nothing else. */
    private static Object value(Class<?> type, String text, int number, String label) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getAdUnitId":
                case "getMessage":
                    return text;
                case "getFormat":
                    return MaxAdFormat.REWARDED;
                case "getCode":
                case "getAmount":
                    return number;
                case "getLabel":
                    return label;
                case "toString":
                    return type.getSimpleName() + "(" + text + ", " + number + ")";
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                default:
                    Class<?> r = method.getReturnType();
                    if (r == boolean.class) return false;
                    return r.isPrimitive() ? defaultNumber(r) : null;
            }
        });
    }

    private static Object defaultNumber(Class<?> r) {
        if (r == int.class) return 0;
        if (r == long.class) return 0L;
        if (r == double.class) return 0d;
        return 0f;
    }
}
