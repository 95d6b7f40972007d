/*
 * Shows the home feed's `BaseDyUiBean` modules in one list. View type 0 gets a banner holder built
 * and bound entirely in this class, while every other type uses the library's holder and is filled
 * by a static binder chosen by its view type number. Partial refreshes arrive as a `RefreshObj`
 * payload labelled "label", which either re-applies tag labels or is passed on as item-change
 * notifications to a nested list or to banner pages. `lifecycle` must be set before any banner
 * holder is created, and attaching views to the window resets the banner page and sends show
 * events keyed by each item's `trackTag`.
 */
package com.welrovex.novelvideos.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.recycler.XRecycleView
import com.welrovex.novelvideos.app.view.textview.LShapeTextView
import com.welrovex.novelvideos.app.view.vpbanner.BannerViewPager
import com.welrovex.novelvideos.app.view.vpbanner.indicator.DrawableIndicator
import com.welrovex.novelvideos.data.enity.RefreshObj
import com.welrovex.novelvideos.data.response.BannerDyUiDelegate
import com.welrovex.novelvideos.data.response.BaseDyUiBean
import com.welrovex.novelvideos.data.response.MutiCtDyUiDelegate
import com.welrovex.novelvideos.data.response.MutiRank3CtDyUiDelegate
import com.welrovex.novelvideos.data.response.SingleCtDyUiDelegate
import com.welrovex.novelvideos.ui.adapter.newbinder.BannerItems
import com.welrovex.novelvideos.ui.adapter.newbinder.`BannerListBinder$bindData$2`
import com.welrovex.novelvideos.ui.adapter.newbinder.HorizontalListCtBinder
import com.welrovex.novelvideos.ui.adapter.newbinder.ListItemBinder
import com.welrovex.novelvideos.ui.adapter.newbinder.RecentHistoryBinder
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.playsession.AndroidUtils

/**
 * The numbers 0 to 10 tested in the methods below are the item view types, so they must match
 * whatever type the delegate gives each module.
 */
class HomeRecyclerAdapter01(
    layoutResId: Int,
    data: MutableList<BaseDyUiBean>,
) : BaseDelegateMultiAdapter<BaseDyUiBean, BaseViewHolder>(data) {

    /**
     * Type 0 is inflated here so that `BannerItemViewHolder`'s init configures the banner once per
     * holder rather than on every bind; every other type is inflated by the base library.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = if (viewType == 0) {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.home_recy_banner, parent, false)
            BannerItemViewHolder(view)
        } else {
            super.onCreateDefViewHolder(parent, viewType)
        }
        return holder
    }


    /**
     * Full binds of type 0 never arrive here, because `onBindViewHolder` handles that type without
     * calling super; any other type not listed, such as 2, is left unbound.
     */
    override fun convert(holder: BaseViewHolder, item: BaseDyUiBean) {
        when (holder.itemViewType) {
            1 -> RecentHistoryBinder.bindData(holder, item)
            3 -> ListItemBinder.HOT_LIST_TITLE.bindData(
                holder,
                item
            )
            4 -> ListItemBinder.HOT_LIST_CONTENT.bindData(
                holder,
                item
            )
            5 -> HorizontalListCtBinder.bindData(
                holder,
                item
            )
            6 -> ListItemBinder.LIST_TITLE.bindData(
                holder,
                item
            )
            7 -> ListItemBinder.VERTICAL_LIST_CONTENT.bindData(
                holder,
                item
            )
            8 -> ListItemBinder.TITLE_BOLD.bindData(
                holder,
                item
            )
            9 -> ListItemBinder.RANK_MULTI.bindData(
                holder,
                item
            )
            10 -> {
                // `ListItemBinder.adapter` is a single shared field, so it holds whichever adapter
                // last bound a type 10 row.
                ListItemBinder.adapter = this
                ListItemBinder.RANK_BOTTOM.bindData(holder, item)
            }
        }
    }


    /**
     * Acts only when the first payload is a `RefreshObj` labelled "label" and the row is not the
     * banner. Every payload sent to this adapter must be a `RefreshObj`, because `payloads[0]` is
     * cast without a check.
     */
    override fun convert(holder: BaseViewHolder, moduleItem: BaseDyUiBean, payloads: List<Any>) {
        synchronized(this) {
            if (payloads.isNotEmpty() && (payloads[0] as RefreshObj).label == "label" && holder.itemViewType != 0) {
                // Types 4 and 7 only redraw the tag on `stv_label` from the episode's label; when
                // the episode info or its label is null, the tag is left as it was.
                if (holder.itemViewType == 4) {
                    val viewById = holder.getView<View>(R.id.stv_label)
                    val content = moduleItem as SingleCtDyUiDelegate
                    if (moduleItem.episodeInfoBean != null && moduleItem.episodeInfoBean?.label != null) {
                        AndroidUtils.bindTheaterTag(
                            viewById as LShapeTextView,
                            moduleItem.episodeInfoBean?.label
                        )
                    }
                } else if (holder.itemViewType == 5) {
                    val recyclerView = holder.getView<XRecycleView>(R.id.recycler_view)
                    val baseDyUiDelegate = moduleItem as MutiCtDyUiDelegate
                    val refreshObj = payloads[0] as RefreshObj
                    // Each index becomes its own `notifyItemChanged` on the nested list with a
                    // fresh "label" `RefreshObj`, so the child adapter's payload path redraws only
                    // those cells; for example, `indexList` [0, 3] produces two notifications, at
                    // 0 and at 3.
                    if (refreshObj.indexList != null && !refreshObj.indexList!!
                            .isEmpty()
                    ) {
                        for (i in refreshObj.indexList!!.indices) {
                            val refreshSeriesItem = RefreshObj()
                            refreshSeriesItem.index = refreshObj.indexList!![i].toInt()
                            refreshSeriesItem.label = "label"
                            if (recyclerView.adapter != null) {
                                recyclerView.adapter!!.notifyItemChanged(
                                    refreshObj.indexList!![i].toInt(),
                                    refreshSeriesItem
                                )
                            }
                        }
                    }
                } else if (holder.itemViewType == 7) {
                    val viewById = holder.getView<View>(R.id.stv_label)
                    val content = moduleItem as SingleCtDyUiDelegate
                    if (moduleItem.episodeInfoBean != null && moduleItem.episodeInfoBean?.label != null) {
                        AndroidUtils.bindTheaterTag(
                            viewById as LShapeTextView,
                            moduleItem.episodeInfoBean?.label
                        )
                    }
                } else if (holder.itemViewType == 9) {
                    // Indexes 0, 1 and 2 map to `stv_label`, `stv_label1` and `stv_label2` with
                    // `list[0]`, `list[1]` and `list[2]`; other index values are ignored, and
                    // `list` must be non-null and long enough for the highest index requested.
                    val refreshObj = payloads[0] as RefreshObj
                    if (refreshObj.indexList != null && !refreshObj.indexList!!
                            .isEmpty()
                    ) {
                        for (i in refreshObj.indexList!!.indices) {
                            if (refreshObj.indexList!![i] == 0) {

                                val viewById = holder.getView<View>(R.id.stv_label)
                                val labelList = (moduleItem as MutiRank3CtDyUiDelegate).list
                                AndroidUtils.bindTheaterTag(
                                    viewById as LShapeTextView,
                                    labelList!![0].label
                                )

                            } else if (refreshObj.indexList!![i] == 1) {

                                val viewById = holder.getView<View>(R.id.stv_label1)
                                val labelList = (moduleItem as MutiRank3CtDyUiDelegate).list
                                AndroidUtils.bindTheaterTag(
                                    viewById as LShapeTextView,
                                    labelList!![1].label
                                )
                            } else if (refreshObj.indexList!![i] == 2) {
                                val viewById = holder.getView<View>(R.id.stv_label2)
                                val labelList = (moduleItem as MutiRank3CtDyUiDelegate).list
                                AndroidUtils.bindTheaterTag(
                                    viewById as LShapeTextView,
                                    labelList!![2].label
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Banner rows are bound here only when `lifecycle` is set; every other type goes through the
     * library, which calls `convert`.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            if (holder is BannerItemViewHolder && lifecycle != null) {
                val item = data[position]
                val delegate = item as BannerDyUiDelegate
                // `BannerItems.items` is one shared list that is cleared and refilled with this
                // row's beans on every bind, and it is the same list handed to `refreshData`.
                val items = BannerItems.items
                items.clear()
                val bannerList = delegate.bannerList
                if (bannerList != null) {
                    for (bannerBean in bannerList) {
                        items.add(bannerBean)
                    }
                }
                holder.itemView.tag = holder.adapterPosition
                // `init` marks the first bind: listeners are installed, the data is loaded and the
                // flag is cleared so later binds keep the banner's state. Otherwise, when
                // `tipRefresh` is set, only the pages around the current one are re-notified.
                if (delegate.init) {
                    val banner = holder.bannerViewPager
                    if (banner != null) banner.setPageListener(`BannerListBinder$bindData$2`(holder, item))
                    // A page click scrolls, with animation, to the position stored as an `Int` in
                    // the clicked view's tag.
                    if (banner != null) banner.setOnPageClickListener { v: View, _: Int ->
                        banner.setCurrentItem(v.tag as Int, true)
                    }
                    banner?.refreshData(items)
                    delegate.init = false
                } else if (delegate.tipRefresh) {
                    val viewPager2 = holder.getView<BannerViewPager>(R.id.banner).viewPager
                    var currentIndex: Int? = null
                    if (viewPager2 != null) {
                        currentIndex = viewPager2.currentItem
                    }

                    val viewPager2_2 = holder.getView<BannerViewPager>(R.id.banner).viewPager
                    if (viewPager2_2?.adapter != null) {
                        if (holder.adapterPosition < data.size) {
                            if (bannerList!!.isNotEmpty()) {
                                val refreshObj = RefreshObj()
                                val r = ArrayList<Int>()
                                // A single banner refreshes only the current page, or 0 when the
                                // ViewPager2 could not be read.
                                if (bannerList.size == 1) {
                                    r.add(currentIndex ?: 0)
                                } else {
                                    // 刷新当前页及其前后各两页
                                    var preIndex1: Int
                                    var preIndex2: Int
                                    val centerIndex: Int
                                    var nextIndex1: Int
                                    var nextIndex2: Int

                                    // A negative neighbour index is shifted up by 1000. For
                                    // example, with current item 1 the list becomes [999, 0, 1, 2,
                                    // 3], and with current item 0 it becomes [998, 999, 0, 1, 2].
                                    preIndex2 = (currentIndex ?: 0) - 2
                                    if (preIndex2 < 0) {
                                        preIndex2 = (currentIndex ?: 0) + 1000 - 2
                                    }

                                    preIndex1 = (currentIndex ?: 0) - 1
                                    if (preIndex1 < 0) {
                                        preIndex1 = (currentIndex ?: 0) + 1000 - 1
                                    }

                                    centerIndex = (currentIndex ?: 0)

                                    nextIndex1 = (currentIndex ?: 0) + 1
                                    if (nextIndex1 < 0) {
                                        nextIndex1 = (currentIndex ?: 0) + 1000 + 1
                                    }

                                    nextIndex2 = (currentIndex ?: 0) + 2
                                    if (nextIndex2 < 0) {
                                        nextIndex2 = (currentIndex ?: 0) + 1000 + 2
                                    }

                                    r.add(preIndex2)
                                    r.add(preIndex1)
                                    r.add(centerIndex)
                                    r.add(nextIndex1)
                                    r.add(nextIndex2)
                                }

                                // All five notifications share one `RefreshObj` labelled "label",
                                // so the page adapter's payload path redraws those pages without
                                // rebuilding them.
                                refreshObj.label = "label"
                                for (j in r.indices) {
                                    val vp = holder.getView<BannerViewPager>(R.id.banner).viewPager
                                    if (vp != null) {
                                        val vpAdapter = vp.adapter
                                        if (vpAdapter != null) {
                                            vpAdapter.notifyItemChanged(r[j], refreshObj)
                                        }
                                    }
                                }
                            }
                            // `tipRefresh` is cleared only after the ViewPager2 adapter existed
                            // and the position was inside the data, so a bind that arrives before
                            // that leaves the flag set and the next bind tries again.
                            delegate.tipRefresh = false
                        }
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * All configuration happens in init and only when the context is an `AppCompatActivity`; in
     * any other context the banner is left unconfigured and not observed.
     */
    inner class BannerItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val bannerViewPager: BannerViewPager?

        init {
            val res = itemView.context.resources
            val indicatorView = itemView.findViewById<View>(R.id.indicator_view)
            val drawableIndicator = indicatorView as DrawableIndicator
            bannerViewPager = itemView.findViewById<View>(R.id.banner) as BannerViewPager?
            val activity = context
            if (activity is AppCompatActivity) {
                // The dots keep one radius between them; the point mipmaps are the normal and the
                // current page's dot.
                drawableIndicator.setDrawables(R.mipmap.point, R.mipmap.point1)


                // The indicator sits 5dp from the left, top and bottom and 15dp from the right.
                val leftMargin = res.getDimensionPixelOffset(R.dimen.dp_5)
                val topMargin = res.getDimensionPixelOffset(R.dimen.dp_5)
                val rightMargin = res.getDimensionPixelOffset(R.dimen.dp_15)
                val bottomMargin = res.getDimensionPixelOffset(R.dimen.dp_5)
                (drawableIndicator.layoutParams as? ViewGroup.MarginLayoutParams)?.let { options ->
                    options.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                    drawableIndicator.layoutParams = options
                }
                drawableIndicator.postInvalidate()

                // Auto play with looping, one page every 3000 ms.
                bannerViewPager!!.autoLoop = true
                bannerViewPager.interval = 3000
                var paddingValue = res.getDimensionPixelOffset(R.dimen.dp_10)
                // The neighbouring pages peek in by dp_20 on the left and dp_20 on the right, dp_10
                // apart, and are scaled to 0.9.
                val centerItemW =
                    res.getDimensionPixelOffset(R.dimen.dp_20)
                // `pageMargin` captures dp_10 before `paddingValue` is reassigned to dp_20, so
                // each side of the inner RecyclerView gets dp_20 + dp_10 of padding.
                val pageMargin = paddingValue
                paddingValue = res.getDimensionPixelOffset(R.dimen.dp_20)
                val pages = bannerViewPager.viewPager
                (pages.getChildAt(0) as? RecyclerView)?.apply {
                    setPadding(centerItemW + pageMargin, 0, paddingValue + pageMargin, 0)
                    // With `clipToPadding` off, the neighbouring pages are drawn inside that
                    // padding instead of being cut off at it.
                    clipToPadding = false
                }
                // The scale is 0.9 + 0.1 × (1 − min(1, |position|)): the centred page (0) is 1.0,
                // a page half off (0.5) is 0.95, and any page at |position| ≥ 1 is 0.9.
                pages.setPageTransformer(CompositePageTransformer().apply {
                    addTransformer(MarginPageTransformer(pageMargin))
                    addTransformer { page, position ->
                        page.scaleY = 0.9f + (1 - 0.9f) * (1 - Math.min(1f, Math.abs(position)))
                    }
                })
                // Keeps up to 8 pages built on each side of the current page.
                pages.offscreenPageLimit = 8
                //设置指示器
                bannerViewPager.indicatorView = drawableIndicator
                bannerViewPager.bannerAdapter = BannerAdapter(res.getDimensionPixelOffset(R.dimen.dp_8))

                val lifecycle = this@HomeRecyclerAdapter01.lifecycle
                // The banner observes the adapter's lifecycle; a null `lifecycle` at this point
                // throws, so it must be set before the first banner row is inflated.
                lifecycle!!.addObserver(bannerViewPager)
            }
        }
    }

    @JvmField
    var lifecycle: Lifecycle? = null

    /**
     * On attach, the banner re-sets its current item without animation unless its adapter exists
     * and is empty. Types 3, 5, 6 and 8 send one show event each, and only for the `trackTag`
     * values listed; any other tag sends nothing.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder.itemViewType) {
            0 -> {
                if (holder is BannerItemViewHolder) {

                    if (!(holder.bannerViewPager?.bannerAdapter != null && holder.bannerViewPager?.bannerAdapter?.itemCount == 0)) {
                        holder.bannerViewPager?.let { banner ->
                            banner.setCurrentItem(
                                banner.currentItem, false
                            )
                        }
                    }
                }
            }
            3 -> {
                // This check keeps the lookup inside the list when the holder's position is past
                // the current end of the data.
                if (holder.adapterPosition < data.size) {
                    val item = data[holder.adapterPosition]
                    if (item.trackTag == "MainPage_Hot_Show1") {
                        EventTracker.trackEvent("MainPage_Hot_Show1", "vnnicw")
                    } else if (item.trackTag == "MainPage_Hot_Show2") {
                        EventTracker.trackEvent("MainPage_Hot_Show2", "jckggx")
                    } else if (item.trackTag == "MainPage_Hot_ShowOther") {
                        EventTracker.trackEvent("MainPage_Hot_ShowOther", "tb4e3b")
                    }
                }
            }
            5 -> {
                if (holder.adapterPosition < data.size) {
                    val item = data[holder.adapterPosition]
                    if (item.trackTag == "MainPage_List1_Show1") {
                        EventTracker.trackEvent("MainPage_List1_Show1", "jsi5vo")
                    } else if (item.trackTag == "MainPage_List1_Show2") {
                        EventTracker.trackEvent("MainPage_List1_Show2", "819qf6")
                    } else if (item.trackTag == "MainPage_List1_ShowOther") {
                        EventTracker.trackEvent("MainPage_List1_ShowOther", "gkmcfk")
                    }
                }
            }
            6 -> {
                if (holder.adapterPosition < data.size) {
                    val item = data[holder.adapterPosition]
                    if (item.trackTag == "MainPage_List2_Show1") {
                        EventTracker.trackEvent("MainPage_List2_Show1", "15xks4")
                    } else if (item.trackTag == "MainPage_List2_Show2") {
                        EventTracker.trackEvent("MainPage_List2_Show2", "ahxdgt")
                    } else if (item.trackTag == "MainPage_List2_ShowOther") {
                        EventTracker.trackEvent("MainPage_List2_ShowOther", "iu5k1f")
                    }
                }
            }
            // The rank title has only a first-show tag and a catch-all tag, with no second-show
            // case.
            8 -> {
                if (holder.adapterPosition < data.size) {
                    val item = data[holder.adapterPosition]
                    if (item.trackTag == "MainPage_Rank_Show1") {
                        EventTracker.trackEvent("MainPage_Rank_Show1", "e37fca")
                    } else if (item.trackTag == "MainPage_Rank_ShowOther") {
                        EventTracker.trackEvent("MainPage_Rank_ShowOther", "5xfjyz")
                    }
                }
            }
        }
    }
}
