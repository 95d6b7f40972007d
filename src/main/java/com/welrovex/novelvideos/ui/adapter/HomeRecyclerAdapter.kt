/*
 * Builds the home screen's multi-section list, in which every entry's view type picks a layout and
 * a binding branch. The init block registers layouts for most types with MixedItemTypeProvider.
 * Type 0 is handled apart: it is inflated in onCreateDefViewHolder as a BannerItemViewHolder and
 * bound by BannerBinder in onBindViewHolder. All other types reach convert through the base
 * adapter's binding, where each branch casts the item to its bean type and fills the views. The
 * lifecycle field must be assigned before the first banner holder is created. Several branches
 * store state in static holders (HomeHistoryHolder, RevengeDramaHolder, HomeItemBinders) that
 * other code can read.
 */
package com.welrovex.novelvideos.ui.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.recycler.XRecycleView
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.app.view.vpbanner.BannerViewPager
import com.welrovex.novelvideos.app.view.vpbanner.indicator.DrawableIndicator
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.HomeItemBean
import com.welrovex.novelvideos.data.response.NewHotItemBean
import com.welrovex.novelvideos.data.response.OverCeoItemBean
import com.welrovex.novelvideos.data.response.RankItemBean
import com.welrovex.novelvideos.data.response.RecentBean
import com.welrovex.novelvideos.data.response.RecentItemBean
import com.welrovex.novelvideos.data.response.RevengeItemBean
import com.welrovex.novelvideos.ui.adapter.binder.BannerBinder
import com.welrovex.novelvideos.ui.adapter.binder.HomeItemBinders
import com.welrovex.novelvideos.ui.adapter.binder.HomeHistoryHolder
import com.welrovex.novelvideos.ui.adapter.binder.RevengeDramaHolder
import appcontext.AppContextHolder
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.welrovex.novelvideos.ui.adapter.MixedItemTypeProvider

class HomeRecyclerAdapter(list: ArrayList<HomeItemBean>) :
    BaseDelegateMultiAdapter<HomeItemBean, BaseViewHolder>(list) {
    /**
     * Read in two places: onBindViewHolder leaves type 0 unbound while this is null, and
     * BannerItemViewHolder's init forces it with !! when the adapter's context is an
     * AppCompatActivity. Assign it before the list first lays out a banner row.
     */
    var lifecycle: Lifecycle? = null

    init {
        // Maps each integer view type to a layout for the base adapter's default holder creation.
        // Type 0 is not registered here because onCreateDefViewHolder inflates it itself. Types -1
        // and 2 get R.layout.none and have no branch in convert, so they are inflated and never
        // bound.
        val mixedProvider = MixedItemTypeProvider<HomeItemBean>(0)
        setMultiTypeDelegate(mixedProvider)
        mixedProvider.apply {
            addViewType(-1, R.layout.none)
            addViewType(2, R.layout.none)
            addViewType(1, R.layout.home_recy_recent_history)
            addViewType(4, R.layout.home_recy_new_hot_dramas)
            addViewType(3, R.layout.home_recy_new_hot_dramas_title)
            addViewType(5, R.layout.home_recy_kinds_such_revenge_dramas)
            addViewType(
                6,
                R.layout.home_recy_kinds_such_overbearing_ceo_dramas_title
            )
            addViewType(
                7,
                R.layout.home_recy_kinds_such_overbearing_ceo_dramas
            )
            addViewType(
                8,
                R.layout.home_recy_kinds_ranking_dramas_title
            )
            addViewType(
                9,
                R.layout.home_recy_kinds_ranking_3_dramas
            )
            addViewType(
                10,
                R.layout.home_recy_kinds_ranking_dramas_bottom
            )
        }
    }


    /**
     * Runs for every type except 0, which onBindViewHolder intercepts. Each branch casts item to
     * the bean class of its view type, so data whose view type does not match its class throws
     * ClassCastException here.
     */
    override fun convert(holder: BaseViewHolder, item: HomeItemBean) {
        when (holder.itemViewType) {
            1 -> {
                val recentBean = item as RecentItemBean
                // For this section, "en" gets the default bold face, "ko" keeps the typeface from
                // the layout (or whatever a recycled holder last had), and every other language
                // gets monospace bold. The title branches below have no "ko" case.
                if (NetworkConfig.language == "en") {
                    holder.getView<LangTextView>(R.id.tv_title)
                        .setTypeface(
                            Typeface.create(
                                Typeface.DEFAULT,
                                Typeface.BOLD
                            )
                        )
                } else if (NetworkConfig.language != "ko") {
                    holder.getView<LangTextView>(R.id.tv_title)?.setTypeface(
                        Typeface.create(
                            "monospace",
                            Typeface.BOLD
                        )
                    )
                }
                holder.getView<LangTextView>(R.id.tv_title).text =
                    AppContextHolder.getContext().resources
                        .getString(R.string.fragment_home_recent_watch_title)
                // Span count 1 with HORIZONTAL orientation gives a single row that scrolls
                // sideways.
                val layoutManager = GridLayoutManager(
                    AppContextHolder.getContext(),
                    1,
                    RecyclerView.HORIZONTAL,
                    false
                )
                holder.getView<XRecycleView>(R.id.recycler_view)
                    .setLayoutManager(layoutManager)

                // A new HomeHistoryAdapter is built on every bind and stored in the static
                // HomeHistoryHolder.adapter, which replaces the instance from the previous bind.
                // The cast throws if recentBean is null or not an ArrayList.
                HomeHistoryHolder.adapter = HomeHistoryAdapter(AppContextHolder.getContext(),
                    recentBean.recentBean as ArrayList<RecentBean>
                )
                holder.getView<XRecycleView>(R.id.recycler_view)
                    .setAdapter(HomeHistoryHolder.adapter)
                HomeHistoryHolder.adapter?.notifyDataSetChanged()
            }

            3 -> {
                val newHotTitleBean = item as NewHotItemBean
                if (NetworkConfig.language == "en") {
                    holder.getView<LangTextView>(R.id.tv_title)?.setTypeface(
                        Typeface.create(
                            Typeface.DEFAULT,
                            Typeface.BOLD
                        )
                    )
                } else {
                    holder.getView<LangTextView>(R.id.tv_title)?.setTypeface(
                        Typeface.create(
                            "monospace",
                            Typeface.BOLD
                        )
                    )
                }
                holder.getView<LangTextView>(R.id.tv_title).text = newHotTitleBean.title
            }

            4 -> {
                HomeItemBinders.bindNewHot(holder, item)
            }

            5 -> {
                val revengeTitleBean = item as RevengeItemBean
                if (NetworkConfig.language == "en") {
                    holder.getView<LangTextView>(R.id.tv_title)?.setTypeface(
                        Typeface.create(
                            Typeface.DEFAULT,
                            Typeface.BOLD
                        )
                    )
                } else {
                    holder.getView<LangTextView>(R.id.tv_title)?.setTypeface(
                        Typeface.create(
                            "monospace",
                            Typeface.BOLD
                        )
                    )
                }
                holder.getView<LangTextView>(R.id.tv_title).text = revengeTitleBean.title

                // Only Japanese overrides the title size, to 22 dip. Other languages keep the size
                // from the layout.
                if (NetworkConfig.language == "ja") {
                    holder.getView<LangTextView>(R.id.tv_title).setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        22f
                    )
                }

                // Each bind installs a new horizontal LinearLayoutManager on the nested list.
                holder.getView<XRecycleView>(R.id.recycler_view)
                    .setLayoutManager(
                        LinearLayoutManager(
                            AppContextHolder.getContext(),
                            RecyclerView.HORIZONTAL, false
                        )
                    )

                // Replaces the static RevengeDramaHolder.adapter on every bind. If videoFlowBean
                // or its list is null, the safe call yields null and the cast throws.
                RevengeDramaHolder.adapter = RevengeDramaAdapter(
                    revengeTitleBean.videoFlowBean?.list as ArrayList<EpisodeInfoBean>
                )

                holder.getView<XRecycleView>(R.id.recycler_view)
                    .setAdapter(RevengeDramaHolder.adapter)
                RevengeDramaHolder.adapter?.notifyDataSetChanged()
            }

            6 -> {
                val overbearingCEOTitleBean = item as OverCeoItemBean
                if (NetworkConfig.language == "en") {
                    holder.getView<LangTextView>(R.id.tv_title).setTypeface(
                        Typeface.create(
                            Typeface.DEFAULT,
                            Typeface.BOLD
                        )
                    )
                } else {
                    holder.getView<LangTextView>(R.id.tv_title).setTypeface(
                        Typeface.create(
                            "monospace",
                            Typeface.BOLD
                        )
                    )
                }
                holder.getView<LangTextView>(R.id.tv_title).text =
                    overbearingCEOTitleBean.title

                if (NetworkConfig.language == "ja") {
                    holder.getView<LangTextView>(R.id.tv_title).setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        22f
                    )
                }
            }

            7 -> {
                HomeItemBinders.bindOverCeo(holder, item)
            }

            8 -> {
                val overbearingCEOTitleBean = item as RankItemBean
                if (NetworkConfig.language == "en") {
                    holder.getView<LangTextView>(R.id.tv_title)?.setTypeface(
                        Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    )
                } else {
                    holder.getView<LangTextView>(R.id.tv_title)?.setTypeface(
                        Typeface.create("monospace", Typeface.BOLD)
                    )
                }
                holder.getView<LangTextView>(R.id.tv_title).text =
                    overbearingCEOTitleBean.title
            }

            9 -> {
                val topDataBean = item as RankItemBean
                // canShow only toggles visibility. The slot binding below still runs for hidden
                // rows.
                if (!item.canShow) {
                    holder.itemView.visibility = View.GONE
                } else {
                    holder.itemView.visibility = View.VISIBLE
                }

                // All three slots are reset first because this holder may be recycled from a row
                // with more entries. Only the slots then passed to showRankItem get new data. The
                // reset uses INVISIBLE rather than GONE, so empty slots keep their space in the
                // layout.
                holder.getView<ConstraintLayout>(R.id.ctl_left).visibility =
                    View.INVISIBLE
                holder.getView<ConstraintLayout>(R.id.ctl).visibility =
                    View.INVISIBLE
                holder.getView<ConstraintLayout>(R.id.ctl_right).visibility =
                    View.INVISIBLE
                // Entries go into the slots in list order: index 0 to the left slot, 1 to the
                // centre (ctl), 2 to the right. For example, a list of size 2 fills left and
                // centre and leaves right invisible. A size of 0 or more than 3 fills none. A null
                // videoFlowBean or list throws at size!!, and a null thumb, name or vid in any
                // used entry throws at its !!.
                if (topDataBean.videoFlowBean?.list?.size!! == 3) {
                    HomeItemBinders.showRankItem(
                        holder.getView<ConstraintLayout>(R.id.ctl_left),
                        holder.getView<ImageView>(R.id.iv_cover_left),
                        holder.getView<LangTextView>(R.id.tv_title_left),
                        holder.getView<LangTextView>(R.id.stv_rank_tip_left),
                        topDataBean.videoFlowBean?.list!![0].thumb!!,
                        topDataBean.videoFlowBean?.list!![0].name!!,
                        topDataBean.videoFlowBean?.list!![0].rankNo,
                        topDataBean.videoFlowBean?.list!![0].vid!!
                    )

                    HomeItemBinders.showRankItem(
                        holder.getView<ConstraintLayout>(R.id.ctl),
                        holder.getView<ImageView>(R.id.iv_cover),
                        holder.getView<LangTextView>(R.id.tv_title),
                        holder.getView<LangTextView>(R.id.stv_rank_tip),
                        topDataBean.videoFlowBean?.list!![1].thumb!!,
                        topDataBean.videoFlowBean?.list!![1].name!!,
                        topDataBean.videoFlowBean?.list!![1].rankNo,
                        topDataBean.videoFlowBean?.list!![1].vid!!
                    )

                    HomeItemBinders.showRankItem(
                        holder.getView<ConstraintLayout>(R.id.ctl_right),
                        holder.getView<ImageView>(R.id.iv_cover_right),
                        holder.getView<LangTextView>(R.id.tv_title_right),
                        holder.getView<LangTextView>(R.id.stv_rank_tip_right),
                        topDataBean.videoFlowBean?.list!![2].thumb!!,
                        topDataBean.videoFlowBean?.list!![2].name!!,
                        topDataBean.videoFlowBean?.list!![2].rankNo,
                        topDataBean.videoFlowBean?.list!![2].vid!!
                    )
                }

                if (topDataBean.videoFlowBean?.list?.size!! == 2) {
                    HomeItemBinders.showRankItem(
                        holder.getView<ConstraintLayout>(R.id.ctl_left),
                        holder.getView<ImageView>(R.id.iv_cover_left),
                        holder.getView<LangTextView>(R.id.tv_title_left),
                        holder.getView<LangTextView>(R.id.stv_rank_tip_left),
                        topDataBean.videoFlowBean?.list!![0].thumb!!,
                        topDataBean.videoFlowBean?.list!![0].name!!,
                        topDataBean.videoFlowBean?.list!![0].rankNo,
                        topDataBean.videoFlowBean?.list!![0].vid!!
                    )

                    HomeItemBinders.showRankItem(
                        holder.getView<ConstraintLayout>(R.id.ctl),
                        holder.getView<ImageView>(R.id.iv_cover),
                        holder.getView<LangTextView>(R.id.tv_title),
                        holder.getView<LangTextView>(R.id.stv_rank_tip),
                        topDataBean.videoFlowBean?.list!![1].thumb!!,
                        topDataBean.videoFlowBean?.list!![1].name!!,
                        topDataBean.videoFlowBean?.list!![1].rankNo,
                        topDataBean.videoFlowBean?.list!![1].vid!!
                    )
                }

                if (topDataBean.videoFlowBean?.list?.size!! == 1) {
                    HomeItemBinders.showRankItem(
                        holder.getView<ConstraintLayout>(R.id.ctl_left),
                        holder.getView<ImageView>(R.id.iv_cover_left),
                        holder.getView<LangTextView>(R.id.tv_title_left),
                        holder.getView<LangTextView>(R.id.stv_rank_tip_left),
                        topDataBean.videoFlowBean?.list!![0].thumb!!,
                        topDataBean.videoFlowBean?.list!![0].name!!,
                        topDataBean.videoFlowBean?.list!![0].rankNo,
                        topDataBean.videoFlowBean?.list!![0].vid!!
                    )
                }
            }

            10 -> {
                // Publishes this adapter through a static field before bindRank runs, so the
                // binder can reach it. It is reassigned on every bind of a type 10 row.
                HomeItemBinders.homeAdapter = this;
                HomeItemBinders.bindRank(holder, item)
            }
        }
    }

    /**
     * Type 0 bypasses the base adapter, so convert never sees banner rows. The row is left unbound
     * if the holder is not a BannerItemViewHolder or lifecycle is still null. For example, a
     * banner bound before lifecycle is set shows nothing until it is bound again.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                if (holder !is BannerItemViewHolder || lifecycle == null) {
                    return
                }
                BannerBinder.bindData(holder, data[position])
            }

            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself. All other types fall
     * through to the base adapter, which inflates the layout registered in init.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            0 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.home_recy_banner, parent, false)
                return BannerItemViewHolder(view)
            }

            else -> {}
        }
        return super.onCreateDefViewHolder(parent, viewType)
    }

    /**
     * super runs first, then the type-specific work. Tracking events fire on every attach, so a
     * section scrolled off and back on screen is reported again.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder.itemViewType) {
            0 -> {
                if (holder !is BannerItemViewHolder) {
                    return
                }
                // Skips the reposition only when an adapter exists and is empty. With no adapter
                // set at all, the call below still runs.
                if (holder.bannerViewPager?.bannerAdapter != null && holder.bannerViewPager?.bannerAdapter?.itemCount == 0) {
                    return
                }
                // Sets the pager to the page it already holds, without animation. A null
                // currentItem falls back to page 0.
                holder.bannerViewPager?.setCurrentItem(holder.bannerViewPager?.currentItem ?: 0, false)
            }
            8 -> {
                EventTracker.trackEvent("a_MainPage_Rank_Show", "atdwds")
            }
            5 -> {
                EventTracker.trackEvent("a_MainPage_List1_Show", "fii9jd")
            }
            6 -> {
                EventTracker.trackEvent("a_MainPage_List2_Show", "v65tav")
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder.itemViewType) {
            0 -> {
                if (holder !is BannerItemViewHolder) {
                    return
                }
                if (holder.bannerViewPager?.bannerAdapter != null && holder.bannerViewPager?.bannerAdapter?.itemCount == 0) {
                    return
                }
            }
        }
    }

    /**
     * Declared inner so init can read the outer adapter's context and lifecycle.
     */
    inner class BannerItemViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        /**
         * Nullable because it comes from findViewById, but the setup below forces it with !!, so
         * the layout must contain R.id.banner.
         */
        val bannerViewPager: BannerViewPager?

        init {
            val resources = itemView.context.resources
            bannerViewPager = itemView.findViewById(R.id.banner)
            // The cast throws if R.id.indicator_view is missing or is not a DrawableIndicator.
            val indicatorView =
                itemView.findViewById<View>(R.id.indicator_view) as DrawableIndicator
            // All pager and indicator setup, including the lifecycle observer, happens only when
            // the adapter's context is an AppCompatActivity. Under any other context the holder
            // keeps the views as inflated.
            if (this@HomeRecyclerAdapter.context is AppCompatActivity) {

                run {
                    // getDimensionPixelOffset converts dp_5 to whole pixels. The guard applies the
                    // radius only when the result is not negative.
                    val radius = resources.getDimensionPixelOffset(R.dimen.dp_5)
                    if (radius >= 0) {
                        indicatorView.radius = radius
                        indicatorView.postInvalidate()
                    }
                }

                indicatorView.setDrawables(R.mipmap.point, R.mipmap.point1)

                // The indicator gets dp_5 margins except on the right, which gets dp_15.
                val left = resources.getDimensionPixelOffset(R.dimen.dp_5)
                val top = resources.getDimensionPixelOffset(R.dimen.dp_5)
                val right = resources.getDimensionPixelOffset(R.dimen.dp_15)
                val bottom = resources.getDimensionPixelOffset(R.dimen.dp_5)
                (indicatorView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { margins ->
                    margins.setMargins(left, top, right, bottom)
                    indicatorView.layoutParams = margins
                }
                indicatorView.postInvalidate()

                // Looping auto play, one page every 3000 ms; neighbouring pages peek in by dp_20
                // on each side, dp_10 apart, scaled to 0.9.
                val lessonVerticalSpace =
                    resources.getDimensionPixelOffset(R.dimen.dp_10)
                val startEndPadding =
                    resources.getDimensionPixelOffset(R.dimen.dp_20)
                (bannerViewPager!!.viewPager.getChildAt(0) as? RecyclerView)?.apply {
                    setPadding(startEndPadding + lessonVerticalSpace, 0, startEndPadding + lessonVerticalSpace, 0)
                    clipToPadding = false
                }
                bannerViewPager.viewPager.setPageTransformer(CompositePageTransformer().apply {
                    addTransformer(MarginPageTransformer(lessonVerticalSpace))
                    // Only height is scaled, by 0.9 + 0.1 × (1 − min(1, |position|)). Position 0
                    // gives 1.0, a half-offset page at ±0.5 gives 0.95, and any page at |position|
                    // ≥ 1 stays at 0.9.
                    addTransformer { page, position ->
                        page.scaleY = 0.9f + (1 - 0.9f) * (1 - Math.min(1f, Math.abs(position)))
                    }
                })
                bannerViewPager.interval = 3000
                bannerViewPager!!.autoLoop = true
                bannerViewPager!!.indicatorView = indicatorView
                // The adapter receives dp_8 converted to pixels.
                bannerViewPager!!.bannerAdapter =
                    BannerAdapter(
                        resources.getDimensionPixelOffset(
                            R.dimen.dp_8
                        )
                    )

                // Throws if lifecycle was not set. Registering the pager as an observer ties its
                // state to that lifecycle.
                val bannerLifecycle = this@HomeRecyclerAdapter.lifecycle!!
                bannerLifecycle.addObserver(bannerViewPager!!)
            }
        }
    }
}
