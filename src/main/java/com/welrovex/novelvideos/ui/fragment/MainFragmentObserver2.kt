/*
 * Observes LiveData for MainFragment01, and the type given at construction sets what value it
 * expects and what it does with it. Type 0 takes a version-update response and may show an upgrade
 * dialog. Type 1 takes a register-type string, and any other type takes a new-user boolean. Those
 * last two lead either to requesting the subscription list or to showing the gender page in place
 * of the splash. Each value is cast without a check, so each instance must observe LiveData of the
 * matching type, or the cast throws ClassCastException.
 */
package com.welrovex.novelvideos.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import appcontext.AppContextHolder
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.CommonUtils
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import app.codec.CodecHelper
import com.welrovex.novelvideos.app.view.dialog.UpgradeDialog
import com.welrovex.novelvideos.data.enity.UpGradeBean
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.UpdateVersionBean

class MainFragmentObserver2(
    private val fragment: MainFragment01,
    private val type: Int,
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                val updateVersionBean = value as UpdateVersionBean

                // Nothing happens when the response carries no updateVersion.
                updateVersionBean.updateVersion?.let {
                    // An optional upgrade already marked as shown for the installed version is skipped
                    if (updateVersionBean.updateType == "optional") {
                        val currentVersionName = CommonUtils.getVersionName(AppContextHolder.getAppContext())
                        // tip_upgrade stores an UpGradeBean as JSON. If its versionCode equals the
                        // installed version name and isHasShowUnEnable is true, the optional
                        // prompt is skipped. If the stored version is different, the record is
                        // replaced with a fresh one for the installed version with the flag set to
                        // false, so the prompt can show again after an app update. When nothing is
                        // stored, no record is written here.
                        val jsonString = DynamicHolder.getInstance().getStringPref("tip_upgrade")
                        if (jsonString != "") {
                            val upGradeLocalBean: UpGradeBean = CodecHelper.fromJson(UpGradeBean::class.java, jsonString) as UpGradeBean
                            if (currentVersionName == upGradeLocalBean.versionCode) {
                                if (upGradeLocalBean.isHasShowUnEnable == true) {
                                    return
                                }
                            } else {
                                val upGradeLocalBean2 = UpGradeBean()
                                upGradeLocalBean2.versionCode = currentVersionName
                                upGradeLocalBean2.isHasShowUnEnable = false
                                DynamicHolder.getInstance().saveString("tip_upgrade", CodecHelper.toJson(upGradeLocalBean2))
                            }
                        }
                    }
                    val versionName = CommonUtils.getVersionName(AppContextHolder.getAppContext())
                    // The dialog appears only when the server version differs from the installed
                    // one and compareVersion returns 1 for the pair (server, installed). Any
                    // exception from the comparison or from showing the dialog is swallowed, and
                    // then no dialog is shown.
                    if (versionName != updateVersionBean.updateVersion) {
                        try {
                            if (com.welrovex.novelvideos.app.util.common.CommonUtils.compareVersion(
                                    updateVersionBean.updateVersion,
                                    versionName
                                ) == 1
                            ) {
                                UpgradeDialog().apply { updateInfo = updateVersionBean }
                                    .show(fragment.parentFragmentManager, "UpgradeDialog")
                            }
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
            1 -> {
                // Nothing happens unless the user is logged in. Register type "1" requests the
                // subscription list, but only when sexConfig is "1" and a pay config index is
                // present; otherwise it does nothing. Any other register type goes to the gender
                // page.
                val registerType = value as String
                this.fragment.apply {
                    if (NetworkConfig.isLoggedIn == true) {
                        if (registerType == "1") {
                            if (NetworkConfig.sexConfig == "1" && !UserInfoManager.getPayConfIndex()
                                    .isNullOrEmpty()
                            ) {
                                this.requestSubscriptionList()
                            }
                        } else {
                            // Because && stops early, tryLock is attempted first and
                            // needShowGender is read only if the lock was taken. needShowGender is
                            // cleared so the gender page is shown only once, and its layout takes
                            // the splash layout's place.
                            if (this.flowLock.tryLock() && this.needShowGender) {
                                this.needShowGender = false
                                this.mBinding.sexChooseBinding.rootLayout.visibility = View.VISIBLE
                                EventTracker.trackEvent(
                                    "a_GenderPage_Show", "tbxicy"
                                )
                                this.mBinding.splashBinding.rootLayout.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            else -> {
                // Follows the same rules as type 1, with true here acting like register type "1"
                // and false acting like any other register type.
                val isNewUser = value as Boolean
                this.fragment.apply {
                    if (NetworkConfig.isLoggedIn == true) {
                        if (isNewUser) {
                            if (NetworkConfig.sexConfig == "1" && !UserInfoManager.getPayConfIndex()
                                    .isNullOrEmpty()
                            ) {
                                this.requestSubscriptionList()
                            }
                        } else {
                            if (this.flowLock.tryLock() && this.needShowGender) {
                                this.needShowGender = false
                                this.mBinding.sexChooseBinding.rootLayout.visibility = View.VISIBLE
                                EventTracker.trackEvent(
                                    "a_GenderPage_Show", "tbxicy"
                                )
                                this.mBinding.splashBinding.rootLayout.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }
}
