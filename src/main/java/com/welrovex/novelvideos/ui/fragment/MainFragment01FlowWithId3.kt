/*
 * Registers an observer on NetworkManager's networkState, scoped to the fragment's host activity,
 * that forwards each change to MainFragment01FlowWithId31; the scope argument is unused.
 */
package com.welrovex.novelvideos.ui.fragment

import kotlinx.coroutines.CoroutineScope
import com.free.baselib.network.manager.NetworkManager

internal class MainFragment01FlowWithId3(private val fragment: MainFragment01) : suspend
    (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        NetworkManager.instance
            .networkState
            .observeInActivity(fragment.hostActivity, androidx.lifecycle.Observer(MainFragment01FlowWithId31(fragment)))
    }
}
