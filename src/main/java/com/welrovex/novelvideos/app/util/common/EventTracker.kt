/*
 * Sends one analytics event to Firebase Analytics and to Adjust, then writes the event name, the
 * Firebase map, the Adjust token and the Adjust map as JSON to the debug log. Firebase gets the
 * event name with fbMap copied into a string Bundle. Adjust gets only the token, plus an IPv6
 * partner parameter when one is available. The object also holds a fixed list of ten top-banner
 * event entries, filled once by its initializer.
 */
package com.welrovex.novelvideos.app.util.common

import android.os.Bundle
import androidx.collection.ArrayMap
import appcontext.AppContextHolder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.free.baselib.util.LogUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.welrovex.novelvideos.data.TrackEventObject
import com.welrovex.novelvideos.data.response.EventObject
import app.playsession.AndroidUtils

object EventTracker {



    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        fbEvtName: String?, adEvtToken: String?,
        fbMap: Map<String, String?> = ArrayMap(),
        adParams: ArrayMap<String, String>? = ArrayMap()
    ) {
        // A null or empty name skips Firebase. An empty fbMap sends the event with a null parameter
        // bundle.
        if (!fbEvtName.isNullOrEmpty()) {
            val fbParamBundle = if (fbMap.isNotEmpty()){
                val adBundle = Bundle()

                fbMap.forEach { entry ->
                    val key = entry.key.toString()
                    // A null map value becomes the string "null" here rather than being dropped.
                    val value = entry.value.toString()
                    adBundle.putString(key,value)
                }
                adBundle
            }else{
                null
            }

            FirebaseAnalytics.getInstance(AppContextHolder.getContext())
                .logEvent(fbEvtName!!, fbParamBundle)
        }

        // Only the exact empty string skips Adjust, so a null token is not equal to "" and still
        // reaches AdjustEvent.
        if (adEvtToken != "") {

            val adEvent = AdjustEvent(adEvtToken)
            val ipv6Address = AndroidUtils.getIpv6Address()
            if (!ipv6Address.isNullOrEmpty()){
                adEvent.addPartnerParameter("fb_ipv6",ipv6Address)
                // adParams is never attached to the Adjust event and only feeds the log below, so
                // the IPv6 value is copied in to make the log match the event; a map passed by the
                // caller is changed in place.
                adParams?.put("fb_ipv6",ipv6Address)
            }
            Adjust.trackEvent(adEvent)
        }


        // The log is written on every call, even when both the Firebase and the Adjust steps were
        // skipped.
        val trackObj = TrackEventObject(fbEvtName,fbMap,adEvtToken,adParams)
        val gson = Gson()
        val jsonOutput: String = gson.toJson(trackObj)
        LogUtils.debugInfo("TrackEvent",jsonOutput)
    }

    @JvmField
    val topBannerEvents = ArrayList<EventObject>()


    init{
        topBannerEvents.add(
            EventObject(
                "topbanner_1_show",
                "topbanner_1_click",
                "q46x6l",
                "o2kv4l"
            )
        )
        topBannerEvents.add(
            EventObject(
                "topbanner_2_show",
                "topbanner_2_click",
                "v2hd2n",
                "qw9dqt"
            )
        )
        topBannerEvents.add(
            EventObject(
                "topbanner_3_show",
                "topbanner_3_click",
                "wzi2vk",
                "u4sfc5"
            )
        )
        topBannerEvents.add(
            EventObject(
                "topbanner_4_show",
                "topbanner_4_click",
                "dm9b27",
                "k1u0pm"
            )
        )
        topBannerEvents.add(
            EventObject(
                "topbanner_5_show",
                "topbanner_5_click",
                "ptnbka",
                "1wyiaz"
            )
        )
        topBannerEvents.add(
            EventObject(
                "topbanner_6_show",
                "topbanner_6_click",
                "ys5dvl",
                "g2ugen"
            )
        )
        topBannerEvents.add(
            EventObject(
                "topbanner_7_show",
                "topbanner_7_click",
                "kun6lt",
                "6uqjuv"
            )
        )
        topBannerEvents.add(
            EventObject(
                "topbanner_8_show",
                "topbanner_8_click",
                "4v5926",
                "6ay8q2"
            )
        )
        topBannerEvents.add(
            EventObject(
                "topbanner_9_show",
                "topbanner_9_click",
                "1mgrmh",
                "p76ftj"
            )
        )
        topBannerEvents.add(
            EventObject(
                "topbanner_10_show",
                "topbanner_10_click",
                "ru9ix3",
                "b1v2y6"
            )
        )
    }

}
