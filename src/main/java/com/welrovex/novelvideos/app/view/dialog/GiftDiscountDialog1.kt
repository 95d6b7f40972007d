package com.welrovex.novelvideos.app.view.dialog

import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import billing.BillingHelper
import billing.SkuManager

import org.greenrobot.eventbus.EventBus as EventBusHelper

import click.ViewClickUtil

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.applovin.impl.mediation.debugger.ui.a.k_2
import com.free.baselib.util.toast.ToastBox
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.util.common.KvStore
import com.welrovex.novelvideos.app.view.dialog.base.BaseDelegateDialogFragment
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.PayConfBean
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import com.welrovex.novelvideos.viewmodel.pay.PayViewModel as PayCoinViewModel

import event.EventMessage as PlayEvent

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import loading.LoadServiceUtil

import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper as PopupHolder

import span.SpannableUtil

class GiftDiscountDialog1 : BaseDelegateDialogFragment() {
    private var loadService: LoadService<Any>? = null
    private var selectedPayConf: PayConfBean? = null
    private var payConfs: ArrayList<PayConfBean>? = arrayListOf()
    private val commonViewModel: CommonViewModel by viewModels()
    private val payCoinViewModel: PayCoinViewModel by viewModels()
    private var priceText: LangTextView? = null
    private var titleText: LangTextView? = null
    private var discountText: LangTextView? = null
    private var priceFormat: String? = null
    private var discountFormat: String? = null
    private var formatTemplate: String? = null

    companion object {
        private const val REQUEST_CODE_DEFAULT: Int = 0
    }

    /**
     * dismissAllowingStateLoss still works after the host has saved state. Anything it throws is
     * dropped so that a late dismiss cannot crash.
     */
    override fun dismiss() {
        if (isAdded && fragmentManager != null) {
            try {
                dismissAllowingStateLoss()
            } catch (e: Throwable) {

            }
        }
    }

    override fun getProductDetails(): ProductDetails? {


        return selectedPayConf?.products
    }

    private var periodDays: String = "30"
    private var source: String = ""

    /**
     * Scales by 1000, then floors to at most two decimals with grouping: 0.0123456 gives 12.3456,
     * shown as "12.34", and 4.5 gives "4,500".
     */
    private fun formatMoney(money: Double): String {
        return DecimalFormat("#,###.##").apply {
            roundingMode = RoundingMode.FLOOR
        }.format(money * 1000)  //两位小数
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before the dialog is built, so this runs ahead of super.onCreate.
        setStyle(STYLE_NO_TITLE, R.style.GiftDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.layout_gift_discount_dialog, container, false)!!
        // The dialog cannot be cancelled by back or an outside tap, so only the three buttons
        // below close it.
        isCancelable = false
        EventTracker.trackEvent("a_MonthlyPromo_Show", "dat3eu")
        // The retry action on the load layout queries the promotion SKUs again.
        loadService = LoadServiceUtil.register(view.findViewById<LinearLayout>(R.id.layout_load)!!) { _ ->
            queryPromotionSkus()
        }
        // Each new order id starts the billing flow through launchPay.
        payCoinViewModel.orderIdLiveData.observe(this) {
            createObserver1(it)
        }
        payCoinViewModel.orderFailLiveData.observe(this) {
            lifecycleScope.launch {
                showPayToast()
            }
        }
        payCoinViewModel.payResultLiveData.observe(this) {
            dismiss()
        }
        commonViewModel.skuLiveData.observe(this) {
            loadService?.showSuccess()
        }
        // Keeps only one conf: 888002 with 90 days for JP, otherwise 888001 with 30 days. If none
        // matches, the list stays empty and the price texts below are never filled.
        payConfs?.clear()
        UserInfoManager.payConfIndex?.let { cars ->
            for (i in cars.indices) {
                if (UserInfoManager.geo?.country_code == "JP") {
                    if (cars[i].id == "888002") {
                        periodDays = "90"
                        payConfs?.add(cars[i])
                    }
                } else {
                    if (cars[i].id == "888001") {
                        periodDays = "30"
                        payConfs?.add(cars[i])
                    }
                }
            }
        }

        priceFormat = App.instance!!.getString(R.string.purchase_X_Month_premium) + App.instance!!.getString(R.string.or)
        discountFormat = App.instance!!.getString(R.string.purchase_X_Month_premium) +
            "\n%s" +
            App.instance!!.getString(R.string.save)
        formatTemplate = App.instance!!.getString(R.string.or)
        //购买
        ViewClickUtil.setOnClick(view.findViewById<View>(R.id.iv_buy)) {
            // true is passed only for buy. The other close button skips the listener entirely.
            onCloseListener?.invoke(true)
            dismiss()
        }
        //关闭
        ViewClickUtil.setOnClick(view.findViewById<View>(R.id.iv_gift_close)) {
            dismiss()


        }
        //关闭
        ViewClickUtil.setOnClick(view.findViewById<View>(R.id.iv_back)) {
            // The dialog closes only when the first conf has one of these four ids. With an empty
            // list or any other id, this button does nothing.
            if (payConfs!!.size > 0 && payConfs!![0].id == "888001") {//购买月
                onCloseListener?.invoke(null)
                dismiss()

            } else if (payConfs!!.size > 0 && payConfs!![0].id == "5") {
                onCloseListener?.invoke(null)
                dismiss()

            } else if (payConfs!!.size > 0 && payConfs!![0].id == "888002") {//购买季
                onCloseListener?.invoke(null)
                dismiss()

            } else if (payConfs!!.size > 0 && payConfs!![0].id == "888003") {
                onCloseListener?.invoke(null)
                dismiss()

            }


        }
        // Recorded as soon as the view is built, whether or not anything is bought.
        KvStore.getInstance().putBoolean("hasShowGiftDialog", true)
        val privacyUrl = Ref.ObjectRef<String>()
        privacyUrl.element = App.instance!!.getString(R.string.privacy_url)
        val termsUrl = Ref.ObjectRef<String>()
        termsUrl.element = App.instance!!.getString(R.string.terms_url)
        val c = SpannableUtil(App.instance!!, k_2(this, privacyUrl, termsUrl))
        c.setContent(
            String.format("%s&%s", privacyUrl.element, termsUrl.element),
            privacyUrl.element,
            termsUrl.element,
            App.instance!!.getString(R.string.privacy_policy),
            App.instance!!.getString(R.string.terms_of_use)
        )
        c.linkColor = R.color.text_pay
        c.isUnderline = true
        c.bindTo(view.findViewById<TextView>(R.id.tv_company_agreement))
        priceText = view.findViewById(R.id.price_text)
        titleText = view.findViewById(R.id.title_text)
        discountText = view.findViewById(R.id.discount_text)

        if (!payConfs.isNullOrEmpty()) {
            val price=formatMoney(payConfs!!.get(0).money.toDouble())
            // The struck-through "original" price is the real price divided by 0.69. With money
            // 0.01 this gives 14.4927, shown as "14.49", against "10" for the real price.
            val prices=formatMoney(payConfs!!.get(0).money.toDouble()/0.69f)
            // With money 0.01 this gives 2.2988, shown as "2.29". The JP 888002 case below divides
            // by 3 as well.
            var  discount=formatMoney(payConfs!!.get(0).money.toDouble()/4.35f)
            if (UserInfoManager.geo?.country_code == "JP") {
                if (payConfs!!.get(0).id == "888002"){
                    discount=formatMoney(payConfs!!.get(0).money.toDouble()/3/4.35f)
                }
            }
            // The "or" string is used as a template with a single %s.
            val title= String.format(formatTemplate!!,"$"+prices+"/"+periodDays)
            titleText?.setText(App.instance!!.getString(R.string.original_price_prefix) +
                title +
                App.instance!!.getString(R.string.original_price_suffix))
                priceText?.setText( String.format(priceFormat!!,"$"+price+"/"+periodDays ))
            discountText?.setText( String.format(discountFormat!!,"$"+discount+"/" ))
            // Assigning the flags replaces every existing paint flag, so only strike-through and
            // anti-aliasing remain.
            titleText?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.getDefault().post(PlayEvent(ConsDataManager.instance?.currentDensFragment, 14))

    }

    override fun onResume() {
        super.onResume()
        // -2 is WRAP_CONTENT for both width and height. This is set here because the window exists
        // by onResume.
        dialog?.window?.setDimAmount(0.7f)
        dialog?.window?.setLayout(-2, -2)
        EventBusHelper.getDefault().post(PlayEvent(-1, 13))

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the SKU query repeats each time the dialog becomes visible
        // again. A normal start posts event 13 here and again in onResume.
        queryPromotionSkus()
        EventBusHelper.getDefault().post(PlayEvent(-1, 13))
    }

    private fun queryPromotionSkus() {
        // Only the SKU whose id equals watch_promotion_sku is queried.
        if (UserInfoManager.allSku != null && UserInfoManager.allSku?.switcher != null) {
            val addProduct: MutableList<String> = ArrayList()
            for (skus in UserInfoManager.allSku?.skus?.currency_skus!!) {
                if (skus.id == UserInfoManager.allSku?.switcher?.watch_promotion_sku) {
                    addProduct.add(skus.id)
                }
            }
            commonViewModel.queryProductDetails(addProduct, BillingClient.ProductType.SUBS, object : BillingHelper.SkuListener {
                override fun onFailure() {}
                override fun onProductsLoaded(list: List<ProductDetails>) {
                    // An empty result leaves the loading state showing. A non-empty one replaces
                    // payConfs with the filled list.
                    if (list.size > 0) {
                        payConfs = SkuManager.getInstance()!!.fillProducts(payConfs!!, list)
                        Handler(Looper.getMainLooper()).post {
                        }
                        loadService?.showSuccess()
                    }
                }

                override fun onComplete() {}
            })
        }
    }

    private fun createObserver1(it: String?) {
        PopupHolder.popup?.b()
        launchPay(it!!, GiftPayCallback(this))

    }

    internal fun showPayFailToast() {
        ToastBox.showToast(App.instance!!.getString(R.string.pay_fail))
        PopupHolder.popup?.b()
    }

    private fun showPayToast() {
        PopupHolder.popup?.b()
        ToastBox.showToast(App.instance!!.getString(R.string.pay_fail))
    }
}
