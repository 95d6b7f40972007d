// Stand-in for the app's video player library (com.js.player), which can't be had here: the view
// the picture is drawn on.
package com.js.player.player.render;

import android.graphics.Bitmap;
import android.view.View;

import com.js.player.player.player.AbstractPlayer;

public interface IRenderView {

    /** Gives the player the surface to draw on (now, or as soon as the view has one). */
    void attachToPlayer(AbstractPlayer player);

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoRotation(int degree);

    /** One of the MeasureHelper.SCREEN_SCALE_* types. */
    void setScaleType(int scaleType);

    View getView();

    Bitmap doScreenShot();

    void release();
}
