/*
 * Base fragment that resolves its view model and binding from its generic type arguments and runs
 * a fixed setup order. onAttach stores the host activity and onCreateView inflates the binding.
 * onViewCreated then fits the toolbar to the status bar and creates mViewModel. It calls
 * onAfterSetup, initViews, initListeners and initData in that order, then observes the loading
 * dialogs and calls onLoadData. onResume calls onResumeVisible for every fragment except
 * MainFragment01 and posts a delayed onLoadData through handler.
 */
package com.welrovex.novelvideos.app.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.free.baselib.R
import com.free.baselib.base.viewmodel.BaseViewModel
import com.free.baselib.ext.ViewBindingExt
import com.gyf.immersionbar.ImmersionBar
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.ui.fragment.MainFragment01

import observers.FragmentObserver

import java.lang.reflect.ParameterizedType

abstract class BaseMvvmFragment<VM : BaseViewModel, VB : ViewDataBinding> : Fragment() {

    /**
     * This is lateinit and assigned in onViewCreated; reading it earlier, as from onAttach or
     * onCreateView, throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    /**
     * The cast in onAttach throws ClassCastException if the host is not an AppCompatActivity.
     */
    lateinit var mActivity: AppCompatActivity

    var binding: VB? = null

    // Other names the subclasses and their helpers use for the members above.
    val viewModel: VM get() = mViewModel
    @JvmName("viewModelOf") fun getViewModel(): VM = mViewModel
    /**
     * These use !!, so they throw before onCreateView and whenever binding is null.
     */
    val mBinding: VB get() = binding!!
    val mDataBinding: VB get() = binding!!
    val hostActivity: AppCompatActivity get() = mActivity
    fun hostActivity(): AppCompatActivity = mActivity

    var refreshPending = true

    //初始化监听事件
    abstract fun initListeners()

    //初始化数据
    abstract fun initData()

    open fun onResumeVisible() {

    }


    //视频加载
    open fun onLoadData() {

    }

    open fun getDelayMillis(): Long {
        return 0
    }

    //吐丝
    abstract fun showToast(message: String)


    open fun onAfterSetup() {}

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ViewBindingExt.inflateWithGeneric(this, inflater, container) as VB?
        return binding?.root
    }

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment, and the
     * delayed onLoadData calls run there.
     */
    val handler = Handler()

    override fun onResume() {
        super.onResume()

        if (this !is MainFragment01) {
            onResumeVisible()
        }

        // While onResume runs, the lifecycle has not yet moved to RESUMED, so a normal resume sees
        // STARTED here. On first display, onLoadData therefore runs once from onViewCreated and
        // again after getDelayMillis, e.g. after 100 ms for BaseFragment.
        if (lifecycle.currentState == Lifecycle.State.STARTED) {
            if (refreshPending) {
                val delayMillis = getDelayMillis()
                handler.postDelayed({
                    onLoadData()
                }, delayMillis)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 应用全面屏工具栏（外观配置与状态栏一致）
        ImmersionBar.setTitleBar(
            requireActivity(),
            ImmersionBar.getStatusBarHeight(requireActivity()),
            *arrayOf(view.findViewById<View>(R.id.toolbar))
        )

        arrayOf(view.findViewById<View>(0))
            .run {
                ImmersionBar.setTitleBarMarginTop(mActivity, ImmersionBar.getStatusBarHeight(mActivity), *this)
            }

        refreshPending = true
        ConsDataManager.getInstance()?.synNo = false

        // This reads the first type argument of the direct superclass. A subclass whose superclass
        // is not parameterized, such as a subclass of a concrete fragment, fails this cast.
        mViewModel = ViewModelProvider(this).get(
            (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        )
        onAfterSetup()
        initViews()

        // The safe call skips layouts that have no img_back.
        view.findViewById<View>(R.id.img_back)?.setOnClickListener {
            mActivity.onBackPressed()
        }

        initListeners()

        initData()

        mViewModel.loadingChange.showDialog.observeInFragment(
            this, FragmentObserver(
                this, 0
            )
        )
        mViewModel.loadingChange.dismissDialog.observeInFragment(
            this, FragmentObserver(
                this, 1
            )
        )

        onLoadData()
    }

    /**
     * 初始化视图
     */
    abstract fun initViews()

}
