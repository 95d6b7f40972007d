/*
 * Checks that setParams replaces the location given at init and that showToast puts the text into
 * ToastBox's custom view.
 */
package com.free.baselib

import android.view.Gravity
import android.widget.TextView
import com.free.baselib.base.BaseApp
import com.free.baselib.util.toast.Location
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastTextStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ToastBoxTest {

    @Test
    fun paramsPlaceTheToastAndShowTheText() {
        ToastBox.init(
            0, 100, 700, ToastTextStyle.Black, Location.BOTTOM, textPadding = 0, backgroundDimAmount = 1.0f,
            R.style.ToastAnim_ALPHA, 0, R.style.NormalStyle_textAppreance_white
        )
        // CENTER here overrides the BOTTOM given to init, and the gravity and yOffset of the shown
        // toast confirm it.
        ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black, location = Location.CENTER).showToast("Paid")

        val toast = ShadowToast.getLatestToast()
        assertEquals(Gravity.CENTER, toast.gravity)
        assertEquals(100, toast.yOffset)
        // The text is read from the custom layout's normal_text view, because the toast has no
        // plain message.
        assertEquals("Paid", toast.view!!.findViewById<TextView>(R.id.normal_text).text.toString())
    }
}
