/*
 * Reports that a notification was opened. It builds a string map with the fixed event_type
 * "open_notification" plus the five given values and posts it through the API service.
 */
package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.app.network.NetworkApi

suspend fun notificationEventRequest(eventId: String,eventName: String,deeplink: String,vid:String,id:String) = NetworkApi.getApiService().postNotificationEvent(
    mutableMapOf<String, String>().apply {
        put("event_type", "open_notification")
        put("event_id", eventId)
        put("event_name", eventName)
        put("deeplink", deeplink)
        put("vid", vid)
        put("id", id)
    }
)
