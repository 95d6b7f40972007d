/*
 * Default toast settings live in the object, and each showToast builds a Box from them. The Box
 * fills a fresh NormalStyle, overriding only the values that were set, styles its view and shows a
 * Toast with that view. ToastLifecycle.application must be set before any toast is shown, because
 * the string lookup and Toast.makeText read it, and reading an unset lateinit throws.
 */
package com.free.baselib.util.toast

import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat
import com.free.baselib.R
import com.free.baselib.util.toast.style.NormalStyle

/**
 * Shows short messages as toasts. init sets the defaults; setParams returns a box whose settings
 * apply to the toasts it shows (a zero duration, alpha or padding keeps the default).
 */
object ToastBox {

    private var x = 0
    private var y = 100
    private var duration = 2000L
    private var alpha = 1f
    private var textPadding = 0
    private var textStyle = ToastTextStyle.Black
    private var location = Location.BOTTOM
    private var anim: Int? = null
    internal var backDrawable: Int? = null
    internal var textAppearance: Int? = null

    fun init(
        x: Int, y: Int, duration: Int, textStyle: ToastTextStyle, location: Location, textPadding: Int,
        backgroundDimAmount: Float, anim: Int, backDrawable: Int, textAppearance: Int
    ) {
        this.x = x
        this.y = y
        this.duration = duration.toLong()
        this.textStyle = textStyle
        this.location = location
        this.textPadding = textPadding
        this.alpha = backgroundDimAmount
        // A zero resource id means none and becomes null, so the later null checks skip it.
        this.anim = anim.takeIf { it != 0 }
        this.backDrawable = backDrawable.takeIf { it != 0 }
        this.textAppearance = textAppearance.takeIf { it != 0 }
    }

    /**
     * The textStyle and location defaults are read at each call, so a box follows the most recent
     * init.
     */
    fun setParams(
        x: Int, y: Int, duration: Long = 0L, alpha: Float = 0f, textPadding: Int = 0,
        textStyle: ToastTextStyle = this.textStyle, location: Location = this.location
    ) = Box(x, y, duration, alpha, textPadding, textStyle, location)

    /**
     * A duration of 0 and an alpha of 0 leave the style's own duration and alpha in place.
     */
    fun showToast(text: String) = setParams(x, y).showToast(text)

    fun showToast(@StringRes resId: Int) = setParams(x, y).showToast(resId)

    fun getLocation(): Location = location

    fun getDuration(): Long = duration

    fun getAlpha(): Float = alpha

    fun getX(): Int = x

    fun getY(): Int = y

    fun getAnim(): Int? = anim

    class Box internal constructor(
        private val x: Int, private val y: Int, private val duration: Long, private val alpha: Float,
        private val textPadding: Int, private val textStyle: ToastTextStyle, private val location: Location
    ) {

        fun showToast(@StringRes resId: Int) = showToast(ToastLifecycle.application.getString(resId))

        fun showToast(text: String) {
            val style = NormalStyle()
            style.x = x
            style.y = y
            if (duration > 0) style.duration = duration
            if (alpha > 0) style.alpha = alpha
            style.location = location
            val view = style.view
            view.alpha = style.alpha
            // A background from the style wins. Without one, the Black style gets the black
            // colour, and any other style keeps the layout's own background.
            val back = style.backDrawable
            if (back != null) {
                view.setBackgroundResource(back)
            } else if (textStyle == ToastTextStyle.Black) {
                view.setBackgroundResource(R.color.black)
            }
            val textView = view.findViewById<TextView>(R.id.normal_text)
            style.textTheme?.let { TextViewCompat.setTextAppearance(textView, it) }
            // Zero falls back to the default from init: with setParams padding 0 and init padding
            // 12, the text gets 12 pixels of padding on all four sides.
            val padding = textPadding.takeIf { it != 0 } ?: ToastBox.textPadding
            textView.setPadding(padding, padding, padding, padding)
            textView.text = text
            // Toast offers only two lengths: a style duration of 3000 gives LENGTH_LONG, while
            // 2000 or less gives LENGTH_SHORT.
            val toast = Toast.makeText(
                ToastLifecycle.application, text,
                if (style.duration > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            )
            toast.view = view
            // x and y are offsets from the chosen gravity, which is either the centre or the
            // bottom centre.
            if (style.location == Location.CENTER) {
                toast.setGravity(Gravity.CENTER, style.x, style.y)
            } else {
                toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, style.x, style.y)
            }
            toast.show()
        }
    }
}
