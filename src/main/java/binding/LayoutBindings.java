/*
 * Builds a lookup, once when the class loads, from a string tag of the form "layout/<layout
 * name>_0" to the matching generated resource id in R.layout. The static initializer fills the map
 * before any code can read keysById. A caller passes a full tag to get and receives the Integer
 * resource id. If the tag is not listed, get returns null, and unboxing that null into an int
 * throws a NullPointerException. The name part of each key is the name of the R.layout field it
 * maps to, with "_0" appended.
 */
package binding;

import com.welrovex.novelvideos.R;

import java.util.HashMap;

/**
 * The class is abstract and holds only static members, so it cannot be instantiated directly and
 * serves only as a holder for the table.
 */
public abstract class LayoutBindings {
  /**
   * The initial capacity of 86 matches the 86 entries put below. HashMap rounds 86 up to a table
   * of 128 buckets, which gives a resize threshold of 96 at the default load factor of 0.75, so
   * filling the map causes no rehash. The field is final, but the map it refers to can still have
   * entries put or removed.
   */
  public static final HashMap<String, Integer> keysById = new HashMap<>(86);

  static {
    // Each key wraps the layout name in the "layout/" prefix and the "_0" suffix, so
    // "layout/activity_demo_0" maps to R.layout.activity_demo. A lookup that leaves out either
    // part returns null.
    keysById.put("layout/activity_demo_0", R.layout.activity_demo);
    keysById.put("layout/activity_main_0", R.layout.activity_main);
    keysById.put("layout/activity_sex_choose_0", R.layout.activity_sex_choose);
    keysById.put("layout/activity_splash_0", R.layout.activity_splash);
    keysById.put("layout/activity_test_0", R.layout.activity_test);
    keysById.put("layout/adapter_his_item_0", R.layout.adapter_his_item);
    keysById.put("layout/adapter_trade_item_0", R.layout.adapter_trade_item);
    keysById.put("layout/camera_scan_0", R.layout.camera_scan);
    keysById.put("layout/demo_main_0", R.layout.demo_main);
    keysById.put("layout/dialog_subscribe_0", R.layout.dialog_subscribe);
    keysById.put("layout/evaluate_item_0", R.layout.evaluate_item);
    keysById.put("layout/fragment_about_0", R.layout.fragment_about);
    keysById.put("layout/fragment_bind_email_0", R.layout.fragment_bind_email);
    keysById.put("layout/fragment_charge_record_layout_0", R.layout.fragment_charge_record_layout);
    keysById.put("layout/fragment_demo_0", R.layout.fragment_demo);
    // Entries are listed in ASCII order of layout name, so a name that extends another, such as
    // fragment_episode_choose_with_num, comes right after it. HashMap does not keep this order
    // when the map is iterated.
    keysById.put("layout/fragment_episode_choose_0", R.layout.fragment_episode_choose);
    keysById.put("layout/fragment_episode_choose_with_num_0", R.layout.fragment_episode_choose_with_num);
    keysById.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
    keysById.put("layout/fragment_find_0", R.layout.fragment_find);
    keysById.put("layout/fragment_gift_0", R.layout.fragment_gift);
    // The digit comes before the "_0" suffix, so "layout/fragment_gift1_0" and
    // "layout/fragment_gift_0" are distinct keys that map to separate layouts.
    keysById.put("layout/fragment_gift1_0", R.layout.fragment_gift1);
    keysById.put("layout/fragment_hire_0", R.layout.fragment_hire);
    keysById.put("layout/fragment_history_record_0", R.layout.fragment_history_record);
    keysById.put("layout/fragment_home_0", R.layout.fragment_home);
    keysById.put("layout/fragment_home1_0", R.layout.fragment_home1);
    keysById.put("layout/fragment_item_cost_record_layout_0", R.layout.fragment_item_cost_record_layout);
    keysById.put("layout/fragment_item_play_recommend_0", R.layout.fragment_item_play_recommend);
    keysById.put("layout/fragment_login_0", R.layout.fragment_login);
    keysById.put("layout/fragment_main_0", R.layout.fragment_main);
    keysById.put("layout/fragment_main01_0", R.layout.fragment_main01);
    keysById.put("layout/fragment_my_0", R.layout.fragment_my);
    keysById.put("layout/fragment_my1_0", R.layout.fragment_my1);
    keysById.put("layout/fragment_player_0", R.layout.fragment_player);
    keysById.put("layout/fragment_player1_0", R.layout.fragment_player1);
    keysById.put("layout/fragment_player_land_0", R.layout.fragment_player_land);
    keysById.put("layout/fragment_player_recommend_0", R.layout.fragment_player_recommend);
    keysById.put("layout/fragment_purchase_record_0", R.layout.fragment_purchase_record);
    keysById.put("layout/fragment_qr_0", R.layout.fragment_qr);
    keysById.put("layout/fragment_scan_success_0", R.layout.fragment_scan_success);
    keysById.put("layout/fragment_search_0", R.layout.fragment_search);
    keysById.put("layout/fragment_setting_0", R.layout.fragment_setting);
    keysById.put("layout/fragment_sex_choose_0", R.layout.fragment_sex_choose);
    keysById.put("layout/fragment_shop_0", R.layout.fragment_shop);
    keysById.put("layout/fragment_tab_gift1_0", R.layout.fragment_tab_gift1);
    keysById.put("layout/fragment_trade_0", R.layout.fragment_trade);
    keysById.put("layout/fragment_verify_email_0", R.layout.fragment_verify_email);
    keysById.put("layout/fragment_web_0", R.layout.fragment_web);
    keysById.put("layout/gift_task_0", R.layout.gift_task);
    keysById.put("layout/gift_task_ad_item_0", R.layout.gift_task_ad_item);
    keysById.put("layout/gift_task_other_item_0", R.layout.gift_task_other_item);
    keysById.put("layout/gift_task_special_item_0", R.layout.gift_task_special_item);
    keysById.put("layout/gift_task_video_item_0", R.layout.gift_task_video_item);
    keysById.put("layout/home_rank_item_layout_0", R.layout.home_rank_item_layout);
    keysById.put("layout/home_recy_banner_0", R.layout.home_recy_banner);
    // The digit in this layout name sorts ahead of the letters in the next entry's name, which is
    // why this entry comes first.
    keysById.put("layout/home_recy_kinds_ranking_3_dramas_0", R.layout.home_recy_kinds_ranking_3_dramas);
    keysById.put("layout/home_recy_kinds_ranking_dramas_0", R.layout.home_recy_kinds_ranking_dramas);
    keysById.put("layout/home_recy_kinds_ranking_dramas_bottom_0", R.layout.home_recy_kinds_ranking_dramas_bottom);
    keysById.put("layout/home_recy_kinds_ranking_dramas_title_0", R.layout.home_recy_kinds_ranking_dramas_title);
    keysById.put("layout/home_recy_kinds_such_overbearing_ceo_dramas_0", R.layout.home_recy_kinds_such_overbearing_ceo_dramas);
    keysById.put("layout/home_recy_kinds_such_overbearing_ceo_dramas_title_0", R.layout.home_recy_kinds_such_overbearing_ceo_dramas_title);
    keysById.put("layout/home_recy_kinds_such_revenge_dramas_0", R.layout.home_recy_kinds_such_revenge_dramas);
    keysById.put("layout/home_recy_new_hot_dramas_0", R.layout.home_recy_new_hot_dramas);
    keysById.put("layout/home_recy_new_hot_dramas_title_0", R.layout.home_recy_new_hot_dramas_title);
    keysById.put("layout/home_recy_recent_history_0", R.layout.home_recy_recent_history);
    keysById.put("layout/home_revenge_item_layout_0", R.layout.home_revenge_item_layout);
    keysById.put("layout/home_revenge_item_layout2_0", R.layout.home_revenge_item_layout2);
    keysById.put("layout/include_toolbar1_0", R.layout.include_toolbar1);
    keysById.put("layout/include_toolbar3_0", R.layout.include_toolbar3);
    keysById.put("layout/include_toolbar4_0", R.layout.include_toolbar4);
    keysById.put("layout/include_toolbar5_0", R.layout.include_toolbar5);
    keysById.put("layout/include_toolbar6_0", R.layout.include_toolbar6);
    keysById.put("layout/item_choose_ep_layout_0", R.layout.item_choose_ep_layout);
    keysById.put("layout/item_choose_episode_layout_0", R.layout.item_choose_episode_layout);
    keysById.put("layout/item_feedback_0", R.layout.item_feedback);
    keysById.put("layout/play_item_k1_0", R.layout.play_item_k1);
    // A layout name that extends play_item_k1 gets its own full key instead of sharing the base
    // entry.
    keysById.put("layout/play_item_k1_halloween_0", R.layout.play_item_k1_halloween);
    keysById.put("layout/play_subscribe_0", R.layout.play_subscribe);
    keysById.put("layout/player_choose_episode_dialog_0", R.layout.player_choose_episode_dialog);
    keysById.put("layout/search_item_common_item_layout_0", R.layout.search_item_common_item_layout);
    keysById.put("layout/search_item_layout_0", R.layout.search_item_layout);
    keysById.put("layout/shop_item_k_0", R.layout.shop_item_k);
    keysById.put("layout/shop_item_s_0", R.layout.shop_item_s);
    keysById.put("layout/theater_item_kan_item_layout_0", R.layout.theater_item_kan_item_layout);
    keysById.put("layout/view_node_progress_0", R.layout.view_node_progress);
    keysById.put("layout/xf_item_k_0", R.layout.xf_item_k);
    // This is the last entry. camera_scan and zxl_camera_scan each have their own key, because
    // putting an existing key again would replace its value instead of adding a second entry.
    keysById.put("layout/zxl_camera_scan_0", R.layout.zxl_camera_scan);
  }
}
