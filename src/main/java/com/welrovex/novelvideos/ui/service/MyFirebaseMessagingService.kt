/*
 * Handles incoming push messages. A message with a notification payload is reported to the backend
 * as a received event and then shown to the user. Fields for the report are read from the data
 * map, with empty strings for missing keys, while the whole map is passed on to the tap intent. On
 * API 26 and above, a high-importance channel keyed by the package name is created before posting.
 * Messages without an image are posted at once in big-text style; those with an image URL are
 * handed to Glide, whose BigPictureTarget listener posts once the load ends.
 */
package com.welrovex.novelvideos.ui.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyFirebaseMessagingService: FirebaseMessagingService() {
    /**
     * Holds the latest report coroutine, so the next message can wait for it and onDestroy can
     * cancel it.
     */
    private var messageJob: Job? = null
    companion object {
        const val initialCode = 0
    }

    override fun onMessageReceived(message: RemoteMessage) {

        Log.d("MyFirebaseMsgService", "From: ${message.from}")
        if (message.data.isNotEmpty()) {
            Log.d("MyFirebaseMsgService", "Message data payload: ${message.data}")
        }

        // Only messages carrying a notification payload are handled
        val notification = message.notification ?:
        return

        val pi = PendingIntentFactory()
        val pkg = packageName

        // A missing key or an empty map gives "", so every report value is a non-null string.
        val deeplink = if (message.data.isNotEmpty()) {
            message.data["deeplink"] ?: ""
        } else {
            ""
        }
        val vid = if (message.data.isNotEmpty()) {
            message.data["vid"] ?: ""
        } else {
            ""
        }
        val id = if (message.data.isNotEmpty()) {
            message.data["id"] ?: ""
        } else {
            ""
        }
        val eventId = if (message.data.isNotEmpty()) {
            message.data["event_id"] ?: ""
        } else {
            ""
        }
        val eventName = if (message.data.isNotEmpty()) {
            message.data["event_name"] ?: ""
        } else {
            ""
        }
        // Only one report runs at a time; a message that arrives before the previous post finishes
        // waits for that post.
        val previousJob = messageJob
        // Each new job first joins the previous one, which chains the reports into the order the
        // messages arrived.
        messageJob = GlobalScope.launch {
            previousJob?.join()
            // A failed network post is caught and dropped, so it never crashes the coroutine or
            // blocks later reports.
            runCatching {
                NetworkApi.getApiService().postNotificationEvent(
                    mapOf(
                        "event_type" to "received_notification",
                        "event_id" to eventId,
                        "event_name" to eventName,
                        "deeplink" to deeplink,
                        "vid" to vid,
                        "id" to id,
                    ),
                )
            }
        }

        val title = notification.title

        val body = notification.body ?: ""

        val imageUrl = notification.imageUrl
        val data = message.data
        // Channels exist only from API 26, which is the first level above 25. Creating a channel
        // with an existing id does not add a duplicate, so repeating this on every message is
        // harmless.
        if (Build.VERSION.SDK_INT > 25) {
            val channelId = pkg
            val channelName = "SampleChannel"

            val importance = NotificationManager.IMPORTANCE_HIGH

            val channel = NotificationChannel(channelId, channelName, importance).apply {
                enableVibration(true)
                // The channel pattern vibrates once for 1 s; the trailing zero-length pause and
                // pulse add nothing.
                vibrationPattern = longArrayOf(0, 1000, 0, 0)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
        // Both a null and an empty imageUrl take the text-only branch.
        if ((imageUrl ?: "") == "") {
            val builder = NotificationCompat.Builder(this, pkg)
                .setSmallIcon(R.drawable.push_icon)
                .setContentTitle(title ?: "")
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(PendingIntentFactory.getPendingIntent2(this, data))

            // Vibration pattern
            val defaultVibrationPattern = longArrayOf(0, 1000, 0, 0)

            // Build the notification
            val notification = builder.build().apply {
                vibrate = defaultVibrationPattern
            }

            // Show the notification
            val notificationManager = NotificationManagerCompat.from(this)
            // Every text-only notification uses id 0, so each one replaces the previous one rather
            // than stacking.
            notificationManager.notify(initialCode, notification)
        } else {
            Log.e("GlideApp", "here")
            // Caching is turned off in both memory and disk, so each image URL is fetched fresh.
            // preload() starts the load without a view, and the listener does the posting.
            Glide.with(this).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .load(imageUrl)
                .listener(BigPictureTarget(this, pkg, title ?: "", body, pi, data))
                .preload()
        }
    }

    override fun onNewToken(token: String) {
        Log.e("initFireBase", "onNewToken==>>$token")
    }

    override fun onDestroy() {
        // Cancels only the most recent report. Because it joins the earlier ones, those jobs keep
        // their own course.
        messageJob?.cancel()
        super.onDestroy()
    }
}
