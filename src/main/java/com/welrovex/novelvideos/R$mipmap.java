/*
 * Maps each mipmap image name to the 32-bit Android resource ID that the platform's resource
 * lookup takes, one public static int per image. The class holds no logic. Its only state is these
 * shared static fields, read wherever code needs to name an image, and there is no call order to
 * keep. IDs follow the standard 0xPPTTEEEE layout: package byte 0x7f, type byte 0x0f, and an entry
 * index that rises by one per name in sorted name order.
 */
package com.welrovex.novelvideos;

/**
 * Being final with a private constructor, the class cannot be subclassed and only its own code
 * could construct it, so it acts purely as a namespace whose fields are read as R$mipmap.name.
 */
public final class R$mipmap {
  /**
   * No instance carries any state, so nothing here needs an object; the constructor only blocks
   * construction from outside.
   */
  private R$mipmap() {}

  /**
   * First entry, index 0x0000: 0x7f0f0000 splits into package 0x7f, type 0x0f and entry 0x0000.
   * The fields are not final, so they are not compile-time constants. Java will not accept them as
   * switch case labels, each use reads the current field value, and an assignment anywhere would
   * change the ID that every later reader gets.
   */
  public static int add = 0x7f0f0000;

  public static int alarm = 0x7f0f0001;

  public static int arr_left = 0x7f0f0002;

  public static int arr_right = 0x7f0f0003;

  public static int arrow_halloween_right_img = 0x7f0f0004;

  public static int b_bg1 = 0x7f0f0005;

  public static int b_bg2 = 0x7f0f0006;

  public static int banner_001 = 0x7f0f0007;

  public static int banner_002 = 0x7f0f0008;

  public static int banner_003 = 0x7f0f0009;

  /**
   * Entry indices are hexadecimal. Starting from banner_001 at 0x0007, three steps give 0x000a
   * here rather than 0x0010, and 0x000b follows for banner_005.
   */
  public static int banner_004 = 0x7f0f000a;

  public static int banner_005 = 0x7f0f000b;

  public static int banner_bottom = 0x7f0f000c;

  public static int banner_mc = 0x7f0f000d;

  public static int banner_mc01 = 0x7f0f000e;

  /**
   * Ordering is by name text, so a name and the same name with a trailing digit sit side by side:
   * banner_off is 0x000f and banner_off1 is 0x0010.
   */
  public static int banner_off = 0x7f0f000f;

  public static int banner_off1 = 0x7f0f0010;

  public static int banner_point_selected = 0x7f0f0011;

  public static int banner_point_unselect = 0x7f0f0012;

  public static int bg_charge_coin = 0x7f0f0013;

  public static int bg_charge_vip = 0x7f0f0014;

  public static int bg_coin_normal_btn = 0x7f0f0015;

  public static int bg_coin_select_btn = 0x7f0f0016;

  public static int bg_vip_normal = 0x7f0f0017;

  public static int bg_vip_select = 0x7f0f0018;

  public static int card_hot = 0x7f0f0019;

  public static int center = 0x7f0f001a;

  public static int center_img_icon = 0x7f0f001b;

  public static int choose_sex_dialog_close = 0x7f0f001c;

  public static int chrismas_01_btn_ed = 0x7f0f001d;

  public static int chrismas_01_title_cn = 0x7f0f001e;

  public static int chrismas_01_title_en = 0x7f0f001f;

  public static int chrismas_01_title_ja = 0x7f0f0020;

  public static int chrismas_02_btn_ed = 0x7f0f0021;

  public static int chrismas_bg = 0x7f0f0022;

  public static int chrismas_btn_grey = 0x7f0f0023;

  public static int chrismas_content01 = 0x7f0f0024;

  public static int chrismas_content02 = 0x7f0f0025;

  public static int chrismas_content03 = 0x7f0f0026;

  public static int chrismas_title = 0x7f0f0027;

  public static int close = 0x7f0f0028;

  public static int close_chrismas = 0x7f0f0029;

  public static int close_iv = 0x7f0f002a;

  public static int close_scan = 0x7f0f002b;

  public static int close_user = 0x7f0f002c;

  public static int coin = 0x7f0f002d;

  public static int custom_grid_scan_line = 0x7f0f002e;

  public static int dialog_deeplink_title_icon = 0x7f0f002f;

  public static int dialog_gift_bg = 0x7f0f0030;

  public static int discount_close = 0x7f0f0031;

  public static int evaluate_bg = 0x7f0f0032;

  public static int evaluate_star_selected = 0x7f0f0033;

  public static int evaluate_star_unselect = 0x7f0f0034;

  public static int evaluate_title_bg = 0x7f0f0035;

  public static int evaluate_title_jp = 0x7f0f0036;

  public static int facebook = 0x7f0f0037;

  public static int fb_login_gift = 0x7f0f0038;

  public static int fb_path = 0x7f0f0039;

  public static int fb_tip_login_close = 0x7f0f003a;

  public static int find_bg = 0x7f0f003b;

  public static int find_bg_in_icon = 0x7f0f003c;

  public static int find_in_right_bg = 0x7f0f003d;

  public static int find_love_selected = 0x7f0f003e;

  public static int find_love_unselect = 0x7f0f003f;

  public static int find_select = 0x7f0f0040;

  public static int find_unselected = 0x7f0f0041;

  public static int fragment_login_window_close = 0x7f0f0042;

  public static int fragment_my_right_arrow = 0x7f0f0043;

  public static int gift_01_bg = 0x7f0f0044;

  public static int gift_bf = 0x7f0f0045;

  public static int gift_bg = 0x7f0f0046;

  public static int gift_close = 0x7f0f0047;

  public static int gift_coin01 = 0x7f0f0048;

  public static int gift_coin02 = 0x7f0f0049;

  public static int gift_dialog_close = 0x7f0f004a;

  public static int gift_fragment_bg = 0x7f0f004b;

  public static int gift_git = 0x7f0f004c;

  public static int gift_item_bf_grey = 0x7f0f004d;

  public static int gift_item_bf_red = 0x7f0f004e;

  public static int gift_k_btn_coin_bg = 0x7f0f004f;

  public static int gift_k_coins = 0x7f0f0050;

  public static int gift_open = 0x7f0f0051;

  public static int gift_share = 0x7f0f0052;

  public static int gift_sign_gift = 0x7f0f0053;

  public static int gift_sign_k_coin = 0x7f0f0054;

  public static int gift_tip = 0x7f0f0055;

  public static int google_play = 0x7f0f0056;

  public static int halloween_close = 0x7f0f0057;

  public static int halloween_k_bg_en = 0x7f0f0058;

  public static int halloween_k_bg_ft = 0x7f0f0059;

  public static int halloween_k_bg_jp = 0x7f0f005a;

  public static int halloween_vip_bg_en = 0x7f0f005b;

  public static int halloween_vip_bg_ft = 0x7f0f005c;

  public static int halloween_vip_bg_jp = 0x7f0f005d;

  public static int hire_logo = 0x7f0f005e;

  public static int home_fangda = 0x7f0f005f;

  public static int home_gift = 0x7f0f0060;

  public static int home_hot_play_icon = 0x7f0f0061;

  public static int home_rank_down = 0x7f0f0062;

  public static int home_rank_up = 0x7f0f0063;

  public static int home_recent_his_play = 0x7f0f0064;

  public static int home_search = 0x7f0f0065;

  /**
   * Selected and unselected images are separate IDs, here 0x0066 and 0x0067. No two fields in this
   * class share a value, so a stored ID can be compared with these fields to tell exactly which
   * image it names.
   */
  public static int home_selected = 0x7f0f0066;

  public static int home_unselect = 0x7f0f0067;

  public static int hot_btn_icon = 0x7f0f0068;

  public static int ic_back_white = 0x7f0f0069;

  public static int ic_delete = 0x7f0f006a;

  public static int ic_dingyue_close = 0x7f0f006b;

  /**
   * The three ic_launcher names are adjacent in sort order and hold consecutive indices 0x006c,
   * 0x006d and 0x006e.
   */
  public static int ic_launcher = 0x7f0f006c;

  public static int ic_launcher_foreground = 0x7f0f006d;

  public static int ic_launcher_round = 0x7f0f006e;

  public static int ic_photo_slected = 0x7f0f006f;

  public static int ic_photo_unslect = 0x7f0f0070;

  public static int ic_video01 = 0x7f0f0071;

  public static int ic_video02 = 0x7f0f0072;

  public static int ic_video03 = 0x7f0f0073;

  public static int icon_back = 0x7f0f0074;

  public static int icon_coin_pay = 0x7f0f0075;

  public static int icon_coin_pay2 = 0x7f0f0076;

  public static int icon_coin_pay3 = 0x7f0f0077;

  public static int icon_coin_pay4 = 0x7f0f0078;

  public static int icon_hire = 0x7f0f0079;

  public static int icon_home_rank1 = 0x7f0f007a;

  public static int icon_home_rank2 = 0x7f0f007b;

  public static int icon_home_rank3 = 0x7f0f007c;

  public static int icon_home_rank4 = 0x7f0f007d;

  public static int icon_intresting = 0x7f0f007e;

  public static int icon_jubao = 0x7f0f007f;

  public static int icon_left = 0x7f0f0080;

  public static int icon_right = 0x7f0f0081;

  public static int icon_update = 0x7f0f0082;

  public static int img_ep = 0x7f0f0083;

  public static int jb = 0x7f0f0084;

  public static int kcode_close = 0x7f0f0085;

  public static int kcode_edit_bg = 0x7f0f0086;

  public static int kcode_red_bg = 0x7f0f0087;

  public static int like = 0x7f0f0088;

  public static int line = 0x7f0f0089;

  /**
   * The load_N names sort as text, not as numbers, so load_10 (0x008b) falls between load_1
   * (0x008a) and load_2 (0x008c). Adding one to load_1's ID reaches load_10, not load_2, so a
   * frame sequence has to list these fields by name instead of doing arithmetic on the IDs.
   */
  public static int load_1 = 0x7f0f008a;

  public static int load_10 = 0x7f0f008b;

  public static int load_2 = 0x7f0f008c;

  public static int load_3 = 0x7f0f008d;

  public static int load_4 = 0x7f0f008e;

  public static int load_5 = 0x7f0f008f;

  public static int load_6 = 0x7f0f0090;

  public static int load_7 = 0x7f0f0091;

  public static int load_8 = 0x7f0f0092;

  /**
   * load_9 closes the run at 0x0093, so the ten load fields fill 0x008a to 0x0093 with no gap.
   * Only their name order, not their number order, matches the IDs.
   */
  public static int load_9 = 0x7f0f0093;

  /**
   * The zero-padded loading_ names sort the same way as their numbers, so here ID order and frame
   * number agree. loading_00001 is 0x0094 and loading_00010 is 0x009d, which is 0x0094 plus 9.
   */
  public static int loading_00001 = 0x7f0f0094;

  public static int loading_00002 = 0x7f0f0095;

  public static int loading_00003 = 0x7f0f0096;

  public static int loading_00004 = 0x7f0f0097;

  public static int loading_00005 = 0x7f0f0098;

  public static int loading_00006 = 0x7f0f0099;

  public static int loading_00007 = 0x7f0f009a;

  public static int loading_00008 = 0x7f0f009b;

  public static int loading_00009 = 0x7f0f009c;

  public static int loading_00010 = 0x7f0f009d;

  public static int login_bg = 0x7f0f009e;

  public static int login_dot = 0x7f0f009f;

  public static int login_dot_red = 0x7f0f00a0;

  public static int logo = 0x7f0f00a1;

  public static int logo_home_top = 0x7f0f00a2;

  public static int logoff_checked = 0x7f0f00a3;

  public static int logoff_uncheck = 0x7f0f00a4;

  public static int mc_01 = 0x7f0f00a5;

  public static int my_fragment_about = 0x7f0f00a6;

  public static int my_fragment_avatar = 0x7f0f00a7;

  public static int my_fragment_charge = 0x7f0f00a8;

  public static int my_fragment_consum = 0x7f0f00a9;

  public static int my_fragment_cz_bg = 0x7f0f00aa;

  public static int my_fragment_feedback = 0x7f0f00ab;

  public static int my_fragment_item_dhm_img = 0x7f0f00ac;

  public static int my_fragment_item_history_img = 0x7f0f00ad;

  public static int my_fragment_setting = 0x7f0f00ae;

  public static int my_fragment_sex = 0x7f0f00af;

  public static int my_gender_male = 0x7f0f00b0;

  public static int my_page_gift_icon = 0x7f0f00b1;

  public static int my_select = 0x7f0f00b2;

  public static int my_unselected = 0x7f0f00b3;

  public static int net_error = 0x7f0f00b4;

  public static int next_checked = 0x7f0f00b5;

  public static int next_uncheck = 0x7f0f00b6;

  public static int notify_close = 0x7f0f00b7;

  public static int play_gift_icon = 0x7f0f00b8;

  public static int play_halloween_selected_bg1 = 0x7f0f00b9;

  public static int play_halloween_unselect_bg1 = 0x7f0f00ba;

  public static int play_hg = 0x7f0f00bb;

  public static int play_kb_bottom_bg = 0x7f0f00bc;

  public static int play_kb_selected_bg = 0x7f0f00bd;

  public static int play_kb_selected_bg_halloween = 0x7f0f00be;

  public static int play_kb_selected_bottom_bg = 0x7f0f00bf;

  public static int play_kb_selected_bottom_bg_halloween = 0x7f0f00c0;

  public static int play_kb_unselect = 0x7f0f00c1;

  public static int play_kb_unselect_bg_halloween = 0x7f0f00c2;

  public static int play_mc = 0x7f0f00c3;

  public static int play_next_checked = 0x7f0f00c4;

  public static int play_next_uncheck = 0x7f0f00c5;

  public static int play_notify_center = 0x7f0f00c6;

  public static int play_pay_right_corner = 0x7f0f00c7;

  public static int play_recommend_pg = 0x7f0f00c8;

  public static int play_sub_selected_mc = 0x7f0f00c9;

  public static int play_tip = 0x7f0f00ca;

  public static int play_xj = 0x7f0f00cb;

  public static int point = 0x7f0f00cc;

  public static int point1 = 0x7f0f00cd;

  public static int reward_receive_bg = 0x7f0f00ce;

  public static int reward_video = 0x7f0f00cf;

  public static int reward_video1 = 0x7f0f00d0;

  public static int rule_checked = 0x7f0f00d1;

  public static int rule_uncheck = 0x7f0f00d2;

  public static int scan = 0x7f0f00d3;

  public static int scan_success_close = 0x7f0f00d4;

  public static int scan_tip = 0x7f0f00d5;

  public static int search_red = 0x7f0f00d6;

  public static int sex_female = 0x7f0f00d7;

  public static int sex_male = 0x7f0f00d8;

  public static int shop_selected_bg = 0x7f0f00d9;

  /**
   * Sorting compares characters one by one, so related names need not be adjacent.
   * shop_selected_bg1 (0x00da) follows shop_selected_bg (0x00d9) and precedes
   * shop_selected_bottom_bg (0x00db), because g comes before o after the shared prefix
   * shop_selected_b.
   */
  public static int shop_selected_bg1 = 0x7f0f00da;

  public static int shop_selected_bottom_bg = 0x7f0f00db;

  public static int shop_unselect_bg = 0x7f0f00dc;

  public static int shop_unselect_bg1 = 0x7f0f00dd;

  public static int shop_unselect_bottom_bg = 0x7f0f00de;

  public static int sign_complete = 0x7f0f00df;

  public static int sign_ed = 0x7f0f00e0;

  public static int sign_in_coin = 0x7f0f00e1;

  public static int sign_un = 0x7f0f00e2;

  public static int sj_my_sign_bg = 0x7f0f00e3;

  public static int splash_layer_bg = 0x7f0f00e4;

  public static int sub_close = 0x7f0f00e5;

  public static int theater_lock = 0x7f0f00e6;

  public static int tip_videp_dots = 0x7f0f00e7;

  public static int topshort_title = 0x7f0f00e8;

  public static int unlike = 0x7f0f00e9;

  public static int unlock = 0x7f0f00ea;

  public static int video_reward_bg = 0x7f0f00eb;

  public static int video_reward_close = 0x7f0f00ec;

  public static int view_sex_bg = 0x7f0f00ed;

  public static int view_sex_cell_bg = 0x7f0f00ee;

  public static int watch_video = 0x7f0f00ef;

  public static int white_bf = 0x7f0f00f0;

  /**
   * Last entry, index 0x00f1 = 241, so indices 0x0000 through 0x00f1 cover all 242 fields with no
   * gap. Inserting a new name would need every name sorted after it moved up by one to keep the
   * run unbroken.
   */
  public static int zs = 0x7f0f00f1;
}
