/*
 * Maps Android layout resource ids to data binding objects for 86 layouts. A static table turns
 * each layout id into a case index from 1 to 86. getDataBinder looks that index up and requires
 * the inflated view to carry a tag. It sends indexes 1 to 50 to createBinding and handles 51 to 86
 * in its own switch. Every case accepts the view only when its tag equals that layout's
 * "layout/<name>_0" string; otherwise it throws. The other overrides answer id and name lookups
 * from the static maps in BindingKeys and LayoutBindings, and list three dependency mappers.
 */
package com.welrovex.novelvideos;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.BindingWiring;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welrovex.novelvideos.app.view.AnimTabView;
import com.welrovex.novelvideos.app.view.img.RatioImageView;
import com.welrovex.novelvideos.app.view.nodeprogress.ZLDotProgressBar;
import com.welrovex.novelvideos.app.view.recycler.XRecycleView;
import com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout;
import com.welrovex.novelvideos.app.view.textview.AutoSizeTextView;
import com.welrovex.novelvideos.app.view.textview.ClearAbleEditText;
import com.welrovex.novelvideos.app.view.textview.LShapeTextView;
import com.welrovex.novelvideos.app.view.textview.LSuperTextView;
import com.welrovex.novelvideos.app.view.textview.LangTextView;
import com.welrovex.novelvideos.app.view.videoview.VerticalViewPager;
import com.welrovex.novelvideos.app.view.vpbanner.BannerViewPager;
import com.welrovex.novelvideos.app.view.vpbanner.indicator.DrawableIndicator;
import com.welrovex.novelvideos.app.view.zxinglite.viewfinderview.ViewfinderView;
import com.welrovex.novelvideos.databinding.ActivityDemoBindingImpl;
import com.welrovex.novelvideos.databinding.ActivityMainBindingImpl;
import com.welrovex.novelvideos.databinding.ActivitySexChooseBinding;
import com.welrovex.novelvideos.databinding.ActivitySexChooseBindingImpl;
import com.welrovex.novelvideos.databinding.ActivitySplashBinding;
import com.welrovex.novelvideos.databinding.ActivitySplashBindingImpl;
import com.welrovex.novelvideos.databinding.ActivityTestBindingImpl;
import com.welrovex.novelvideos.databinding.AdapterHisItemBindingImpl;
import com.welrovex.novelvideos.databinding.AdapterTradeItemBindingImpl;
import com.welrovex.novelvideos.databinding.CameraScanBindingImpl;
import com.welrovex.novelvideos.databinding.DemoMainBindingImpl;
import com.welrovex.novelvideos.databinding.DialogSubscribeBinding;
import com.welrovex.novelvideos.databinding.DialogSubscribeBindingImpl;
import com.welrovex.novelvideos.databinding.EvaluateItemBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentAboutBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentBindEmailBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentChargeRecordLayoutBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentDemoBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentEpisodeChooseBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentEpisodeChooseWithNumBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentFeedbackBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentFindBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentGift1BindingImpl;
import com.welrovex.novelvideos.databinding.FragmentGiftBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentHireBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentHistoryRecordBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentHome1BindingImpl;
import com.welrovex.novelvideos.databinding.FragmentHomeBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentItemCostRecordLayoutBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentItemPlayRecommendBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentLoginBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentMain01BindingImpl;
import com.welrovex.novelvideos.databinding.FragmentMainBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentMy1BindingImpl;
import com.welrovex.novelvideos.databinding.FragmentMyBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentPlayer1BindingImpl;
import com.welrovex.novelvideos.databinding.FragmentPlayerBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentPlayerLandBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentPlayerRecommendBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentPurchaseRecordBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentQrBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentScanSuccessBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentSearchBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentSettingBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentSexChooseBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentShopBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentTabGift1BindingImpl;
import com.welrovex.novelvideos.databinding.FragmentTradeBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentVerifyEmailBindingImpl;
import com.welrovex.novelvideos.databinding.FragmentWebBindingImpl;
import com.welrovex.novelvideos.databinding.GiftTaskAdItemBindingImpl;
import com.welrovex.novelvideos.databinding.GiftTaskBindingImpl;
import com.welrovex.novelvideos.databinding.GiftTaskOtherItemBindingImpl;
import com.welrovex.novelvideos.databinding.GiftTaskSpecialItemBindingImpl;
import com.welrovex.novelvideos.databinding.GiftTaskVideoItemBindingImpl;
import com.welrovex.novelvideos.databinding.HomeRankItemLayoutBindingImpl;
import com.welrovex.novelvideos.databinding.HomeRecyBannerBindingImpl;
import com.welrovex.novelvideos.databinding.HomeRecyKindsRanking3DramasBindingImpl;
import com.welrovex.novelvideos.databinding.HomeRecyKindsRankingDramasBindingImpl;
import com.welrovex.novelvideos.databinding.HomeRecyKindsRankingDramasBottomBindingImpl;
import com.welrovex.novelvideos.databinding.HomeRecyKindsRankingDramasTitleBindingImpl;
import com.welrovex.novelvideos.databinding.HomeRecyKindsSuchOverbearingCeoDramasBindingImpl;
import com.welrovex.novelvideos.databinding.HomeRecyKindsSuchOverbearingCeoDramasTitleBindingImpl;
import com.welrovex.novelvideos.databinding.HomeRecyKindsSuchRevengeDramasBindingImpl;
import com.welrovex.novelvideos.databinding.HomeRecyNewHotDramasBindingImpl;
import com.welrovex.novelvideos.databinding.HomeRecyNewHotDramasTitleBindingImpl;
import com.welrovex.novelvideos.databinding.HomeRecyRecentHistoryBindingImpl;
import com.welrovex.novelvideos.databinding.HomeRevengeItemLayout2BindingImpl;
import com.welrovex.novelvideos.databinding.HomeRevengeItemLayoutBindingImpl;
import com.welrovex.novelvideos.databinding.IncludeToolbar1Binding;
import com.welrovex.novelvideos.databinding.IncludeToolbar1BindingImpl;
import com.welrovex.novelvideos.databinding.IncludeToolbar3Binding;
import com.welrovex.novelvideos.databinding.IncludeToolbar3BindingImpl;
import com.welrovex.novelvideos.databinding.IncludeToolbar4BindingImpl;
import com.welrovex.novelvideos.databinding.IncludeToolbar5Binding;
import com.welrovex.novelvideos.databinding.IncludeToolbar5BindingImpl;
import com.welrovex.novelvideos.databinding.IncludeToolbar6Binding;
import com.welrovex.novelvideos.databinding.IncludeToolbar6BindingImpl;
import com.welrovex.novelvideos.databinding.ItemChooseEpLayoutBindingImpl;
import com.welrovex.novelvideos.databinding.ItemChooseEpisodeLayoutBindingImpl;
import com.welrovex.novelvideos.databinding.ItemFeedbackBindingImpl;
import com.welrovex.novelvideos.databinding.PlayItemK1BindingImpl;
import com.welrovex.novelvideos.databinding.PlayItemK1HalloweenBindingImpl;
import com.welrovex.novelvideos.databinding.PlaySubscribeBindingImpl;
import com.welrovex.novelvideos.databinding.PlayerChooseEpisodeDialogBindingImpl;
import com.welrovex.novelvideos.databinding.SearchItemCommonItemLayoutBindingImpl;
import com.welrovex.novelvideos.databinding.SearchItemLayoutBindingImpl;
import com.welrovex.novelvideos.databinding.ShopItemKBindingImpl;
import com.welrovex.novelvideos.databinding.ShopItemSBindingImpl;
import com.welrovex.novelvideos.databinding.TheaterItemKanItemLayoutBindingImpl;
import com.welrovex.novelvideos.databinding.ViewNodeProgressBindingImpl;
import com.welrovex.novelvideos.databinding.XfItemKBindingImpl;
import com.welrovex.novelvideos.databinding.ZxlCameraScanBindingImpl;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import binding.BindingKeys;
import binding.LayoutBindings;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Extends the data binding runtime's DataBinderMapper. Its only state is the static layoutIds
 * table, so every instance answers every call the same way and needs no setup before use.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout resource id and valued by a 1-based case index. The reference is final,
     * and its entries are filled once in the static block below. A layout id that was never put
     * reads back as 0 from SparseIntArray.get, and both getDataBinder overloads treat 0 as an
     * unknown layout.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 86 equals the number of put calls that follow, so the table is
        // sized for every entry up front.
        SparseIntArray sparseIntArray = new SparseIntArray(86);
        layoutIds = sparseIntArray;
        // Indexes follow the layout names in ascending order, from activity_demo first to
        // zxl_camera_scan last, with no gaps. The index, not the resource id, chooses the case.
        // For example, fragment_web is 47, and (47 - 1) / 50 = 0 sends it to createBinding case
        // 47. gift_task_special_item is 51 and lands in case 51 of getDataBinder. Inserting a
        // layout mid-list shifts every later index, so both switches would have to be renumbered
        // to match.
        sparseIntArray.put(R.layout.activity_demo, 1);
        sparseIntArray.put(R.layout.activity_main, 2);
        sparseIntArray.put(R.layout.activity_sex_choose, 3);
        sparseIntArray.put(R.layout.activity_splash, 4);
        sparseIntArray.put(R.layout.activity_test, 5);
        sparseIntArray.put(R.layout.adapter_his_item, 6);
        sparseIntArray.put(R.layout.adapter_trade_item, 7);
        sparseIntArray.put(R.layout.camera_scan, 8);
        sparseIntArray.put(R.layout.demo_main, 9);
        sparseIntArray.put(R.layout.dialog_subscribe, 10);
        sparseIntArray.put(R.layout.evaluate_item, 11);
        sparseIntArray.put(R.layout.fragment_about, 12);
        sparseIntArray.put(R.layout.fragment_bind_email, 13);
        sparseIntArray.put(R.layout.fragment_charge_record_layout, 14);
        sparseIntArray.put(R.layout.fragment_demo, 15);
        sparseIntArray.put(R.layout.fragment_episode_choose, 16);
        sparseIntArray.put(R.layout.fragment_episode_choose_with_num, 17);
        sparseIntArray.put(R.layout.fragment_feedback, 18);
        sparseIntArray.put(R.layout.fragment_find, 19);
        sparseIntArray.put(R.layout.fragment_gift, 20);
        sparseIntArray.put(R.layout.fragment_gift1, 21);
        sparseIntArray.put(R.layout.fragment_hire, 22);
        sparseIntArray.put(R.layout.fragment_history_record, 23);
        sparseIntArray.put(R.layout.fragment_home, 24);
        sparseIntArray.put(R.layout.fragment_home1, 25);
        sparseIntArray.put(R.layout.fragment_item_cost_record_layout, 26);
        sparseIntArray.put(R.layout.fragment_item_play_recommend, 27);
        sparseIntArray.put(R.layout.fragment_login, 28);
        sparseIntArray.put(R.layout.fragment_main, 29);
        sparseIntArray.put(R.layout.fragment_main01, 30);
        sparseIntArray.put(R.layout.fragment_my, 31);
        sparseIntArray.put(R.layout.fragment_my1, 32);
        sparseIntArray.put(R.layout.fragment_player, 33);
        sparseIntArray.put(R.layout.fragment_player1, 34);
        sparseIntArray.put(R.layout.fragment_player_land, 35);
        sparseIntArray.put(R.layout.fragment_player_recommend, 36);
        sparseIntArray.put(R.layout.fragment_purchase_record, 37);
        sparseIntArray.put(R.layout.fragment_qr, 38);
        sparseIntArray.put(R.layout.fragment_scan_success, 39);
        sparseIntArray.put(R.layout.fragment_search, 40);
        sparseIntArray.put(R.layout.fragment_setting, 41);
        sparseIntArray.put(R.layout.fragment_sex_choose, 42);
        sparseIntArray.put(R.layout.fragment_shop, 43);
        sparseIntArray.put(R.layout.fragment_tab_gift1, 44);
        sparseIntArray.put(R.layout.fragment_trade, 45);
        sparseIntArray.put(R.layout.fragment_verify_email, 46);
        sparseIntArray.put(R.layout.fragment_web, 47);
        sparseIntArray.put(R.layout.gift_task, 48);
        sparseIntArray.put(R.layout.gift_task_ad_item, 49);
        sparseIntArray.put(R.layout.gift_task_other_item, 50);
        sparseIntArray.put(R.layout.gift_task_special_item, 51);
        sparseIntArray.put(R.layout.gift_task_video_item, 52);
        sparseIntArray.put(R.layout.home_rank_item_layout, 53);
        sparseIntArray.put(R.layout.home_recy_banner, 54);
        sparseIntArray.put(R.layout.home_recy_kinds_ranking_3_dramas, 55);
        sparseIntArray.put(R.layout.home_recy_kinds_ranking_dramas, 56);
        sparseIntArray.put(R.layout.home_recy_kinds_ranking_dramas_bottom, 57);
        sparseIntArray.put(R.layout.home_recy_kinds_ranking_dramas_title, 58);
        sparseIntArray.put(R.layout.home_recy_kinds_such_overbearing_ceo_dramas, 59);
        sparseIntArray.put(R.layout.home_recy_kinds_such_overbearing_ceo_dramas_title, 60);
        sparseIntArray.put(R.layout.home_recy_kinds_such_revenge_dramas, 61);
        sparseIntArray.put(R.layout.home_recy_new_hot_dramas, 62);
        sparseIntArray.put(R.layout.home_recy_new_hot_dramas_title, 63);
        sparseIntArray.put(R.layout.home_recy_recent_history, 64);
        sparseIntArray.put(R.layout.home_revenge_item_layout, 65);
        sparseIntArray.put(R.layout.home_revenge_item_layout2, 66);
        sparseIntArray.put(R.layout.include_toolbar1, 67);
        sparseIntArray.put(R.layout.include_toolbar3, 68);
        sparseIntArray.put(R.layout.include_toolbar4, 69);
        sparseIntArray.put(R.layout.include_toolbar5, 70);
        sparseIntArray.put(R.layout.include_toolbar6, 71);
        sparseIntArray.put(R.layout.item_choose_ep_layout, 72);
        sparseIntArray.put(R.layout.item_choose_episode_layout, 73);
        sparseIntArray.put(R.layout.item_feedback, 74);
        sparseIntArray.put(R.layout.play_item_k1, 75);
        sparseIntArray.put(R.layout.play_item_k1_halloween, 76);
        sparseIntArray.put(R.layout.play_subscribe, 77);
        sparseIntArray.put(R.layout.player_choose_episode_dialog, 78);
        sparseIntArray.put(R.layout.search_item_common_item_layout, 79);
        sparseIntArray.put(R.layout.search_item_layout, 80);
        sparseIntArray.put(R.layout.shop_item_k, 81);
        sparseIntArray.put(R.layout.shop_item_s, 82);
        sparseIntArray.put(R.layout.theater_item_kan_item_layout, 83);
        sparseIntArray.put(R.layout.view_node_progress, 84);
        sparseIntArray.put(R.layout.xf_item_k, 85);
        // 86 is the highest index, so the largest block value getDataBinder can compute from this
        // table is (86 - 1) / 50 = 1.
        sparseIntArray.put(R.layout.zxl_camera_scan, 86);
    }

    /**
     * Returns the mappers of the modules this one depends on. It builds a new list on each call:
     * the androidx base-adapters mapper first, then the mappers of two other library packages.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three adds that follow. The list is returned as
        // List<DataBinderMapper>, so only mapper instances belong in it.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        arrayList.add(new com.free.baselib.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Translates a BR variable id into its name by reading BindingKeys.keysById at that id. The
     * cast requires every stored value to be a String. Whatever the map yields for an id it lacks
     * is returned unchanged, with no check here.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int i) {
        return (String) BindingKeys.keysById.get(i);
    }

    /**
     * Builds the binding for one inflated root view. The int argument is a layout resource id, not
     * a case index, so it is first translated through layoutIds. The result is null for a layout
     * missing from the table. For a known layout, the view's tag decides between returning a
     * binding and throwing.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // For an unknown id SparseIntArray.get yields 0. That fails the check below and ends at
        // the final return null without ever reading the view's tag, so an unknown layout with a
        // tagless view does not throw.
        int index = layoutIds.get(i);
        if (index > 0) {
            // The tag is read once here and afterwards only compared. The setTag(null) calls
            // further down act on the root taken from the bound-views array, so this local still
            // holds the string that was checked.
            Object tag = view.getTag();
            // A tagless view of a known layout is rejected with a RuntimeException before any
            // block or case is chosen. A tag that is present but has the wrong value is caught
            // later, by the per-layout IllegalArgumentException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in blocks of 50: 1-50 in createBinding, 51-100 here
            int block = (index - 1) / 50;
            // Block 0 goes to the else branch at the bottom. A block other than 0 or 1, or a
            // block-1 index with no case, returns nothing inside these branches and falls through
            // to the final return null.
            if (block != 0) {
                if (block == 1) {
                    // Each case is reached only for the index given to its layout in the static
                    // table. It first compares the tag with that layout's expected string. On a
                    // mismatch it throws IllegalArgumentException naming the layout and echoing
                    // the received tag, so a view inflated from another layout is never handed to
                    // this layout's binding class.
                    switch (index) {
                        case 51:
                            // gift_task_special_item maps 9 slots, and slot 0 is the
                            // ConstraintLayout root. Only the two plain Views in slots 8 and 7 are
                            // handed to the constructor, in that order. The constructor's
                            // parameter order, not slot order, decides which one comes first.
                            if ("layout/gift_task_special_item_0".equals(tag)) {
                                // mapBindings receives the slot count and the class's
                                // sViewsWithIds. The array it returns is read by slot index, so
                                // each cast below assumes the view at that slot has the named
                                // type; a changed type would throw ClassCastException here. The
                                // null in the includes position means this layout looks up no
                                // included bindings.
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 9, null,
                                        GiftTaskSpecialItemBindingImpl.sViewsWithIds);
                                ConstraintLayout constraint2 = (ConstraintLayout) boundViews[2];
                                View view8 = (View) boundViews[8];
                                View view7 = (View) boundViews[7];
                                LinearLayout linear1 = (LinearLayout) boundViews[1];
                                LinearLayout linear5 = (LinearLayout) boundViews[5];
                                LangTextView langText3 = (LangTextView) boundViews[3];
                                TextView text6 = (TextView) boundViews[6];
                                LangTextView langText4 = (LangTextView) boundViews[4];
                                GiftTaskSpecialItemBindingImpl impl = new GiftTaskSpecialItemBindingImpl(dataBindingComponent,
                                        view, view8, view7);
                                // -1L is the long with all 64 bits set, so every bit of the
                                // binding's mDirtyFlags starts set before invalidateAll runs.
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) boundViews[0]).setTag(null);
                                // Runs after the root's plain tag has been cleared on the line
                                // above and before invalidateAll. The view therefore reaches
                                // setRootTag with its layout tag already removed, and the rebind
                                // request comes only once the binding is fully set up.
                                BindingWiring.setRootTag(impl, view);
                                // invalidateAll is the ViewDataBinding call that invalidates all
                                // binding expressions and requests a rebind. It comes last, so
                                // that request sees a binding whose views and tags are already in
                                // place.
                                impl.invalidateAll();
                                return impl;
                            }
                            // Reached when the index is 51 but the tag differs. This includes a
                            // non-String tag, which String.equals never matches. The message uses
                            // the tag's string form, so a wrong layout name shows up directly in
                            // the exception text.
                            throw new IllegalArgumentException("The tag for gift_task_special_item is invalid. Received: " + tag);
                        case 52:
                            // gift_task_video_item maps 11 slots, two more than the special item:
                            // an ImageView at slot 3 and a ZLDotProgressBar at slot 8. As in case
                            // 51, only the two plain Views reach the constructor, slots 10 and 9,
                            // higher slot first.
                            if ("layout/gift_task_video_item_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 11, null,
                                        GiftTaskVideoItemBindingImpl.sViewsWithIds);
                                ConstraintLayout constraint2 = (ConstraintLayout) boundViews[2];
                                ImageView image3 = (ImageView) boundViews[3];
                                View view10 = (View) boundViews[10];
                                View view9 = (View) boundViews[9];
                                LinearLayout linear1 = (LinearLayout) boundViews[1];
                                LinearLayout linear6 = (LinearLayout) boundViews[6];
                                ZLDotProgressBar dotProgress8 = (ZLDotProgressBar) boundViews[8];
                                LangTextView langText4 = (LangTextView) boundViews[4];
                                TextView text7 = (TextView) boundViews[7];
                                LangTextView langText5 = (LangTextView) boundViews[5];
                                GiftTaskVideoItemBindingImpl impl = new GiftTaskVideoItemBindingImpl(dataBindingComponent,
                                        view, view10, view9);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for gift_task_video_item is invalid. Received: " + tag);
                        case 53:
                            // home_rank_item_layout maps 5 slots and no includes: a CardView at 1,
                            // an ImageView at 2, and LangTextViews at 3 and 4, all below the
                            // ConstraintLayout root at slot 0.
                            if ("layout/home_rank_item_layout_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 5, null,
                                        HomeRankItemLayoutBindingImpl.sViewsWithIds);
                                ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                                CardView card1 = (CardView) boundViews[1];
                                ImageView image2 = (ImageView) boundViews[2];
                                LangTextView langText3 = (LangTextView) boundViews[3];
                                LangTextView langText4 = (LangTextView) boundViews[4];
                                // constraint0 is passed in and is the root view whose tag is
                                // cleared below, so the root must stay a ConstraintLayout in this
                                // layout.
                                HomeRankItemLayoutBindingImpl impl = new HomeRankItemLayoutBindingImpl(dataBindingComponent,
                                        view, constraint0);
                                impl.mDirtyFlags = -1L;
                                constraint0.setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for home_rank_item_layout is invalid. Received: " + tag);
                        case 54:
                            // home_recy_banner maps 4 slots: an ImageView at 1, a BannerViewPager
                            // at 2 and a DrawableIndicator at 3. No slot is passed to the
                            // constructor. The root's tag is cleared by casting slot 0 to
                            // ConstraintLayout, so the layout's root must stay that type or the
                            // cast throws.
                            if ("layout/home_recy_banner_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 4, null,
                                        HomeRecyBannerBindingImpl.sViewsWithIds);
                                BannerViewPager banner2 = (BannerViewPager) boundViews[2];
                                ImageView image1 = (ImageView) boundViews[1];
                                DrawableIndicator indicator3 = (DrawableIndicator) boundViews[3];
                                HomeRecyBannerBindingImpl impl = new HomeRecyBannerBindingImpl(dataBindingComponent, view, 0);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for home_recy_banner is invalid. Received: " + tag);
                        case 55:
                            // home_recy_kinds_ranking_3_dramas maps 19 slots, made of three groups
                            // of six starting at slots 1, 7 and 13. Each group is a
                            // ConstraintLayout, a CardView, an ImageView, a LangTextView, an
                            // LShapeTextView and another LangTextView; the first group, for
                            // example, is slots 1 to 6. The root at slot 0 is a LinearLayout, and
                            // only the literal 0 follows the view in the constructor call.
                            if ("layout/home_recy_kinds_ranking_3_dramas_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 19, null,
                                        HomeRecyKindsRanking3DramasBindingImpl.sViewsWithIds);
                                ConstraintLayout constraint7 = (ConstraintLayout) boundViews[7];
                                ConstraintLayout constraint1 = (ConstraintLayout) boundViews[1];
                                ConstraintLayout constraint13 = (ConstraintLayout) boundViews[13];
                                CardView card8 = (CardView) boundViews[8];
                                CardView card2 = (CardView) boundViews[2];
                                CardView card14 = (CardView) boundViews[14];
                                ImageView image9 = (ImageView) boundViews[9];
                                ImageView image3 = (ImageView) boundViews[3];
                                ImageView image15 = (ImageView) boundViews[15];
                                LShapeTextView lShapeText5 = (LShapeTextView) boundViews[5];
                                LShapeTextView lShapeText11 = (LShapeTextView) boundViews[11];
                                LShapeTextView lShapeText17 = (LShapeTextView) boundViews[17];
                                LangTextView langText10 = (LangTextView) boundViews[10];
                                LangTextView langText4 = (LangTextView) boundViews[4];
                                LangTextView langText16 = (LangTextView) boundViews[16];
                                LangTextView langText12 = (LangTextView) boundViews[12];
                                LangTextView langText6 = (LangTextView) boundViews[6];
                                LangTextView langText18 = (LangTextView) boundViews[18];
                                HomeRecyKindsRanking3DramasBindingImpl impl = new HomeRecyKindsRanking3DramasBindingImpl(dataBindingComponent,
                                        view, 0);
                                impl.mDirtyFlags = -1L;
                                ((LinearLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for home_recy_kinds_ranking_3_dramas is invalid. Received: " + tag);
                        case 56:
                            // home_recy_kinds_ranking_dramas maps 5 slots. Its root is a CardView,
                            // unlike the ConstraintLayout roots around it, so the tag clear casts
                            // slot 0 to CardView. An XRecycleView at slot 2 sits between the
                            // LangTextView at 1 and a LinearLayout at 3.
                            if ("layout/home_recy_kinds_ranking_dramas_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 5, null,
                                        HomeRecyKindsRankingDramasBindingImpl.sViewsWithIds);
                                LinearLayout linear3 = (LinearLayout) boundViews[3];
                                XRecycleView recycler2 = (XRecycleView) boundViews[2];
                                LangTextView langText4 = (LangTextView) boundViews[4];
                                LangTextView langText1 = (LangTextView) boundViews[1];
                                HomeRecyKindsRankingDramasBindingImpl impl = new HomeRecyKindsRankingDramasBindingImpl(dataBindingComponent,
                                        view, 0);
                                impl.mDirtyFlags = -1L;
                                ((CardView) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for home_recy_kinds_ranking_dramas is invalid. Received: " + tag);
                        case 57:
                            if ("layout/home_recy_kinds_ranking_dramas_bottom_0".equals(tag)) {
                                // home_recy_kinds_ranking_dramas_bottom maps 3 slots. The
                                // LinearLayout at slot 0 is passed in and its tag cleared as the
                                // root.
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 3, null,
                                        HomeRecyKindsRankingDramasBottomBindingImpl.sViewsWithIds);
                                ImageView image2 = (ImageView) boundViews[2];
                                // Slot 0 is read into a local here rather than cast inline,
                                // because the same object is both a constructor argument and the
                                // view whose tag is cleared.
                                LinearLayout linear0 = (LinearLayout) boundViews[0];
                                LangTextView langText1 = (LangTextView) boundViews[1];
                                HomeRecyKindsRankingDramasBottomBindingImpl impl = new HomeRecyKindsRankingDramasBottomBindingImpl(dataBindingComponent,
                                        view, linear0);
                                impl.mDirtyFlags = -1L;
                                linear0.setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for home_recy_kinds_ranking_dramas_bottom is invalid. Received: " + tag);
                        case 58:
                            // home_recy_kinds_ranking_dramas_title maps just 2 slots: the
                            // LinearLayout root and one LangTextView. No slot is passed to the
                            // constructor, and the root is used only for the tag clear.
                            if ("layout/home_recy_kinds_ranking_dramas_title_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 2, null,
                                        HomeRecyKindsRankingDramasTitleBindingImpl.sViewsWithIds);
                                LangTextView langText1 = (LangTextView) boundViews[1];
                                HomeRecyKindsRankingDramasTitleBindingImpl impl = new HomeRecyKindsRankingDramasTitleBindingImpl(dataBindingComponent,
                                        view, 0);
                                impl.mDirtyFlags = -1L;
                                ((LinearLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for home_recy_kinds_ranking_dramas_title is invalid. Received: " + tag);
                        case 59:
                            // home_recy_kinds_such_overbearing_ceo_dramas has the same slot shape
                            // as home_revenge_item_layout in case 65. That is a CardView at 1, an
                            // ImageView at 2, an LShapeTextView at 3 and a LangTextView at 4 under
                            // a ConstraintLayout root, with no slot passed to the constructor.
                            if ("layout/home_recy_kinds_such_overbearing_ceo_dramas_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 5, null,
                                        HomeRecyKindsSuchOverbearingCeoDramasBindingImpl.sViewsWithIds);
                                CardView card1 = (CardView) boundViews[1];
                                ImageView image2 = (ImageView) boundViews[2];
                                LShapeTextView lShapeText3 = (LShapeTextView) boundViews[3];
                                LangTextView langText4 = (LangTextView) boundViews[4];
                                HomeRecyKindsSuchOverbearingCeoDramasBindingImpl impl = new HomeRecyKindsSuchOverbearingCeoDramasBindingImpl(dataBindingComponent,
                                        view, 0);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for home_recy_kinds_such_overbearing_ceo_dramas is invalid. Received: " + tag);
                        case 60:
                            // This title layout maps 2 slots like case 58, but its root is a
                            // LinearLayoutCompat. The tag clear therefore casts to that type
                            // rather than to LinearLayout.
                            if ("layout/home_recy_kinds_such_overbearing_ceo_dramas_title_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 2, null,
                                        HomeRecyKindsSuchOverbearingCeoDramasTitleBindingImpl.sViewsWithIds);
                                LangTextView langText1 = (LangTextView) boundViews[1];
                                HomeRecyKindsSuchOverbearingCeoDramasTitleBindingImpl impl = new HomeRecyKindsSuchOverbearingCeoDramasTitleBindingImpl(dataBindingComponent,
                                        view, 0);
                                impl.mDirtyFlags = -1L;
                                ((LinearLayoutCompat) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for home_recy_kinds_such_overbearing_ceo_dramas_title is invalid. Received: " + tag);
                        case 61:
                            // home_recy_kinds_such_revenge_dramas maps 3 slots: a LangTextView at
                            // 1 and an XRecycleView at 2. It has the same shape and
                            // ConstraintLayout root as home_recy_recent_history in case 64.
                            if ("layout/home_recy_kinds_such_revenge_dramas_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 3, null,
                                        HomeRecyKindsSuchRevengeDramasBindingImpl.sViewsWithIds);
                                XRecycleView recycler2 = (XRecycleView) boundViews[2];
                                LangTextView langText1 = (LangTextView) boundViews[1];
                                HomeRecyKindsSuchRevengeDramasBindingImpl impl = new HomeRecyKindsSuchRevengeDramasBindingImpl(dataBindingComponent,
                                        view, 0);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for home_recy_kinds_such_revenge_dramas is invalid. Received: " + tag);
                        case 62:
                            // home_recy_new_hot_dramas maps 11 slots. They include two Guidelines
                            // at slots 1 and 9, a CardView at 2 with a RatioImageView at 3, and a
                            // plain TextView at 10. The constructor takes none of them.
                            if ("layout/home_recy_new_hot_dramas_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 11, null,
                                        HomeRecyNewHotDramasBindingImpl.sViewsWithIds);
                                TextView text10 = (TextView) boundViews[10];
                                CardView card2 = (CardView) boundViews[2];
                                RatioImageView ratioImage3 = (RatioImageView) boundViews[3];
                                Guideline guideline1 = (Guideline) boundViews[1];
                                Guideline guideline9 = (Guideline) boundViews[9];
                                LShapeTextView lShapeText4 = (LShapeTextView) boundViews[4];
                                LangTextView langText6 = (LangTextView) boundViews[6];
                                LangTextView langText7 = (LangTextView) boundViews[7];
                                LinearLayout linear8 = (LinearLayout) boundViews[8];
                                LangTextView langText5 = (LangTextView) boundViews[5];
                                HomeRecyNewHotDramasBindingImpl impl = new HomeRecyNewHotDramasBindingImpl(dataBindingComponent,
                                        view, 0);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for home_recy_new_hot_dramas is invalid. Received: " + tag);
                        case 63:
                            // home_recy_new_hot_dramas_title maps 3 slots under a RelativeLayout
                            // root. It is the only RelativeLayout root among indexes 51 to 86, so
                            // its tag clear is the only one here with that cast.
                            if ("layout/home_recy_new_hot_dramas_title_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 3, null,
                                        HomeRecyNewHotDramasTitleBindingImpl.sViewsWithIds);
                                ImageView image1 = (ImageView) boundViews[1];
                                LangTextView langText2 = (LangTextView) boundViews[2];
                                HomeRecyNewHotDramasTitleBindingImpl impl = new HomeRecyNewHotDramasTitleBindingImpl(dataBindingComponent,
                                        view, 0);
                                impl.mDirtyFlags = -1L;
                                ((RelativeLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for home_recy_new_hot_dramas_title is invalid. Received: " + tag);
                        case 64:
                            // home_recy_recent_history maps 3 slots, a LangTextView at 1 and an
                            // XRecycleView at 2, under a ConstraintLayout root. Nothing from the
                            // array is passed on.
                            if ("layout/home_recy_recent_history_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 3, null,
                                        HomeRecyRecentHistoryBindingImpl.sViewsWithIds);
                                XRecycleView recycler2 = (XRecycleView) boundViews[2];
                                LangTextView langText1 = (LangTextView) boundViews[1];
                                HomeRecyRecentHistoryBindingImpl impl = new HomeRecyRecentHistoryBindingImpl(dataBindingComponent,
                                        view, 0);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for home_recy_recent_history is invalid. Received: " + tag);
                        case 65:
                            // home_revenge_item_layout maps 5 slots: a CardView at 1, an ImageView
                            // at 2, an LShapeTextView at 3 and a LangTextView at 4. Case 66
                            // repeats this wiring for home_revenge_item_layout2 but checks its own
                            // tag string, so neither layout can be bound by the other's class.
                            if ("layout/home_revenge_item_layout_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 5, null,
                                        HomeRevengeItemLayoutBindingImpl.sViewsWithIds);
                                CardView card1 = (CardView) boundViews[1];
                                ImageView image2 = (ImageView) boundViews[2];
                                LShapeTextView lShapeText3 = (LShapeTextView) boundViews[3];
                                LangTextView langText4 = (LangTextView) boundViews[4];
                                HomeRevengeItemLayoutBindingImpl impl = new HomeRevengeItemLayoutBindingImpl(dataBindingComponent,
                                        view, 0);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for home_revenge_item_layout is invalid. Received: " + tag);
                        case 66:
                            // Same slot wiring as case 65. Only the tag string, the binding class
                            // and the error message differ.
                            if ("layout/home_revenge_item_layout2_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 5, null,
                                        HomeRevengeItemLayout2BindingImpl.sViewsWithIds);
                                CardView card1 = (CardView) boundViews[1];
                                ImageView image2 = (ImageView) boundViews[2];
                                LShapeTextView lShapeText3 = (LShapeTextView) boundViews[3];
                                LangTextView langText4 = (LangTextView) boundViews[4];
                                HomeRevengeItemLayout2BindingImpl impl = new HomeRevengeItemLayout2BindingImpl(dataBindingComponent,
                                        view, 0);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for home_revenge_item_layout2 is invalid. Received: " + tag);
                        case 67:
                            // include_toolbar1 maps 4 slots, with the Toolbar itself as the root
                            // at slot 0. The constructor takes that Toolbar and the TextView at
                            // slot 3. The tag is then cleared through the binding's toolbar field
                            // rather than the local, so that field has to hold the slot-0 Toolbar
                            // for the clear to reach the root.
                            if ("layout/include_toolbar1_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 4, null,
                                        IncludeToolbar1BindingImpl.sViewsWithIds);
                                ConstraintLayout constraint1 = (ConstraintLayout) boundViews[1];
                                ImageView image2 = (ImageView) boundViews[2];
                                Toolbar toolbar0 = (Toolbar) boundViews[0];
                                TextView text3 = (TextView) boundViews[3];
                                IncludeToolbar1BindingImpl impl = new IncludeToolbar1BindingImpl(dataBindingComponent, view,
                                        toolbar0, text3);
                                impl.mDirtyFlags = -1L;
                                impl.toolbar.setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for include_toolbar1 is invalid. Received: " + tag);
                        case 68:
                            // include_toolbar3 maps 4 slots. The constructor receives the
                            // ImageView at 2, the ClearAbleEditText at 3 and the root Toolbar at
                            // 0, in that order, which differs from slot order. The tag is cleared
                            // through the toolbar field, as in case 67.
                            if ("layout/include_toolbar3_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 4, null,
                                        IncludeToolbar3BindingImpl.sViewsWithIds);
                                ConstraintLayout constraint1 = (ConstraintLayout) boundViews[1];
                                ImageView image2 = (ImageView) boundViews[2];
                                ClearAbleEditText clearableEdit3 = (ClearAbleEditText) boundViews[3];
                                Toolbar toolbar0 = (Toolbar) boundViews[0];
                                IncludeToolbar3BindingImpl impl = new IncludeToolbar3BindingImpl(dataBindingComponent, view,
                                        image2, clearableEdit3, toolbar0);
                                impl.mDirtyFlags = -1L;
                                impl.toolbar.setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for include_toolbar3 is invalid. Received: " + tag);
                        case 69:
                            // include_toolbar4 has the same four slot types as include_toolbar1: a
                            // ConstraintLayout at 1, an ImageView at 2, the Toolbar root at 0 and
                            // a TextView at 3. It passes only the Toolbar to its constructor.
                            if ("layout/include_toolbar4_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 4, null,
                                        IncludeToolbar4BindingImpl.sViewsWithIds);
                                ConstraintLayout constraint1 = (ConstraintLayout) boundViews[1];
                                ImageView image2 = (ImageView) boundViews[2];
                                Toolbar toolbar0 = (Toolbar) boundViews[0];
                                TextView text3 = (TextView) boundViews[3];
                                IncludeToolbar4BindingImpl impl = new IncludeToolbar4BindingImpl(dataBindingComponent, view,
                                        toolbar0);
                                impl.mDirtyFlags = -1L;
                                impl.toolbar.setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for include_toolbar4 is invalid. Received: " + tag);
                        case 70:
                            // include_toolbar5 maps 5 slots, one more than include_toolbar4,
                            // adding a second TextView at slot 4. Fragments in block 0 read its
                            // IncludeToolbar5Binding from an include slot.
                            if ("layout/include_toolbar5_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 5, null,
                                        IncludeToolbar5BindingImpl.sViewsWithIds);
                                ConstraintLayout constraint1 = (ConstraintLayout) boundViews[1];
                                ImageView image2 = (ImageView) boundViews[2];
                                Toolbar toolbar0 = (Toolbar) boundViews[0];
                                TextView text4 = (TextView) boundViews[4];
                                TextView text3 = (TextView) boundViews[3];
                                // The title (tv_title, slot 3) comes before the right-hand text
                                // (tv_right, slot 4), as the constructor's parameters do.
                                IncludeToolbar5BindingImpl impl = new IncludeToolbar5BindingImpl(dataBindingComponent, view,
                                        toolbar0, text3, text4);
                                impl.mDirtyFlags = -1L;
                                impl.toolbar.setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for include_toolbar5 is invalid. Received: " + tag);
                        case 71:
                            // include_toolbar6 has the same five slot types as include_toolbar5.
                            // Its constructor, however, receives the ImageView at 2 and the
                            // Toolbar at 0 instead of the text views. IncludeToolbar6Binding is
                            // the type read from include slots in cases 33, 35 and 36.
                            if ("layout/include_toolbar6_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 5, null,
                                        IncludeToolbar6BindingImpl.sViewsWithIds);
                                ConstraintLayout constraint1 = (ConstraintLayout) boundViews[1];
                                ImageView image2 = (ImageView) boundViews[2];
                                Toolbar toolbar0 = (Toolbar) boundViews[0];
                                TextView text4 = (TextView) boundViews[4];
                                TextView text3 = (TextView) boundViews[3];
                                IncludeToolbar6BindingImpl impl = new IncludeToolbar6BindingImpl(dataBindingComponent, view,
                                        image2, toolbar0);
                                impl.mDirtyFlags = -1L;
                                impl.toolbar.setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for include_toolbar6 is invalid. Received: " + tag);
                        case 72:
                            if ("layout/item_choose_ep_layout_0".equals(tag)) {
                                // item_choose_ep_layout maps 4 slots. The ConstraintLayout at slot
                                // 0 is passed in and is the root.
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 4, null,
                                        ItemChooseEpLayoutBindingImpl.sViewsWithIds);
                                ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                                // The ImageViews at slots 3 and 2 and the TextView at 1 are cast,
                                // but none reaches the constructor, which takes only the root.
                                ImageView image3 = (ImageView) boundViews[3];
                                ImageView image2 = (ImageView) boundViews[2];
                                TextView text1 = (TextView) boundViews[1];
                                ItemChooseEpLayoutBindingImpl impl = new ItemChooseEpLayoutBindingImpl(dataBindingComponent, view,
                                        constraint0);
                                impl.mDirtyFlags = -1L;
                                constraint0.setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for item_choose_ep_layout is invalid. Received: " + tag);
                        case 73:
                            if ("layout/item_choose_episode_layout_0".equals(tag)) {
                                // item_choose_episode_layout maps 8 slots. The root in slot 0 is a
                                // CardView, passed in as card0.
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 8, null,
                                        ItemChooseEpisodeLayoutBindingImpl.sViewsWithIds);
                                CardView card0 = (CardView) boundViews[0];
                                ConstraintLayout constraint7 = (ConstraintLayout) boundViews[7];
                                LangTextView langText6 = (LangTextView) boundViews[6];
                                ImageView image1 = (ImageView) boundViews[1];
                                ImageView image4 = (ImageView) boundViews[4];
                                LangTextView langText2 = (LangTextView) boundViews[2];
                                LSuperTextView superText3 = (LSuperTextView) boundViews[3];
                                LangTextView langText5 = (LangTextView) boundViews[5];
                                ItemChooseEpisodeLayoutBindingImpl impl = new ItemChooseEpisodeLayoutBindingImpl(dataBindingComponent,
                                        view, card0);
                                impl.mDirtyFlags = -1L;
                                // card0 is both the constructor's argument and the view whose tag
                                // is cleared, so the passed root and the cleared root are the same
                                // CardView.
                                card0.setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for item_choose_episode_layout is invalid. Received: " + tag);
                        case 74:
                            // item_feedback maps 2 slots: a LinearLayout root and a ShapeTextView
                            // at slot 1. The constructor receives only the component, the view and
                            // 0. The root tag is cleared through a LinearLayout cast.
                            if ("layout/item_feedback_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 2, null,
                                        ItemFeedbackBindingImpl.sViewsWithIds);
                                ShapeTextView shapeText1 = (ShapeTextView) boundViews[1];
                                ItemFeedbackBindingImpl impl = new ItemFeedbackBindingImpl(dataBindingComponent, view, 0);
                                impl.mDirtyFlags = -1L;
                                ((LinearLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
                        case 75:
                            // play_item_k1 maps 9 slots under a ConstraintLayout root:
                            // LinearLayouts at 1, 2, 3 and 6 and LangTextViews at 4, 5, 7 and 8.
                            // Cases 76 and 81 read the identical slot set. Case 85 swaps the types
                            // of slots 3 and 4.
                            if ("layout/play_item_k1_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 9, null,
                                        PlayItemK1BindingImpl.sViewsWithIds);
                                LinearLayout linear6 = (LinearLayout) boundViews[6];
                                LinearLayout linear2 = (LinearLayout) boundViews[2];
                                LinearLayout linear1 = (LinearLayout) boundViews[1];
                                LinearLayout linear3 = (LinearLayout) boundViews[3];
                                LangTextView langText8 = (LangTextView) boundViews[8];
                                LangTextView langText4 = (LangTextView) boundViews[4];
                                LangTextView langText7 = (LangTextView) boundViews[7];
                                LangTextView langText5 = (LangTextView) boundViews[5];
                                PlayItemK1BindingImpl impl = new PlayItemK1BindingImpl(dataBindingComponent, view, 0);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for play_item_k1 is invalid. Received: " + tag);
                        case 76:
                            // Same nine-slot wiring as play_item_k1. Only the tag, class and
                            // message differ, so each layout must be inflated with its own tag to
                            // get its own binding class.
                            if ("layout/play_item_k1_halloween_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 9, null,
                                        PlayItemK1HalloweenBindingImpl.sViewsWithIds);
                                LinearLayout linear6 = (LinearLayout) boundViews[6];
                                LinearLayout linear2 = (LinearLayout) boundViews[2];
                                LinearLayout linear1 = (LinearLayout) boundViews[1];
                                LinearLayout linear3 = (LinearLayout) boundViews[3];
                                LangTextView langText8 = (LangTextView) boundViews[8];
                                LangTextView langText4 = (LangTextView) boundViews[4];
                                LangTextView langText7 = (LangTextView) boundViews[7];
                                LangTextView langText5 = (LangTextView) boundViews[5];
                                PlayItemK1HalloweenBindingImpl impl = new PlayItemK1HalloweenBindingImpl(dataBindingComponent, view, 0);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for play_item_k1_halloween is invalid. Received: " + tag);
                        case 77:
                            // play_subscribe maps 9 slots, including a SwipeRecyclerView at 6 and
                            // a ShapeTextView at 7. The ConstraintLayout root at slot 0 is passed
                            // to the constructor, and its tag is cleared through the binding's
                            // rootLayout field. That field therefore has to refer to the same
                            // root.
                            if ("layout/play_subscribe_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 9, null,
                                        PlaySubscribeBindingImpl.sViewsWithIds);
                                ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                                ConstraintLayout constraint2 = (ConstraintLayout) boundViews[2];
                                ImageView image3 = (ImageView) boundViews[3];
                                ShapeTextView shapeText7 = (ShapeTextView) boundViews[7];
                                LangTextView langText4 = (LangTextView) boundViews[4];
                                LangTextView langText5 = (LangTextView) boundViews[5];
                                LangTextView langText1 = (LangTextView) boundViews[1];
                                SwipeRecyclerView swipeRecycler6 = (SwipeRecyclerView) boundViews[6];
                                TextView text8 = (TextView) boundViews[8];
                                PlaySubscribeBindingImpl impl = new PlaySubscribeBindingImpl(dataBindingComponent, view, constraint0);
                                impl.mDirtyFlags = -1L;
                                impl.rootLayout.setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for play_subscribe is invalid. Received: " + tag);
                        case 78:
                            // player_choose_episode_dialog maps 6 slots and passes five of them,
                            // in the order 5, 4, 1, 2, 3. These are a ViewPager2, a
                            // MagicIndicator, two LangTextViews and a plain View. Only the
                            // ConstraintLayout root at 0 is left out, and it is cleared by cast.
                            if ("layout/player_choose_episode_dialog_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 6, null,
                                        PlayerChooseEpisodeDialogBindingImpl.sViewsWithIds);
                                ViewPager2 pager5 = (ViewPager2) boundViews[5];
                                MagicIndicator magicIndicator4 = (MagicIndicator) boundViews[4];
                                LangTextView langText1 = (LangTextView) boundViews[1];
                                LangTextView langText2 = (LangTextView) boundViews[2];
                                View view3 = (View) boundViews[3];
                                PlayerChooseEpisodeDialogBindingImpl impl = new PlayerChooseEpisodeDialogBindingImpl(dataBindingComponent,
                                        view, pager5, magicIndicator4, langText1, langText2, view3);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for player_choose_episode_dialog is invalid. Received: " + tag);
                        case 79:
                            // search_item_common_item_layout maps 5 slots: a RatioImageView at 1
                            // and LangTextViews at 2 to 4. The LinearLayout root at slot 0 is
                            // passed in and then cleared through rootLayout, as in case 77.
                            if ("layout/search_item_common_item_layout_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 5, null,
                                        SearchItemCommonItemLayoutBindingImpl.sViewsWithIds);
                                RatioImageView ratioImage1 = (RatioImageView) boundViews[1];
                                LangTextView langText3 = (LangTextView) boundViews[3];
                                LangTextView langText2 = (LangTextView) boundViews[2];
                                LangTextView langText4 = (LangTextView) boundViews[4];
                                LinearLayout linear0 = (LinearLayout) boundViews[0];
                                SearchItemCommonItemLayoutBindingImpl impl = new SearchItemCommonItemLayoutBindingImpl(dataBindingComponent,
                                        view, linear0);
                                impl.mDirtyFlags = -1L;
                                impl.rootLayout.setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for search_item_common_item_layout is invalid. Received: " + tag);
                        case 80:
                            // search_item_layout maps 10 slots. Besides LangTextViews, an
                            // ImageView and two LinearLayouts, it holds plain TextViews at 4 and 9
                            // and a ShapeTextView at 7. None of them is passed to the constructor.
                            if ("layout/search_item_layout_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 10, null,
                                        SearchItemLayoutBindingImpl.sViewsWithIds);
                                LangTextView langText5 = (LangTextView) boundViews[5];
                                ImageView image2 = (ImageView) boundViews[2];
                                LinearLayout linear1 = (LinearLayout) boundViews[1];
                                TextView text9 = (TextView) boundViews[9];
                                LinearLayout linear8 = (LinearLayout) boundViews[8];
                                LangTextView langText3 = (LangTextView) boundViews[3];
                                TextView text4 = (TextView) boundViews[4];
                                LangTextView langText6 = (LangTextView) boundViews[6];
                                ShapeTextView shapeText7 = (ShapeTextView) boundViews[7];
                                SearchItemLayoutBindingImpl impl = new SearchItemLayoutBindingImpl(dataBindingComponent, view, 0);
                                impl.mDirtyFlags = -1L;
                                ((LinearLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for search_item_layout is invalid. Received: " + tag);
                        case 81:
                            // shop_item_k reads exactly the slot types of play_item_k1 in case 75.
                            // The casts are written out separately in each case, so a type change
                            // in one of these layouts needs its own case edited.
                            if ("layout/shop_item_k_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 9, null,
                                        ShopItemKBindingImpl.sViewsWithIds);
                                LinearLayout linear6 = (LinearLayout) boundViews[6];
                                LinearLayout linear2 = (LinearLayout) boundViews[2];
                                LinearLayout linear1 = (LinearLayout) boundViews[1];
                                LinearLayout linear3 = (LinearLayout) boundViews[3];
                                LangTextView langText8 = (LangTextView) boundViews[8];
                                LangTextView langText4 = (LangTextView) boundViews[4];
                                LangTextView langText7 = (LangTextView) boundViews[7];
                                LangTextView langText5 = (LangTextView) boundViews[5];
                                ShopItemKBindingImpl impl = new ShopItemKBindingImpl(dataBindingComponent, view, 0);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for shop_item_k is invalid. Received: " + tag);
                        case 82:
                            if ("layout/shop_item_s_0".equals(tag)) {
                                // shop_item_s maps 6 slots. The LinearLayout at slot 0 is passed
                                // in and is the root.
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 6, null,
                                        ShopItemSBindingImpl.sViewsWithIds);
                                // LinearLayouts sit at slots 1 and 4, and LangTextViews at 2, 3
                                // and 5. Only the slot-0 root reaches the constructor.
                                LinearLayout linear4 = (LinearLayout) boundViews[4];
                                LinearLayout linear1 = (LinearLayout) boundViews[1];
                                LinearLayout linear0 = (LinearLayout) boundViews[0];
                                LangTextView langText3 = (LangTextView) boundViews[3];
                                LangTextView langText2 = (LangTextView) boundViews[2];
                                LangTextView langText5 = (LangTextView) boundViews[5];
                                ShopItemSBindingImpl impl = new ShopItemSBindingImpl(dataBindingComponent, view, linear0);
                                impl.mDirtyFlags = -1L;
                                linear0.setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for shop_item_s is invalid. Received: " + tag);
                        case 83:
                            // theater_item_kan_item_layout maps 2 slots. The LinearLayout root is
                            // both passed in and cleared directly, and there is one LangTextView
                            // at slot 1.
                            if ("layout/theater_item_kan_item_layout_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 2, null,
                                        TheaterItemKanItemLayoutBindingImpl.sViewsWithIds);
                                LangTextView langText1 = (LangTextView) boundViews[1];
                                LinearLayout linear0 = (LinearLayout) boundViews[0];
                                TheaterItemKanItemLayoutBindingImpl impl = new TheaterItemKanItemLayoutBindingImpl(dataBindingComponent,
                                        view, linear0);
                                impl.mDirtyFlags = -1L;
                                linear0.setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for theater_item_kan_item_layout is invalid. Received: " + tag);
                        case 84:
                            // view_node_progress maps 5 slots under a ConstraintLayout root:
                            // LinearLayouts at 1, 3 and 4 and a ProgressBar at 2. Only the 0
                            // follows the view in the constructor call.
                            if ("layout/view_node_progress_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 5, null,
                                        ViewNodeProgressBindingImpl.sViewsWithIds);
                                LinearLayout linear3 = (LinearLayout) boundViews[3];
                                LinearLayout linear4 = (LinearLayout) boundViews[4];
                                LinearLayout linear1 = (LinearLayout) boundViews[1];
                                ProgressBar progress2 = (ProgressBar) boundViews[2];
                                ViewNodeProgressBindingImpl impl = new ViewNodeProgressBindingImpl(dataBindingComponent, view, 0);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for view_node_progress is invalid. Received: " + tag);
                        case 85:
                            // xf_item_k uses the nine-slot item shape, but slot 3 is a
                            // LangTextView and slot 4 a LinearLayout, the reverse of play_item_k1
                            // and shop_item_k. Casts copied across from those cases would throw
                            // ClassCastException here.
                            if ("layout/xf_item_k_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 9, null,
                                        XfItemKBindingImpl.sViewsWithIds);
                                LinearLayout linear6 = (LinearLayout) boundViews[6];
                                LinearLayout linear2 = (LinearLayout) boundViews[2];
                                LinearLayout linear1 = (LinearLayout) boundViews[1];
                                LinearLayout linear4 = (LinearLayout) boundViews[4];
                                LangTextView langText8 = (LangTextView) boundViews[8];
                                LangTextView langText3 = (LangTextView) boundViews[3];
                                LangTextView langText7 = (LangTextView) boundViews[7];
                                LangTextView langText5 = (LangTextView) boundViews[5];
                                XfItemKBindingImpl impl = new XfItemKBindingImpl(dataBindingComponent, view, 0);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for xf_item_k is invalid. Received: " + tag);
                        case 86:
                            // zxl_camera_scan maps 6 slots: a FrameLayout at 1, a camera
                            // PreviewView at 2, a ViewfinderView at 3, a TextView at 4 and an
                            // ImageView at 5. Only the FrameLayout and the ImageView are passed.
                            // This is index 86, the last case; a higher index leaves the switch
                            // and returns null.
                            if ("layout/zxl_camera_scan_0".equals(tag)) {
                                Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 6, null,
                                        ZxlCameraScanBindingImpl.sViewsWithIds);
                                FrameLayout frame1 = (FrameLayout) boundViews[1];
                                ImageView image5 = (ImageView) boundViews[5];
                                PreviewView preview2 = (PreviewView) boundViews[2];
                                TextView text4 = (TextView) boundViews[4];
                                ViewfinderView viewfinder3 = (ViewfinderView) boundViews[3];
                                ZxlCameraScanBindingImpl impl = new ZxlCameraScanBindingImpl(dataBindingComponent, view, frame1,
                                        image5);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) boundViews[0]).setTag(null);
                                BindingWiring.setRootTag(impl, view);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for zxl_camera_scan is invalid. Received: " + tag);
                    }
                }
            } else {
                // Block 0, indexes 1 to 50. The index and the tag already read are passed on, so
                // createBinding does the tag comparison without reading the tag again.
                return createBinding(dataBindingComponent, view, index, tag);
            }
        }
        // Reached for layout ids missing from layoutIds, and for any index no case matched.
        return null;
    }

    /**
     * Overload for layouts inflated as several root views. It rejects a known layout whose first
     * view has no tag, with the same message as the single-view overload. In every other case,
     * including a null or empty array and an unknown layout, it returns null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The conditions run left to right, so viewArr[0] is read only after the array is known to
        // be non-null and non-empty. Only the first view's tag is examined.
        if (viewArr != null && viewArr.length != 0 && layoutIds.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Resolves a layout name to an id through LayoutBindings.keysById. This class keeps no name
     * table of its own, so the answer depends entirely on that map's contents.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        // Returns 0 for a null name and for a name that is not in LayoutBindings.keysById. The
        // cast requires every value in that map to be an Integer.
        if (str == null || (num = (Integer) LayoutBindings.keysById.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Handles block 0 of getDataBinder, indexes 1 to 50, with obj being the root view's tag. It is
     * public and static and takes its index as given: it does no layoutIds lookup and no null-tag
     * check. A null obj therefore fails every equals call and ends in the per-layout
     * IllegalArgumentException rather than the "view must have a tag" error.
     */
    public static ViewDataBinding createBinding(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        // Cases come in two forms. Indexes 1 to 13, 15 to 23, 25 to 27 and 32 call the binding
        // class's constructor with the view and component, and that constructor does the rest.
        // Indexes 14, 24, 28 to 31 and 33 to 50 map slots here and finish the binding step by
        // step, as getDataBinder does.
        switch (i) {
            case 1:
                // The direct constructors take (view, component), the reverse of the (component,
                // view, ...) order used where slots are mapped. The case returns whatever the
                // constructor built, without touching the tag here.
                if ("layout/activity_demo_0".equals(obj)) {
                    return new ActivityDemoBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + obj);
            case 2:
                if ("layout/activity_main_0".equals(obj)) {
                    return new ActivityMainBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + obj);
            case 3:
                // activity_sex_choose also appears as an include in fragment_main and
                // fragment_main01. There its binding is read from slot 2 as an
                // ActivitySexChooseBinding instead of coming through this case.
                if ("layout/activity_sex_choose_0".equals(obj)) {
                    return new ActivitySexChooseBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for activity_sex_choose is invalid. Received: " + obj);
            case 4:
                // activity_splash also appears as an include in cases 29 and 30. Its binding is
                // read there from slot 1 as an ActivitySplashBinding.
                if ("layout/activity_splash_0".equals(obj)) {
                    return new ActivitySplashBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + obj);
            case 5:
                if ("layout/activity_test_0".equals(obj)) {
                    return new ActivityTestBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + obj);
            case 6:
                if ("layout/adapter_his_item_0".equals(obj)) {
                    return new AdapterHisItemBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for adapter_his_item is invalid. Received: " + obj);
            case 7:
                if ("layout/adapter_trade_item_0".equals(obj)) {
                    return new AdapterTradeItemBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for adapter_trade_item is invalid. Received: " + obj);
            case 8:
                if ("layout/camera_scan_0".equals(obj)) {
                    return new CameraScanBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for camera_scan is invalid. Received: " + obj);
            case 9:
                if ("layout/demo_main_0".equals(obj)) {
                    return new DemoMainBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for demo_main is invalid. Received: " + obj);
            case 10:
                // dialog_subscribe also appears as an include in cases 29 and 30. Its binding is
                // read there from slot 3 as a DialogSubscribeBinding.
                if ("layout/dialog_subscribe_0".equals(obj)) {
                    return new DialogSubscribeBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for dialog_subscribe is invalid. Received: " + obj);
            case 11:
                if ("layout/evaluate_item_0".equals(obj)) {
                    return new EvaluateItemBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for evaluate_item is invalid. Received: " + obj);
            case 12:
                if ("layout/fragment_about_0".equals(obj)) {
                    return new FragmentAboutBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + obj);
            case 13:
                if ("layout/fragment_bind_email_0".equals(obj)) {
                    return new FragmentBindEmailBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_bind_email is invalid. Received: " + obj);
            case 14:
                // fragment_charge_record_layout is the first block-0 layout that maps slots here.
                // It has 4 slots with LangTextViews at 1 to 3, none passed to the constructor, and
                // the ConstraintLayout root is cleared by cast.
                if ("layout/fragment_charge_record_layout_0".equals(obj)) {
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 4, null,
                            FragmentChargeRecordLayoutBindingImpl.sViewsWithIds);
                    LangTextView langText3 = (LangTextView) boundViews[3];
                    LangTextView langText2 = (LangTextView) boundViews[2];
                    LangTextView langText1 = (LangTextView) boundViews[1];
                    FragmentChargeRecordLayoutBindingImpl impl = new FragmentChargeRecordLayoutBindingImpl(dataBindingComponent,
                            view, 0);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) boundViews[0]).setTag(null);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_charge_record_layout is invalid. Received: " + obj);
            case 15:
                if ("layout/fragment_demo_0".equals(obj)) {
                    return new FragmentDemoBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_demo is invalid. Received: " + obj);
            case 16:
                if ("layout/fragment_episode_choose_0".equals(obj)) {
                    return new FragmentEpisodeChooseBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_episode_choose is invalid. Received: " + obj);
            case 17:
                if ("layout/fragment_episode_choose_with_num_0".equals(obj)) {
                    return new FragmentEpisodeChooseWithNumBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_episode_choose_with_num is invalid. Received: " + obj);
            case 18:
                if ("layout/fragment_feedback_0".equals(obj)) {
                    return new FragmentFeedbackBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + obj);
            case 19:
                if ("layout/fragment_find_0".equals(obj)) {
                    return new FragmentFindBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + obj);
            case 20:
                if ("layout/fragment_gift_0".equals(obj)) {
                    return new FragmentGiftBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + obj);
            case 21:
                if ("layout/fragment_gift1_0".equals(obj)) {
                    return new FragmentGift1BindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_gift1 is invalid. Received: " + obj);
            case 22:
                if ("layout/fragment_hire_0".equals(obj)) {
                    return new FragmentHireBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_hire is invalid. Received: " + obj);
            case 23:
                if ("layout/fragment_history_record_0".equals(obj)) {
                    return new FragmentHistoryRecordBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_history_record is invalid. Received: " + obj);
            case 24:
                // fragment_home maps 5 slots. The constructor takes slots 4, 0, 3 and 2, in that
                // order; the Toolbar at slot 1 is cast but not passed. The tag is cleared through
                // rootLayout, so that field must refer to the slot-0 root for the clear to reach
                // it.
                if ("layout/fragment_home_0".equals(obj)) {
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 5, null,
                            FragmentHomeBindingImpl.sViewsWithIds);
                    ConstraintLayout constraint4 = (ConstraintLayout) boundViews[4];
                    ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                    SwipeRecyclerView swipeRecycler3 = (SwipeRecyclerView) boundViews[3];
                    SwipeRefreshLayout swipeRefresh2 = (SwipeRefreshLayout) boundViews[2];
                    Toolbar toolbar1 = (Toolbar) boundViews[1];
                    FragmentHomeBindingImpl impl = new FragmentHomeBindingImpl(dataBindingComponent, view, constraint4,
                            constraint0, swipeRecycler3, swipeRefresh2);
                    impl.mDirtyFlags = -1L;
                    impl.rootLayout.setTag(null);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + obj);
            case 25:
                if ("layout/fragment_home1_0".equals(obj)) {
                    return new FragmentHome1BindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_home1 is invalid. Received: " + obj);
            case 26:
                if ("layout/fragment_item_cost_record_layout_0".equals(obj)) {
                    return new FragmentItemCostRecordLayoutBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_item_cost_record_layout is invalid. Received: " + obj);
            case 27:
                if ("layout/fragment_item_play_recommend_0".equals(obj)) {
                    return new FragmentItemPlayRecommendBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_item_play_recommend is invalid. Received: " + obj);
            case 28:
                if ("layout/fragment_login_0".equals(obj)) {
                    // fragment_login maps 24 slots, including two Groups, a Guideline and six
                    // AutoSizeTextViews. Slot 1 is a second ConstraintLayout, separate from the
                    // root at slot 0 and not passed on. Only constraint0 has its tag cleared.
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 24, null,
                            FragmentLoginBindingImpl.sViewsWithIds);
                    ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                    ConstraintLayout constraint4 = (ConstraintLayout) boundViews[4];
                    ConstraintLayout constraint18 = (ConstraintLayout) boundViews[18];
                    ConstraintLayout constraint9 = (ConstraintLayout) boundViews[9];
                    ConstraintLayout constraint13 = (ConstraintLayout) boundViews[13];
                    Group group12 = (Group) boundViews[12];
                    Group group21 = (Group) boundViews[21];
                    ImageView image23 = (ImageView) boundViews[23];
                    ImageView image5 = (ImageView) boundViews[5];
                    ImageView image19 = (ImageView) boundViews[19];
                    ImageView image10 = (ImageView) boundViews[10];
                    ImageView image14 = (ImageView) boundViews[14];
                    ImageView image3 = (ImageView) boundViews[3];
                    Guideline guideline2 = (Guideline) boundViews[2];
                    AutoSizeTextView autoSizeText8 = (AutoSizeTextView) boundViews[8];
                    AutoSizeTextView autoSizeText17 = (AutoSizeTextView) boundViews[17];
                    AutoSizeTextView autoSizeText6 = (AutoSizeTextView) boundViews[6];
                    AutoSizeTextView autoSizeText20 = (AutoSizeTextView) boundViews[20];
                    AutoSizeTextView autoSizeText11 = (AutoSizeTextView) boundViews[11];
                    AutoSizeTextView autoSizeText15 = (AutoSizeTextView) boundViews[15];
                    TextView text22 = (TextView) boundViews[22];
                    View view7 = (View) boundViews[7];
                    View view16 = (View) boundViews[16];
                    ConstraintLayout constraint1 = (ConstraintLayout) boundViews[1];
                    // Thirteen of the slots are passed, in the constructor's order; the root
                    // constraint0 is the fifth, cltRoot.
                    FragmentLoginBindingImpl impl = new FragmentLoginBindingImpl(dataBindingComponent, view, constraint4,
                            constraint9, constraint13, constraint18, constraint0, group12, group21, image23,
                            autoSizeText8, autoSizeText17, text22, view7, view16);
                    impl.mDirtyFlags = -1L;
                    constraint0.setTag(null);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + obj);
            case 29:
                if ("layout/fragment_main_0".equals(obj)) {
                    // fragment_main maps 7 slots and passes sIncludes, so slots 1, 2 and 3 hold
                    // nested binding objects typed ActivitySplashBinding, ActivitySexChooseBinding
                    // and DialogSubscribeBinding rather than views. The constructor gets those
                    // three bindings and the root; the AnimTabView at 5, the ViewPager2 at 4 and
                    // the TextView at 6 are not passed.
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 7,
                            FragmentMainBindingImpl.sIncludes, FragmentMainBindingImpl.sViewsWithIds);
                    AnimTabView tabView5 = (AnimTabView) boundViews[5];
                    ActivitySexChooseBinding sexChooseBinding2 = (ActivitySexChooseBinding) boundViews[2];
                    ActivitySplashBinding splashBinding1 = (ActivitySplashBinding) boundViews[1];
                    DialogSubscribeBinding subscribeBinding3 = (DialogSubscribeBinding) boundViews[3];
                    ViewPager2 pager4 = (ViewPager2) boundViews[4];
                    ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                    TextView text6 = (TextView) boundViews[6];
                    FragmentMainBindingImpl impl = new FragmentMainBindingImpl(dataBindingComponent, view,
                            sexChooseBinding2, splashBinding1, subscribeBinding3, constraint0);
                    impl.mDirtyFlags = -1L;
                    // The nested bindings are linked through impl's fields, not the locals, so
                    // this depends on the constructor storing the bindings it was given. All three
                    // links happen before the root tag is cleared.
                    BindingWiring.setContainedBinding(impl, impl.sexChooseBinding);
                    BindingWiring.setContainedBinding(impl, impl.splashBinding);
                    BindingWiring.setContainedBinding(impl, impl.subscribeBinding);
                    constraint0.setTag(null);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + obj);
            case 30:
                // fragment_main01 has the same seven slots and includes as fragment_main, except
                // that slot 5 is a BottomNavigationView instead of an AnimTabView. Unlike
                // fragment_main, it passes all seven slots to the constructor, root included.
                if ("layout/fragment_main01_0".equals(obj)) {
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 7,
                            FragmentMain01BindingImpl.sIncludes, FragmentMain01BindingImpl.sViewsWithIds);
                    BottomNavigationView bottomNav5 = (BottomNavigationView) boundViews[5];
                    ActivitySexChooseBinding sexChooseBinding2 = (ActivitySexChooseBinding) boundViews[2];
                    ActivitySplashBinding splashBinding1 = (ActivitySplashBinding) boundViews[1];
                    DialogSubscribeBinding subscribeBinding3 = (DialogSubscribeBinding) boundViews[3];
                    ViewPager2 pager4 = (ViewPager2) boundViews[4];
                    ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                    TextView text6 = (TextView) boundViews[6];
                    FragmentMain01BindingImpl impl = new FragmentMain01BindingImpl(dataBindingComponent, view,
                            bottomNav5, sexChooseBinding2, splashBinding1, subscribeBinding3, pager4, constraint0, text6);
                    impl.mDirtyFlags = -1L;
                    BindingWiring.setContainedBinding(impl, impl.sexChooseBinding);
                    BindingWiring.setContainedBinding(impl, impl.splashBinding);
                    BindingWiring.setContainedBinding(impl, impl.subscribeBinding);
                    constraint0.setTag(null);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_main01 is invalid. Received: " + obj);
            case 31:
                if ("layout/fragment_my_0".equals(obj)) {
                    // fragment_my maps 33 slots, the most of any layout here. Twenty go to the
                    // constructor, in this exact order: three CardViews, six ConstraintLayouts,
                    // five plain Views, five LangTextViews and then the CardView at slot 6. Every
                    // ImageView, the Toolbar and the slot-2 ConstraintLayout are cast but left
                    // out.
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 33, null,
                            FragmentMyBindingImpl.sViewsWithIds);
                    CardView card30 = (CardView) boundViews[30];
                    CardView card28 = (CardView) boundViews[28];
                    CardView card10 = (CardView) boundViews[10];
                    ConstraintLayout constraint20 = (ConstraintLayout) boundViews[20];
                    ConstraintLayout constraint18 = (ConstraintLayout) boundViews[18];
                    ConstraintLayout constraint15 = (ConstraintLayout) boundViews[15];
                    ConstraintLayout constraint26 = (ConstraintLayout) boundViews[26];
                    ConstraintLayout constraint12 = (ConstraintLayout) boundViews[12];
                    ConstraintLayout constraint23 = (ConstraintLayout) boundViews[23];
                    ImageView image11 = (ImageView) boundViews[11];
                    ImageView image13 = (ImageView) boundViews[13];
                    ImageView image16 = (ImageView) boundViews[16];
                    ImageView image19 = (ImageView) boundViews[19];
                    ImageView image21 = (ImageView) boundViews[21];
                    ImageView image27 = (ImageView) boundViews[27];
                    RoundedImageView roundedImage3 = (RoundedImageView) boundViews[3];
                    ImageView image24 = (ImageView) boundViews[24];
                    ImageView image29 = (ImageView) boundViews[29];
                    ImageView image31 = (ImageView) boundViews[31];
                    View view14 = (View) boundViews[14];
                    View view22 = (View) boundViews[22];
                    View view32 = (View) boundViews[32];
                    View view25 = (View) boundViews[25];
                    View view17 = (View) boundViews[17];
                    Toolbar toolbar1 = (Toolbar) boundViews[1];
                    LangTextView langText8 = (LangTextView) boundViews[8];
                    LangTextView langText5 = (LangTextView) boundViews[5];
                    LangTextView langText7 = (LangTextView) boundViews[7];
                    LangTextView langText9 = (LangTextView) boundViews[9];
                    LangTextView langText4 = (LangTextView) boundViews[4];
                    ConstraintLayout constraint2 = (ConstraintLayout) boundViews[2];
                    CardView card6 = (CardView) boundViews[6];
                    FragmentMyBindingImpl impl = new FragmentMyBindingImpl(dataBindingComponent, view, card30, card28,
                            card10, constraint20, constraint18, constraint15, constraint26, constraint12, constraint23,
                            view14, view22, view32, view25, view17, langText8, langText5, langText7, langText9,
                            langText4, card6);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) boundViews[0]).setTag(null);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + obj);
            case 32:
                if ("layout/fragment_my1_0".equals(obj)) {
                    return new FragmentMy1BindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_my1 is invalid. Received: " + obj);
            case 33:
                if ("layout/fragment_player_0".equals(obj)) {
                    // fragment_player maps 23 slots with includes, and slot 2 holds an
                    // IncludeToolbar6Binding. The constructor takes eighteen of them in its own
                    // order, beginning with slots 5, 0, 19 and 1. Adding a slot means matching the
                    // parameter list, not slot order.
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 23,
                            FragmentPlayerBindingImpl.sIncludes, FragmentPlayerBindingImpl.sViewsWithIds);
                    ConstraintLayout constraint19 = (ConstraintLayout) boundViews[19];
                    ConstraintLayout constraint5 = (ConstraintLayout) boundViews[5];
                    ConstraintLayout constraint11 = (ConstraintLayout) boundViews[11];
                    ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                    ImageView image12 = (ImageView) boundViews[12];
                    Guideline guideline20 = (Guideline) boundViews[20];
                    Guideline guideline21 = (Guideline) boundViews[21];
                    LinearLayout linear10 = (LinearLayout) boundViews[10];
                    LinearLayout linear6 = (LinearLayout) boundViews[6];
                    LSuperTextView superText13 = (LSuperTextView) boundViews[13];
                    ConstraintLayout constraint1 = (ConstraintLayout) boundViews[1];
                    XRecycleView recycler18 = (XRecycleView) boundViews[18];
                    LinearLayout linear14 = (LinearLayout) boundViews[14];
                    Toolbar toolbar3 = (Toolbar) boundViews[3];
                    IncludeToolbar6Binding toolbarBinding2 = (IncludeToolbar6Binding) boundViews[2];
                    LangTextView langText22 = (LangTextView) boundViews[22];
                    ImageView image7 = (ImageView) boundViews[7];
                    LSuperTextView superText16 = (LSuperTextView) boundViews[16];
                    LangTextView langText8 = (LangTextView) boundViews[8];
                    LangTextView langText17 = (LangTextView) boundViews[17];
                    LangTextView langText9 = (LangTextView) boundViews[9];
                    LangTextView langText15 = (LangTextView) boundViews[15];
                    VerticalViewPager verticalPager4 = (VerticalViewPager) boundViews[4];
                    FragmentPlayerBindingImpl impl = new FragmentPlayerBindingImpl(dataBindingComponent, view,
                            constraint5, constraint0, constraint19, constraint1, linear6, linear10, superText16,
                            constraint11, recycler18, toolbar3, toolbarBinding2, langText22, image7, langText8, langText17,
                            langText9, langText15, verticalPager4);
                    impl.mDirtyFlags = -1L;
                    // Two views have their plain tag cleared in this layout, the root and the
                    // header at slot 1, before the included toolbar binding is linked.
                    constraint0.setTag(null);
                    constraint1.setTag(null);
                    BindingWiring.setContainedBinding(impl, toolbarBinding2);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + obj);
            case 34:
                // fragment_player1 maps 15 slots and has no includes. Only the root
                // ConstraintLayout at slot 0 reaches the constructor, and only its tag is cleared.
                if ("layout/fragment_player1_0".equals(obj)) {
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 15, null,
                            FragmentPlayer1BindingImpl.sViewsWithIds);
                    ConstraintLayout constraint11 = (ConstraintLayout) boundViews[11];
                    ConstraintLayout constraint3 = (ConstraintLayout) boundViews[3];
                    ConstraintLayout constraint8 = (ConstraintLayout) boundViews[8];
                    ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                    ImageView image9 = (ImageView) boundViews[9];
                    Guideline guideline12 = (Guideline) boundViews[12];
                    Guideline guideline13 = (Guideline) boundViews[13];
                    LinearLayout linear7 = (LinearLayout) boundViews[7];
                    LinearLayout linear4 = (LinearLayout) boundViews[4];
                    LSuperTextView superText10 = (LSuperTextView) boundViews[10];
                    Toolbar toolbar1 = (Toolbar) boundViews[1];
                    LangTextView langText14 = (LangTextView) boundViews[14];
                    ImageView image5 = (ImageView) boundViews[5];
                    LangTextView langText6 = (LangTextView) boundViews[6];
                    VerticalViewPager verticalPager2 = (VerticalViewPager) boundViews[2];
                    FragmentPlayer1BindingImpl impl = new FragmentPlayer1BindingImpl(dataBindingComponent, view,
                            constraint0);
                    impl.mDirtyFlags = -1L;
                    constraint0.setTag(null);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_player1 is invalid. Received: " + obj);
            case 35:
                if ("layout/fragment_player_land_0".equals(obj)) {
                    // fragment_player_land reads the same 23 slot types as fragment_player. Its
                    // constructor, however, takes only the root, the ConstraintLayout at slot 1
                    // and the included toolbar binding. Both ConstraintLayouts have their tags
                    // cleared before the include is linked, in the same order as case 33.
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 23,
                            FragmentPlayerLandBindingImpl.sIncludes, FragmentPlayerLandBindingImpl.sViewsWithIds);
                    ConstraintLayout constraint19 = (ConstraintLayout) boundViews[19];
                    ConstraintLayout constraint5 = (ConstraintLayout) boundViews[5];
                    ConstraintLayout constraint11 = (ConstraintLayout) boundViews[11];
                    ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                    ImageView image12 = (ImageView) boundViews[12];
                    Guideline guideline20 = (Guideline) boundViews[20];
                    Guideline guideline21 = (Guideline) boundViews[21];
                    LinearLayout linear10 = (LinearLayout) boundViews[10];
                    LinearLayout linear6 = (LinearLayout) boundViews[6];
                    LSuperTextView superText13 = (LSuperTextView) boundViews[13];
                    ConstraintLayout constraint1 = (ConstraintLayout) boundViews[1];
                    XRecycleView recycler18 = (XRecycleView) boundViews[18];
                    LinearLayout linear14 = (LinearLayout) boundViews[14];
                    Toolbar toolbar3 = (Toolbar) boundViews[3];
                    IncludeToolbar6Binding toolbarBinding2 = (IncludeToolbar6Binding) boundViews[2];
                    LangTextView langText22 = (LangTextView) boundViews[22];
                    ImageView image7 = (ImageView) boundViews[7];
                    LSuperTextView superText16 = (LSuperTextView) boundViews[16];
                    LangTextView langText8 = (LangTextView) boundViews[8];
                    LangTextView langText17 = (LangTextView) boundViews[17];
                    LangTextView langText9 = (LangTextView) boundViews[9];
                    LangTextView langText15 = (LangTextView) boundViews[15];
                    VerticalViewPager verticalPager4 = (VerticalViewPager) boundViews[4];
                    FragmentPlayerLandBindingImpl impl = new FragmentPlayerLandBindingImpl(dataBindingComponent, view,
                            constraint0, constraint1, toolbarBinding2);
                    impl.mDirtyFlags = -1L;
                    constraint0.setTag(null);
                    constraint1.setTag(null);
                    BindingWiring.setContainedBinding(impl, toolbarBinding2);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_player_land is invalid. Received: " + obj);
            case 36:
                if ("layout/fragment_player_recommend_0".equals(obj)) {
                    // fragment_player_recommend maps 6 slots, with the included
                    // IncludeToolbar6Binding at slot 1. That binding is linked through
                    // impl.toolbarBinding after the root tag is cleared. The TextView at 4 is
                    // passed, but the one at 3 is not.
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 6,
                            FragmentPlayerRecommendBindingImpl.sIncludes, FragmentPlayerRecommendBindingImpl.sViewsWithIds);
                    ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                    XRecycleView recycler5 = (XRecycleView) boundViews[5];
                    LinearLayout linear2 = (LinearLayout) boundViews[2];
                    IncludeToolbar6Binding toolbarBinding1 = (IncludeToolbar6Binding) boundViews[1];
                    TextView text4 = (TextView) boundViews[4];
                    TextView text3 = (TextView) boundViews[3];
                    FragmentPlayerRecommendBindingImpl impl = new FragmentPlayerRecommendBindingImpl(dataBindingComponent,
                            view, constraint0, recycler5, toolbarBinding1, text4);
                    impl.mDirtyFlags = -1L;
                    constraint0.setTag(null);
                    BindingWiring.setContainedBinding(impl, impl.toolbarBinding);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_player_recommend is invalid. Received: " + obj);
            case 37:
                if ("layout/fragment_purchase_record_0".equals(obj)) {
                    // fragment_purchase_record maps 4 slots: an IncludeToolbar5Binding at 1, a
                    // SmartRefreshLayout at 2 and a SwipeRecyclerView at 3. fragment_trade in case
                    // 45 has the same slots and constructor order.
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 4,
                            FragmentPurchaseRecordBindingImpl.sIncludes, FragmentPurchaseRecordBindingImpl.sViewsWithIds);
                    SwipeRecyclerView swipeRecycler3 = (SwipeRecyclerView) boundViews[3];
                    ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                    SmartRefreshLayout smartRefresh2 = (SmartRefreshLayout) boundViews[2];
                    IncludeToolbar5Binding toolbarBinding1 = (IncludeToolbar5Binding) boundViews[1];
                    FragmentPurchaseRecordBindingImpl impl = new FragmentPurchaseRecordBindingImpl(dataBindingComponent,
                            view, swipeRecycler3, constraint0, smartRefresh2, toolbarBinding1);
                    impl.mDirtyFlags = -1L;
                    constraint0.setTag(null);
                    BindingWiring.setContainedBinding(impl, impl.toolbarBinding);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_purchase_record is invalid. Received: " + obj);
            case 38:
                if ("layout/fragment_qr_0".equals(obj)) {
                    // fragment_qr passes sIncludes but null for the views-with-ids list, so its
                    // only two slots are the root and the included IncludeToolbar5Binding. Here
                    // the include is linked before the root tag is cleared.
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 2,
                            FragmentQrBindingImpl.sIncludes, null);
                    IncludeToolbar5Binding toolbarBinding1 = (IncludeToolbar5Binding) boundViews[1];
                    ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                    FragmentQrBindingImpl impl = new FragmentQrBindingImpl(dataBindingComponent, view, toolbarBinding1,
                            constraint0);
                    impl.mDirtyFlags = -1L;
                    BindingWiring.setContainedBinding(impl, impl.toolbarBinding);
                    constraint0.setTag(null);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_qr is invalid. Received: " + obj);
            case 39:
                if ("layout/fragment_scan_success_0".equals(obj)) {
                    // fragment_scan_success maps 25 slots, among them five Guidelines and four
                    // Groups. Only the root's tag is cleared, after the views have been handed to
                    // the constructor.
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 25, null,
                            FragmentScanSuccessBindingImpl.sViewsWithIds);
                    Group group21 = (Group) boundViews[21];
                    ConstraintLayout constraint2 = (ConstraintLayout) boundViews[2];
                    ImageView image3 = (ImageView) boundViews[3];
                    ShapeableImageView shapeableImage9 = (ShapeableImageView) boundViews[9];
                    Guideline guideline14 = (Guideline) boundViews[14];
                    Guideline guideline6 = (Guideline) boundViews[6];
                    Guideline guideline8 = (Guideline) boundViews[8];
                    Guideline guideline12 = (Guideline) boundViews[12];
                    Guideline guideline19 = (Guideline) boundViews[19];
                    Group group24 = (Group) boundViews[24];
                    Group group22 = (Group) boundViews[22];
                    Group group23 = (Group) boundViews[23];
                    Toolbar toolbar1 = (Toolbar) boundViews[1];
                    TextView text17 = (TextView) boundViews[17];
                    TextView text18 = (TextView) boundViews[18];
                    TextView text20 = (TextView) boundViews[20];
                    TextView text13 = (TextView) boundViews[13];
                    TextView text10 = (TextView) boundViews[10];
                    TextView text5 = (TextView) boundViews[5];
                    TextView text15 = (TextView) boundViews[15];
                    TextView text16 = (TextView) boundViews[16];
                    TextView text7 = (TextView) boundViews[7];
                    TextView text4 = (TextView) boundViews[4];
                    TextView text11 = (TextView) boundViews[11];
                    ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                    // Fifteen views are passed. The root constraint0 is the last argument.
                    FragmentScanSuccessBindingImpl impl = new FragmentScanSuccessBindingImpl(dataBindingComponent, view,
                            group21, image3, shapeableImage9, group24, group22, group23, text17, text18, text13, text10,
                            text4, text11, constraint0);
                    impl.mDirtyFlags = -1L;
                    constraint0.setTag(null);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_scan_success is invalid. Received: " + obj);
            case 40:
                if ("layout/fragment_search_0".equals(obj)) {
                    // fragment_search maps 12 slots, with an IncludeToolbar3Binding at slot 1 and
                    // XRecycleViews at 5, 8 and 11. Neither the LinearLayout root at 0 nor the
                    // RelativeLayout at 2 is a constructor argument; the root is cleared by cast.
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 12,
                            FragmentSearchBindingImpl.sIncludes, FragmentSearchBindingImpl.sViewsWithIds);
                    RelativeLayout relative2 = (RelativeLayout) boundViews[2];
                    LinearLayout linear6 = (LinearLayout) boundViews[6];
                    XRecycleView recycler8 = (XRecycleView) boundViews[8];
                    XRecycleView recycler5 = (XRecycleView) boundViews[5];
                    NestedScrollView scroll3 = (NestedScrollView) boundViews[3];
                    LangTextView langText7 = (LangTextView) boundViews[7];
                    XRecycleView recycler11 = (XRecycleView) boundViews[11];
                    RelativeLayout relative9 = (RelativeLayout) boundViews[9];
                    SwipeRefreshLayout swipeRefresh10 = (SwipeRefreshLayout) boundViews[10];
                    IncludeToolbar3Binding toolbarBinding1 = (IncludeToolbar3Binding) boundViews[1];
                    LangTextView langText4 = (LangTextView) boundViews[4];
                    FragmentSearchBindingImpl impl = new FragmentSearchBindingImpl(dataBindingComponent, view, linear6,
                            recycler8, recycler5, scroll3, langText7, recycler11, relative9, swipeRefresh10,
                            toolbarBinding1, langText4);
                    impl.mDirtyFlags = -1L;
                    ((LinearLayout) boundViews[0]).setTag(null);
                    BindingWiring.setContainedBinding(impl, impl.toolbarBinding);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + obj);
            case 41:
                if ("layout/fragment_setting_0".equals(obj)) {
                    // fragment_setting maps 19 slots. The constructor takes eighteen of them,
                    // ending with the included toolbar binding, the TextView at 3 and the root.
                    // The ImageView at slot 4 is the only slot not passed.
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 19,
                            FragmentSettingBindingImpl.sIncludes, FragmentSettingBindingImpl.sViewsWithIds);
                    ConstraintLayout constraint13 = (ConstraintLayout) boundViews[13];
                    ConstraintLayout constraint11 = (ConstraintLayout) boundViews[11];
                    ConstraintLayout constraint17 = (ConstraintLayout) boundViews[17];
                    ConstraintLayout constraint9 = (ConstraintLayout) boundViews[9];
                    ConstraintLayout constraint2 = (ConstraintLayout) boundViews[2];
                    ConstraintLayout constraint6 = (ConstraintLayout) boundViews[6];
                    ConstraintLayout constraint15 = (ConstraintLayout) boundViews[15];
                    ImageView image4 = (ImageView) boundViews[4];
                    ImageView image7 = (ImageView) boundViews[7];
                    View view8 = (View) boundViews[8];
                    View view10 = (View) boundViews[10];
                    View view5 = (View) boundViews[5];
                    View view14 = (View) boundViews[14];
                    View view18 = (View) boundViews[18];
                    View view12 = (View) boundViews[12];
                    View view16 = (View) boundViews[16];
                    IncludeToolbar5Binding toolbarBinding1 = (IncludeToolbar5Binding) boundViews[1];
                    TextView text3 = (TextView) boundViews[3];
                    ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                    FragmentSettingBindingImpl impl = new FragmentSettingBindingImpl(dataBindingComponent, view,
                            constraint13, constraint11, constraint17, constraint9, constraint2, constraint6,
                            constraint15, image7, view8, view10, view5, view14, view18, view12, view16,
                            toolbarBinding1, text3, constraint0);
                    impl.mDirtyFlags = -1L;
                    BindingWiring.setContainedBinding(impl, toolbarBinding1);
                    constraint0.setTag(null);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + obj);
            case 42:
                if ("layout/fragment_sex_choose_0".equals(obj)) {
                    // fragment_sex_choose maps 10 slots. The constructor receives the ImageViews
                    // at 9 and 6, the LinearLayouts at 7 and 4, and the included
                    // IncludeToolbar5Binding. It leaves out slot 2, the Guideline at 3 and the
                    // ImageViews at 5 and 8.
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 10,
                            FragmentSexChooseBindingImpl.sIncludes, FragmentSexChooseBindingImpl.sViewsWithIds);
                    ConstraintLayout constraint2 = (ConstraintLayout) boundViews[2];
                    ImageView image8 = (ImageView) boundViews[8];
                    ImageView image5 = (ImageView) boundViews[5];
                    ImageView image9 = (ImageView) boundViews[9];
                    ImageView image6 = (ImageView) boundViews[6];
                    Guideline guideline3 = (Guideline) boundViews[3];
                    LinearLayout linear7 = (LinearLayout) boundViews[7];
                    LinearLayout linear4 = (LinearLayout) boundViews[4];
                    IncludeToolbar5Binding toolbarBinding1 = (IncludeToolbar5Binding) boundViews[1];
                    FragmentSexChooseBindingImpl impl = new FragmentSexChooseBindingImpl(dataBindingComponent, view,
                            image9, image6, linear7, linear4, toolbarBinding1);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) boundViews[0]).setTag(null);
                    BindingWiring.setContainedBinding(impl, toolbarBinding1);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_sex_choose is invalid. Received: " + obj);
            case 43:
                if ("layout/fragment_shop_0".equals(obj)) {
                    // fragment_shop maps 8 slots, with the included toolbar at 1. Every slot
                    // except the root is passed, in the order 3, 2, 5, 1, 7, 4, 6.
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 8,
                            FragmentShopBindingImpl.sIncludes, FragmentShopBindingImpl.sViewsWithIds);
                    ConstraintLayout constraint3 = (ConstraintLayout) boundViews[3];
                    NestedScrollView scroll2 = (NestedScrollView) boundViews[2];
                    ShapeTextView shapeText5 = (ShapeTextView) boundViews[5];
                    IncludeToolbar5Binding toolbarBinding1 = (IncludeToolbar5Binding) boundViews[1];
                    LangTextView langText7 = (LangTextView) boundViews[7];
                    SwipeRecyclerView swipeRecycler4 = (SwipeRecyclerView) boundViews[4];
                    TextView text6 = (TextView) boundViews[6];
                    FragmentShopBindingImpl impl = new FragmentShopBindingImpl(dataBindingComponent, view, constraint3,
                            scroll2, shapeText5, toolbarBinding1, langText7, swipeRecycler4, text6);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) boundViews[0]).setTag(null);
                    BindingWiring.setContainedBinding(impl, toolbarBinding1);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + obj);
            case 44:
                if ("layout/fragment_tab_gift1_0".equals(obj)) {
                    // fragment_tab_gift1 maps 20 slots without includes and passes ten of them,
                    // with the root last. The Toolbar at 2 and five of the six ImageViews are not
                    // passed.
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 20, null,
                            FragmentTabGift1BindingImpl.sViewsWithIds);
                    ImageView image3 = (ImageView) boundViews[3];
                    ImageView image1 = (ImageView) boundViews[1];
                    ImageView image6 = (ImageView) boundViews[6];
                    ImageView image9 = (ImageView) boundViews[9];
                    ImageView image10 = (ImageView) boundViews[10];
                    ImageView image12 = (ImageView) boundViews[12];
                    LinearLayout linear5 = (LinearLayout) boundViews[5];
                    LinearLayout linear15 = (LinearLayout) boundViews[15];
                    NestedScrollView scroll4 = (NestedScrollView) boundViews[4];
                    XRecycleView recycler13 = (XRecycleView) boundViews[13];
                    SwipeRecyclerView swipeRecycler19 = (SwipeRecyclerView) boundViews[19];
                    Toolbar toolbar2 = (Toolbar) boundViews[2];
                    AutoSizeTextView autoSizeText11 = (AutoSizeTextView) boundViews[11];
                    TextView text18 = (TextView) boundViews[18];
                    TextView text7 = (TextView) boundViews[7];
                    TextView text8 = (TextView) boundViews[8];
                    LangTextView langText17 = (LangTextView) boundViews[17];
                    LangTextView langText14 = (LangTextView) boundViews[14];
                    LangTextView langText16 = (LangTextView) boundViews[16];
                    ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                    FragmentTabGift1BindingImpl impl = new FragmentTabGift1BindingImpl(dataBindingComponent, view,
                            image12, linear5, linear15, scroll4, recycler13, swipeRecycler19, autoSizeText11, text8,
                            langText14, constraint0);
                    impl.mDirtyFlags = -1L;
                    constraint0.setTag(null);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_tab_gift1 is invalid. Received: " + obj);
            case 45:
                // Same slots and constructor order as fragment_purchase_record in case 37. Here
                // the include is linked through the local toolbarBinding1 rather than
                // impl.toolbarBinding, still after the root tag is cleared.
                if ("layout/fragment_trade_0".equals(obj)) {
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 4,
                            FragmentTradeBindingImpl.sIncludes, FragmentTradeBindingImpl.sViewsWithIds);
                    SwipeRecyclerView swipeRecycler3 = (SwipeRecyclerView) boundViews[3];
                    ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                    SmartRefreshLayout smartRefresh2 = (SmartRefreshLayout) boundViews[2];
                    IncludeToolbar5Binding toolbarBinding1 = (IncludeToolbar5Binding) boundViews[1];
                    FragmentTradeBindingImpl impl = new FragmentTradeBindingImpl(dataBindingComponent, view,
                            swipeRecycler3, constraint0, smartRefresh2, toolbarBinding1);
                    impl.mDirtyFlags = -1L;
                    constraint0.setTag(null);
                    BindingWiring.setContainedBinding(impl, toolbarBinding1);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_trade is invalid. Received: " + obj);
            case 46:
                // fragment_verify_email maps 5 slots: an IncludeToolbar5Binding at 1,
                // LangTextViews at 2 and 4, and an EditText at 3. All are passed with the root
                // last, and the include is linked before the root tag is cleared.
                if ("layout/fragment_verify_email_0".equals(obj)) {
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 5,
                            FragmentVerifyEmailBindingImpl.sIncludes, FragmentVerifyEmailBindingImpl.sViewsWithIds);
                    EditText edit3 = (EditText) boundViews[3];
                    IncludeToolbar5Binding toolbarBinding1 = (IncludeToolbar5Binding) boundViews[1];
                    LangTextView langText2 = (LangTextView) boundViews[2];
                    LangTextView langText4 = (LangTextView) boundViews[4];
                    ConstraintLayout constraint0 = (ConstraintLayout) boundViews[0];
                    FragmentVerifyEmailBindingImpl impl = new FragmentVerifyEmailBindingImpl(dataBindingComponent, view,
                            edit3, toolbarBinding1, langText2, langText4, constraint0);
                    impl.mDirtyFlags = -1L;
                    BindingWiring.setContainedBinding(impl, toolbarBinding1);
                    constraint0.setTag(null);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_verify_email is invalid. Received: " + obj);
            case 47:
                // fragment_web maps 3 slots: the root, an IncludeToolbar1Binding at 1 and a
                // LinearLayout at 2. It is the only case in this mapper that reads an
                // IncludeToolbar1Binding.
                if ("layout/fragment_web_0".equals(obj)) {
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 3,
                            FragmentWebBindingImpl.sIncludes, FragmentWebBindingImpl.sViewsWithIds);
                    IncludeToolbar1Binding toolbarBinding1 = (IncludeToolbar1Binding) boundViews[1];
                    LinearLayout linear2 = (LinearLayout) boundViews[2];
                    FragmentWebBindingImpl impl = new FragmentWebBindingImpl(dataBindingComponent, view, toolbarBinding1,
                            linear2);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) boundViews[0]).setTag(null);
                    BindingWiring.setContainedBinding(impl, toolbarBinding1);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + obj);
            case 48:
                // gift_task maps 24 slots but hands only the plain Views at 23 and 22 to the
                // constructor. This is the same two-View pattern as the gift task item layouts at
                // indexes 49 to 52.
                if ("layout/gift_task_0".equals(obj)) {
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 24, null,
                            GiftTaskBindingImpl.sViewsWithIds);
                    ConstraintLayout constraint2 = (ConstraintLayout) boundViews[2];
                    ConstraintLayout constraint6 = (ConstraintLayout) boundViews[6];
                    ConstraintLayout constraint10 = (ConstraintLayout) boundViews[10];
                    ImageView image4 = (ImageView) boundViews[4];
                    ImageView image7 = (ImageView) boundViews[7];
                    ImageView image17 = (ImageView) boundViews[17];
                    ImageView image19 = (ImageView) boundViews[19];
                    View view23 = (View) boundViews[23];
                    View view22 = (View) boundViews[22];
                    LinearLayout linear1 = (LinearLayout) boundViews[1];
                    LinearLayout linear14 = (LinearLayout) boundViews[14];
                    ProgressBar progress16 = (ProgressBar) boundViews[16];
                    LangTextView langText3 = (LangTextView) boundViews[3];
                    LangTextView langText8 = (LangTextView) boundViews[8];
                    TextView text5 = (TextView) boundViews[5];
                    LangTextView langText15 = (LangTextView) boundViews[15];
                    LangTextView langText9 = (LangTextView) boundViews[9];
                    LangTextView langText20 = (LangTextView) boundViews[20];
                    LangTextView langText18 = (LangTextView) boundViews[18];
                    LangTextView langText12 = (LangTextView) boundViews[12];
                    LangTextView langText13 = (LangTextView) boundViews[13];
                    LangTextView langText21 = (LangTextView) boundViews[21];
                    LangTextView langText11 = (LangTextView) boundViews[11];
                    GiftTaskBindingImpl impl = new GiftTaskBindingImpl(dataBindingComponent, view, view23, view22);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) boundViews[0]).setTag(null);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for gift_task is invalid. Received: " + obj);
            case 49:
                // gift_task_ad_item maps 11 slots, one more ImageView (slot 7) than
                // gift_task_other_item in case 50. Again only the two plain Views are passed,
                // higher slot first.
                if ("layout/gift_task_ad_item_0".equals(obj)) {
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 11, null,
                            GiftTaskAdItemBindingImpl.sViewsWithIds);
                    ConstraintLayout constraint2 = (ConstraintLayout) boundViews[2];
                    ImageView image7 = (ImageView) boundViews[7];
                    ImageView image3 = (ImageView) boundViews[3];
                    View view10 = (View) boundViews[10];
                    View view9 = (View) boundViews[9];
                    LinearLayout linear1 = (LinearLayout) boundViews[1];
                    LinearLayout linear6 = (LinearLayout) boundViews[6];
                    LangTextView langText4 = (LangTextView) boundViews[4];
                    TextView text8 = (TextView) boundViews[8];
                    LangTextView langText5 = (LangTextView) boundViews[5];
                    GiftTaskAdItemBindingImpl impl = new GiftTaskAdItemBindingImpl(dataBindingComponent, view, view10,
                            view9);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) boundViews[0]).setTag(null);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for gift_task_ad_item is invalid. Received: " + obj);
            case 50:
                // gift_task_other_item maps 10 slots and passes its Views at 9 and 8. Index 50 is
                // the last one createBinding serves, because (50 - 1) / 50 = 0; index 51 moves to
                // getDataBinder's own switch.
                if ("layout/gift_task_other_item_0".equals(obj)) {
                    Object[] boundViews = BindingWiring.mapBindings(dataBindingComponent, view, 10, null,
                            GiftTaskOtherItemBindingImpl.sViewsWithIds);
                    ConstraintLayout constraint2 = (ConstraintLayout) boundViews[2];
                    ImageView image3 = (ImageView) boundViews[3];
                    View view9 = (View) boundViews[9];
                    View view8 = (View) boundViews[8];
                    LinearLayout linear1 = (LinearLayout) boundViews[1];
                    LinearLayout linear6 = (LinearLayout) boundViews[6];
                    LangTextView langText4 = (LangTextView) boundViews[4];
                    TextView text7 = (TextView) boundViews[7];
                    LangTextView langText5 = (LangTextView) boundViews[5];
                    GiftTaskOtherItemBindingImpl impl = new GiftTaskOtherItemBindingImpl(dataBindingComponent, view,
                            view9, view8);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) boundViews[0]).setTag(null);
                    BindingWiring.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for gift_task_other_item is invalid. Received: " + obj);
            // Any index outside 1 to 50 returns null here. getDataBinder calls this only for block
            // 0, so this arm is reached only when createBinding is called directly with some other
            // value.
            default:
                return null;
        }
    }
}
