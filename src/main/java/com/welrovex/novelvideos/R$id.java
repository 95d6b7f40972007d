/*
 * Holds 636 named int identifiers as public static fields of a class that cannot be instantiated
 * or subclassed. Nothing here runs, calls anything or keeps per-object state. Other code reads a
 * field by name, such as R$id.loginFragment, and uses the number it gets. Names appear in
 * character (ASCII) order, so the ten names that start with a capital come first. In the order
 * listed, the values climb from 2131361795 to 2131363155, with gaps. The fields are not final, so
 * they form process-wide mutable state rather than compile-time constants.
 */
package com.welrovex.novelvideos;

/**
 * The $ is a legal character in a Java identifier, so source code names this top-level class as
 * R$id and reads its members as R$id.name. Being final, it cannot be extended, so no subclass can
 * add or hide fields.
 */
public final class R$id {

    /**
     * A private no-argument constructor stops other classes from creating an instance. All members
     * are static, so an instance would hold nothing. Access always goes through the class name.
     */
    private R$id() {
    }
    /**
     * The fields are static but not final, so the compiler does not inline them. A switch cannot
     * use them as case labels; an if/else chain comparing with == is needed. Any assignment to one
     * of them changes the value every reader in the process sees from then on. The values are all
     * positive and stay below Integer.MAX_VALUE (2147483647). The largest, 2131363155, leaves a
     * margin of 16120492.
     */
    public static int BOTTOM = 2131361795;
    /**
     * CENTER (2131361802) and center (2131362051, further down) are two separate fields because
     * Java identifiers are case-sensitive. They differ by 249. Picking the wrong casing still
     * compiles and silently yields the other number.
     */
    public static int CENTER = 2131361802;
    /**
     * FixedBehind and FixedFront hold adjacent values, 2131361805 and 2131361806. Adjacent values
     * only reflect listing order. Nothing in this class ties two neighbours together, so code
     * should not step from one id to the next by adding 1.
     */
    public static int FixedBehind = 2131361805;
    public static int FixedFront = 2131361806;
    /**
     * LEFT (2131361808) has a lowercase twin, left (2131362446), with an unrelated value. The same
     * holds for RIGHT and right, TOP and top, and Scale and scale. Each pair must be chosen by
     * exact case.
     */
    public static int LEFT = 2131361808;
    public static int MatchLayout = 2131361812;
    public static int RIGHT = 2131361815;
    public static int Scale = 2131361823;
    public static int TOP = 2131361824;
    /**
     * Translate (2131361827) is the last capitalised name. In ASCII every capital letter sorts
     * before every lowercase letter. That is why aboutfragment follows here, rather than appearing
     * among other names starting with a.
     */
    public static int Translate = 2131361827;
    public static int aboutfragment = 2131361829;
    /**
     * The four action_mainfragment_to_ fields take consecutive values 2131361876 to 2131361879.
     * The next field jumps to 2131361885. Gaps like this appear throughout the table, so its
     * values are not a dense range starting from the first one.
     */
    public static int action_mainfragment_to_aboutfragment = 2131361876;
    public static int action_mainfragment_to_feedbackFragment = 2131361877;
    public static int action_mainfragment_to_giftFragment = 2131361878;
    public static int action_mainfragment_to_historyRecordFragment = 2131361879;
    /**
     * action_playRecommendDialog_to_playerFragment (2131361885) sorts before action_to_ because
     * the character P comes before t. The next value, 2131361888, leaves a gap of 2 below the
     * action_to_ run.
     */
    public static int action_playRecommendDialog_to_playerFragment = 2131361885;
    /**
     * Lines from here through action_to_webFragment form a run of 22 consecutive values,
     * 2131361888 to 2131361909. Many of these names end in another field's name, as with
     * action_to_loginFragment (2131361894) and loginFragment (2131362537). The shared suffix is
     * only a naming pattern; the two numbers are unrelated, and nothing here maps one to the
     * other.
     */
    public static int action_to_bindEmailFragment = 2131361888;
    public static int action_to_demoFragment = 2131361889;
    public static int action_to_feedbackFragment = 2131361890;
    public static int action_to_fullQRFragment = 2131361891;
    public static int action_to_giftDiscountDialog = 2131361892;
    public static int action_to_hireFragment = 2131361893;
    public static int action_to_loginFragment = 2131361894;
    public static int action_to_playRecommendDialog = 2131361895;
    /**
     * action_to_playerFragment and its suffixed versions 1, 2 and 3 hold 2131361896 through
     * 2131361899, one apart in name order. They are still four independent values, each read
     * separately by name.
     */
    public static int action_to_playerFragment = 2131361896;
    public static int action_to_playerFragment1 = 2131361897;
    public static int action_to_playerFragment2 = 2131361898;
    public static int action_to_playerFragment3 = 2131361899;
    public static int action_to_purchaseFragment = 2131361900;
    public static int action_to_qRFragment = 2131361901;
    public static int action_to_scanLoginFragment = 2131361902;
    public static int action_to_searchFragment = 2131361903;
    public static int action_to_settingFragment = 2131361904;
    public static int action_to_sexChooseFragment = 2131361905;
    public static int action_to_shopFragment = 2131361906;
    public static int action_to_tradeFragment = 2131361907;
    public static int action_to_verifyEmailFragment = 2131361908;
    public static int action_to_webFragment = 2131361909;
    /**
     * all (2131361964) and the four all_check fields (2131361965 to 2131361968) are five distinct
     * ids. A name that is a prefix of another sorts first, so all precedes all_check, and
     * all_check precedes all_check1.
     */
    public static int all = 2131361964;
    public static int all_check = 2131361965;
    public static int all_check1 = 2131361966;
    public static int all_check2 = 2131361967;
    public static int all_check3 = 2131361968;
    public static int arc = 2131361993;
    public static int banner = 2131362003;
    public static int base_group = 2131362009;
    public static int bindEmailFragment = 2131362013;
    /**
     * bottom is 2131362015, while BOTTOM near the top of the class is 2131361795, a difference of
     * 220. Both compile wherever an int is expected, so only the exact spelling decides which
     * number is used.
     */
    public static int bottom = 2131362015;
    public static int bottom_navigation_bar = 2131362019;
    public static int bt_play = 2131362028;
    public static int bvp_layout_indicator = 2131362032;
    public static int c_sex_choose = 2131362033;
    public static int card = 2131362037;
    public static int cardview = 2131362038;
    /**
     * cd_1, cd_2 and cd_3 take 2131362039 to 2131362041. cd_bg follows at 2131362042, and cd_tab1
     * to cd_tab3 take 2131362043 to 2131362045. Names built from a shared stem and a digit are not
     * generated by arithmetic here; each value must be read from its own field.
     */
    public static int cd_1 = 2131362039;
    public static int cd_2 = 2131362040;
    public static int cd_3 = 2131362041;
    public static int cd_bg = 2131362042;
    public static int cd_tab1 = 2131362043;
    public static int cd_tab2 = 2131362044;
    public static int cd_tab3 = 2131362045;
    public static int cdv_all = 2131362046;
    public static int cdv_gdpr = 2131362047;
    public static int cdv_login = 2131362048;
    public static int cdv_watch_adv = 2131362049;
    public static int cdv_watch_history = 2131362050;
    public static int center = 2131362051;
    public static int circle = 2131362067;
    public static int circle_img = 2131362069;
    public static int cl_area_cannot_play = 2131362070;
    public static int classic = 2131362072;
    public static int cll = 2131362076;
    public static int cll_all = 2131362077;
    public static int cll_loading = 2131362078;
    public static int close = 2131362080;
    public static int close_iv = 2131362081;
    /**
     * From clt through clt_zx runs a block of 30 fields with no gaps, 2131362082 to 2131362111.
     * The numbered variants clt_fb1 and clt_gp1 sit directly after clt_fb and clt_gp, since a name
     * that is a prefix of another sorts first.
     */
    public static int clt = 2131362082;
    public static int clt1 = 2131362083;
    public static int clt_about = 2131362084;
    public static int clt_all = 2131362085;
    public static int clt_bg = 2131362086;
    public static int clt_btn = 2131362087;
    public static int clt_card = 2131362088;
    public static int clt_charge = 2131362089;
    public static int clt_check_update = 2131362090;
    public static int clt_consumption = 2131362091;
    public static int clt_dc = 2131362092;
    public static int clt_fb = 2131362093;
    public static int clt_fb1 = 2131362094;
    public static int clt_feedback = 2131362095;
    public static int clt_gdpr = 2131362096;
    public static int clt_gender = 2131362097;
    public static int clt_gp = 2131362098;
    public static int clt_gp1 = 2131362099;
    public static int clt_hire = 2131362100;
    public static int clt_next = 2131362101;
    public static int clt_redemption = 2131362102;
    public static int clt_scan_tip = 2131362103;
    public static int clt_select = 2131362104;
    public static int clt_setting = 2131362105;
    public static int clt_sex = 2131362106;
    public static int clt_sku = 2131362107;
    public static int clt_splash = 2131362108;
    public static int clt_sub = 2131362109;
    public static int clt_treat = 2131362110;
    public static int clt_zx = 2131362111;
    public static int color = 2131362113;
    public static int container = 2131362130;
    public static int content = 2131362131;
    public static int content02 = 2131362132;
    public static int contentll = 2131362134;
    public static int crv = 2131362139;
    public static int cst_recommend = 2131362140;
    public static int ctl = 2131362141;
    public static int ctl_left = 2131362142;
    public static int ctl_right = 2131362143;
    public static int cv_banner_container = 2131362148;
    public static int cvc = 2131362149;
    public static int cvc_left = 2131362150;
    public static int cvc_right = 2131362151;
    public static int dark = 2131362152;
    public static int dash = 2131362153;
    public static int demoFragment = 2131362161;
    public static int desc_tv = 2131362163;
    public static int discount_price_tv = 2131362176;
    public static int duihuan_tv = 2131362188;
    public static int edit = 2131362192;
    public static int edt_code = 2131362194;
    public static int edt_email = 2131362195;
    public static int emailEt = 2131362197;
    public static int end = 2131362199;
    public static int episode_vp = 2131362204;
    public static int error_text = 2131362205;
    public static int expand = 2131362257;
    public static int fast = 2131362261;
    public static int fb_gp_group = 2131362262;
    public static int feedbackEt = 2131362263;
    public static int feedbackFragment = 2131362264;
    public static int find = 2131362272;
    public static int find_video_view = 2131362273;
    public static int flow = 2131362286;
    public static int frame = 2131362289;
    public static int framelayout = 2131362290;
    public static int fullQRFragment = 2131362292;
    public static int gift = 2131362296;
    public static int giftDiscountDialog = 2131362297;
    public static int giftFragment = 2131362298;
    /**
     * gone (2131362300), invisible (2131362416) and visible (2131363134) are three unrelated
     * numbers far apart in the table. Code that tests for one of them must compare with == against
     * the named field, not against a range or an offset.
     */
    public static int gone = 2131362300;
    public static int gp_fb_group = 2131362301;
    public static int graph = 2131362302;
    public static int grid = 2131362304;
    public static int hireFragment = 2131362311;
    public static int historyRecordFragment = 2131362312;
    public static int home = 2131362313;
    public static int home_progress = 2131362315;
    /**
     * The img fields are not a contiguous block. img_center is 2131362345 and img_check is
     * 2131362347, so 2131362346 belongs to no field in this class. Code must not assume that every
     * number between two ids is also an id.
     */
    public static int image = 2131362324;
    public static int img1 = 2131362327;
    public static int img2 = 2131362328;
    public static int img3 = 2131362329;
    /**
     * img3_1 (2131362330) falls between img3 and img5 because sorting compares characters, not
     * whole numbers. The _ after img3 is judged against the 5 in img5, and no img4 field exists in
     * this class.
     */
    public static int img3_1 = 2131362330;
    public static int img5 = 2131362331;
    public static int img6 = 2131362332;
    public static int img_01 = 2131362333;
    public static int img_01_bg = 2131362334;
    public static int img_action = 2131362335;
    public static int img_add = 2131362336;
    public static int img_alarm = 2131362337;
    public static int img_arr_right = 2131362338;
    public static int img_avtar = 2131362339;
    public static int img_back = 2131362340;
    public static int img_back1 = 2131362341;
    public static int img_banner_zz = 2131362342;
    public static int img_bf_icon = 2131362343;
    public static int img_bg = 2131362344;
    public static int img_center = 2131362345;
    public static int img_check = 2131362347;
    public static int img_chrismas = 2131362348;
    public static int img_close = 2131362349;
    public static int img_coin01 = 2131362350;
    public static int img_coin02 = 2131362351;
    public static int img_cover = 2131362352;
    public static int img_ep = 2131362353;
    public static int img_evalaute_title = 2131362354;
    public static int img_fb = 2131362355;
    public static int img_fb1 = 2131362356;
    public static int img_female = 2131362357;
    public static int img_find_bg = 2131362358;
    public static int img_gender = 2131362359;
    public static int img_gift = 2131362360;
    public static int img_git = 2131362361;
    public static int img_gp = 2131362362;
    public static int img_gp1 = 2131362363;
    public static int img_hire = 2131362364;
    public static int img_home = 2131362365;
    public static int img_hot = 2131362366;
    public static int img_icon = 2131362367;
    public static int img_icon_left = 2131362368;
    public static int img_icon_right = 2131362369;
    public static int img_in_icon = 2131362370;
    public static int img_iv = 2131362371;
    public static int img_like = 2131362372;
    public static int img_ll = 2131362373;
    public static int img_logo = 2131362374;
    public static int img_love = 2131362375;
    public static int img_male = 2131362376;
    public static int img_more = 2131362377;
    public static int img_my = 2131362378;
    public static int img_next_ep_icon = 2131362379;
    public static int img_pic = 2131362380;
    public static int img_placeholder = 2131362381;
    public static int img_play_next = 2131362382;
    public static int img_rank = 2131362383;
    public static int img_s = 2131362384;
    public static int img_scan = 2131362385;
    public static int img_search = 2131362386;
    public static int img_select = 2131362387;
    public static int img_star = 2131362388;
    public static int img_state_female = 2131362389;
    public static int img_state_male = 2131362390;
    public static int img_sy = 2131362391;
    public static int img_task01_tip = 2131362392;
    public static int img_task02_tip = 2131362393;
    public static int img_tip = 2131362394;
    public static int img_title = 2131362395;
    public static int img_to_bf = 2131362396;
    public static int img_to_fx = 2131362397;
    public static int img_today_correct = 2131362398;
    public static int img_unlock = 2131362399;
    public static int img_vatar = 2131362400;
    public static int imgx = 2131362401;
    public static int imgx1 = 2131362402;
    public static int imgx2 = 2131362403;
    public static int in_sex_choose = 2131362407;
    public static int in_splash_tip = 2131362408;
    public static int in_sub_choose = 2131362409;
    public static int indicator_view = 2131362411;
    public static int invisible = 2131362416;
    public static int item_home_collect = 2131362419;
    public static int item_position = 2131362420;
    public static int item_value = 2131362422;
    public static int ivFlashlight = 2131362423;
    public static int iv_cover = 2131362425;
    public static int iv_cover_left = 2131362426;
    public static int iv_cover_right = 2131362427;
    public static int iv_image = 2131362429;
    public static int iv_lock_icon = 2131362430;
    public static int iv_refresh_header = 2131362433;
    public static int iv_theater_cover = 2131362435;
    public static int iv_thumb = 2131362436;
    public static int jubao_tv = 2131362437;
    public static int kan_rv = 2131362440;
    public static int kb_crv = 2131362441;
    public static int lbv_recommend = 2131362445;
    public static int left = 2131362446;
    public static int light = 2131362450;
    /**
     * Digit runs in names sort one character at a time, not by numeric value. So line_h_266
     * (2131362469) comes before line_h_38 (2131362470), and line_h_5 (2131362473) before line_h_50
     * (2131362474). line_h_38 and line_h_4236 hold 2131362470 and 2131362472, skipping 2131362471.
     */
    public static int line = 2131362451;
    public static int line0 = 2131362452;
    public static int line1 = 2131362453;
    public static int line3 = 2131362454;
    public static int line4 = 2131362455;
    public static int line_0 = 2131362456;
    public static int line_gdpr = 2131362457;
    public static int line_h_01512 = 2131362458;
    public static int line_h_0212 = 2131362459;
    public static int line_h_0245 = 2131362460;
    public static int line_h_0358 = 2131362461;
    public static int line_h_03748 = 2131362462;
    public static int line_h_03838 = 2131362463;
    public static int line_h_05 = 2131362464;
    public static int line_h_0667 = 2131362465;
    public static int line_h_06731 = 2131362466;
    public static int line_h_0786 = 2131362467;
    public static int line_h_08485 = 2131362468;
    public static int line_h_266 = 2131362469;
    public static int line_h_38 = 2131362470;
    public static int line_h_4236 = 2131362472;
    public static int line_h_5 = 2131362473;
    public static int line_h_50 = 2131362474;
    public static int line_h_5209 = 2131362475;
    public static int line_h_659 = 2131362476;
    public static int line_h_68 = 2131362477;
    public static int line_h_75 = 2131362478;
    public static int line_hire = 2131362479;
    public static int line_next = 2131362480;
    public static int line_v_05 = 2131362481;
    public static int line_v_37 = 2131362482;
    public static int linec = 2131362484;
    public static int lined = 2131362485;
    public static int lined_gdpr = 2131362486;
    /**
     * linerH (2131362487) precedes linerV (2131362488) because H comes before V. Both follow
     * lined_gdpr because d comes before r at the fifth character.
     */
    public static int linerH = 2131362487;
    public static int linerV = 2131362488;
    public static int lines = 2131362489;
    public static int linex = 2131362490;
    public static int linez = 2131362491;
    public static int ll = 2131362495;
    public static int ll_all = 2131362496;
    public static int ll_auto_next_ep = 2131362497;
    public static int ll_banner = 2131362498;
    public static int ll_bottom = 2131362499;
    public static int ll_center_circle = 2131362500;
    public static int ll_choose = 2131362502;
    public static int ll_content = 2131362503;
    public static int ll_empty = 2131362504;
    public static int ll_end_title = 2131362505;
    public static int ll_ep = 2131362506;
    public static int ll_error = 2131362507;
    public static int ll_female = 2131362508;
    public static int ll_gift = 2131362509;
    public static int ll_loading = 2131362510;
    public static int ll_love = 2131362511;
    public static int ll_male = 2131362512;
    public static int ll_next = 2131362513;
    public static int ll_parent = 2131362514;
    public static int ll_pay = 2131362515;
    public static int ll_pre_title = 2131362516;
    public static int ll_pro = 2131362517;
    public static int ll_show_more = 2131362518;
    public static int ll_title = 2131362519;
    public static int ll_toolbar = 2131362520;
    public static int ll_top = 2131362521;
    public static int llt = 2131362522;
    public static int llt_agree = 2131362523;
    public static int llt_zeng = 2131362524;
    public static int loadProgress = 2131362525;
    public static int loading_emptyimg = 2131362530;
    public static int loading_errorimg = 2131362531;
    public static int loading_progress = 2131362532;
    public static int loading_view = 2131362534;
    public static int loadview = 2131362535;
    public static int loginFragment = 2131362537;
    public static int login_cancel = 2131362538;
    public static int login_clt = 2131362539;
    public static int login_out = 2131362540;
    public static int loginbtn = 2131362541;
    public static int logo = 2131362542;
    public static int lstv_watch_immediately = 2131362543;
    public static int lv_delete = 2131362544;
    /**
     * mainViewpager (2131362545) and vp_main (2131363136) are separate fields with distinct
     * values, despite their similar names. Swapping one for the other compiles and yields a
     * different number.
     */
    public static int mainViewpager = 2131362545;
    public static int mainfragment = 2131362546;
    public static int mess_tv = 2131362571;
    public static int mi = 2131362573;
    public static int more_recommend = 2131362583;
    public static int multi_page = 2131362611;
    public static int multi_page_overlap = 2131362612;
    public static int multi_page_scale = 2131362613;
    public static int my = 2131362615;
    public static int nav_host_fragment = 2131362622;
    public static int nest = 2131362629;
    public static int next_tv = 2131362633;
    public static int none = 2131362635;
    public static int normal = 2131362636;
    /**
     * playRecommendDialog (2131362672) sorts before playerFragment (2131362673) because the
     * capital R precedes the lowercase e. playerFragment1 and playerFragment2 follow at 2131362674
     * and 2131362675.
     */
    public static int playRecommendDialog = 2131362672;
    public static int playerFragment = 2131362673;
    public static int playerFragment1 = 2131362674;
    public static int playerFragment2 = 2131362675;
    public static int point = 2131362676;
    public static int popular = 2131362677;
    public static int previewView = 2131362681;
    public static int price_tv = 2131362682;
    public static int progress = 2131362684;
    public static int progressbar = 2131362688;
    public static int purchaseFragment = 2131362689;
    public static int qRFragment = 2131362690;
    public static int rank_iv = 2131362693;
    public static int rank_num = 2131362694;
    public static int rank_tag_iv = 2131362695;
    public static int rank_title = 2131362696;
    public static int rank_title_tv = 2131362697;
    public static int rect = 2131362699;
    /**
     * recyclerView (2131362702) and recycler_view (2131362703) are adjacent but distinct fields.
     * Either spelling compiles where an int is needed, so a mix-up shows up only as a different
     * number at run time.
     */
    public static int recyclerView = 2131362702;
    public static int recycler_view = 2131362703;
    public static int result_rv = 2131362707;
    /**
     * right (2131362713) differs from RIGHT (2131361815) by 898. Like the other case-only pairs,
     * the two share nothing but their letters.
     */
    public static int right = 2131362713;
    public static int rl = 2131362720;
    public static int rl_home = 2131362721;
    public static int rl_my = 2131362722;
    public static int rl_rank = 2131362723;
    public static int rll = 2131362724;
    public static int rlt = 2131362725;
    public static int rlt_bottom = 2131362726;
    public static int rlt_mc = 2131362727;
    public static int root_data_view = 2131362728;
    public static int root_ll = 2131362729;
    public static int root_ll1 = 2131362730;
    public static int root_ll2 = 2131362731;
    public static int root_ll3 = 2131362732;
    public static int root_text_tv = 2131362733;
    public static int root_text_view = 2131362734;
    /**
     * root_view (2131362735) precedes rootll (2131362736) because _ (code 95) sorts before l (code
     * 108). The root_ fields therefore all come before rootll even though rootll is shorter.
     */
    public static int root_view = 2131362735;
    public static int rootll = 2131362736;
    public static int round = 2131362737;
    public static int round_rect = 2131362738;
    public static int rtl1 = 2131362744;
    /**
     * scale is 2131362748 and Scale is 2131361823. The lowercase field sits among the s names and
     * the capitalised one sits in the block at the top of the class.
     */
    public static int scale = 2131362748;
    public static int scanLoginFragment = 2131362749;
    public static int scan_fail = 2131362750;
    public static int scan_sq = 2131362751;
    public static int scan_success = 2131362752;
    public static int searchFragment = 2131362760;
    public static int search_et = 2131362766;
    public static int settingFragment = 2131362776;
    public static int sexChooseFragment = 2131362777;
    public static int shopFragment = 2131362778;
    public static int shrink = 2131362785;
    public static int slow = 2131362789;
    public static int smart_refresh = 2131362791;
    public static int smooth = 2131362792;
    /**
     * srl (2131362811) begins a run with the srl_classics fields at 2131362812 to 2131362815 and
     * srl_tag at 2131362816. The run is contiguous, but values still need to be read by name.
     */
    public static int srl = 2131362811;
    public static int srl_classics_arrow = 2131362812;
    public static int srl_classics_center = 2131362813;
    public static int srl_classics_progress = 2131362814;
    public static int srl_classics_title = 2131362815;
    public static int srl_tag = 2131362816;
    public static int start = 2131362818;
    public static int start_pay_tv = 2131362822;
    public static int stv = 2131362832;
    public static int stv_episode_num = 2131362833;
    public static int stv_label = 2131362834;
    public static int stv_label1 = 2131362835;
    public static int stv_label2 = 2131362836;
    public static int stv_lock_mask = 2131362837;
    public static int stv_rank_tip = 2131362838;
    public static int stv_rank_tip_left = 2131362839;
    public static int stv_rank_tip_right = 2131362840;
    public static int stv_vip_tag = 2131362841;
    public static int sub_title_view = 2131362842;
    public static int swipe_content = 2131362847;
    public static int swipe_refresh = 2131362849;
    public static int tab_top = 2131362853;
    public static int tag1 = 2131362854;
    public static int tag2 = 2131362855;
    public static int task_recycler = 2131362869;
    public static int task_title_01 = 2131362870;
    public static int task_title_02 = 2131362871;
    public static int textview = 2131362895;
    public static int tick = 2131362897;
    public static int tijiao_tv = 2131362898;
    public static int tiktok_View = 2131362899;
    public static int tip = 2131362901;
    public static int tip1 = 2131362902;
    public static int tip_vip = 2131362903;
    public static int tips_tv = 2131362904;
    public static int title = 2131362905;
    public static int title01 = 2131362906;
    public static int title_tv = 2131362910;
    public static int toolbar = 2131362912;
    public static int toolbar1 = 2131362913;
    public static int toolview = 2131362914;
    /**
     * top is 2131362915 and TOP is 2131361824. Case alone separates them, as with the other
     * capitalised names at the start of the class.
     */
    public static int top = 2131362915;
    public static int tradeFragment = 2131362920;
    /**
     * tv (2131362931) opens the longest group, which ends at tv_zeng_b (2131363095). tv01_discount
     * through tv03_unit take the 13 consecutive values 2131362932 to 2131362944, and tv02 sits
     * inside that run at 2131362936.
     */
    public static int tv = 2131362931;
    public static int tv01_discount = 2131362932;
    public static int tv01_price = 2131362933;
    public static int tv01_title = 2131362934;
    public static int tv01_unit = 2131362935;
    public static int tv02 = 2131362936;
    public static int tv02_discount = 2131362937;
    public static int tv02_price = 2131362938;
    public static int tv02_title = 2131362939;
    public static int tv02_unit = 2131362940;
    public static int tv03_discount = 2131362941;
    public static int tv03_price = 2131362942;
    public static int tv03_title = 2131362943;
    public static int tv03_unit = 2131362944;
    /**
     * tv1 (2131362945) sorts before tv_01 (2131362946) because 1 (code 49) precedes _ (code 95).
     * In the same way, the tv01, tv02 and tv03 names all come before every tv_ name.
     */
    public static int tv1 = 2131362945;
    public static int tv_01 = 2131362946;
    public static int tv_01_buy = 2131362947;
    public static int tv_01_content = 2131362948;
    public static int tv_01_count = 2131362949;
    public static int tv_01_tip = 2131362950;
    public static int tv_01_title = 2131362951;
    public static int tv_02 = 2131362952;
    public static int tv_02_buy = 2131362953;
    public static int tv_02_content = 2131362954;
    public static int tv_02_title = 2131362955;
    public static int tv_02_zeng_coin = 2131362956;
    public static int tv_03_buy = 2131362957;
    public static int tv_03_content = 2131362958;
    public static int tv_03_price_1 = 2131362959;
    public static int tv_03_price_12 = 2131362960;
    public static int tv_03_price_2 = 2131362961;
    public static int tv_03_price_22 = 2131362962;
    public static int tv_03_title = 2131362963;
    /**
     * tv_1, tv_2 and tv_3 hold 2131362964 to 2131362966 and are different fields from tv_01 and
     * tv_02 above. The leading zero makes a different name, not the same id.
     */
    public static int tv_1 = 2131362964;
    public static int tv_2 = 2131362965;
    public static int tv_3 = 2131362966;
    public static int tv_add = 2131362967;
    public static int tv_allow_login = 2131362968;
    public static int tv_area_back = 2131362969;
    public static int tv_back = 2131362970;
    public static int tv_balance = 2131362971;
    public static int tv_be_vip = 2131362972;
    public static int tv_bf_title = 2131362973;
    public static int tv_bottom_tip = 2131362974;
    public static int tv_btn = 2131362975;
    public static int tv_btn_notify = 2131362976;
    public static int tv_cancel = 2131362977;
    public static int tv_cancel_login = 2131362978;
    public static int tv_charge_rmb = 2131362979;
    public static int tv_charge_time = 2131362980;
    public static int tv_charge_title = 2131362981;
    public static int tv_check_version = 2131362982;
    public static int tv_close = 2131362983;
    public static int tv_coin_tip = 2131362984;
    public static int tv_coins = 2131362985;
    public static int tv_company_name = 2131362986;
    /**
     * tv_content is 2131362988, one more than the skipped 2131362987 after tv_company_name
     * (2131362986). No field in this class holds the skipped value.
     */
    public static int tv_content = 2131362988;
    public static int tv_content1 = 2131362989;
    public static int tv_cost_coin = 2131362990;
    public static int tv_cost_time = 2131362991;
    public static int tv_cost_title = 2131362992;
    public static int tv_count = 2131362993;
    public static int tv_cover = 2131362994;
    public static int tv_current_price = 2131362995;
    public static int tv_cz = 2131362996;
    public static int tv_date = 2131362997;
    public static int tv_desc = 2131362998;
    public static int tv_dis_week_price = 2131362999;
    public static int tv_discount = 2131363000;
    public static int tv_discount_price = 2131363001;
    public static int tv_discount_tip = 2131363002;
    public static int tv_ep = 2131363003;
    public static int tv_ep_num = 2131363004;
    public static int tv_episodes = 2131363005;
    public static int tv_fail_tip = 2131363006;
    public static int tv_fb = 2131363007;
    public static int tv_fb1 = 2131363008;
    public static int tv_gender = 2131363009;
    public static int tv_gold = 2131363010;
    public static int tv_gp = 2131363011;
    public static int tv_gp1 = 2131363012;
    public static int tv_hf = 2131363013;
    public static int tv_home = 2131363014;
    public static int tv_hot_drama_title = 2131363015;
    public static int tv_huifu = 2131363016;
    public static int tv_i_know = 2131363017;
    public static int tv_id = 2131363018;
    public static int tv_imm_get = 2131363019;
    public static int tv_immid_unlock = 2131363020;
    public static int tv_k_icon01 = 2131363021;
    public static int tv_k_icon02 = 2131363022;
    public static int tv_lock_tip = 2131363024;
    public static int tv_login = 2131363025;
    public static int tv_lq = 2131363026;
    public static int tv_message = 2131363027;
    public static int tv_more = 2131363028;
    public static int tv_msg_count = 2131363029;
    public static int tv_my = 2131363030;
    public static int tv_name = 2131363031;
    public static int tv_nick = 2131363032;
    public static int tv_no = 2131363033;
    public static int tv_no_vip_title = 2131363034;
    public static int tv_num = 2131363035;
    public static int tv_num_tip = 2131363036;
    public static int tv_only_price = 2131363037;
    public static int tv_open = 2131363038;
    public static int tv_org = 2131363039;
    public static int tv_org_day_price = 2131363040;
    public static int tv_org_price = 2131363041;
    public static int tv_play = 2131363044;
    public static int tv_pri = 2131363045;
    public static int tv_price = 2131363046;
    public static int tv_privacy = 2131363047;
    public static int tv_progress_tip = 2131363048;
    public static int tv_rank = 2131363050;
    public static int tv_right = 2131363051;
    public static int tv_scan_title = 2131363053;
    public static int tv_serve_agreement = 2131363054;
    public static int tv_sign_immiditly = 2131363055;
    public static int tv_skip = 2131363056;
    public static int tv_splash_hf = 2131363057;
    public static int tv_sq_title = 2131363058;
    public static int tv_sq_title2 = 2131363059;
    public static int tv_submit = 2131363060;
    public static int tv_success_tip = 2131363061;
    public static int tv_sum_price = 2131363062;
    public static int tv_tag1 = 2131363063;
    public static int tv_tag2 = 2131363064;
    public static int tv_tag3 = 2131363065;
    public static int tv_temp = 2131363066;
    public static int tv_text = 2131363067;
    public static int tv_theater_name = 2131363068;
    public static int tv_tip = 2131363069;
    public static int tv_title = 2131363070;
    /**
     * tv_title02 (2131363071) sorts before tv_title1 (2131363072) because 0 precedes 1.
     * tv_title_001 (2131363073) follows both because _ sorts after every digit.
     */
    public static int tv_title02 = 2131363071;
    public static int tv_title1 = 2131363072;
    public static int tv_title_001 = 2131363073;
    public static int tv_title_balance = 2131363074;
    public static int tv_title_left = 2131363075;
    public static int tv_title_right = 2131363076;
    public static int tv_to_add = 2131363077;
    public static int tv_to_bf = 2131363078;
    public static int tv_to_dl = 2131363079;
    public static int tv_to_lq = 2131363080;
    public static int tv_to_ylq = 2131363081;
    public static int tv_to_zx = 2131363082;
    public static int tv_treat = 2131363083;
    public static int tv_tv_tip = 2131363084;
    public static int tv_updated_episode = 2131363085;
    public static int tv_upgrade = 2131363086;
    public static int tv_uuid = 2131363087;
    public static int tv_verify = 2131363088;
    public static int tv_version_info = 2131363089;
    public static int tv_video_title = 2131363090;
    public static int tv_vip_content = 2131363091;
    public static int tv_watch = 2131363092;
    public static int tv_watch_counts = 2131363093;
    public static int tv_xy = 2131363094;
    public static int tv_zeng_b = 2131363095;
    public static int user = 2131363108;
    public static int v_dot = 2131363109;
    public static int v_dot1 = 2131363110;
    public static int v_line = 2131363111;
    public static int v_top_margin = 2131363112;
    public static int verifyEmailFragment = 2131363113;
    public static int view = 2131363116;
    public static int view1 = 2131363117;
    public static int view_acr = 2131363118;
    public static int view_group = 2131363119;
    public static int view_kg = 2131363120;
    public static int view_line = 2131363121;
    /**
     * view_pager (2131363123) precedes viewfinderView (2131363128) because _ sorts before f. Some
     * values between them belong to no field here.
     */
    public static int view_pager = 2131363123;
    public static int viewfinderView = 2131363128;
    public static int vip_card = 2131363129;
    public static int vip_crv1 = 2131363130;
    public static int vip_pay = 2131363131;
    public static int vip_rv = 2131363132;
    public static int vip_tips_tv2 = 2131363133;
    public static int visible = 2131363134;
    public static int vp_main = 2131363136;
    public static int webFragment = 2131363138;
    public static int webcontent = 2131363140;
    public static int worm = 2131363145;
    public static int xbanner_pointId = 2131363149;
    public static int xingqu_tv = 2131363150;
    /**
     * zhe_tv holds the largest value in the class, 2131363155, which is 1360 above BOTTOM's
     * 2131361795. That span covers 1361 integers, and only 636 of them are used by fields here.
     */
    public static int zhe_tv = 2131363155;
}
