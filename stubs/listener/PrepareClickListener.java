// Stand-in for a piece of the app's video player library (com.js.player) that the app names under
// this short package and that can't be had here: the click on a PrepareView, which starts playback.
package listener;

import android.view.View;

import com.js.player.ui.component.PrepareView;

public class PrepareClickListener implements View.OnClickListener {

    public final PrepareView prepareView;
    /** The variant the caller names; every variant starts playback. */
    public final int kind;

    public PrepareClickListener(PrepareView prepareView, int kind) {
        this.prepareView = prepareView;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (prepareView.controlWrapper != null) {
            prepareView.controlWrapper.start();
        }
    }
}
