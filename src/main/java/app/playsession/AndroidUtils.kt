/*
 * Collects UI helpers: finding an IPv6 address, opening the app's notification settings, checking
 * screen orientation, requesting notification permission and styling a tag label. The permission
 * flow keeps state in two object-level fields. requestNotificationPermission stores the callback
 * in permissionCallback and runs it at once when every permission is already granted. Otherwise it
 * sets requestCode and launches the system dialog, and the callback stays stored. The other
 * helpers share no state and read the application context through AppContextHolder.
 */
package app.playsession

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import appcontext.AppContextHolder

import callback.ActionRunnable

import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.BannerTrackState
import com.welrovex.novelvideos.app.util.DspDataState
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.textview.LShapeTextView
import com.welrovex.novelvideos.data.response.TheaterTagBean

import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.HashMap

import com.hjq.shape.builder.ShapeDrawableBuilder

object AndroidUtils {
    /**
     * Passed to ActivityCompat.requestPermissions and copied into requestCode, so a permission
     * result can be matched to this request.
     */
    private const val NOTIFICATION_POST_CODE = 10011

    @JvmField
    val notificationPermissions =
        arrayOf("android.permission.POST_NOTIFICATIONS")
    /**
     * Overwritten on every requestNotificationPermission call, even when a dialog is then shown.
     */
    var permissionCallback: ActionRunnable? = null

    /**
     * 获取IPV6
     */
    fun getIpv6Address(): String? {
            // Walks the interfaces and their addresses in enumeration order and returns the host
            // address of the first IPv6 address that is not loopback, or null when none exists.
            val enumeration = NetworkInterface.getNetworkInterfaces()
            while (enumeration.hasMoreElements()) {
                val niff = enumeration.nextElement() as NetworkInterface
                val addresses = niff.inetAddresses
                while (addresses.hasMoreElements()) {
                    val ip = addresses.nextElement() as InetAddress
                    if (ip is Inet6Address) {
                        if (!ip.isLoopbackAddress() && !ip.isLoopbackAddress()) {
                            return ip.getHostAddress()
                        }
                    }
                }
            }
            return null
        }

    val appSettings: BannerTrackState
        get() = BannerTrackState.lazyInstance.value

    fun getPreferenceHolder(): DspDataState
        = DspDataState.lazyInstance.value

    /**
     * 打开应用的通知设置页，失败时改为打开应用详情页
     *
     * @param fragment 用于启动设置页的页面
     */
    fun openNotificationSettings(fragment: Fragment?) {
        try {
            val intent = Intent()
            // From API 26 the settings screen reads the package from the standard extra; older
            // versions get the package name and uid under the "app_package" and "app_uid" keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra(
                    "android.provider.extra.APP_PACKAGE",
                    AppContextHolder.appContext().packageName
                )
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", AppContextHolder.appContext().packageName)
                intent.putExtra("app_uid", AppContextHolder.appContext().applicationInfo.uid)
            }
            // When the fragment is null or not attached, nothing is started and no fallback runs.
            if (fragment != null && fragment.isAdded()) {
                fragment.startActivity(intent)
            }
        } catch (ex: Exception) {
            // Reached when building or starting the first intent throws, for example when no
            // activity handles it. The app details page is started only if some activity resolves
            // it.
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", "com.welrovex.novelvideos", null)
            if (intent.resolveActivity(AppContextHolder.appContext().packageManager) != null && fragment != null && fragment.isAdded()) {
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * A null context gives false. Undefined or any other orientation value gives true, so only
     * landscape returns false.
     */
    fun isPortrait(context: Context?): Boolean {
        if (null == context) {
            return false
        }
        val mOri = context.resources.configuration.orientation
        if (mOri == Configuration.ORIENTATION_PORTRAIT) {
            return true
        } else if (mOri == Configuration.ORIENTATION_LANDSCAPE) {
            return false
        }
        return true
    }

    /**
     * Stays -1 until a dialog is launched, then holds NOTIFICATION_POST_CODE; nothing here resets
     * it.
     */
    var requestCode = -1

    /**
     * 发起申请权限
     *
     * @param activity 启用上下文和权限弹窗回调
     */
    fun requestNotificationPermission(
        activity: AppCompatActivity, permissions: Array<String>,
        actionRunnable: ActionRunnable
    ) {
        permissionCallback = actionRunnable
        // 未授权的权限列表
        val subscribe: MutableList<String> = ArrayList<String>()
        // Only permissions not yet granted are requested.
        for (i in permissions.indices) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    permissions[i]
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                subscribe.add(permissions[i])
            }
        }
        // 存在未授权的权限时发起申请，否则直接回调
        if (subscribe.size > 0) {
            requestCode = NOTIFICATION_POST_CODE
            // Logged each time the system dialog is about to be shown.
            EventTracker.trackEvent("a_SysNoti_Show", "ohn8qs", HashMap(), null)
            ActivityCompat.requestPermissions(
                activity,
                subscribe.toTypedArray(),
                NOTIFICATION_POST_CODE
            )
        } else {
            permissionCallback!!.execute()
        }
    }

    /**
     * 绑定短剧标签颜色和内容以及参数边距设置
     */
    fun bindTheaterTag(stvLabel: LShapeTextView, list: List<TheaterTagBean?>?) {
        // Only the first tag is used; a null or empty list hides the label.
        if (null != list && !list.isEmpty()) {
            stvLabel.visibility = View.VISIBLE
            if ((list[0]?.iden == "TAG_VIDEO_UPDATED")) {
                stvLabel.text = AppContextHolder.context().getResources().getString(R.string.fragment_upgrade_txt)
            } else if ((list[0]?.iden == "TAG_VIDEO_NEW")) {
                stvLabel.text = AppContextHolder.context().getResources().getString(R.string.new_arrival)
            } else {
                // "//n" is replaced before "/n", so "//n" becomes a single newline instead of a
                // leftover "/" plus a newline.
                stvLabel.text = list[0]?.name?.replace("\\n","\n")?.replace("//n","\n")?.replace("/n","\n")
            }
            // The gradient is applied only when both colors are non-empty. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            if (!list[0]?.color1.isNullOrEmpty() && !list[0]?.color2.isNullOrEmpty()) {
                val builder: ShapeDrawableBuilder? = stvLabel.shapeDrawableBuilder
                builder?.let {
                    builder?.setGradientColors(
                        intArrayOf(Color.parseColor(list[0]?.color1), Color.parseColor(list[0]?.color2)))
                    builder?.intoBackground()
                }
            }
            // Max lines are the newline count plus one, and the corner radius is dp_10 times
            // min(lines, 2). For example, "New\nHot" gives 2 lines and a radius of 2 × dp_10;
            // three lines still give 2 × dp_10.
            if (list[0] != null && list[0]?.name != null) {
                val count: String = stvLabel.text.toString()
                var linesCount = 0
                for (i in count.indices) {
                    if (count[i] == '\n') {
                        ++linesCount
                    }
                }
                val cou = ++linesCount
                stvLabel.maxLines = cou
                stvLabel.isSingleLine = false //必须设置成多行
                stvLabel.ellipsize = TextUtils.TruncateAt.END
                val maxRow =
                    if (cou > 2) 2 else cou // 最多按2行计算
                stvLabel.shapeDrawableBuilder.radius =
                    AppContextHolder.context().getResources().getDimension(R.dimen.dp_10) * maxRow
            }
        } else {
            stvLabel.visibility = View.GONE
        }
    }
}
