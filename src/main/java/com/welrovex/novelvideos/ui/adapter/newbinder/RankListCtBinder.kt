/*
 * Binds a row of up to three ranked video entries into a list view holder. bindRankList casts the
 * row data and hides all three slots. For a list of one, two or three entries it then fills the
 * slots in order, calling showUI and then bindTagLabel with a fixed set of view ids for each slot.
 * showUI loads the cover, sets the title and rank badge, and attaches a click that logs an event
 * and navigates with the video id. bindTagLabel shows the entry's first label as a tag. Both
 * switch to a monospace typeface unless NetworkConfig.userLanguage is "en" or "ko".
 */
package com.welrovex.novelvideos.ui.adapter.newbinder

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.util.ViewExt
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.textview.LShapeTextView
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.BaseDyUiBean
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.MutiRank3CtDyUiDelegate
import com.bumptech.glide.load.engine.DiskCacheStrategy

object RankListCtBinder {
    /**
     * Reads only the first label of the entry. A null bean, or a null or empty label list, hides
     * the view; otherwise the text, an optional gradient, a two-line limit and the corner radius
     * are set.
     */
    fun bindTagLabel(bean: EpisodeInfoBean?, labelView: LShapeTextView) {
        if (bean?.label.isNullOrEmpty()) labelView.visibility = View.GONE
        else {
            // The name replacements run in the order backslash-n, then "//n", then "/n". Running
            // "/n" first would turn "a//nb" into "a/", a newline and "b" instead of "a", a newline
            // and "b".
            labelView.visibility = View.VISIBLE
            // Known tag ids use localized text, other tags show their name with escaped line breaks restored
            labelView.text =
                if (bean?.label?.get(0)?.iden == "TAG_VIDEO_UPDATED") App.instance().resources.getString(
                    2131952088
                )
                else if (bean?.label?.get(0)?.iden == "TAG_VIDEO_NEW") App.instance().resources.getString(
                    2131952201
                )
                else bean?.label?.get(0)?.name?.replace("\\n", "\n")?.replace("//n", "\n")
                    ?.replace("/n", "\n")

            // The gradient is rebuilt only when both colors are non-empty. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse, so the colors must be in a
            // form such as "#RRGGBB" or "#AARRGGBB".
            val color1 = bean?.label?.get(0)?.color1
            val color2 = bean?.label?.get(0)?.color2
            if (!color1.isNullOrEmpty() && !color2.isNullOrEmpty()) {
                labelView.shapeDrawableBuilder?.apply {
                    setGradientColors(intArrayOf(
                        Color.parseColor(
                            bean?.label?.get(0)?.color1!!
                        ), Color.parseColor(bean?.label?.get(0)?.color2!!)
                    ))
                    intoBackground()
                }
            }
            val name = bean?.label?.get(0)?.name ?: ""
            labelView.maxLines = 2
            labelView.ellipsize = TextUtils.TruncateAt.END
            labelView.shapeDrawableBuilder.radius =
                App.instance().resources.getDimension(2131165413)
        }
        // This runs even when the label is hidden, so the typeface always follows the current
        // language.
        if (NetworkConfig.userLanguage != "en" && NetworkConfig.userLanguage != "ko") labelView.typeface =
            Typeface.MONOSPACE
        else labelView.typeface = Typeface.DEFAULT
    }

    /**
     * Fills one slot: it makes the slot visible, loads the cover, sets the title, picks the badge
     * from the rank, and wires the click that tracks and navigates.
     */
    fun showUI(
        itemLayout: ConstraintLayout,
        imageView: ImageView,
        textView: LangTextView,
        markView: LangTextView,
        image: String,
        name: String,
        currentPosition: Int,
        vid: String,
        trackTag: String
    ) {
        // Undoes the INVISIBLE state that bindRankList sets before filling slots.
        itemLayout.visibility = View.VISIBLE
        // Glide is bound to the application context, not the view's lifecycle. DATA keeps the
        // retrieved data in the disk cache, and the placeholder shows until the load finishes.
        Glide.with(App.instance())
            .load(image)
            .placeholder(2131231275)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(imageView)

        if (NetworkConfig.userLanguage != "en" && NetworkConfig.userLanguage != "ko") textView.typeface =
            Typeface.MONOSPACE
        else textView.typeface = Typeface.DEFAULT
        textView.text = name
        // The first three ranks get their own badge background
        markView.background = App.instance().resources.getDrawable(2131689597)
        // currentPosition holds rankNo, which is zero-based. Values 0, 1 and 2 get their own
        // badge; any other value keeps the default set just above, which also clears a badge left
        // on a recycled view.
        when (currentPosition) {
            0 -> {
                markView.background = App.instance().resources.getDrawable(2131689594)
            }
            1 -> {
                markView.background = App.instance().resources.getDrawable(2131689595)
            }
            2 -> {
                markView.background = App.instance().resources.getDrawable(2131689596)
            }
        }
        // rankNo 0 shows "1", and rankNo 4 shows "5".
        markView.text = (currentPosition + 1).toString()
        ViewExt.clickWithFilter(itemLayout) {
            // Only these two tags log an event, each with its own fixed second argument. Any other
            // tag navigates without tracking.
            if (trackTag == "MainPage_Rank_Click1") {
                EventTracker.trackEvent(
                    "MainPage_Rank_Click1", "xx9zsc"
                )
            } else if (trackTag == "MainPage_Rank_ClickOther") {
                EventTracker.trackEvent(
                    "MainPage_Rank_ClickOther", "uc98u3"
                )
            }
            // The handler receives the clicked view as it, and the navigation controller is found
            // from that view.
            val navController = it.findNavControllerByView()
            // The destination gets the video id and the fixed location "rank".
            val bundle = Bundle()
            bundle.putString("vid", vid)
            bundle.putString("location", "rank")
            navController.navigateAction(
                2131361896, bundle
            )
        }


    }

    /**
     * Requires data to be a MutiRank3CtDyUiDelegate with a non-null list. Each entry used must
     * have non-null thumb, name and vid, or the !! operators throw.
     */
    fun bindRankList(vh: BaseViewHolder, data: BaseDyUiBean) {
        data as MutiRank3CtDyUiDelegate
        if (data.isSingle) vh.itemView.setBackgroundResource(2131230955)
        else vh.itemView.setBackgroundResource(2131230956)
        vh.itemView.visibility = View.VISIBLE

        val itemLayoutOne1 = vh.getView<ConstraintLayout>(2131362142)
        val itemLayoutTwo1 = vh.getView<ConstraintLayout>(2131362141)
        val itemLayoutThree1 = vh.getView<ConstraintLayout>(2131362143)
        // All three slots are hidden first, so a recycled holder never keeps entries from an
        // earlier bind. INVISIBLE keeps their layout space, so the filled slots do not shift.
        itemLayoutOne1.visibility = View.INVISIBLE
        itemLayoutTwo1.visibility = View.INVISIBLE
        itemLayoutThree1.visibility = View.INVISIBLE
        val list = data.list
        // Slot k always receives list[k], and the three size checks are mutually exclusive. A size
        // of 0 or more than 3 leaves every slot hidden.
        if (list?.size!! == 3) {
            showUI(
                itemLayout = vh.getView(2131362142),
                imageView = vh.getView(2131362426),
                textView = vh.getView(2131363072),
                markView = vh.getView(2131362836),
                image = list!![0].thumb!!,
                name = list!![0].name!!,
                currentPosition = list!![0].rankNo,
                vid = list!![0].vid!!,
                trackTag = data.trackTag
            )
            bindTagLabel(list!![0], vh.getView(2131362831))
            showUI(
                itemLayout = vh.getView(2131362141),
                imageView = vh.getView(2131362425),
                textView = vh.getView(2131363067),
                markView = vh.getView(2131362835),
                image = list!![1].thumb!!,
                name = list!![1].name!!,
                currentPosition = list!![1].rankNo,
                vid = list!![1].vid!!,
                trackTag = data.trackTag
            )
            bindTagLabel(list!![1], vh.getView(2131362832))
            showUI(
                itemLayout = vh.getView(2131362143),
                imageView = vh.getView(2131362427),
                textView = vh.getView(2131363073),
                markView = vh.getView(2131362837),
                image = list!![2].thumb!!,
                name = list!![2].name!!,
                currentPosition = list!![2].rankNo,
                vid = list!![2].vid!!,
                trackTag = data.trackTag
            )
            bindTagLabel(list!![2], vh.getView(2131362833))
        }
        // With two entries the third slot stays invisible.
        if (list?.size!! == 2) {
            showUI(
                itemLayout = vh.getView(2131362142),
                imageView = vh.getView(2131362426),
                textView = vh.getView(2131363072),
                markView = vh.getView(2131362836),
                image = list!![0].thumb!!,
                name = list!![0].name!!,
                currentPosition = list!![0].rankNo,
                vid = list!![0].vid!!,
                trackTag = data.trackTag
            )
            bindTagLabel(list!![0], vh.getView(2131362831))
            showUI(
                itemLayout = vh.getView(2131362141),
                imageView = vh.getView(2131362425),
                textView = vh.getView(2131363067),
                markView = vh.getView(2131362835),
                image = list!![1].thumb!!,
                name = list!![1].name!!,
                currentPosition = list!![1].rankNo,
                vid = list!![1].vid!!,
                trackTag = data.trackTag
            )
            bindTagLabel(list!![1], vh.getView(2131362832))
        }
        // With one entry only the first slot is shown; the other two stay invisible.
        if (list?.size!! == 1) {
            showUI(
                itemLayout = vh.getView(2131362142),
                imageView = vh.getView(2131362426),
                textView = vh.getView(2131363072),
                markView = vh.getView(2131362836),
                image = list!![0].thumb!!,
                name = list!![0].name!!,
                currentPosition = list!![0].rankNo,
                vid = list!![0].vid!!,
                trackTag = data.trackTag
            )
            bindTagLabel(list!![0], vh.getView(2131362831))

        }
    }
}
