/*
 * Tests the push-message service under Robolectric by feeding it one message that carries a
 * notification payload and deep-link data, then checking three effects. The user is reported to
 * the test server as having received the message, exactly one notification with the message's
 * title is posted, and tapping it opens MainActivity. Once the gender page is skipped, the app
 * navigates to the player with the video and episode from the data and reports the open. The test
 * server starts once per class, and each test gets a fresh user and closes the app afterwards.
 */
package com.welrovex.novelvideos.ui.service

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.nav
import com.welrovex.novelvideos.AppTestEnv.waitUntil
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.ui.activity.MainActivity
import com.welrovex.novelvideos.ui.fragment.MainFragment01
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message: the notification it shows, and where tapping it leads. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppTestEnv.start()
        }
    }

    @Before
    fun user() {
        // The notification permission is granted on the shadow application before every test, so
        // the check on posted notifications does not depend on a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppTestEnv.newUser()
    }

    /** A message as FCM delivers it: a notification payload plus data. */
    private fun message(title: String, body: String, data: Map<String, String>) = RemoteMessage(Bundle().apply {
        // A "gcm.n.e" value of "1" marks the bundle as a notification message, so
        // getNotification() is non-null and reads the gcm.n.title and gcm.n.body keys. The other
        // keys come back through getData().
        putString("gcm.n.e", "1")
        putString("gcm.n.title", title)
        putString("gcm.n.body", body)
        data.forEach { (k, v) -> putString(k, v) }
    })

    @After
    fun close() {
        AppTestEnv.closeApp()
    }

    @Test
    fun aPushShowsANotificationThatOpensItsDrama() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            message("New episode", "Contract Bride episode 2 is out",
                mapOf("deeplink" to "play", "vid" to "v1002", "id" to "2", "event_id" to "e7", "event_name" to "new_ep"))
        )
        // the app reports the message as received (Notification/event)
        val user = AppTestEnv.serverUser().userId!!
        // The event is reported asynchronously, so the test polls the server until at least one
        // event exists for this user.
        waitUntil("received_notification reported") { AppTestEnv.server.events(user).isNotEmpty() }
        // single() also fails if a second event was reported, so the message must be counted
        // exactly once.
        val report = AppTestEnv.server.events(user).single()
        assertEquals(listOf("received_notification", "e7", "new_ep"), listOf(report["event_type"], report["event_id"], report["event_name"]))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications
        // One message must post exactly one notification.
        assertEquals(1, shown.size)
        assertEquals("New episode", shadowOf(shown[0]).contentTitle.toString())

        // tapping it: the notification's intent opens MainActivity at mainfragment, which plays the drama
        val tap = shadowOf(shown[0].contentIntent).savedIntents.last()
        // The PendingIntent shadow keeps the intents it wraps, and its last saved intent is what a
        // tap would send.
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // The app is launched with the tapped intent itself, so the deep-link extras reach
        // MainActivity as they would on a device.
        val activity = AppTestEnv.launchMain(tap)
        // a first open keeps the link until the gender page is left
        val main = AppTestEnv.waitForFragment<MainFragment01>(activity)
        AppTestEnv.skipGenderPage(main)
        // This wait allows up to 15000 ms for the navigation to reach the player.
        waitUntil("player opened from the notification", 15000) {
            nav(activity).currentDestination?.id == R.id.playerFragment
        }
        val args = nav(activity).currentBackStackEntry!!.arguments!!
        // The data's "vid" passes through unchanged, and its "id" value "2" becomes the dramaNum
        // argument as a string.
        assertEquals("v1002", args.getString("vid"))
        assertEquals("2", args.getString("dramaNum"))
        // and the tap is reported as opened
        waitUntil("open_notification reported") {
            // any() is used because the earlier received_notification event is still in the list;
            // the open must carry the same event_id, e7.
            AppTestEnv.server.events(user).any { it["event_type"] == "open_notification" && it["event_id"] == "e7" }
        }
    }
}
