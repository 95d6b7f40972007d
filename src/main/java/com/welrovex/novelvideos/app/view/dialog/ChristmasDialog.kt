/*
 * Shows a non-cancelable festival promotion dialog with three offers: an ad-reward coin button
 * with a cooldown, a one-time coin pack and a subscription, all read from the christmas_2023
 * promotion in UserInfoManager's SKU data. onCreateView fills the texts and click handlers from
 * that data. queryInAppSkus asks the billing layer for in-app product details; through
 * DynamicHolder.onSubtitlesChanged, the result is merged into coinBeans and followed by a
 * subscription query. A purchase click stores selectedIndex before querying product details, and
 * the uiState observer uses that index to set payConf, which getProductDetails then exposes.
 * Pay-result, trade-number and order-state LiveData close the dialog, show loading or reset the
 * selection.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.billing.ProductDetailsMerger
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import app.generic.CountDownTimerHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseActivity
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.CountDownHelper
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.base.BaseDelegateDialogFragment
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.PayConfBean
import com.welrovex.novelvideos.viewmodel.ChrismasViewModel
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import com.welrovex.novelvideos.viewmodel.pay.PayViewModel as PayCoinViewModel
import java.math.RoundingMode
import java.text.DecimalFormat
import com.welrovex.novelvideos.app.util.ViewExt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus as MessageBus
import event.EventMessage
import appcontext.AppContextHolder
import app.billing.BillingStateListener
import textstyle.TextHighlighter

class ChristmasDialog : BaseDelegateDialogFragment() {
    /**
     * Job that opens the loading dialog when the SKU configuration is not ready; it is cancelled
     * before being replaced and when the close button is tapped.
     */
    var requestJob: Job? = null
    val handler = Handler()
    var firstBuyView: TextView? = null
    var countView: TextView? = null
    var bonusCoinView: TextView? = null
    var secondBuyView: TextView? = null
    var secondTitleView: TextView? = null
    var monthlyPriceView: TextView? = null
    var yearlyPriceView: TextView? = null
    var contentView: TextView? = null
    val commonViewModel: CommonViewModel by viewModels()
    private val chrismasViewModel  by viewModels<ChrismasViewModel>()
    val payCoinViewModel  by viewModels<PayCoinViewModel>()
    /**
     * Coin-pack beans matching the promotion's payment sku_id; onCreateView clears this list and
     * adds at most one entry, and onSubtitlesChanged replaces it with the merged list.
     */
    var coinBeans: ArrayList<PayConfBean>? = arrayListOf()
    /**
     * Subscription beans matching the promotion's subscription sku_id; onCreateView clears this
     * list and adds at most one entry.
     */
    var subscriptionBeans: ArrayList<PayConfBean>? = arrayListOf()
    /**
     * Which offer the last purchase click was for: 1 is the coin pack, 2 the subscription and 0
     * none; createObserver5 reads it and createObserver4 resets it.
     */
    var selectedIndex: Int = 0
    /**
     * Bean of the offer being bought; createObserver5 sets it and createObserver4 clears it.
     */
    var payConf: PayConfBean? = null
    /**
     * Gives the base dialog the billing ProductDetails of the selected bean, or null while nothing
     * is selected.
     */
    override fun getProductDetails(): ProductDetails? = payConf?.products

    /**
     * On a rewardState change, rereads the received and total ad-reward counts from the SKU data
     * and shows them, e.g. 2 of 5 as 2/5, with missing values shown as 0. It then greys out the
     * reward button.
     */
    private fun createObserver1(): Observer<Any?> = Observer { result ->
        if (result != null) {
            val rewards_ad = UserInfoManager.getAllSkus()?.christmas_2023?.promotion?.rewards_ad
            countView?.text = StringBuilder().append(rewards_ad?.received_cnt ?: 0).append("/").append(rewards_ad?.total_cnt ?: 0).toString()
            firstBuyView?.isEnabled = false
            firstBuyView?.setBackgroundResource(R.mipmap.chrismas_btn_grey)
        }
    }

    /**
     * A non-null pay result closes the dialog.
     */
    private fun createObserver2(): Observer<Any?> = Observer { uiState ->
        if (uiState != null) {
            dismiss()
        }
    }

    /**
     * A non-null trade number opens the loading dialog on the hosting activity, if one is
     * attached.
     */
    private fun createObserver3(): Observer<Any?> = Observer { uiState ->
        if (uiState != null) {
            activity?.let { LoadingDialogHelper.openLoading(it) }
        }
    }

    /**
     * A non-null order state clears the selection, so a later uiState change sets no payConf until
     * the next purchase click.
     */
    private fun createObserver4(): Observer<Any?> = Observer { uiState ->
        if (uiState != null) {
            selectedIndex = 0
            payConf = null
        }
    }

    /**
     * Keeps at most two decimals and rounds toward negative infinity: 4.999 gives 4.99, 12.5 gives
     * 12.5 and 5.0 gives 5.
     */
    fun formatPrice(price: Double): String {
        val formatter = DecimalFormat("0.##")
        formatter.roundingMode = RoundingMode.FLOOR
        return formatter.format(price)
    }

    // Picks the bean of the product that was just queried
    private fun createObserver5(): Observer<Any?> = Observer { uiState ->
        if (uiState != null) {
            // selectedIndex must already be set when the query result arrives; any value other
            // than 1 or 2 clears payConf.
            payConf = when (selectedIndex) {
                1 -> coinBeans?.firstOrNull()
                2 -> subscriptionBeans?.firstOrNull()
                else -> null
            }
        }
    }

    /**
     * Takes the promotion's coin-pack id from currency_skus and its subscription id from
     * subscription_skus, then queries in-app details for the coin id. The subscription ids travel
     * in a DynamicHolder and are queried by onSubtitlesChanged once in-app details arrive. Without
     * a promotion nothing is queried.
     */
    fun queryInAppSkus() {
        if (UserInfoManager.getAllSkus()?.christmas_2023 != null &&
            UserInfoManager.getAllSkus()?.christmas_2023?.promotion != null
        ) {
            val skusAndType = ArrayList<String>()
            val firstLevelProductSkusAndType = ArrayList<String>()
            if (UserInfoManager.getAllSkus()?.christmas_2023?.promotion?.payment != null) {
                // An id is added only when it equals the promotion's sku_id, so each list holds
                // that id or stays empty; the loop has no break, so duplicate catalogue entries
                // add it again.
                for (data in UserInfoManager.getAllSku()?.skus?.currency_skus.orEmpty()) {
                    if (UserInfoManager.getAllSkus()?.christmas_2023?.promotion?.payment?.sku_id == data.id) {
                        skusAndType.add(data.id)
                    }
                }
            }
            if (UserInfoManager.getAllSkus()?.christmas_2023?.promotion?.subscription != null) {
                for (data in UserInfoManager.getAllSku()?.skus?.subscription_skus.orEmpty()) {
                    if (UserInfoManager.getAllSkus()?.christmas_2023?.promotion?.subscription?.sku_id == data.id) {
                        firstLevelProductSkusAndType.add(data.id)
                    }
                }
            }
            commonViewModel.queryProductDetails(
                skusAndType,
                BillingClient.ProductType.INAPP, object : BillingStateListener {
                override fun onProductsLoaded(products: List<ProductDetails>) {
                    // The dialog goes in as primary and the subscription ids as secondary, which
                    // is how onSubtitlesChanged reads them.
                    DynamicHolder(0, firstLevelProductSkusAndType, this@ChristmasDialog).onSubtitlesChanged(products)
                }

                // When billing is unavailable the chain stops here, and no subscription query is
                // made.
                override fun onBillingUnavailable() {}
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place before the dialog window is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle2)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_christmas, container, false)
        EventTracker.trackEvent(
            "a_FestivalAlert_Show",
            "uecj13"
        )
        // A missing click argument reads as false, so the hasShowChrismasDialog flag is saved
        // unless click is true. When there are no arguments at all, nothing is saved.
        arguments?.apply {
            if (!this.getBoolean("click")) {
                DynamicHolder.getInstance().saveBoolean("hasShowChrismasDialog",true)
            }
        }
        // Back presses and outside taps do not close it; only the close button or a pay result
        // dismisses it.
        isCancelable = false
        // Prices are queried only when the SKU data has subscription SKUs and a switcher.
        // Otherwise any previous request job is cancelled and a new one opens the loading dialog
        // on the main thread.
        if (UserInfoManager.getAllSku() != null && UserInfoManager.getAllSku()?.skus?.subscription_skus?.isNotEmpty() == true && UserInfoManager.getAllSku()?.switcher != null){
            queryInAppSkus()
        }else{
            requestJob?.cancel()
            requestJob = GlobalScope.launch(Dispatchers.Main) {
                activity?.let { LoadingDialogHelper.openLoading(it) }
            }
        }
        val chrismasTitle = view.findViewById<ImageView>(R.id.img_title)
        firstBuyView = view.findViewById(R.id.tv_01_buy)
        countView = view.findViewById(R.id.tv_01_count)
        bonusCoinView = view.findViewById(R.id.tv_02_zeng_coin)
        secondBuyView = view.findViewById(R.id.tv_02_buy)
        secondTitleView = view.findViewById(R.id.tv_02_title)
        monthlyPriceView = view.findViewById(R.id.tv_03_price_1)
        yearlyPriceView = view.findViewById(R.id.tv_03_price_2)
        contentView = view.findViewById(R.id.tv_03_content)
        // screenWidth is called only while the fragment is attached, and its result is not used
        // here.
        if (isAdded) {
            ViewExt.screenWidth(activity)
        }
        // zh-TW and every language not listed use the cn title image.
        if ("ja" == NetworkConfig.language){
            chrismasTitle.setImageResource(R.mipmap.chrismas_01_title_ja)
        } else if ("en" == NetworkConfig.language){
            chrismasTitle.setImageResource(R.mipmap.chrismas_01_title_en)
        } else if ("zh-TW" == NetworkConfig.language){
            chrismasTitle.setImageResource(R.mipmap.chrismas_01_title_cn)
        }else{
            chrismasTitle.setImageResource(R.mipmap.chrismas_01_title_cn)
        }
        // rewardState follows the view lifecycle, while the pay and uiState LiveData use the
        // fragment itself as owner, so those observers stay bound until the fragment is destroyed.
        chrismasViewModel.rewardState.observe(viewLifecycleOwner, createObserver1())
        payCoinViewModel.payResultLiveData.observe(this, createObserver2())
        payCoinViewModel.tradeNoLiveData.observe(this, createObserver3())
        payCoinViewModel.orderStateLiveData.observe(this, createObserver4())
        commonViewModel.uiState.observe(this, createObserver5())
        // The lists are emptied before being refilled below, but only when rewards_ad, payment and
        // subscription are all present. Otherwise no offer texts or buy click handlers are set.
        coinBeans?.clear()
        subscriptionBeans?.clear()
        if (UserInfoManager.getAllSkus()?.christmas_2023 != null &&
            UserInfoManager.getAllSkus()?.christmas_2023?.promotion != null) {
            if (UserInfoManager.getAllSkus()?.christmas_2023?.promotion?.rewards_ad != null) {
                val payment = UserInfoManager.getAllSkus()?.christmas_2023?.promotion?.payment
                if (payment != null) {
                    val subscription = UserInfoManager.getAllSkus()?.christmas_2023?.promotion?.subscription
                    if (subscription != null) {
                        var rewards_ad = UserInfoManager.getAllSkus()?.christmas_2023?.promotion?.rewards_ad
                        countView?.text = StringBuilder().append(rewards_ad?.received_cnt ?: 0).append("/").append(rewards_ad?.total_cnt ?: 0).toString()
                        firstBuyView?.text = "+"+String.format(AppContextHolder.getContext().resources.getString(R.string.fragment_play_coin),rewards_ad?.bonus.toString())
                        // The button starts disabled and the branches below decide its state:
                        // btn_disable comes first, then a timeLeft of 0 enables it, and any other
                        // timeLeft starts a cooldown.
                        firstBuyView?.isEnabled = false
                        if (rewards_ad?.btn_disable == true){
                            firstBuyView?.setBackgroundResource(R.mipmap.chrismas_btn_grey)
                            firstBuyView?.text = AppContextHolder.getContext().resources.getString(R.string.come_tomorrow)
                        } else if (NetworkConfig.timeLeft == 0){
                            firstBuyView?.isEnabled = true
                            firstBuyView?.setBackgroundResource(R.mipmap.chrismas_01_btn_ed)
                        }else{
                            firstBuyView?.isEnabled = false
                            firstBuyView?.setBackgroundResource(R.mipmap.chrismas_btn_grey)
                            // Cancels the timer kept in CountDownTimerHolder before storing the
                            // new one, so the holder keeps one timer, started by the latest
                            // dialog.
                            CountDownTimerHolder.festivalTimer?.cancel()
                            // Restores the reward button once the cooldown is over
                            val countDownHelper = CountDownHelper({
                                firstBuyView?.isEnabled = true
                                firstBuyView?.setBackgroundResource(R.mipmap.chrismas_01_btn_ed)
                                firstBuyView?.text = "+"+String.format(AppContextHolder.getContext().resources.getString(R.string.fragment_play_coin),rewards_ad?.bonus.toString())
                            }, CountDownTimerHolder.festivalRemainingMillis, 0)
                            CountDownTimerHolder.festivalTimer = countDownHelper
                            countDownHelper.start()
                        }
                        // English and Japanese keep 14dp and highlight the 200% mark inside
                        // get_200_coins, using a full-width ％ for Japanese; other languages show
                        // the plain text at 19dp.
                        secondTitleView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        when(NetworkConfig.language){
                            "en"->{
                                TextHighlighter.highlight(AppContextHolder.getContext(), secondTitleView!!,
                                    AppContextHolder.getContext().resources.getString(R.string.get_200_coins),"200%")
                            }
                            "ja"->{
                                TextHighlighter.highlight(AppContextHolder.getContext(), secondTitleView!!,
                                    AppContextHolder.getContext().resources.getString(R.string.get_200_coins),"200％")
                            }
                            else->{
                                secondTitleView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f)
                                secondTitleView?.text = AppContextHolder.getContext().resources.getString(R.string.get_200_coins)
                            }
                        }
                        // Only the first catalogue entry matching the payment sku_id is used. For
                        // example, gold 100 and give 20 show 120 bonus coins, with null counting
                        // as 0, and money 4.999 shows $4.99.
                        for (data in UserInfoManager.getAllSkus()?.skus?.currency_skus.orEmpty()) {
                            if (data.id == UserInfoManager.getAllSkus()?.christmas_2023?.promotion?.payment?.sku_id) {
                                secondBuyView?.text = "$"+formatPrice(data.money.toDouble())
                                bonusCoinView?.text = ((data.gold ?: 0) + (data.give ?: 0)).toString()
                                coinBeans?.add(data)
                                break
                            }

                        }
                        // Only the first entry matching the subscription sku_id is used; money
                        // 9.999 shows $9.99/ as the monthly price.
                        for (data in UserInfoManager.getAllSkus()?.skus?.subscription_skus.orEmpty()) {
                            if (data.id == UserInfoManager.getAllSkus()?.christmas_2023?.promotion?.subscription?.sku_id) {
                                monthlyPriceView?.text = "$"+formatPrice(data.money.toDouble())+"/"
                                yearlyPriceView?.text = AppContextHolder.getContext().resources.getString(R.string.fragment_gift_sign_day,"395")
                                // Daily price of the 395-day subscription
                                val content = AppContextHolder.getContext().resources.getString(R.string.only_day_and_you_can_watch_all_dramas_for_free,"$"+DecimalFormat("0.#").format(data.money.toFloat() / 395))
                                // One decimal with DecimalFormat's default half-even rounding:
                                // money 59.99 divided by 395 is about 0.1519 and shows as $0.2.
                                contentView?.text = content
                                subscriptionBeans?.add(data)
                                break
                            }

                        }
                        // After a reward tap, rewardState changes and createObserver1 refreshes
                        // the count and greys the button.
                        firstBuyView?.let {
                            ViewExt.clickWithFilter(it) {
                                chrismasViewModel.sendCoinBonus()
                            }
                        }
                        // selectedIndex is set before the query so that createObserver5 picks the
                        // coin bean when uiState changes; nothing happens if no coin bean matched.
                        secondBuyView?.let {
                            ViewExt.clickWithFilter(it) {
                                val data = coinBeans?.firstOrNull()
                                if (data != null) {
                                    selectedIndex = 1
                                    activity?.let { LoadingDialogHelper.openLoading(it) }
                                    commonViewModel.queryProductDetails(arrayListOf(data.id), BillingClient.ProductType.INAPP, ChristmasPayListener(this@ChristmasDialog))
                                }
                            }
                        }
                        // Subscription buy area: it follows the coin-pack flow but uses index 2
                        // and the SUBS product type. It is looked up as nullable, so a layout
                        // without tv_03_buy gets no handler.
                        val layout: ConstraintLayout? = view.findViewById(R.id.tv_03_buy)
                        if (layout != null) {
                            ViewExt.clickWithFilter(layout) {
                                val data = subscriptionBeans?.firstOrNull()
                                if (data != null) {
                                    selectedIndex = 2
                                    activity?.let { LoadingDialogHelper.openLoading(it) }
                                    commonViewModel.queryProductDetails(arrayListOf(data.id), BillingClient.ProductType.SUBS, ChristmasPayListener(this@ChristmasDialog))
                                }
                            }
                        }
                    }
                }
            }
        }
        // Closing cancels a loading job that has not run yet, so it cannot open the loading dialog
        // after dismissal.
        val closeImageView = view.findViewById<View>(R.id.tv_close)
        ViewExt.clickWithFilter(closeImageView) {
            requestJob?.cancel()
            requestJob = null
            dismiss()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        // Clears the sync flag on ConsDataManager when the fragment is destroyed, whichever way it
        // was closed.
        ConsDataManager.getInstance()?.setSynNo(false)
        super.onDestroy()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Posts code 14 with the manager's current fragment each time the view is torn down.
        MessageBus.getDefault().post(EventMessage(ConsDataManager.getInstance()?.currentDensFragment, 14))
    }

    override fun onResume() {
        // Runs on every resume: dims the screen behind the dialog by 70%, sizes the window to its
        // content and posts an event with -1 and code 13.
        super.onResume()
        val dialog = dialog
        // 设置背景透明度
        dialog?.window?.setDimAmount(0.7f)
        val dialog2 = this.dialog
        dialog2?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        MessageBus.getDefault().post(EventMessage(-1, 13))
    }

    fun showDialog(manager: FragmentManager, tag: String) {
        // show runs in a main-thread coroutine, so this may be called from any thread, and the
        // dialog appears after the current main-thread work finishes.
        GlobalScope.launch(Dispatchers.Main) {
            show(manager, tag)
        }
    }
}

/**
 * DynamicHolder's product-details role for this dialog (primary is the dialog, secondary the
 * subscription product ids). Non-empty details are merged into the dialog's coin beans, and the
 * refresh is posted to the main thread. The subscription query on the stored product ids runs in every case.
 * coinBeans must be non-null here.
 */
fun DynamicHolder.onSubtitlesChanged(productDetails: List<*>) {
    if (productDetails.size > 0) {
        val dialog = primary as ChristmasDialog
        // Lazy creation of the shared merger with a double check, locked on its class so that
        // concurrent callers create only one instance.
        if (ProductDetailsMerger.instance == null) {
            synchronized(ProductDetailsMerger::class) {
                if (ProductDetailsMerger.instance == null) {
                    ProductDetailsMerger.instance = ProductDetailsMerger()
                }
            }
        }
        val merger = ProductDetailsMerger.getInstance()
        val products = (primary as ChristmasDialog).coinBeans!!
        // The merged list replaces coinBeans, and createObserver5 later takes its first entry for
        // a coin purchase.
        dialog.coinBeans = merger.bindOneTimeDetails(products, productDetails as List<ProductDetails>)
        val handler = Handler(Looper.getMainLooper())
        val targetDialog = primary as ChristmasDialog
        // The refresh task is posted to the main looper, so it runs on the UI thread whichever
        // thread delivered the product details.
        handler.post(ChristmasDialogTask(targetDialog, 3))
    }
    val dialog = primary as ChristmasDialog
    val productIds = secondary as ArrayList<*>
    val viewModel: CommonViewModel = dialog.commonViewModel
    val callback = ChristmasPayListener(dialog)
    // "subs" is the Play Billing subscription product type string; results go to a
    // ChristmasPayListener, the same listener type the subscription buy click uses.
    viewModel.queryProductDetails(productIds as List<String?>, "subs", callback)
}
