/*
 * Suspending request that calls the API service's logout endpoint and returns its response.
 */
package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.app.network.NetworkApi

suspend fun loginOutRequest() = NetworkApi.getApiService().logout()
