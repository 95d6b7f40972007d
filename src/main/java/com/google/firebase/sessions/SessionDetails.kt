package com.google.firebase.sessions

/**
 * A class to hold the details of a session.
 *
 * @property sessionId The ID of the current session.
 * @property firstSessionId The ID of the first session.
 * @property sessionIndex The index of the session.
 * @property sessionStartTimestampUs The time when the session was started, in microseconds.
 */
data class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long,
)
