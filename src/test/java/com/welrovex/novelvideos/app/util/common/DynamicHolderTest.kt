/*
 * Checks that the login flag and access token written through DynamicHolder live in shared
 * preferences rather than in one holder instance. Setting instance to null makes getInstance build
 * a new holder, which must read back what the earlier one saved. A logout's null token and false
 * flag must then read back the same way.
 */
package com.welrovex.novelvideos.app.util.common

import android.app.Application
import android.content.SharedPreferences
import appcontext.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicHolderTest {

    @Test
    fun loginStateOutlivesTheHolderAndLogoutClearsIt() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        // Drops any holder left over from an earlier test.
        DynamicHolder.instance = null
        // As LoginFragment stores a login.
        DynamicHolder.getInstance().saveBoolean("hasLogin", true)
        DynamicHolder.getInstance().saveString("access_token", "token-1")

        // A new holder reads what the first one committed.
        DynamicHolder.instance = null
        assertTrue((DynamicHolder.getInstance().primary as SharedPreferences).getBoolean("hasLogin", false))
        assertEquals("token-1", DynamicHolder.getInstance().getString("access_token"))

        // As a logout stores it; a null token reads back as "".
        DynamicHolder.getInstance().saveString("access_token", null)
        DynamicHolder.getInstance().saveBoolean("hasLogin", false)
        assertEquals("", DynamicHolder.getInstance().getStringPref("access_token"))
        // The default passed here is true, so the assertion holds only if false was actually
        // stored.
        assertFalse(DynamicHolder.getInstance().getPrimary().getBoolean("hasLogin", true))
    }
}
