/*
 * Ignores the message and asks the pay view model to fetch user info.
 */
package com.welrovex.novelvideos.ui.fragment

internal class MainFragment01CreateObserver6(private val fragment: MainFragment01) :
    Function1<String, Unit> {
    override fun invoke(message: String) {
        fragment.getPayPlayViewModel().getUserInfo()
    }
}
