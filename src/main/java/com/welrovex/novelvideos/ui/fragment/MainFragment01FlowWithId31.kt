package com.welrovex.novelvideos.ui.fragment

import result.NetworkResult

internal class MainFragment01FlowWithId31(private val fragment: MainFragment01) :
    Function1<NetworkResult<Any>, Unit> {
    /**
     * Network state updates arrive here and are ignored.
     */
    override fun invoke(ads: NetworkResult<Any>) {
    }
}
