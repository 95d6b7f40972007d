package com.welrovex.novelvideos.ui.fragment.home

import android.net.Uri
import android.os.Handler
import appcontext.AppContextHolder
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import sdk.ShareConfig
import sharing.LinkShareBuilder
import task.DelayedTask
import net.sydalor.ListDataUiState
import java.util.Collections
import kotlin.jvm.internal.Lambda

/**
 * Shares a link to the app store page once the share data has been loaded.
 */
internal class TabGiftObserver7(private val fragment: TabGiftFragment) : Lambda<Unit>(1),
    Function1<ListDataUiState<Any?>?, Unit> {
    override operator fun invoke(it: ListDataUiState<Any?>?) {
        if (it!!.isSuccess) {
            // The share is skipped silently when sharing is disabled or the share dialog cannot
            // show link content.
            if (ShareConfig.enabled.get()) {
                if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                    // pick a random share text, the video details take precedence when present
                    Collections.shuffle(fragment.shareContents)
                    var shareSelect: String =
                        AppContextHolder.getAppContext().getString(fragment.shareContents[0])
                    // A non-empty videoDetails on the first item replaces the random text.
                    if (!it.isFirstEmpty) {
                        val info = it.listData[0] as EpisodeInfoBean
                        if (!info.videoDetails.isNullOrEmpty()) {
                            shareSelect = (it.listData[0] as EpisodeInfoBean).videoDetails!!
                        }
                    }
                    val builder = LinkShareBuilder()
                    // The link always points to the store page of this app's own package.
                    builder.contentUrl = Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + AppContextHolder.getAppContext().packageName
                    )
                    val hashtagBuilder = com.google.gson.internal.b()
                    hashtagBuilder.b = shareSelect
                    builder.shareHashtag = ShareHashtag(hashtagBuilder)
                    val content = ShareLinkContent(builder)
                    fragment.permissionHelper!!.share(content)
                }
            }
        } else {
            if (it.errCode == "1221" || it.errCode == "1105") {
                fragment.getViewModel().getUserInfo()
            }
            ToastBox.showToast(AppContextHolder.getAppContext().getString(R.string.fragment_bg_net_error))
        }
        // Runs on both outcomes. The no-argument Handler posts to the calling thread's Looper one
        // second later.
        Handler().postDelayed(DelayedTask(15), 1000L)
    }
}
