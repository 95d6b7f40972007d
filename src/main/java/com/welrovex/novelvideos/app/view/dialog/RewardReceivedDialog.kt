/*
 * Shows a non-cancelable reward notice that only its close button dismisses, notifying
 * closeListener first. The "switch" argument decides whether a banner appears. Tapping the banner
 * logs an event and opens a fresh KCoinDialog with the sku id and origin passed along. Each resume
 * sizes the window to its content and logs a show event.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.base.BaseDialogFragment
import com.welrovex.novelvideos.app.util.ViewExt

class RewardReceivedDialog : BaseDialogFragment() {

    var closeListener: CloseListener? = null

    /**
     * Returns early when the fragment is detached, so the listener fires only for a dismiss that
     * actually goes through, and always before super.dismiss.
     */
    override fun dismiss() {
        if (!isAdded || fragmentManager == null) {
            return
        }
        closeListener?.let {
            it.onClose()
        }
        super.dismiss()
    }

        private var switchValue : Int?= null
        private var skuId : String?=null
        private var bannerView : LinearLayout?= null

        override fun onCreate(savedInstanceState: Bundle?) {
            setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
            super.onCreate(savedInstanceState)
        }

        override fun onCreateView(
                inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View? {

            val root = LayoutInflater.from(context).inflate(R.layout.dialog_reward_receive, container, false)
            // With cancel disabled, back presses and outside taps do nothing, so tv_close is the
            // only exit.
            isCancelable = false


            val closeView = root.findViewById<View>(R.id.tv_close)
            ViewExt.clickWithFilter(closeView) {
                dismiss()
            }

            bannerView = root.findViewById(R.id.ll_banner)
            val bundle = arguments
            // Only the value 1 shows the banner; a missing key gives 0 and null arguments give
            // null, and both fall into the else branch and hide it.
            switchValue = arguments?.getInt("switch")
            skuId = bundle?.getString("skuId")

            when(switchValue){
                1->{

                    bannerView?.visibility = View.VISIBLE
                    bannerView?.let { banner ->
                        ViewExt.clickWithFilter(banner) {
                            // Click-time check, because the filtered click can arrive after the
                            // fragment has been removed, when parentFragmentManager would throw.
                            if (!isAdded) {
                                return@clickWithFilter
                            }
                            EventTracker.trackEvent("a_CoinAlert_Banner_Click", "fvy14n")
                            val bundle = Bundle()
                            // The sku id read under "skuId" is forwarded under the key "skuid",
                            // and "from" becomes an empty string when absent.
                            bundle.putString("skuid",skuId)
                            bundle.putString("from",arguments?.getString("from")?:"")
                            // Each banner tap replaces the shared KCoinDialog.instance with a new
                            // dialog before showing it.
                            KCoinDialog.instance = KCoinDialog()
                            KCoinDialog.instance!!.arguments = bundle
                            KCoinDialog.instance!!.show(parentFragmentManager, "KCoinDialog")
                        }
                    }
                }
                else->{
                    bannerView?.visibility = View.GONE
                }
            }
            return root
        }

    override fun onResume() {
        super.onResume()
        val d = dialog
        d?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Runs on every resume, so returning from a child dialog logs another show.
        EventTracker.trackEvent("a_CoinAlert_Show", "eoobm9")
    }

    companion object {
        var instance : RewardReceivedDialog? = null
    }
}
