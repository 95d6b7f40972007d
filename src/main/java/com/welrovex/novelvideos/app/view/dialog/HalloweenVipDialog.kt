/*
 * Shows a one-product subscription offer dialog and runs its whole purchase flow. showDialog
 * controls display through the shared ConsDataManager flag synNo, checked and set under
 * navigateMutex and cleared again in dismiss and onDestroyView. onCreateView keeps only the
 * Halloween SKU entries matching the switcher's skuId, shows their price, and wires the buy button
 * to PayViewModel.recharge. A trade number then launches billing, and the pay result either
 * fetches order state or schedules HalloweenVipTask. A reported order state refreshes user info,
 * whose uiState emission ends the flow with a toast, EventBus posts and dismissal.
 */
package com.welrovex.novelvideos.app.view.dialog

import com.welrovex.novelvideos.app.util.ViewExt
import org.greenrobot.eventbus.EventBus
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.free.baselib.util.toast.Location
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastTextStyle
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.view.dialog.base.BaseDelegateDialogFragment
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.response.PayConfBean
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import com.welrovex.novelvideos.viewmodel.pay.PayViewModel as PayCoinViewModel
import com.welrovex.novelvideos.app.ext.navigateMutex
import com.welrovex.novelvideos.app.ext.registerLoadSir
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.data.manager.UserInfoManager as UserInfo
import app.playsession.EpisodeManager
import event.EventMessage
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class HalloweenVipDialog : BaseDelegateDialogFragment() {
    var orgPriceView: TextView? = null
    var onlyPriceView: TextView? = null
    /**
     * Rebuilt in each onCreateView from the config entries whose id equals the switcher skuId;
     * only index 0 is priced and bought, so repeated ids add nothing visible.
     */
    var skuConfs: ArrayList<PayConfBean>? = ArrayList()
    private val renewPayViewModel by viewModels<PayCoinViewModel>()
    var loadService: LoadService<*>? = null
    /**
     * Null until the buy button is tapped; getProductDetails hands its products to the billing
     * launch.
     */
    private var selectedPayConf: PayConfBean? = null

    private val commonViewModel by viewModels<CommonViewModel>()
    fun getPayViewModel() = renewPayViewModel

    /**
     * Dismisses only while attached with a fragment manager, and clears synNo so showDialog can
     * open a dialog again.
     */
    override fun dismiss() {
        if (isAdded && fragmentManager != null) {
            ConsDataManager.instance?.synNo = false
            super.dismiss()
        }
    }

    override fun getProductDetails(): ProductDetails? {
        return selectedPayConf?.products
    }

    /**
     * Keeps at most two decimals and truncates instead of rounding: 4.999 gives "4.99", 5.0 gives
     * "5".
     */
    fun formatPrice(money: Double): String {
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.FLOOR
        return df.format(money)
    }

    /**
     * An empty skuConfs still sends a query with no ids; a null one sends nothing.
     */
    fun querySubscriptionSkus() {
        skuConfs?.let {
            val productList: MutableList<String> = mutableListOf()
            for (item in it) {
                productList.add(item.id)
            }
            commonViewModel.queryProductDetails(productList, BillingClient.ProductType.SUBS, HalloweenVipPayCallback(this))
        }
    }

    /**
     * Callers queue on navigateMutex on the main thread, so the check and set of synNo happen one
     * caller at a time; showing is skipped when ConsDataManager is absent, synNo is already set or
     * a network refresh is running.
     */
    fun showDialog(manager: FragmentManager, tag: String) {
        GlobalScope.launch(Dispatchers.Main) {
            navigateMutex.withLock {
                val instance = ConsDataManager.instance
                if (instance == null || instance.synNo || NetworkConfig.isRefreshing.get()) {
                    return@launch
                }
                // Set before show so a caller waiting on the mutex sees it and returns.
                ConsDataManager.instance?.synNo = true
                show(manager, tag)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before the dialog is built, so it takes effect for this dialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_halloween_vip, container, false)
        isCancelable = false // 禁止点击外部关闭
        // A missing or empty "from" is the home entry and "play" is the player; any other value
        // logs no show, buy or close event and is sent as the home source.
        val from = arguments?.getString("from")
        if (from.isNullOrEmpty()) {
            // 首页近端
            EventTracker.trackEvent("a_AppOpen_FestivelSub_Show", "9tul9d")
        } else if (from == "play") {
            // 播放页
            EventTracker.trackEvent("a_PlayBack_FestivalShow", "a1vqdd")
        }


        val rlBottom: LinearLayout = view.findViewById(R.id.rlt_bottom)
        // The load-sir retry runs the product query again.
        loadService = rlBottom.registerLoadSir { querySubscriptionSkus() }
        // A new trade number closes the loading popup and starts billing for selectedPayConf.
        getPayViewModel().tradeNoLiveData.observe(this) {
            PopupHelper.loadingView?.dismiss()
            launchPurchase(it, HalloweenVipPayCallback(this))
        }
        // A failed request shows a network error; a success without data shows a failure toast.
        getPayViewModel().payResultLiveData.observe(this){ it ->
            if(it.isSuccess) {
                if (it.data == null) {
                    ToastBox.showToast(R.string.fragment_pay_failed_try_later)
                    PopupHelper.loadingView?.dismiss()

                }else{
                    val paymentResultBean = it.data
                    // Status 1 leads to an order-state fetch; any other status schedules
                    // HalloweenVipTask after 150 ms and counts up retryCount, and once it exceeds
                    // 10 a failure toast is shown instead.
                    if(paymentResultBean!!.status==1){
                        getPayViewModel().getOrderState(paymentResultBean.trade_no!!)
                    }else{
                        if(getPayViewModel().retryCount>10){
                            GlobalScope.launch (Dispatchers.Main){
                                PopupHelper.loadingView?.dismiss()
                                ToastBox.showToast(App.instance!!.getString(R.string.fragment_pay_payment_failed))
                            }
                        }else{
                            getPayViewModel().retryCount++
                            Handler().postDelayed(HalloweenVipTask(this, 1), 150)

                        }
                    }
                }
            }else{
                GlobalScope.launch (Dispatchers.Main){
                    ToastBox.showToast(App.instance!!.getString(R.string.fragment_bg_net_error))
                    PopupHelper.loadingView?.dismiss()
                }
            }
        }

        // A reported order state refreshes user info, and that refresh's uiState is what finishes
        // the purchase.
        getPayViewModel().orderStateLiveData.observe(this){
            commonViewModel.getUserInfo()
        }
        // Each uiState emission counts as success: event 5 is posted only for the player entry,
        // event -1 always, then the dialog closes.
        commonViewModel.uiState.observe(this) {
            ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black, location = Location.CENTER)
                .showToast(R.string.fragment_pay_successful)
            if (!arguments?.getString("from").isNullOrEmpty() && arguments?.getString("from") == "play") {
                EventBus.getDefault().post(EventMessage(-1, 5))
            }
            EventBus.getDefault().post(EventMessage(-1, -1))
            PopupHelper.loadingView?.dismiss()
            dismiss()
        }
        // Cleared first so that re-creating the view does not add the same entries twice.
        skuConfs?.clear()
        UserInfo.hallowmas2023SkuConf?.let {
            val skuConf = it
            for (i in 0 until skuConf.size) {
                val skuConfBean = UserInfo.hallowmas2023SkuConf!![i]
                if (skuConfBean.id == UserInfo.switcher?.hallowmas_2023?.skuId) {
                    skuConfs?.add(skuConfBean)
                }
            }
        }
        val llContent = view.findViewById<LinearLayout>(R.id.ll_content)
        llContent.setBackgroundResource(R.mipmap.halloween_vip_bg_ft)
        // The zh-TW background stays for any locale containing none of the checked codes; "en-US"
        // picks the English one.
        if (NetworkConfig.locale.contains("zh-TW")) {
            llContent.setBackgroundResource(R.mipmap.halloween_vip_bg_ft)
        } else if (NetworkConfig.locale.contains("en")){
            llContent.setBackgroundResource(R.mipmap.halloween_vip_bg_en)
        }else if (NetworkConfig.locale.contains("ja")){
            llContent.setBackgroundResource(R.mipmap.halloween_vip_bg_jp)
        }
        DynamicHolder.getInstance().saveBoolean("hasShowHalloweenDialog", true)
        orgPriceView = view.findViewById<TextView>(R.id.tv_org_price)
        onlyPriceView = view.findViewById<TextView>(R.id.tv_only_price)

        // 初始换数据
        if (skuConfs!=null && skuConfs!!.isNotEmpty()) {
            // With money 9.99 the offer shows "9.99" and the struck-through original 9.99 × 2.5 =
            // 24.975, floored to "24.97".
            val soldPrice = formatPrice(skuConfs!![0].money.toDouble())
            val originPrice = formatPrice(skuConfs!![0].money.toDouble() * 2.5)
            val org = App.instance!!.getString(R.string.khl) + "$" + originPrice +
                    App.instance!!.getString(R.string.khr)
            orgPriceView?.text = org
            orgPriceView?.paint?.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG;
            val soldPriceStr = String.format(App.instance!!.getString(R.string.halloween_dialog_gift_only), "$$soldPrice")
            onlyPriceView?.text = soldPriceStr
            val treatBt: ConstraintLayout? = view.findViewById<ConstraintLayout>(R.id.clt_treat)
            if (treatBt != null) ViewExt.clickWithFilter(treatBt) {
                // Taps are ignored while there is nothing to buy.
                if (skuConfs.isNullOrEmpty()) {
                    return@clickWithFilter
                }
                if (skuConfs!!.size <= 0) {
                    return@clickWithFilter
                }

                if (from.isNullOrEmpty()) {
                    // 首页近端
                    EventTracker.trackEvent("a_AppOpen_FestivelSub_Buy", "1wv2js")
                } else if (from == "play") {
                    // 播放页
                    EventTracker.trackEvent("a_PlayBack_FestivalBuy", "a2bcip")
                }
                // The first matching SKU is always the one bought.
                selectedPayConf = skuConfs!![0]

                // Requires attachment because requireContext would throw otherwise.
                if (isAdded) {
                    PopupHelper.showLoading(requireContext(), getString(R.string.fragment_pay_create_order))?.show()
                    // Any "from" other than "play" maps to "appopen_festival".
                    val source = if (arguments?.getString("from")
                            .isNullOrEmpty()
                    ) "appopen_festival" else if (arguments?.getString("from") == "play") "backhome_festival" else  "appopen_festival"

                    getPayViewModel().recharge(
                        source,
                        selectedPayConf?.id ?: "",
                        BillingClient.ProductType.SUBS,
                        selectedPayConf?.countryUnit ?: "",
                        selectedPayConf?.countryPrice,
                        if (NetworkConfig.payChannel.equals("-1") || NetworkConfig.payChannel == null) "" else NetworkConfig.payChannel!!,
                        (EpisodeManager.instance.currentEpisodeIndex + 1).toString()
                    )
                }
            }
        }

        val closeImg: View = view.findViewById<View>(R.id.img_close)
        ViewExt.clickWithFilter(closeImg) {
            if (from.isNullOrEmpty()) {
                // 首页近端
                EventTracker.trackEvent("a_AppOpen_FestivelSub_Close", "d93w4r")
            } else if (from == "play") {
                // 播放页
                EventTracker.trackEvent("a_PlayBack_FestivalClose", "kxjx05")
            }
            dismiss()
        }
        return view
    }

    /**
     * Clears synNo even when the dialog went away without dismiss, then posts event 14 with the
     * current fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ConsDataManager.instance?.synNo = false
        EventBus.getDefault().post(EventMessage(ConsDataManager.instance?.currentDensFragment, 14))
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setDimAmount(0.7f)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Event 13 is also posted from onStart, so listeners see it twice on first display.
        EventBus.getDefault().post(EventMessage(-1, 13))
    }

    override fun onStart() {
        super.onStart()
        // The product query runs on every start, including the return from the billing screen.
        querySubscriptionSkus()
        EventBus.getDefault().post(EventMessage(-1, 13))
    }
}
