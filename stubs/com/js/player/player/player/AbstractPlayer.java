// Stand-in for the app's video player library (com.js.player), which can't be had here: the
// player a BaseVideoView drives. exo.ExoMediaPlayer hands the real playing to ExoPlayer and reports
// back through PlayerEventListener.
package com.js.player.player.player;

import android.view.Surface;

import com.google.android.exoplayer2.Player;

import java.util.Map;

public abstract class AbstractPlayer {

    /** onInfo codes: the first frame is on screen, buffering started/ended, rotation changed. */
    public static final int MEDIA_INFO_RENDERING_START = 3;
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;
    public static final int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;

    protected PlayerEventListener mPlayerEventListener;

    public abstract void initPlayer();

    /** subtitleUrl and headers may be null. */
    public abstract void setDataSource(String path, String subtitleUrl, Map<String, String> headers);

    /** Receives the subtitle cues of the current media (may be null). */
    public abstract void setCueListener(Player.Listener listener);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void reset();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedPercentage();

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void setLooping(boolean isLooping);

    public abstract void setSpeed(float speed);

    public abstract float getSpeed();

    public void setPlayerEventListener(PlayerEventListener playerEventListener) {
        mPlayerEventListener = playerEventListener;
    }

    public interface PlayerEventListener {
        void onError();

        void onCompletion();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }
}
