/*
 * Turns the result of a Glide bitmap load into a posted notification. When the image arrives, it
 * is shown as the big picture and the large icon. When the load fails, the same title, body and
 * tap action are posted as text only. Both callbacks build the notification in a coroutine on the
 * main dispatcher and attach the tap intent built from the message's data map. Both also take the
 * notification id from the factory's counter and then advance it. The packageName value is used as
 * the channel id, so on API 26 and above that channel must already exist.
 */
package com.welrovex.novelvideos.ui.service

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welrovex.novelvideos.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BigPictureTarget(
    private val context: Context,
    private val packageName: String,
    private val title: String,
    private val body: String,
    private val notifier: PendingIntentFactory,
    private val data: Map<String, String>,
) : RequestListener<Bitmap> {
    /**
     * Returns false, so Glide does not treat the event as consumed and still delivers the bitmap
     * to its own target, which here is the preload target.
     */
    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        Log.e("GlideApp", "onResourceReady")
        GlobalScope.launch(Dispatchers.Main) {
            // Create a BigPictureStyle notification
            val builder = NotificationCompat.Builder(context, packageName)
                .setSmallIcon(R.drawable.push_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(resource)
                        .bigLargeIcon(null as Bitmap?)
                )
                .setLargeIcon(resource)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(PendingIntentFactory.getPendingIntent2(context, data))

            // Vibration pattern
            val defaultVibrationPattern = longArrayOf(0, 1000, 1000, 1000)

            // Build the notification
            val notification = builder.build().apply {
                // The vibrate array is a delay followed by alternating on and off times in
                // milliseconds: start at once, vibrate 1 s, pause 1 s, vibrate 1 s.
                vibrate = defaultVibrationPattern
            }

            // Show the notification
            val notificationManager = NotificationManagerCompat.from(context)
            // The current count becomes the id and is then incremented. For example, the first
            // post uses 0 and leaves the counter at 1, so the next post from the same factory does
            // not replace this one.
            notificationManager.notify(notifier.notificationCount++, notification)
        }
        return false
    }

    /**
     * Returns false so that Glide's normal failure handling also runs after the fallback is
     * posted.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        // On failure a text-only notification is posted, so the message is still shown.
        GlobalScope.launch(Dispatchers.Main) {
            val notification = NotificationCompat.Builder(context, packageName)
                .setSmallIcon(R.drawable.push_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(PendingIntentFactory.getPendingIntent2(context, data))
                .build().apply {
                    vibrate = longArrayOf(0, 1000, 1000, 1000)
                }
            NotificationManagerCompat.from(context).notify(notifier.notificationCount++, notification)
        }
        return false
    }
}
