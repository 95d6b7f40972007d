// Stand-in for the sign-in session holder the app's Facebook login callbacks report to (not
// served, can't be had here): it keeps when the last sign-in succeeded.
package session

class SessionManager private constructor() {

    /** Time of the last successful sign-in in ms, 0 before any. */
    var lastLoginTime = 0L
        private set

    fun onLoginSuccess() {
        lastLoginTime = System.currentTimeMillis()
    }

    companion object {
        @JvmField
        val instance = SessionManager()
    }
}
