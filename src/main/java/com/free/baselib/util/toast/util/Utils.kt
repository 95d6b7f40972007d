package com.free.baselib.util.toast.util

import android.util.TypedValue
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastLifecycle

object Utils {

    /**
     * The given dp value in pixels.
     */
    fun getDp(value: Int): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), ToastLifecycle.application.resources.displayMetrics
    )

    /**
     * The background drawable given to ToastBox.init, or null for none.
     */
    fun getDefaultBackDrawable(): Int? = ToastBox.backDrawable

    /**
     * The text appearance style given to ToastBox.init, or null for none.
     */
    fun getDefaultTextAppearance(): Int? = ToastBox.textAppearance
}
