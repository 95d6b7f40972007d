/*
 * Animation listener bound to one view, whose mode chooses what happens when the animation ends:
 * every mode clears the view's animation, and mode 0 also enables the view again. Start and repeat
 * read the mode but do nothing with it.
 */
package com.welrovex.novelvideos.app.util.common;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class ViewAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final View target;

    /**
     * The target is a ViewGroup here though the field is typed as View.
     */
    public ViewAnimationListener(ViewGroup viewGroup, int mode) {
        this.mode = mode;
        this.target = viewGroup;
    }

    private final void onAnimationStep1(Animation animation) {
    }

    private final void onAnimationStep2(Animation animation) {
    }

    private final void onAnimationStep3(Animation animation) {
    }

    private final void onAnimationStep4(Animation animation) {
    }

    private final void onAnimationStep5(Animation animation) {
    }

    private final void onAnimationStep6(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                View view = this.target;
                view.clearAnimation();
                // In modes other than 0 the enabled state stays as it was, e.g. a view disabled
                // before the animation remains disabled.
                view.setEnabled(true);
                return;
            case 1:
                View view2 = this.target;
                view2.clearAnimation();
                return;
            default:
                View view3 = this.target;
                view3.clearAnimation();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int currentMode = this.mode;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int currentMode = this.mode;
    }
}
