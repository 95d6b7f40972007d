/*
 * Shows a Facebook SDK login button and routes activity results to its callback manager. onCreate
 * creates the manager before registering the button's callback, a CodecHelper built with 13.
 * onActivityResult forwards every result to that manager, which onCreate has initialised first,
 * and both methods are final so subclasses cannot change this order.
 */
package com.welrovex.novelvideos.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.facebook.internal.CallbackManagerImpl as ActivityResultListener
import app.codec.CodecHelper
import com.facebook.login.widget.LoginButton
import com.welrovex.novelvideos.R

open class TestActivity : AppCompatActivity() {
//    Facebook
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult( requestCode,  resultCode,  data);
    }
   lateinit var callbackManager: ActivityResultListener
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)

//        Facebook
        callbackManager  = ActivityResultListener()
        val loginButton = findViewById<LoginButton>(R.id.loginbtn)
        loginButton.registerCallback( callbackManager,   CodecHelper(13));

    }
}
