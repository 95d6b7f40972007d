/*
 * Runs App's process-wide start rules in Robolectric: a configuration change derives
 * NetworkConfig.language again, and a stale saved token is replaced on launch. AppTestEnv.start
 * runs once before the class, and closeApp runs after every test.
 */
package com.welrovex.novelvideos.app

import android.content.res.Configuration
import com.free.baselib.util.ActivityPageManager
import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.call
import com.welrovex.novelvideos.AppTestEnv.waitUntil
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.manager.UserInfoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** Process-wide start rules of App: the request language and the session token. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppTestEnv.start()
        }
    }

    @After
    fun close() {
        AppTestEnv.closeApp()
    }

    @Test
    fun aLocaleChangeReReadsTheLanguage() {
        val app = RuntimeEnvironment.getApplication() as App
        // The JVM default locale is shared with later tests, so finally restores it even when an
        // assertion fails.
        val before = Locale.getDefault()
        // no activity open: App only re-reads the language (with activities it ends the process)
        ActivityPageManager.getInstance().destory()
        try {
            Locale.setDefault(Locale.US)
            // Each call gets a copy of the current configuration with only its locale changed;
            // Locale.US yields the language code "en".
            app.onConfigurationChanged(Configuration(app.resources.configuration).apply { setLocale(Locale.US) })
            assertEquals("en", NetworkConfig.language)

            // The second change must move the value to "ja", so the language is read on every
            // change, not only on the first.
            Locale.setDefault(Locale.JAPAN)
            app.onConfigurationChanged(Configuration(app.resources.configuration).apply { setLocale(Locale.JAPAN) })
            assertEquals("ja", NetworkConfig.language)
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun aTokenAnswered1221IsReplacedByANewSession() {
        AppTestEnv.freshProcess()
        UserInfoManager.saveToken("tk-stale")

        AppTestEnv.launchApp()

        // Passes only when the token is non-empty, is no longer "tk-stale", and getUserInfo
        // answers code "0" with it.
        waitUntil("a new token from User/init after 1221") {
            val token = UserInfoManager.token
            !token.isNullOrEmpty() && token != "tk-stale" && call { getUserInfo() }.code == "0"
        }
    }
}
