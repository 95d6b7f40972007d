package com.js.player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.js.player.exo.ExoMediaPlayer;
import com.js.player.player.controller.GestureVideoController;
import com.js.player.player.player.BaseVideoView;
import com.js.player.player.player.PlayerFactory;
import com.js.player.player.player.VideoView;
import com.js.player.player.player.VideoViewConfig;
import com.js.player.player.player.VideoViewManager;
import com.js.player.ui.component.CompleteView;
import com.js.player.ui.component.ErrorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A VideoView plays a url; ExoPlayer's events (which ExoPlayer can't produce here without real
 * media) are sent to the ExoPlayer-backed player as ExoPlayer sends them, and the play states
 * the app's listeners compare against (1 preparing, 2 prepared, 3 playing, 4 paused,
 * 5 completed, -1 error) reach the OnStateChangeListener and the controller's components.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoViewPlaybackTest {

    private ExoMediaPlayer player;

    @Test
    public void playerEventsReachListenerAndComponents() {
        VideoViewManager.setConfig(VideoViewConfig.newBuilder().setPlayerFactory(new PlayerFactory<ExoMediaPlayer>() {
            @Override
            public ExoMediaPlayer createPlayer(Context context) {
                return player = new ExoMediaPlayer(context);
            }
        }).build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoView videoView = new VideoView(activity);
        GestureVideoController controller = new GestureVideoController(activity);
        CompleteView completeView = new CompleteView(activity);
        ErrorView errorView = new ErrorView(activity);
        controller.addControlComponent(completeView, errorView);
        videoView.setVideoController(controller);
        List<Integer> states = new ArrayList<>();
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                states.add(playState);
            }
        });
        activity.setContentView(videoView);

        videoView.setUrl("file:///nonexistent/v1001_01.mp4");
        videoView.start();
        player.onPlaybackStateChanged(Player.STATE_READY);
        player.onRenderedFirstFrame();
        videoView.pause();
        assertEquals(4, videoView.getCurrentPlayState());
        videoView.resume();
        player.onPlaybackStateChanged(Player.STATE_ENDED);
        assertEquals(View.VISIBLE, completeView.getVisibility());

        completeView.controlWrapper.replay(true);
        player.onPlayerError(new PlaybackException("no media", null, PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND));
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.GONE, completeView.getVisibility());
        assertEquals(Arrays.asList(1, 2, 3, 4, 3, 5, 1, -1), states);

        videoView.release();
        assertEquals(0, videoView.getCurrentPlayState());
    }
}
