/*
 * Receives network state changes; its body performs no action on them.
 */
package com.welrovex.novelvideos.ui.fragment

import netstate.NetworkState

internal class MainFragment01FlowWithId31(private val fragment: MainFragment01) :
    Function1<NetworkState, Unit> {
    override fun invoke(ads: NetworkState) {
    }
}
