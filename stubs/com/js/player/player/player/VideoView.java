// Stand-in for the app's video player library (com.js.player), which can't be had here: the
// player view the app creates (all of it is in BaseVideoView).
package com.js.player.player.player;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends BaseVideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
