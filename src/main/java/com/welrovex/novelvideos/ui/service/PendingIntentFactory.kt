/*
 * Builds the tap action for push notifications: a navigation deep link to the main fragment inside
 * MainActivity, with arguments copied from the message's data map. An instance also carries a
 * mutable counter that BigPictureTarget uses as the notification id.
 */
package com.welrovex.novelvideos.ui.service

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.navigation.NavDeepLinkBuilder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.ui.activity.MainActivity

class PendingIntentFactory {
    var notificationCount = 0
    companion object{
        @JvmStatic
        fun getPendingIntent2(context1: Context, data: Map<String, String>): PendingIntent {
            // The request code below is 1 to 1000: Math.random() falls in [0,1), times 1000 is
            // truncated to 0–999, and 1 is added. This gives notifications different
            // PendingIntents, so one message's extras do not overwrite another's.
            val pendingIntent = NavDeepLinkBuilder(context1)
                .setGraph(R.navigation.graph)
                .setDestination(R.id.mainfragment)
                .setComponentName(MainActivity::class.java)
                .setArguments(Bundle().apply {
                    // With an empty map the bundle stays empty. Otherwise "where" holds the
                    // deeplink value, and any missing key is stored as a null string.
                    if (data.isNotEmpty()) {
                        val code = data["deeplink"]
                        Log.e("getPendingIntent", "getPendingIntent==>>$code")
                        putString("where", code)// Put additional data
                        // Only the "play" deeplink carries a video, with its vid and its id stored
                        // as dramaNum.
                        if (code == "play") {
                            val vid = data["vid"]
                            val id = data["id"]
                            putString("vid", vid)
                            putString("dramaNum", id)
                        }
                        val eventId = data["event_id"]
                        val eventName = data["event_name"]
                        putString("event_id", eventId)
                        putString("event_name", eventName)
                    }
                })
                .createTaskStackBuilder()
                .getPendingIntent( (Math.random() * 1000).toInt()+1, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // API 31 and above require a mutability flag, so the intent is immutable
                    // there. Older versions cancel any matching earlier intent and create a new
                    // one.
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_CANCEL_CURRENT
                }
            )

            // The builder's result is typed as nullable; !! turns a null into an exception rather
            // than returning it.
            return pendingIntent!!


        }
    }
}
