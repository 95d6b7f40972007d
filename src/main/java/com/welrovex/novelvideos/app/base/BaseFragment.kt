/*
 * Gives the abstract hooks of BaseMvvmFragment empty defaults, splits view setup into initView
 * followed by createObserver, delays the resume-time load by 100 ms and hides the soft keyboard on
 * pause. On resume it records the fragment's class in ConsDataManager. Unless App.billingProxyFlag
 * is set, it may then open a DeeplinkDialog for the default video that getRegionVid picks from
 * NetworkConfig.areaIpVid and the user's country code. The dialog needs hasShowVideo true and
 * hasInVideo false in DynamicHolder's primary SharedPreferences, NetworkConfig.playingFlag false,
 * autoPlayFirst true and a non-null region entry.
 */
package com.welrovex.novelvideos.app.base

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager

import androidx.databinding.ViewDataBinding

import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.DeeplinkDialog
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.VIDBean

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseMvvmFragment<VM, DB>() {


    //初始化事件监听
    override fun initListeners() {

    }

    /**
     * BaseMvvmFragment.onResume waits this long before posting onLoadData; the base default is 0.
     */
    override fun getDelayMillis(): Long {
        return 100
    }

    //视频加载
    override fun onLoadData() {
    }


    //初始化数据
    override fun initData() {
    }

    // Subclasses that set up views in initView and observers in createObserver get both from here.
    override fun initViews() {
        // Both run inside BaseMvvmFragment.onViewCreated after mViewModel is assigned, so either
        // may use the view model.
        initView()
        createObserver()
    }

    open fun initView() {
    }

    open fun createObserver() {
    }


    //吐丝
    final override fun showToast(message: String) {
    }


    override fun onPause() {
        super.onPause()


        // A detached fragment has no activity, and a window with no focused view has no token to
        // hide; the safe calls skip both cases.
        val currentFragment = activity

        // 隐藏软键盘
        currentFragment?.currentFocus?.let { view ->
            val imm =
                currentFragment.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs before the billing check, so the class name is recorded even on resumes that
        // return early.
        ConsDataManager.getInstance()?.setCurrentDensFragment(this::class.java.name)



        if (App.billingProxyFlag) {
            return
        }
        if ((DynamicHolder.getInstance().primary as SharedPreferences).getBoolean(
                "hasShowVideo", false
            ) && !NetworkConfig.playingFlag.get() && !(DynamicHolder.getInstance()
                .primary as SharedPreferences).getBoolean(
                "hasInVideo", false
            )
        ) {
            // autoPlayFirst is compared with == true, so null counts as false.
            if (NetworkConfig.autoPlayFirst == true && getRegionVid() != null) {
                val videoIdBean = getRegionVid()
                if (videoIdBean != null) {

                    if (NetworkConfig.autoPlayFirst == true) {
                        EventTracker.trackEvent("a_FirstAutoPlayDefaultVid", "1ab7w8")
                    }
                    Log.e("showDd", "切换dd")

                    // parentFragmentManager throws when the fragment is not attached, so the
                    // dialog is shown only while isAdded.
                    if (isAdded) {

                        val bundle = Bundle().apply {
                            // The dialog gets the VIDBean fields under these keys, with default_id
                            // sent as dramaNum and from fixed to devil.
                            putString("vid", videoIdBean.vid)
                            putString("dramaNum", videoIdBean.default_id)
                            putString("from", "devil")
                            putString("title", videoIdBean.name)
                            putString("video_url", videoIdBean.url)
                        }

                        val dialog = DeeplinkDialog().apply {
                            arguments = bundle
                        }

                        dialog.showDialog(parentFragmentManager, "DeeplinkDialog")
                    }
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun getRegionVid(): VIDBean? {

            // With no country code the DEFAULT entry is used. HK, MO and TW map to their own
            // entries, and any other code maps to DEFAULT. A null entry for the chosen region
            // gives null.
            return if (UserInfoManager.geo?.country_code == null) {
                NetworkConfig.areaIpVid?.let { it.DEFAULT }

            } else if (NetworkConfig.areaIpVid != null) {
                when (UserInfoManager.geo?.country_code ?: "DEFAULT") {
                    "HK" -> NetworkConfig.areaIpVid?.HK
                    "MO" -> NetworkConfig.areaIpVid?.MO
                    "TW" -> NetworkConfig.areaIpVid?.TW
                    else ->
                        NetworkConfig.areaIpVid?.DEFAULT
                }

            } else {
                // Reached only when a country code exists but areaIpVid is null, so this yields
                // null.
                NetworkConfig.areaIpVid?.DEFAULT
            }
        }
    }

}
