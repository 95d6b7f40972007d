/*
 * Runnable that, when run, opens a loading dialog for a fragment, with the tag choosing both how
 * the fragment is cast and which context and message are passed.
 */
package com.welrovex.novelvideos.ui.fragment.home

import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import appcontext.AppContextHolder

class FragmentRunnable(
    private val fragment: BaseFragment<*,*>,
    private val tag: Int,
) :
    Runnable {
    override fun run() {
        // Tags 0 and 1 need a GiftFragment and pass its hostActivity with no message. Any other
        // tag, such as 2 from VerifyEmailFragment, needs a VerifyEmailFragment. A mismatched pair
        // throws ClassCastException.
        when (tag) {
            0 -> {
                LoadingDialogHelper.showLoading((fragment as GiftFragment).hostActivity, "")?.o()
            }

            1 -> {
                LoadingDialogHelper.showLoading((fragment as GiftFragment).hostActivity, "")?.o()
            }

            else -> {
                // requireContext throws if the fragment has been detached by the time this runs.
                LoadingDialogHelper.showLoading(
                    (fragment as VerifyEmailFragment).requireContext(),
                    AppContextHolder.appContext().getString(R.string.fragment_bg_please_wait))?.o()
            }
        }
    }
}
