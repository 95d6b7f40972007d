/*
 * Suspending request that fetches user info through the shared API service and returns its result.
 */
package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.app.network.NetworkApi

suspend fun getUserInfoRequest() = NetworkApi.getApiService().getUserInfo()
