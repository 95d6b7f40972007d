/*
 * Suspending request that sends the chosen gender string to the API service under the gender key.
 */
package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.app.network.NetworkApi

suspend fun saveInfoRequest(sex: String) = NetworkApi.getApiService().saveUserInfo(
    mutableMapOf<String, String>().apply {
        put("gender", sex)
    }
)
