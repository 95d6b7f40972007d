package com.welrovex.novelvideos.app.network

import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.AREAIP_VID
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide settings and flags shared by the network layer and the screens. The base URL is a
 * setting: the system property "novelvideos.baseUrl" overrides the host the app logs at start.
 * Where callers read one value under several names, the extra names read and write the same field.
 */
object NetworkConfig {
    @JvmField
    var baseUrl: String = System.getProperty("novelvideos.baseUrl") ?: "https://api-android.videoapp.example/"

    val host: String
        get() = baseUrl.toHttpUrl().host

    // Request language, set at start from the system locale ("zh-CN", "zh-TW", "en", "ja", "ko"...).
    @JvmField
    var language: String = ""
    var userLanguage: String
        get() = language
        set(value) { language = value }
    var languageCode: String
        get() = language
        set(value) { language = value }
    var locale: String
        get() = language
        set(value) { language = value }

    @JvmField
    var userAgent: String? = null
    @JvmField
    var adId: String? = null
    @JvmField
    var advertisingId: String = ""
    @JvmField
    var channel: String? = null
    @JvmField
    var configTag: String = "NetworkConfig"

    // Flags from User/init and the update check done once per process by the request helper.
    @JvmField
    var isNewUser: Boolean? = null
    var newUserFlag: Boolean?
        get() = isNewUser
        set(value) { isNewUser = value }
    @JvmField
    var updateChecked: Boolean = false
    @JvmField
    var isLoggedIn: Boolean? = null
    @JvmField
    var installType: Int = 0
    @JvmField
    var isFirstOpen: Boolean? = null
    @JvmField
    var isFirstLoad: Boolean = true

    // Values from Setting/getConfig.
    @JvmField
    var defaultId: String? = null
    @JvmField
    var defaultValue: String? = null
    @JvmField
    var oddPlan: String? = null
    var planOdd: String?
        get() = oddPlan
        set(value) { oddPlan = value }
    @JvmField
    var evenPlan: String? = null
    var planEven: String?
        get() = evenPlan
        set(value) { evenPlan = value }
    @JvmField
    var isShowSplashVip: String? = null
    // The splash's VIP offer reads the config's Is_Show_SplashVip ("1": on) under these names: its
    // plans are queried with the gender page (sexConfig) and the offer follows it (guidePaySwitch).
    var sexConfig: String?
        get() = isShowSplashVip
        set(value) { isShowSplashVip = value }
    val guidePaySwitch: String
        get() = isShowSplashVip ?: ""
    // The A/B test's first-open flow (user_1st_open_app_flow); flow 1 has the VIP offer.
    val guidePayMode: Int
        get() = UserInfoManager.abTest?.user_1st_open_app_flow?.toIntOrNull() ?: 0
    @JvmField
    var countryDefaultVidList: AREAIP_VID? = null
    var areaVid: AREAIP_VID?
        get() = countryDefaultVidList
        set(value) { countryDefaultVidList = value }
    var areaIpVid: AREAIP_VID?
        get() = countryDefaultVidList
        set(value) { countryDefaultVidList = value }
    @JvmField
    var showScan: String? = null
    var scanEnabled: String?
        get() = showScan
        set(value) { showScan = value }
    @JvmField
    var selfPayAb: Boolean = false
    @JvmField
    var dataLockUnlock: Boolean? = null
    @JvmField
    var guidePayShowing: Boolean = false
    @JvmField
    var adsEnabled: Boolean = false
    @JvmField
    var adMode: Int = 0

    // The user's coin balance, read under several names.
    @JvmField
    var gold: Int = 0
    var userGold: Int
        get() = gold
        set(value) { gold = value }
    var goldBalance: Int
        get() = gold
        set(value) { gold = value }
    var goldsCount: Int
        get() = gold
        set(value) { gold = value }
    val coins: Int
        get() = gold
    val balance: Int
        get() = gold
    val coinBalance: Int
        get() = gold
    val totalCoins: Int
        get() = gold

    // Payment and push extras; "-1" or null means none.
    @JvmField
    var payChannel: String? = null
    @JvmField
    var paymentSource: String? = null
    @JvmField
    var payScene: String? = null
    @JvmField
    var sourceId: String? = null
    @JvmField
    var campaignId: String? = null
    @JvmField
    var promoSku: String = "-1"
    @JvmField
    var payFlag: String = ""
    @JvmField
    var payStatus: Int = 0
    @JvmField
    var hasPushLaunch: Boolean = false
    @JvmField
    var pushVid: String? = null
    @JvmField
    var pushDramaNum: String? = null
    @JvmField
    var pushWhere: String? = null
    @JvmField
    var pushEventId: String? = null
    @JvmField
    var pushEventName: String? = null

    // Player state.
    @JvmField
    var location: String = ""
    val FROM_LOCATION_VALUE: String
        get() = location
    @JvmField
    var currentVideoId: String? = null
    // The auto-play-next setting: Settings and the player's own prompt ("1" on, "0" off, "" unset).
    @JvmField
    var nextAutoPlay: String = ""
    var autoPlayNext: String
        get() = nextAutoPlay
        set(value) { nextAutoPlay = value }
    @JvmField
    var autoPlayFirst: Boolean? = null
    @JvmField
    var autoPlayState: Int = 0
    @JvmField
    var countdownMode: Int = 0
    @JvmField
    var changeTimes: Int = 0
    var todayChangeCount: Int
        get() = changeTimes
        set(value) { changeTimes = value }
    @JvmField
    var lastPlayPosition: Int = 0
    @JvmField
    var retryCount: Int = 0
    @JvmField
    var requestCount: Int = 0

    // Gift page counters.
    @JvmField
    var signInCount: Int = 0
    @JvmField
    var taskCount: Int = 0
    @JvmField
    var todayTaskTimes: Int = 0
    @JvmField
    var todayTaskCount: Int = 0
    @JvmField
    var todayShowTimes: Int = 0
    @JvmField
    var todayRewardCount: Int = 0
    @JvmField
    var start: Int = 0
    @JvmField
    var giftCountdown: Int = 0
    @JvmField
    var timeLeft: Int = 0
    @JvmField
    var rewardState: Int = 0
    @JvmField
    var redDotFlag: Boolean = false

    // Home list positions: the recent-watch row sits after the banner rows.
    @JvmField
    var recentPosition: Int = 0
    var recentItemPosition: Int
        get() = recentPosition
        set(value) { recentPosition = value }
    var recentWatchIndex: Int
        get() = recentPosition
        set(value) { recentPosition = value }
    var recentCount: Int
        get() = recentPosition
        set(value) { recentPosition = value }
    var headerNum: Int
        get() = recentPosition
        set(value) { recentPosition = value }
    @JvmField
    var rankColumnIndex: Int = 0
    var rankOffset: Int
        get() = rankColumnIndex
        set(value) { rankColumnIndex = value }
    @JvmField
    var ceoSectionIndex: Int = 0
    var itemOffset: Int
        get() = ceoSectionIndex
        set(value) { ceoSectionIndex = value }
    @JvmField
    var rankToggled: Boolean = false
    @JvmField
    var listStyle: Int = 0
    @JvmField
    var hasRecentWatch: Boolean = false
    @JvmField
    var hasRecentHistory: Boolean = false
    @JvmField
    var recentWatchAdded: Boolean = false
    @JvmField
    var canShowRecent: Boolean = false
    @JvmField
    var currentTab: Int = 0

    // Sizes and colours measured by the screens.
    @JvmField
    var statusBarHeight: Int = 0
    var systemBarHeight: Int
        get() = statusBarHeight
        set(value) { statusBarHeight = value }
    // A colour resource; the splash sets the same one before the home page is first shown.
    @JvmField
    var immersionBarColor: Int = com.welrovex.novelvideos.R.color._212121
    var statusBarColor: Int
        get() = immersionBarColor
        set(value) { immersionBarColor = value }
    @JvmField
    var screenWidth: Int = 0
    @JvmField
    var screenHeight: Int = 0
    @JvmField
    var measureWidth: Int = 0
    @JvmField
    var measureHeight: Int = 0
    @JvmField
    var mainPagerWidth: Int = 0
    @JvmField
    var mainPagerHeight: Int = 0
    @JvmField
    var minFreeHeight: Int = 0

    // Flags shared between threads.
    @JvmField
    val canNavigate = AtomicBoolean(true)
    @JvmField
    val hasNavigated = AtomicBoolean(false)
    @JvmField
    val deeplinkConsumed = AtomicBoolean(false)
    @JvmField
    val deeplinkDialogBlocked = AtomicBoolean(false)
    @JvmField
    val newInstallFlag = AtomicBoolean(false)
    @JvmField
    val hasShowVideoFlag = AtomicBoolean(false)
    @JvmField
    val hasShownVideo = AtomicBoolean(false)
    @JvmField
    val hasPlayedVideo = AtomicBoolean(false)
    @JvmField
    val hasEnteredPlay = AtomicBoolean(false)
    @JvmField
    val isInPlayer = AtomicBoolean(false)
    @JvmField
    val playerAlive = AtomicBoolean(false)
    @JvmField
    val playingFlag = AtomicBoolean(false)
    @JvmField
    val findPlayEnabled = AtomicBoolean(true)
    val playbackAllowed: AtomicBoolean
        get() = findPlayEnabled
    @JvmField
    val pendingResume = AtomicBoolean(false)
    @JvmField
    val isRefreshing = AtomicBoolean(false)
    @JvmField
    val isRequestBlocked = AtomicBoolean(false)
}
