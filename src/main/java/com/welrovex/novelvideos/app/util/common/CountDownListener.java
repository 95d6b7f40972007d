/*
 * Receives CountDownHelper's mode 1 ticks and finish; a null target is skipped.
 */
package com.welrovex.novelvideos.app.util.common;

public interface CountDownListener {
    void onFinish();

    void onTick(long millisUntilFinished);
}
