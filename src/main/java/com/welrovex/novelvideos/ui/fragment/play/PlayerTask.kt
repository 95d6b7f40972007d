/*
 * Runs a chain of steps that switches the player fragment to another video described by the
 * DSPBean in the event message. Id 0 checks the request and posts id 2. Id 2 waits for switching
 * to be permitted, leaves full screen and posts id 3. Id 3, the fallback for any other id, waits
 * again, closes a top WebActivity, returns navigation to the player, detaches listeners and
 * observers, and runs id 1. Id 1 tears down the old player and rebuilds the fragment's view
 * models, arguments and views. Each waiting step polls by reposting the task stored on the
 * fragment through the shared handler.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.free.baselib.util.ActivityPageManager
import com.js.player.player.util.PlayerUtils
import com.js.player.player.util.Utils
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.view.dialog.ChooseEPWithNumDialog
import com.welrovex.novelvideos.app.view.dialog.EpisodeDialogHelper
import com.welrovex.novelvideos.app.view.loadCallBack.LoadingCallback
import com.welrovex.novelvideos.data.enity.DSPBean
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.EpisodeDataBean
import com.welrovex.novelvideos.data.response.PlayerUiState
import com.welrovex.novelvideos.databinding.FragmentPlayerBinding
import com.welrovex.novelvideos.ui.activity.WebActivity
import com.welrovex.novelvideos.viewmodel.PlayerViewModel
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import com.welrovex.novelvideos.viewmodel.pay.CommonPlayViewModel
import com.welrovex.novelvideos.viewmodel.pay.PayViewModel as PayPlayViewModel
import app.playsession.AndroidUtils
import app.playsession.EpisodeManager
import keyboard.KeyboardUtils
import event.EventMessage
import playback.PlaybackFlags
import java.util.UUID

class PlayerTask(val fragment: PlayerFragment, val holder: EventMessage, val taskId: Int) : Runnable {
    /**
     * The !! and the cast throw if the binding is null or of another type, so steps that use it
     * must run only while the fragment's view exists.
     */
    private val viewBinding: FragmentPlayerBinding
        get() = fragment.binding!! as FragmentPlayerBinding

    companion object {
        // One handler for posting and removing these tasks, so a removal finds what was posted.
        val handler = Handler(Looper.getMainLooper())
    }

    override fun run() {
        when (taskId) {
            0 -> {
                // Only a fragment still attached to its activity handles the request.
                if (fragment.isAdded) {
                    Log.e("loadRecommend", "===>>>loadRecommend")
                    // When the preference status is 0, the DSP request is posted before the video
                    // check, so it is sent even if the requested video is already playing.
                    if (AndroidUtils.getPreferenceHolder().status==0){
                        var db=holder.data as DSPBean
                        fragment.viewModel.postDsp(db.vid?:"")
                    }
                    KeyboardUtils.hideKeyboard(fragment.hostActivity)
                    var db=holder.data as DSPBean
                    // A request for the video already shown stops here; otherwise the cannot-play,
                    // loading and recommend panels are hidden and any countdown is cancelled
                    // before the switch starts.
                    if (fragment.videoId != db.vid) {
                        viewBinding.clAreaCannotPlay.visibility = View.GONE
                        viewBinding.clLoading.visibility = View.GONE
                        viewBinding.cstRecommend.visibility = View.GONE
                        if (null != fragment.countDownTimer) {
                            fragment.countDownTimer?.cancel()
                        }
                        // The task is stored on the fragment so step 2 can repost it while waiting
                        // and step 1 can remove it; the zero delay defers it to a later pass of
                        // the main looper.
                        fragment.delayedPlayTask = PlayerTask(fragment, holder, 2)
                        handler.postDelayed(fragment.delayedPlayTask!!, 0)
                    }
                }
            }
            1 -> {
                viewBinding.tvTitle1.setText("")
                viewBinding.tvTitle.setText("")
                // Fresh instances replace the view models, so nothing held by the old ones is
                // reused for the new video.
                fragment.commonViewModel = CommonViewModel(
                )
                fragment.payPlayViewModel = PayPlayViewModel(
                )
                fragment.commonPlayViewModel = CommonPlayViewModel(
                )
                // A random key makes ViewModelProvider create a new PlayerViewModel each time
                // instead of returning the one already stored for the fragment.
                fragment.mViewModel = ViewModelProvider(fragment).get(
                    UUID.randomUUID().toString(),
                    PlayerViewModel::class.java
                )

                EpisodeManager.getInstance().index = 0

                // The orientation helper is disabled, the player released and its view detached
                // before the list and adapter are cleared.
                fragment.videoView?.mVideoController?.getmOrientationHelper()?.disable()
                fragment.videoView!!.release()
                Utils.removeViewFormParent(fragment.videoView)

                fragment.episodeList.clear()
                Log.e("DSP_VIDEO_2", "mVideoList")

                // The adapter is told about the emptied list and then set to null.
                fragment.adapter?.notifyDataSetChanged()
                fragment.adapter = null
                ChooseEPWithNumDialog.current?.b()
                ConsDataManager.getInstance()?.giftDiscountDialog?.dismiss()
                (fragment.viewModel.episodeState.value as PlayerUiState<EpisodeDataBean>?)?.data?.list?.clear()
                EpisodeDialogHelper.resetState()
                var db=holder.data as DSPBean
                // This is written before the arguments are cleared below, and the same value is
                // written again afterwards.
                fragment.arguments?.putString("web2app", db.web2App)
                fragment.initPlayerViews()
                fragment.initListeners()
                var vid = db.vid
                var dramaNum = db.dramaNum
                var web2App = db.web2App
                var location = db.location
                fragment.loadService?.showCallback(LoadingCallback::class.java)
                // "from" is read before the arguments are cleared, so fromSource takes the value
                // left in the previous arguments.
                fragment.fromSource = fragment.arguments?.getString("from") ?: null
                EpisodeManager.getInstance().index = 0
                if (UserInfoManager.allSku == null) {
                    fragment.viewModel.getAllSku()
                }
                if (UserInfoManager.abTest == null) {
                    fragment.viewModel.getAbTest()
                }

                // The arguments are rebuilt from scratch: only the keys put below survive, and the
                // fragment fields are then read back from them.
                fragment.arguments?.clear()
                fragment.arguments?.putString(fragment.vidKey, vid)
                fragment.arguments?.putString("find", fragment.findValue)
                fragment.arguments?.putString("location", location)
                NetworkConfig.location = fragment.arguments?.getString("location") ?: ""
                fragment.arguments?.putBoolean("syfh", fragment.syfhEnabled)
                fragment.arguments?.putString("dramaNum", dramaNum)
                fragment.arguments?.putString("web2app", web2App)
                fragment.web2appValue = fragment.arguments?.getString("web2app", "") ?: ""
                fragment.findValue = fragment.arguments?.getString("find") ?: ""
                NetworkConfig.location = fragment.arguments?.getString("location") ?: ""
                fragment.videoId = fragment.arguments?.getString(fragment.vidKey) ?: ""
                // dramaNum is read from the arguments only while it still holds -999; for example
                // "12" gives 12, while a missing value or text such as "abc" that fails toInt
                // gives -999. Any other current value is kept.
                fragment.dramaNum = try {
                    if (fragment.dramaNum == -999) {
                        fragment.arguments?.getString("dramaNum")?.toInt() ?: -999
                    } else {
                        fragment.dramaNum
                    }

                } catch (e: Exception) {
                    -999
                }
                fragment.commonPlayViewModel.getUserInfo()

                // These repeat the checks above, after the user info request; each request is made
                // only while its value is still null.
                if (UserInfoManager.allSku == null) {

                    fragment.viewModel.getAllSku()
                }
                if (UserInfoManager.abTest == null) {

                    fragment.viewModel.getAbTest()
                }

                // A DSP request is posted for the new video only when a non-empty web2app value
                // came with it.
                if (fragment.web2appValue != null && fragment.web2appValue !!.isNotEmpty()) {
                    fragment.viewModel.postDsp(fragment.videoId?:"")
                }
                // Clearing the switching flag here lets later waiting steps pass their check.
                PlaybackFlags.switching.set(false)
                PlaybackFlags.fullScreenFlag.set(false)
                PlaybackFlags.setFullScreenFlag(true)
                viewBinding.cstRecommend.visibility = View.GONE
                NetworkConfig.retryCount = 0
                // Removes any pending repost of step 2 now that the switch has finished.
                handler.removeCallbacks(fragment.delayedPlayTask!!)
                return
            }
            2 -> {
                // While switching is in progress or not allowed, the else branch reposts the
                // stored delayedPlayTask after 50 ms instead of going on.
                if (!PlaybackFlags.switching.get() && PlaybackFlags.isSwitchAllowed()) {
                    // The flag is cleared even when the device is already in portrait.
                    PlaybackFlags.fullScreenFlag.set(false)
                    //非竖屏且处于全屏时，先退出全屏并切回竖屏
                    if (!AndroidUtils.isPortrait(fragment.context)) {
                        val activity =
                            PlayerUtils.scanForActivity(fragment.context)
                        if (activity != null && fragment.videoController?.getmControlWrapper()
                                ?.isFullScreen() == true
                        ) {
                            PlaybackFlags.setFullScreenFlag(false)
                            activity.requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            fragment.videoController?.getmControlWrapper()!!.stopFullScreen()
                        }
                    }
                    // Step 3 is stored on the fragment so it can repost itself while waiting and
                    // remove its pending copies once it has run.
                    fragment.playTask = PlayerTask(fragment, holder, 3)
                    handler.postDelayed(fragment.playTask!!, 0)
                } else {
                    // If the fragment holds no delayed task, nothing is reposted and the switch
                    // goes no further.
                    if (null != fragment.delayedPlayTask) {
                        handler.postDelayed(fragment.delayedPlayTask!!, 50)
                    }
                }
                return
            }
            else -> {

                // Any id other than 0, 1 or 2 runs this step; it waits for the same two flags and
                // polls every 20 ms.
                if (!PlaybackFlags.switching.get() && PlaybackFlags.isSwitchAllowed()) {
                    // Cancels an episode request still in progress before the fragment is reset.
                    fragment.viewModel.episodeJob?.cancel()

                    //栈顶为WebActivity时先关闭
                    if (ActivityPageManager.getInstance().activityStack != null && ActivityPageManager.getInstance().activityStack.size > 0) {
                        val index = ActivityPageManager.getInstance().activityStack.size - 1
                        if (ActivityPageManager.getInstance()
                                .activityStack.get(index) is WebActivity
                        ) {
                            (ActivityPageManager.getInstance().activityStack.get(index) as Activity).finish()
                        }
                    }
                    // With inclusive set to false, destinations above the player fragment are
                    // popped and the player fragment itself stays.
                    findNavControllerByFragment(fragment).popBackStack(R.id.playerFragment, false)
                    viewBinding.clLoading.visibility = View.GONE

                    // The page listener is removed and pageListenerAdded cleared, so the fragment
                    // records that no listener is attached.
                    viewBinding.viewPager.setOnPageChangeListener(null)
                    fragment.pageListenerAdded = false
                    fragment.removeAllObservers()
                    // Step 1 runs through runOnUiThread rather than the shared handler, and any
                    // pending reposts of this step are removed after it is started.
                    fragment.requireActivity()
                        .runOnUiThread(PlayerTask(fragment, holder, 1))
                    handler.removeCallbacks(fragment.playTask!!)
                } else {
                    if (null != fragment.playTask) {
                        handler.postDelayed(fragment.playTask!!, 20)
                    }
                }
                return
            }
        }
    }
}
