/*
 * About screen that shows the app version. Its privacy policy and service agreement labels open
 * the web fragment with that page's url and title.
 */
package com.welrovex.novelvideos.ui.fragment.my

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.databinding.FragmentAboutBinding
import com.welrovex.novelvideos.viewmodel.AboutViewModel
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import appcontext.AppContextHolder
import com.welrovex.novelvideos.app.util.ViewExt

/**
 * 功能描述 ：关于我们
 */
class AboutFragment : BaseFragment<AboutViewModel, FragmentAboutBinding>() {

    override fun onResumeVisible() {
        // Light status-bar icons on a transparent bar over black; the settings only take effect at
        // init.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            transparentStatusBar()
            statusBarColor(com.free.baselib.R.color.black)
            init()
        }
    }

    override fun onResume() {
        super.onResume()
        // This is set on every resume; the version resource is a format pattern whose placeholder
        // is filled with the app version.
        mBinding.tvVersionInfo.text = AppContextHolder.appContext.getString(R.string.fragment_about_version_info).format(com.welrovex.novelvideos.app.util.common.CommonUtils.getAppVersion(AppContextHolder.appContext))
    }

    override fun initViews() {
        mBinding.includeToolbar5.titleView.text = resources.getString(R.string.fragment_about_title)
        ViewExt.clickWithFilter(mBinding.tvPrivacy) { view ->
            view.findNavControllerByView().navigateAction(
                R.id.action_to_webFragment, Bundle().apply {
                    // Both links use the same navigation action and differ only in the url and
                    // title strings in the bundle.
                    putString("url", AppContextHolder.appContext.getString(R.string.URL_PRIVACY_POLICY))
                    putString("title", resources.getString(R.string.fragment_about_privacy))
                })
        }
        ViewExt.clickWithFilter(mBinding.tvServeAgreement) { view ->
            view.findNavControllerByView().navigateAction(
                R.id.action_to_webFragment, Bundle().apply {
                    putString("url", AppContextHolder.appContext.getString(R.string.URL_SERVE_AGREEMENT))
                    putString("title", resources.getString(R.string.fragment_about_service))
                })
        }
        // The 《 》 brackets are stripped from the labels only; the web page titles keep the
        // unstripped strings.
        mBinding.tvPrivacy.text = resources.getString(R.string.fragment_about_privacy)
            .replace("《", "")
            .replace("》", "")
        mBinding.tvServeAgreement.text = resources.getString(R.string.fragment_about_service)
            .replace("《", "")
            .replace("》", "")
    }
}
