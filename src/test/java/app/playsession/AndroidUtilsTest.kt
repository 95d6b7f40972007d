/*
 * Robolectric test of AndroidUtils.requestNotificationPermission when POST_NOTIFICATIONS has
 * already been granted.
 */
package app.playsession

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import callback.ActionRunnable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidUtilsTest {

    @Test
    fun grantedPermissionIsNotAskedAgain() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, because an AppCompatActivity cannot be created without an
        // AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val activity = controller.setup().get()
        shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // A request code of -1 shows that nothing was assigned, as the check below reads it.
        AndroidUtils.requestCode = -1
        val callback = ActionRunnable(14)

        AndroidUtils.requestNotificationPermission(activity, AndroidUtils.notificationPermissions, callback)

        // Nothing is asked, so MainActivity gets no result to match and the callback ran at once.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(-1, AndroidUtils.requestCode)
        // The callback is still kept as the pending one even though no request was made.
        assertSame(callback, AndroidUtils.permissionCallback)
    }
}
