/*
 * Maps drawable resource names to the integer IDs that Android resource lookups take, one public
 * static int per name. Callers read a field and pass its value to an API such as
 * Resources.getDrawable or ImageView.setImageResource; nothing in this class loads or checks a
 * resource itself. Every value starts with the bytes 0x7f08. Under the platform's package, type
 * and entry ID layout, that puts them all in one type table, and they differ only in the low
 * 16-bit entry index. The fields are plain mutable statics, so they are process-wide shared state
 * read at run time rather than constants folded in at compile time.
 */
package com.bytedance;

/**
 * The class is final and has only static members, so it acts purely as a namespace. Because the
 * fields are not declared final, Java cannot treat them as compile-time constants. They cannot
 * serve as case labels in a switch statement, and each use site reads the field's current value
 * when it runs. Any code in the process could also reassign one, and every later reader would see
 * the new ID.
 */
public final class R$drawable {
    /**
     * The low 16 bits are the entry index: 0x7f080010 gives entry 0x0010, that is 16. Each ID is
     * assigned to its own name, not computed from another, so look an ID up through its field and
     * never by adding an offset to a neighbour's value.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f080010;
    public static int abc_action_bar_item_background_material = 0x7f080011;
    public static int abc_btn_borderless_material = 0x7f080012;
    public static int abc_btn_check_material = 0x7f080013;
    public static int abc_btn_check_material_anim = 0x7f080014;
    /**
     * The suffixes _000 and _015 differ by 15, yet the two IDs are adjacent, 0x7f080015 and
     * 0x7f080016. A numeric suffix in a name says nothing about the distance between IDs.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080015;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080016;
    public static int abc_btn_colored_material = 0x7f080017;
    public static int abc_btn_default_mtrl_shape = 0x7f080018;
    public static int abc_btn_radio_material = 0x7f080019;
    public static int abc_btn_radio_material_anim = 0x7f08001a;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f08001b;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08001c;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001d;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001e;
    public static int abc_cab_background_internal_bg = 0x7f08001f;
    public static int abc_cab_background_top_material = 0x7f080020;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f080021;
    public static int abc_control_background_material = 0x7f080022;
    public static int abc_dialog_material_background = 0x7f080023;
    public static int abc_edit_text_material = 0x7f080024;
    public static int abc_ic_ab_back_material = 0x7f080025;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080026;
    public static int abc_ic_clear_material = 0x7f080027;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080028;
    public static int abc_ic_go_search_api_material = 0x7f080029;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002a;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f08002b;
    public static int abc_ic_menu_overflow_material = 0x7f08002c;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002d;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002e;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f08002f;
    public static int abc_ic_search_api_material = 0x7f080030;
    public static int abc_ic_voice_search_api_material = 0x7f080031;
    public static int abc_item_background_holo_dark = 0x7f080032;
    public static int abc_item_background_holo_light = 0x7f080033;
    public static int abc_list_divider_material = 0x7f080034;
    public static int abc_list_divider_mtrl_alpha = 0x7f080035;
    public static int abc_list_focused_holo = 0x7f080036;
    public static int abc_list_longpressed_holo = 0x7f080037;
    public static int abc_list_pressed_holo_dark = 0x7f080038;
    public static int abc_list_pressed_holo_light = 0x7f080039;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f08003a;
    public static int abc_list_selector_background_transition_holo_light = 0x7f08003b;
    public static int abc_list_selector_disabled_holo_dark = 0x7f08003c;
    public static int abc_list_selector_disabled_holo_light = 0x7f08003d;
    public static int abc_list_selector_holo_dark = 0x7f08003e;
    public static int abc_list_selector_holo_light = 0x7f08003f;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080040;
    public static int abc_popup_background_mtrl_mult = 0x7f080041;
    public static int abc_ratingbar_indicator_material = 0x7f080042;
    public static int abc_ratingbar_material = 0x7f080043;
    public static int abc_ratingbar_small_material = 0x7f080044;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080045;
    /**
     * The same holds for the scrubber entries: _000 and _005 sit at consecutive IDs 0x7f080046 and
     * 0x7f080047.
     */
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080046;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080047;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f080048;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f080049;
    public static int abc_seekbar_thumb_material = 0x7f08004a;
    public static int abc_seekbar_tick_mark_material = 0x7f08004b;
    public static int abc_seekbar_track_material = 0x7f08004c;
    public static int abc_spinner_mtrl_am_alpha = 0x7f08004d;
    public static int abc_spinner_textfield_background_material = 0x7f08004e;
    public static int abc_star_black_48dp = 0x7f08004f;
    public static int abc_star_half_black_48dp = 0x7f080050;
    public static int abc_switch_thumb_material = 0x7f080051;
    public static int abc_switch_track_mtrl_alpha = 0x7f080052;
    public static int abc_tab_indicator_material = 0x7f080053;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f080054;
    public static int abc_text_cursor_material = 0x7f080055;
    public static int abc_text_select_handle_left_mtrl = 0x7f080056;
    public static int abc_text_select_handle_middle_mtrl = 0x7f080057;
    public static int abc_text_select_handle_right_mtrl = 0x7f080058;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f080059;
    public static int abc_textfield_default_mtrl_alpha = 0x7f08005a;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f08005b;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f08005c;
    public static int abc_textfield_search_material = 0x7f08005d;
    public static int abc_vector_test = 0x7f08005e;
    /**
     * Entry numbers jump from 0x005e (abc_vector_test, entry 94) to 0x00fa (entry 250), skipping
     * 155 indexes with no field in this class. The set of IDs is therefore sparse. Looping from
     * the lowest to the highest value here and treating each number as one of these drawables
     * would reach IDs this class does not name.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f0800fa;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800fb;
    public static int btn_checkbox_unchecked_mtrl = 0x7f0800fc;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800fd;
    public static int btn_radio_off_mtrl = 0x7f0800fe;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800ff;
    public static int btn_radio_on_mtrl = 0x7f080100;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f080101;
    /**
     * Another jump, from 0x0101 (entry 257) to 0x011f (entry 287), skipping 29 indexes.
     */
    public static int common_full_open_on_phone = 0x7f08011f;
    public static int common_google_signin_btn_icon_dark = 0x7f080120;
    public static int common_google_signin_btn_icon_dark_focused = 0x7f080121;
    public static int common_google_signin_btn_icon_dark_normal = 0x7f080122;
    public static int common_google_signin_btn_icon_dark_normal_background = 0x7f080123;
    public static int common_google_signin_btn_icon_disabled = 0x7f080124;
    public static int common_google_signin_btn_icon_light = 0x7f080125;
    public static int common_google_signin_btn_icon_light_focused = 0x7f080126;
    public static int common_google_signin_btn_icon_light_normal = 0x7f080127;
    public static int common_google_signin_btn_icon_light_normal_background = 0x7f080128;
    public static int common_google_signin_btn_text_dark = 0x7f080129;
    public static int common_google_signin_btn_text_dark_focused = 0x7f08012a;
    public static int common_google_signin_btn_text_dark_normal = 0x7f08012b;
    public static int common_google_signin_btn_text_dark_normal_background = 0x7f08012c;
    public static int common_google_signin_btn_text_disabled = 0x7f08012d;
    public static int common_google_signin_btn_text_light = 0x7f08012e;
    public static int common_google_signin_btn_text_light_focused = 0x7f08012f;
    public static int common_google_signin_btn_text_light_normal = 0x7f080130;
    public static int common_google_signin_btn_text_light_normal_background = 0x7f080131;
    /**
     * The common_ run ends at 0x0131 (entry 305), and this entry starts at 0x01d4 (entry 468),
     * skipping 162 indexes.
     */
    public static int googleg_disabled_color_18 = 0x7f0801d4;
    public static int googleg_standard_color_18 = 0x7f0801d5;
    /**
     * IDs jump again from 0x01d5 (entry 469) to 0x020c (entry 524), skipping 54 indexes. The
     * twelve notification entries that follow then run without a gap to 0x0217.
     */
    public static int notification_action_background = 0x7f08020c;
    public static int notification_bg = 0x7f08020d;
    public static int notification_bg_low = 0x7f08020e;
    public static int notification_bg_low_normal = 0x7f08020f;
    public static int notification_bg_low_pressed = 0x7f080210;
    public static int notification_bg_normal = 0x7f080211;
    public static int notification_bg_normal_pressed = 0x7f080212;
    public static int notification_icon_background = 0x7f080213;
    public static int notification_template_icon_bg = 0x7f080214;
    public static int notification_template_icon_low_bg = 0x7f080215;
    public static int notification_tile_bg = 0x7f080216;
    public static int notify_panel_notification_icon_bg = 0x7f080217;
    /**
     * From here to the end of the class the IDs have no gaps. They run from 0x7f08024a to
     * 0x7f08030c, which is 195 consecutive entries, one per remaining field.
     */
    public static int tooltip_frame_dark = 0x7f08024a;
    public static int tooltip_frame_light = 0x7f08024b;
    /**
     * The tt_ entries make up most of the class: 193 fields from 0x7f08024c (entry 588) to
     * 0x7f08030c (entry 780).
     */
    public static int tt_ad_arrow_backward = 0x7f08024c;
    public static int tt_ad_arrow_backward_wrapper = 0x7f08024d;
    public static int tt_ad_arrow_forward = 0x7f08024e;
    public static int tt_ad_arrow_forward_wrapper = 0x7f08024f;
    /**
     * The _300_250 and _320_50 endings are only parts of the names. Nothing in this class ties
     * them to any size value, and their IDs are simply consecutive, 0x7f080250 and 0x7f080251.
     */
    public static int tt_ad_closed_background_300_250 = 0x7f080250;
    public static int tt_ad_closed_background_320_50 = 0x7f080251;
    public static int tt_ad_closed_logo_red = 0x7f080252;
    public static int tt_ad_cover_btn_begin_bg = 0x7f080253;
    public static int tt_ad_download_progress_bar_horizontal = 0x7f080254;
    public static int tt_ad_feedback = 0x7f080255;
    /**
     * The left, mid and right entries get consecutive IDs 0x256 to 0x258 only because their names
     * sort that way. Code that steps through these as a sequence should list the fields explicitly
     * rather than counting up from the first ID.
     */
    public static int tt_ad_landing_loading_three_left = 0x7f080256;
    public static int tt_ad_landing_loading_three_mid = 0x7f080257;
    public static int tt_ad_landing_loading_three_right = 0x7f080258;
    public static int tt_ad_link = 0x7f080259;
    public static int tt_ad_loading_rect = 0x7f08025a;
    public static int tt_ad_loading_three_left = 0x7f08025b;
    public static int tt_ad_loading_three_mid = 0x7f08025c;
    public static int tt_ad_loading_three_right = 0x7f08025d;
    public static int tt_ad_logo = 0x7f08025e;
    public static int tt_ad_logo_bg = 0x7f08025f;
    public static int tt_ad_logo_new = 0x7f080260;
    public static int tt_ad_logo_reward_full = 0x7f080261;
    public static int tt_ad_refresh = 0x7f080262;
    public static int tt_ad_report_info_bg = 0x7f080263;
    public static int tt_ad_report_info_button_bg = 0x7f080264;
    public static int tt_ad_skip_btn_bg = 0x7f080265;
    /**
     * The name with _bg2 sorts directly after the one with _bg, so it takes the next ID,
     * 0x7f080266.
     */
    public static int tt_ad_skip_btn_bg2 = 0x7f080266;
    public static int tt_ad_threedots = 0x7f080267;
    public static int tt_ad_xmark = 0x7f080268;
    public static int tt_app_open_top_bg = 0x7f080269;
    public static int tt_back_video = 0x7f08026a;
    public static int tt_backup_btn_1 = 0x7f08026b;
    public static int tt_backup_btn_2 = 0x7f08026c;
    public static int tt_blue_hand = 0x7f08026d;
    public static int tt_browser_download_selector = 0x7f08026e;
    public static int tt_browser_progress_style = 0x7f08026f;
    public static int tt_button_back = 0x7f080270;
    public static int tt_button_blue_back = 0x7f080271;
    public static int tt_circle_solid_mian = 0x7f080272;
    public static int tt_close_btn = 0x7f080273;
    public static int tt_close_move_detail = 0x7f080274;
    public static int tt_close_move_details_normal = 0x7f080275;
    public static int tt_close_move_details_pressed = 0x7f080276;
    public static int tt_comment_tv = 0x7f080277;
    public static int tt_custom_dialog_bg = 0x7f080278;
    public static int tt_detail_video_btn_bg = 0x7f080279;
    public static int tt_dislike_bottom_seletor = 0x7f08027a;
    public static int tt_dislike_cancle_bg_selector = 0x7f08027b;
    public static int tt_dislike_dialog_bg = 0x7f08027c;
    public static int tt_dislike_icon = 0x7f08027d;
    public static int tt_dislike_icon2 = 0x7f08027e;
    public static int tt_dislike_middle_seletor = 0x7f08027f;
    public static int tt_dislike_top_bg = 0x7f080280;
    public static int tt_dislike_top_seletor = 0x7f080281;
    public static int tt_download_corner_bg = 0x7f080282;
    public static int tt_enlarge_video = 0x7f080283;
    public static int tt_forward_video = 0x7f080284;
    public static int tt_full_reward_loading_progress_style = 0x7f080285;
    public static int tt_interact_circle = 0x7f080286;
    public static int tt_interact_four_transparent_round_rect = 0x7f080287;
    public static int tt_interact_oval = 0x7f080288;
    public static int tt_interact_round_rect = 0x7f080289;
    public static int tt_interact_round_rect_stroke = 0x7f08028a;
    public static int tt_item_background_material = 0x7f08028b;
    public static int tt_landingpage_loading_1_progress_style = 0x7f08028c;
    public static int tt_landingpage_loading_text_rect = 0x7f08028d;
    /**
     * Each base name and its _for_dark, _press and _wrapper variants are separate fields with
     * separate IDs. Choosing a variant at run time means picking a different field, since no
     * variant's ID is derived from the base one.
     */
    public static int tt_leftbackbutton_titlebar_photo_preview = 0x7f08028e;
    public static int tt_leftbackicon_selector = 0x7f08028f;
    public static int tt_leftbackicon_selector_for_dark = 0x7f080290;
    public static int tt_lefterbackicon_titlebar = 0x7f080291;
    public static int tt_lefterbackicon_titlebar_for_dark = 0x7f080292;
    public static int tt_lefterbackicon_titlebar_press = 0x7f080293;
    public static int tt_lefterbackicon_titlebar_press_for_dark = 0x7f080294;
    public static int tt_lefterbackicon_titlebar_press_wrapper = 0x7f080295;
    /**
     * tt_mute, tt_mute_btn_bg and tt_mute_wrapper sit at 0x296 to 0x298, while tt_unmute and
     * tt_unmute_wrapper sit far off at 0x2fb and 0x2fc. Placement follows the name, so paired
     * states do not get neighbouring IDs.
     */
    public static int tt_mute = 0x7f080296;
    public static int tt_mute_btn_bg = 0x7f080297;
    public static int tt_mute_wrapper = 0x7f080298;
    public static int tt_new_pause_video = 0x7f080299;
    public static int tt_new_pause_video_press = 0x7f08029a;
    public static int tt_new_play_video = 0x7f08029b;
    public static int tt_normalscreen_loading = 0x7f08029c;
    public static int tt_pangle_ad_close_btn_bg = 0x7f08029d;
    public static int tt_pangle_ad_close_drawable = 0x7f08029e;
    public static int tt_pangle_ad_mute_btn_bg = 0x7f08029f;
    public static int tt_pangle_banner_btn_bg = 0x7f0802a0;
    public static int tt_pangle_btn_bg = 0x7f0802a1;
    public static int tt_pangle_close_icon = 0x7f0802a2;
    public static int tt_pangle_logo_white = 0x7f0802a3;
    public static int tt_pangle_star_empty_bg = 0x7f0802a4;
    public static int tt_pangle_star_full_bg = 0x7f0802a5;
    public static int tt_play_movebar_textpage = 0x7f0802a6;
    public static int tt_playable_btn_bk = 0x7f0802a7;
    public static int tt_playable_progress_style = 0x7f0802a8;
    public static int tt_privacy_back_icon = 0x7f0802a9;
    public static int tt_privacy_bg = 0x7f0802aa;
    public static int tt_privacy_btn_bg = 0x7f0802ab;
    public static int tt_privacy_progress_style = 0x7f0802ac;
    public static int tt_privacy_webview_bg = 0x7f0802ad;
    public static int tt_refreshing_video_textpage = 0x7f0802ae;
    public static int tt_refreshing_video_textpage_normal = 0x7f0802af;
    public static int tt_refreshing_video_textpage_pressed = 0x7f0802b0;
    public static int tt_reward_countdown_bg = 0x7f0802b1;
    public static int tt_reward_dislike_icon = 0x7f0802b2;
    public static int tt_reward_full_feedback = 0x7f0802b3;
    public static int tt_reward_full_mute = 0x7f0802b4;
    public static int tt_reward_full_new_bar_bg = 0x7f0802b5;
    public static int tt_reward_full_new_bar_btn_bg = 0x7f0802b6;
    public static int tt_reward_full_unmute = 0x7f0802b7;
    public static int tt_reward_full_video_backup_btn_bg = 0x7f0802b8;
    public static int tt_reward_video_download_btn_bg = 0x7f0802b9;
    public static int tt_seek_progress = 0x7f0802ba;
    public static int tt_seek_thumb = 0x7f0802bb;
    public static int tt_seek_thumb_fullscreen = 0x7f0802bc;
    public static int tt_seek_thumb_fullscreen_press = 0x7f0802bd;
    public static int tt_seek_thumb_fullscreen_selector = 0x7f0802be;
    public static int tt_seek_thumb_normal = 0x7f0802bf;
    public static int tt_seek_thumb_press = 0x7f0802c0;
    public static int tt_shadow_btn_back = 0x7f0802c1;
    public static int tt_shadow_btn_back_withoutnight = 0x7f0802c2;
    public static int tt_shadow_fullscreen_top = 0x7f0802c3;
    public static int tt_shadow_lefterback_titlebar = 0x7f0802c4;
    public static int tt_shadow_lefterback_titlebar_press = 0x7f0802c5;
    public static int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f0802c6;
    public static int tt_shadow_lefterback_titlebar_withoutnight = 0x7f0802c7;
    public static int tt_shrink_fullscreen = 0x7f0802c8;
    public static int tt_shrink_video = 0x7f0802c9;
    public static int tt_skip_btn = 0x7f0802ca;
    public static int tt_skip_btn_wrapper = 0x7f0802cb;
    /**
     * Character ordering places tt_slide_up_10 through _15 between _1 and _2. So _1 is 0x7f0802cc,
     * _10 is 0x7f0802cd and _2 is 0x7f0802d3, which means frame n is not _1's ID plus n minus 1.
     * The run of fifteen ends with _9 at 0x7f0802da. Code that plays these frames in numeric order
     * needs an explicit array of the fields.
     */
    public static int tt_slide_up_1 = 0x7f0802cc;
    public static int tt_slide_up_10 = 0x7f0802cd;
    public static int tt_slide_up_11 = 0x7f0802ce;
    public static int tt_slide_up_12 = 0x7f0802cf;
    public static int tt_slide_up_13 = 0x7f0802d0;
    public static int tt_slide_up_14 = 0x7f0802d1;
    public static int tt_slide_up_15 = 0x7f0802d2;
    public static int tt_slide_up_2 = 0x7f0802d3;
    public static int tt_slide_up_3 = 0x7f0802d4;
    public static int tt_slide_up_4 = 0x7f0802d5;
    public static int tt_slide_up_5 = 0x7f0802d6;
    public static int tt_slide_up_6 = 0x7f0802d7;
    public static int tt_slide_up_7 = 0x7f0802d8;
    public static int tt_slide_up_8 = 0x7f0802d9;
    public static int tt_slide_up_9 = 0x7f0802da;
    public static int tt_splash_brush_bg = 0x7f0802db;
    public static int tt_splash_hand = 0x7f0802dc;
    public static int tt_splash_hand2 = 0x7f0802dd;
    public static int tt_splash_hand3 = 0x7f0802de;
    public static int tt_splash_mute = 0x7f0802df;
    public static int tt_splash_rock = 0x7f0802e0;
    public static int tt_splash_shake_hand = 0x7f0802e1;
    public static int tt_splash_slide_right_bg = 0x7f0802e2;
    public static int tt_splash_slide_right_circle = 0x7f0802e3;
    /**
     * This is the only numbered tt_splash_slide_up entry. It is a distinct field from
     * tt_slide_up_10, with its own ID 0x7f0802e4 rather than 0x7f0802cd.
     */
    public static int tt_splash_slide_up_10 = 0x7f0802e4;
    public static int tt_splash_slide_up_arrow = 0x7f0802e5;
    public static int tt_splash_slide_up_bg = 0x7f0802e6;
    public static int tt_splash_slide_up_circle = 0x7f0802e7;
    public static int tt_splash_slide_up_finger = 0x7f0802e8;
    public static int tt_splash_twist = 0x7f0802e9;
    public static int tt_splash_unlock_btn_bg = 0x7f0802ea;
    public static int tt_splash_unlock_icon_empty = 0x7f0802eb;
    public static int tt_splash_unlock_image_arrow = 0x7f0802ec;
    public static int tt_splash_unlock_image_arrow_wrapper = 0x7f0802ed;
    public static int tt_splash_unlock_image_go = 0x7f0802ee;
    public static int tt_splash_unmute = 0x7f0802ef;
    public static int tt_star = 0x7f0802f0;
    public static int tt_star_thick = 0x7f0802f1;
    public static int tt_stop_movebar_textpage = 0x7f0802f2;
    public static int tt_suggestion_logo = 0x7f0802f3;
    public static int tt_titlebar_close = 0x7f0802f4;
    public static int tt_titlebar_close_drawable = 0x7f0802f5;
    public static int tt_titlebar_close_for_dark = 0x7f0802f6;
    public static int tt_titlebar_close_press = 0x7f0802f7;
    public static int tt_titlebar_close_press_for_dark = 0x7f0802f8;
    public static int tt_titlebar_close_seletor = 0x7f0802f9;
    public static int tt_titlebar_close_seletor_for_dark = 0x7f0802fa;
    public static int tt_unmute = 0x7f0802fb;
    public static int tt_unmute_wrapper = 0x7f0802fc;
    public static int tt_up_slide = 0x7f0802fd;
    public static int tt_user = 0x7f0802fe;
    public static int tt_user_info = 0x7f0802ff;
    public static int tt_video_black_desc_gradient = 0x7f080300;
    public static int tt_video_close = 0x7f080301;
    public static int tt_video_close_drawable = 0x7f080302;
    public static int tt_video_loading_progress_bar = 0x7f080303;
    public static int tt_video_progress = 0x7f080304;
    public static int tt_video_progress_drawable = 0x7f080305;
    public static int tt_white_hand = 0x7f080306;
    public static int tt_white_lefterbackicon_titlebar = 0x7f080307;
    public static int tt_white_lefterbackicon_titlebar_press = 0x7f080308;
    public static int tt_white_righterbackicon_titlebar = 0x7f080309;
    public static int tt_white_slide_up = 0x7f08030a;
    public static int tt_wriggle_union = 0x7f08030b;
    /**
     * This field holds the highest ID in the class, 0x7f08030c, and abc_ab_share_pack_mtrl_alpha
     * holds the lowest, 0x7f080010. A range check between those two values would still accept the
     * unnamed entries in the gaps noted above, so membership has to be tested against the fields
     * themselves.
     */
    public static int tt_wriggle_union_white = 0x7f08030c;

    /**
     * The private constructor, together with having only static members, means no instance is ever
     * created. All access goes through the class name, for example R$drawable.tt_close_btn.
     */
    private R$drawable() {
    }
}
