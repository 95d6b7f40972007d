/*
 * Holds, for each custom view that reads XML attributes, an int array of attribute resource IDs
 * and a set of int fields giving each attribute's position in that array. In the standard Android
 * pattern, an array is passed to obtainStyledAttributes and each value is then read from the
 * returned TypedArray by the matching index field. An index field only means something against the
 * array whose name forms its prefix. The same ID can sit at different positions in different
 * arrays, and one array name (SmartRefreshLayout) is the prefix of another
 * (SmartRefreshLayout_Layout), so a field must be matched by its full prefix. No state exists
 * beyond these static values.
 */
package com.welrovex.novelvideos;

/**
 * The fields are neither final nor constant expressions, so they can be read as values but cannot
 * serve as switch case labels.
 */
public final class R$styleable {
   /**
    * Each entry is an attribute resource ID. The ArcProgress_ fields store an entry's position,
    * not its value, so these 11 entries pair with indexes 0 through 10.
    */
   public static int[] ArcProgress = new int[]{2130968679, 2130968681, 2130968737, 2130968738, 2130968982, 2130969495, 2130969496, 2130969502, 2130969878, 2130969883, 2130969933};
   /**
    * A getter such as getBoolean(ArcProgress_arcCapRound, fallback) on the TypedArray built from
    * ArcProgress reads entry 0. Reordering the array without renumbering these fields would make
    * every getter read a neighbouring attribute.
    */
   public static int ArcProgress_arcCapRound = 0;
   public static int ArcProgress_arcbgColor = 1;
   public static int ArcProgress_bgShow = 2;
   public static int ArcProgress_borderWidth = 3;
   public static int ArcProgress_degree = 4;
   public static int ArcProgress_progressColor = 5;
   public static int ArcProgress_progressStyle = 6;
   public static int ArcProgress_radius = 7;
   public static int ArcProgress_tickDensity = 8;
   public static int ArcProgress_tickWidth = 9;
   /**
    * Index 10 is the last entry of ArcProgress. The field name keeps the attribute spelling
    * unprogresColor, so lookups must use it as written.
    */
   public static int ArcProgress_unprogresColor = 10;
   /**
    * The fifteen values here are consecutive, and the BannerViewPager_ fields index them 0 through
    * 14 in the same order.
    */
   public static int[] BannerViewPager = new int[]{2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785};
   public static int BannerViewPager_bvp_auto_play = 0;
   public static int BannerViewPager_bvp_can_loop = 1;
   public static int BannerViewPager_bvp_indicator_checked_color = 2;
   public static int BannerViewPager_bvp_indicator_gravity = 3;
   public static int BannerViewPager_bvp_indicator_normal_color = 4;
   public static int BannerViewPager_bvp_indicator_radius = 5;
   public static int BannerViewPager_bvp_indicator_slide_mode = 6;
   public static int BannerViewPager_bvp_indicator_style = 7;
   public static int BannerViewPager_bvp_indicator_visibility = 8;
   public static int BannerViewPager_bvp_interval = 9;
   public static int BannerViewPager_bvp_page_margin = 10;
   public static int BannerViewPager_bvp_page_style = 11;
   public static int BannerViewPager_bvp_reveal_width = 12;
   public static int BannerViewPager_bvp_round_corner = 13;
   public static int BannerViewPager_bvp_scroll_duration = 14;
   /**
    * ClassicsFooter and ClassicsHeader share their first eight entries exactly. Later positions
    * diverge, so an index must always come from the field with the matching prefix.
    */
   public static int[] ClassicsFooter = new int[]{2130969666, 2130969667, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969696, 2130969709, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969721};
   public static int ClassicsFooter_srlAccentColor = 0;
   public static int ClassicsFooter_srlClassicsSpinnerStyle = 1;
   public static int ClassicsFooter_srlDrawableArrow = 2;
   public static int ClassicsFooter_srlDrawableArrowSize = 3;
   public static int ClassicsFooter_srlDrawableMarginRight = 4;
   public static int ClassicsFooter_srlDrawableProgress = 5;
   public static int ClassicsFooter_srlDrawableProgressSize = 6;
   public static int ClassicsFooter_srlDrawableSize = 7;
   /**
    * srlFinishDuration is entry 8 here but entry 9 in ClassicsHeader, because the header has an
    * extra entry at 8. Using ClassicsHeader_srlFinishDuration against this array would read index
    * 9, which is srlPrimaryColor here.
    */
   public static int ClassicsFooter_srlFinishDuration = 8;
   public static int ClassicsFooter_srlPrimaryColor = 9;
   public static int ClassicsFooter_srlTextFailed = 10;
   public static int ClassicsFooter_srlTextFinish = 11;
   public static int ClassicsFooter_srlTextLoading = 12;
   /**
    * srlTextNothing exists only in the footer array. Its ID does not appear in ClassicsHeader, so
    * there is no header field for it.
    */
   public static int ClassicsFooter_srlTextNothing = 13;
   public static int ClassicsFooter_srlTextPulling = 14;
   public static int ClassicsFooter_srlTextRefreshing = 15;
   public static int ClassicsFooter_srlTextRelease = 16;
   public static int ClassicsFooter_srlTextSizeTitle = 17;
   /**
    * This array has twenty-two entries, four more than ClassicsFooter. It adds srlEnableLastTime,
    * srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop and srlTextUpdate, and it lacks
    * srlTextNothing.
    */
   public static int[] ClassicsHeader = new int[]{2130969666, 2130969667, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969685, 2130969696, 2130969709, 2130969712, 2130969713, 2130969714, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723};
   public static int ClassicsHeader_srlAccentColor = 0;
   public static int ClassicsHeader_srlClassicsSpinnerStyle = 1;
   public static int ClassicsHeader_srlDrawableArrow = 2;
   public static int ClassicsHeader_srlDrawableArrowSize = 3;
   public static int ClassicsHeader_srlDrawableMarginRight = 4;
   public static int ClassicsHeader_srlDrawableProgress = 5;
   public static int ClassicsHeader_srlDrawableProgressSize = 6;
   public static int ClassicsHeader_srlDrawableSize = 7;
   /**
    * Because this entry sits at position 8, header indexes from srlFinishDuration through
    * srlTextLoading are one higher than in the footer. From srlTextPulling to srlTextRelease the
    * missing srlTextNothing brings them back into line (14 to 16 in both).
    */
   public static int ClassicsHeader_srlEnableLastTime = 8;
   public static int ClassicsHeader_srlFinishDuration = 9;
   public static int ClassicsHeader_srlPrimaryColor = 10;
   public static int ClassicsHeader_srlTextFailed = 11;
   public static int ClassicsHeader_srlTextFinish = 12;
   public static int ClassicsHeader_srlTextLoading = 13;
   public static int ClassicsHeader_srlTextPulling = 14;
   public static int ClassicsHeader_srlTextRefreshing = 15;
   public static int ClassicsHeader_srlTextRelease = 16;
   public static int ClassicsHeader_srlTextSecondary = 17;
   public static int ClassicsHeader_srlTextSizeTime = 18;
   /**
    * srlTextSizeTitle is 17 in the footer but 19 here, because srlTextSecondary and
    * srlTextSizeTime are inserted before it.
    */
   public static int ClassicsHeader_srlTextSizeTitle = 19;
   public static int ClassicsHeader_srlTextTimeMarginTop = 20;
   public static int ClassicsHeader_srlTextUpdate = 21;
   /**
    * CommonTitleBar holds 21 consecutive IDs, indexed 0 to 20 in the same order as the ctb_
    * fields.
    */
   public static int[] CommonTitleBar = new int[]{2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957};
   public static int CommonTitleBar_ctb_back_icon = 0;
   public static int CommonTitleBar_ctb_back_title = 1;
   public static int CommonTitleBar_ctb_close_color = 2;
   public static int CommonTitleBar_ctb_extra_color = 3;
   public static int CommonTitleBar_ctb_extra_icon = 4;
   public static int CommonTitleBar_ctb_extra_size = 5;
   public static int CommonTitleBar_ctb_extra_txt = 6;
   public static int CommonTitleBar_ctb_right_color = 7;
   public static int CommonTitleBar_ctb_right_icon = 8;
   public static int CommonTitleBar_ctb_right_size = 9;
   public static int CommonTitleBar_ctb_right_tint = 10;
   public static int CommonTitleBar_ctb_right_txt = 11;
   public static int CommonTitleBar_ctb_show_back = 12;
   public static int CommonTitleBar_ctb_show_close = 13;
   public static int CommonTitleBar_ctb_show_extra = 14;
   public static int CommonTitleBar_ctb_show_line = 15;
   public static int CommonTitleBar_ctb_show_right = 16;
   public static int CommonTitleBar_ctb_theme = 17;
   public static int CommonTitleBar_ctb_title = 18;
   public static int CommonTitleBar_ctb_title_color = 19;
   public static int CommonTitleBar_ctb_title_size = 20;
   /**
    * ExpandableTextView holds 14 consecutive IDs, indexed 0 to 13 by the etv_ fields in order.
    */
   public static int[] ExpandableTextView = new int[]{2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060};
   public static int ExpandableTextView_etv_EllipsisHint = 0;
   public static int ExpandableTextView_etv_EnableToggle = 1;
   public static int ExpandableTextView_etv_GapToExpandHint = 2;
   public static int ExpandableTextView_etv_GapToShrinkHint = 3;
   public static int ExpandableTextView_etv_InitState = 4;
   public static int ExpandableTextView_etv_MaxLinesOnShrink = 5;
   public static int ExpandableTextView_etv_ToExpandHint = 6;
   public static int ExpandableTextView_etv_ToExpandHintColor = 7;
   public static int ExpandableTextView_etv_ToExpandHintColorBgPressed = 8;
   public static int ExpandableTextView_etv_ToExpandHintShow = 9;
   public static int ExpandableTextView_etv_ToShrinkHint = 10;
   public static int ExpandableTextView_etv_ToShrinkHintColor = 11;
   public static int ExpandableTextView_etv_ToShrinkHintColorBgPressed = 12;
   public static int ExpandableTextView_etv_ToShrinkHintShow = 13;
   /**
    * Five entries. Their indexes follow the attribute names in character-code order, where
    * capitals sort before lowercase letters. That is why GradientcolorafterStart (2) comes after
    * GradientcolorStart (1) and Gradientround is last at 4.
    */
   public static int[] MyGradient = new int[]{2130968577, 2130968578, 2130968579, 2130968580, 2130968581};
   public static int MyGradient_GradientcolorEnd = 0;
   public static int MyGradient_GradientcolorStart = 1;
   public static int MyGradient_GradientcolorafterStart = 2;
   public static int MyGradient_GradientcolorbeforeEnd = 3;
   public static int MyGradient_Gradientround = 4;
   /**
    * Two entries: dampingDirection reads index 0 and dampingFactor reads index 1.
    */
   public static int[] OverScrollLayout = new int[]{2130968969, 2130968970};
   public static int OverScrollLayout_dampingDirection = 0;
   public static int OverScrollLayout_dampingFactor = 1;
   /**
    * RadioImageView and RatioImageView are separate arrays. RadioImageView has one entry, so
    * RadioImageView_ratio (0) is its only valid index. Used against RatioImageView, that same 0
    * would read height_to_width_ratio.
    */
   public static int[] RadioImageView = new int[]{2130969507};
   public static int RadioImageView_ratio = 0;
   /**
    * Four entries. The two is_*_fix_drawable_size_ratio flags sit at 1 and 2, between the ratio
    * values at 0 and 3.
    */
   public static int[] RatioImageView = new int[]{2130969133, 2130969186, 2130969187, 2130970001};
   public static int RatioImageView_height_to_width_ratio = 0;
   public static int RatioImageView_is_height_fix_drawable_size_ratio = 1;
   public static int RatioImageView_is_width_fix_drawable_size_ratio = 2;
   public static int RatioImageView_width_to_height_ratio = 3;
   /**
    * 37 entries. The two smallest IDs come first, which is why the android_clipChildren and
    * android_clipToPadding fields hold 0 and 1 and the srl attributes start at 2. srlAccentColor
    * uses the same ID as at index 0 of the Classics arrays, but here it is index 2.
    */
   public static int[] SmartRefreshLayout = new int[]{16842986, 16842987, 2130969666, 2130969668, 2130969669, 2130969670, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710};
   /**
    * This is a separate two-entry array. Its SmartRefreshLayout_Layout_ fields index only this
    * array, so SmartRefreshLayout_Layout_layout_srlBackgroundColor and
    * SmartRefreshLayout_android_clipChildren both equal 0 but point into different arrays.
    */
   public static int[] SmartRefreshLayout_Layout = new int[]{2130969309, 2130969310};
   public static int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0;
   public static int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 1;
   /**
    * These two fields come after the Layout ones only because of name order. They index the main
    * SmartRefreshLayout array.
    */
   public static int SmartRefreshLayout_android_clipChildren = 0;
   public static int SmartRefreshLayout_android_clipToPadding = 1;
   public static int SmartRefreshLayout_srlAccentColor = 2;
   public static int SmartRefreshLayout_srlDisableContentWhenLoading = 3;
   public static int SmartRefreshLayout_srlDisableContentWhenRefresh = 4;
   public static int SmartRefreshLayout_srlDragRate = 5;
   public static int SmartRefreshLayout_srlEnableAutoLoadMore = 6;
   public static int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 7;
   public static int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 8;
   public static int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 9;
   public static int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 10;
   public static int SmartRefreshLayout_srlEnableFooterTranslationContent = 11;
   public static int SmartRefreshLayout_srlEnableHeaderTranslationContent = 12;
   public static int SmartRefreshLayout_srlEnableLoadMore = 13;
   public static int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 14;
   public static int SmartRefreshLayout_srlEnableNestedScrolling = 15;
   public static int SmartRefreshLayout_srlEnableOverScrollBounce = 16;
   public static int SmartRefreshLayout_srlEnableOverScrollDrag = 17;
   public static int SmartRefreshLayout_srlEnablePreviewInEditMode = 18;
   public static int SmartRefreshLayout_srlEnablePureScrollMode = 19;
   public static int SmartRefreshLayout_srlEnableRefresh = 20;
   public static int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 21;
   public static int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 22;
   public static int SmartRefreshLayout_srlFixedFooterViewId = 23;
   public static int SmartRefreshLayout_srlFixedHeaderViewId = 24;
   public static int SmartRefreshLayout_srlFooterHeight = 25;
   public static int SmartRefreshLayout_srlFooterInsetStart = 26;
   public static int SmartRefreshLayout_srlFooterMaxDragRate = 27;
   public static int SmartRefreshLayout_srlFooterTranslationViewId = 28;
   public static int SmartRefreshLayout_srlFooterTriggerRate = 29;
   public static int SmartRefreshLayout_srlHeaderHeight = 30;
   public static int SmartRefreshLayout_srlHeaderInsetStart = 31;
   public static int SmartRefreshLayout_srlHeaderMaxDragRate = 32;
   public static int SmartRefreshLayout_srlHeaderTranslationViewId = 33;
   public static int SmartRefreshLayout_srlHeaderTriggerRate = 34;
   /**
    * Index 35 holds ID 2130969709, the same value found at ClassicsFooter index 9 and
    * ClassicsHeader index 10. An attribute shared by several views still needs each view's own
    * index field.
    */
   public static int SmartRefreshLayout_srlPrimaryColor = 35;
   /**
    * srlReboundDuration is the last entry, so valid indexes for SmartRefreshLayout run from 0 to
    * 36.
    */
   public static int SmartRefreshLayout_srlReboundDuration = 36;
   /**
    * ViewfinderView holds 38 consecutive IDs, indexed 0 to 37 by the vv fields in the same order.
    */
   public static int[] ViewfinderView = new int[]{2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994};
   public static int ViewfinderView_vvFrameColor = 0;
   public static int ViewfinderView_vvFrameCornerColor = 1;
   public static int ViewfinderView_vvFrameCornerSize = 2;
   public static int ViewfinderView_vvFrameCornerStrokeWidth = 3;
   public static int ViewfinderView_vvFrameDrawable = 4;
   public static int ViewfinderView_vvFrameGravity = 5;
   public static int ViewfinderView_vvFrameHeight = 6;
   public static int ViewfinderView_vvFrameLineStrokeWidth = 7;
   public static int ViewfinderView_vvFramePaddingBottom = 8;
   public static int ViewfinderView_vvFramePaddingLeft = 9;
   public static int ViewfinderView_vvFramePaddingRight = 10;
   public static int ViewfinderView_vvFramePaddingTop = 11;
   public static int ViewfinderView_vvFrameRatio = 12;
   public static int ViewfinderView_vvFrameWidth = 13;
   public static int ViewfinderView_vvLabelText = 14;
   public static int ViewfinderView_vvLabelTextColor = 15;
   public static int ViewfinderView_vvLabelTextLocation = 16;
   public static int ViewfinderView_vvLabelTextPadding = 17;
   public static int ViewfinderView_vvLabelTextSize = 18;
   public static int ViewfinderView_vvLabelTextWidth = 19;
   public static int ViewfinderView_vvLaserAnimationInterval = 20;
   public static int ViewfinderView_vvLaserColor = 21;
   public static int ViewfinderView_vvLaserDrawable = 22;
   public static int ViewfinderView_vvLaserDrawableRatio = 23;
   public static int ViewfinderView_vvLaserGridColumn = 24;
   public static int ViewfinderView_vvLaserGridHeight = 25;
   public static int ViewfinderView_vvLaserLineHeight = 26;
   public static int ViewfinderView_vvLaserMovementSpeed = 27;
   public static int ViewfinderView_vvLaserStyle = 28;
   public static int ViewfinderView_vvMaskColor = 29;
   public static int ViewfinderView_vvPointAnimation = 30;
   public static int ViewfinderView_vvPointAnimationInterval = 31;
   public static int ViewfinderView_vvPointColor = 32;
   public static int ViewfinderView_vvPointDrawable = 33;
   public static int ViewfinderView_vvPointRadius = 34;
   public static int ViewfinderView_vvPointStrokeColor = 35;
   public static int ViewfinderView_vvPointStrokeRatio = 36;
   /**
    * vvViewfinderStyle is the final index, 37. Any new attribute added to this array would shift
    * nothing before it only if appended at the end.
    */
   public static int ViewfinderView_vvViewfinderStyle = 37;
   /**
    * 36 entries. As in SmartRefreshLayout, the smallest ID comes first, so android_scaleType holds
    * index 0 and AutoPlayTime holds 1, even though the fields below list AutoPlayTime first.
    */
   public static int[] XBanner = new int[]{16843037, 2130968576, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968833, 2130968834, 2130968835, 2130969170, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969182, 2130969183, 2130969184, 2130969185, 2130969425, 2130969443, 2130969461, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969634, 2130969888, 2130969889, 2130969947};
   public static int XBanner_AutoPlayTime = 1;
   public static int XBanner_android_scaleType = 0;
   public static int XBanner_bannerBottomMargin = 2;
   public static int XBanner_bannerCorner = 3;
   public static int XBanner_bannerImgData = 4;
   public static int XBanner_bannerPlaceHolder = 5;
   public static int XBanner_bannerScaleType = 6;
   public static int XBanner_clipChildrenLeftMargin = 7;
   public static int XBanner_clipChildrenRightMargin = 8;
   public static int XBanner_clipChildrenTopBottomMargin = 9;
   public static int XBanner_indicatorDrawable = 10;
   public static int XBanner_isAutoPlay = 11;
   public static int XBanner_isClickSide = 12;
   public static int XBanner_isClipChildrenMode = 13;
   public static int XBanner_isClipChildrenModeLessThree = 14;
   public static int XBanner_isHandLoop = 15;
   public static int XBanner_isShowIndicatorOnlyOne = 16;
   public static int XBanner_isShowNumberIndicator = 17;
   public static int XBanner_isShowTips = 18;
   public static int XBanner_isTipsMarquee = 19;
   /**
    * The field name keeps the attribute spelling numberIndicatorBacgroud, so lookups must use it
    * as written.
    */
   public static int XBanner_numberIndicatorBacgroud = 20;
   public static int XBanner_pageChangeDuration = 21;
   public static int XBanner_placeholderDrawable = 22;
   public static int XBanner_pointContainerLeftRightPadding = 23;
   public static int XBanner_pointContainerPosition = 24;
   public static int XBanner_pointLeftRightPadding = 25;
   public static int XBanner_pointNormal = 26;
   public static int XBanner_pointSelect = 27;
   public static int XBanner_pointTopBottomPadding = 28;
   public static int XBanner_pointsContainerBackground = 29;
   public static int XBanner_pointsPosition = 30;
   public static int XBanner_pointsVisibility = 31;
   public static int XBanner_showIndicatorInCenter = 32;
   public static int XBanner_tipTextColor = 33;
   public static int XBanner_tipTextSize = 34;
   /**
    * viewpagerMargin is the last index, 35, matching the 36-entry array.
    */
   public static int XBanner_viewpagerMargin = 35;
   /**
    * XRecycleView has 13 entries. canScroll is 0, the divider settings run 1 to 5,
    * layoutManagerType and spanCount sit at 6 and 7, and the use*Divider flags fill 8 to 12.
    */
   public static int[] XRecycleView = new int[]{2130968786, 2130968992, 2130968996, 2130968998, 2130968999, 2130969001, 2130969238, 2130969659, 2130969935, 2130969937, 2130969938, 2130969940, 2130969941};
   public static int XRecycleView_canScroll = 0;
   public static int XRecycleView_dividerColor = 1;
   public static int XRecycleView_dividerHeight = 2;
   public static int XRecycleView_dividerMarginEnd = 3;
   public static int XRecycleView_dividerMarginStart = 4;
   public static int XRecycleView_dividerResId = 5;
   public static int XRecycleView_layoutManagerType = 6;
   public static int XRecycleView_spanCount = 7;
   public static int XRecycleView_useBottomDivider = 8;
   public static int XRecycleView_useDivider = 9;
   public static int XRecycleView_useEndDivider = 10;
   public static int XRecycleView_useStartDivider = 11;
   public static int XRecycleView_useTopDivider = 12;
   /**
    * Six entries indexed 0 to 5. The IDs at positions 3 and 4 are not consecutive values, which
    * does not affect the indexes because only positions are stored.
    */
   public static int[] ZLDotProgressBar = new int[]{2130968714, 2130968715, 2130968716, 2130968717, 2130968719, 2130968720};
   public static int ZLDotProgressBar_barBackColor = 0;
   public static int ZLDotProgressBar_barDotsCount = 1;
   public static int ZLDotProgressBar_barDotsRadius = 2;
   public static int ZLDotProgressBar_barFrontColor = 3;
   public static int ZLDotProgressBar_barProgressWidth = 4;
   public static int ZLDotProgressBar_barSpeed = 5;
   /**
    * ZzHorizontalProgressBar holds 21 consecutive IDs, indexed 0 to 20 by the zpb_ fields in
    * order.
    */
   public static int[] ZzHorizontalProgressBar = new int[]{2130970016, 2130970017, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036};
   public static int ZzHorizontalProgressBar_zpb_bg_color = 0;
   public static int ZzHorizontalProgressBar_zpb_border_color = 1;
   public static int ZzHorizontalProgressBar_zpb_border_width = 2;
   public static int ZzHorizontalProgressBar_zpb_draw_border = 3;
   public static int ZzHorizontalProgressBar_zpb_gradient_from = 4;
   public static int ZzHorizontalProgressBar_zpb_gradient_to = 5;
   public static int ZzHorizontalProgressBar_zpb_max = 6;
   public static int ZzHorizontalProgressBar_zpb_open_gradient = 7;
   public static int ZzHorizontalProgressBar_zpb_open_second_gradient = 8;
   public static int ZzHorizontalProgressBar_zpb_padding = 9;
   public static int ZzHorizontalProgressBar_zpb_pb_color = 10;
   public static int ZzHorizontalProgressBar_zpb_progress = 11;
   public static int ZzHorizontalProgressBar_zpb_round_rect_radius = 12;
   public static int ZzHorizontalProgressBar_zpb_second_gradient_from = 13;
   public static int ZzHorizontalProgressBar_zpb_second_gradient_to = 14;
   public static int ZzHorizontalProgressBar_zpb_second_pb_color = 15;
   public static int ZzHorizontalProgressBar_zpb_second_progress = 16;
   public static int ZzHorizontalProgressBar_zpb_show_mode = 17;
   public static int ZzHorizontalProgressBar_zpb_show_second_point_shape = 18;
   public static int ZzHorizontalProgressBar_zpb_show_second_progress = 19;
   /**
    * zpb_show_zero_point is the last index, 20.
    */
   public static int ZzHorizontalProgressBar_zpb_show_zero_point = 20;

   /**
    * The constructor is private and empty, so no instance is ever created and every access goes
    * through the static fields.
    */
   private R$styleable() {
   }
}
