package observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welrovex.novelvideos.app.view.dialog.PopupHelper

/**
 * Shows (kind 0, value = the loading message) or dismisses (kind 1) the shared loading popup for
 * a fragment's loadingChange events.
 */
class FragmentObserver(private val fragment: Fragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (kind == 0) {
            PopupHelper.showLoading(fragment.requireContext(), value as String?).show()
        } else {
            PopupHelper.loadingView?.dismiss()
        }
    }
}
