/*
 * Shows the hiring screen: it sets the toolbar title and background colour, and wires a click on
 * the hire text. The click copies a fixed string to the clipboard, replaces the label with a tip
 * string and toasts that same tip. Each time the screen becomes visible, the status bar is styled
 * again.
 */
package com.welrovex.novelvideos.ui.fragment.my

import android.content.ClipboardManager
import android.content.Context
import appcontext.AppContextHolder
import com.free.baselib.util.toast.ToastBox
import com.gyf.immersionbar.ImmersionBar
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.databinding.FragmentHireBinding
import com.welrovex.novelvideos.viewmodel.HireViewModel
import com.welrovex.novelvideos.app.util.ViewExt

class HireFragment : BaseFragment<HireViewModel, FragmentHireBinding>() {

    override fun initViews() {
        mBinding.includeToolbar5.titleView.text = resources.getString(R.string.my_hire_title)
        mBinding.includeToolbar5.root.setBackgroundColor(
            AppContextHolder.getApp().resources.getColor(R.color._171819)
        )
        ViewExt.clickWithFilter(mBinding.hireText) {
            // Any exception thrown here is swallowed. A throw before the label update leaves the
            // label unchanged and shows no toast.
            try {
                // The cast is to a nullable type, so a detached fragment (null activity) yields a
                // null clipboard and the copy is skipped rather than crashing.
                val clipboard =
                    activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                clipboard?.text = "jobs@studio.example"
                mBinding.hireText.text =
                    AppContextHolder.getApp().resources.getString(R.string.my_hire_btn_tip1)
                ToastBox.showToast(
                    AppContextHolder.getApp().resources.getString(R.string.my_hire_btn_tip1)
                )
            } catch (e: Exception) {
            }
        }
    }

    override fun onResumeVisible() {
        // Re-applied on every visible resume: light status-bar icons on a transparent,
        // black-coloured bar.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarColor(com.free.baselib.R.color.black)
        immersionBar.init()
    }
}
