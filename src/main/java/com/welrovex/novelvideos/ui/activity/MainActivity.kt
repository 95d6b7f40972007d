/*
 * Hosts the app's navigation graph and reacts to launch intents, network changes, permission
 * results and the back key. At creation it copies deep-link extras into AlParamsStorage and
 * records whether a data URI was present; onDestroy clears those fields again. Each time the
 * network is connected, it replays stored orders of type "3" through PaySubViewModel and connects
 * billing. While UserInfoManager.geo is null, it also loads the app config, user info and SKUs.
 * The back key is routed by the current navigation destination, with a two-second double press
 * needed to leave the main page. The companion lookup finds fragments inside the NavHostFragment
 * by class for that routing, and onResume resets a once-per-day dialog flag.
 */
package com.welrovex.novelvideos.ui.activity

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import appcontext.AppContextHolder
import app.billing.BillingManager
import cache.CacheRegistry
import cache.SessionCache
import com.free.baselib.util.ActivityPageManager
import com.free.baselib.util.toast.ToastBox
import com.gyf.immersionbar.ImmersionBar
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.base.BaseActivity
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.network.AlParamsStorage
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.databinding.ActivityMainBinding
import com.welrovex.novelvideos.databinding.FragmentSearchBinding
import com.welrovex.novelvideos.ui.fragment.home.SearchFocusTask
import com.welrovex.novelvideos.ui.fragment.home.SearchFragment
import com.welrovex.novelvideos.ui.fragment.my.ScanLoginFragment
import com.welrovex.novelvideos.app.view.dialog.PlayRecommendDialog as PlayRecommendFragment
import com.welrovex.novelvideos.ui.fragment.play.PlayerFragment
import com.welrovex.novelvideos.viewmodel.MainViewModel
import com.welrovex.novelvideos.viewmodel.pay.PaySubViewModel
import app.database.DatabaseManager
import keyboard.KeyboardUtils
import netstate.NetworkState
import app.playsession.AndroidUtils
import predraw.PreDrawListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Zero until the first back press on the main page, so that first press always shows the exit
     * tip, because the current time minus zero exceeds 2000 ms.
     */
    private var lastBackPressTime: Long = 0 // 记录上一次返回键被按下的时间

    override fun initView() {


    }


    override fun onStop() {
        super.onStop()
        // The shared caches are cleared only when the activity is really finishing, not when it is
        // just stopped behind another screen, so cached items survive backgrounding.
        if(this.isFinishing){
            CacheRegistry.items.clear()
            SessionCache.entries.clear()
        }
    }

    /**
     * Disconnection does nothing here. Every connected callback replays pending orders and
     * connects billing again, so these steps can repeat across several network changes.
     */
    override fun onNetworkStateChanged(netState: NetworkState) {

        if (netState.isConnected) {

            Log.e("onNetworkStateChanged", "--->>>有网络的情况")

            /** 访问数据库获取缓存 */
            val supplementaryoderList = DatabaseManager.getInstance().allOrders
            // Only orders whose type is the string "3" go to handlePurchase, and a new
            // PaySubViewModel is created for each such order.
            for (supplementaryoder in supplementaryoderList) {
                if (supplementaryoder.type == "3") {
                    Log.e("supplementaryoder", supplementaryoder.toString() + "")
                    PaySubViewModel().handlePurchase(
                        supplementaryoder.payid,
                        supplementaryoder.productId,
                        supplementaryoder.googleOrderId,
                        supplementaryoder.purchaseToken,
                        supplementaryoder.productType
                    )
                }
            }


            //先链接Billing
            BillingManager.getInstance().connectBilling(this, cbillingRestoreCallback = null)

            // The three startup requests run only while no geo value is known, so once geo is set,
            // later reconnects skip them.
            if (UserInfoManager.geo == null) {
                mViewModel.getAppConfig()
                mViewModel.getUserInfo()
                mViewModel.getAllSku()
            }
        }
    }


    /**
     * Used by onKeyDown to reach the live fragment behind a destination. The first top-level
     * fragment must be a NavHostFragment: the cast throws otherwise, and first() throws on an
     * empty list.
     */
    companion object {
        /**
         * 根据 Fragment 的元素类型在 FragmentManager 中查找并返回相应的 Fragment。
         *
         * @param clazz Fragment 的类对象。
         * @return 如果找到匹配的 Fragment，则返回该 Fragment；如果找不到，则返回 null。
         */
        @JvmStatic
        fun findFragmentByType(activity: AppCompatActivity, clazz: Class<*>): Fragment? {
            // 从 Activity 的 FragmentManager 中获取所有的 Fragment
            val fragments = activity.supportFragmentManager.fragments
            // 获取第一个 Fragment (首个一般是 NavHostFragment)
            val navHostFragment = fragments.first() as NavHostFragment
            // 获取 NavHostFragment 的子 Fragment 列表
            val navFragments = navHostFragment.childFragmentManager.fragments
            // Returns the first child whose class is clazz or a subclass of it, in the child
            // manager's order; null if none match.
            for (menuFragment in navFragments) {
                // 遍历子 Fragment 列表，检查每个 Fragment 的元素类型，如果与传入的 clazz 类型相同，则返回该 Fragment
                if (clazz.isAssignableFrom(menuFragment.javaClass)) {
                    return menuFragment
                }
            }
            // 如果没有找到则返回 null
            return null
        }
    }

    override fun onDestroy() {


        // Resets every deep-link field that onCreate may have filled, plus the page source, so a
        // later launch without extras does not reuse old jump targets.
        AlParamsStorage.isFromDeepLink = false

        AlParamsStorage.jumpVid = ""
        AlParamsStorage.jumpId = ""
        AlParamsStorage.jumpDeeplink = ""
        AlParamsStorage.eventId = ""
        AlParamsStorage.eventName = ""

        AlParamsStorage.pageSource = ""

        App.isMainAlive = false

        ActivityPageManager.getInstance().destory();

        super.onDestroy()
        Log.e("onDestroy", "mainActivity")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        // Reacts only when the request code equals the one stored in AndroidUtils and that stored
        // code is not -1, and only if a callback is set.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val requestCodeStored: Int = AndroidUtils.requestCode
        if (requestCodeStored != -1 && requestCode == requestCodeStored) {

            if(  AndroidUtils.permissionCallback  !=null){
                // Any single non-granted entry calls onDenied and returns, so onGranted runs only
                // when every entry is granted. An empty grantResults array, as on an interrupted
                // request, skips the loop and reaches onGranted.
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        println("grantResult: $grantResult")
                        AndroidUtils.permissionCallback!!.onDenied()
                        return
                    }
                }
                // grantResults  ： 0 表示允许  -1表示拒绝
                AndroidUtils.permissionCallback!!.onGranted()
            }


        }
    }


// 主页加载启动的时候 记录时间
    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme must come before super.onCreate and view inflation for the theme to apply,
        // which is why super.onCreate is called only near the end.
        setTheme(R.style.AppTheme)

        val extras = intent.extras
        Log.e("MainActivity", "where===>>>" + extras?.getString("deeplink"))

        if (intent.getExtras() != null) {
            var deeplink = intent.getExtras()?.getString("deeplink")

            // Fields are filled only for a non-empty deeplink extra, and missing keys become empty
            // strings. For example, extras holding only deeplink "x" give isFromDeepLink true,
            // jumpDeeplink "x" and jumpVid "".
            if (deeplink !=null &&deeplink.length>0){

                AlParamsStorage.isFromDeepLink = true

                AlParamsStorage.jumpVid = intent.getExtras()?.getString("vid") ?: ""
                AlParamsStorage.jumpId = intent.getExtras()?.getString("id")?:""
                AlParamsStorage.jumpDeeplink = intent.getExtras()?.getString("deeplink")?:""
                AlParamsStorage.eventId = intent.getExtras()?.getString("event_id")?:""
                AlParamsStorage.eventName = intent.getExtras()?.getString("event_name")?:""

            }
        }


        var intent: Intent  = getIntent();
        val uri: Uri? = intent.getData()



        // A data URI on the launching intent marks a direct link; without one, App.isDirectLink is
        // set back to false.
        if (uri != null) {
            App.isDirectLink = true
            android.util.Log.e("MainActivity", "直链")
        } else {
            App.isDirectLink = false
        }
        // When uri is null, Kotlin's nullable toString stores the text "null" here. The data is
        // then cleared, so later reads of this intent's data return null.
        App.launchUri = uri.toString()
        //设置intent的data为null
        intent.setData(null)




        super.onCreate(savedInstanceState)
        // Stores the launch time under lastOpentime, and onResume compares its calendar date with
        // today's.
        DynamicHolder.getInstance().saveLong(System.currentTimeMillis(),"lastOpentime")

        Log.e("VersionInfo", "SANBOXMODE:1正式")
        Log.e("VersionInfo", "AdJustEnvironment:" + App.environment)
        Log.e("VersionInfo", "HOST:https://api-android.videoapp.example/")
    }


    /**
     * Only back-key down events are handled. Destinations are checked in order: search, player,
     * scan login, play recommend, any other non-main page, then the main page.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode === KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {

                val navController = Navigation.findNavController(this, R.id.nav_host_fragment)

                // On the search page the keyboard is hidden first. A visible scroll view means the
                // page navigates up and the key is consumed.
                if (navController.currentDestination!!.id == R.id.searchFragment) {
                    val fragment = findFragmentByType(this, SearchFragment::class.java) as SearchFragment?

                    return if (fragment != null) {
                        KeyboardUtils.hideSoftInput(fragment.requireActivity())
                        val binding = fragment.binding as FragmentSearchBinding
                        if(binding.scrollView.visibility==View.VISIBLE){
                            findNavControllerByFragment(fragment).navigateUp()
                            true
                        }else{
                            // While the relative container shows, SearchFocusTask with 0 is posted
                            // to run after the current layout pass, and false is returned without
                            // leaving the page or calling super.
                            if(binding.relativeContainer.visibility==View.VISIBLE){
                                binding.scrollView.post(
                                    SearchFocusTask(
                                        fragment,
                                        0
                                    )
                                )
                                false
                            }else{
                                findNavControllerByFragment(fragment).navigateUp()
                                true
                            }

                        }


                    } else {
                        // If the search fragment is not found, the key is consumed and nothing
                        // else happens.
                        true
                    }
                }

                // 播放页按钮处理
                if (navController.currentDestination!!.id == R.id.playerFragment) {
                    val fragment = findFragmentByType(this, PlayerFragment::class.java) as PlayerFragment?

                    return if (fragment != null) {
                        // The player fragment decides through its return value whether the key
                        // counts as consumed.
                        fragment.handleBackPress()
                    } else {
                        true
                    }
                }

                // 扫码页处理
                if (navController.currentDestination!!.id == R.id.scanLoginFragment) {
                    val fragment = findFragmentByType(this, ScanLoginFragment::class.java) as ScanLoginFragment?

                    return if (fragment != null) {
                        // Pops straight back to mainfragment with inclusive false, so the main
                        // page stays and any pages in between are removed.
                        findNavControllerByFragment(fragment).popBackStack(R.id.mainfragment, false)
                        false
                    } else {
                        true
                    }
                }

                // 播放推荐页处理
                if (navController.currentDestination!!.id == R.id.playRecommendDialog) {
                    val fragment = findFragmentByType(this, PlayRecommendFragment::class.java) as PlayRecommendFragment?

                    fragment?.let { findNavControllerByFragment(it).navigateUp() }

                    // The recommend dialog navigates up when it is found, and the key is consumed
                    // either way.
                    return true
                }

                // 检查当前目的地
                if (navController.currentDestination != null && navController.currentDestination!!.id != R.id.mainfragment) {
                    navController.navigateUp()
                    return false
                }

                // 主页处理
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    ToastBox.showToast(  AppContextHolder.getAppContext().getString(R.string.fragment_main_exit_tip))
                    lastBackPressTime = System.currentTimeMillis()
                    return true
                }

                // Reached only by a second press within two seconds. The source type is reset, and
                // when the stack is non-empty every tracked activity is finished and the manager
                // torn down; super.onKeyDown then still runs.
                AlParamsStorage.sourceType = 0
                if (ActivityPageManager.getInstance().activityStack != null && ActivityPageManager.getInstance().activityStack.size > 0) {
                    ActivityPageManager.getInstance().finishAllActivity();
                    ActivityPageManager.getInstance().destory();
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }



    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        binding.tipVip.viewTreeObserver.addOnPreDrawListener(
            PreDrawListener(this)
        )



        // Zero means the status bar height has not been measured yet, so it is measured once and
        // cached; a device reporting 0 is measured again on each resume.
        if (AlParamsStorage.statusBarHeight === 0) {
            AlParamsStorage.statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        }

        // Clears the app's posted notifications on every resume, and any exception thrown on the
        // way is ignored.
        try {
            val i = AppContextHolder.getAppContext().getSystemService(NOTIFICATION_SERVICE)
            val n = i as NotificationManager
            n.cancelAll()
        } catch (e: Exception) {}

        // Defaults to 0 when nothing is stored, which formats as an epoch-era date and so always
        // differs from today.
        val createTime = DynamicHolder.getInstance().getLongPref(0,"lastOpentime")
        val currentTime = System.currentTimeMillis()
        val date1: Date = Date(createTime)
        val date2: Date =  Date(currentTime)

        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")

        val str1: String = dateFormat.format(date1)
        val str2: String =  dateFormat.format(date2)

        // Resets the flag once per calendar day in the default time zone. With a stored time of
        // yesterday 23:50 and now 00:10, the strings differ, so the flag is cleared and the time
        // moved to now; a later resume the same day does nothing. The currentTime > createTime
        // check skips the reset if the clock moved backwards.
        if(str1!=str2&&currentTime>createTime){
            DynamicHolder.getInstance().saveBoolean("hasShowChrismasDialog",false)
            DynamicHolder.getInstance().saveLong(System.currentTimeMillis(),"lastOpentime")
        }

    }



}
