// Stand-in for the app's video player library (com.js.player), which can't be had here: makes the
// render view of a VideoView (VideoView.setRenderViewFactory).
package com.js.player.player.render;

import android.content.Context;

public abstract class RenderViewFactory {

    public abstract IRenderView createRenderView(Context context);
}
