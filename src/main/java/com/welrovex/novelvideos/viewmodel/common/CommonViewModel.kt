/*
 * Loads the user's profile and app configuration from the API, stores each section that is present
 * through UserInfoManager, and reports the outcome in uiState. It also starts product-detail
 * queries on the store billing client. The companion creates the shared BillingManager once and
 * builds its billing client on first use. Each query then hands a new ProductQueryTask, wrapped in
 * SwitchWrapper and MultiTypeHolder, to startConnection. The instance method only drops null ids
 * before forwarding to the companion.
 */
package com.welrovex.novelvideos.viewmodel.common

import androidx.lifecycle.MutableLiveData
import app.billing.BillingManager
import app.billing.BillingStateListener
import app.billing.ProductQueryTask
import app.wrapper.SwitchWrapper
import app.wrapper2.MultiTypeHolder
import appcontext.AppContextHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.welrovex.billingstub.StoreBillingClient
import event.EventMessage
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.manager.UserInfoManager
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import net.sydalor.ResultUiState

class CommonViewModel : BaseViewModel() {

    /**
     * Only getUserInfo sets this; success carries no data, and failure carries the error's code
     * and message.
     */
    val uiState = MutableLiveData<ResultUiState<Any>>()

    /**
     * 获取个人信息
     */
    fun getUserInfo() {

        requestWithLoading({
            NetworkApi.getApiService().getUserInfo()
        }, {
            // A null response sets no value at all, so observers hear neither success nor failure
            // for that call.
            if (it != null) {
                if (it.signIn != null) {
                    UserInfoManager.saveUserSignInfo(it.signIn!!)
                }

                if (it.userInfo != null) {
                    // A missing gold value becomes 0, and NetworkConfig is updated before the
                    // EventMessage goes out on the default EventBus, so a subscriber that reads it
                    // sees the new value.
                    NetworkConfig.gold = it.userInfo?.gold ?: 0

                    UserInfoManager.saveUserInfo(it.userInfo!!)
                    AppInfoHelper.getDefault().post(EventMessage(-1, 0))
                }

                // Each section is saved on its own; a section absent from this response leaves
                // what UserInfoManager already held untouched by this call.
                if (it.payConfIndex != null) {
                    UserInfoManager.savePayConfIndex(it.payConfIndex!!.list)
                }

                if (it.switcher != null) {
                    UserInfoManager.saveSwitcher(it.switcher!!)
                }

                if (it.hallowmas2023SkuConf != null) {
                    UserInfoManager.saveHallowmas2023SkuConf(it.hallowmas2023SkuConf!!.list)
                }


                if (it.vipConf != null) {
                    UserInfoManager.saveVipConf(it.vipConf!!.list)
                }

                if (it.payConf != null) {
                    UserInfoManager.savePayConf(it.payConf!!.list)
                }

                if (it.feed_back_type != null) {
                    UserInfoManager.saveFeedbackConf(it.feed_back_type!!)
                }

                if (it.geo != null) {
                    UserInfoManager.saveGeo(it.geo!!)
                }


                if (it.promotionSkuConf != null) {
                    UserInfoManager.savePromotionSkuConf(it.promotionSkuConf!!.list)
                }

                // Success is posted only after every section present in the response has been
                // saved.
                uiState.value = ResultUiState(isSuccess = true)
            }
        },
            {
                uiState.value = ResultUiState(
                    isSuccess = false,
                    errorCode = it.getCode()!!,
                    errorMsg = it.errorMsg
                )
            })
    }

    /**
     * The same product query for callers that hold a CommonViewModel and any list of ids; null
     * ids are left out.
     */
    fun queryProductDetails(skuList: List<String?>, productType: String, listener: BillingStateListener) {
        // filterNotNull drops the nulls, e.g. ["a", null, "b"] becomes ["a", "b"], and the copy
        // into an ArrayList matches the companion's parameter type.
        Companion.queryProductDetails(ArrayList(skuList.filterNotNull()), productType, listener)
    }

    companion object {
        fun queryProductDetails(
            skuList: ArrayList<String>,
            productType: String,
            listener: BillingStateListener
        ) {
            // With an empty list nothing happens: no BillingManager, no client and no connection
            // attempt.
            if (skuList.size > 0) {
                // Double-checked creation: the outer test skips the lock once the manager exists,
                // and the inner test under the lock stops two threads from each creating one.
                if (BillingManager.instance == null) {
                    synchronized(BillingManager::class) {
                        if (BillingManager.instance == null) {
                            BillingManager.instance = BillingManager()
                        }
                    }
                }

                val instance = BillingManager.instance!!
                // Inside apply, billingClient, inappQueryListener and this all refer to the shared
                // BillingManager.
                instance.apply {
                    if (skuList.size > 0) {
                        val productList: ArrayList<QueryProductDetailsParams.Product> =
                            ArrayList()
                        // One Product per id, all with the same productType, e.g. two ids with
                        // BillingClient.ProductType.INAPP give two INAPP entries.
                        for (i in skuList.indices) {
                            productList.add(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(skuList[i]).setProductType(productType).build()
                            )
                        }
                        // The client is built only once and kept on the BillingManager, so later
                        // queries reuse it along with the listener it was built with.
                        if (billingClient == null) {
                            billingClient = StoreBillingClient.newStoreBuilder(
                                AppContextHolder.getContext()
                            ).setListener(inappQueryListener).enablePendingPurchases().build()
                        }

                        // The query is not sent from here; the task holding the manager, the
                        // product list and the caller's listener travels inside the object given
                        // to startConnection.
                        val switchWrapper = SwitchWrapper(
                            ProductQueryTask(
                                this,
                                productList,
                                listener
                            ), 22
                        )
                        // Every call that reaches here starts a connection with its own new task,
                        // even when an earlier call built the client.
                        billingClient?.startConnection(
                            MultiTypeHolder(
                                switchWrapper,
                                20
                            )
                        )
                    }
                }
            }
        }
    }
}
