/*
 * Shows a non-cancelable subscription offer for the SKU named by the switcher's
 * watch_promotion_sku and handles its purchase. onCreateView picks that SKU from the cached SKU
 * lists and renders three prices from it: the discounted price, a struck-through original price
 * and a weekly price. A buy tap asks the pay view model for an order, and the trade number it
 * emits launches the store purchase. The payment result is then verified, with retries; the order
 * state reloads user info, and that reload's UI state shows success and closes the dialog.
 * requestData runs on every start and on load-retry, fetching switcher settings first when the
 * cache is incomplete.
 */
package com.welrovex.novelvideos.app.view.dialog

import com.welrovex.novelvideos.app.util.ViewExt
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.billing.BillingManager
import app.billing.OrderReporter
import app.playsession.EpisodeManager
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.data.response.PaymentResultBean
import net.sydalor.ResultUiState
import span.PrivacySpanHelper as AgreementText
import app.subscription.SubscriptionTexts
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.ext.registerLoadSir
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.base.BaseDelegateDialogFragment
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.PayConfBean
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import com.welrovex.novelvideos.viewmodel.pay.PayViewModel as PayCoinViewModel
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import playback.PlaybackFlags
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GiftDiscountDialog : BaseDelegateDialogFragment() {

    companion object{
        /**
         * Lives in the companion, so one listener is shared by every instance and stays set after
         * the dialog goes.
         */
        var dismissListener:DismissListener? = null
    }

    var loadService: LoadService<Any>? = null
    private var payConf:PayConfBean? = null
    var discountPriceView:LangTextView? = null
    var orgDayPriceView:LangTextView? = null
     var disWeekPriceView:LangTextView?= null

    var discountPriceFormat:String? = null
    var weekPriceFormat:String? = null
    var dayFormat:String? = null
    private var requestJob: Job? = null
    /**
     * Holds the cached subscription SKUs whose id equals watch_promotion_sku; only index 0 feeds
     * the prices and the purchase.
     */
    var promotionSkus:ArrayList<PayConfBean>? = ArrayList()
    private val commonViewModel: CommonViewModel by viewModels()
    /**
     * Stays null until the buy button sets payConf.
     */
    override fun getProductDetails(): ProductDetails? {
        return  payConf?.products
    }
    val payCoinViewModel: PayCoinViewModel by viewModels()

    /**
     * Day count taken from the SKU's period label; stays "0" when no label matches, which makes
     * the weekly price "0".
     */
    var periodDays = "0"
    /**
     * Passed as the first recharge argument and never changed here, so it is always empty.
     */
    var defaultText = ""

    /**
     * The flag is set even when the dialog is detached; the listener and the real dismiss run only
     * while the fragment is added and has a manager.
     */
    override fun dismiss() {
        PlaybackFlags.dismissFlag.set(true)

        if (isAdded && fragmentManager != null) {
            dismissListener?.onDismiss()
            super.dismiss()
        }

    }

    /**
     * Precondition: the cached subscription_skus must be non-null, or the `!!` throws; the
     * matching ids are queried as SUBS products.
     */
    private fun loadPromotionSkus(){
        var list = ArrayList<String>()
        UserInfoManager.getAllSku()?.skus?.subscription_skus!!.forEach {
            if (it.id == UserInfoManager.getAllSku()?.switcher?.watch_promotion_sku){
                var productNameList = ArrayList<String>()
                list.add(it.id)
            }
        }
        commonViewModel.queryProductDetails(list,BillingClient.ProductType.SUBS, GiftDiscountPayCallback(this))

    }


    /**
     * FLOOR truncates instead of rounding, with grouping and at most two decimals: 9.999 gives
     * "9.99", 1234.5 gives "1,234.5", 5.0 gives "5".
     */
    fun formatPrice(t:Double):String{
        val df = DecimalFormat("#,###.##")
        df.roundingMode = RoundingMode.FLOOR
        return df.format(t)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before super.onCreate so the dialog is built with it.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        super.onCreate(savedInstanceState)
    }


    private fun requestData(){
        // With SKUs and switcher already cached, the product query runs at once and no network
        // call is made.
        if (UserInfoManager.getAllSku() != null && !UserInfoManager.getAllSku()?.skus?.subscription_skus.isNullOrEmpty() && UserInfoManager.getAllSku()?.switcher != null)
      {loadPromotionSkus(); return}
        //异步请求协程
        requestJob?.cancel()
        // Cancelling first keeps one switcher request pending at a time; the job is not bound to
        // this fragment's lifecycle.
        requestJob = GlobalScope.launch(Dispatchers.Main) {
                // As in RequestDataTask: the switcher settings first, then the promotion query.
                val response = try { NetworkApi.getApiService().getSwitcherSettings() } catch (e: Throwable) { null }
                // Any exception becomes null; the cached switcher is checked again after the
                // request before querying products.
                if (response != null && response.isSucces && response.data != null && UserInfoManager.getAllSku()?.switcher != null) loadPromotionSkus()
        }

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var v = LayoutInflater.from(context).inflate(R.layout.dialog_gift_discount, container, false)
        // Back and outside taps cannot close it; the close button or a completed payment does.
        setCancelable(false)
        EventTracker.trackEvent("a_MonthlyPromo_Show","dat3eu")
        // The retry of this load service wraps the bottom layout and reruns requestData.
        loadService = registerLoadSir(v.findViewById<LinearLayout>(R.id.rlt_bottom)) { requestData() }
        payCoinViewModel.payResultLiveData.observe(this, payResultObserver())
        // The same live data has two observers: the first acts only on successes, this one routes
        // failures to giftDiscountPayFail.
        payCoinViewModel.payResultLiveData.observe(this) { if (!it.isSuccess) payFailObserver().onChanged(it) }
        payCoinViewModel.orderStateLiveData.observe(this, orderEndObserver())
        payCoinViewModel.tradeNoLiveData.observe(this) { PopupHelper.loadingView?.dismiss(); launchPurchase(it, GiftDiscountPayCallback(this)) }
        commonViewModel.uiState.observe(this, productUIStateObserver())

        promotionSkus?.clear()
        if (UserInfoManager.getAllSkus() != null && UserInfoManager.getAllSkus()?.skus != null && !UserInfoManager.getAllSku()?.skus?.subscription_skus.isNullOrEmpty() && UserInfoManager.getAllSkus()?.switcher != null
        ){
            var i = UserInfoManager.getAllSkus()!!
                .skus
                ?.subscription_skus!!.size
            for (j in 0 until i){
                if (UserInfoManager.getAllSkus()?.skus?.subscription_skus?.get(j)!!.id == UserInfoManager.getAllSkus()?.switcher?.watch_promotion_sku){
                    val periodLabel = SubscriptionTexts.getSubsPeriodLabel(
                        UserInfoManager
                            .getAllSkus()?.skus?.subscription_skus?.get(j)?.subs_iden?:""
                    )
                    // Checked in order year, quarter, month, week; the first match wins, so a
                    // label holding "季" gives "90".
                    if(periodLabel.contains("年")){
                        periodDays = "365"
                    }else  if (periodLabel.contains("季")){
                            periodDays = "90"
                    }else if(periodLabel.contains("月")){
                             periodDays ="30"
                    }else if(periodLabel.contains("周")){
                            periodDays = "7"
                    }


                    // Every SKU whose id matches is appended, so a repeated id adds duplicates.
                    promotionSkus?.add(
                        UserInfoManager
                            .getAllSkus()?.skus?.subscription_skus?.get(j)!!
                    )

                }
            }

        }




        var dialogOnceFmt = App.instance!!.getString(R.string.fragment_play_dialog_gift_only)
        // For Japanese the title prefix is dropped and only the day format remains.
        val giftTitleFormat:String = if (NetworkConfig.language != "ja") dialogOnceFmt else ""

        discountPriceFormat = giftTitleFormat + App.instance!!.getString(R.string.fragment_gift_sign_day)
        weekPriceFormat =  giftTitleFormat + "\n%s" + App.instance!!.getString(R.string.splash_sub_week)
        dayFormat = App.instance!!.getString(R.string.fragment_gift_sign_day)

        ViewExt.clickWithFilter(v.findViewById<View>(R.id.img_close)) { dismiss() }
        ViewExt.clickWithFilter(v.findViewById<View>(R.id.tv_hf)) {
            // As the shop's restore: the store's unfinished purchases are verified with the server.
            BillingManager.getInstance().connectBilling(requireActivity(), object : OrderReporter {
                override fun onPurchase(accountId: String, orderId: String, productId: String, purchaseToken: String, productType: String) {
                    GiftDiscountPayCallback(this@GiftDiscountDialog).onSuccess(accountId, orderId, productId, purchaseToken)
                }
            })
        }
        ViewExt.clickWithFilter(v.findViewById<View>(R.id.tv_be_vip)) {
            // Does nothing when no promoted SKU was found or the fragment is detached.
            if (promotionSkus.isNullOrEmpty() || !isAdded) return@clickWithFilter
            // Setting payConf here is what makes getProductDetails return its products.
            payConf = promotionSkus!![0]
            PopupHelper.showLoading(requireContext(), getString(R.string.fragment_pay_create_order))?.show()
            // A channel of "-1" or null is sent as empty; the episode index is sent 1-based.
            payCoinViewModel.recharge(
                defaultText, payConf?.id ?: "", BillingClient.ProductType.SUBS, payConf?.countryUnit ?: "", payConf?.countryPrice,
                if (NetworkConfig.payChannel == "-1" || NetworkConfig.payChannel == null) "" else NetworkConfig.payChannel!!,
                (EpisodeManager.instance.currentEpisodeIndex + 1).toString()
            )
        }
        DynamicHolder.getInstance().saveBoolean("hasShowGiftDialog",true)
        var strPrivacy = App.instance!!.getString(R.string.fragment_about_privacy)
        var strService = App.instance!!.getString(R.string.fragment_about_service)
        // The link callback ignores which link was tapped.
        val agreementText = AgreementText(App.instance!!) { which -> }
        agreementText.setContent(String.format("%s&%s", strPrivacy, strService), strPrivacy, strService, App.instance!!.getString(R.string.URL_PRIVACY_POLICY), App.instance!!.getString(R.string.URL_SERVE_AGREEMENT))
        agreementText.spanColor = R.color._ff8c8c8c
        agreementText.underline = true
        agreementText.attachTo(v.findViewById<TextView>(R.id.tv_xy))

        discountPriceView = v.findViewById(R.id.tv_discount_price)
        orgDayPriceView = v.findViewById(R.id.tv_org_day_price)
        disWeekPriceView = v.findViewById(R.id.tv_dis_week_price)
        if (!promotionSkus.isNullOrEmpty()) {
            var s1 :String = formatPrice(promotionSkus!![0].money.toDouble())
            // The shown original price is money / 0.69, so the offer reads as 69% of it: 6.99
            // gives "10.13".
            var s2 :String = formatPrice(promotionSkus!![0].money.toDouble() / 0.69f)
            // weekly price: the period price split into months, then into weeks
            var s3 :String = when {
                periodDays == "365" -> formatPrice((promotionSkus!![0].money.toDouble() / 12 / 4.35f))
                periodDays == "90" -> formatPrice((promotionSkus!![0].money.toDouble() / 3 / 4.35f))
                periodDays == "30" -> formatPrice((promotionSkus!![0].money.toDouble() / 4.35f))
                periodDays == "7" -> formatPrice((promotionSkus!![0].money.toDouble()))
                else ->  "0"
            }

            // "$$s2" renders a literal dollar sign before the price, e.g. "$10.13/30", wrapped in
            // the khl and khr strings.
            var text5 = App.instance!!.getString(R.string.khl) +
                      dayFormat!!.format("$$s2/$periodDays") +
                      App.instance!!.getString(R.string.khr)
            orgDayPriceView?.text = text5

            discountPriceView?.let {
                it.text = String.format(discountPriceFormat!!, "$$s1/$periodDays")
            }

            disWeekPriceView?.let {
                it.text = String.format(weekPriceFormat!!, "$$s3/")
            }
            // Replaces the paint's flags rather than adding to them, leaving strike-through and
            // anti-alias.
            orgDayPriceView?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }


        return v
    }
    private fun payResultObserver(): Observer<Any?> {
        return Observer {
            // The cast happens before the success check; failures fall through here and are
            // handled by the second observer.
            val result = (it as ResultUiState<*>).data as PaymentResultBean?
            if (!it.isSuccess) return@Observer
            // Status 1 moves on to the order-state check; any other status verifies again, at most
            // 10 more times.
            if (result == null) {
                ToastBox.showToast(R.string.fragment_pay_failed_try_later)
                PopupHelper.loadingView?.dismiss()
            } else if (result.status == 1) {
                // A status of 1 needs a non-null trade_no, or the `!!` throws.
                payCoinViewModel.getOrderState(result.trade_no!!)
            } else if (payCoinViewModel.retryCount > 10) {
                giftDiscountPayFail()
            } else {
                payCoinViewModel.retryCount++
                Handler(Looper.getMainLooper()).postDelayed(GiftDiscountTask(this, 2), 150)
            }
        }
    }

    private fun payFailObserver(): Observer<Any?> {
        return Observer {
           giftDiscountPayFail()
        }
    }

    private fun orderEndObserver(): Observer<Any?> {
        return Observer {
            // Any order-state emission, whatever its value, triggers the user-info reload.
            commonViewModel.getUserInfo()
        }
    }

    /** The user info read again once the order is paid: the offer closes with a success toast. */
    private fun productUIStateObserver(): Observer<Any?> {
        // Any UI-state emission is treated as success, regardless of its content.
        return Observer {
            ToastBox.showToast(R.string.fragment_pay_successful)
            AppInfoHelper.getDefault().post(EventMessage(-1, -1))
            PopupHelper.loadingView?.dismiss()
            dismiss()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Posted after the view is gone, with the current fragment value and code 14.
        AppInfoHelper.getDefault().post(EventMessage(ConsDataManager.getInstance()?.currentDensFragment, 14))
    }


    override fun onResume() {
        super.onResume()
        dialog?.window?.setDimAmount(0.7f)
        // -2 is WRAP_CONTENT for both width and height.
        dialog?.window?.setLayout(-2, -2)
        AppInfoHelper.getDefault().post(EventMessage(-1, 13))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the dialog queries the product details again.
        requestData()
        // Code 13 is also posted in onResume, so a first show posts it twice.
        AppInfoHelper.getDefault().post(EventMessage(-1, 13))
    }



}
