package com.welrovex.novelvideos.app.util.common

import android.util.Patterns

/**
 * Checks the form of an e-mail address typed by the user (feedback contact, e-mail binding).
 */
object EmailValidator {

    fun isValid(email: String?): Boolean {
        return !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
