/*
 * Shows a web page in AgentWeb, taking the url and title from the fragment arguments, and passes
 * the fragment's pause, resume and destroy on to the web view's lifecycle. With an empty url,
 * initViews returns early. agentWeb then stays null, the toolbar title is never set, and the
 * lifecycle calls do nothing through their safe calls.
 */
package com.welrovex.novelvideos.ui.fragment.my

import android.widget.LinearLayout
import com.free.baselib.R.color
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.databinding.FragmentWebBinding
import com.welrovex.novelvideos.viewmodel.WebViewModel

class WebFragment : BaseFragment<WebViewModel, FragmentWebBinding>() {

    override fun onResumeVisible() {
        // Each time the fragment becomes visible, this applies a transparent status bar with dark
        // icons and a white color, which take effect on init().
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            statusBarColor(color.white)
            init()
        }
    }
    var agentWeb: AgentWeb? = null

    var url: String = ""
    var title: String = ""

    override fun initViews() {
        url = arguments?.getString("url").orEmpty()
        title = arguments?.getString("title").orEmpty()
        if (url.isEmpty()) {
            return
        }

        // Strip the opening book-title brackets from the stored title
        title = title.replace("《".toRegex(), "").replace("「".toRegex(), "")
        // The closing brackets are removed only from the displayed text, so the title field keeps
        // them.
        mBinding.includeToolbar1.titleView.text = title.replace("》".toRegex(), "").replace("」".toRegex(), "")

        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBinding.webcontent, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(R.color._fffc4037)//进度条
            .setMainFrameErrorView(R.layout.layout_error3, -1)
            .createAgentWeb()
            .ready()
            ?.go(url)
    }


    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }
}
