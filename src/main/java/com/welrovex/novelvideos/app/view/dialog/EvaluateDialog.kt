/*
 * Shows a bottom sheet that asks the user to rate by tapping one of five items and acts on the
 * choice. When it is created, it logs a show event, records that it has been shown, and builds
 * five EvaluateBean entries in a horizontal list. It then plays a short intro on the main thread.
 * A tap stores the item's zero-based position in rating and enables submit. Submit either shows a
 * thank-you toast or starts the Play in-app review flow, and then dismisses the sheet.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.free.baselib.util.toast.ToastBox
import com.google.android.play.core.review.ReviewManagerFactory
import com.lxj.xpopup.core.BottomPopupView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.ui.adapter.EvaluateSelectAdapter
import appcontext.AppContextHolder
import com.welrovex.novelvideos.app.util.ViewExt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EvaluateDialog(private val mContext: Context) : BottomPopupView(mContext) {
    companion object {
        const val INITIAL_RATING = 0
    }

    /**
     * Holds the zero-based position of the tapped item, not a star count, so the top choice is 4.
     */
    var rating = INITIAL_RATING

    override fun getImplLayoutId(): Int = R.layout.layout_evaluate

    override fun onCreate() {
        EventTracker.trackEvent("a_RateAlert_Show", "2ohbqc")
        // This flag is written on every create, not only on the first one.
        DynamicHolder.getInstance().saveBoolean("has_show_evaluate_dialog", true)
        val imgTitle = findViewById<ImageView>(R.id.img_evalaute_title)
        imgTitle.setImageResource(R.mipmap.evaluate_title_jp)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(
            AppContextHolder.get(), LinearLayoutManager.HORIZONTAL, false
        )
        val list = ArrayList<EvaluateBean>()
        list.add(EvaluateBean(0))
        list.add(EvaluateBean(1))
        list.add(EvaluateBean(2))
        list.add(EvaluateBean(3))
        list.add(EvaluateBean(4))

        rating = INITIAL_RATING
        val adapter = EvaluateSelectAdapter(R.layout.evaluate_item, list)
        recyclerView.adapter = adapter
        val btSubmit = findViewById<TextView>(R.id.tv_submit)
        btSubmit.setBackgroundResource(R.drawable.evaluate_sure_grey_bg)
        // Submit starts disabled and is only enabled by an item tap, so the starting rating value
        // is never submitted.
        btSubmit.isEnabled = false
        recyclerView.isEnabled = false
        // Light up the stars one after another, then clear them and allow rating
        GlobalScope.launch(Dispatchers.Main) {
            btSubmit.isEnabled = false
            // The intro waits 1000 ms, lights items 0 to 4 at 133 ms steps, and clears them 133 ms
            // after the last one, about 1665 ms in all.
            delay(1000)
            list[0].selected = true
            btSubmit.isEnabled = false
            btSubmit.setBackgroundResource(R.drawable.evaluate_sure_grey_bg)
            adapter.notifyDataSetChanged()
            delay(133)
            list[1].selected = true
            adapter.notifyDataSetChanged()
            delay(133)
            list[2].selected = true
            adapter.notifyDataSetChanged()
            delay(133)
            list[3].selected = true
            adapter.notifyDataSetChanged()
            delay(133)
            list[4].selected = true
            adapter.notifyDataSetChanged()
            delay(133)
            list[0].selected = false
            list[1].selected = false
            list[2].selected = false
            list[3].selected = false
            list[4].selected = false
            adapter.notifyDataSetChanged()
            // Only the list is re-enabled here; submit stays grey and disabled until the user taps
            // an item.
            recyclerView.isEnabled = true
        }
        // Every item up to and including the tapped one is selected. For example, tapping position
        // 2 selects items 0, 1 and 2 and clears items 3 and 4.
        adapter.setOnItemClickListener { itemAdapter, _, position ->
            rating = position
            for (i in list.indices) {
                list[i].selected = i <= position
            }
            itemAdapter.notifyDataSetChanged()
            btSubmit.setBackgroundResource(R.drawable.bg_red_5)
            btSubmit.isEnabled = true
        }
        val tvCancel = findViewById<View>(R.id.tv_cancel)
        ViewExt.clickWithFilter(tvCancel) {
            EventTracker.trackEvent("a_RateAlert_Cancle", "sysb85")
            dismiss()
        }
        val btSure = findViewById<View>(R.id.tv_submit)
        ViewExt.clickWithFilter(btSure) {
            // Only the last position counts as a top rating. With five items that is position 4,
            // so position 3 still gets the toast.
            if (rating != (list.size - 1)) {
                EventTracker.trackEvent("a_RateAlert_Submit_Not5Star", "kbvljd")
                ToastBox.showToast(AppContextHolder.get().getString(R.string.thanks_for_your_review))
            } else {
                EventTracker.trackEvent("a_RateAlert_Submit_5Star", "2reupz")
                // The review request completes asynchronously. The flow launches only if the
                // request succeeded and the context is an Activity; otherwise nothing is shown.
                val manager = ReviewManagerFactory.create(context)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val activity = context as? Activity
                        if (activity != null) {
                            manager.launchReviewFlow(activity, task.result)
                        }
                    }
                }
            }
            // Dismissal does not wait for the review request; the listener keeps its own
            // references to manager and context.
            dismiss()
        }
    }

    fun setBundle(bundle: Bundle) {
    }
}
