package com.welrovex.novelvideos.ui.fragment.play;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.startup.InitTask;

import loginsdk.SessionManager;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.welrovex.novelvideos.app.util.common.EventTracker;
import com.welrovex.novelvideos.viewmodel.FBLoginViewModel;

public final class PlayerFacebookLoginCallback implements com.facebook.FacebookCallback<Object> {

    public final PlayerFragment playerFragment;

    public PlayerFacebookLoginCallback(PlayerFragment PlayerFragment) {
        this.playerFragment = PlayerFragment;
    }

    /**
     * The log line joins cause and message; a null cause prints as "null".
     */
    @Override
    public void onError(FacebookException facebookException) {
        Log.e("Facebook", facebookException.getCause() + facebookException.getMessage());
        // Posted to the main looper, so the task runs on the UI thread whichever thread calls
        // back.
        new Handler(Looper.getMainLooper()).post(new InitTask(27));
    }

    @Override
    public void onCancel() {
        new Handler(Looper.getMainLooper()).post(new InitTask(26));
    }

    /**
     * The result must be a LoginResult. The session is marked logged in and the event tracked
     * before any UI update runs. The geo login gets null when loginResult.b is null.
     */
    @Override
    public void onSuccess(Object obj) {
        LoginResult loginResult = (LoginResult) obj;
        SessionManager.instance.onLoginSuccess();
        EventTracker.trackEvent("a_GiftPage_Login_Suc", "i7rw9a");
        // Queued rather than run, so it executes after this callback returns if already on the
        // main thread.
        new Handler(Looper.getMainLooper()).post(new PlayerActionRunnable(this.playerFragment, 3));
        ((FBLoginViewModel) this.playerFragment.fbLoginViewModelHolder.getValue()).loginFbWithGeo((loginResult).b != null ? loginResult.b.b : null, loginResult.a.g);
    }
}
