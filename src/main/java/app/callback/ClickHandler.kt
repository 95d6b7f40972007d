package app.callback

import android.view.View
import android.widget.CheckedTextView
import com.facebook.share.widget.ShareButtonBase
import com.js.player.player.util.PlayerUtils
import com.js.player.ui.component.ErrorView
import com.js.player.ui.component.TitleView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.impl.BottomListPopupView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.util.ViewExt
import com.welrovex.novelvideos.app.view.dialog.ChooseEPWithNumDialog
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.ui.adapter.Tiktok2Adapter
import app.playsession.AndroidUtils
import app.playsession.EpisodeManager
import app.fensatix.FensaTixTracker
import playback.PlaybackFlags

/**
 * One click listener shared by several targets. The action picks the branch, and target must be
 * the type that branch casts to. Any action above 7 expects a DrawerPopupView.
 */
class ClickHandler private constructor(val target: Any, val action: Int) : View.OnClickListener {

    constructor(view: View, action: Int) : this(view as Any, action)

    constructor(adapter: Tiktok2Adapter, bean: EpisodeInfoBean) : this(adapter, 1)

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as BottomListPopupView).b()
            1 -> {
                val adapter = target as Tiktok2Adapter
                // A second click on ll_choose within the click interval is ignored.
                if (!ViewExt.isFastClick(R.id.ll_choose)) {
                    adapter.listener?.let { listener ->
                        if (!AndroidUtils.isPortrait(listener.playerFragment.getContext())) {
                            PlaybackFlags.playEnabled.set(false)
                            PlayerUtils.scanForActivity(listener.playerFragment.getContext())?.let { act ->
                                listener.playerFragment.videoController?.let {
                                    it.getmControlWrapper()?.let { wrapper ->
                                        if (wrapper.isFullScreen()) {
                                            act.setRequestedOrientation(1)
                                            listener.playerFragment.videoController?.getmControlWrapper()!!.stopFullScreen()
                                        }
                                    }
                                }
                            }
                        }
                        // The dialog opens only when episode data has at least one entry and the
                        // fragment is still added; otherwise only the landscape handling above
                        // takes effect.
                        if (EpisodeManager.getInstance().episodeData != null && !EpisodeManager.getInstance().episodeData.getList().isNullOrEmpty()) {
                            if (EpisodeManager.getInstance().episodeData.getList().size > 0) {
                                EventTracker.trackEvent("a_PlayPage_Seris_Click", "gah324")
                                if (listener.playerFragment.isAdded) {
                                    listener.playerFragment.requireActivity()
                                    PlaybackFlags.playEnabled.set(false)
                                    ChooseEPWithNumDialog.show()
                                }
                            }
                        }
                    }
                }

            }
            // The track view's own click handling is private to ExoPlayer: the click goes to
            // the target's listener.
            2 -> (target as View.OnClickListener).onClick(view)
            3 -> {
                val shareButtonBase = target as ShareButtonBase
                // If this handler is shielded, the click does nothing. The button's own external
                // listener is private to the library, so only the share dialog opens; a failure is
                // reported against this handler.
                if (!FensaTixTracker.isShielded(this)) {
                    try {
                        com.facebook.share.widget.ShareDialog(shareButtonBase.context as android.app.Activity).show(shareButtonBase.shareContent!!)
                    } catch (it: Throwable) {
                        FensaTixTracker.report(this, it)
                    }
                }
            }
            4 -> {
                val adapter = target as ErrorView
                adapter.setVisibility(View.GONE)
                adapter.controlWrapper.replay(false)
            }
            5 -> {
                val titleView = target as TitleView
                PlayerUtils.scanForActivity(titleView.getContext())?.let {
                    // Only leaves fullscreen, using orientation 1 (portrait); outside fullscreen
                    // the click does nothing.
                    if (titleView.controlWrapper.isFullScreen()) {
                        it.setRequestedOrientation(1)
                        titleView.controlWrapper.stopFullScreen()
                    }
                }
            }
            6 -> (target as BasePopupView).b()
            7 -> {
                val popupView = target as BottomPopupView
                // Action 7 requires b_3.b to be non-null, while the drawer branch requires it to
                // be true.
                if (popupView.b_3 != null && popupView.b_3.b != null) {
                    popupView.b()
                }
            }
            else -> {
                val popupView = target as DrawerPopupView
                if (popupView.b_3 != null && popupView.b_3.b) {
                    popupView.b()
                }
            }
        }
    }
}
