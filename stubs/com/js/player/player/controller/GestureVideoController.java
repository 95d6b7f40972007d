// Stand-in for the app's video player library (com.js.player), which can't be had here: a
// controller that reacts to touches: a tap shows or hides the controls, a double tap plays or
// pauses (and tells the OnDoubleTapListener), a sideways drag seeks when allowed.
package com.js.player.player.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;


public class GestureVideoController extends BaseVideoController {

    protected final GestureDetector mGestureDetector;
    protected boolean mCanChangePosition = true;
    protected OnDoubleTapListener mOnDoubleTapListener;
    protected boolean mChangingPosition;
    protected boolean mFirstScroll;
    protected long mStartPosition;
    protected long mSeekPosition;

    public GestureVideoController(Context context) {
        this(context, null);
    }

    public GestureVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mFirstScroll = true;
                return isInPlaybackState();
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (isInPlaybackState()) toggleShowState();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (isInPlaybackState()) mControlWrapper.togglePlay();
                if (mOnDoubleTapListener != null) mOnDoubleTapListener.onDoubleTapListener(e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 == null || !mCanChangePosition || !isInPlaybackState()) return false;
                float deltaX = e2.getX() - e1.getX();
                if (mFirstScroll) {
                    mFirstScroll = false;
                    mChangingPosition = Math.abs(distanceX) >= Math.abs(distanceY);
                    if (mChangingPosition) {
                        mStartPosition = mControlWrapper.getCurrentPosition();
                        mControlWrapper.stopProgress();
                    }
                }
                if (!mChangingPosition) return false;
                long duration = mControlWrapper.getDuration();
                long position = mStartPosition + (long) (deltaX / getMeasuredWidth() * duration);
                mSeekPosition = Math.max(0, Math.min(duration, position));
                for (IControlComponent component : mControlComponents.keySet()) {
                    component.setProgress((int) duration, (int) mSeekPosition);
                }
                return true;
            }
        });
    }

    private boolean isInPlaybackState() {
        return mPlayer != null && mPlayer.isInPlaybackState();
    }

    /** Whether a sideways drag seeks. */
    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        mOnDoubleTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mChangingPosition) {
            mChangingPosition = false;
            mControlWrapper.seekTo(mSeekPosition);
            mControlWrapper.startProgress();
        }
        return handled || super.onTouchEvent(event);
    }

    public interface OnDoubleTapListener {
        void onDoubleTapListener(MotionEvent e);
    }
}
