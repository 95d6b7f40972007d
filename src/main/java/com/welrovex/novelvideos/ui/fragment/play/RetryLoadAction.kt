/*
 * Retry action that switches the load service to its loading state and then reloads
 * commonPlayViewModel.
 */
package com.welrovex.novelvideos.ui.fragment.play

import com.welrovex.novelvideos.app.ext.showLoadingState

class RetryLoadAction(private val fragment: PlayerFragment) : Function0<Unit> {
        override fun invoke(): Unit = with(fragment) {
            loadService?.showLoadingState()

            commonPlayViewModel.load()
        }
    }
