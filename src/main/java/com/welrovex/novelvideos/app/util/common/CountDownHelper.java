/*
 * Single CountDownTimer class whose mode decides how target is cast and what ticks and the finish
 * do. Modes 0 and 1 each step a static counter in CountDownTimerHolder down by 1000 per tick,
 * clamped at 0, and reset it to 10000 on finish, then notify their callback; mode 2 only forwards
 * to its observer. Modes 3 to 5 ignore ticks and on finish call into a home fragment or its view
 * model, and any other mode posts each tick's remaining milliseconds, then 1, to a
 * BindEmailViewModel message event.
 */
package com.welrovex.novelvideos.app.util.common;

import android.os.CountDownTimer;

import app.generic.CountDownTimerHolder;

import com.welrovex.novelvideos.app.base.BaseFragment;
import com.welrovex.novelvideos.ui.fragment.home.HomeFragment;
import com.welrovex.novelvideos.ui.fragment.home.HomeFragment1;
import com.welrovex.novelvideos.ui.fragment.home.HomeFragment2;
import com.welrovex.novelvideos.viewmodel.BindEmailViewModel;
import com.welrovex.novelvideos.viewmodel.HomeViewModel;
import com.welrovex.novelvideos.viewmodel.HomeViewModel2;

public final class CountDownHelper extends CountDownTimer {

    public static boolean enabled;
    /**
     * Held as Object and cast per mode; a target of the wrong type throws ClassCastException when
     * its branch runs.
     */
    public Object target;
    // Selects which target and callbacks this timer drives.
    public final int mode;

    private final void onTickPrimary(long millisUntilFinished) {
    }

    private final void onTickSecondary(long millisUntilFinished) {
    }

    private final void onTickTertiary(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                // Reset before the callback, so the callback already sees 10000; this branch uses
                // target without a null check, unlike modes 1 and 2.
                CountDownTimerHolder.festivalRemainingMillis = 10000L;
                ((CountDownCallback) this.target).onFinish();
                return;
            case 1:
                CountDownTimerHolder.remainingMillis = 10000L;
                CountDownListener countDownListener = (CountDownListener) this.target;
                if (countDownListener != null) {
                    countDownListener.onFinish();
                    return;
                }
                return;
            case 2:
                CountDownObserver countDownObserver = (CountDownObserver) this.target;
                if (countDownObserver != null) {
                    countDownObserver.onFinish();
                    return;
                }
                return;
            case 3:
                ((HomeViewModel) ((HomeFragment) this.target).getViewModel()).loadBannerDatas();
                return;
            case 4:
                ((HomeFragment1) this.target).setHasPendingRefresh(true);
                return;
            case 5:
                ((HomeViewModel2) ((HomeFragment2) this.target).getViewModel()).fetchBannerDatas();
                return;
            default:
                ((BindEmailViewModel) this.target).getMessageEvent().postValue(1L);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                // Steps by a fixed 1000, not by millisUntilFinished; e.g. starting at 10000, ten
                // ticks reach 0 and the clamp keeps later ticks at 0.
                CountDownTimerHolder.festivalRemainingMillis -= 1000;
                if (CountDownTimerHolder.festivalRemainingMillis < 0) {
                    CountDownTimerHolder.festivalRemainingMillis = 0L;
                }
                ((CountDownCallback) this.target).onTick(millisUntilFinished);
                return;
            case 1:
                CountDownTimerHolder.remainingMillis -= 1000;
                if (CountDownTimerHolder.remainingMillis < 0) {
                    CountDownTimerHolder.remainingMillis = 0L;
                }
                CountDownListener countDownListener = (CountDownListener) this.target;
                if (countDownListener != null) {
                    countDownListener.onTick(millisUntilFinished);
                    return;
                }
                return;
            case 2:
                CountDownObserver countDownObserver = (CountDownObserver) this.target;
                if (countDownObserver != null) {
                    countDownObserver.onTick(millisUntilFinished);
                    return;
                }
                return;
            case 3:
            case 4:
            case 5:
                return;
            default:
                ((BindEmailViewModel) this.target).getMessageEvent().postValue(Long.valueOf(millisUntilFinished));
        }
    }

    public CountDownHelper(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        // No target is set here, so ticks and finish reach nobody until target is assigned.
        this.mode = 2;
    }

    public CountDownHelper(BaseFragment baseFragment, int mode) {
        // 300000 ms is five minutes, with a tick every 1000 ms.
        super(300000L, 1000L);
        this.mode = mode;
        this.target = baseFragment;
    }

    public CountDownHelper(Object object, long millisInFuture, int mode) {
        // Duration comes from the caller; the tick interval is fixed at 1000 ms.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.target = object;
    }

    public CountDownHelper(long millisInFuture, BindEmailViewModel viewModel) {
        super(millisInFuture, 1000L);
        // Mode 6 matches no case, so both callbacks take the default branch.
        this.mode = 6;
        this.target = viewModel;
    }

}
