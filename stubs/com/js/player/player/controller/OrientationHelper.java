// Stand-in for the app's video player library (com.js.player), which can't be had here: reports
// the device's turns to the controller while enabled.
package com.js.player.player.controller;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationHelper extends OrientationEventListener {

    private final OnOrientationChangeListener mListener;

    public OrientationHelper(Context context, OnOrientationChangeListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        mListener.onOrientationChanged(orientation);
    }

    public interface OnOrientationChangeListener {
        void onOrientationChanged(int orientation);
    }
}
