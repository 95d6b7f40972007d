/*
 * Finds a NavController from a fragment or a view, and runs navigation actions on the main thread
 * through GlobalScope. navigateAction and navigateAction1 share one mutex and both set the global
 * navigating flag. Before navigating, they record video-related flags in NetworkConfig.
 * navigateAction also marks the player action taken from HomeFragment1 in its bundle, and it alone
 * gates on ConsDataManager's synNo and on a minimum gap measured from lastNavigateTime, so taps
 * within the interval, or while synNo is true, are dropped.
 */
package com.welrovex.novelvideos.app.ext

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.data.manager.ConsDataManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

// The other call forms of the finders and of navigateAction below.
fun Fragment.findNavControllerByFragment(): NavController = findNavController()
/**
 * JvmName keeps this from clashing with the extension above, which compiles to the same static
 * method taking a Fragment.
 */
@JvmName("findNavControllerOf") fun findNavControllerByFragment(fragment: Fragment): NavController = fragment.findNavController()
fun Fragment.nav(): NavController = findNavController()
@JvmName("findNavControllerOfView") fun View.findNavControllerByView(): NavController = findNavControllerByView(this)
@JvmName("navigateActionOn") fun navigateAction(controller: NavController, resId: Int, bundle: Bundle? = null, interval: Long = 500) =
    controller.navigateAction(resId, bundle, interval)


/**
 * Start time in milliseconds of the last navigation that navigateAction let through; its starting
 * value of zero lets the first call pass.
 */
private var lastNavigateTime = 0L


var navigating = false

val navigateMutex = Mutex()

fun findNavControllerByView(view: View): NavController {
    val navController = Navigation.findNavController(view)
    return navController
}

fun NavController.navigateAction(
    resId: Int,
    bundle: Bundle? = null,
    interval: Long = 500,
) {
    // Runs on a later main-thread dispatch, so the caller returns before any navigation happens,
    // and the work is not tied to a lifecycle.
    GlobalScope.launch(Dispatchers.Main) {
        navigating = true
        navigateMutex.withLock {

            if (resId == R.id.action_to_playerFragment || resId == R.id.action_mainfragment_to_giftFragment ||
                resId == R.id.action_to_searchFragment
            ) {
                // The flag and its saved copy under "hasShowVideo" are written only by the first
                // such action while the flag is still false.
                if (NetworkConfig.hasShownVideo.get() == false) {
                    DynamicHolder.getInstance()
                        .saveBoolean("hasShowVideo", true)
                    NetworkConfig.hasShownVideo.set(true)
                }
            }

            Log.e("ConsDataManager", "$resId")
            if (resId == R.id.action_to_playerFragment || resId == R.id.action_to_playerFragment1 || resId == R.id.action_to_playerFragment2 ||
                resId == R.id.action_to_playerFragment3 || resId == R.id.action_to_playRecommendDialog ||
                resId == R.id.action_playRecommendDialog_to_playerFragment
            ) {
                Log.e("ConsDataManager", "action_to_playerFragment")
                NetworkConfig.hasPlayedVideo.set(true)
            }

            val instance = ConsDataManager.getInstance()
            // Matches only when currentDensFragment holds exactly this class name; a null manager
            // never matches.
            if ("com.welrovex.novelvideos.ui.fragment.home.HomeFragment1" == instance?.currentDensFragment) {
                if (resId == R.id.action_to_playerFragment && bundle != null) {
                    bundle.putBoolean("syfh", true)
                }
            }
            Log.e("ConsDataManager", "here")
            val dataManager = ConsDataManager.getInstance()

            // A null manager makes this false, so nothing navigates; synNo being true, which is
            // set below on each navigation, also blocks further calls.
            if (dataManager?.synNo == false) {
                Log.e("ConsDataManager", "here000")
                //判断时间戳间隔
                val currentTimeMillis = System.currentTimeMillis()
                Log.e("ConsDataManager", "here111")
                // With an interval of 500 and lastNavigateTime at 1000, a call at 1400 is dropped
                // and a call at 1500 goes through.
                if (currentTimeMillis >= lastNavigateTime + interval) {
                    Log.e("ConsDataManager", "here222")
                    ConsDataManager.getInstance()?.setSynNo(true)
                    lastNavigateTime = currentTimeMillis
                    try {
                        Log.e("ConsDataManager", "here333")
                        this@navigateAction.navigate(resId, bundle)
                    } catch (e: Exception) {
                        Log.e("ConsDataManager", "here444")
                        // Only a failed navigate clears synNo here, so the next call is not
                        // blocked.
                        ConsDataManager.getInstance()?.setSynNo(false)
                    }
                }
            }
        }
    }
}

fun NavController.navigateAction1(
    resId: Int,
    bundle: Bundle? = null
) {
    GlobalScope.launch(Dispatchers.Main) {
        navigating = true
        Log.e("ConsDataManager", "navigateAction1")
        navigateMutex.withLock {
            if (resId == R.id.action_to_playerFragment || resId == R.id.action_to_playerFragment1 || resId == R.id.action_to_playerFragment2 ||
                resId == R.id.action_to_playerFragment3 || resId == R.id.action_to_playRecommendDialog ||
                resId == R.id.action_playRecommendDialog_to_playerFragment
            ) {
                NetworkConfig.hasPlayedVideo.set(true)
            }
        }
        // Navigates outside the lock and with no interval or synNo check, so every call goes
        // through unless navigate throws, and a throw is only logged.
        try {
            this@navigateAction1.navigate(resId, bundle)
        } catch (e: Exception) {
            Log.e("ConsDataManager", "navigateAction1 failed: ${e.message}")
        }
    }
}
