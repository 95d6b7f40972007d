/*
 * Binds the home screen's list rows onto BaseViewHolder views: hot-list and vertical video cards,
 * section titles, rows of up to three ranked videos, and the expand/collapse footer under the rank
 * rows. Each ListItemBinder holds an int type. bindData switches on that type, casts the
 * BaseDyUiBean to the matching delegate class, and fills in text, covers and badges. It also wires
 * taps that navigate to the search_play destination. The companion holds one instance per type,
 * the helpers bindLabel and bindRankItem that the rank row reuses for each slot, and an adapter
 * field shared by every instance. Fonts are picked on each bind from NetworkConfig.language: en
 * and ko get the default face, and every other language gets monospace.
 */
package com.welrovex.novelvideos.ui.adapter.newbinder

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import appcontext.AppContextHolder
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.AppRequestManager
import com.welrovex.novelvideos.app.view.textview.LShapeTextView
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.BaseDyUiBean
import com.welrovex.novelvideos.data.response.BottomDyUiDelegate
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.MutiRank3CtDyUiDelegate
import com.welrovex.novelvideos.data.response.SingleCtDyUiDelegate
import com.welrovex.novelvideos.data.response.TitleDyUiDelegate
import com.welrovex.novelvideos.ui.adapter.HomeRecyclerAdapter01
import com.welrovex.novelvideos.app.util.ViewExt

/**
 * An instance holds only the type code that bindData switches on, so two instances with the same
 * type bind rows identically.
 */
class ListItemBinder(@JvmField val type: Int) {

    /**
     * Codes 0 to 5 each have their own branch in bindData. TITLE_BOLD (6), like any code without a
     * constant, falls to the final else branch, which binds a bold title.
     */
    companion object {
        @JvmField
        val HOT_LIST_CONTENT = ListItemBinder(0)
        @JvmField
        val HOT_LIST_TITLE = ListItemBinder(1)
        @JvmField
        val RANK_BOTTOM = ListItemBinder(2)
        @JvmField
        val RANK_MULTI = ListItemBinder(3)
        @JvmField
        val LIST_TITLE = ListItemBinder(4)
        @JvmField
        val VERTICAL_LIST_CONTENT = ListItemBinder(5)
        @JvmField
        val TITLE_BOLD = ListItemBinder(6)

        /**
         * Draws only the first entry of data.label as a badge. The badge is hidden when the list
         * is null or empty. Otherwise it gets its text, an optional two-color gradient, a two-line
         * ellipsized layout and a corner radius. The typeface is applied on every call, even when
         * the badge ends up GONE.
         */
        @JvmStatic
        fun bindLabel(data: EpisodeInfoBean?, stvLabel: LShapeTextView) {
            when {
                // data?.label is null when data itself is null, so a null bean also hides the
                // badge.
                data?.label.isNullOrEmpty() -> stvLabel.visibility = View.GONE
                else -> {
                    stvLabel.visibility = View.VISIBLE
                    // Known iden values map to localized strings. Any other iden shows the label's
                    // own name with escaped newline markers turned into line breaks. For example,
                    // "New//nSeason" becomes "New", a break, then "Season". The "//n" marker is
                    // replaced before "/n", so it yields one break instead of a stray slash
                    // followed by a break.
                    when {
                        // equals on a nullable String returns false when iden is null, so a
                        // missing iden fails both checks and falls through to the name.
                        data?.label?.get(0)?.iden.equals("TAG_VIDEO_UPDATED") -> stvLabel.text =
                            AppContextHolder.getContext().resources.getString(R.string.fragment_upgrade_txt)

                        data?.label?.get(0)?.iden.equals("TAG_VIDEO_NEW") -> {
                            stvLabel.text = AppContextHolder.getContext().resources.getString(R.string.new_arrival)
                        }

                        else -> stvLabel.text = data?.label?.get(0)?.name?.replace("\\n", "\n")
                            ?.replace("//n","\n")?.replace("/n","\n")
                    }
                    // The gradient is rebuilt only when both colors are non-empty; otherwise the
                    // existing background is left as it was. Color.parseColor throws
                    // IllegalArgumentException for a value it cannot parse.
                    if (!data?.label?.get(0)?.color1.isNullOrEmpty() && !data?.label?.get(0)?.color2.isNullOrEmpty()) {
                        stvLabel.getShapeDrawableBuilder()?.apply {
                            gradientColors = intArrayOf(
                                Color.parseColor(data?.label?.get(0)?.color1),
                                Color.parseColor(data?.label?.get(0)?.color2)
                            )
                            intoBackground()
                        }
                    }
                    data?.label?.get(0)?.name
                    // Unlike the inline label code in bindData's content branches, this helper
                    // also caps the badge at two lines ending in an ellipsis.
                    stvLabel.setMaxLines(2)
                    stvLabel.setEllipsize(TextUtils.TruncateAt.END)
                    stvLabel.getShapeDrawableBuilder().radius =
                        AppContextHolder.getContext().resources.getDimension(R.dimen.dp_10)
                }
            }
            if (NetworkConfig.language == "en" || NetworkConfig.language == "ko") {
                stvLabel.typeface = Typeface.DEFAULT
            } else {
                stvLabel.typeface = Typeface.MONOSPACE
            }
        }

        /**
         * Lives on the companion, so one value is shared by every ListItemBinder. This file only
         * declares it; it has to be assigned from outside.
         */
        @JvmField
        var adapter: HomeRecyclerAdapter01? = null

        /**
         * Fills one slot of a rank row and makes it tappable: it shows the slot, loads the cover
         * with a placeholder and center crop, sets the title, and draws the rank badge from the
         * zero-based rank. In bindData, every call is immediately followed by bindLabel for the
         * same slot's badge.
         */
        @JvmStatic
        fun bindRankItem(
            ctItem: ConstraintLayout,
            ivCover: ImageView,
            tvTitle: LangTextView,
            tvRankTip: LangTextView,
            icon: String,
            title: String,
            rank: Int,
            vid: String,
            trackTag: String?
        ) {
            // Needed because bindData sets all three slots INVISIBLE before binding, so only the
            // slots bound here reappear.
            ctItem.visibility = View.VISIBLE
            Glide.with(AppContextHolder.getContext()).load(icon)
                .placeholder(R.drawable.shape_placeholder).centerCrop().dontAnimate().into(ivCover)
            if (NetworkConfig.language == "en" || NetworkConfig.language == "ko") {
                tvTitle.typeface = Typeface.DEFAULT
            } else {
                tvTitle.typeface = Typeface.MONOSPACE
            }
            tvTitle.text = title
            // The rank4 drawable is set first as the default for every rank past the top three;
            // the when below overrides it for ranks 0, 1 and 2 only.
            tvRankTip.background = AppContextHolder.getContext().resources.getDrawable(R.mipmap.icon_home_rank4)
            when (rank) {
                0 -> tvRankTip.background = AppContextHolder.getContext().resources.getDrawable(R.mipmap.icon_home_rank1)
                1 -> tvRankTip.background = AppContextHolder.getContext().resources.getDrawable(R.mipmap.icon_home_rank2)
                2 -> tvRankTip.background = AppContextHolder.getContext().resources.getDrawable(R.mipmap.icon_home_rank3)
            }
            // rank is zero-based but the shown number is one-based. rankNo 0 displays "1" on the
            // rank1 background, and rankNo 5 displays "6" on the rank4 background.
            tvRankTip.text = (rank + 1).toString()

            // it is the clicked view, and Navigation looks up the controller from it. The row must
            // sit inside a NavHost's view tree, or findNavController throws IllegalStateException.
            ViewExt.clickWithFilter(ctItem) {
                // launchSingleTop reuses a search_play that is already on top instead of stacking
                // another. popUpTo(bookshelf, true) pops up to and including bookshelf before
                // navigating. The bundle carries fromType 1, the vid and isFirst true, but no
                // videoName, unlike the content rows.
                NavOptions.Builder().setLaunchSingleTop(true)
                    .setPopUpTo(R.id.bookshelf, true).build().let { navOptions ->
                        Navigation.findNavController(it).navigate(
                            R.id.search_play,
                            bundleOf("fromType" to 1, "vid" to vid, "isFirst" to true),
                            navOptions
                        )
                    }
            }
        }
    }

    /**
     * Binds one row. The branch is chosen by this binder's type, and bean is then cast to that
     * branch's delegate class, so a bean of another class throws ClassCastException. Holders are
     * rebound as rows recycle, which is why visibilities, backgrounds and fonts are set in both
     * directions rather than only when something is shown.
     */
    fun bindData(holder: BaseViewHolder, bean: BaseDyUiBean) {
        when (type) {
            HOT_LIST_CONTENT.type -> {
                bean as SingleCtDyUiDelegate
                // Records the adapter position at the moment of binding on the row's root view.
                holder.itemView.tag = holder.adapterPosition
                val tvCount = holder.getView<LangTextView>(R.id.tv_count)
                val imgCover = holder.getView<ImageView>(R.id.iv_cover)
                val stvLabel = holder.getView<LShapeTextView>(R.id.stv_label)
                // A null episodeInfoBean is tolerated: every later read goes through ?. calls, so
                // the title and description are cleared and the badge is hidden.
                var dataDesc: EpisodeInfoBean? = bean.episodeInfoBean ?: null


                if (NetworkConfig.language == "en" || NetworkConfig.language == "ko") {
                    holder.getView<LangTextView>(R.id.tv_title).typeface = Typeface.DEFAULT
                } else {
                    holder.getView<LangTextView>(R.id.tv_title).typeface = Typeface.MONOSPACE
                }
                holder.getView<LangTextView>(R.id.tv_title).text = dataDesc?.name
                // lineCount is only known after layout, so the check runs in post. The description
                // becomes VISIBLE whenever the title does not lay out as exactly one line, and is
                // set back to GONE otherwise.
                holder.getView<LangTextView>(R.id.tv_title).post {
                    if (holder.getView<LangTextView>(R.id.tv_title).lineCount != 1) {
                        holder.getView<LangTextView>(R.id.tv_desc).visibility = View.VISIBLE
                    } else {
                        holder.getView<LangTextView>(R.id.tv_desc).visibility = View.GONE
                    }
                }
                // The count is passed to the format as a String. videoHotNum 1200 is inserted as
                // "1200", while a null dataDesc or videoHotNum becomes the literal text "null".
                val haveSeenFormat = AppContextHolder.getContext().getString(R.string.fragment_search_have_seen)
                tvCount.text = String.format(haveSeenFormat, dataDesc?.videoHotNum.toString())
                if (NetworkConfig.language == "en" || NetworkConfig.language == "ko") {
                    holder.getView<LangTextView>(R.id.tv_desc).typeface = Typeface.DEFAULT
                } else {
                    holder.getView<LangTextView>(R.id.tv_desc).typeface = Typeface.MONOSPACE
                }
                holder.getView<LangTextView>(R.id.tv_desc).text = dataDesc?.videoDetails
                // Uses the horizontal thumbnail. VERTICAL_LIST_CONTENT loads thumb instead and
                // also turns off Glide's animation with dontAnimate.
                Glide.with(AppContextHolder.getContext()).load(dataDesc?.thumb_horizontal)
                    .placeholder(R.drawable.shape_placeholder).centerCrop().into(imgCover)

                // Same label rules as bindLabel but repeated inline without the two-line cap. Any
                // change to label handling has to be made here, in VERTICAL_LIST_CONTENT and in
                // bindLabel.
                if (dataDesc?.label.isNullOrEmpty()) {
                    stvLabel.visibility = View.GONE
                } else {
                    stvLabel.visibility = View.VISIBLE
                    if (dataDesc?.label?.get(0)?.iden.equals("TAG_VIDEO_UPDATED")) {
                        stvLabel.text = AppContextHolder.getContext().resources.getString(R.string.fragment_upgrade_txt)
                    } else if (dataDesc?.label?.get(0)?.iden.equals("TAG_VIDEO_NEW")) {
                        stvLabel.text = AppContextHolder.getContext().resources.getString(R.string.new_arrival)
                    } else {
                        stvLabel.text = dataDesc?.label?.get(0)?.name?.replace("\\n", "\n")
                            ?.replace("//n","\n")?.replace("/n","\n")
                    }
                    if (!dataDesc?.label?.get(0)?.color1.isNullOrEmpty() && !dataDesc?.label?.get(0)?.color2.isNullOrEmpty()) {
                        stvLabel.getShapeDrawableBuilder()?.apply {
                            gradientColors = intArrayOf(
                                Color.parseColor(dataDesc?.label?.get(0)?.color1),
                                Color.parseColor(dataDesc?.label?.get(0)?.color2)
                            )
                            intoBackground()
                        }
                    }

                    dataDesc?.label?.get(0)?.name
                    stvLabel.getShapeDrawableBuilder().radius =
                        AppContextHolder.getContext().resources.getDimension(R.dimen.dp_10)
                }

                // The play button and badge fonts follow the language even when the badge is GONE.
                if (NetworkConfig.language == "en" || NetworkConfig.language == "ko") {
                    holder.getView<TextView>(R.id.bt_play).typeface = Typeface.DEFAULT
                    stvLabel.typeface = Typeface.DEFAULT
                } else {
                    holder.getView<TextView>(R.id.bt_play).typeface = Typeface.MONOSPACE
                    stvLabel.typeface = Typeface.MONOSPACE
                }

                // Opens search_play with the same navigation options as bindRankItem, plus
                // videoName. The lambda reads bean when the tap happens, not when the row is
                // bound.
                ViewExt.clickWithFilter(holder.itemView) {
                    NavOptions.Builder().setLaunchSingleTop(true)
                        .setPopUpTo(R.id.bookshelf, true).build().let { navOptions ->
                            Navigation.findNavController(it).navigate(
                                R.id.search_play, bundleOf(
                                    "videoName" to bean.episodeInfoBean?.name,
                                    "fromType" to 1,
                                    "vid" to bean.episodeInfoBean?.vid,
                                    "isFirst" to true
                                ),
                                navOptions
                            )
                        }
                }
            }
            // Bold section header, built from the default family or the "monospace" family by
            // language. It is identical to LIST_TITLE apart from the log call.
            HOT_LIST_TITLE.type -> {
                bean as TitleDyUiDelegate
                if (NetworkConfig.language == "en" || NetworkConfig.language == "ko") {
                    holder.getView<LangTextView>(R.id.tv_title)?.typeface = Typeface.create(
                        Typeface.DEFAULT, Typeface.BOLD
                    )
                } else {
                    holder.getView<LangTextView>(R.id.tv_title)?.typeface = Typeface.create(
                        "monospace", Typeface.BOLD
                    )
                }
                holder.getView<LangTextView>(R.id.tv_title).text = bean.title
                Log.e("bindData", "HotListTitleBinder")
            }
            RANK_BOTTOM.type -> {
                bean as BottomDyUiDelegate
                if (NetworkConfig.language == "en" || NetworkConfig.language == "ko") {
                    holder.getView<LangTextView>(R.id.tv_more).typeface = Typeface.DEFAULT
                } else {
                    holder.getView<LangTextView>(R.id.tv_more).typeface = Typeface.MONOSPACE
                }
                // The text and arrow follow bean.canShow; a tap flips canShow and sets them again
                // (RankBottomToggle).
                if (bean.canShow) {
                    // canShow true shows the expand text with the down arrow; false shows the
                    // collapse text with the up arrow.
                    holder.getView<LangTextView>(R.id.tv_more).text =
                        AppContextHolder.getContext().getString(R.string.fragment_home_rank_expand_title)
                    holder.getView<ImageView>(R.id.img_action)
                        .setImageResource(R.mipmap.home_rank_down)
                } else {
                    holder.getView<LangTextView>(R.id.tv_more).text =
                        AppContextHolder.getContext().getString(R.string.fragment_home_rank_collapse_title)
                    holder.getView<ImageView>(R.id.img_action)
                        .setImageResource(R.mipmap.home_rank_up)
                }
                // A tap moves the rank rows kept in bean.mutiRank3CtDyUiList out of or back into
                // the home list (RankBottomToggle). While adapter is null, the tap does nothing.
                ViewExt.clickWithFilter(holder.getView<View>(R.id.ll_show_more), RankBottomToggle(holder, bean))
            }
            // Shows up to three ranked videos side by side from bean.list. The list must be
            // non-null, since size!! throws otherwise, and each entry used must have non-null
            // thumb, name and vid.
            RANK_MULTI.type -> {
                bean as MutiRank3CtDyUiDelegate
                // isSingle selects bg_rank_bottom, otherwise bg_rank_normal. One of the two is set
                // on every bind, so a recycled holder never keeps the other.
                if (bean.isSingle) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_rank_bottom)
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_rank_normal)
                }
                holder.itemView.visibility = View.VISIBLE
                // All three slots start INVISIBLE rather than GONE, so empty slots keep their
                // space in the layout. This also stops a recycled holder from showing a slot left
                // over from a longer list; bindRankItem makes each filled slot visible again.
                holder.getView<ConstraintLayout>(R.id.ctl_left).visibility = View.INVISIBLE
                holder.getView<ConstraintLayout>(R.id.ctl).visibility = View.INVISIBLE
                holder.getView<ConstraintLayout>(R.id.ctl_right).visibility = View.INVISIBLE
                // Slots are filled left, middle (ctl), right from list indices 0, 1 and 2. A list
                // of 2 leaves the right slot invisible, and a list of 1 leaves the middle and
                // right slots invisible. An empty list, or one longer than 3, matches no branch
                // and leaves all three invisible.
                when (bean.list?.size!!) {
                    3 -> {
                        // 第一个item
                        bindRankItem(
                            holder.getView<ConstraintLayout>(R.id.ctl_left),
                            holder.getView<ImageView>(R.id.iv_cover_left),
                            holder.getView<LangTextView>(R.id.tv_title_left),
                            holder.getView<LangTextView>(R.id.stv_rank_tip_left),
                            bean.list!![0].thumb!!,
                            bean.list!![0].name!!,
                            bean.list!![0].rankNo,
                            bean.list!![0].vid!!,
                            bean.trackTag
                        )
                        // Badge views are paired with slots by id: stv_label with the left slot,
                        // stv_label1 with the middle, stv_label2 with the right.
                        bindLabel(
                            bean.list!![0],
                            holder.getView<LShapeTextView>(R.id.stv_label)
                        )

                        // 第二个item
                        bindRankItem(
                            holder.getView<ConstraintLayout>(R.id.ctl),
                            holder.getView<ImageView>(R.id.iv_cover),
                            holder.getView<LangTextView>(R.id.tv_title),
                            holder.getView<LangTextView>(R.id.stv_rank_tip),
                            bean.list!![1].thumb!!,
                            bean.list!![1].name!!,
                            bean.list!![1].rankNo,
                            bean.list!![1].vid!!,
                            bean.trackTag
                        )
                        bindLabel(
                            bean.list!![1],
                            holder.getView<LShapeTextView>(R.id.stv_label1)
                        )
                        // 第三个item
                        bindRankItem(
                            holder.getView<ConstraintLayout>(R.id.ctl_right),
                            holder.getView<ImageView>(R.id.iv_cover_right),
                            holder.getView<LangTextView>(R.id.tv_title_right),
                            holder.getView<LangTextView>(R.id.stv_rank_tip_right),
                            bean.list!![2].thumb!!,
                            bean.list!![2].name!!,
                            bean.list!![2].rankNo,
                            bean.list!![2].vid!!,
                            bean.trackTag
                        )


                        bindLabel(
                            bean.list!![2],
                            holder.getView<LShapeTextView>(R.id.stv_label2)
                        )
                    }
                    // Two entries fill the left and middle slots; stv_label2 is not touched in
                    // this case.
                    2 -> {
                        // 第一个item
                        bindRankItem(
                            holder.getView<ConstraintLayout>(R.id.ctl_left),
                            holder.getView<ImageView>(R.id.iv_cover_left),
                            holder.getView<LangTextView>(R.id.tv_title_left),
                            holder.getView<LangTextView>(R.id.stv_rank_tip_left),
                            bean.list!![0].thumb!!,
                            bean.list!![0].name!!,
                            bean.list!![0].rankNo,
                            bean.list!![0].vid!!,
                            bean.trackTag
                        )
                        bindLabel(
                            bean.list!![0],
                            holder.getView<LShapeTextView>(R.id.stv_label)
                        )

                        // 第二个item
                        bindRankItem(
                            holder.getView<ConstraintLayout>(R.id.ctl),
                            holder.getView<ImageView>(R.id.iv_cover),
                            holder.getView<LangTextView>(R.id.tv_title),
                            holder.getView<LangTextView>(R.id.stv_rank_tip),
                            bean.list!![1].thumb!!,
                            bean.list!![1].name!!,
                            bean.list!![1].rankNo,
                            bean.list!![1].vid!!,
                            bean.trackTag
                        )
                        bindLabel(
                            bean.list!![1],
                            holder.getView<LShapeTextView>(R.id.stv_label1)
                        )
                    }
                    // One entry fills only the left slot; stv_label1 and stv_label2 are not
                    // touched.
                    1 -> {
                        // 第一个item
                        bindRankItem(
                            holder.getView<ConstraintLayout>(R.id.ctl_left),
                            holder.getView<ImageView>(R.id.iv_cover_left),
                            holder.getView<LangTextView>(R.id.tv_title_left),
                            holder.getView<LangTextView>(R.id.stv_rank_tip_left),
                            bean.list!![0].thumb!!,
                            bean.list!![0].name!!,
                            bean.list!![0].rankNo,
                            bean.list!![0].vid!!,
                            bean.trackTag
                        )
                        bindLabel(
                            bean.list!![0],
                            holder.getView<LShapeTextView>(R.id.stv_label)
                        )
                    }
                }
            }
            // Same bold title as HOT_LIST_TITLE, without the log call.
            LIST_TITLE.type -> {
                bean as TitleDyUiDelegate
                if (NetworkConfig.language == "en" || NetworkConfig.language == "ko") {
                    holder.getView<LangTextView>(R.id.tv_title)?.typeface = Typeface.create(
                        Typeface.DEFAULT, Typeface.BOLD
                    )
                } else {
                    holder.getView<LangTextView>(R.id.tv_title)?.typeface = Typeface.create(
                        "monospace", Typeface.BOLD
                    )
                }
                holder.getView<LangTextView>(R.id.tv_title).text = bean.title
            }
            // Vertical card with badge, title and cover only, and no play count or description. A
            // tap navigates the same way as in HOT_LIST_CONTENT.
            VERTICAL_LIST_CONTENT.type -> {
                bean as SingleCtDyUiDelegate
                holder.itemView.tag = holder.adapterPosition
                val imgCover = holder.getView<ImageView>(R.id.iv_cover)
                val stvLabel = holder.getView<LShapeTextView>(R.id.stv_label)
                var dataDesc: EpisodeInfoBean? = bean.episodeInfoBean ?: null

                // Repeats the inline label rules from HOT_LIST_CONTENT, again without the two-line
                // cap that bindLabel applies.
                if (dataDesc?.label.isNullOrEmpty()) {
                    stvLabel.visibility = View.GONE
                } else {
                    stvLabel.visibility = View.VISIBLE
                    if (dataDesc?.label?.get(0)?.iden.equals("TAG_VIDEO_UPDATED")) {
                        stvLabel.text =
                            AppContextHolder.getContext().resources.getString(R.string.fragment_upgrade_txt)
                    } else if (dataDesc?.label?.get(0)?.iden.equals("TAG_VIDEO_NEW")) {
                        stvLabel.text = AppContextHolder.getContext().resources.getString(R.string.new_arrival)
                    } else {
                        stvLabel.text = dataDesc?.label?.get(0)?.name?.replace("\\n", "\n")
                            ?.replace("//n","\n")?.replace("/n","\n")
                    }
                    if (!dataDesc?.label?.get(0)?.color1.isNullOrEmpty() && !dataDesc?.label?.get(0)?.color2.isNullOrEmpty()) {
                        stvLabel.getShapeDrawableBuilder()?.apply {
                            gradientColors = intArrayOf(
                                Color.parseColor(dataDesc?.label?.get(0)?.color1),
                                Color.parseColor(dataDesc?.label?.get(0)?.color2)
                            )
                            intoBackground()
                        }
                    }

                    dataDesc?.label?.get(0)?.name
                    stvLabel.getShapeDrawableBuilder().radius =
                        AppContextHolder.getContext().resources.getDimension(R.dimen.dp_10)
                }

                if (NetworkConfig.language == "en" || NetworkConfig.language == "ko") {
                    holder.getView<LangTextView>(R.id.tv_title).typeface = Typeface.DEFAULT
                    stvLabel.typeface = Typeface.DEFAULT
                } else {
                    holder.getView<LangTextView>(R.id.tv_title).typeface = Typeface.MONOSPACE
                    stvLabel.typeface = Typeface.MONOSPACE
                }

                holder.getView<LangTextView>(R.id.tv_title).text = dataDesc?.name
                Glide.with(AppContextHolder.getContext()).load(dataDesc?.thumb)
                    .placeholder(R.drawable.shape_placeholder).centerCrop().dontAnimate().into(imgCover)

                // Same destination, options and bundle keys as the hot-list card. Values are read
                // from bean when the tap happens.
                ViewExt.clickWithFilter(holder.itemView) {
                     NavOptions.Builder().setLaunchSingleTop(true)
                             .setPopUpTo(R.id.bookshelf, true).build().let { navOptions ->
                              Navigation.findNavController(it)
                                       .navigate(R.id.search_play, bundleOf("videoName" to bean.episodeInfoBean?.name,"fromType" to 1,"vid" to bean.episodeInfoBean?.vid,"isFirst" to true), navOptions)
                     }
                }
            }
            else -> {
                // Reached by TITLE_BOLD and by any type without its own branch, so the bean must
                // be a TitleDyUiDelegate here.
                bean as TitleDyUiDelegate
                if (NetworkConfig.language == "en" || NetworkConfig.language == "ko") {
                    holder.getView<LangTextView>(R.id.tv_title).typeface = Typeface.create(
                        Typeface.DEFAULT, Typeface.BOLD
                    )
                } else {
                    holder.getView<LangTextView>(R.id.tv_title).typeface = Typeface.create(
                        "monospace", Typeface.BOLD
                    )
                }
                holder.getView<LangTextView>(R.id.tv_title).text = bean.title
                // Only Japanese gets the 22dp title size; for any other language this branch
                // leaves the size unchanged.
                if (NetworkConfig.language == "ja") {
                    holder.getView<LangTextView>(R.id.tv_title).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
                }
            }
        }
    }
}
