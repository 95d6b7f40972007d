// Stand-in for a piece of the app's video player library (com.js.player) that the app names under
// this short package and that can't be had here: the render view factory of the explore player.
package render;

import android.content.Context;

import com.js.player.player.render.IRenderView;
import com.js.player.player.render.TextureRenderView;

public class RenderViewFactory extends com.js.player.player.render.RenderViewFactory {

    /** The variant the caller names; every variant draws on a TextureView. */
    public final int kind;

    public RenderViewFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context);
    }
}
