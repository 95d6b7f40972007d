/*
 * Hides the soft keyboard of an activity's window. hideKeyboard is a second name for the same
 * call.
 */
package keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard of an activity's window. */
object KeyboardUtils {

    @JvmStatic
    fun hideSoftInput(activity: Activity?) {
        if (activity == null) return
        // With nothing focused, the decor view's window token is used instead, so the keyboard is
        // still hidden.
        val view: View = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) = hideSoftInput(activity)
}
