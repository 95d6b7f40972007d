/*
 * Builds a new PlayPayAdapter over a fresh empty list on every invoke; the companion keeps one
 * shared provider, so callers share the factory, not an adapter.
 */
package com.welrovex.novelvideos.ui.fragment.play

import com.welrovex.novelvideos.ui.adapter.PlayPayAdapter
import kotlin.jvm.internal.Lambda

internal class PlayPayAdapterProvider : Lambda<PlayPayAdapter>(0),
    Function0<PlayPayAdapter> {

    override fun invoke(): PlayPayAdapter {
        return PlayPayAdapter(ArrayList())
    }

    companion object {
        val instance = PlayPayAdapterProvider()
    }
}
