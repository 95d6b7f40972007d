/*
 * Reacts to activity lifecycle callbacks in a way chosen by mode. Mode 0 keeps a count of started
 * activities and a background flag in App. It posts an EventMessage on the EventBus (imported here
 * as AppInfoHelper) when the app comes to the foreground or goes to the background. It also
 * forwards resume and pause to Adjust, and raises App.billingProxyFlag when the billing proxy
 * activity is created or destroyed while ads are enabled. Mode 1 keeps ActivityStack.activities in
 * creation order and logs each callback. The count relies on each activity's onActivityStarted
 * being paired with an onActivityStopped.
 */
package com.welrovex.novelvideos.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import com.adjust.sdk.Adjust
import event.EventMessage
import com.free.baselib.ext.util.LogExt
import com.welrovex.novelvideos.app.network.NetworkConfig

import activitystack.ActivityStack

import org.greenrobot.eventbus.EventBus as AppInfoHelper

import executor.AppExecutors

import helper.BillingProxyState

/**
 * mode is fixed at construction; values other than 0 and 1 act only in onActivityResumed and
 * onActivityStopped.
 */
class ActivityLifecycleWatcher(val mode: Int) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        when (mode) {
            0 -> {
                val str = activity.javaClass.name
                // Comparing the full runtime class name matches only that exact class, not
                // subclasses.
                if (str == "com.android.billingclient.api.ProxyBillingActivity") {
                    val TAG = NetworkConfig.configTag
                    // BaseFragment.onResume returns early while App.billingProxyFlag is set, so
                    // setting it here suppresses its auto-play dialog.
                    if (NetworkConfig.adsEnabled) {
                        App.billingProxyFlag = true;
                    }
                }

            }

            1 -> {
                // Each activity is held once and the most recently created one is last; e.g. with
                // [A, B], creating A again gives [B, A], while creating B again leaves the list
                // unchanged.
                if (ActivityStack.activities.contains(activity)) {
                    if (ActivityStack.activities.last != activity) {
                        ActivityStack.activities.remove(activity)
                        ActivityStack.activities.add(activity)
                    }
                } else {
                    ActivityStack.activities.add(activity)
                }
                LogExt.logD("onActivityCreated : " + activity.localClassName)
            }
        }

    }

    override fun onActivityStarted(activity: Activity) {
        when (mode) {
            0 -> {
                // 活跃开始应用计数。如果在应用退到后台再回到前台时计数为 0，则认为从后台进入前台
                App.startedActivities++
                if (App.startedActivities == 1 && App.inBackground) {
                    Log.e("onMessageEvent", "onActivityStarted: 应用进入前台")
                    AppInfoHelper.getDefault().post(EventMessage(0, -9))

                    App.inBackground = false
                }


            }

            1 -> {
                LogExt.logD("onActivityStarted : " + activity.localClassName)
            }

        }

    }

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> {
                Adjust.onResume()
            }

            1 -> {
                LogExt.logD("onActivityResumed : " + activity.localClassName)
            }

            else -> {
                try {
                    AppExecutors.io().execute { };


                } catch (e: Exception) {

                }

            }
        }

    }

    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> {
                Adjust.onPause()
            }

            1 -> {
                LogExt.logD("onActivityPaused : " + activity.localClassName)
            }
        }

    }

    override fun onActivityStopped(activity: Activity) {
        when (mode) {
            0 -> {
                // 活跃开始应用计数。如果应用处于前台但计数为 0，则认为应用进入后台。
                if (--App.startedActivities <= 0) {
                    if (!App.inBackground) {
                        App.inBackground = true
                        AppInfoHelper.getDefault().post(EventMessage(-1, 8))
                    }
                }
            }

            1 -> {
                LogExt.logD("onActivityStopped : " + activity.localClassName)
            }

            else -> {
                try {
                    if (BillingProxyState.active == true) {
                        if (activity.localClassName == "com.android.billingclient.api.ProxyBillingActivity") {
                            AppExecutors.io().execute { };
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            0 -> {
                val str = activity.javaClass.name
                if (str == "com.android.billingclient.api.ProxyBillingActivity") {
                    val TAG = NetworkConfig.configTag
                    if (NetworkConfig.adsEnabled) {

                        App.billingProxyFlag = true;
                    }

                }

            }

            1 -> {
                LogExt.logD("onActivityDestroyed : " + activity.localClassName)
                // Removing on destroy is the counterpart of the add in onActivityCreated, so the
                // list holds only activities that are not yet destroyed.
                ActivityStack.activities.remove(activity)
            }
        }

    }

}
