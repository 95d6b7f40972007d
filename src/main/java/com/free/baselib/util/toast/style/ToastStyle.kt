package com.free.baselib.util.toast.style

import android.view.View
import com.free.baselib.util.toast.Location

/**
 * The view and display settings of a toast.
 */
interface ToastStyle {
    var view: View
    var location: Location
    var duration: Long
    var alpha: Float
    var x: Int
    var y: Int
    var backDrawable: Int?
    var textTheme: Int?
    var anim: Int?
}
