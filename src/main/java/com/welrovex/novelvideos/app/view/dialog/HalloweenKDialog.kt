/*
 * Shows a festival coin-pack dialog that offers one configured SKU, displays its price and runs
 * its purchase through the pay and common view models. A tap on the treat layout calls recharge,
 * and the resulting trade number launches the billing flow. Payment results are then either
 * retried with a delay or followed by an order-state check and a user-info refresh, and that
 * refresh's uiState emission shows success and closes the dialog. ConsDataManager.synNo is shared
 * state: showDialog sets it under navigateMutex to keep a second dialog from opening, and dismiss
 * and onDestroyView clear it.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.free.baselib.util.toast.Location
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastTextStyle
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.navigateMutex
import com.welrovex.novelvideos.app.ext.registerLoadSir
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.base.BaseDelegateDialogFragment
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.PayConfBean
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import com.welrovex.novelvideos.viewmodel.pay.PayViewModel as PayCoinViewModel
import app.playsession.EpisodeManager
import appcontext.AppContextHolder
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import com.welrovex.novelvideos.app.util.ViewExt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Non-cancelable dialog whose state lives in its view fields, the filtered SKU list and the SKU
 * chosen for purchase.
 */
class HalloweenKDialog : BaseDelegateDialogFragment() {
    var orgPriceText: TextView? = null
    var currentPriceText: TextView? = null
    var treatLayout: ConstraintLayout? = null
    /**
     * Rebuilt in each onCreateView; only index 0 is ever displayed or bought.
     */
    var halloweenSkus = arrayListOf<PayConfBean>()
    /**
     * Stays null until the buy tap, so getProductDetails returns null before a purchase starts.
     */
    var payConf: PayConfBean? = null
    var loadService: LoadService<Any>? = null
    private val commonViewModelLazy: CommonViewModel by viewModels()
    private val payViewModelLazy: PayCoinViewModel by viewModels()
    val payViewModel: PayCoinViewModel get() = payViewModelLazy


    override fun getProductDetails(): ProductDetails? {
        return payConf?.products
    }

    override fun dismiss() {
        // synNo is released first, so the guard clears even when the dialog is no longer attached.
        ConsDataManager.getInstance()?.synNo = false
        // Skipping super.dismiss when the fragment is detached avoids working through a fragment
        // manager the dialog no longer has.
        if (!isAdded || fragmentManager == null) {
            return
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to run before the dialog is created, so it comes ahead of super.onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
        super.onCreate(savedInstanceState)

    }

    fun formatPrice(price: Double): String {
        // With FLOOR and "0.##", 4.999 becomes "4.99", 4.90 becomes "4.9" and 5.0 becomes "5".
        val decimalFormat = DecimalFormat("0.##") // 格式化数字
        decimalFormat.roundingMode = RoundingMode.FLOOR // 向下取整
        return decimalFormat.format(price)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_halloween_k, container,false)
        // Back presses and outside touches are ignored, so the dialog closes only through the
        // close button or the success path.
        isCancelable = false
        val from = arguments?.getString("from")
        // An empty or missing "from" counts as app-open; a non-empty value other than "play"
        // tracks nothing.
        if (!from.isNullOrEmpty()) {
            if (from == "play") {
                EventTracker.trackEvent("a_PlayBack_FestivalShow", "a1vqdd") //全局挽留礼包弹窗展示
            }
        } else {
            EventTracker.trackEvent("a_AppOpen_FestivelCoin_Show", "181izo") //开屏节日弹窗展示
        }
        orgPriceText = view.findViewById(R.id.tv_org_price)
        currentPriceText = view.findViewById(R.id.tv_current_price)
        treatLayout = view.findViewById(R.id.clt_treat)
        // The retry action of the load service queries the product details again.
        loadService = registerLoadSir(currentPriceText!!) {
            queryInAppProducts()
        }
        // Each new trade number starts a billing flow for the current payConf.
        payViewModel.tradeNoLiveData.observe(this) {
            LoadingDialogHelper.loadingView?.b()
            launchPurchase(it, HalloweenKPayCallback(this))
        }
        // A failed result shows a network error and a null payload shows a failure toast. Status 1
        // moves on to the order-state check, and any other status retries.
        payViewModel.payResultLiveData.observe(this) {
            if (it.isSuccess) {
                val data = it.data
                if (data == null) {
                    ToastBox.showToast(R.string.fragment_pay_failed_try_later)
                    LoadingDialogHelper.loadingView?.b()
                    return@observe
                }
                data?.let { model ->
                    if (model.status == 1) {
                        // A null trade_no throws here.
                        payViewModel.getOrderState(model.trade_no!!)
                    } else {
                        // The check comes before the increment, so counts 0 through 10 each
                        // schedule a retry and the eleventh retry's result ends with the failure
                        // toast.
                        if (payViewModel.retryCount > 10) {
                            LoadingDialogHelper.loadingView?.b()
                            ToastBox.showToast(
                                AppContextHolder.getContext().getString(R.string.fragment_pay_payment_failed)
                            )
                            return@observe
                        }

                        payViewModel.retryCount++
                        Handler().postDelayed(HalloweenKTask(this, 1), 150)
                    }

                }
            } else {
                ToastBox.showToast(
                    AppContextHolder.getContext().getString(R.string.fragment_bg_net_error)
                )
                LoadingDialogHelper.loadingView?.b()
            }
        }

        payViewModel.orderStateLiveData.observe(this) {
            // Refreshing the user info is the last step; its uiState emission is treated as the
            // purchase having succeeded.
            commonViewModelLazy.getUserInfo()

        }
        commonViewModelLazy.uiState.observe(this) {
            // Every uiState emission counts as success, whatever its content.
            ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black, location = Location.CENTER)
                .showToast(R.string.fragment_pay_successful)
            // Openings from "play" post one extra event ahead of the general one.
            if (!arguments?.getString("from").isNullOrEmpty() && arguments?.getString("from") == "play") {
                AppInfoHelper.getDefault().post(EventMessage(-1, 5))
            }
            AppInfoHelper.getDefault().post(EventMessage(-1, -1))
            LoadingDialogHelper.loadingView?.b()
            dismiss()
        }

        // Clearing first keeps a recreated view from adding duplicate entries.
        halloweenSkus.clear()
        var hallowmas2023SkuConf = UserInfoManager.getHallowmas2023SkuConf()
        if (hallowmas2023SkuConf != null) {

            hallowmas2023SkuConf?.size?.let {
                for (i in 0 until it) {
                    // Only entries whose id equals the switcher's skuId are kept. If the switcher
                    // or its skuId is null, any entry with a null id matches.
                    if (hallowmas2023SkuConf?.get(i)?.id == UserInfoManager.getSwitcher()?.hallowmas_2023?.skuId) {
                        halloweenSkus.add(hallowmas2023SkuConf!![i])
                    }
                }
            }
        }

        val llContent = view.findViewById<LinearLayout>(R.id.ll_content)
        llContent.setBackgroundResource(R.mipmap.halloween_k_bg_ft)
        // Languages other than these three keep the background set just above.
        if ("zh".equals(NetworkConfig.language, ignoreCase = true)) {
            llContent.setBackgroundResource(R.mipmap.halloween_k_bg_ft)
        } else if ("en".equals(NetworkConfig.language, ignoreCase = true)) {
            llContent.setBackgroundResource(R.mipmap.halloween_k_bg_en)
        } else if ("ja".equals(NetworkConfig.language, ignoreCase = true)) {
            llContent.setBackgroundResource(R.mipmap.halloween_k_bg_jp)
        }
        // The flag is saved even when no SKU matched.
        DynamicHolder.getInstance().saveBoolean("hasShowHalloweenDialog", true)
        // When the list is empty, the price views keep their layout text and the buy tap does
        // nothing.
        if (halloweenSkus.isNotEmpty()) {
            val string = AppContextHolder.getContext().getString(R.string.fragment_play_coin)
            //拿第一个产品参考解析。
            orgPriceText?.let { text ->
                text.text = "$" + formatPrice(halloweenSkus[0].money!!.toDouble()) + " = " + String.format(string, halloweenSkus[0].gold)

            }
            currentPriceText?.let { text ->
                var coin = halloweenSkus[0].gold
                // A gold of 500 shows "$1500", and a null gold shows "$1000".
                text.text = "$" + ((coin ?: 0) + 1000)
            }
            //设置原始付款显示删除字线
            orgPriceText?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        ViewExt.clickWithFilter(view.findViewById<View>(R.id.img_close)) {
            val source = arguments?.getString("from")
            if (!source.isNullOrEmpty()) {
                if (source == "play") {
                    EventTracker.trackEvent("a_PlayBack_FestivalClose", "kxjx05") //播放页节日弹窗关闭
                }
            } else {
                EventTracker.trackEvent("a_AppOpen_FestivelCoin_Close", "20neef") //开屏节日弹窗关闭
            }
            dismiss()
        }

        // The click handler reads halloweenSkus at tap time, so it sees the list as onCreateView
        // left it.
        treatLayout?.let { layout -> ViewExt.clickWithFilter(layout) { //汇款
            if (halloweenSkus.isNullOrEmpty()) {
                return@clickWithFilter
            }

            if (!from.isNullOrEmpty()) {
                if (from == "play") {
                    EventTracker.trackEvent("a_PlayBack_FestivalBuy", "a2bcip") //全局挽留礼包弹窗购买
                }
            } else {
                EventTracker.trackEvent("a_AppOpen_FestivelCoin_Buy", "3eacdx") //开屏节日弹窗购买
            }
            // Only the first matching SKU is bought, the same one the price views show.
            payConf = halloweenSkus[0]
            // The isAdded check keeps requireContext and resources from throwing after the dialog
            // has been detached.
            if (isAdded) {
                LoadingDialogHelper.showLoading(
                    requireContext(), resources.getString(R.string.fragment_pay_create_order)
                )?.o()

                // "play" maps to backhome_festival, and every other case, empty or not, maps to
                // appopen_festival.
                val method = if (!arguments?.getString("from").isNullOrEmpty()) {
                    if (from == "play") {
                        "backhome_festival"
                    } else {
                        "appopen_festival"
                    }
                } else {
                    "appopen_festival"
                    // 弹窗进去的默认appopen
                }
                payViewModel.recharge(
                    method,
                    payConf?.id ?: "",
                    "inapp",
                    payConf?.countryUnit ?: "",
                    payConf?.countryPrice,
                    NetworkConfig.sourceId?.takeIf { it != "-1" } ?: "",
                    (EpisodeManager.getInstance().currentIndex + 1).toString()
                )
            }
        } }
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the guard here also covers views destroyed without a dismiss call.
        ConsDataManager.getInstance()?.synNo = false
        AppInfoHelper.getDefault().post(EventMessage(ConsDataManager.getInstance()?.currentDensFragment, 14))
    }

    override fun onResume() {
        super.onResume()
        // The window exists by onResume, so the dim and wrap-content size are applied here each
        // time the dialog resumes.
        dialog?.window?.setDimAmount(0.7f)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        AppInfoHelper.getDefault().post(EventMessage(-1, 13))
    }

    override fun onStart() {
        super.onStart()
        // onCreateView fills halloweenSkus before onStart runs, so this query sees the filtered
        // ids; with no match it sends an empty id list.
        queryInAppProducts()
        AppInfoHelper.getDefault().post(EventMessage(-1, 13))
    }

    fun queryInAppProducts() {
        // Ids are collected in list order and may include nulls.
        val productPlayCoinIds = arrayListOf<String?>()
        halloweenSkus.forEach {
            productPlayCoinIds.add(it.id)
        }
        commonViewModelLazy.queryProductDetails(
            productPlayCoinIds, BillingClient.ProductType.INAPP, HalloweenKPayCallback(this)
        )
    }


    fun showDialog(manager: FragmentManager, tag: String) {
        // The mutex serializes concurrent calls, so only one of them can see synNo as false and
        // set it.
        GlobalScope.launch(Dispatchers.Main) {
            navigateMutex.withLock {
                // A missing ConsDataManager counts as busy, so nothing is shown.
                if (ConsDataManager.getInstance()?.synNo ?: true) {
                    return@launch
                }
                if(NetworkConfig.isRequestBlocked.get()){
                    return@launch
                }

                // The guard is set before show so that later callers waiting on the mutex find it
                // set.
                ConsDataManager.getInstance()?.synNo = true
                show(manager, tag)

            }
        }
    }

    suspend fun payFail() {
        ToastBox.showToast(
            AppContextHolder.getContext().getString(R.string.fragment_pay_payment_failed)
        )
        LoadingDialogHelper.loadingView?.b()
    }

    /**
     * Passes the four purchase values to verifyPayment in the order they arrive.
     */
    suspend fun paySuccessVer(payid: String, productId: String, orderId: String, purchaseToken: String) {
        payViewModel.verifyPayment(
            payid, productId, orderId, purchaseToken
        )
    }
}
