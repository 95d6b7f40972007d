/*
 * Shows a web page inside an embedded AgentWeb view, below a toolbar whose title comes from the
 * launching intent. initView reads the "url" and "title" extras and strips bracket characters from
 * the title. It then builds the AgentWeb inside the webcontent container and loads the URL. The
 * lifecycle overrides pass pause, resume and destroy to that instance, so the page's web view
 * follows the activity.
 */
package com.welrovex.novelvideos.ui.activity

import android.view.View
import android.widget.LinearLayout
import com.free.baselib.R.id
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseActivity
import com.welrovex.novelvideos.databinding.FragmentWebBinding
import com.welrovex.novelvideos.viewmodel.WebViewModel
import com.welrovex.novelvideos.app.util.ViewExt

class WebActivity : BaseActivity<WebViewModel, FragmentWebBinding>() {
    private var url: String = ""
    private var title: String = ""
    private var agentWeb: AgentWeb? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_web
    }

    override fun initView() {
        //沉浸式标题栏
        ImmersionBar.setTitleBar(this, ImmersionBar.getStatusBarHeight(this), findViewById<View>(id.toolbar))

        ViewExt.clickWithFilter(findViewById<View>(id.img_back)) {
            finish()
        }
        // Both extras are required, because `!!` throws if either is absent. An empty url returns
        // before the title is set or the web view is built, which leaves agentWeb null so the
        // lifecycle forwards do nothing.
        url = intent?.getStringExtra("url")!!
        title = intent?.getStringExtra("title")!!
        if (url.isEmpty()) return

        // Only the opening and closing bracket characters are removed, so "《Title》" is shown as
        // "Title".
        title = title.replace("《","")
        title = title.replace("「","")
        getBinding().includeToolbar1.titleView.text = title.replace("》","").replace("」","")
        // LayoutParams(-1, -1) is MATCH_PARENT on both axes, so the web view fills the webcontent
        // container.
        agentWeb = AgentWeb.with(this)
            //传入AgentWeb的父控件
            .setAgentWebParent(getBinding().webcontent, LinearLayout.LayoutParams(-1, -1))
            //设置进度条颜色
            .useDefaultIndicator(R.color._fffc4037)
            .setMainFrameErrorView(R.layout.layout_error3, -1)
            .createAgentWeb()
            .ready()
            ?.go(url)
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
        overridePendingTransition(0, 0)
    }
}
