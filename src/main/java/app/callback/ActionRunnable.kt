/*
 * Runs one fixed action, chosen by an integer code, each time run() executes, casting the stored
 * target to the type that code expects. Most codes only forward to the target's own run(). The
 * others style a popup input field, refresh a toolbar menu, notify a camera listener, raise the
 * soft keyboard for a redeem dialog, record a banner height once, fit a list row's description
 * under its title, or open a redeem dialog from one of two fragments. Target and code are set at
 * construction, so the same object can be posted more than once and repeats the same action every
 * time.
 */
package app.callback

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.fragment.app.Fragment
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.util.b
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.BannerTrackState
import com.welrovex.novelvideos.app.view.dialog.RedeemDialog
import com.welrovex.novelvideos.app.view.img.CornerImageView
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.ui.fragment.my.My01Fragment
import com.welrovex.novelvideos.ui.fragment.my.MyFragment
import app.playsession.AndroidUtils
import app.wrapper.SwitchWrapper
import app.wrapper2.MultiTypeHolder
import kotlin.jvm.internal.Ref
import popup.ColorPalette
import java.util.ArrayList

/**
 * Runs one of many actions chosen by code. Target must match the type the chosen action casts to,
 * or run throws ClassCastException. Codes outside 0..28 fall through to the last case. Actions
 * that ran a library's internal step not on the class path run the target as a Runnable.
 */
class ActionRunnable(val target: Any, val action: Int) : java.lang.Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val popupView = target as InputConfirmPopupView
                // Both backgrounds are built from the field's measured width, so nothing is
                // applied while that width is still 0 (before layout).
                if (popupView.A.getMeasuredWidth() > 0) {
                    val bg1: BitmapDrawable = b.b(popupView.getContext(), popupView.A.getMeasuredWidth(), Color.parseColor("#888888"))
                    val bg2: BitmapDrawable = b.b(popupView.getContext(), popupView.A.getMeasuredWidth(), ColorPalette.primaryColor)
                    // focused state uses the primary color, all other states the grey one
                    val selector = StateListDrawable()
                    selector.addState(intArrayOf(android.R.attr.state_focused), bg2)
                    // An empty state set matches every state, and StateListDrawable uses the first
                    // entry that matches, so the focused entry must be added first or the grey
                    // background would always win.
                    selector.addState(IntArray(0), bg1)
                    popupView.A.setBackgroundDrawable(selector)
                }
            }
            1 -> (target as Toolbar).invalidateMenu()

            2 -> (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()

            3 -> (target as Runnable).run()
            4 -> (target as Runnable).run()
            5 -> (target as Runnable).run()
            6 -> (target as Runnable).run()
            7 -> (target as Runnable).run()
            8 -> (target as Runnable).run()
            9 -> (target as Runnable).run()
            10 -> (target as Runnable).run()
            11 -> (target as Runnable).run()
            12 -> (target as Runnable).run()
            13 -> (target as Runnable).run()
            14 -> (target as Runnable?)?.run()

            15 -> {
                val dialog = target as RedeemDialog
                // editText must be non-null or !! throws, and requireActivity throws
                // IllegalStateException if the dialog is not attached to an activity.
                val myEditText = dialog.editText!!
                val context: Context = dialog.requireActivity()
                // The field is made focusable before requestFocus, which returns false on a view
                // that cannot take focus.
                myEditText.setFocusable(true)
                myEditText.setFocusableInTouchMode(true)
                myEditText.requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Both keyboard calls come after requestFocus because they act on the field that
                // now holds focus.
                imm.showSoftInput(myEditText, InputMethodManager.SHOW_FORCED)
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
            16 -> {
                val ads = BannerTrackState.lazyInstance
                // The target is a Kotlin Ref.ObjectRef, the box used for a captured var, so
                // element is read when this runs, not when it was built; element must be non-null
                // here.
                val ip = target as Ref.ObjectRef<CornerImageView?>
                // -1 means no height has been stored yet, so only the first run stores one: for
                // example, -1 becomes the image's current height of 420, and later runs leave 420
                // in place.
                if (ads.value.bannerHeight == -1) {
                    ads.value.bannerHeight = ip.element!!.getHeight()
                    Log.e("bannerHeight70P", "" + ip.element!!.getHeight())
                }
            }
            17 -> {
                val holder = target as BaseViewHolder
                // A two-line title allows 3 description lines and a one-line title allows 4; any
                // other line count leaves the description's max lines as an earlier bind set them.
                if (holder.getView<LangTextView>(R.id.tv_title).getLineCount() == 2) {
                    holder.getView<LangTextView>(R.id.tv_desc).setMaxLines(3)
                } else if (holder.getView<LangTextView>(R.id.tv_title).getLineCount() == 1) {
                    holder.getView<LangTextView>(R.id.tv_desc).setMaxLines(4)
                }
            }
            18 -> {
                val adapter = target as My01Fragment
                // A new dialog is created on every run and stored on the fragment before show, and
                // its callback wraps the fragment with code 12.
                val dialog37 =  RedeemDialog()
                adapter.redeemDialog = dialog37
                dialog37.callback = MultiTypeHolder(adapter,12)
                dialog37.show(adapter.getParentFragmentManager(), "RedeemDialog")
            }

            19 -> {
                // Same steps as code 18, but for MyFragment, with a SwitchWrapper callback using
                // code 8.
                val adapter = target as MyFragment
                val dialog37 =  RedeemDialog()
                adapter.redeemDialog = dialog37
                dialog37.callback = SwitchWrapper(adapter,8)
                dialog37.show(adapter.getParentFragmentManager(), "RedeemDialog")
            }
            // Codes 20 through 28 behave like the else branch: they only forward to the target's
            // run().
            20 -> (target as Runnable).run()
            21 -> (target as Runnable).run()
            22 -> (target as Runnable).run()
            23 -> (target as Runnable).run()
            24 -> (target as Runnable).run()
            25 -> (target as Runnable).run()
            26 -> (target as Runnable).run()
            27 -> (target as Runnable).run()
            28 -> (target as Runnable).run()
            else -> (target as Runnable).run()
        }
    }
}
