/*
 * Fetches switcher settings from the API and ends silently on any thrown error. After a successful
 * response with data, it asks the dialog to query in-app SKUs, but only when UserInfoManager
 * already holds SKU switcher data.
 */
package com.welrovex.novelvideos.app.view.dialog

import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.manager.UserInfoManager

// Async task wrapper for data requests
private class RequestDataTask(private val dialog: ChristmasDialog) {
    suspend fun request() {
        val response = try {
            NetworkApi.getApiService().getSwitcherSettings()
        } catch (e: Throwable) {
            return
        }
        if (response.isSucces && response.data != null) {
            if (UserInfoManager.allSku != null && UserInfoManager.allSku?.switcher != null) {
                dialog.queryInAppSkus()
            }
        }
    }
}
