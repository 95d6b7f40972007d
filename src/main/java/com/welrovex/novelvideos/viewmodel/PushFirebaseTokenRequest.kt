/*
 * Suspending upload that sends the given push token to the API service as a single fcm_token
 * field.
 */
package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.app.network.NetworkApi

suspend fun pushFirebaseTokenRequest(token: String) = NetworkApi.getApiService().saveNotificationToken(
    mutableMapOf<String, String>().apply {
        put("fcm_token", token)
    }
)
