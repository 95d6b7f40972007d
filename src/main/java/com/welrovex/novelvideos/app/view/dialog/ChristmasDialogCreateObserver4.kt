/*
 * Reacts to every emitted string by asking commonViewModel to reload user info; the string's value
 * is ignored.
 */
package com.welrovex.novelvideos.app.view.dialog

internal class ChristmasDialogCreateObserver4 internal constructor(
    private val dialog: ChristmasDialog
) : Function1<String?, Unit> {
    override fun invoke(s: String?) {
        dialog.commonViewModel.getUserInfo()
    }
}
