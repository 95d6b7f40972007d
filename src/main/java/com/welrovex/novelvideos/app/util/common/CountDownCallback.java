/*
 * Receives CountDownHelper's mode 0 ticks, with milliseconds left, and finish.
 */
package com.welrovex.novelvideos.app.util.common;

public interface CountDownCallback {
    void onFinish();

    void onTick(long millisUntilFinished);
}
