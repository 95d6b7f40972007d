/*
 * Holds app-wide state for gift, holiday, rating and login prompts, shared through the lazily
 * created instance from getInstance(). Many checks combine server switches from UserInfoManager
 * and NetworkConfig with counters and flags kept in DynamicHolder's SharedPreferences. They answer
 * through listener callbacks instead of opening dialogs. Separate show methods build the dialogs
 * and keep each one in a field, so the is*Showing checks can inspect it. isNextDay() rewrites the
 * stored open time, so whichever caller reaches it first on a new day gets true and resets the
 * gift counters. buyAction and initCountDownTimer drive a ConsCountDownTimer whose finish posts
 * EventMessage(-1, 31).
 */
package com.welrovex.novelvideos.data.manager

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentManager
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.view.dialog.ChristmasDialog
import com.welrovex.novelvideos.app.view.dialog.DismissListener
import com.welrovex.novelvideos.app.view.dialog.DialogActionListener
import com.welrovex.novelvideos.app.view.dialog.EvaluateDialog
import com.welrovex.novelvideos.app.view.dialog.GiftDiscountDialog
import com.welrovex.novelvideos.app.view.dialog.HalloweenKDialog
import com.welrovex.novelvideos.app.view.dialog.HalloweenVipDialog
import com.welrovex.novelvideos.app.view.dialog.TipLoginDialog
import com.welrovex.novelvideos.data.response.MonthSkuPromotionSwitcher
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import playback.PlaybackFlags
import playsession.PfCountDownTimer
import z8.j_2 as DialogConfig

/**
 * One instance is shared through the companion's getInstance(). Its fields are plain vars, and
 * only isNextDay, isFirstToday and getInstance take a lock.
 */
class ConsDataManager {
    var isGdprArea: Boolean = false

    /**
     * Posts EventMessage(-1, 31) when it finishes. setCountDownTimer replaces it, buyAction and
     * initCountDownTimer start it, and it is cancelled when the red dot is posted directly or was
     * already shown today.
     */
    var mPfCountDownTimer: PfCountDownTimer? = null

    /**
     * The last TipLoginDialog built by the "88" path of buyAction; tipLoginDialogDismiss closes
     * it.
     */
    var tipLoginDialog: TipLoginDialog? = null

    var needQueueShow: Boolean = false

    /**
     * Compared with situation2_min_video_cnt when showGiftDiscountDialog runs with from == 0. It
     * is separate from the persisted watchCounts used by the from == 1 path.
     */
    var watchSize = 0
    var synNo: Boolean = false

    /**
     * Server switch for the gift promotion. A null switcher hides the entry, as does visiable "0"
     * or visiable "1" with the relevant situation flag "0". Any other visiable value lets the
     * remaining checks run.
     */
    var monthSkuPromotionSwitcher: MonthSkuPromotionSwitcher? = null

    /**
     * This and the dialog fields below keep the most recently created instance, so the is*Showing
     * methods can ask whether its dialog is on screen. Each new show call replaces the reference.
     */
    var giftDiscountDialog: GiftDiscountDialog? = null
    var christmasDialog: ChristmasDialog? = null
    var halloweenKDialog: HalloweenKDialog? = null
    var halloweenVIPDialog: HalloweenVipDialog? = null
    var currentDensFragment: String = ""
    var hasShowDeepDialog: Boolean = false

    // Callers also set these through setter calls.
    @JvmName("synNoTo") fun setSynNo(value: Boolean) { synNo = value }
    @JvmName("gdprAreaTo") fun setGdprArea(value: Boolean) { isGdprArea = value }
    @JvmName("hasShowDeepDialogTo") fun setHasShowDeepDialog(value: Boolean) { hasShowDeepDialog = value }
    @JvmName("currentDensFragmentTo") fun setCurrentDensFragment(value: String) { currentDensFragment = value }
    // ... and read it through a getter call.
    @JvmName("currentDensFragmentOf") fun getCurrentDensFragment(): String = currentDensFragment

    /**
     * Unlike the from == 1 path of showGiftDiscountDialog, this only reads watchCounts and never
     * increments it. Example: a non-VIP user with situation1 on, no gift shown yet and a stored
     * count of 30 gets true; a count of 29 gets false.
     */
    fun canPagePreShowIcon(): Boolean {
        val isCanShow =
            if (monthSkuPromotionSwitcher == null || monthSkuPromotionSwitcher?.visiable == "0"
                || (monthSkuPromotionSwitcher?.visiable == "1" && monthSkuPromotionSwitcher?.situation1 == "0")
            ) {
                false
            } else if (UserInfoManager.userInfo?.isVip == "1") {
                false
            } else if (isNextDay()) {
                // 是否是第二天
                DynamicHolder.getInstance().saveInt("watchCounts", 1)
                DynamicHolder.getInstance().saveBoolean("hasShowGiftDialog", false)
                false
            } else {
                val hasShowGiftDialog =
                    (DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                        .getBoolean("hasShowGiftDialog", false)
                if (hasShowGiftDialog) {
                    false
                } else {
                    val watchCounts = (DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                        .getInt("watchCounts", 0)
                    watchCounts >= 30
                }
            }
        return isCanShow
    }

    /**
     * 是否是第二天
     * isNextDay
     */
    @Synchronized
    fun isNextDay(): Boolean {
        // The first call on a new calendar day returns true and stores the current time, so every
        // later call that day returns false. Callers therefore share one new-day signal. With no
        // stored open_time, the default 0 formats as an epoch date, so the very first call also
        // counts as a new day.
        var nextDay = false
        val openTime = DynamicHolder.getInstance().getLongPref(0, "open_time")
        val currentTimeMillis = System.currentTimeMillis()
        val after1 = Date(openTime)
        val after2 = Date(currentTimeMillis)
        // SimpleDateFormat uses the device's default time zone, so the day boundary is local
        // midnight.
        val oriF = SimpleDateFormat("yyyy-MM-dd")

        val after1Str = oriF.format(after1)
        val after2Str = oriF.format(after2)

        // The currentTimeMillis > openTime guard makes a clock set back before the stored time
        // return false and leaves open_time unchanged.
        if (after1Str != after2Str && currentTimeMillis > openTime) { // 第二天打开
            nextDay = true
            DynamicHolder.getInstance().saveLong(System.currentTimeMillis(), "open_time")
        }
        return nextDay
    }

    /**
     * Returns whole days from the stored install date (yyyy-MM-dd) to today. For example, an
     * install on the 1st checked on the 4th gives 3. An absent or empty install date gives 0, and
     * so does one that fails to parse.
     */
    fun getCurrentDayUtil3More(): Long {
        val curDate = Date()
        val oriF = SimpleDateFormat("yyyy-MM-dd")
        val curDateStr = oriF.format(curDate)
        val firstInstallDateStr =
            DynamicHolder.getInstance().getStringPref("install_day_format") ?: ""
        if (firstInstallDateStr.isNotEmpty()) {
            val day = getDayBetweenTwoDate(firstInstallDateStr, curDateStr)
            return day
        }
        return 0
    }

    /**
     * Both strings are parsed in the default time zone. A ParseException is printed and 0 is
     * returned. If the first date is later than the second, the count is negative.
     */
    private fun getDayBetweenTwoDate(firstInstallDateStr: String, day: String): Long {
        var distance: Long = 0
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date = dateFormat.parse(firstInstallDateStr)
            // Both dates parse to local midnight, but a clock change can shift the difference by
            // an hour, so it is rounded to whole days. For example, 259,200,000 ms / 86,400,000 = 3 days.
            distance = Math.round((dateFormat.parse(day).time - date.time) / (1000.0 * 60 * 60 * 24))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return distance
    }

    /**
     * True only on the calendar day stored as install_day_format; a missing value never matches
     * today's formatted date.
     */
    @Synchronized
    fun isFirstToday(): Boolean {
        val curDate = Date()
        val oriF = SimpleDateFormat("yyyy-MM-dd")
        val des = oriF.format(curDate)
        val firstInstallDateStr =
            DynamicHolder.getInstance().getStringPref("install_day_format") ?: ""
        return des == firstInstallDateStr
    }

    /**
     * This form never allows the Christmas callback: with the Christmas promotion on and from ==
     * 0, it always reports gone.
     */
    fun showGiftDiscountDialog(from: Int, showVisListener: ShowListener?) {
        showGiftDiscountDialog(from, showVisListener, false, null)
    }

    /**
     * Decides whether the gift entry is shown and reports through the listeners. from == 0 and
     * from == 1 use separate server situations and counters. Any other from value calls nothing
     * after the VIP check.
     */
    fun showGiftDiscountDialog(
        from: Int,
        showVisListener: ShowListener?,
        canShowChrismaInPlay: Boolean = false,
        showChrismasListener: ShowChrismasListener?
    ) {
        // The Christmas promotion is checked before VIP status, so VIP users can still reach the
        // Christmas callback. This applies only when from == 0.
        if (UserInfoManager.allSkus?.christmas_2023?.promotion != null && UserInfoManager.allSkus?.christmas_2023?.switcher == true && from == 0) {
            val hasShowChrismasDialog = (DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                .getBoolean("hasShowChrismasDialog", false)
            Log.e("hasShowChrismasDialog", "111----$hasShowChrismasDialog")
            // Either the Christmas dialog was already shown or the caller disallowed it during
            // play, so the gift entry is hidden without further checks.
            if (hasShowChrismasDialog || !canShowChrismaInPlay) {
                // 圣诞
                showVisListener?.showGoneListener()
            } else {
                showChrismasListener?.showChrismasListener()
            }
            return
        }

        if (UserInfoManager.userInfo?.isVip == "1") {
            showVisListener?.showGoneListener()
            return
        }
        if (from == 0) {
            if (monthSkuPromotionSwitcher == null || monthSkuPromotionSwitcher?.visiable == "0"
                || (monthSkuPromotionSwitcher?.visiable == "1" && monthSkuPromotionSwitcher?.situation2 == "0")
            ) { // situation2
                showVisListener?.showGoneListener()
                return
            }
            // 是否是第二天
            if (isNextDay()) {
                // On the first call of a new day the counters restart and the method returns
                // without calling either listener. The from == 1 path reports gone in the same
                // case.
                DynamicHolder.getInstance().saveInt("watchCounts", 1)
                DynamicHolder.getInstance().saveBoolean("hasShowGiftDialog", false)
                return
            }
            //  是否弹过了
            val hasShowGiftDialog =
                (DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                    .getBoolean("hasShowGiftDialog", false)
            if (hasShowGiftDialog) {
                showVisListener?.showGoneListener()
                return
            }

            // The video count matters only when NetworkConfig.selfPayAb is on. For example, with
            // situation2_min_video_cnt 5, a watchSize of 5 shows the entry and 4 hides it. The !!
            // cannot throw because a null switcher returned earlier.
            if (NetworkConfig.selfPayAb) {
                if (watchSize >= monthSkuPromotionSwitcher!!.situation2_min_video_cnt) {
                    showVisListener?.showVisListener()
                } else {
                    showVisListener?.showGoneListener()
                }
            } else {
                showVisListener?.showGoneListener()
            }
        } else if (from == 1) {
            if (monthSkuPromotionSwitcher == null || monthSkuPromotionSwitcher?.visiable == "0"
                || (monthSkuPromotionSwitcher?.visiable == "1" && monthSkuPromotionSwitcher?.situation1 == "0")
            ) { // situation1
                showVisListener?.showGoneListener()
                return
            }
            // 是否是第二天
            if (isNextDay()) {
                // The reset writes 1, so the next call's increment gives 2.
                DynamicHolder.getInstance().saveInt("watchCounts", 1)
                DynamicHolder.getInstance().saveBoolean("hasShowGiftDialog", false)
                showVisListener?.showGoneListener()
                return
            }

            // 是否弹过了
            val hasShowGiftDialog =
                (DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                    .getBoolean("hasShowGiftDialog", false)
            if (hasShowGiftDialog) {
                showVisListener?.showGoneListener()
                return
            } else {
                // Each call on this path counts as one watch and is saved before the threshold
                // test. For example, a stored 29 becomes 30 and shows the entry. Below 30, neither
                // listener is called.
                val watchCounts = (DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                    .getInt("watchCounts", 0) + 1
                DynamicHolder.getInstance().saveInt("watchCounts", watchCounts)

                if (watchCounts >= 30) {
                    showVisListener?.showVisListener()
                }
            }
        }
    }

    /**
     * 显示评分弹窗
     */
    fun showEvaluateDialog(showVisListener: ShowVisListener?) {
        // Nothing happens unless abTest.can_pop_vote_win is 1 and has_show_evaluate_dialog is
        // still false; both branches below need the latter.
        val hasShowEvaluate =
            (DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                .getBoolean("has_show_evaluate_dialog", false)
        var hasConfigEvaluate: Boolean = false
        if (UserInfoManager.abTest != null) {
            hasConfigEvaluate = UserInfoManager.abTest?.can_pop_vote_win == 1
        }

        if (hasConfigEvaluate) {
            // On the install day the prompt needs first_has_watch_2_more_videos and at least 15
            // watched_today_counts. If these fall short, the later-day rule is not tried.
            if (isFirstToday() && !hasShowEvaluate) {
                val firstTwoMoreVideos = (DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                    .getBoolean("first_has_watch_2_more_videos", false)
                val watchedTodayCounts = (DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                    .getInt("watched_today_counts", 0)
                if (firstTwoMoreVideos && watchedTodayCounts >= 15) {
                    // 第一天，满足看2集及以上 直接显示
                    showVisListener?.showVisListener()
                }
            } else {
                if (!hasShowEvaluate) {
                    // Adding 1 counts the install day itself, so the prompt is allowed from two
                    // days after install: installed on the 1st and checked on the 3rd gives 2 + 1
                    // = 3. A missing install date gives 0 + 1 and never qualifies.
                    val dayBetweenTwoDate = getCurrentDayUtil3More() + 1
                    if (dayBetweenTwoDate >= 3) {
                        showVisListener?.showVisListener()
                    }
                }
            }
        }
    }

    /**
     * loginUpgrade takes its own parameter of the same name and does not read this field.
     */
    var loginUpdateListener: LoginUpdateListener? = null

    fun showEvaluateDialog(
        context: Context,
        bundle: Bundle,
    ) {
        // Back presses and outside touches do not dismiss this dialog. animationDuration is -1
        // here, while the login tip in buyAction uses 1000.
        val evaluateDialog = EvaluateDialog(context)
        evaluateDialog.setBundle(bundle)
        val dialogConfig = DialogConfig()
        dialogConfig.anchorView = null
        dialogConfig.hasShadowBg = true
        dialogConfig.offsetX = 0
        dialogConfig.offsetY = 0
        dialogConfig.isRequestFocus = false
        dialogConfig.animationDuration = -1
        dialogConfig.dismissOnBackPressed = false
        dialogConfig.dismissOnTouchOutside = false
        dialogConfig.isCenterHorizontal = false
        evaluateDialog.b_3 = dialogConfig
        evaluateDialog.show()
    }

    /**
     * Does nothing if buyAction has not yet created a tip dialog.
     */
    fun tipLoginDialogDismiss() {
        tipLoginDialog?.dismiss()
    }

    /**
     * Only a last_login_platform of "2" together with a str88_66 of "88" or "66" goes to
     * buyAction. Every other case, including a missing platform, calls normalAction directly. On
     * the "88" path normalAction is not called, while the "66" path calls it at the end of
     * buyAction.
     */
    fun loginUpgrade(
        mActivity: Activity,
        str88_66: String,
        loginUpdateListener: LoginUpdateListener,
        dialoglistener: DialogActionListener
    ) {

        val lastLoginPlatform = DynamicHolder.getInstance()?.getStringPref("last_login_platform")

        if (lastLoginPlatform != null && lastLoginPlatform.isNotEmpty()) {
            if (lastLoginPlatform == "2") {

                if (str88_66 == "88") {
                    buyAction(
                        mActivity,
                        str88_66,
                        dialoglistener,
                        loginUpdateListener
                    )
                    return
                } else if (str88_66 == "66") {
                    buyAction(
                        mActivity,
                        str88_66,
                        dialoglistener,
                        loginUpdateListener
                    )
                    return
                }
            }
        }
        loginUpdateListener.normalAction()
    }

    /**
     * The "88" path shows the login tip dialog and arms the red-dot countdown. The "66" path may
     * post the red-dot event at once, then calls normalAction.
     */
    private fun buyAction(
        activity: Activity,
        buy: String,
        loginListener: DialogActionListener,
        updateListener: LoginUpdateListener
    ) {
        if (buy == "88") {
            tipLoginDialog = TipLoginDialog(activity)
            val bundle = Bundle()
            bundle.putString("from", "buy")
            tipLoginDialog?.setBundle(bundle)
            tipLoginDialog?.loginListener = loginListener
            val dialogConfig = DialogConfig()
            dialogConfig.anchorView = null
            dialogConfig.hasShadowBg = true
            dialogConfig.offsetX = 0
            dialogConfig.offsetY = 0
            dialogConfig.isRequestFocus = false
            dialogConfig.dismissOnBackPressed = false
            dialogConfig.dismissOnTouchOutside = false
            dialogConfig.isCenterHorizontal = false
            dialogConfig.animationDuration = 1000
            tipLoginDialog?.b_3 = dialogConfig
            tipLoginDialog?.show()
            val isTodayHasShowRedDot = (DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                .getBoolean("today_has_show_red_dot", false)


            // Only the first "88" call records its time, and later calls keep that timestamp, so
            // initCountDownTimer measures its ten minutes from the first call.
            if (!(DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                    .getBoolean("today_first_88buy_success", false)
            ) {
                DynamicHolder.getInstance().saveLong(
                    System.currentTimeMillis(), "today_first_88buy_success_times",
                )
                DynamicHolder.getInstance().saveBoolean(
                    "today_first_88buy_success", true
                )
            }
            // initCountDownTimer replaces mPfCountDownTimer. Because the timestamp was just
            // recorded, it creates and starts a timer for roughly 600,000 ms minus the
            // milliseconds already elapsed.
            if (!isTodayHasShowRedDot) {
                initCountDownTimer()
                mPfCountDownTimer?.timerStart(false)
            } else {
                // 不展示红点
                mPfCountDownTimer?.cancel()
            }
        } else if (buy == "66") {
            // Here the red-dot event is posted immediately instead of after the countdown. This
            // happens only when no first "88" success is recorded, the dot has not been shown
            // today and it is not showing now. The pending timer is cancelled first.
            val todayFirst88buySuccess = (DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                .getBoolean("today_first_88buy_success", false)
            val isTodayHasShowRedDot = (DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                .getBoolean("today_has_show_red_dot", false)
            val isRedDoThisIsShowing = (DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                .getBoolean("red_dot_is_showing", false)
            if (!todayFirst88buySuccess) { // 通过今日是否购买成功过88判断
                if (!isTodayHasShowRedDot) {
                    if (!isRedDoThisIsShowing) {
                        // 直接显示 红色小球
                        mPfCountDownTimer?.cancel()
                        AppInfoHelper.getDefault().post(EventMessage(-1, 31))
                    }
                }
            }
            // Runs whether or not the event was posted.
            updateListener.normalAction()
        }
    }

    private fun firstOpenAction() {
    }

    /**
     * Cancels the current timer before replacing the reference, since once replaced it could no
     * longer be cancelled through this manager. The new timer is not started here.
     */
    fun setCountDownTimer(totalTime: Long) {
        mPfCountDownTimer?.cancel()
        mPfCountDownTimer = ConsCountDownTimer(totalTime)
    }

    /**
     * Called for the default continuation of loginUpgrade: directly when buyAction is skipped, or
     * after the "66" branch.
     */
    interface LoginUpdateListener {
        fun normalAction()
    }

    /**
     * The red-dot countdown lasts ten minutes (600,000 ms) from today_first_88buy_success_times.
     * Example: a time stored at T and read at T + 240,000 gives a 360,000 ms timer, which is
     * started here. With no stored time (-1) or a deadline already passed, a full 600,000 ms timer
     * is created but left for the caller to start.
     */
    fun initCountDownTimer() {
        val haveStarted = DynamicHolder.getInstance().getLongPref(
            -1, "today_first_88buy_success_times",
        )
        var needTime = 10 * 60 * 1000L
        if (haveStarted != -1L) {
            val haveStartedT = haveStarted + 10 * 60 * 1000L
            if (haveStartedT > System.currentTimeMillis()) {
                needTime = haveStartedT - System.currentTimeMillis()
                setCountDownTimer(needTime)
                mPfCountDownTimer?.timerStart(false)
                return
            }
        }
        setCountDownTimer(needTime)
    }

    interface ShowGoneListener {
        fun showGoneListener()
    }

    /**
     * Lets one object receive both outcomes of showGiftDiscountDialog.
     */
    interface ShowListener : ShowVisListener, ShowGoneListener

    interface ShowVisListener {
        fun showVisListener()
    }

    /**
     * isNotFirstInstall calls showKListener for user_vip_tag "not_vip" and showVipListener for
     * "not_yearly_vip".
     */
    interface ShowHalloweenListener {
        fun showKListener()
        fun showVipListener()
    }

    interface ShowChrismasListener {
        fun showChrismasListener()
    }

    companion object {
        /**
         * This getter creates the instance on first read. Its only reader is getInstance, whose
         * lock on the companion keeps two threads from each creating one.
         */
        private var mInstance: ConsDataManager? = null
            get() {
                if (field == null) {
                    field = ConsDataManager()
                }
                return field
            }

        @Synchronized
        fun getInstance(): ConsDataManager {
            // The getter above never returns null, so !! does not throw.
            return mInstance!!
        }

        /**
         * Nullable in type only; it always returns the same instance as getInstance().
         */
        val instance: ConsDataManager?
            @JvmName("instanceOf") get() = getInstance()
    }

    fun showDialog_888001(
        bundle: Bundle,
        fragmentManager: FragmentManager,
        tag: String,
        dismissListener: DismissListener
    ) {
        // PlaybackFlags.isActive is cleared before the dialog is created; nothing in this class
        // sets it back.
        PlaybackFlags.isActive.set(false)
        val giftDiscountDialog = GiftDiscountDialog()
        giftDiscountDialog.arguments = bundle
        // dismissListener is set on the GiftDiscountDialog class, not on this instance. It is
        // shared by every GiftDiscountDialog, and each call replaces the previous listener.
        GiftDiscountDialog.dismissListener = dismissListener
        this.giftDiscountDialog = giftDiscountDialog

        // A bundle without "location" gives an empty default text.
        giftDiscountDialog.defaultText = bundle.getString("location") ?: ""
        this.giftDiscountDialog?.show(fragmentManager, tag)
    }

    fun showHalloweenDialogK(
        bundle: Bundle,
        fragmentManager: FragmentManager,
        tag: String,
        dismissListener: DismissListener
    ) {
        // This uses the dialog's own showDialog, while the NoLock variant below uses the standard
        // DialogFragment.show. Both store the dialog for isHalloweenDialogShowing.
        val halloweenKDialog = HalloweenKDialog()
        halloweenKDialog.arguments = bundle
        this.halloweenKDialog = halloweenKDialog
        halloweenKDialog.showDialog(fragmentManager, tag)
    }

    fun showHalloweenDialogKNoLock(
        bundle: Bundle,
        fragmentManager: FragmentManager,
        tag: String,
        dismissListener: DismissListener
    ) {
        val halloweenKDialog = HalloweenKDialog()
        halloweenKDialog.arguments = bundle
        this.halloweenKDialog = halloweenKDialog
        halloweenKDialog.show(fragmentManager, tag)
    }

    fun showHalloweenDialogVIP(
        bundle: Bundle,
        fragmentManager: FragmentManager,
        tag: String,
        dismissListener: DismissListener
    ) {
        val halloweenVIPDialog = HalloweenVipDialog()
        halloweenVIPDialog.arguments = bundle
        this.halloweenVIPDialog = halloweenVIPDialog
        halloweenVIPDialog.showDialog(fragmentManager, tag)
    }

    fun showHalloweenDialogVIPNoLock(
        bundle: Bundle,
        fragmentManager: FragmentManager,
        tag: String,
        dismissListener: DismissListener
    ) {
        val halloweenVIPDialog = HalloweenVipDialog()
        halloweenVIPDialog.arguments = bundle
        this.halloweenVIPDialog = halloweenVIPDialog
        halloweenVIPDialog.show(fragmentManager, tag)
    }

    /**
     * Returns false for a stored dialog that was dismissed or not yet created, because
     * DialogFragment.dialog is then null or not showing.
     */
    fun isHalloweenDialogShowing(): Boolean {
        return (halloweenKDialog != null && halloweenKDialog?.dialog?.isShowing == true)
                || (halloweenVIPDialog != null && halloweenVIPDialog?.dialog?.isShowing == true)
    }

    fun isGiftDialogShowing(): Boolean {
        return giftDiscountDialog != null && giftDiscountDialog?.dialog?.isShowing == true
    }

    /**
     * 圣诞弹窗
     */
    fun showChrismasDialog(bundle: Bundle, fragmentManager: FragmentManager, tag: String) {
        val christmasDialog = ChristmasDialog()
        christmasDialog.arguments = bundle
        this.christmasDialog = christmasDialog
        christmasDialog.showDialog(fragmentManager, tag)
    }

    fun showChrismasDialogNoLock(bundle: Bundle, fragmentManager: FragmentManager, tag: String) {
        val christmasDialog = ChristmasDialog()
        christmasDialog.arguments = bundle
        this.christmasDialog = christmasDialog
        christmasDialog.show(fragmentManager, tag)
    }

    /**
     * All three must hold: App.isLqdUser is true, dataLockUnlock is exactly false, and today is
     * not the install day.
     */
    fun isLqdChrismas(): Boolean {
        val canLqdChrismas =
            App.isLqdUser && NetworkConfig.dataLockUnlock == false && !isFirstToday()
        return canLqdChrismas
    }

    /**
     * Unlike showChrismasDialog(listener) below, this skips isLqdChrismas. It only needs the
     * promotion on and the Christmas dialog not yet shown.
     */
    fun showChrismasDialogWithNoLock(
        showChrismasListener: ShowChrismasListener?,
    ) {
        if (UserInfoManager.allSkus?.christmas_2023?.promotion != null && UserInfoManager.allSkus?.christmas_2023?.switcher == true) {
            if (!(DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                    .getBoolean("hasShowChrismasDialog", false)
            ) {
                // 圣诞
                showChrismasListener?.showChrismasListener()
            }
        }
    }

    /**
     * 圣诞
     */
    fun showChrismasDialog(showVisListener: ShowChrismasListener?) {
        if (UserInfoManager.allSkus?.christmas_2023?.promotion != null && UserInfoManager.allSkus?.christmas_2023?.switcher == true) {
            val hasShowChrismasDialog =
                (DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                    .getBoolean("hasShowChrismasDialog", false)
            Log.e("showChrismasDialog1123", hasShowChrismasDialog.toString())

            // Needs the promotion on, hasShowChrismasDialog unset and isLqdChrismas() true.
            if (!hasShowChrismasDialog && isLqdChrismas()) {
                // 圣诞
                showVisListener?.showChrismasListener()
            }
        }
    }

    /**
     * check是否展示  万圣节弹窗
     */
    fun showHalloweenDialog(showVisListener: ShowHalloweenListener?) {
        // A true dataLockUnlock blocks the Halloween prompt; showWithOutFirstHalloweenDialog runs
        // the same check without this gate.
        val datalockUnlock = NetworkConfig.dataLockUnlock
        if (datalockUnlock == true) {
            return
        }
        isNotFirstInstall(showVisListener)
    }

    /**
     * check是否展示  万圣节弹窗
     */
    fun canShowHalloweenDialog(): Boolean {
        // Applies the same gates as isNotFirstInstall but ignores user_vip_tag. A true result
        // therefore does not mean a listener will be called, since a tag other than "not_vip" or
        // "not_yearly_vip" calls neither.
        val datalockUnlock = NetworkConfig.dataLockUnlock
        if (datalockUnlock == true) {
            return false
        }
        if (UserInfoManager.switcher?.hallowmas_2023 != null && UserInfoManager.hallowmas2023SkuConf != null) {
            if (UserInfoManager.switcher?.hallowmas_2023?.switcher == 1 && !(DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                    .getBoolean("hasShowHalloweenDialog", false)
            ) {
                return true
            }
        }
        return false
    }

    fun canShowHalloweenDialogInPlay(): Boolean {
        // Same as canShowHalloweenDialog, but without the dataLockUnlock gate.
        if (UserInfoManager.switcher?.hallowmas_2023 != null && UserInfoManager.hallowmas2023SkuConf != null) {
            if (UserInfoManager.switcher?.hallowmas_2023?.switcher == 1 && !(DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                    .getBoolean("hasShowHalloweenDialog", false)
            ) {
                return true
            }
        }
        return false
    }

    fun showWithOutFirstHalloweenDialog(showVisListener: ShowHalloweenListener?) {
        isNotFirstInstall(showVisListener)
    }

    /**
     * @see [showWithOutFirstHalloweenDialog]
     */
    fun isNotFirstInstall(showVisListener: ShowHalloweenListener?) {
        // No install date is read here. It needs hallowmas_2023 with switcher 1, a non-null
        // hallowmas2023SkuConf and hasShowHalloweenDialog unset, then picks the listener by
        // user_vip_tag.
        if (UserInfoManager.switcher?.hallowmas_2023 != null && UserInfoManager.hallowmas2023SkuConf != null) {
            if (UserInfoManager.switcher?.hallowmas_2023?.switcher == 1 && !(DynamicHolder.getInstance().sharedPreferences as SharedPreferences)
                    .getBoolean("hasShowHalloweenDialog", false)
            ) {
                if (UserInfoManager.switcher?.hallowmas_2023?.user_vip_tag == "not_vip") {
                    showVisListener?.showKListener()
                } else if (UserInfoManager.switcher?.hallowmas_2023?.user_vip_tag == "not_yearly_vip") {
                    showVisListener?.showVipListener()
                }


            }
        }
    }
}
