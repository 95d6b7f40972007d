/*
 * Forwards countdown events to a DeeplinkDialog: each tick refreshes the title and subtitle with
 * the subscription price on the UI thread, skipped once the dialog is no longer added, and the
 * finish event switches the views through initViewOnFinish in a main-thread coroutine. The views
 * arrive in Ref holders, and each call passes the holders on, so the dialog reads whatever view
 * they hold at that moment.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.view.View
import android.widget.TextView
import com.welrovex.novelvideos.app.util.common.CountDownObserver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeeplinkCountdownCallback constructor(
    private val dialog: DeeplinkDialog,
    private val titleRef: Ref.ObjectRef<TextView>,
    private val subtitleRef: Ref.ObjectRef<TextView>,
    private val buttonRef: Ref.ObjectRef<View>,
    private val timeRef: Ref.ObjectRef<TextView>,
    private val hintRef: Ref.ObjectRef<TextView>,
    private val linkRef: Ref.ObjectRef<View>,
    private val priceRef: Ref.ObjectRef<TextView>,
    private val tipRef: Ref.ObjectRef<TextView>
) : CountDownObserver {
    override fun onTick(time: Long) {
        if (dialog.isAdded()) {
            dialog.requireActivity().runOnUiThread {
                dialog.loadSubscriptionPrice(
                    titleRef,
                    subtitleRef
                )
            }
        }
    }

    override fun onFinish() {
        GlobalScope.launch(Dispatchers.Main) {
            dialog.initViewOnFinish(
                titleRef,
                buttonRef,
                timeRef,
                hintRef,
                linkRef,
                priceRef,
                tipRef
            )
        }
    }
}
