package com.welrovex.novelvideos

import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its users start it, under Robolectric (the README's start command; not part of
 * the test run): the stand-in server, the SDK providers, the launcher TempActivity and the
 * MainActivity it opens, then the main looper runs for `-Dseconds` (default 8). A link given as
 * `-Dlink=videoapp://deeplink/...` opens MainActivity as the link would; `-Dextras=key=value,...`
 * go into the launcher's intent. It prints the texts shown and writes `target/start.png`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppTestEnv.start()
        val link = System.getProperty("link")
        val extras = System.getProperty("extras").orEmpty().split(',').filter { '=' in it }
        if (link.isNullOrEmpty()) AppTestEnv.launchApp { extras.forEach { putExtra(it.substringBefore('='), it.substringAfter('=')) } }
        else AppTestEnv.launchMain(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        AppTestEnv.settle(1000L * (System.getProperty("seconds") ?: "8").toLong())
        AppTestEnv.windows().forEach { println(AppTestEnv.shownTexts(it, onScreen = true).joinToString("\n")) }
        println("PNG: " + AppTestEnv.snapshot(File("target/start.png")).absolutePath)
    }
}
