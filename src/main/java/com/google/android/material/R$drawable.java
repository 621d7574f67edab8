/*
 * Maps drawable resource names to fixed integer IDs, one public static final int per drawable, so
 * other code can name a drawable by a checked Java identifier instead of a raw number. The class
 * keeps no state beyond these constants and has no methods, so no call order matters. A caller
 * only reads a field and passes its value to an Android API that takes a drawable ID, such as
 * Context.getDrawable(int).
 */
package com.google.android.material;

/**
 * Declared final so it cannot be subclassed. Every field is a compile-time constant because it is
 * static, final, of type int and set from a literal, so javac copies each value straight into any
 * class that reads it. A changed value here reaches other classes only after they are recompiled,
 * and a class compiled against an old value keeps using that old number.
 */
public final class R$drawable {
  /**
   * No two fields in this class share a value, so an ID matches exactly one name here. Values rise
   * in declaration order from this first one, 2131165220, through tooltip_frame_light, with gaps
   * between some neighbours, and the last seven fields break that order.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165220;

  public static final int abc_action_bar_item_background_material = 2131165221;

  public static final int abc_btn_borderless_material = 2131165222;

  public static final int abc_btn_check_material = 2131165223;

  public static final int abc_btn_check_material_anim = 2131165224;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131165225;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165226;

  public static final int abc_btn_colored_material = 2131165227;

  public static final int abc_btn_default_mtrl_shape = 2131165228;

  public static final int abc_btn_radio_material = 2131165229;

  public static final int abc_btn_radio_material_anim = 2131165230;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165231;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165232;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165233;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165234;

  public static final int abc_cab_background_internal_bg = 2131165235;

  public static final int abc_cab_background_top_material = 2131165236;

  public static final int abc_cab_background_top_mtrl_alpha = 2131165237;

  public static final int abc_control_background_material = 2131165238;

  public static final int abc_dialog_material_background = 2131165239;

  public static final int abc_edit_text_material = 2131165240;

  public static final int abc_ic_ab_back_material = 2131165241;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165242;

  public static final int abc_ic_clear_material = 2131165243;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165244;

  public static final int abc_ic_go_search_api_material = 2131165245;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165246;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165247;

  public static final int abc_ic_menu_overflow_material = 2131165248;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165249;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165250;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131165251;

  public static final int abc_ic_search_api_material = 2131165252;

  public static final int abc_ic_voice_search_api_material = 2131165253;

  public static final int abc_item_background_holo_dark = 2131165254;

  public static final int abc_item_background_holo_light = 2131165255;

  public static final int abc_list_divider_material = 2131165256;

  public static final int abc_list_divider_mtrl_alpha = 2131165257;

  public static final int abc_list_focused_holo = 2131165258;

  public static final int abc_list_longpressed_holo = 2131165259;

  public static final int abc_list_pressed_holo_dark = 2131165260;

  public static final int abc_list_pressed_holo_light = 2131165261;

  public static final int abc_list_selector_background_transition_holo_dark = 2131165262;

  public static final int abc_list_selector_background_transition_holo_light = 2131165263;

  public static final int abc_list_selector_disabled_holo_dark = 2131165264;

  public static final int abc_list_selector_disabled_holo_light = 2131165265;

  public static final int abc_list_selector_holo_dark = 2131165266;

  public static final int abc_list_selector_holo_light = 2131165267;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165268;

  public static final int abc_popup_background_mtrl_mult = 2131165269;

  public static final int abc_ratingbar_indicator_material = 2131165270;

  public static final int abc_ratingbar_material = 2131165271;

  public static final int abc_ratingbar_small_material = 2131165272;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165273;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165274;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165275;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131165276;

  public static final int abc_scrubber_track_mtrl_alpha = 2131165277;

  public static final int abc_seekbar_thumb_material = 2131165278;

  public static final int abc_seekbar_tick_mark_material = 2131165279;

  public static final int abc_seekbar_track_material = 2131165280;

  public static final int abc_spinner_mtrl_am_alpha = 2131165281;

  public static final int abc_spinner_textfield_background_material = 2131165282;

  /**
   * Gap example: abc_spinner_textfield_background_material is 2131165282 and this field is
   * 2131165285, so 2131165283 and 2131165284 have no name in this class. Code must not derive one
   * ID from another by adding an offset.
   */
  public static final int abc_switch_thumb_material = 2131165285;

  public static final int abc_switch_track_mtrl_alpha = 2131165286;

  public static final int abc_tab_indicator_material = 2131165287;

  public static final int abc_tab_indicator_mtrl_alpha = 2131165288;

  public static final int abc_text_cursor_material = 2131165289;

  /**
   * Another jump: abc_text_cursor_material is 2131165289 and this is 2131165293, so three values
   * in between carry no name here.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131165293;

  public static final int abc_textfield_default_mtrl_alpha = 2131165294;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165295;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131165296;

  public static final int abc_textfield_search_material = 2131165297;

  public static final int abc_vector_test = 2131165298;

  /**
   * avd_hide_password at 2131165301 comes three above abc_vector_test at 2131165298, and
   * avd_show_password directly follows at 2131165302.
   */
  public static final int avd_hide_password = 2131165301;

  public static final int avd_show_password = 2131165302;

  public static final int btn_checkbox_checked_mtrl = 2131165314;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165315;

  public static final int btn_checkbox_unchecked_mtrl = 2131165316;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165317;

  public static final int btn_radio_off_mtrl = 2131165318;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131165319;

  public static final int btn_radio_on_mtrl = 2131165320;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131165321;

  public static final int design_fab_background = 2131165325;

  public static final int design_ic_visibility = 2131165326;

  public static final int design_ic_visibility_off = 2131165327;

  public static final int design_snackbar_background = 2131165329;

  public static final int ic_clock_black_24dp = 2131165335;

  public static final int ic_keyboard_black_24dp = 2131165336;

  /**
   * ic_keyboard_black_24dp is 2131165336 and this is 2131165339, a step of three rather than one,
   * even though the two fields are declared next to each other.
   */
  public static final int ic_m3_chip_check = 2131165339;

  public static final int ic_m3_chip_checked_circle = 2131165340;

  public static final int ic_m3_chip_close = 2131165341;

  public static final int ic_mtrl_checked_circle = 2131165342;

  public static final int ic_mtrl_chip_checked_black = 2131165343;

  public static final int ic_mtrl_chip_checked_circle = 2131165344;

  public static final int ic_mtrl_chip_close_circle = 2131165345;

  /**
   * m3_appbar_background at 2131165355 sits ten above ic_mtrl_chip_close_circle at 2131165345, the
   * widest gap so far in the ascending run.
   */
  public static final int m3_appbar_background = 2131165355;

  public static final int m3_popupmenu_background_overlay = 2131165356;

  public static final int m3_radiobutton_ripple = 2131165357;

  public static final int m3_selection_control_ripple = 2131165358;

  public static final int m3_tabs_background = 2131165359;

  public static final int m3_tabs_line_indicator = 2131165360;

  public static final int m3_tabs_rounded_line_indicator = 2131165361;

  public static final int m3_tabs_transparent_background = 2131165362;

  public static final int material_cursor_drawable = 2131165363;

  public static final int material_ic_clear_black_24dp = 2131165365;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165367;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165368;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165369;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165370;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131165371;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131165372;

  public static final int mtrl_dialog_background = 2131165373;

  public static final int mtrl_ic_arrow_drop_down = 2131165375;

  public static final int mtrl_ic_arrow_drop_up = 2131165376;

  public static final int mtrl_ic_error = 2131165378;

  public static final int mtrl_popupmenu_background = 2131165380;

  public static final int mtrl_popupmenu_background_overlay = 2131165381;

  public static final int mtrl_tabs_default_indicator = 2131165382;

  public static final int notification_action_background = 2131165384;

  public static final int notification_bg = 2131165385;

  public static final int notification_bg_low = 2131165386;

  public static final int notification_bg_low_normal = 2131165387;

  public static final int notification_bg_low_pressed = 2131165388;

  public static final int notification_bg_normal = 2131165389;

  public static final int notification_bg_normal_pressed = 2131165390;

  public static final int notification_icon_background = 2131165391;

  public static final int notification_template_icon_bg = 2131165392;

  public static final int notification_template_icon_low_bg = 2131165393;

  public static final int notification_tile_bg = 2131165394;

  public static final int notify_panel_notification_icon_bg = 2131165395;

  /**
   * test_custom_background at 2131165646 is 251 above notify_panel_notification_icon_bg at
   * 2131165395, and tooltip_frame_dark and tooltip_frame_light then follow at 2131165661 and
   * 2131165662, the largest values in the class.
   */
  public static final int test_custom_background = 2131165646;

  public static final int tooltip_frame_dark = 2131165661;

  public static final int tooltip_frame_light = 2131165662;

  /**
   * From here values no longer rise with declaration order. design_password_eye, 2131165328, falls
   * between design_ic_visibility_off (2131165327) and design_snackbar_background (2131165329)
   * declared above. Each following field likewise fills a one-value hole left earlier, so sorting
   * fields by position does not sort them by value.
   */
  public static final int design_password_eye = 2131165328;

  /**
   * 2131165364 lies between material_cursor_drawable (2131165363) and material_ic_clear_black_24dp
   * (2131165365), and the next field, 2131165366, lies between that one and 2131165367.
   */
  public static final int material_ic_calendar_black_24dp = 2131165364;

  public static final int material_ic_edit_black_24dp = 2131165366;

  /**
   * mtrl_dropdown_arrow at 2131165374 fills the hole between mtrl_dialog_background (2131165373)
   * and mtrl_ic_arrow_drop_down (2131165375).
   */
  public static final int mtrl_dropdown_arrow = 2131165374;

  /**
   * mtrl_ic_cancel at 2131165377 sits between mtrl_ic_arrow_drop_up (2131165376) and mtrl_ic_error
   * (2131165378). The next field, 2131165379, sits between mtrl_ic_error and
   * mtrl_popupmenu_background (2131165380).
   */
  public static final int mtrl_ic_cancel = 2131165377;

  public static final int mtrl_navigation_bar_item_background = 2131165379;

  /**
   * navigation_empty_icon at 2131165383 falls between mtrl_tabs_default_indicator (2131165382) and
   * notification_action_background (2131165384), so a search for a given value has to cover the
   * whole class, not stop at the first larger value.
   */
  public static final int navigation_empty_icon = 2131165383;
}
