/*
 * Turns dialog and list callbacks into actions on one PlayerFragment. The cancel callback starts a
 * Facebook login that asks only for public_profile. A dismiss resumes the video unless the
 * fragment is marked paused. A confirm reloads VIP data and replays the current episode with true.
 * Picking a recommended drama hides the recommendation overlay and hands its vid to a mode 2
 * PlayerTask on the UI thread.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import com.welrovex.novelvideos.data.enity.DSPBean
import event.EventMessage
import app.playsession.EpisodeManager
import com.facebook.login.LoginManager
import com.welrovex.novelvideos.app.util.common.CommonUtils
import com.welrovex.novelvideos.app.view.dialog.DialogActionListener
import com.welrovex.novelvideos.app.view.dialog.DismissListener
import com.welrovex.novelvideos.data.response.HotDrama
import com.welrovex.novelvideos.databinding.FragmentPlayerBinding
import com.welrovex.novelvideos.ui.adapter.HotDramaCallback

class PlayerDialogCallback(private val fragment: PlayerFragment) :
    DialogActionListener,
    DismissListener,
    HotDramaCallback {
    override fun onCancel2() {
        LoginManager.getInstance()
            .logInWithReadPermissions(fragment, CommonUtils.asList("public_profile") as Collection<String>)
    }

    /**
     * Both branches leave isPaused false, so the next dismiss starts from an unpaused state.
     */
    override fun onDismiss() {
        if (fragment.videoView != null && !fragment.isPaused) {
            fragment.isPaused = false
            fragment.videoView?.resume()
        } else fragment.isPaused = false
    }

    override fun onConfirm() {
      fragment.initVipData()
        fragment.playEpisode(EpisodeManager.getInstance().currentIndex, true)
    }

    override fun onDramaSelected(hotDrama: HotDrama) {
        if (fragment.isAdded) {
            (fragment.binding as FragmentPlayerBinding).cstRecommend
                .setVisibility(View.GONE)
            val vid = hotDrama.vid
            // The vid travels in a DSPBean whose location is "update_rec", wrapped in an
            // EventMessage with code 30.
            if (fragment.isAdded) fragment.requireActivity()
                .runOnUiThread(PlayerTask(fragment, EventMessage(DSPBean().apply { this.vid = vid; location = "update_rec" }, 30), 2))
        }
    }

}
