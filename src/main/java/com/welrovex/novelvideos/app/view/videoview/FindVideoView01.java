/*
 * A video-player control overlay that inflates its own controller layout and shows or hides only a
 * thumbnail image as the play state changes. The player passes an integer state to
 * onPlayStateChanged: state 0 shows the thumbnail, states 3 and 4 hide it, and any other value
 * leaves it unchanged. Touch events are not consumed, and the other player callbacks do nothing.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.js.player.player.controller.ControlWrapper;
import com.js.player.player.controller.IControlComponent;
import com.js.player.player.render.MeasureHelper;
import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

public class FindVideoView01 extends FrameLayout implements IControlComponent {

    /**
     * Public so other code can load the thumbnail image; it is null if the inflated layout has no
     * iv_thumb.
     */
    public final ImageView thumbImage;

    public FindVideoView01(@NonNull Context context) {
        this(context, null);
    }

    public FindVideoView01(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so this runs once for each instance.
     */
    public FindVideoView01(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new MeasureHelper().setScreenScale(1);
        int mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // This must come before every findViewById call, because the views exist only after the
        // layout is inflated into this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_findvideo_controller1, this, true);

        thumbImage = findViewById(R.id.iv_thumb);

        ImageView logoImg = findViewById(R.id.circle_img);
        LangTextView tvTitle = findViewById(R.id.tv_title);
        LangTextView textView = findViewById(R.id.tv_content);
        ConstraintLayout cTConstraintLayout = findViewById(R.id.clt_bg);
        LinearLayout llEp = findViewById(R.id.ll_ep);
        LangTextView tvEpisode = findViewById(R.id.tv_ep_num);
        ImageView loveImage = findViewById(R.id.img_love);

        ConstraintLayout errorLayout = findViewById(R.id.ll_error);
        ConstraintLayout cllLayout = findViewById(R.id.cll);
    }

    @Override
    public final void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @NonNull
    @Override
    public View getView() {
        // The component's view is this FrameLayout itself.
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
        // Unlike a state-driven loading panel, only the thumbnail is toggled here. For example,
        // state 0 makes it VISIBLE, and a later state 3 sets it to GONE.
        switch (playState) {
            case 0:
                thumbImage.setVisibility(View.VISIBLE);
                break;
            case 3:
            // Falls through, so states 3 and 4 both remove the thumbnail from the layout.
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
        // Returning false passes each touch back to the parent instead of handling it in this
        // overlay.
        return false;
    }
}
