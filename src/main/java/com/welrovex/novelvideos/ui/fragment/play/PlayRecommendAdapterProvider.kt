/*
 * Factory for PlayRecommendAdapter: each invoke returns a separate adapter backed by its own empty
 * ArrayList, while the companion's instance is the single shared provider.
 */
package com.welrovex.novelvideos.ui.fragment.play

import com.welrovex.novelvideos.ui.adapter.PlayRecommendAdapter
import kotlin.jvm.internal.Lambda

internal class PlayRecommendAdapterProvider : Lambda<PlayRecommendAdapter>(0),
    Function0<PlayRecommendAdapter> {

    override fun invoke(): PlayRecommendAdapter {
        return PlayRecommendAdapter(ArrayList())
    }

    companion object {
        val instance = PlayRecommendAdapterProvider()
    }
}
