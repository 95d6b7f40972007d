/*
 * NormalStyle is a ToastStyle whose view is, by default, a wrap-content horizontal LinearLayout
 * that centers one TextView, built from ToastLifecycle.application when the instance is created.
 * Location, duration, alpha, offsets and animation are copied once in init from ToastBox, and
 * background and text appearance come from Utils defaults, so later ToastBox changes do not reach
 * instances that already exist.
 */
package com.free.baselib.util.toast.style

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.free.baselib.R
import com.free.baselib.util.toast.Location
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastLifecycle
import com.free.baselib.util.toast.util.Utils

/**
 * 普通样式：默认使用一个居中显示文本的布局
 */
class NormalStyle : ToastStyle {


    /**
     * Built during construction, so ToastLifecycle.application must already be set before any
     * NormalStyle is created.
     */
    private var defaultView = getNormalLayout()
    private var customView: View? = null

    /**
     * Reads return customView when it is non-null, otherwise defaultView; assignments always
     * replace defaultView.
     */
    override var view: View
        get() = customView ?: defaultView
        set(view) {
            defaultView = view
        }

    override var location: Location
    override var duration: Long
    override var alpha: Float
    override var x: Int
    override var y: Int
    override var backDrawable: Int?
    override var textTheme: Int?
    override var anim: Int?

    init {
        location = ToastBox.getLocation()
        duration = ToastBox.getDuration()
        alpha = ToastBox.getAlpha()
        x = ToastBox.getX()
        y = ToastBox.getY()
        backDrawable = Utils.getDefaultBackDrawable()
        textTheme = Utils.getDefaultTextAppearance()
        anim = ToastBox.getAnim()
    }


    /**
     * 默认的布局
     */
    private fun getNormalLayout(): View {
        val linearLayout = LinearLayout(ToastLifecycle.application)
        linearLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linearLayout.elevation = Utils.getDp(1)
        linearLayout.gravity = Gravity.CENTER
        linearLayout.orientation = LinearLayout.HORIZONTAL

        val textView = TextView(ToastLifecycle.application)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 15dp left and right, 5dp top and bottom; toInt truncates any fractional pixel value.
        layoutParams.setMargins(
            Utils.getDp(15).toInt(), Utils.getDp(5).toInt(),
            Utils.getDp(15).toInt(), Utils.getDp(5).toInt()
        )
        // The fixed id lets the TextView be found inside the returned layout by R.id.normal_text.
        textView.id = R.id.normal_text
        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER
        textView.minHeight = (Utils.getDp(30)).toInt()
        linearLayout.addView(textView)
        return linearLayout
    }


}
