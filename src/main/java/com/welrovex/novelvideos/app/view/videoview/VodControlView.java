/*
 * Provides the bottom control bar of a video player: a seek bar, current and total time labels, a
 * play/pause button, a centre play button and a thin progress bar. The player's ControlWrapper,
 * set through attach, must be present before any player callback or click arrives, because those
 * handlers call it without a null check. The player pushes state, lock, visibility and progress
 * updates in, and the view answers with togglePlay, seekTo and progress start/stop calls.
 * setProgress also counts watched seconds in the static WatchTime counters and fires tracking
 * events at fixed totals.
 */
package com.welrovex.novelvideos.app.view.videoview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.js.player.R;
import com.js.player.player.controller.ControlWrapper;
import com.js.player.player.controller.IControlComponent;
import com.js.player.player.util.PlayerUtils;
import com.welrovex.novelvideos.app.network.NetworkConfig;
import com.welrovex.novelvideos.app.util.common.EventTracker;
import com.welrovex.novelvideos.app.util.common.ViewAnimationListener;

import java.util.HashMap;

import callback.ControlVisibilityListener;

import com.welrovex.novelvideos.app.util.WatchTime;

public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set by attach and null until then.
     */
    public ControlWrapper controlWrapper;

    /**
     * Always true, so on entering the playing state the bar's visibility follows
     * controlWrapper.isShowing.
     */
    public final boolean bottomAutoShow = true;
    public final LinearLayout bottomContainer;
    public final SeekBar seekBar;
    public final TextView totalTimeView, currTimeView;
    public final ImageView playButton, centerPlayButton;
    public final ProgressBar bottomProgress;
    /**
     * Empty map passed with every watch-time event; nothing in this class adds entries to it.
     */
    public final HashMap eventParams;

    /**
     * Told whenever the bar is shown or hidden; only the first constructor sets it, so views built
     * from XML attributes notify no one.
     */
    public ControlVisibilityListener visibilityListener;
    /**
     * Last time label written by setProgress; a change in it is what counts as one watched second.
     * It starts at 00:00, so a first update that also reads 00:00 is not counted.
     */
    public String lastTimeText;


    public VodControlView(Context context, ControlVisibilityListener listener) {
        super(context);

        // The whole view starts hidden; onPlayStateChanged makes it visible once playback starts.
        setVisibility(GONE);

        // Inflates into this view with attachToRoot true, so the findViewById lookups below search
        // the inflated children.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        bottomContainer = this.findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        centerPlayButton = findViewById(R.id.img_center_play);
        centerPlayButton.setOnClickListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);
        eventParams = new HashMap<>();
        lastTimeText = "00:00";
        visibilityListener = listener;
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        bottomContainer = this.findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        centerPlayButton = findViewById(R.id.img_center_play);
        centerPlayButton.setOnClickListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);
        eventParams = new HashMap<>();
        lastTimeText = "00:00";
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        bottomContainer = this.findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        playButton = (ImageView) findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        centerPlayButton = findViewById(R.id.img_center_play);
        centerPlayButton.setOnClickListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);
        eventParams = new HashMap<>();
        lastTimeText = "00:00";
    }

    /**
     * Shows or hides the bottom bar with a 100 ms slide measured in the bar's own height: showing
     * slides up from one height below, hiding slides down by one height. The listener is notified
     * in both directions even when the bar is already in the requested state, while the animation
     * runs only on an actual change (0 is VISIBLE, 8 is GONE). Visibility is set right after the
     * animation starts, and setFillAfter(false) leaves no lasting offset once it ends.
     */
    public final void animateBottomContainer(boolean show) {
        if (visibilityListener != null) {
            visibilityListener.setControlsVisible(show);
        }

        LinearLayout linearLayout = bottomContainer;
        if (show) {
            Log.e("onVisibilityChanged", "==>>true");
            if (linearLayout.getVisibility() != 0) {
                // The bar is disabled before it slides in.
                linearLayout.setEnabled(false);
                Animation translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                translate.setDuration(100L);
                translate.setFillAfter(false);
                translate.setAnimationListener(new ViewAnimationListener(linearLayout, 0));
                linearLayout.startAnimation(translate);
                linearLayout.setVisibility(VISIBLE);
            }
        } else {
            Log.e("onVisibilityChanged", "==>>false");
            if (linearLayout.getVisibility() != 8) {
                // The bar is also disabled before it slides out.
                linearLayout.setEnabled(false);
                Animation translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
                translate.setDuration(100L);
                translate.setFillAfter(false);
                translate.setAnimationListener(new ViewAnimationListener(linearLayout, 0));
                linearLayout.startAnimation(translate);
                linearLayout.setVisibility(GONE);
            }
        }
    }

    @Override
    public final void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    public int getLayoutId() {
        return R.layout.dkplayer_layout_vod_control_view;
    }

    @Override
    public final void onClick(View view) {
        // Both play buttons toggle between playing and paused through the wrapper; a click on the
        // fullscreen id does nothing.
        int id = view.getId();
        if (id == R.id.fullscreen) {
            // fullscreen is not handled here
        } else if (id == R.id.iv_play) {
            // play or pause
            controlWrapper.togglePlay();
        } else if (id == R.id.img_center_play) {
            controlWrapper.togglePlay();
        }
    }

    @Override
    public final void onLockStateChanged(boolean isLocked) {
        // A locked player hides the bar and an unlocked one shows it.
        animateBottomContainer(!isLocked);
    }

    // playState values are the player library's state codes
    @Override
    public final void onPlayStateChanged(int playState) {
        // Case 3 is the playing state, as its log tags show: it marks the play button selected,
        // hides the centre button, shows this view and starts progress updates. Cases 0 and 5 hide
        // the view and zero primary and secondary progress on both bars, so a later start begins
        // from empty; cases -1, 1, 2 and 8 only hide it.
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                    setVisibility(GONE);
                break;
            case 0:
            case 5:
                    setVisibility(GONE);
                    bottomProgress.setProgress(0);
                    bottomProgress.setSecondaryProgress(0);
                    seekBar.setProgress(0);
                    seekBar.setSecondaryProgress(0);
                break;
            case 3:
                    playButton.setSelected(true);
                    centerPlayButton.setVisibility(View.GONE);
                if (bottomAutoShow) {
                    // If the player's controls are showing, the bar is shown at once without
                    // animation and the thin progress bar is hidden; otherwise the bar slides
                    // away.
                    if (controlWrapper.isShowing()) {
                        bottomProgress.setVisibility(View.GONE);
                        bottomContainer.setVisibility(View.VISIBLE);
                    } else {
                        animateBottomContainer(false);
                        Log.e("onVisibilityChanged", "==>>STATE_PLAYING111");
                    }
                } else {
                    animateBottomContainer(false);
                    Log.e("onVisibilityChanged", "==>>STATE_PLAYING222");
                }
                setVisibility(View.VISIBLE);
                controlWrapper.startProgress();
                break;
            case 4:
                // Clears the play button's selected look and brings the centre button back.
                playButton.setSelected(false);
                centerPlayButton.setVisibility(View.VISIBLE);
                break;
            case 6:
                    // Cases 6 and 7 sync the button with isPlaying; 6 stops progress updates and 7
                    // restarts them.
                    playButton.setSelected(controlWrapper.isPlaying());
                    controlWrapper.stopProgress();
                break;
            case 7:
                    playButton.setSelected(controlWrapper.isPlaying());
                    controlWrapper.startProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPlayerStateChanged(int playerState) {
        // Pads the bars sideways only when the host Activity is found and the screen has a cutout;
        // otherwise padding stays as it is. Portrait (requested orientation 1) clears padding,
        // while landscape (0) and reverse landscape (8) inset both sides by the status bar height
        // times a fixed factor, e.g. a height of 70 gives (int)(70 × 0.85714287) = 60. Other
        // orientations leave padding unchanged.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || !controlWrapper.hasCutout()) {
            return;
        }
        int orientation = activity.getRequestedOrientation();
        int cutoutHeight = controlWrapper.getCutoutHeight();
        int dp = (int) (NetworkConfig.statusBarHeight * 0.85714287F);
        float scale = activity.getResources().getDisplayMetrics().density;
        LinearLayout linearLayout = bottomContainer;
        ProgressBar progressBar = bottomProgress;
        if (orientation == 1) {
            linearLayout.setPadding(0, 0, 0, 0);
            progressBar.setPadding(0, 0, 0, 0);
        } else if (orientation == 0) {
            linearLayout.setPadding(dp, 0, dp, 0);
            progressBar.setPadding(dp, 0, dp, 0);
        } else if (orientation == 8) {
            linearLayout.setPadding(dp, 0, dp, 0);
            progressBar.setPadding(dp, 0, dp, 0);
        }
    }


    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags update the label here; programmatic changes come from setProgress, which sets
        // the label itself.
        if (!fromUser) return;
        long duration = controlWrapper.getDuration();
        // Maps thumb position to media position in long arithmetic so progress times duration
        // cannot overflow int: progress 250 of max 1000 on a duration of 120000 gives 30000.
        long newPosition = ((long) progress * duration) / (long) this.seekBar.getMax();
        if (currTimeView != null) {
            currTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }

    /**
     * True while the user drags the thumb; setProgress skips all updates meanwhile so player ticks
     * don't move the thumb under the finger.
     */
    public boolean tracking;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
        // Progress updates and the fade-out of the controls stop for the drag and restart in
        // onStopTrackingTouch.
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        long duration = controlWrapper.getDuration();
        // Same mapping as onProgressChanged; the seek happens only on release, not during the
        // drag.
        long newPosition = ((long) seekBar.getProgress() * duration) / (long) this.seekBar.getMax();
        controlWrapper.seekTo((int) newPosition);
        tracking = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The bar follows the player's control visibility; the passed animation is ignored in
        // favour of the bar's own slide.
        animateBottomContainer(isVisible);
    }

    @Override
    public final void setProgress(int duration, int position) {
        if (tracking) return;
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Computed in double so position/duration isn't truncated to 0 by integer
                // division: position 30000 of 120000 on a max of 1000 gives 250. A duration of 0
                // or less disables seeking and leaves progress as it was.
                int pos = (int) (1.0 * position / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgress.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            // From 95% buffered on, both secondary bars are filled to their max; below that the
            // percent is scaled by ten, e.g. 42% gives 420.
            if (percent >= 95) {
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }
        if (totalTimeView != null) totalTimeView.setText(PlayerUtils.stringForTime(duration));
        String currentTime = PlayerUtils.stringForTime(position);
        if (currTimeView != null) currTimeView.setText(currentTime);
        // counts watched seconds each time the displayed time changes
        if (!currentTime.equals(lastTimeText)) {
            // Any change of the label counts as one second, including a jump caused by seeking;
            // the counters are static and so shared by every instance.
            WatchTime.taskSeconds++;
            WatchTime.todaySeconds++;
            // Equality checks fire each event once as the day counter steps through 900, 1800,
            // 3600 and 7200 seconds, matching the 15, 30, 60 and 120 minute event names; since it
            // rises by one per tick, no threshold is skipped.
            if (WatchTime.todaySeconds == 900) {
                EventTracker.trackEvent("a_Watched_15min", "EVENT_TOKEN_15MIN", eventParams, null);
            } else if (WatchTime.todaySeconds == 1800) {
                EventTracker.trackEvent("a_Watched_30min", "EVENT_TOKEN_30MIN", eventParams, null);
            } else if (WatchTime.todaySeconds == 3600) {
                EventTracker.trackEvent("a_Watched_60min", "EVENT_TOKEN_60MIN", eventParams, null);
            } else if (WatchTime.todaySeconds == 7200) {
                EventTracker.trackEvent("a_Watched_120min", "EVENT_TOKEN_120MIN", eventParams, null);
            }
        }
        lastTimeText = currentTime;
    }
}
