/*
 * Acts as a process-wide store for the signed-in user's session: token, profile, sign-in info,
 * switches, AB test data and several SKU and pay-config lists. Network and UI code push values in
 * through the save methods, and readers use either the properties or the renamed getter functions.
 * Most fields live only in memory. The token, login flag, last login platform and advertising id
 * are also written to DynamicHolder preferences. saveUserInfo also reacts to the login platform by
 * cancelling a timer and posting an event.
 */
package com.welrovex.novelvideos.data.manager

import android.text.TextUtils
import android.util.Log
import appcontext.AppContextHolder
import com.adjust.sdk.Adjust
import event.EventMessage
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.data.response.ABTest
import com.welrovex.novelvideos.data.response.AllSku
import com.welrovex.novelvideos.data.response.FeedbackBean
import com.welrovex.novelvideos.data.response.FirstLoginRewards
import com.welrovex.novelvideos.data.response.Geo
import com.welrovex.novelvideos.data.response.PayConfBean
import com.welrovex.novelvideos.data.response.SignBean
import com.welrovex.novelvideos.data.response.Switcher
import com.welrovex.novelvideos.data.response.UserInfoBean
import com.welrovex.novelvideos.data.response.VideoFlowBean
import app.playsession.AndroidUtils
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object UserInfoManager {
    /**
     * Each list is replaced wholesale by its save method, and null is stored as given.
     */
    var vipConf: ArrayList<PayConfBean>? = null
        private set
    var payConf: ArrayList<PayConfBean>? = null
        private set
    var payConfIndex: ArrayList<PayConfBean>? = null
        private set
    var hallowmas2023SkuConf: ArrayList<PayConfBean>? = null
        private set
    var promotionSkuConf: ArrayList<PayConfBean>? = null
        private set

    var is_new_binding: Boolean = false

    var geo: Geo? = null
        private set
    var token: String? = null
        get() {
            // The stored "userToken" is used whenever the cached value is null or empty. After
            // saveToken(""), every read therefore goes back to preferences.
            if (!TextUtils.isEmpty(field)) {
                return field
            }

            field = DynamicHolder.getInstance().getStringPref("userToken")
            return field
        }
        private set
    var userInfo: UserInfoBean? = null
        private set
    var switcher: Switcher? = null
        private set
    var firstLoginRewards: FirstLoginRewards? = null
    var abTest: ABTest? = null
        private set
    var allSku: AllSku? = null
    var feedbackConf: List<FeedbackBean>? = null
        private set

    fun getAllSkus(): AllSku? {
        return allSku;
    }

    var rankTotal: VideoFlowBean? = null
        private set

    fun getBPlanPayConf(): ArrayList<PayConfBean>? {
        return null
    }

    fun clearBPlanPayConf() {

    }

    fun isAPlan(): Boolean {
        // When B-plan config exists, an empty planEven or planOdd means local AB data is missing:
        // the config is cleared and the result is false. Otherwise, odd user ids follow planOdd
        // and even ids follow planEven, and "A" means true.
        if (getBPlanPayConf() == null) {
            return true
        } else {
            // 说明本地AB测试数据没有
            if (NetworkConfig.planEven?.isEmpty() == true) {
                clearBPlanPayConf()
                return false
            }
            if (NetworkConfig.planOdd?.isEmpty() == true) {
                clearBPlanPayConf()
                return false
            }
            if (isOOd()) {
                return NetworkConfig.planOdd == "A"
            } else {
                return NetworkConfig.planEven == "A"
            }
        }
    }

    fun isOOd(): Boolean {
        return if (userInfo == null || userInfo?.userId == null) {
            false
        } else {
            // userId must be a decimal integer string, or parseInt throws. For example, "7" gives
            // 7 % 2 = 1, so it is odd.
            Integer.parseInt(userInfo?.userId!!) % 2 == 1
        }
    }

    private var nopPurchasedSku1009: PayConfBean? = null
    const val open_time1 = "open_time1"
    fun isSecondDay(): Boolean {
        val initTime = DynamicHolder.getInstance().getLongPref(0, open_time1)
        val currTime = System.currentTimeMillis()
        val iniDate = Date(initTime)
        val currDate = Date(currTime)
        //文本化输出当前日期中的年月日
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val iniTimeStr = formatter.format(iniDate)
        val currTimeStr = formatter.format(currDate)
        // If open_time1 was never saved, initTime is 0. The epoch date then differs from today and
        // currTime exceeds 0, so the result is true.
        return !(iniTimeStr == currTimeStr) && currTime > initTime
    }

    var ipv6: String? = null

    fun getIPV6(): String? {
        // The first non-empty address is cached. A null or empty result is looked up again on the
        // next call.
        if (ipv6.isNullOrEmpty()) {
            ipv6 = AndroidUtils.getIpv6Address()
        }
        return ipv6
    }


    fun isRewardBottomDialogShow(): Boolean {
        return false
    }

    //app内的payConf关闭
    fun payConfClear() {
        payConf = null
    }

    fun ifabsReportWatchedAllVideo() {
    }

    fun loginOut1221_1105() {
        // This clears the token in memory and storage and the stored login flag. Pay configs,
        // switcher, geo and other cached values stay.
        saveToken("")
        DynamicHolder.getInstance().saveBoolean("hasLogin", false)
        userInfo = null
    }

    fun saveVipConf(mList: ArrayList<PayConfBean>?) {
        vipConf = mList
    }

    fun savePayConf(mList: ArrayList<PayConfBean>?) {
        payConf = mList
    }

    fun saveHallowmas2023SkuConf(mList: ArrayList<PayConfBean>?) {
        hallowmas2023SkuConf = mList
    }

    fun saveSwitcher(mSwitcher: Switcher?) {
        this.switcher = mSwitcher
    }

    fun saveToken(token: String) {
        // The property and the "userToken" preference are kept in step, so the lazy getter returns
        // the same value after a restart.
        this.token = token
        DynamicHolder.getInstance().saveString("userToken", token)
    }

    fun saveUserInfo(mUserInfoData: UserInfoBean?) {
        userInfo = mUserInfoData
        userInfo?.let {
            // A non-null platform is persisted under "last_login_platform".
            if (it.last_login_platform != null) {
                if (DynamicHolder.getInstance() != null) {
                    DynamicHolder.getInstance()
                        .saveString("last_login_platform", userInfo?.last_login_platform)
                }
            }

            if (!it.last_login_platform.isNullOrEmpty()) {
                // Any non-empty platform other than "2" cancels the countdown timer on
                // ConsDataManager and posts EventMessage(-1, 37) on the default EventBus.
                if (it.last_login_platform != "2") {
                    ConsDataManager.getInstance()?.mPfCountDownTimer?.cancel()
                    AppInfoHelper.getDefault().post(EventMessage(-1, 37))
                }
            }
        }


    }

    fun saveUserSignInfo(mSignIn: SignBean?) {
        userSignInfo = mSignIn
    }

    var userSignInfo: SignBean? = null
        private set

    fun saveAbTest(abtest: ABTest) {
        abTest = abtest
    }

    fun getGoogleAdid() {
        // The lookup runs on GlobalScope without blocking the caller. The callback stores the id
        // in NetworkConfig.adId and writes it under "firebase_push_token" only when it differs
        // from the saved value.
        GlobalScope.launch {
            try {
                Adjust.getGoogleAdId(AppContextHolder.getContext()) { adId ->
                    NetworkConfig.adId = adId
                    if (DynamicHolder.getInstance().getStringPref("firebase_push_token") != adId) {
                        DynamicHolder.getInstance().saveString("firebase_push_token", NetworkConfig.adId);
                    }
                    Log.e("determineAdvertising", adId)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            }

        }
    }

    fun saveRankTotal(rankTotal: VideoFlowBean?) {
        this.rankTotal = rankTotal
    }

    fun saveFeedbackConf(feedbackBeans: List<FeedbackBean>) {
        feedbackConf = feedbackBeans
    }

    fun savePayConfIndex(payConf: ArrayList<PayConfBean>?) {
        payConfIndex = payConf
    }

    fun savePromotionSkuConf(promotionSkyConf: ArrayList<PayConfBean>?) {
        this.promotionSkuConf = promotionSkyConf
    }

    fun saveAllSkus(sku: AllSku) {
        this.allSku = sku
    }

    fun saveGeo(geo: Geo?) {
        // A null geo is ignored, so the previous value is kept rather than cleared.
        if (geo != null) {
            this.geo = geo
        }
    }

    // Callers read these values through getter calls as well as through the properties.
    @JvmName("userInfoOf") fun getUserInfo() = userInfo
    /**
     * These JvmName renames stop the functions from clashing on the JVM with the accessors Kotlin
     * already generates for the same properties. For example, getUserInfo becomes userInfoOf, and
     * the allSkus getter avoids getAllSkus.
     */
    @JvmName("userSignInfoOf") fun getUserSignInfo() = userSignInfo
    @JvmName("allSkuOf") fun getAllSku() = allSku
    val allSkus: AllSku? @JvmName("allSkusOf") get() = allSku
    @JvmName("rankTotalOf") fun getRankTotal() = rankTotal
    @JvmName("abTestOf") fun getAbTest() = abTest
    @JvmName("payConfIndexOf") fun getPayConfIndex() = payConfIndex
    @JvmName("payConfOf") fun getPayConf() = payConf
    @JvmName("vipConfOf") fun getVipConf() = vipConf
    @JvmName("tokenOf") fun getToken() = token
    @JvmName("switcherOf") fun getSwitcher() = switcher
    @JvmName("hallowmas2023SkuConfOf") fun getHallowmas2023SkuConf() = hallowmas2023SkuConf
    @JvmName("feedbackConfOf") fun getFeedbackConf() = feedbackConf
    /**
     * firstLoginRewards already has a public setter, so this function is exposed to Java as
     * firstLoginRewardsTo.
     */
    @JvmName("firstLoginRewardsTo") fun setFirstLoginRewards(rewards: FirstLoginRewards?) { firstLoginRewards = rewards }
    /**
     * Kotlin names the setter of is_new_binding set_new_binding, so this function is exposed to
     * Java as setNewBinding.
     */
    @JvmName("setNewBinding") fun set_new_binding(newBinding: Boolean) { is_new_binding = newBinding }
    /**
     * This writes only the stored "hasLogin" flag; token and userInfo are not touched.
     */
    fun setLoginStatus(hasLogin: Boolean) = DynamicHolder.getInstance().saveBoolean("hasLogin", hasLogin)
    fun saveUserToken(token: String) = saveToken(token)
}
