/*
 * Maps string names to integer identifiers through public static int fields that the static block
 * fills in once, when the class is first initialized. Callers read a field, such as
 * abc_search_hint, to get the number that stands for that string. Since the fields are not final,
 * they are not compile-time constants, so each read goes through the initialized class instead of
 * being copied into the caller.
 */
package com.gyf.immersionbar;

public final class R$string {
  /**
   * Like every field here, this holds Java's default 0 until the static block assigns its value.
   */
  public static int abc_action_bar_home_description;

  public static int abc_action_bar_up_description;

  public static int abc_action_menu_overflow_description;

  public static int abc_action_mode_done;

  public static int abc_activity_chooser_view_see_all;

  public static int abc_activitychooserview_choose_application;

  public static int abc_capital_off;

  public static int abc_capital_on;

  public static int abc_menu_alt_shortcut_label;

  public static int abc_menu_ctrl_shortcut_label;

  public static int abc_menu_delete_shortcut_label;

  public static int abc_menu_enter_shortcut_label;

  public static int abc_menu_function_shortcut_label;

  public static int abc_menu_meta_shortcut_label;

  public static int abc_menu_shift_shortcut_label;

  public static int abc_menu_space_shortcut_label;

  public static int abc_menu_sym_shortcut_label;

  public static int abc_prepend_shortcut_label;

  public static int abc_search_hint;

  public static int abc_searchview_description_clear;

  public static int abc_searchview_description_query;

  public static int abc_searchview_description_search;

  public static int abc_searchview_description_submit;

  public static int abc_searchview_description_voice;

  public static int abc_shareactionprovider_share_with;

  public static int abc_shareactionprovider_share_with_application;

  public static int abc_toolbar_collapse_description;

  public static int search_menu_title;

  public static int status_bar_notification_info_overflow;

  /**
   * Private so that no instance can be made; all access goes through the static fields.
   */
  private R$string() {}

  static {
    // The JVM runs this block once, before any static field is read from outside. Values 66 to 92
    // run in steps of one: this one is 2131951621, and abc_action_bar_up_description follows with
    // 2131951622.
    abc_action_bar_home_description = 2131951621;
    abc_action_bar_up_description = 2131951622;
    abc_action_menu_overflow_description = 2131951623;
    abc_action_mode_done = 2131951624;
    abc_activity_chooser_view_see_all = 2131951625;
    abc_activitychooserview_choose_application = 2131951626;
    abc_capital_off = 2131951627;
    abc_capital_on = 2131951628;
    abc_menu_alt_shortcut_label = 2131951629;
    abc_menu_ctrl_shortcut_label = 2131951630;
    abc_menu_delete_shortcut_label = 2131951631;
    abc_menu_enter_shortcut_label = 2131951632;
    abc_menu_function_shortcut_label = 2131951633;
    abc_menu_meta_shortcut_label = 2131951634;
    abc_menu_shift_shortcut_label = 2131951635;
    abc_menu_space_shortcut_label = 2131951636;
    abc_menu_sym_shortcut_label = 2131951637;
    abc_prepend_shortcut_label = 2131951638;
    abc_search_hint = 2131951639;
    abc_searchview_description_clear = 2131951640;
    abc_searchview_description_query = 2131951641;
    abc_searchview_description_search = 2131951642;
    abc_searchview_description_submit = 2131951643;
    abc_searchview_description_voice = 2131951644;
    abc_shareactionprovider_share_with = 2131951645;
    abc_shareactionprovider_share_with_application = 2131951646;
    abc_toolbar_collapse_description = 2131951647;
    // This value and the next are outside the consecutive run above, so they cannot be found by
    // counting on from abc_toolbar_collapse_description.
    search_menu_title = 2131952269;
    status_bar_notification_info_overflow = 2131952297;
  }
}
