/*
 * Shows the dialog only while ConsDataManager's synNo flag is false, and flips the flag to true
 * just before showing. Because the check and the set run under navigateMutex, concurrent calls
 * cannot both show it. A null instance shows nothing.
 */
package com.welrovex.novelvideos.app.view.dialog

import androidx.fragment.app.FragmentManager
import com.welrovex.novelvideos.app.ext.navigateMutex
import com.welrovex.novelvideos.data.manager.ConsDataManager
import kotlinx.coroutines.sync.withLock

// Async task wrapper for showing dialog with navigation mutex
private class ShowDialogTask(
    private val dialog: ChristmasDialog,
    private val manager: FragmentManager,
    private val tag: String?
) {
    suspend fun show() {
        navigateMutex.withLock {
            if (ConsDataManager.instance?.synNo == false) {
                ConsDataManager.instance?.synNo = true
                dialog.show(manager, tag)
            }
        }
    }
}
