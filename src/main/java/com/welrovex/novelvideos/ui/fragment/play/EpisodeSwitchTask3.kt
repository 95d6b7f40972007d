/*
 * Runs on the main thread and picks its work by mode. Modes 0 and 1 show the
 * R.string.fragment_play_exception_to_access_gp text twice, once as a toast and once in the
 * fragment's content area; mode 0 first dismisses the loading dialog. Any other mode finds the
 * pager page that shows the current episode and schedules an EpisodeSwitchTask for it on the app's
 * main handler. Every mode does this only while owner.episodeId still equals EpisodeManager's
 * current index and owner.running is set.
 */
package com.welrovex.novelvideos.ui.fragment.play

import appcontext.AppContextHolder
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.databinding.FragmentPlayerBinding
import com.welrovex.novelvideos.ui.adapter.TikTokViewHolder
import app.playsession.EpisodeManager
import playback.PlaybackFlags

class EpisodeSwitchTask3(
    val owner: PaymentCallback,
    val fragment: PlayerFragment,
    val mode: Int,

) : Runnable {
    override fun run() {
        when(mode){
            0->{
                LoadingDialogHelper.getLoadingView()?.dismiss()
                // The index check drops stale callbacks: if the user has moved to another episode
                // since owner was set up, nothing is shown.
                if (owner.episodeId == EpisodeManager.getInstance().currentIndex) {
                    if (owner.running) {
                        ToastBox.showToast(
                            AppContextHolder.context()
                                .getString(R.string.fragment_play_exception_to_access_gp)
                        )
                        val errorMessage = AppContextHolder.context().getString(
                            R.string.fragment_play_exception_to_access_gp
                        )
                        fragment.showContent(errorMessage)
                    }
                }

            }
            1->{
                if(owner.episodeId == EpisodeManager.getInstance().currentIndex) {
                    if (owner.running) {
                        ToastBox.showToast(
                            AppContextHolder.context()
                                .getString(R.string.fragment_play_exception_to_access_gp)
                        )
                        val str = AppContextHolder.context()
                            .getString(R.string.fragment_play_exception_to_access_gp)
                        fragment.showContent(str)
                    }

                }
            }
            else->{
                if (owner.episodeId != EpisodeManager.getInstance().currentIndex) return
                if(!owner.running) return
                // If tempList is null, nothing is scheduled; tempList2 is passed on as it is, null
                // or not.
                var list = fragment.tempList
                var list2 = fragment.tempList2
                val episodeInfo =
                    fragment.episodeList[EpisodeManager.getInstance().currentIndex]
                if(list==null)return
                val binding = fragment.binding as FragmentPlayerBinding
                var c = binding.viewPager.childCount
                var i = 0
                // Only pages attached to the ViewPager at this moment are scanned. i advances only
                // on a miss and the loop breaks on the first match, so at most one task is
                // scheduled, and none if the current page is not attached.
                while(i<c){
                    var view = binding.viewPager.getChildAt(i)
                    var holder = view.tag as TikTokViewHolder
                    if(holder.position!=EpisodeManager.getInstance().currentIndex){
                        i++
                    }
                    else{
                        // While PlaybackFlags.busy is set, the task gets mode 0, the landscape
                        // flag is cleared and it runs after 50 ms. Otherwise it gets mode 1 with
                        // no delay, which still defers it until the current message has finished.
                        if(PlaybackFlags.busy.get()){
                            // Storing it in scrollRunnable lets PageSelectTask cancel it with
                            // removeCallbacks when another page is selected.
                            fragment.scrollRunnable= EpisodeSwitchTask(fragment,holder,view,list,list2,episodeInfo,0)
                            PlaybackFlags.landscape.set(false)
                          App.mainHandler.postDelayed(fragment.scrollRunnable!!,50)
                        }
                        else{
                           fragment.scrollRunnable= EpisodeSwitchTask(fragment,holder,view,list,list2,episodeInfo,1)
                            App.mainHandler.postDelayed(fragment.scrollRunnable!!,0)
                        }
                        break
                    }
                }
            }
        }
    }
}
