/*
 * Sends the campaign name, vid and install date as a string map to saveUserCampaign and returns
 * its raw response.
 */
package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.app.network.NetworkApi

internal suspend fun saveInstallReferrerRequest(
    campaignName: String,
    vid: String,
    installDate: String,
): Any? {
    return NetworkApi.getApiService().saveUserCampaign(
        mapOf(
            "campaign_name" to campaignName,
            "vid" to vid,
            "create_time" to installDate,
        )
    )
}
