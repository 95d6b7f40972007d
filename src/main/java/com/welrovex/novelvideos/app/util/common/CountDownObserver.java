/*
 * Receives CountDownHelper's mode 2 ticks and finish; a null target gets none.
 */
package com.welrovex.novelvideos.app.util.common;

public interface CountDownObserver {
    void onFinish();

    void onTick(long millisUntilFinished);
}
