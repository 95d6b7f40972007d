/*
 * Shows the episode chooser on the main thread from any caller, and clears the chooser's static
 * state so the next show starts over.
 */
package com.welrovex.novelvideos.app.view.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EpisodeDialogHelper {

    @Synchronized
    fun launchOnMain() {
        GlobalScope.launch(Dispatchers.Main) {
            ChooseEPWithNumDialog.show()
        }
    }

    companion object {
        @JvmStatic
        fun resetState() {
            // Clears the shared initialization flag, instance and current value together, so no
            // stale dialog reference survives a reset.
            ChooseEPWithNumDialog.initialized = false
            ChooseEPWithNumDialog.instance = null
            ChooseEPWithNumDialog.current = null
        }
    }
}
