/*
 * Reads view sizes once, during the pre-draw pass, for one of two cases chosen by tabIndex: it
 * either stores the main pager's size in NetworkConfig or shows the VIP tip when enough screen
 * height remains beside the subscription layout.
 */
package com.welrovex.novelvideos.ui.fragment

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import appcontext.AppContextHolder
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.ViewExt

/**
 * LayoutPreDrawListener: ViewTreeObserver.OnPreDrawListener实现
 *
 * 在预绘制阶段读取视图尺寸，读取后立即移除自身。
 *
 * @param fragment MainFragment01实例
 * @param tabIndex 决定监听器的行为：
 *               0 - 记录主ViewPager的宽度以及高度（加上58的偏移）
 *               其他 - 屏幕剩余高度足够时显示订阅提示
 */
class LayoutPreDrawListener(private val fragment: MainFragment01, private val tabIndex: Int) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val fragment = this.fragment
        when (tabIndex) {
            0 -> {
                // Removing the listener first means this runs on one pre-draw only.
                binding.mainViewPager.viewTreeObserver.removeOnPreDrawListener(this)
                NetworkConfig.mainPagerWidth = binding.mainViewPager.width
                // The stored height adds 58dp, converted to pixels for the current density.
                NetworkConfig.mainPagerHeight = binding.mainViewPager.height + ViewExt.dp2px(AppContextHolder.getContext(), 58.0)
                binding.bottomNavigationBar.width
            }

            else -> {
                binding.subscribeBinding.rootLayout.viewTreeObserver.removeOnPreDrawListener(this)
                // Stays -1 if no WindowManager is returned, which leaves almost no free height for
                // the check below.
                var defaultDisplayHeight = -1
                (AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.let { windowManager ->
                    val point = Point()
                    windowManager.defaultDisplay.getRealSize(point)
                    defaultDisplayHeight = point.y
                }
                // Example: a 2400px screen, a 600px SKU area and a 1000px root leave 800px, so the
                // tip shows when minFreeHeight is at most 400.
                if (defaultDisplayHeight - binding.subscribeBinding.cltSku.height - binding.subscribeBinding.rootLayout.height >= NetworkConfig.minFreeHeight * 2) {
                    binding.subscribeBinding.tipVip.visibility = View.VISIBLE
                }
            }
        }
        // Returning true lets the current frame draw.
        return true
    }

    private val binding get() = fragment.mBinding
}
