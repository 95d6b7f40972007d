/*
 * Reads the advertising ID through Play services and stores it in NetworkConfig.advertisingId only
 * when limit-ad-tracking is off; otherwise the stored value stays as it was. getAdvertisingIdInfo
 * blocks, so it must not run on the main thread.
 */
package com.welrovex.novelvideos.ui.fragment

import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.welrovex.novelvideos.app.network.NetworkConfig
import appcontext.AppContextHolder
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

internal class MainFragment01GetGoogleAdid1 :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val adInfo =
                AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.getContext())
            if (!adInfo.isLimitAdTrackingEnabled) {
                val adId: String? = adInfo.id
                // A null id is stored as an empty string.
                NetworkConfig.advertisingId = if (adId == null) "" else adId
                Log.e("determineAdvertising", adId.toString())
            }
        } catch (e: IOException) {
            // IO and Play services errors are printed and swallowed, leaving advertisingId
            // unchanged, while other exceptions propagate.
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        }
    }
}
