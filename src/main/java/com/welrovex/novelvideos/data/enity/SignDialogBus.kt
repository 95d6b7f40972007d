package com.welrovex.novelvideos.data.enity

/** The sign-in dialog event that MainViewModel posts once the user info has loaded. */
class SignDialogBus(val value: String)
