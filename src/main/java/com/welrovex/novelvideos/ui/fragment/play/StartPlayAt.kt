/*
 * Finds the pager child whose holder matches the position and moves the shared player into it. On
 * a match, the player is released and detached, and the fragment's references to that holder's
 * icons and layouts are refreshed. The episode's url and subtitles are then loaded and playback
 * starts at the episode's speed. The loop stops at the first match.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import com.js.player.player.util.Utils
import com.welrovex.novelvideos.ui.adapter.TikTokViewHolder

/**
 * 在 position 对应的 ViewHolder 中挂载播放器并开始播放
 */
internal suspend fun PlayerReviewFragment.startPlayAt(position: Int) {
    val count = binding!!.viewPager.childCount
    for (i in 0 until count) {
        // This runs for every scanned child, and the listener is added back only when a matching
        // holder is found.
        player!!.removeOnStateChangeListener(stateChangeListener)
        // Each pager child must carry a TikTokViewHolder as its tag.
        val holder = binding!!.viewPager.getChildAt(i).tag as TikTokViewHolder
        if (holder.position == position) {
            // Releasing and detaching first lets the same player view be added to the new holder's
            // container.
            player?.release()
            Utils.removeViewFormParent(player)
            this.autoPlayIcon = holder.nextEpIcon
            this.checkIcon = holder.playNextIcon
            this.payLayout = holder.payLayout
            this.giftEntry = holder.giftLayout
            this.giftIcon = holder.sceneImage
            this.giftIcon?.visibility = View.GONE
            this.autoNextLayout = holder.nextContainer
            this.autoNextLayout?.visibility = View.GONE
            this.bindGiftEntry(this.giftEntry)
            this.giftPanel = holder.controlLayout

            this.listLayout = holder.shareLayout
            val bean = episodeList[position]
            val sub = bean.subtitlesUrl
            val url = bean.url
            player?.setUrl(url, sub, holder.videoView, null)
            // 设置视频的播放速度
            var speed = 1f
            try {
                // A missing, empty or unparsable speed keeps 1x; for example, "1.5" plays at 1.5.
                if (!bean.speed.isNullOrEmpty()) {
                    speed = bean.speed!!.toFloat()
                }
            } catch (_: Exception) {
            }
            videoController?.addControlComponent(holder.videoView, true)

            // Only "P" turns orientation switching off.
            if (bean.screen_mode == "P") {
                videoController?.setEnableOrientation(false)
            } else {
                videoController?.setEnableOrientation(true)
            }
            // Index 0 places the player beneath the holder's other children.
            holder.container.addView(player, 0)
            player?.addOnStateChangeListener(stateChangeListener)
            player?.isPort = bean.screen_mode
            player?.start()
            player?.setSpeed(speed)
            break
        }
    }
}
