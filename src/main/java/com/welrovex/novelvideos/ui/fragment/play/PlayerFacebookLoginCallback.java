/*
 * Handles the outcome of a Facebook login started from the player screen. Error and cancel each
 * post an InitTask with its own code to the main looper. Success marks the session, tracks an
 * event, posts a PlayerActionRunnable with code 3 and requests the geo login through the
 * fragment's FBLoginViewModel.
 */
package com.welrovex.novelvideos.ui.fragment.play;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.startup.InitTask;

import session.SessionManager;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.welrovex.novelvideos.app.util.common.EventTracker;
import com.welrovex.novelvideos.viewmodel.FBLoginViewModel;

public final class PlayerFacebookLoginCallback implements FacebookCallback<LoginResult> {

    public final PlayerFragment playerFragment;

    public PlayerFacebookLoginCallback(PlayerFragment PlayerFragment) {
        this.playerFragment = PlayerFragment;
    }

    @Override
    public void onError(FacebookException facebookException) {
        Log.e("Facebook", facebookException.getCause() + facebookException.getMessage());
        // Posting to the main looper runs the task on the UI thread whatever thread delivered the
        // error.
        new Handler(Looper.getMainLooper()).post(new InitTask(27));
    }

    @Override
    public void onCancel() {
        new Handler(Looper.getMainLooper()).post(new InitTask(26));
    }

    /**
     * The session is marked logged in and the event tracked
     * before any UI update runs. The geo login gets null when there is no authentication token.
     */
    @Override
    public void onSuccess(LoginResult loginResult) {
        SessionManager.instance.onLoginSuccess();
        EventTracker.trackEvent("a_GiftPage_Login_Suc", "i7rw9a");
        // When onSuccess runs on the main thread, this runnable only runs after the method
        // returns, so the geo login request below is issued first.
        new Handler(Looper.getMainLooper()).post(new PlayerActionRunnable(this.playerFragment, 3));
        this.playerFragment.getFbLoginViewModel().getLoginFB_Geo(loginResult.getAuthenticationToken() != null ? loginResult.getAuthenticationToken().getToken() : null, loginResult.getAccessToken().getToken());
    }
}
