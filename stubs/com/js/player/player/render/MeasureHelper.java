// Stand-in for the app's video player library (com.js.player), which can't be had here: sizes the
// picture inside the space it is given, keeping the video's aspect ratio.
package com.js.player.player.render;

import android.view.View;

public class MeasureHelper {

    /** Fits the whole picture inside the space (the default for any other value). */
    public static final int SCREEN_SCALE_DEFAULT = 0;
    /** Fills the space, cropping what overflows. */
    public static final int SCREEN_SCALE_CENTER_CROP = 1;
    /** Stretches the picture to the space. */
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;

    private int mVideoWidth;
    private int mVideoHeight;
    private int mCurrentScreenScale;
    private int mVideoRotationDegree;

    public void setVideoRotation(int videoRotationDegree) {
        mVideoRotationDegree = videoRotationDegree;
    }

    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
    }

    public void setScreenScale(int screenScale) {
        mCurrentScreenScale = screenScale;
    }

    /** The measured {width, height} for a view's measure specs. */
    public int[] doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mVideoRotationDegree == 90 || mVideoRotationDegree == 270) {
            int spec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = spec;
        }
        return doMeasureFind(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }

    /** The {width, height} the picture takes in a width x height space; the space itself while the video size is unknown. */
    public int[] doMeasureFind(int width, int height) {
        if (mVideoWidth <= 0 || mVideoHeight <= 0 || mCurrentScreenScale == SCREEN_SCALE_MATCH_PARENT) {
            return new int[]{width, height};
        }
        float scaleX = (float) width / mVideoWidth;
        float scaleY = (float) height / mVideoHeight;
        float scale = mCurrentScreenScale == SCREEN_SCALE_CENTER_CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        return new int[]{Math.round(mVideoWidth * scale), Math.round(mVideoHeight * scale)};
    }
}
