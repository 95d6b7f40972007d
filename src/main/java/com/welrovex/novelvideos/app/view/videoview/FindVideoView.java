/*
 * A video-player control overlay that inflates a controller layout into itself and shows or hides
 * a thumbnail image and a loading panel as the play state changes. The player passes an integer
 * state to onPlayStateChanged: state 0 shows both views, state 3 hides both, and state 4 hides
 * only the thumbnail. Touch events are not consumed, and the other player callbacks do nothing.
 */
package com.welrovex.novelvideos.app.view.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.js.player.player.controller.ControlWrapper;
import com.js.player.player.controller.IControlComponent;
import com.js.player.player.render.MeasureHelper;
import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

public class FindVideoView extends FrameLayout implements IControlComponent {

    /**
     * Public so other code can set the thumbnail; findViewById returns null if the inflated layout
     * lacks iv_thumb, and the state switch would then throw.
     */
    public final ImageView thumbImage;
    public final ConstraintLayout loadingLayout;

    public FindVideoView(@NonNull Context context) {
        this(context, null);
    }

    public FindVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so inflation and view lookup happen once however the
     * view is built.
     */
    public FindVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new MeasureHelper().setScreenScale(1);
        int mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // With attachToRoot true, the inflated layout becomes a child of this FrameLayout, so the
        // findViewById calls below can find its views.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_findvideo_controller, this, true);
        thumbImage = findViewById(R.id.iv_thumb);
        LangTextView tvTile = findViewById(R.id.tv_title);
        LangTextView tvNum = findViewById(R.id.tv_num);
        LangTextView tvWatch = findViewById(R.id.tv_watch);
        loadingLayout = findViewById(R.id.ll_loading);
        ConstraintLayout errorLayout = findViewById(R.id.ll_error);
        ConstraintLayout cllLayout = findViewById(R.id.cll);
    }

    @Override
    public final void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @NonNull
    @Override
    public View getView() {
        // The component's view is this FrameLayout itself, not a separate child.
        return this;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public final void onPlayerStateChanged(int playerState) {
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        // Any state other than 0, 3 or 4 changes nothing, so the views keep the visibility the
        // last matching state gave them.
        switch (playState) {
            case 0:
                thumbImage.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                thumbImage.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                break;
            // Leaves the loading panel as it was. After state 0 and then 4, the panel stays
            // visible and the thumbnail is gone.
            case 4:
                thumbImage.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void setProgress(int duration, int position) {

    }

    @Override
    public final void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false means this view does not claim the gesture, so the touch goes back to
        // its parent to handle.
        return false;
    }
}
