/*
 * Runs one of several deferred actions chosen by the integer tag b_3, taking its inputs from the
 * three untyped slots d_3, f and c, whose meaning and cast types change with each tag. The
 * secondary constructors fill those slots for tags 1 and 8, and other callers pass the tag
 * directly. Tag 7 ticks a dialog counter into a text view, and tag 8 tears down a player fragment
 * and sets it up again for a new video id. Tag 9 applies a like result to a list item, tags 21 and
 * 22 complete Play services task sources, and tags 23 and 24 and any tag outside 0 to 25 relay
 * player format changes and DRM errors. If a slot holds the wrong type for its tag, the cast fails
 * with a ClassCastException only when run executes.
 */
package androidx.camera.core.processing

import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.webkit.ValueCallback
import androidx.camera.core.ImageProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.applovin.sdk.AppLovinPostbackListener
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.js.player.player.util.Utils
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.defaultValue
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.ChooseEPWithNumDialog
import com.welrovex.novelvideos.app.view.dialog.DeeplinkDialog
import com.welrovex.novelvideos.app.view.dialog.EpisodeDialogHelper
import com.welrovex.novelvideos.app.view.loadCallBack.LoadingCallback
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.EpisodeDataBean
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.PlayerUiState
import com.welrovex.novelvideos.data.response.PraiseDataBean
import com.welrovex.novelvideos.databinding.FragmentPlayerBinding
import com.welrovex.novelvideos.ui.adapter.TikTokViewHolder
import com.welrovex.novelvideos.ui.fragment.play.PlayerFragment
import com.welrovex.novelvideos.viewmodel.PlayerViewModel
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener as DrmEventListener
import com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher as DrmListenerInfo
import app.generic.CallbackAdapter
import com.google.firebase.messaging.EnhancedIntentService as IntentHandler
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import com.welrovex.novelvideos.app.util.ViewExt
import kotlin.jvm.internal.Ref.ObjectRef
import playback.PlaybackFlags
import app.playsession.EpisodeManager

/** Runnable whose [b_3] selects which of several deferred tasks [run] performs on [d_3], [f] and [c]. */
class e(@JvmField val d_3: Any?, @JvmField val f: Any?, @JvmField val b_3: Int, @JvmField val c: Any?) : Runnable {

  /**
   * The processor goes into d_3 and the request into f, so the slot order differs from the
   * parameter order. The completer goes into c, and the tag is 1.
   */
  constructor(f: ImageProcessor.Request, d: InternalImageProcessor, completer: CallbackToFutureAdapter.Completer<*>) : this(d, f, 1, completer)

  /**
   * Fills the slots for tag 8 and puts the fixed location "update_rec" in c, which tag 8 later
   * writes into the fragment's arguments.
   */
  constructor(fragment: PlayerFragment, vid: String) : this(fragment, vid, 8, "update_rec")

  override fun run() {
      // Tags 0 to 25 each have their own branch, and every other value, negative ones included,
      // falls through to the DRM error relay at the end.
      when (b_3) {
          0 -> {
              throw UnsupportedOperationException("DefaultSurfaceProcessor's GL setup is private in camera-core")
          }
          1 -> {
              throw UnsupportedOperationException("InternalImageProcessor's processing step is private in camera-core")
          }
          2 -> {
              throw UnsupportedOperationException("the AppLovin postback step is internal to the AppLovin SDK")
          }
          3 -> {
              throw UnsupportedOperationException("the custom tab login steps are protected in facebook-login")
          }
          4 -> {
              throw UnsupportedOperationException("the native app login steps are protected in facebook-login")
          }
          5 -> {
              throw UnsupportedOperationException("ExoPlayer's media period queue tracker is private")
          }
          6 -> {
              throw UnsupportedOperationException("ExoPlayer's analytics listener relay is private")
          }
          7 -> {
              val args = arrayOfNulls<Any>(1)
              val dialog = d_3 as DeeplinkDialog
              val tvWatchCounts = f as ObjectRef<*>
              val watchStr = c as ObjectRef<*>
              // The pre-decrement lowers the dialog's stored count before it is shown, so with
              // remainingCount 5 the field becomes 4 and the text shows 4.
              val count = --dialog.remainingCount
              val textView = tvWatchCounts.element as LangTextView
              val format = watchStr.element as String
              args[0] = count.toString()
              // String.format uses the default locale, and the count appears only if the template
              // held by the ref has a placeholder for the single argument.
              textView.text = String.format(format, *args)
          }
          8 -> {
              // Rebuilds the fragment in place for video vid: the old player and episode data are
              // torn down before initPlayerViews runs, and the loading callback is shown after
              // that.
              val playerViewInstance = d_3 as PlayerFragment
              val vid = f as String
              val location = c as String
              (playerViewInstance.binding!! as FragmentPlayerBinding).tvTitle1.text = ""
              (playerViewInstance.binding!! as FragmentPlayerBinding).tvTitle.text = ""
              EpisodeManager.getInstance().count = 0
              NetworkConfig.host
              playerViewInstance.videoView?.mVideoController?.getmOrientationHelper()?.disable()
              // The orientation helper is disabled before release, and videoView must be non-null
              // here or the !! throws.
              playerViewInstance.videoView!!.release()
              Utils.removeViewFormParent(playerViewInstance.videoView)

              // The list is cleared and the adapter is notified before the reference is dropped,
              // so any view still bound to the old adapter sees the empty list.
              playerViewInstance.episodeList.clear()
              if (playerViewInstance.adapter != null) {
                  playerViewInstance.adapter!!.notifyDataSetChanged()
              }
              playerViewInstance.adapter = null

              ChooseEPWithNumDialog.Companion
              val instance = ChooseEPWithNumDialog.instance
              instance?.b()

              (((playerViewInstance.viewModel as PlayerViewModel).episodeState.value as PlayerUiState?)?.data as EpisodeDataBean?)?.list?.clear()
              EpisodeDialogHelper.resetState()

              playerViewInstance.initPlayerViews()

              val loadService = playerViewInstance.loadService
              if (loadService != null) {
                  defaultValue
                  loadService.showCallback(LoadingCallback::class.java)
              }

              try {
                  // dramaNum is parsed from the arguments only while it still holds the -999
                  // sentinel, so a value already set is kept. A missing key, or text such as "abc"
                  // that toInt rejects, leaves it at or resets it to -999.
                  if (playerViewInstance.dramaNum == -999) {
                      val string = playerViewInstance.arguments?.getString("dramaNum")
                      playerViewInstance.dramaNum =
                          string?.toInt() ?: -999
                  }
              } catch (e: Exception) {
                  playerViewInstance.dramaNum = -999
              }

              // This read happens before the arguments are cleared below. "from" and "dramaNum"
              // are not written back, so later reads of those keys get null.
              playerViewInstance.fromSource = playerViewInstance.arguments?.getString("from")
              EpisodeManager.getInstance().count = 0

              // The SKU list and the AB test are requested only while UserInfoManager holds none,
              // so repeated switches do not request them again.
              if (UserInfoManager.allSku == null) {
                  (playerViewInstance.viewModel as PlayerViewModel).getAllSku()
              }
              if (UserInfoManager.abTest == null) {
                  (playerViewInstance.viewModel as PlayerViewModel).getAbTest()
              }

              // 1. 清除历史数据，防止残留干扰
              playerViewInstance.arguments?.clear()
              // 2. 设置新的 vid
              playerViewInstance.arguments?.putString(playerViewInstance.vidKey, vid)
              // 3. 关键：强制更新 find，使用当前的 findValue，不依赖参数传入
              playerViewInstance.arguments?.putString("find", playerViewInstance.findValue)
              // 4. 更新 location
              playerViewInstance.arguments?.putString("location", location)
              // 5. 保持其他状态
              playerViewInstance.arguments?.putBoolean("syfh", playerViewInstance.syfhEnabled)

              // 6. 从新 arguments 重新提取所有关键数据，确保全路径闭环
              playerViewInstance.findValue = playerViewInstance.arguments?.getString("find") ?: ""
              NetworkConfig.host
              // The location is read back from the rebuilt arguments, and a null arguments bundle
              // gives an empty string.
              NetworkConfig.location = playerViewInstance.arguments?.getString("location") ?: ""

              // If arguments is null, calling toString on the null result stores the text "null"
              // as the id.
              playerViewInstance.videoId = playerViewInstance.arguments?.getString(playerViewInstance.vidKey).toString()

              EpisodeManager.getInstance()

              playerViewInstance.commonPlayViewModel.reset()

              // Both flags are cleared before update(true) runs, so update sees them false.
              PlaybackFlags.primary.set(false)
              PlaybackFlags.secondary.set(false)
              PlaybackFlags.update(true)

              // The request counter restarts at zero for the new video, alongside the episode
              // count resets above.
              NetworkConfig.requestCount = 0
          }
          9 -> {
              // Copies the praise state onto the episode bean, so a null praise sets both fields
              // to null.
              val likeModel = d_3 as EpisodeInfoBean
              val praise = f as PraiseDataBean?
              likeModel.praiseCnt = praise?.praiseCnt
              likeModel.praiseStatus = praise?.praiseStatus

              // Only the status text "1" counts as liked, and null or any other value shows the
              // unselected icon.
              val likeStatue = praise?.praiseStatus == "1"
              val holder = c as TikTokViewHolder
              if (likeStatue) {
                  // The event is recorded each time this branch applies a liked status.
                  EventTracker.trackEvent("a_PlayPage_Like_Click", "ppvv66")

                  holder.likeIcon?.setImageResource(R.mipmap.find_love_selected)
              } else {
                  holder.likeIcon?.setImageResource(R.mipmap.find_love_unselect)
              }

              // A null praise or count shows 0. Counts below 10000 are shown unchanged.
              var praiseCount = (praise?.praiseCnt ?: 0).toString()
              // Counts from 10000 to 99999 are shown in thousands. For example, 12345 becomes
              // 12.345 before ViewExt.formatCount formats it and "k" is appended.
              if ((praise?.praiseCnt ?: 0) >= 10000 && (praise?.praiseCnt ?: 0) < 100000) {
                  // 格式化为K单位
                  val kCount = (praise?.praiseCnt ?: 0) * 1.0f / 1000
                  praiseCount = ViewExt.formatCount(kCount) + "k"
              } else if ((praise?.praiseCnt ?: 0) >= 100000 && (praise?.praiseCnt ?: 0) < 99990000) {
                  // 格式化为W单位
                  val wCount = (praise?.praiseCnt ?: 0) * 1.0f / 10000
                  // For example, 123456 becomes 12.3456 before formatting and gets "w". Counts of
                  // 99990000 or more, and negative counts, match neither range and show unchanged.
                  praiseCount = ViewExt.formatCount(wCount) + "w"
              }
              holder.praiseCountText.text = praiseCount
          }
          10 -> {
              throw UnsupportedOperationException("unity-ads is not on the class path")
          }
          11 -> {
              throw UnsupportedOperationException("unity-ads is not on the class path")
          }
          12 -> {
              throw UnsupportedOperationException("unity-ads is not on the class path")
          }
          13 -> {
              throw UnsupportedOperationException("vungle-ads is not on the class path")
          }
          14 -> {
              throw UnsupportedOperationException("vungle-ads is not on the class path")
          }
          15 -> {
              throw UnsupportedOperationException("vungle-ads is not on the class path")
          }
          16 -> {
              throw UnsupportedOperationException("vungle-ads is not on the class path")
          }
          17 -> {
              throw UnsupportedOperationException("vungle-ads is not on the class path")
          }
          18 -> {
              throw UnsupportedOperationException("vungle-ads is not on the class path")
          }
          19 -> {
              throw UnsupportedOperationException("vungle-ads is not on the class path")
          }
          20 -> {
              throw UnsupportedOperationException("vungle-ads is not on the class path")
          }
          21 -> {
              // call() runs on the thread executing this Runnable, and only the continuation runs
              // on the executor. A failed task forwards its exception, and a task without one,
              // such as a canceled task, completes tcs with a CancellationException.
              val callable = d_3 as Callable<*>
              val executor = f as Executor
              val tcs = c as TaskCompletionSource<Any?>
              try {
                  (callable.call() as Task<Any?>).continueWith(executor) { task ->
                      if (task.isSuccessful) tcs.setResult(task.result) else tcs.setException(task.exception ?: CancellationException())
                  }
              } catch (e: Exception) {
                  // Catches exceptions thrown by call() itself, and the ClassCastException raised
                  // when it returns something other than a Task, so tcs does not stay pending.
                  tcs.setException(e)
              }
          }
          22 -> {
              val linkHandlerIntent = f as Intent
              val tcs = c as TaskCompletionSource<Void?>
              val _this = d_3 as IntentHandler
              // The completion source gets a null result even when handleIntent throws, and the
              // exception still propagates after that.
              try {
                  _this.handleIntent(linkHandlerIntent)
              } finally {
                  tcs.setResult(null)
              }
          }
          23 -> {
              // Branches 23 and 24 differ in the format callback they report.
              (d_3 as AnalyticsCollector).onVideoInputFormatChanged(f as Format, c as DecoderReuseEvaluation?)
          }
          24 -> {
              (d_3 as AnalyticsCollector).onAudioInputFormatChanged(f as Format, c as DecoderReuseEvaluation?)
          }
          25 -> {
              throw UnsupportedOperationException("the source event this branch reports is not named")
          }
          else -> {
              // Reads the window index and media period id from the dispatcher in d_3, then
              // reports exception c for them to the DRM listener in f.
              val _this = d_3 as DrmListenerInfo
              val windowIndex = _this.windowIndex
              val periodId = _this.mediaPeriodId
              (f as DrmEventListener).onDrmSessionManagerError(windowIndex, periodId, c as Exception)
          }
      }
  }
}
