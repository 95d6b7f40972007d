// Stand-in for the app's video player library (com.js.player), which can't be had here: the
// player that hands the real playing to ExoPlayer and turns ExoPlayer's events into the
// PlayerEventListener calls a BaseVideoView understands.
package com.js.player.exo;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.VideoSize;
import com.js.player.player.player.AbstractPlayer;

import java.util.Collections;
import java.util.Map;

public class ExoMediaPlayer extends AbstractPlayer implements Player.Listener {

    protected final Context mAppContext;
    protected ExoPlayer mInternalPlayer;
    protected MediaSource mMediaSource;
    protected Player.Listener mCueListener;
    /** Between prepareAsync and the first ready state. */
    protected boolean mIsPreparing;
    protected boolean mIsBuffering;
    protected boolean mFirstFrameReported;

    public ExoMediaPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        mInternalPlayer = new ExoPlayer.Builder(mAppContext).build();
        mInternalPlayer.addListener(this);
    }

    @Override
    public void setDataSource(String path, String subtitleUrl, Map<String, String> headers) {
        MediaItem.Builder item = new MediaItem.Builder().setUri(path);
        if (!TextUtils.isEmpty(subtitleUrl)) {
            item.setSubtitleConfigurations(Collections.singletonList(
                    new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleUrl))
                            .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                            .build()));
        }
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null) http.setDefaultRequestProperties(headers);
        mMediaSource = new DefaultMediaSourceFactory(new DefaultDataSource.Factory(mAppContext, http))
                .createMediaSource(item.build());
    }

    @Override
    public void setCueListener(Player.Listener listener) {
        if (mCueListener != null) mInternalPlayer.removeListener(mCueListener);
        mCueListener = listener;
        if (listener != null) mInternalPlayer.addListener(listener);
    }

    /** Prepares the source; playing starts as soon as it is ready. */
    @Override
    public void prepareAsync() {
        mIsPreparing = true;
        mIsBuffering = false;
        mFirstFrameReported = false;
        mInternalPlayer.setMediaSource(mMediaSource);
        mInternalPlayer.prepare();
        mInternalPlayer.setPlayWhenReady(true);
    }

    @Override
    public void start() {
        mInternalPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        mInternalPlayer.setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        mInternalPlayer.stop();
    }

    @Override
    public void reset() {
        mInternalPlayer.stop();
        mInternalPlayer.clearMediaItems();
        mIsPreparing = false;
        mIsBuffering = false;
    }

    @Override
    public boolean isPlaying() {
        int state = mInternalPlayer.getPlaybackState();
        return (state == Player.STATE_BUFFERING || state == Player.STATE_READY) && mInternalPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        mInternalPlayer.seekTo(time);
    }

    @Override
    public void release() {
        mInternalPlayer.removeListener(this);
        if (mCueListener != null) mInternalPlayer.removeListener(mCueListener);
        mCueListener = null;
        mInternalPlayer.release();
    }

    @Override
    public long getCurrentPosition() {
        return mInternalPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        long duration = mInternalPlayer.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public int getBufferedPercentage() {
        return mInternalPlayer.getBufferedPercentage();
    }

    @Override
    public void setSurface(Surface surface) {
        mInternalPlayer.setVideoSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mInternalPlayer.setVolume((leftVolume + rightVolume) / 2);
    }

    @Override
    public void setLooping(boolean isLooping) {
        mInternalPlayer.setRepeatMode(isLooping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    @Override
    public void setSpeed(float speed) {
        mInternalPlayer.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public float getSpeed() {
        return mInternalPlayer.getPlaybackParameters().speed;
    }

    // ExoPlayer's events

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (mPlayerEventListener == null) return;
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                if (!mIsPreparing) {
                    mIsBuffering = true;
                    mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
                }
                break;
            case Player.STATE_READY:
                if (mIsPreparing) {
                    mIsPreparing = false;
                    mPlayerEventListener.onPrepared();
                } else if (mIsBuffering) {
                    mIsBuffering = false;
                    mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_END, getBufferedPercentage());
                }
                break;
            case Player.STATE_ENDED:
                mPlayerEventListener.onCompletion();
                break;
        }
    }

    /** The first frame after a prepare means the video is playing. */
    @Override
    public void onRenderedFirstFrame() {
        if (mPlayerEventListener != null && !mFirstFrameReported) {
            mFirstFrameReported = true;
            mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (mPlayerEventListener == null) return;
        mPlayerEventListener.onVideoSizeChanged(videoSize.width, videoSize.height);
        if (videoSize.unappliedRotationDegrees > 0) {
            mPlayerEventListener.onInfo(MEDIA_INFO_VIDEO_ROTATION_CHANGED, videoSize.unappliedRotationDegrees);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        mIsPreparing = false;
        if (mPlayerEventListener != null) mPlayerEventListener.onError();
    }
}
