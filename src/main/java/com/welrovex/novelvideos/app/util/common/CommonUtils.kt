package com.welrovex.novelvideos.app.util.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

/** Small app-wide helpers: regex removal, version info, links and permission lists. */
object CommonUtils {

    /** [text] with every match of [regex] removed; null gives "". */
    @JvmStatic
    fun removePattern(text: String?, regex: String): String = (text ?: "").replace(Regex(regex), "")

    @JvmStatic
    fun stripPattern(text: String?, regex: String): String = removePattern(text, regex)

    @JvmStatic
    fun replaceRegex(text: String?, regex: String): String = removePattern(text, regex)

    @JvmStatic
    fun removeMatches(text: String?, regex: String): String = removePattern(text, regex)

    /** The installed versionName. */
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    fun getAppVersion(context: Context): String = getVersionName(context)

    /** The installed version code, as text. */
    @JvmStatic
    fun getVersionCode(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        val code = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
        return code.toString()
    }

    /**
     * Compares dotted version names part by part as numbers (a missing part counts as 0):
     * 1 when [v1] is newer, -1 when older, 0 when equal. A non-numeric part throws.
     */
    @JvmStatic
    fun compareVersion(v1: String?, v2: String?): Int {
        val a = (v1 ?: "").split(".")
        val b = (v2 ?: "").split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrNull(i)?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
            val y = b.getOrNull(i)?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
            if (x != y) return if (x > y) 1 else -1
        }
        return 0
    }

    /** Opens [url] in the browser, as a new task so an application context will do. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The login permissions asked for, as a list. */
    @JvmStatic
    fun asList(vararg permissions: String): List<String> = permissions.toList()

    @JvmStatic
    fun permissions(vararg permissions: String): List<String> = asList(*permissions)

    @JvmStatic
    fun readPermissions(vararg permissions: String): List<String> = asList(*permissions)

    @JvmStatic
    fun getPermissions(vararg permissions: String): List<String> = asList(*permissions)
}
