/*
 * Click handler bound to one episode position: it plays that episode and swaps the content layout
 * for the episode layout.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View

class PageSelectedClick(private val position: Int, private val fragment: PlayerFragment) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?): Unit = with(fragment) {
            val it = p1 as View
            playEpisode(position, false)
            contentLayout?.visibility = View.INVISIBLE
            episodeLayout?.visibility = View.VISIBLE
        }
    }
