/*
 * Represents a session-start event that pairs session data with application info, and compares two
 * events by the equality of both fields.
 */
package com.google.firebase.sessions

internal class SessionEvent(
    val sessionData: Any,
    val applicationInfo: Any
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionEvent) return false

        if (sessionData != other.sessionData) return false
        if (applicationInfo != other.applicationInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // The fixed event type seeds the hash ahead of both fields, so any two events that are
        // equal still produce the same hash.
        var result = "SESSION_START".hashCode()
        result = 31 * result + sessionData.hashCode()
        result = 31 * result + applicationInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "SessionEvent(eventType=SESSION_START, sessionData=$sessionData, applicationInfo=$applicationInfo)"
    }
}
