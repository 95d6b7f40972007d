/*
 * Retry action for the recommendation list that shows the loading state and asks for recently
 * updated videos matching the last video, source and tag.
 */
package com.welrovex.novelvideos.ui.fragment.play

import com.welrovex.novelvideos.app.view.loadCallBack.LoadingCallback

class RecommendLoadAction(private val fragment: PlayerFragment) : Function0<Unit> {
        override fun invoke(): Unit = with(fragment) {
            loadService?.showCallback(LoadingCallback::class.java)

            playerRecommendViewModel.value.getRecentUpdateVideo(lastVid ?: "", lastSource ?: "", lastTag ?: "")
        }
    }
