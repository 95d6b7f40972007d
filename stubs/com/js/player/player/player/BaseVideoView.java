// Stand-in for the app's video player library (com.js.player), which can't be had here: the player
// view. It makes a player with the configured PlayerFactory (ExoPlayer behind exo.ExoMediaPlayer),
// turns the player's events into play states and hands every state change to its controller (and
// so to the control components) and to the OnStateChangeListeners.
package com.js.player.player.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.Player;
import com.js.player.player.controller.BaseVideoController;
import com.js.player.player.render.IRenderView;
import com.js.player.player.render.RenderViewFactory;
import com.js.player.player.render.TextureRenderView;
import com.js.player.player.util.PlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseVideoView extends FrameLayout implements AbstractPlayer.PlayerEventListener {

    // Play states
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    // Player states
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    public static final int PLAYER_TINY_SCREEN = 12;

    /** Height of the status bar, kept clear of the picture in full screen. */
    public int systemBarHeight;
    /** The screen mode of the current video; "P" is a portrait video, which gets no full screen button. */
    public String isPort;
    /** The page that plays in this view ("find" for the explore feed). */
    public String from;
    /** The full screen button. */
    public final View changePL;
    /** The picture's area (holds the render view), inside a ConstraintLayout. */
    public final FrameLayout container;
    public BaseVideoController mVideoController;

    protected final ConstraintLayout mPlayerContainer;
    protected AbstractPlayer mMediaPlayer;
    protected PlayerFactory<?> mPlayerFactory;
    protected RenderViewFactory mRenderViewFactory;
    protected IRenderView mRenderView;

    protected String mUrl;
    protected String mSubtitleUrl;
    protected Player.Listener mCueListener;
    protected Map<String, String> mHeaders;

    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected int mCurrentScreenScaleType;
    protected boolean mIsLooping;
    protected boolean mIsMute;
    protected float mSpeed = 1f;
    protected long mCurrentPosition;
    protected boolean mIsFullScreen;

    protected final List<OnStateChangeListener> mOnStateChangeListeners = new ArrayList<>();
    protected OnChangePlClickListener mOnChangePlClickListener;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        VideoViewConfig config = VideoViewManager.getConfig();
        mPlayerFactory = config.mPlayerFactory;
        mCurrentScreenScaleType = config.mScreenScaleType;

        mPlayerContainer = new ConstraintLayout(getContext());
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        container = new FrameLayout(getContext());
        mPlayerContainer.addView(container, fillParent());

        ImageView button = new ImageView(getContext());
        button.setImageResource(android.R.drawable.ic_menu_crop);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(size, size);
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.rightMargin = lp.bottomMargin = size / 2;
        button.setOnClickListener(v -> {
            if (mOnChangePlClickListener != null) mOnChangePlClickListener.changePlListener();
            if (mVideoController != null) {
                mVideoController.getmControlWrapper().toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
            }
        });
        changePL = button;
        mPlayerContainer.addView(changePL, lp);
    }

    private static ConstraintLayout.LayoutParams fillParent() {
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.topToTop = lp.bottomToBottom = lp.startToStart = lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        return lp;
    }

    public void setUrl(String url) {
        setUrl(url, null, null, null);
    }

    /**
     * @param subtitleUrl a SubRip file shown with the video, or null
     * @param cueListener receives the subtitle cues, or null
     * @param headers     request headers for the video, or null
     */
    public void setUrl(String url, String subtitleUrl, Player.Listener cueListener, Map<String, String> headers) {
        mUrl = url;
        mSubtitleUrl = subtitleUrl;
        mCueListener = cueListener;
        mHeaders = headers;
        mCurrentPosition = 0;
    }

    /** Starts playing the url set last: prepares it from idle, or goes on after a pause. */
    public void start() {
        changePL.setVisibility("P".equals(isPort) ? GONE : VISIBLE);
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_START_ABORT) {
            startPlay();
        } else if (isInPlaybackState()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    protected void startPlay() {
        if (TextUtils.isEmpty(mUrl)) return;
        mMediaPlayer = mPlayerFactory.createPlayer(getContext());
        mMediaPlayer.setPlayerEventListener(this);
        mMediaPlayer.initPlayer();
        setOptions();
        addDisplay();
        startPrepare(false);
    }

    protected void setOptions() {
        mMediaPlayer.setLooping(mIsLooping);
        float volume = mIsMute ? 0f : 1f;
        mMediaPlayer.setVolume(volume, volume);
        mMediaPlayer.setSpeed(mSpeed);
    }

    protected void addDisplay() {
        if (mRenderView != null) {
            container.removeView(mRenderView.getView());
            mRenderView.release();
        }
        mRenderView = mRenderViewFactory != null
                ? mRenderViewFactory.createRenderView(getContext())
                : new TextureRenderView(getContext());
        mRenderView.setScaleType(mCurrentScreenScaleType);
        mRenderView.attachToPlayer(mMediaPlayer);
        container.addView(mRenderView.getView(), 0, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    protected void startPrepare(boolean reset) {
        if (reset) {
            mMediaPlayer.reset();
            setOptions();
        }
        mMediaPlayer.setDataSource(mUrl, mSubtitleUrl, mHeaders);
        mMediaPlayer.setCueListener(mCueListener);
        mMediaPlayer.prepareAsync();
        setPlayState(STATE_PREPARING);
        setPlayerState(mIsFullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
    }

    public boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentPlayState != STATE_ERROR
                && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING
                && mCurrentPlayState != STATE_START_ABORT
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED;
    }

    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /** Stops and frees the player; the view goes back to idle. */
    public void release() {
        if (mCurrentPlayState == STATE_IDLE) return;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRenderView != null) {
            container.removeView(mRenderView.getView());
            mRenderView.release();
            mRenderView = null;
        }
        mCurrentPosition = 0;
        setPlayState(STATE_IDLE);
    }

    /** Plays the same url again, from the start or from where it stopped. */
    public void replay(boolean resetPosition) {
        if (mMediaPlayer == null) {
            startPlay();
            return;
        }
        if (resetPosition) mCurrentPosition = 0;
        addDisplay();
        startPrepare(true);
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getBufferedPercentage() {
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPercentage() : 0;
    }

    public void seekTo(long pos) {
        if (isInPlaybackState()) mMediaPlayer.seekTo(pos);
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setMute(boolean isMute) {
        mIsMute = isMute;
        if (mMediaPlayer != null) {
            float volume = isMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mMediaPlayer != null) mMediaPlayer.setSpeed(speed);
    }

    public void setLooping(boolean looping) {
        mIsLooping = looping;
        if (mMediaPlayer != null) mMediaPlayer.setLooping(looping);
    }

    public void setScreenScaleType(int screenScaleType) {
        mCurrentScreenScaleType = screenScaleType;
        if (mRenderView != null) mRenderView.setScaleType(screenScaleType);
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        mRenderViewFactory = renderViewFactory;
    }

    public void setPlayerBackgroundColor(int color) {
        container.setBackgroundColor(color);
    }

    public void setVideoController(BaseVideoController videoController) {
        if (mVideoController != null) mPlayerContainer.removeView(mVideoController);
        mVideoController = videoController;
        if (videoController != null) {
            videoController.setMediaPlayer(this);
            // above the picture, below the full screen button
            mPlayerContainer.addView(videoController, 1, fillParent());
        }
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /** Full screen hides the system bars; the activity's orientation is set by the caller. */
    public void startFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (mIsFullScreen || activity == null) return;
        mIsFullScreen = true;
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (!mIsFullScreen || activity == null) return;
        mIsFullScreen = false;
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        setPlayerState(PLAYER_NORMAL);
    }

    /** Landscape layout: the picture fills the view, clear of the status bar strip on both sides. */
    public void startFullScreenUi() {
        container.setLayoutParams(fillParent());
        container.setPadding(systemBarHeight, 0, systemBarHeight, 0);
    }

    /** Portrait layout: the picture fills the view again. */
    public void stopFullScreenUi() {
        container.setLayoutParams(fillParent());
        container.setPadding(0, 0, 0, 0);
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListeners.remove(listener);
    }

    public void setOnChangePlClickListener(OnChangePlClickListener listener) {
        mOnChangePlClickListener = listener;
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) mVideoController.setPlayState(playState);
        for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
            l.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) mVideoController.setPlayerState(playerState);
        for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
            l.onPlayerStateChanged(playerState);
        }
    }

    // Player events

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        if (mCurrentPosition > 0) seekTo(mCurrentPosition);
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            case AbstractPlayer.MEDIA_INFO_RENDERING_START:
                setPlayState(STATE_PLAYING);
                break;
            case AbstractPlayer.MEDIA_INFO_BUFFERING_START:
                setPlayState(STATE_BUFFERING);
                break;
            case AbstractPlayer.MEDIA_INFO_BUFFERING_END:
                setPlayState(STATE_BUFFERED);
                break;
            case AbstractPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                if (mRenderView != null) mRenderView.setVideoRotation(extra);
                break;
        }
    }

    @Override
    public void onCompletion() {
        mCurrentPosition = 0;
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        if (mMediaPlayer != null) mCurrentPosition = mMediaPlayer.getCurrentPosition();
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        if (mRenderView != null) {
            mRenderView.setScaleType(mCurrentScreenScaleType);
            mRenderView.setVideoSize(videoWidth, videoHeight);
        }
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /** Told when the full screen button is clicked. */
    public interface OnChangePlClickListener {
        void changePlListener();
    }
}
