package com.welrovex.novelvideos.app.view.videoview

import com.welrovex.novelvideos.ui.adapter.TikTokViewHolder
import com.welrovex.novelvideos.ui.fragment.play.PlayerFragment
import kotlin.jvm.internal.Ref

/**
 * What a page's player keeps to load its episode again after a playback error: the shared retry
 * count, the page, the episode it was loading and the player screen that posts the retry.
 */
class RetryCallback(
    val count: Ref.IntRef,
    val holder: TikTokViewHolder,
    val episodeId: Int,
    val fragment: PlayerFragment
)
