package com.welrovex.novelvideos.app.view.videoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.js.player.player.controller.GestureVideoController;

import callback.ControlVisibilityListener;

/**
 * The player screen's controller: gestures from GestureVideoController, and the listener that the
 * control bar (VodControlView) tells when it shows or hides.
 */
public class StandardVideoController extends GestureVideoController {

    /** Handed to the control bar when the screen builds it. */
    public ControlVisibilityListener controlOptions;

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVodControlVisiableListener(ControlVisibilityListener listener) {
        controlOptions = listener;
    }

    public ControlVisibilityListener getControlOptions() {
        return controlOptions;
    }
}
