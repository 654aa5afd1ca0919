/*
 * Holds a flat table of named int identifiers: one public static final field per name, no methods,
 * no mutable state and no call order to respect. Callers read a field such as ViewIds.btn_ok by
 * name. Every initializer is an int literal, so each field is a compile-time constant: its number
 * is copied into the referring class and it may serve as a switch case label. The 1459 values all
 * lie between 2131361792 and 2131363250. Names that share a stem tend to sit in short stretches of
 * neighbouring numbers, even when their declarations, grouped by name prefix, are far apart.
 */
package com.game.motionelf;

/**
 * Marked final, so it cannot be extended, and every access goes through the class name. Callers
 * receive copies of these constants at compile time. Changing a number here therefore leaves
 * already compiled users holding the old number until they are rebuilt too. Renaming or deleting a
 * field makes each source reference fail to compile rather than fail at run time.
 */
public final class ViewIds {
    /**
     * action_key_detect, at 2131363250, is the largest value in the table, and action_help sits
     * one below it. action_settings, declared last of the three, is the lowest at 2131363248, so
     * declaration order here says nothing about numeric order.
     */
    public static final int action_help = 2131363249;
    public static final int action_key_detect = 2131363250;
    public static final int action_settings = 2131363248;
    /**
     * Each add_n is exactly one above gridview_n: gridview_1 2131363100 and add_1 2131363101,
     * gridview_2 2131363103 and add_2 2131363104, gridview_3 2131363107 and add_3 2131363108. The
     * numbers between the pairs belong to layout_turn_off (2131363102), layout_hold (2131363105)
     * and tv_mouse_switch (2131363106). layout_turn_on sits at 2131363099, just before the first
     * pair.
     */
    public static final int add_1 = 2131363101;
    public static final int add_2 = 2131363104;
    public static final int add_3 = 2131363108;
    public static final int add_stop_key = 2131362535;
    /**
     * anim_hero shares the stretch 2131363115 to 2131363118 with layout_hero_cfg, btn_hero_cfg and
     * desc_hero_cfg. The strategy names continue straight after it: layout_strategy_common_free
     * opens at 2131363119 and desc_strategy_new closes at 2131363134. anim_strategy_common
     * (2131363125) and anim_strategy (2131363129) fall inside that stretch.
     */
    public static final int anim_hero = 2131363116;
    public static final int anim_strategy = 2131363129;
    public static final int anim_strategy_common = 2131363125;
    public static final int apply = 2131362141;
    public static final int back = 2131361872;
    public static final int background = 2131362005;
    public static final int bg_gamepad_color = 2131362195;
    /**
     * btn_3 has no btn_1 or btn_2 beside it in this table. Its value 2131362751 lies between
     * iv_title2 at 2131362750 and pb_progress_unzip at 2131362752. That places it inside the
     * stretch 2131362745 to 2131362755, which also holds iv_instruction, btn_go, iv_title,
     * btn_run_background, btn_exit, iv_title_warning, logo and btn_continue.
     */
    public static final int btn_3 = 2131362751;
    /**
     * The short btn_ names and the stick entries form one stretch, 2131362719 to 2131362732, in
     * this numeric order: btn_lt, btn_lb, btn_left_js, btn_left_js_inside, btn_up, btn_down,
     * btn_rt, btn_rb, btn_a, btn_b, btn_x, btn_y, btn_right_js, btn_right_js_inside. Directly
     * after them, 2131362733 to 2131362742 hold iv_touch_point1 to iv_touch_point5, sp_rotation
     * and btn_local1 to btn_local4.
     */
    public static final int btn_a = 2131362727;
    public static final int btn_acceleration = 2131362805;
    public static final int btn_account_manager = 2131362818;
    public static final int btn_action = 2131362100;
    /**
     * btn_apex_close (2131362337) and btn_apex_go (2131362338) follow layout_apex at 2131362335
     * and iv_apex at 2131362336, and layout_tutorial_driver comes next at 2131362339.
     * layout_apex_tutorial and main_manager_apex are far away, at 2131363161 and 2131363162.
     */
    public static final int btn_apex_close = 2131362337;
    public static final int btn_apex_go = 2131362338;
    public static final int btn_b = 2131362728;
    /**
     * btn_back (2131361817) lies between layout_back at 2131361816 and tv_top_title at 2131361818,
     * near the bottom of the whole range. It is a different number from back (2131361872) and from
     * btn_back_icon (2131361840), so code that matches one of these ids will not match the others.
     */
    public static final int btn_back = 2131361817;
    public static final int btn_back_icon = 2131361840;
    public static final int btn_ble = 2131362814;
    /**
     * btn_border_disable (2131362861) closes the trio that starts with layout_border at 2131362859
     * and checkbox_view at 2131362860. layout_desc2, tv_desc2, btn_desc2 and btn_show follow at
     * 2131362862 to 2131362865, just before layout_fps opens the fps block at 2131362866.
     */
    public static final int btn_border_disable = 2131362861;
    public static final int btn_buy = 2131362429;
    public static final int btn_buy_xiaoyou = 2131362060;
    public static final int btn_cancel = 2131361948;
    public static final int btn_check = 2131362612;
    public static final int btn_close = 2131362006;
    /**
     * btn_cm (2131362783) closes a six-number popup group that starts at ll_popu_cm 2131362778.
     * The group also holds rl_pop_cm_bg, pop_icon_collection, iv_popu_cm_n and iv_popu_cm_s. The
     * same six-slot shape repeats for the dl, im and um groups, which start at 2131362772,
     * 2131362784 and 2131362790; their pop_icon_ entries carry names unrelated to the group stem.
     */
    public static final int btn_cm = 2131362783;
    /**
     * btn_computer (2131362061) and btn_root (2131362062) follow btn_buy_xiaoyou at 2131362060.
     * They sit inside the stretch 2131362055 to 2131362088, which runs from btn_tutorial_open
     * through btn_refresh.
     */
    public static final int btn_computer = 2131362061;
    /**
     * btn_confirm (2131362025) follows iv_icon1 at 2131362023 and et_ip at 2131362024.
     * layout_line, tv_sys_desc and tv_otg come next at 2131362026 to 2131362028, ahead of the
     * phone brand blocks that begin with layout_mi at 2131362029.
     */
    public static final int btn_confirm = 2131362025;
    public static final int btn_continue = 2131362755;
    public static final int btn_copy = 2131361869;
    public static final int btn_desc = 2131362830;
    public static final int btn_desc2 = 2131362864;
    public static final int btn_detail = 2131362365;
    public static final int btn_dl = 2131362777;
    public static final int btn_down = 2131362724;
    /**
     * In the sensitivity_y block the down button comes first: btn_down_y is 2131362852 and
     * btn_up_y 2131362853. The plain pair runs the other way, with btn_up at 2131362723 below
     * btn_down at 2131362724, so no single down-before-up rule holds across the table.
     */
    public static final int btn_down_y = 2131362852;
    public static final int btn_download_manager = 2131362822;
    public static final int btn_download_now = 2131362319;
    public static final int btn_edit_config = 2131363053;
    public static final int btn_edit_import = 2131363113;
    public static final int btn_edit_macro = 2131362533;
    public static final int btn_exit = 2131362749;
    /**
     * btn_tormeren (2131362809) closes a four-number group, 2131362806 to 2131362809, together
     * with ll_popu_tormeren, pop_kongkong_bg and iv_pop_kk. The four names share no common stem,
     * so only the number run ties them together.
     */
    public static final int btn_tormeren = 2131362809;
    /**
     * The fps data1 and data2 blocks each take seven numbers in a fixed order: tv_, layout_,
     * btn_..._down, btn_..._up, progress_, tv_value_ and btn_pb_. For data1 that is 2131362918 to
     * 2131362924, and fps_line_2 takes 2131362925. data2 repeats the order at 2131362926 to
     * 2131362932, so each data2 member is its data1 counterpart plus 8: btn_fps_data1_up is
     * 2131362921 and btn_fps_data2_up is 2131362929.
     */
    public static final int btn_fps_data1_down = 2131362920;
    public static final int btn_fps_data1_up = 2131362921;
    public static final int btn_fps_data2_down = 2131362928;
    public static final int btn_fps_data2_up = 2131362929;
    /**
     * btn_fps_down and btn_fps_up (2131362869, 2131362870) sit in the single fps block, 2131362866
     * to 2131362873. They come after layout_fps, tv_title_fps and layout_fps_sub and before
     * progress_fps, tv_value_fps and btn_pb_fps. Here down precedes up, as it does in every
     * _down/_up pair of the data blocks.
     */
    public static final int btn_fps_down = 2131362869;
    public static final int btn_fps_up = 2131362870;
    /**
     * btn_gc_bg (2131362370) sits between iv_detail_img_desc_icon at 2131362369 and tv_rel_name at
     * 2131362371. That stretch starts with btn_detail at 2131362365 and ends with
     * iv_detail_rel_icon at 2131362373. It lies far from iv_gc_bg at 2131362227.
     */
    public static final int btn_gc_bg = 2131362370;
    /**
     * btn_gc_search (2131362230) belongs to the stretch 2131362227 to 2131362242. In order, that
     * stretch holds iv_gc_bg, tv_gc_title, vp_all_game, btn_gc_search, tv_data_empty, the page
     * label and page arrow entries, gallery_selector, gallery_cycle, iv_toward, right_click,
     * tv_more_desc, iv_top_up and top_click.
     */
    public static final int btn_gc_search = 2131362230;
    public static final int btn_get = 2131362386;
    public static final int btn_go = 2131362746;
    public static final int btn_go_forum = 2131362093;
    public static final int btn_go_play_games = 2131362585;
    public static final int btn_gosetting = 2131361809;
    public static final int btn_help = 2131362070;
    public static final int btn_help_fail = 2131362071;
    public static final int btn_hero_cfg = 2131363117;
    /**
     * btn_hero_cfg_base (2131363111) and tv_normal_base (2131363112) repeat the pair
     * btn_hero_config (2131363057) and tv_normal (2131363058) at an offset of 54. btn_edit_import
     * follows them at 2131363113, whereas btn_import sits at 2131363059 beside the first pair.
     */
    public static final int btn_hero_cfg_base = 2131363111;
    public static final int btn_hero_config = 2131363057;
    /**
     * Each phone brand block takes four numbers in the order layout_, tv_desc_, iv_, btn_: mi
     * 2131362029 to 2131362032, huawei 2131362035 to 2131362038, meizu 2131362039 to 2131362042,
     * vivo 2131362043 to 2131362046 and leeco 2131362047 to 2131362050. The gap at 2131362033 and
     * 2131362034 holds layout_web and webview. The oppo block keeps the same order but lies far
     * lower, at 2131361991 to 2131361994.
     */
    public static final int btn_huawei = 2131362038;
    public static final int btn_iknow = 2131363045;
    public static final int btn_im = 2131362789;
    public static final int btn_import = 2131363059;
    /**
     * The joystick data blocks follow the same seven-slot order as the fps ones. tv_joy_data1 at
     * 2131362903 through btn_pb_joy_data1 at 2131362909 form data1, joy_line_2 takes 2131362910,
     * and tv_joy_data2 at 2131362911 through btn_pb_joy_data2 at 2131362917 form data2. Each data2
     * member is its data1 counterpart plus 8: btn_joy_data1_down is 2131362905 and
     * btn_joy_data2_down is 2131362913.
     */
    public static final int btn_joy_data1_down = 2131362905;
    public static final int btn_joy_data1_up = 2131362906;
    public static final int btn_joy_data2_down = 2131362913;
    public static final int btn_joy_data2_up = 2131362914;
    /**
     * The joystick radius block runs 2131362894 to 2131362902. In order it holds layout_joy,
     * tv_joy_radius, layout_joy_radius, btn_joy_radius_down, btn_joy_radius_up,
     * progress_joy_radius, tv_value_joy_radius, btn_pb_joy_radius and joy_line_1. These entries
     * stand directly in front of the data1 block that opens at 2131362903.
     */
    public static final int btn_joy_radius_down = 2131362897;
    public static final int btn_joy_radius_up = 2131362898;
    /**
     * btn_key_test (2131362562) sits in the stretch 2131362555 to 2131362568. It shares that
     * stretch with layout_gamepad, tv_gamepad_state, tv_gamepad_name, the image-state and scanning
     * entries, the info and info_line layouts, and the version and mode pairs. Its _t counterpart,
     * btn_key_test_t, is at 2131362597, inside the separate stretch that begins with
     * layout_tutorial at 2131362594.
     */
    public static final int btn_key_test = 2131362562;
    public static final int btn_key_test_t = 2131362597;
    /**
     * The _t tutorial entries come in triples of layout_, tv_, btn_. layout_gamepad_t,
     * tv_gamepad_state_t and btn_key_test_t take 2131362595 to 2131362597. layout_keymapping_t,
     * tv_keymapping_state_t and btn_keymapping_start_t take 2131362598 to 2131362600.
     * layout_keymapping_test_t, tv_keymapping_test_t and btn_keymapping_test_t take 2131362601 to
     * 2131362603. The stretch ends with layout_tutorial_test_keymapping at 2131362608.
     */
    public static final int btn_keymapping_start_t = 2131362600;
    public static final int btn_keymapping_test = 2131362575;
    public static final int btn_keymapping_test_t = 2131362603;
    public static final int btn_lb = 2131362720;
    public static final int btn_leeco = 2131362050;
    public static final int btn_left = 2131362085;
    public static final int btn_left_js = 2131362721;
    public static final int btn_left_js_inside = 2131362722;
    /**
     * btn_local (2131363027) has no numeric tie to btn_local1 through btn_local4 (2131362739 to
     * 2131362742). It sits between line_center at 2131363026 and btn_network at 2131363028.
     */
    public static final int btn_local = 2131363027;
    public static final int btn_local1 = 2131362739;
    public static final int btn_local2 = 2131362740;
    public static final int btn_local3 = 2131362741;
    public static final int btn_local4 = 2131362742;
    public static final int btn_lt = 2131362719;
    public static final int btn_main = 2131363063;
    /**
     * btn_main_all (2131363165) and btn_main_tv (2131363166) follow gv_main_my at 2131363163 and
     * tv_delete_hint at 2131363164. Those two in turn follow the main_manager_ entries, which end
     * at 2131363162.
     */
    public static final int btn_main_all = 2131363165;
    /**
     * btn_main_community (2131362332) lies in the main header stretch, 2131362321 to 2131362334.
     * That stretch opens with layout_keymapping_gamepad and btn_main_keymapping_gamepad and ends
     * with btn_main_connection at 2131362333 and vp_main_page at 2131362334.
     */
    public static final int btn_main_community = 2131362332;
    public static final int btn_main_connection = 2131362333;
    public static final int btn_main_help = 2131362329;
    public static final int btn_main_help1 = 2131362331;
    /**
     * Each _t keymapping gamepad entry is its plain counterpart plus 21. layout_keymapping_gamepad
     * is 2131362321 and layout_keymapping_gamepad_t is 2131362342; btn_main_keymapping_gamepad is
     * 2131362322 and its _t form is 2131362343; the iv_ pair is 2131362323 and 2131362344; the tv_
     * pair is 2131362324 and 2131362345. btn_skip_t at 2131362346 follows them but is not an
     * offset copy of btn_skip, which is 2131361943.
     */
    public static final int btn_main_keymapping_gamepad = 2131362322;
    public static final int btn_main_keymapping_gamepad_t = 2131362343;
    /**
     * The three btn_main_page_ values run my 2131361950, promotion 2131361951, manager 2131361952,
     * which differs from their declaration order. iv_shortcut_function at 2131361949 comes just
     * before them and icon_game_line3_0 at 2131361953 just after.
     */
    public static final int btn_main_page_manager = 2131361952;
    public static final int btn_main_page_my = 2131361950;
    public static final int btn_main_page_promotion = 2131361951;
    public static final int btn_main_search = 2131362326;
    public static final int btn_main_tv = 2131363166;
    public static final int btn_meizu = 2131362042;
    public static final int btn_mi = 2131362032;
    /**
     * btn_minus (2131362834) and btn_plus (2131362835) belong to the radius block, 2131362831 to
     * 2131362839. In order that block holds layout_radius, tv_title_radius, layout_radius_sub,
     * btn_minus, btn_plus, progress_radius, tv_value_radius, btn_pb_radius and btn_radius_disable.
     * The sensitivity block after it has no minus or plus entries: layout_sensitivity_sub at
     * 2131362843 is followed directly by progress_sensitivity at 2131362844.
     */
    public static final int btn_minus = 2131362834;
    /**
     * The two-bar layout repeats a nine-number pattern. The first copy is tv_1 at 2131362463, then
     * layout_bar_1, btn_minus_1, seekbar_1, btn_plus_1, value_1, layout_tip_1, tip_left_1 and
     * tip_right_1 up to 2131362471. The second copy is tv_2 at 2131362472 through tip_right_2 at
     * 2131362480, so each _2 entry is its _1 counterpart plus 9: btn_minus_1 is 2131362465 and
     * btn_minus_2 is 2131362474.
     */
    public static final int btn_minus_1 = 2131362465;
    public static final int btn_minus_2 = 2131362474;
    /**
     * The stretch 2131362411 to 2131362426 is eight pairs, each an iv_ entry followed by a name
     * entry that is either tv_ or btn_mm_. For example, iv_game at 2131362419 is followed by
     * btn_mm_gamemanager_name at 2131362420. iv_zhidou at 2131362425 is followed by
     * btn_mm_pay_name at 2131362426.
     */
    public static final int btn_mm_flydigicontrol_name = 2131362418;
    public static final int btn_mm_gamemanager_name = 2131362420;
    public static final int btn_mm_pay_name = 2131362426;
    /**
     * btn_monster (2131362591) sits between layout_monster at 2131362590 and img_monster_hand at
     * 2131362592. It follows layout_tips_anim, txt_tip_contents and img_dialog_corner at
     * 2131362587 to 2131362589, and tv_mac_address closes that stretch at 2131362593.
     */
    public static final int btn_monster = 2131362591;
    public static final int btn_more = 2131363041;
    public static final int btn_more_game = 2131363054;
    /**
     * The mousetrack entries open with layout_mousetrack at 2131363005 and then use the seven-slot
     * order twice. tv_mousetrack_data1 at 2131363006 through btn_pb_mousetrack_data1 at 2131363012
     * form data1, and mousetrack_line_2 takes 2131363013. tv_mousetrack_data2 at 2131363014
     * through btn_pb_mousetrack_data2 at 2131363020 form data2, so each data2 member is again its
     * data1 counterpart plus 8.
     */
    public static final int btn_mousetrack_data1_down = 2131363008;
    public static final int btn_mousetrack_data1_up = 2131363009;
    public static final int btn_mousetrack_data2_down = 2131363016;
    public static final int btn_mousetrack_data2_up = 2131363017;
    public static final int btn_network = 2131363028;
    public static final int btn_new = 2131362019;
    /**
     * btn_next (2131361984) ends the x9 stretch that starts with btn_usbsetting at 2131361975. It
     * is a different number from next (2131361886) and from layout_next (2131361990); layout_next
     * closes the point1 to point4 entries that follow btn_next.
     */
    public static final int btn_next = 2131361984;
    public static final int btn_ok = 2131362621;
    public static final int btn_old = 2131362020;
    public static final int btn_oppo = 2131361994;
    /**
     * Each of the 18 btn_pb_ fields equals its tv_value_ counterpart plus one. Each progress_
     * field with the same suffix equals tv_value_ minus one, so the three always form a
     * consecutive triple. For fps that gives progress_fps 2131362871, tv_value_fps 2131362872 and
     * btn_pb_fps 2131362873; for turnround it gives 2131362886, 2131362887 and 2131362888.
     */
    public static final int btn_pb_fps = 2131362873;
    public static final int btn_pb_fps_data1 = 2131362924;
    public static final int btn_pb_fps_data2 = 2131362932;
    public static final int btn_pb_joy_data1 = 2131362909;
    public static final int btn_pb_joy_data2 = 2131362917;
    public static final int btn_pb_joy_radius = 2131362901;
    public static final int btn_pb_mousetrack_data1 = 2131363012;
    public static final int btn_pb_mousetrack_data2 = 2131363020;
    public static final int btn_pb_radius = 2131362838;
    public static final int btn_pb_sensitivity = 2131362846;
    public static final int btn_pb_sensitivity_y = 2131362856;
    public static final int btn_pb_singletouch_data1 = 2131362947;
    public static final int btn_pb_slide_data1 = 2131362964;
    public static final int btn_pb_trigger_data1 = 2131362996;
    public static final int btn_pb_trigger_data2 = 2131363004;
    public static final int btn_pb_turnround = 2131362888;
    public static final int btn_pb_wheel0_data1 = 2131362976;
    public static final int btn_pb_wheel1_data1 = 2131362988;
    public static final int btn_plus = 2131362835;
    public static final int btn_plus_1 = 2131362467;
    public static final int btn_plus_2 = 2131362476;
    /**
     * btn_post (2131362660) ends the stretch that starts with layout_problist at 2131362650.
     * Within it, layout_title_1, tv_title_1 and line_1 come first, then layout_mail,
     * tv_mail_title, et_mail and line_2, then tv_feedback_title and line_3.
     */
    public static final int btn_post = 2131362660;
    /**
     * btn_promotion_go (2131361938) and btn_promotion_skip (2131361939) come straight after
     * layout_promotion at 2131361936 and img_promotion at 2131361937. btn_skip is four further on,
     * at 2131361943, past iv_bg_img, iv_start_img and txt_hint.
     */
    public static final int btn_promotion_go = 2131361938;
    public static final int btn_promotion_skip = 2131361939;
    /**
     * Three disable buttons come right after their btn_pb_ partner: btn_radius_disable 2131362839
     * after btn_pb_radius 2131362838, btn_sensitivity_disable 2131362847 after btn_pb_sensitivity
     * 2131362846, and btn_sensitivity_disable_y 2131362857 after btn_pb_sensitivity_y 2131362856.
     * btn_border_disable has no btn_pb_ partner and sits at 2131362861.
     */
    public static final int btn_radius_disable = 2131362839;
    public static final int btn_rb = 2131362726;
    public static final int btn_refresh = 2131362088;
    public static final int btn_right = 2131362086;
    public static final int btn_right_js = 2131362731;
    public static final int btn_right_js_inside = 2131362732;
    public static final int btn_root = 2131362062;
    public static final int btn_rt = 2131362725;
    public static final int btn_run_background = 2131362748;
    /**
     * btn_save1, btn_save2 and btn_save3 take 2131363032 to 2131363034. They follow txt_desc and
     * txt_no_desc at 2131363030 and 2131363031, and layout_touch comes next at 2131363035.
     */
    public static final int btn_save1 = 2131363032;
    public static final int btn_save2 = 2131363033;
    public static final int btn_save3 = 2131363034;
    /**
     * The three screenshot entries occupy 2131362716 to 2131362718. They come right after
     * btn_start at 2131362714 and txt_countdown at 2131362715, and right before btn_lt opens the
     * short btn_ stretch at 2131362719.
     */
    public static final int btn_screenshot_a = 2131362716;
    public static final int btn_screenshot_b = 2131362717;
    public static final int btn_screenshot_c = 2131362718;
    /**
     * btn_search (2131362801) is not one of the btn_search_ key entries. It is the sixth slot of
     * the dding popup group, after ll_popu_dding, rl_pop_dding_bg, pop_icon_download,
     * iv_popu_dding_n and iv_popu_dding_s at 2131362796 to 2131362800. The key entries live at
     * 2131362269 to 2131362306.
     */
    public static final int btn_search = 2131362801;
    /**
     * btn_search_0 is 2131362306, one after btn_search_9 at 2131362305, so the digit entries run 1
     * to 9 and then 0. For n from 1 to 9, btn_search_n equals 2131362296 plus n; btn_search_1 is
     * therefore 2131362297.
     */
    public static final int btn_search_0 = 2131362306;
    public static final int btn_search_1 = 2131362297;
    public static final int btn_search_2 = 2131362298;
    public static final int btn_search_3 = 2131362299;
    public static final int btn_search_4 = 2131362300;
    public static final int btn_search_5 = 2131362301;
    public static final int btn_search_6 = 2131362302;
    public static final int btn_search_7 = 2131362303;
    public static final int btn_search_8 = 2131362304;
    public static final int btn_search_9 = 2131362305;
    /**
     * The letter entries btn_search_a to btn_search_z are consecutive, 2131362271 to 2131362296,
     * so each letter is 2131362271 plus its zero-based position. btn_search_m, the thirteenth
     * letter, is 2131362271 plus 12, or 2131362283.
     */
    public static final int btn_search_a = 2131362271;
    public static final int btn_search_b = 2131362272;
    public static final int btn_search_c = 2131362273;
    /**
     * btn_search_clear (2131362269) and btn_search_delete (2131362270) sit just before the letter
     * entries. They come right after tv_search_title at 2131362267 and tv_search_input at
     * 2131362268.
     */
    public static final int btn_search_clear = 2131362269;
    public static final int btn_search_d = 2131362274;
    public static final int btn_search_delete = 2131362270;
    public static final int btn_search_e = 2131362275;
    public static final int btn_search_f = 2131362276;
    public static final int btn_search_g = 2131362277;
    public static final int btn_search_h = 2131362278;
    public static final int btn_search_i = 2131362279;
    public static final int btn_search_j = 2131362280;
    public static final int btn_search_k = 2131362281;
    public static final int btn_search_l = 2131362282;
    public static final int btn_search_m = 2131362283;
    public static final int btn_search_n = 2131362284;
    public static final int btn_search_o = 2131362285;
    public static final int btn_search_p = 2131362286;
    public static final int btn_search_q = 2131362287;
    public static final int btn_search_r = 2131362288;
    public static final int btn_search_s = 2131362289;
    public static final int btn_search_t = 2131362290;
    public static final int btn_search_u = 2131362291;
    public static final int btn_search_v = 2131362292;
    public static final int btn_search_w = 2131362293;
    public static final int btn_search_x = 2131362294;
    public static final int btn_search_y = 2131362295;
    public static final int btn_search_z = 2131362296;
    /**
     * The senior setting rows are not evenly spaced. Row 1 runs key_value_1, key_button_1,
     * btn_senior_minus_1, senior_seekbar_1, btn_senior_plus_1 and senior_value_1 from 2131362488
     * to 2131362493. Row 2 repeats that order six numbers later, 2131362494 to 2131362499. Row 3
     * starts at 2131362500, but question_2 takes 2131362502, so btn_senior_minus_3 at 2131362503
     * is seven above btn_senior_minus_2 at 2131362496.
     */
    public static final int btn_senior_minus_1 = 2131362490;
    public static final int btn_senior_minus_2 = 2131362496;
    public static final int btn_senior_minus_3 = 2131362503;
    public static final int btn_senior_plus_1 = 2131362492;
    public static final int btn_senior_plus_2 = 2131362498;
    public static final int btn_senior_plus_3 = 2131362505;
    public static final int btn_sensitivity_disable = 2131362847;
    public static final int btn_sensitivity_disable_y = 2131362857;
    /**
     * btn_set_fwindow (2131361814) lies near the bottom of the table. It sits between
     * iv_logo_fake_connection at 2131361813 and layout_top at 2131361815.
     */
    public static final int btn_set_fwindow = 2131361814;
    public static final int btn_setting = 2131361811;
    /**
     * btn_setting_1 and btn_setting_2 take 2131361944 and 2131361945, directly after btn_skip at
     * 2131361943 and before tv_name at 2131361946. btn_setting itself is far lower, at 2131361811.
     */
    public static final int btn_setting_1 = 2131361944;
    public static final int btn_setting_2 = 2131361945;
    public static final int btn_share = 2131362087;
    public static final int btn_short_msg = 2131362094;
    public static final int btn_show = 2131362865;
    public static final int btn_show_hide_config = 2131363055;
    /**
     * The single-touch block starts with layout_singletouch at 2131362933. Six checkboxes follow
     * at 2131362934 to 2131362939 in the order normal, continue, attack, wheelcancel, constpress,
     * constrelease. singletouch_line_1 then takes 2131362940, and one seven-slot data1 group runs
     * from tv_singletouch_data1 at 2131362941 to btn_pb_singletouch_data1 at 2131362947.
     */
    public static final int btn_singletouch_data1_down = 2131362943;
    public static final int btn_singletouch_data1_up = 2131362944;
    public static final int btn_skip = 2131361943;
    public static final int btn_skip_t = 2131362346;
    /**
     * The slide block runs 2131362948 to 2131362964. It holds layout_slide, then eight direction
     * checkboxes, then slide_line_1 at 2131362957. One seven-slot data1 group follows, from
     * tv_slide_data1 at 2131362958 to btn_pb_slide_data1 at 2131362964.
     */
    public static final int btn_slide_data1_down = 2131362960;
    public static final int btn_slide_data1_up = 2131362961;
    public static final int btn_start = 2131362714;
    public static final int btn_strategy = 2131363060;
    public static final int btn_strategy_common = 2131363126;
    public static final int btn_strategy_common_free = 2131363120;
    public static final int btn_strategy_common_free_iknow = 2131363121;
    public static final int btn_strategy_other = 2131363114;
    public static final int btn_strategy_smoba = 2131363061;
    public static final int btn_switch = 2131363092;
    /**
     * btn_tips_left (2131363137) and btn_tips_right (2131363138) follow layout_anchor at
     * 2131363135 and img_arrow at 2131363136. layout_input comes next at 2131363139.
     */
    public static final int btn_tips_left = 2131363137;
    public static final int btn_tips_right = 2131363138;
    /**
     * The trigger entries open with layout_trigger at 2131362989 and then use the seven-slot order
     * twice. tv_trigger_data1 at 2131362990 through btn_pb_trigger_data1 at 2131362996 form data1,
     * and trigger_line_2 takes 2131362997. tv_trigger_data2 at 2131362998 through
     * btn_pb_trigger_data2 at 2131363004 form data2, so btn_trigger_data2_down at 2131363000 is
     * btn_trigger_data1_down 2131362992 plus 8.
     */
    public static final int btn_trigger_data1_down = 2131362992;
    public static final int btn_trigger_data1_up = 2131362993;
    public static final int btn_trigger_data2_down = 2131363000;
    public static final int btn_trigger_data2_up = 2131363001;
    /**
     * The turnround block runs from layout_turnround at 2131362881 through btn_pb_turnround at
     * 2131362888. In between come tv_title_turnround, layout_turnround_sub, btn_turnround_down,
     * btn_turnround_up, progress_turnround and tv_value_turnround. layout_shadow2 at 2131362880
     * and layout_shadow3 at 2131362889 frame the block.
     */
    public static final int btn_turnround_down = 2131362884;
    public static final int btn_turnround_up = 2131362885;
    public static final int btn_tutorial_open = 2131362055;
    public static final int btn_um = 2131362795;
    public static final int btn_up = 2131362723;
    public static final int btn_up_y = 2131362853;
    public static final int btn_usbsetting = 2131361975;
    public static final int btn_vivo = 2131362046;
    /**
     * The wheel1 entries mirror the wheel0 entries twelve numbers higher. layout_wheel0 is
     * 2131362965 and layout_wheel1 is 2131362977; btn_wheel0_data1_up is 2131362973 and
     * btn_wheel1_data1_up is 2131362985. Each wheel block is a layout entry, three checkboxes, a
     * line entry and one seven-slot data1 group, twelve numbers in all.
     */
    public static final int btn_wheel0_data1_down = 2131362972;
    public static final int btn_wheel0_data1_up = 2131362973;
    public static final int btn_wheel1_data1_down = 2131362984;
    public static final int btn_wheel1_data1_up = 2131362985;
    /**
     * btn_x is 2131362729 and btn_y 2131362730, so in the short btn_ stretch x precedes y. In the
     * button_ stretch the order flips: button_y at 2131361912 is below button_x at 2131361913.
     */
    public static final int btn_x = 2131362729;
    /**
     * The x9e entries are their x9 counterparts plus 4: iv_x9 2131361976 and iv_x9e 2131361980,
     * layout_x9 2131361977 and layout_x9e 2131361981, tv_x9_title 2131361978 and tv_x9e_title
     * 2131361982, btn_x9 2131361979 and btn_x9e 2131361983. In these blocks the iv_ entry precedes
     * the layout_ entry, the reverse of the phone brand blocks.
     */
    public static final int btn_x9 = 2131361979;
    public static final int btn_x9e = 2131361983;
    public static final int btn_xiaoyou = 2131362057;
    public static final int btn_y = 2131362730;
    /**
     * The button_ entries fill 2131361891 to 2131361928, with js_hint_ entries mixed in.
     * button_lb, button_rb, button_lt, button_rt, button_select, button_back, button_home,
     * button_menu and button_start take 2131361891 to 2131361899. The four directions take
     * 2131361900 to 2131361903, followed by button_c and button_z. button_m1 to button_m4 take
     * 2131361906 to 2131361909, then button_a, button_b, button_y and button_x take 2131361910 to
     * 2131361913.
     */
    public static final int button_a = 2131361910;
    public static final int button_b = 2131361911;
    public static final int button_back = 2131361896;
    public static final int button_c = 2131361904;
    public static final int button_down = 2131361901;
    public static final int button_esc = 2131361926;
    public static final int button_home = 2131361897;
    public static final int button_lb = 2131361891;
    public static final int button_left = 2131361902;
    /**
     * button_lj (2131361918), button_thumbl and button_thumbr sit between js_hint_1 to js_hint_4
     * at 2131361914 to 2131361917 and js_hint_5 to js_hint_8 at 2131361921 to 2131361924.
     * button_rj, button_esc, button_thumbr2 and button_lta close the stretch at 2131361925 to
     * 2131361928.
     */
    public static final int button_lj = 2131361918;
    public static final int button_lt = 2131361893;
    public static final int button_lta = 2131361928;
    public static final int button_m1 = 2131361906;
    public static final int button_m2 = 2131361907;
    public static final int button_m3 = 2131361908;
    public static final int button_m4 = 2131361909;
    public static final int button_menu = 2131361898;
    public static final int button_rb = 2131361892;
    public static final int button_right = 2131361903;
    public static final int button_rj = 2131361925;
    public static final int button_rt = 2131361894;
    public static final int button_select = 2131361895;
    public static final int button_start = 2131361899;
    public static final int button_thumbl = 2131361919;
    public static final int button_thumbr = 2131361920;
    public static final int button_thumbr2 = 2131361927;
    public static final int button_up = 2131361900;
    public static final int button_x = 2131361913;
    public static final int button_y = 2131361912;
    public static final int button_z = 2131361905;
    /**
     * category_btn (2131363047) is one above category_image (2131363046), the reverse of their
     * declaration order. Both sit after btn_iknow at 2131363045.
     */
    public static final int category_btn = 2131363047;
    public static final int category_image = 2131363046;
    /**
     * The cb_ entries take 2131362615 to 2131362617 in the order cb_x924g, cb_x9e, cb_other. They
     * sit between line_split at 2131362614 and iv_checkbox at 2131362618.
     */
    public static final int cb_other = 2131362617;
    public static final int cb_x924g = 2131362615;
    public static final int cb_x9e = 2131362616;
    /**
     * checkbox_1 and checkbox_2 (2131362511, 2131362512) come right after layout_checkbox at
     * 2131362510. They are followed by layout_macro at 2131362513, which precedes the macroUI_
     * entries.
     */
    public static final int checkbox_1 = 2131362511;
    public static final int checkbox_2 = 2131362512;
    public static final int checkbox_attack = 2131362936;
    public static final int checkbox_constpress = 2131362938;
    public static final int checkbox_constrelease = 2131362939;
    public static final int checkbox_continue = 2131362935;
    /**
     * The eight direction checkboxes of the slide block are numbered in this order: up 2131362949,
     * rightup, right, rightdown, down 2131362953, leftdown, left, leftup 2131362956. So
     * checkbox_down is checkbox_up plus 4, and the declaration order here does not follow the
     * numbers.
     */
    public static final int checkbox_down = 2131362953;
    public static final int checkbox_left = 2131362955;
    public static final int checkbox_leftdown = 2131362954;
    public static final int checkbox_leftup = 2131362956;
    /**
     * checkbox_reverse, checkbox_prohibit, checkbox_relative and checkbox_motion take 2131362876
     * to 2131362879 in that order. They follow layout_shadow1 at 2131362874 and layout_js_link at
     * 2131362875.
     */
    public static final int checkbox_motion = 2131362879;
    public static final int checkbox_normal = 2131362934;
    public static final int checkbox_prohibit = 2131362877;
    public static final int checkbox_relative = 2131362878;
    public static final int checkbox_reverse = 2131362876;
    public static final int checkbox_right = 2131362951;
    public static final int checkbox_rightdown = 2131362952;
    public static final int checkbox_rightup = 2131362950;
    public static final int checkbox_up = 2131362949;
    /**
     * checkbox_view (2131362860) sits between layout_border at 2131362859 and btn_border_disable
     * at 2131362861. It has no numeric tie to checkbox_wheel0_view (2131362966) or
     * checkbox_wheel1_view (2131362978).
     */
    public static final int checkbox_view = 2131362860;
    /**
     * In each wheel block the checkboxes run view, reverse, alone: checkbox_wheel0_view is
     * 2131362966, checkbox_wheel0_reverse 2131362967 and checkbox_wheel0_alone 2131362968. The
     * numeric order is thus the reverse of the declaration order.
     */
    public static final int checkbox_wheel0_alone = 2131362968;
    public static final int checkbox_wheel0_reverse = 2131362967;
    public static final int checkbox_wheel0_view = 2131362966;
    public static final int checkbox_wheel1_alone = 2131362980;
    public static final int checkbox_wheel1_reverse = 2131362979;
    public static final int checkbox_wheel1_view = 2131362978;
    public static final int checkbox_wheelcancel = 2131362937;
    public static final int checkbox_xy_auto = 2131362842;
    /**
     * clear_text (2131363071) follows edittext at 2131363070. layout_cover, tv_desc_2, tv_cancel_2
     * and tv_ok_2 come next at 2131363072 to 2131363075.
     */
    public static final int clear_text = 2131363071;
    public static final int close = 2131361881;
    public static final int config_name = 2131362113;
    /**
     * The connect_ entries at 2131361873 to 2131361876 run system, application, simulator, phone.
     * layout_application_connect, image_waterwave, image_gamepad, system_connect and close follow
     * at 2131361877 to 2131361881. As a result, connect_system and system_connect are seven apart.
     */
    public static final int connect_application = 2131361874;
    /**
     * connect_gamepad (2131362219) and start_mapping (2131362223) close two parallel groups four
     * numbers apart. The first is image_connect at 2131362216, connect_text_1, connect_text_2 and
     * connect_gamepad. The second is image_mapping at 2131362220, mapping_text_1, mapping_text_2
     * and start_mapping.
     */
    public static final int connect_gamepad = 2131362219;
    public static final int connect_phone = 2131361876;
    public static final int connect_simulator = 2131361875;
    public static final int connect_system = 2131361873;
    public static final int connect_text_1 = 2131362217;
    public static final int connect_text_2 = 2131362218;
    /**
     * content (2131361929) is followed by two parallel triples: linearlayout_a, image_a and text_a
     * at 2131361930 to 2131361932, and linearlayout_b, image_b and text_b at 2131361933 to
     * 2131361935. Each _b entry is its _a entry plus 3.
     */
    public static final int content = 2131361929;
    /**
     * create_macro (2131362161) and first_create_macro (2131362162) close a stretch that starts at
     * input (2131362139). page_private and page_public, at 2131362155 and 2131362156, are each
     * four below listview_private and listview_public at 2131362159 and 2131362160. view_slide and
     * list_warn sit between the two pairs.
     */
    public static final int create_macro = 2131362161;
    public static final int desc = 2131362407;
    public static final int desc_hero_cfg = 2131363118;
    public static final int desc_strategy = 2131363131;
    public static final int desc_strategy_common = 2131363127;
    public static final int desc_strategy_common_free = 2131363122;
    public static final int desc_strategy_new = 2131363134;
    public static final int edittext = 2131363070;
    public static final int edittext_name = 2131362146;
    public static final int et_content = 2131362203;
    public static final int et_enter = 2131363140;
    public static final int et_ip = 2131362024;
    public static final int et_mail = 2131362656;
    /**
     * et_socket0 to et_socket7 are consecutive, so et_socketN equals 2131363143 plus N;
     * et_socket5, for example, is 2131363148. layout_webview at 2131363151 follows et_socket7
     * directly.
     */
    public static final int et_socket0 = 2131363143;
    public static final int et_socket1 = 2131363144;
    public static final int et_socket2 = 2131363145;
    public static final int et_socket3 = 2131363146;
    public static final int et_socket4 = 2131363147;
    public static final int et_socket5 = 2131363148;
    public static final int et_socket6 = 2131363149;
    public static final int et_socket7 = 2131363150;
    public static final int first_create_macro = 2131362162;
    public static final int first_restart = 2131362154;
    public static final int fps_line_2 = 2131362925;
    /**
     * The non-gm fragment_ entries run main_page 2131361997, game_classification 2131361998,
     * game_detail 2131361999, game_manager 2131362000, game_top 2131362001 and game_search
     * 2131362002. So game_top is one below game_search even though game_search is declared first.
     * rootView and rootFragmentView sit just before, at 2131361995 and 2131361996.
     */
    public static final int fragment_game_classification = 2131361998;
    public static final int fragment_game_detail = 2131361999;
    public static final int fragment_game_manager = 2131362000;
    public static final int fragment_game_search = 2131362002;
    public static final int fragment_game_top = 2131362001;
    /**
     * The four fragment_gm_ entries run downloading 2131362263, uninstall 2131362264, location
     * 2131362265, install 2131362266. They come directly after iv_main_bottom_arrow at 2131362262
     * and before tv_search_title at 2131362267.
     */
    public static final int fragment_gm_downloading = 2131362263;
    public static final int fragment_gm_install = 2131362266;
    public static final int fragment_gm_location = 2131362265;
    public static final int fragment_gm_uninstall = 2131362264;
    public static final int fragment_main_page = 2131361997;
    public static final int gallery_cycle = 2131362237;
    public static final int gallery_selector = 2131362236;
    /**
     * Each game tile uses three numbers in the order layout_, game_, tv_: smoba 2131361820 to
     * 2131361822, cf 2131361823 to 2131361825, balls 2131361826 to 2131361828, other 2131361830 to
     * 2131361832, 2_2 2131361833 to 2131361835 and 2_3 2131361836 to 2131361838. layout_line2
     * takes 2131361829, the one slot that breaks the step of three, between balls and other.
     */
    public static final int game_2_2 = 2131361834;
    public static final int game_2_3 = 2131361837;
    public static final int game_balls = 2131361827;
    public static final int game_cf = 2131361824;
    public static final int game_other = 2131361831;
    public static final int game_smoba = 2131361821;
    public static final int gif_img = 2131362076;
    public static final int gridview = 2131362009;
    public static final int gridview_1 = 2131363100;
    public static final int gridview_2 = 2131363103;
    public static final int gridview_3 = 2131363107;
    public static final int guide_over = 2131361887;
    public static final int gv_main_my = 2131363163;
    public static final int help = 2131362142;
    public static final int icon_game_line3_0 = 2131361953;
    public static final int icon_game_line3_1 = 2131361954;
    public static final int icon_game_line3_2 = 2131361955;
    public static final int icon_game_line3_3 = 2131361956;
    public static final int icon_game_line3_4 = 2131361957;
    public static final int icon_game_line3_5 = 2131361958;
    public static final int icon_game_video = 2131361959;
    /**
     * icon_gameline1_0 to icon_gameline1_3 take 2131363167 to 2131363170, and icon_gameline2_0 and
     * icon_gameline2_1 take 2131363171 and 2131363172. These follow btn_main_tv at 2131363166.
     * simulator_hint, tv_hint_android_game and tv_hint_tv_game then fill 2131363173 to 2131363175.
     */
    public static final int icon_gameline1_0 = 2131363167;
    public static final int icon_gameline1_1 = 2131363168;
    public static final int icon_gameline1_2 = 2131363169;
    public static final int icon_gameline1_3 = 2131363170;
    public static final int icon_gameline2_0 = 2131363171;
    public static final int icon_gameline2_1 = 2131363172;
    /**
     * Each layout_moreN is 2131363176 plus 7 times (N minus 1), and icon_moreN_k is layout_moreN
     * plus 1 plus k for k from 0 to 5, so every N uses seven numbers. For N = 5, layout_more5 is
     * 2131363176 + 28 = 2131363204, and icon_more5_3 is 2131363204 + 4 = 2131363208. The more10
     * entries are declared before more1 because the names sort that way, but numerically they come
     * last, at 2131363239 to 2131363245.
     */
    public static final int icon_more10_0 = 2131363240;
    public static final int icon_more10_1 = 2131363241;
    public static final int icon_more10_2 = 2131363242;
    public static final int icon_more10_3 = 2131363243;
    public static final int icon_more10_4 = 2131363244;
    public static final int icon_more10_5 = 2131363245;
    public static final int icon_more1_0 = 2131363177;
    public static final int icon_more1_1 = 2131363178;
    public static final int icon_more1_2 = 2131363179;
    public static final int icon_more1_3 = 2131363180;
    public static final int icon_more1_4 = 2131363181;
    public static final int icon_more1_5 = 2131363182;
    public static final int icon_more2_0 = 2131363184;
    public static final int icon_more2_1 = 2131363185;
    public static final int icon_more2_2 = 2131363186;
    public static final int icon_more2_3 = 2131363187;
    public static final int icon_more2_4 = 2131363188;
    public static final int icon_more2_5 = 2131363189;
    public static final int icon_more3_0 = 2131363191;
    public static final int icon_more3_1 = 2131363192;
    public static final int icon_more3_2 = 2131363193;
    public static final int icon_more3_3 = 2131363194;
    public static final int icon_more3_4 = 2131363195;
    public static final int icon_more3_5 = 2131363196;
    public static final int icon_more4_0 = 2131363198;
    public static final int icon_more4_1 = 2131363199;
    public static final int icon_more4_2 = 2131363200;
    public static final int icon_more4_3 = 2131363201;
    public static final int icon_more4_4 = 2131363202;
    public static final int icon_more4_5 = 2131363203;
    public static final int icon_more5_0 = 2131363205;
    public static final int icon_more5_1 = 2131363206;
    public static final int icon_more5_2 = 2131363207;
    public static final int icon_more5_3 = 2131363208;
    public static final int icon_more5_4 = 2131363209;
    public static final int icon_more5_5 = 2131363210;
    public static final int icon_more6_0 = 2131363212;
    public static final int icon_more6_1 = 2131363213;
    public static final int icon_more6_2 = 2131363214;
    public static final int icon_more6_3 = 2131363215;
    public static final int icon_more6_4 = 2131363216;
    public static final int icon_more6_5 = 2131363217;
    public static final int icon_more7_0 = 2131363219;
    public static final int icon_more7_1 = 2131363220;
    public static final int icon_more7_2 = 2131363221;
    public static final int icon_more7_3 = 2131363222;
    public static final int icon_more7_4 = 2131363223;
    public static final int icon_more7_5 = 2131363224;
    public static final int icon_more8_0 = 2131363226;
    public static final int icon_more8_1 = 2131363227;
    public static final int icon_more8_2 = 2131363228;
    public static final int icon_more8_3 = 2131363229;
    public static final int icon_more8_4 = 2131363230;
    public static final int icon_more8_5 = 2131363231;
    public static final int icon_more9_0 = 2131363233;
    public static final int icon_more9_1 = 2131363234;
    public static final int icon_more9_2 = 2131363235;
    public static final int icon_more9_3 = 2131363236;
    public static final int icon_more9_4 = 2131363237;
    public static final int icon_more9_5 = 2131363238;
    public static final int id_gallery = 2131362259;
    public static final int image = 2131362460;
    public static final int image1 = 2131363023;
    public static final int imageView1 = 2131362340;
    public static final int image_a = 2131361931;
    public static final int image_b = 2131361934;
    /**
     * image_color (2131362179) sits in the colour stretch 2131362178 to 2131362186. That stretch
     * repeats layout_color, image_color and image_direction three times: unsuffixed at 2131362178
     * to 2131362180, _1 at 2131362181 to 2131362183 and _2 at 2131362184 to 2131362186. Each _2
     * entry is therefore its _1 entry plus 3.
     */
    public static final int image_color = 2131362179;
    public static final int image_color_1 = 2131362182;
    public static final int image_color_2 = 2131362185;
    public static final int image_connect = 2131362216;
    public static final int image_desc_1 = 2131361802;
    public static final int image_desc_2 = 2131361807;
    public static final int image_direction = 2131362180;
    public static final int image_direction_1 = 2131362183;
    public static final int image_direction_2 = 2131362186;
    /**
     * image_direction_type (2131362176) sits between type_name at 2131362175 and type_descr at
     * 2131362177, after layout_type at 2131362174. It is not placed with the other image_direction
     * entries, which start at 2131362180.
     */
    public static final int image_direction_type = 2131362176;
    public static final int image_gamepad = 2131361879;
    public static final int image_gamepad_connect_state = 2131362105;
    public static final int image_mapping = 2131362220;
    public static final int image_restart = 2131362151;
    public static final int image_waterwave = 2131361878;
    public static final int img_about = 2131362540;
    public static final int img_arrow = 2131363136;
    public static final int img_cc = 2131362546;
    public static final int img_dialog_corner = 2131362589;
    public static final int img_focus = 2131362542;
    public static final int img_gamepad_scanning = 2131362560;
    public static final int img_gamepad_state = 2131362561;
    public static final int img_keymapping_activating = 2131362573;
    public static final int img_keymapping_state = 2131362574;
    public static final int img_loading = 2131362010;
    public static final int img_monster_hand = 2131362592;
    public static final int img_mouse = 2131363039;
    public static final int img_point = 2131363040;
    public static final int img_promotion = 2131361937;
    public static final int img_service = 2131362549;
    public static final int img_test_hint = 2131362713;
    public static final int input = 2131362139;
    public static final int item = 2131362389;
    /**
     * item_1 to item_15 are consecutive, so item_N equals 2131361847 plus N for N from 1 to 15;
     * item_10, for example, is 2131361857. item_0 does not fit that rule: it is 2131362760, while
     * 2131361847 itself belongs to layout_gift.
     */
    public static final int item_0 = 2131362760;
    public static final int item_1 = 2131361848;
    public static final int item_10 = 2131361857;
    public static final int item_11 = 2131361858;
    public static final int item_12 = 2131361859;
    public static final int item_13 = 2131361860;
    public static final int item_14 = 2131361861;
    public static final int item_15 = 2131361862;
    public static final int item_2 = 2131361849;
    public static final int item_3 = 2131361850;
    public static final int item_4 = 2131361851;
    public static final int item_5 = 2131361852;
    public static final int item_6 = 2131361853;
    public static final int item_7 = 2131361854;
    public static final int item_8 = 2131361855;
    public static final int item_9 = 2131361856;
    /**
     * item_layout, item_image and item_title take 2131362536 to 2131362538, just after
     * btn_edit_macro, value_stop_key and add_stop_key at 2131362533 to 2131362535.
     */
    public static final int item_image = 2131362537;
    public static final int item_layout = 2131362536;
    public static final int item_title = 2131362538;
    /**
     * The iv_ key images fill 2131362672 to 2131362698, after layout_key at 2131362671. In order
     * they are iv_lb, iv_rb, iv_lt, iv_rt, iv_select, iv_back, iv_home, iv_menu and iv_start, the
     * four direction images at 2131362681 to 2131362684, iv_c, iv_z and iv_m1 to iv_m4. iv_y,
     * iv_x, iv_a and iv_b follow at 2131362691 to 2131362694, and the thumb and stick images run
     * up to iv_rj at 2131362698.
     */
    public static final int iv_a = 2131362693;
    public static final int iv_account = 2131362411;
    public static final int iv_advert = 2131363062;
    public static final int iv_apex = 2131362336;
    public static final int iv_avatar = 2131362090;
    public static final int iv_b = 2131362694;
    public static final int iv_back = 2131362677;
    public static final int iv_bg = 2131361985;
    public static final int iv_bg_img = 2131361940;
    public static final int iv_bluetooth = 2131362662;
    public static final int iv_buy = 2131362413;
    public static final int iv_c = 2131362685;
    /**
     * The channel entries are split across two stretches. iv_channel_s, iv_channel_n,
     * iv_channel_icon and iv_channel_name take 2131362374 to 2131362377. iv_channel_line,
     * iv_channel_download_from and iv_channel_download_other take 2131362757 to 2131362759, just
     * before item_0 at 2131362760.
     */
    public static final int iv_channel_download_from = 2131362758;
    public static final int iv_channel_download_other = 2131362759;
    public static final int iv_channel_icon = 2131362376;
    public static final int iv_channel_line = 2131362757;
    public static final int iv_channel_n = 2131362375;
    public static final int iv_channel_name = 2131362377;
    public static final int iv_channel_s = 2131362374;
    public static final int iv_check = 2131362539;
    public static final int iv_checkbox = 2131362618;
    public static final int iv_colinfo_bg = 2131362312;
    public static final int iv_collection_bg = 2131362382;
    public static final int iv_collection_icon = 2131362383;
    public static final int iv_collection_title1 = 2131362384;
    public static final int iv_collection_title2 = 2131362385;
    public static final int iv_desc = 2131361810;
    /**
     * The three hand images run x9 2131362249, m3 2131362250, rc 2131362251. They sit between
     * tv_detail_vailable_storage at 2131362248 and tv_detail_language at 2131362252.
     */
    public static final int iv_detail_hand_m3 = 2131362250;
    public static final int iv_detail_hand_rc = 2131362251;
    public static final int iv_detail_hand_x9 = 2131362249;
    public static final int iv_detail_icon = 2131362367;
    public static final int iv_detail_icon_bg = 2131362366;
    public static final int iv_detail_img_desc_bg = 2131362368;
    public static final int iv_detail_img_desc_icon = 2131362369;
    public static final int iv_detail_rel_bg = 2131362372;
    public static final int iv_detail_rel_icon = 2131362373;
    public static final int iv_dm = 2131362415;
    public static final int iv_down = 2131362682;
    public static final int iv_focus = 2131363247;
    public static final int iv_frame_top = 2131362401;
    public static final int iv_game = 2131362419;
    public static final int iv_gc_bg = 2131362227;
    public static final int iv_gc_holder = 2131362432;
    public static final int iv_gc_top_separtor_left = 2131362431;
    public static final int iv_gc_top_separtor_right = 2131362434;
    public static final int iv_gm_icon_n = 2131362437;
    public static final int iv_gm_icon_s = 2131362438;
    public static final int iv_handle = 2131362016;
    public static final int iv_handle_logo = 2131362017;
    public static final int iv_header_gamepad = 2131362364;
    public static final int iv_header_keymapping = 2131362362;
    public static final int iv_help_icon = 2131362330;
    public static final int iv_home = 2131362678;
    public static final int iv_huawei = 2131362037;
    public static final int iv_icon = 2131362207;
    public static final int iv_icon1 = 2131362023;
    public static final int iv_icon_1 = 2131362348;
    public static final int iv_icon_2 = 2131362354;
    public static final int iv_icon_bg = 2131362379;
    public static final int iv_icon_check = 2131362403;
    public static final int iv_icon_hall = 2131362630;
    public static final int iv_icon_more = 2131362392;
    public static final int iv_icon_pc = 2131362646;
    public static final int iv_icon_phone = 2131362638;
    public static final int iv_icon_root = 2131362648;
    public static final int iv_icon_simulator = 2131362635;
    public static final int iv_icon_sys = 2131362625;
    public static final int iv_icon_xiaoyou = 2131362642;
    public static final int iv_image = 2131362378;
    public static final int iv_image1 = 2131362743;
    public static final int iv_image2 = 2131362744;
    public static final int iv_img = 2131362065;
    public static final int iv_instruction = 2131362745;
    public static final int iv_introduces = 2131362408;
    public static final int iv_kongkong = 2131362417;
    public static final int iv_last_hint = 2131362700;
    public static final int iv_lb = 2131362672;
    public static final int iv_leeco = 2131362049;
    public static final int iv_left = 2131362683;
    /**
     * iv_line1 (2131362826), iv_line3 (2131362827) and iv_line_center (2131362828) are
     * consecutive. iv_line2 is far off, at 2131362891, after txt_msg at 2131362890.
     */
    public static final int iv_line1 = 2131362826;
    public static final int iv_line2 = 2131362891;
    public static final int iv_line3 = 2131362827;
    public static final int iv_line_center = 2131362828;
    public static final int iv_lj = 2131362697;
    public static final int iv_loading = 2131361865;
    public static final int iv_locking = 2131362482;
    public static final int iv_logo_fake_connection = 2131361813;
    public static final int iv_lt = 2131362674;
    public static final int iv_m1 = 2131362687;
    public static final int iv_m2 = 2131362688;
    public static final int iv_m3 = 2131362689;
    public static final int iv_m4 = 2131362690;
    public static final int iv_main_bottom_arrow = 2131362262;
    public static final int iv_main_bottom_vertion = 2131362357;
    public static final int iv_main_keymapping_gamepad = 2131362323;
    public static final int iv_main_keymapping_gamepad_t = 2131362344;
    public static final int iv_main_manager_bg = 2131362409;
    public static final int iv_main_manager_bg_s = 2131362410;
    public static final int iv_meizu = 2131362041;
    public static final int iv_menu = 2131362679;
    public static final int iv_mi = 2131362031;
    public static final int iv_mi_sd_expand = 2131362320;
    public static final int iv_more_bg = 2131362439;
    public static final int iv_more_icon = 2131362440;
    public static final int iv_motion = 2131362699;
    public static final int iv_mygame_icon = 2131362387;
    public static final int iv_next_hint = 2131362701;
    public static final int iv_oppo = 2131361993;
    public static final int iv_page_left = 2131362234;
    public static final int iv_page_right = 2131362235;
    public static final int iv_point1 = 2131362082;
    public static final int iv_point2 = 2131362083;
    public static final int iv_point3 = 2131362084;
    /**
     * The later popup groups are three to five numbers wide rather than six. ll_popu_acceleration,
     * pop_acceleration_bg, iv_pop_acceleration and btn_acceleration take 2131362802 to 2131362805.
     * The ble group, which includes pop_icon_ble, takes 2131362810 to 2131362814. Account takes
     * 2131362815 to 2131362818 and download takes 2131362819 to 2131362822. The search group has
     * no btn_ entry and takes 2131362823 to 2131362825.
     */
    public static final int iv_pop_acceleration = 2131362804;
    public static final int iv_pop_account = 2131362817;
    public static final int iv_pop_ble = 2131362813;
    public static final int iv_pop_dm = 2131362821;
    public static final int iv_pop_kk = 2131362808;
    public static final int iv_pop_search = 2131362825;
    /**
     * In each iv_popu_ pair the _s entry is the _n entry plus one: iv_popu_cm_n is 2131362781 and
     * iv_popu_cm_s is 2131362782. The same holds for the dding, dl, im and um pairs.
     */
    public static final int iv_popu_cm_n = 2131362781;
    public static final int iv_popu_cm_s = 2131362782;
    public static final int iv_popu_dding_n = 2131362799;
    public static final int iv_popu_dding_s = 2131362800;
    public static final int iv_popu_dl_n = 2131362775;
    public static final int iv_popu_dl_s = 2131362776;
    public static final int iv_popu_im_n = 2131362787;
    public static final int iv_popu_im_s = 2131362788;
    public static final int iv_popu_um_n = 2131362793;
    public static final int iv_popu_um_s = 2131362794;
    public static final int iv_popup_selector = 2131362761;
    public static final int iv_promotion_bg = 2131362442;
    public static final int iv_promotion_icon = 2131362443;
    public static final int iv_promotion_icon1 = 2131362445;
    public static final int iv_promotion_status = 2131362444;
    public static final int iv_promotion_title = 2131362446;
    public static final int iv_qr = 2131362428;
    public static final int iv_rb = 2131362673;
    public static final int iv_right = 2131362684;
    public static final int iv_rj = 2131362698;
    public static final int iv_rt = 2131362675;
    public static final int iv_search_bg = 2131362456;
    public static final int iv_search_icon = 2131362327;
    public static final int iv_select = 2131362676;
    public static final int iv_service = 2131362421;
    public static final int iv_setting = 2131362423;
    public static final int iv_shortcut_function = 2131361949;
    public static final int iv_shutiao2 = 2131362247;
    public static final int iv_start = 2131362680;
    public static final int iv_start_img = 2131361941;
    public static final int iv_status = 2131362069;
    public static final int iv_status_xiaomi_safe = 2131362080;
    public static final int iv_sys_promotion = 2131362628;
    public static final int iv_test_hint = 2131362709;
    public static final int iv_thumbl = 2131362695;
    public static final int iv_thumbr = 2131362696;
    public static final int iv_title = 2131362747;
    public static final int iv_title2 = 2131362750;
    public static final int iv_title_warning = 2131362753;
    public static final int iv_top_bg = 2131362394;
    public static final int iv_top_frame = 2131362393;
    public static final int iv_top_icon = 2131362395;
    public static final int iv_top_up = 2131362241;
    public static final int iv_touch_point1 = 2131362733;
    public static final int iv_touch_point2 = 2131362734;
    public static final int iv_touch_point3 = 2131362735;
    public static final int iv_touch_point4 = 2131362736;
    public static final int iv_touch_point5 = 2131362737;
    public static final int iv_toward = 2131362238;
    public static final int iv_tutorial = 2131363042;
    public static final int iv_tutorial_help = 2131362054;
    public static final int iv_up = 2131362681;
    public static final int iv_video_bar = 2131362450;
    public static final int iv_video_bg = 2131362447;
    public static final int iv_video_icon = 2131362448;
    public static final int iv_video_state = 2131362449;
    public static final int iv_vivo = 2131362045;
    public static final int iv_warning = 2131362610;
    public static final int iv_warning_img = 2131362073;
    public static final int iv_warning_txt = 2131362074;
    public static final int iv_x = 2131362692;
    public static final int iv_x9 = 2131361976;
    public static final int iv_x9e = 2131361980;
    public static final int iv_xiaoyou_promotion = 2131362644;
    public static final int iv_y = 2131362691;
    public static final int iv_z = 2131362686;
    public static final int iv_zhidou = 2131362425;
    public static final int joy_line_1 = 2131362902;
    public static final int joy_line_2 = 2131362910;
    public static final int js_hint_1 = 2131361914;
    public static final int js_hint_2 = 2131361915;
    public static final int js_hint_3 = 2131361916;
    public static final int js_hint_4 = 2131361917;
    public static final int js_hint_5 = 2131361921;
    public static final int js_hint_6 = 2131361922;
    public static final int js_hint_7 = 2131361923;
    public static final int js_hint_8 = 2131361924;
    /**
     * The key_ entries fill 2131362114 to 2131362138 in an order unlike the button_ and btn_
     * stretches. The order is key_START, key_SELECT, key_L, key_UP, key_LEFT, key_DOWN, key_RIGHT,
     * key_C, key_Z, key_Y, key_B, key_A, key_X, key_R, key_MENU, key_HOME, key_BACK, key_RB,
     * key_RT, key_M3, key_M1, key_LB, key_LT, key_M4, key_M2. So key_M1 (2131362134) and key_M2
     * (2131362138) are four apart, and key_A at 2131362125 is one below key_X.
     */
    public static final int key_A = 2131362125;
    public static final int key_B = 2131362124;
    public static final int key_BACK = 2131362130;
    public static final int key_C = 2131362121;
    public static final int key_DOWN = 2131362119;
    public static final int key_HOME = 2131362129;
    public static final int key_L = 2131362116;
    public static final int key_LB = 2131362135;
    public static final int key_LEFT = 2131362118;
    public static final int key_LT = 2131362136;
    public static final int key_M1 = 2131362134;
    public static final int key_M2 = 2131362138;
    public static final int key_M3 = 2131362133;
    public static final int key_M4 = 2131362137;
    public static final int key_MENU = 2131362128;
    public static final int key_R = 2131362127;
    public static final int key_RB = 2131362131;
    public static final int key_RIGHT = 2131362120;
    public static final int key_RT = 2131362132;
    public static final int key_SELECT = 2131362115;
    public static final int key_START = 2131362114;
    public static final int key_UP = 2131362117;
    public static final int key_X = 2131362126;
    public static final int key_Y = 2131362123;
    public static final int key_Z = 2131362122;
    /**
     * key_button_1, key_button_2 and key_button_3 are 2131362489, 2131362495 and 2131362501. Each
     * is one above the matching key_value_ entry at 2131362488, 2131362494 and 2131362500, so in
     * every senior row the value entry comes first.
     */
    public static final int key_button_1 = 2131362489;
    public static final int key_button_2 = 2131362495;
    public static final int key_button_3 = 2131362501;
    /**
     * key_display_state, key_display_state_image and key_display_state_text take 2131363080 to
     * 2131363082. They follow layout_question_close at 2131363079 and precede macro_btn_minus_1 at
     * 2131363083.
     */
    public static final int key_display_state = 2131363080;
    public static final int key_display_state_image = 2131363081;
    public static final int key_display_state_text = 2131363082;
    public static final int key_value_1 = 2131362488;
    public static final int key_value_2 = 2131362494;
    public static final int key_value_3 = 2131362500;
    /**
     * latest_version_ok (2131362210) sits in the stretch 2131362208 to 2131362215, with
     * layout_hint, updating_title, layout_update_content, tv_cur_version and three update fields
     * declared further down. tv_manufacture at 2131362224 and layout_tips at 2131362225 come after
     * the connect and mapping groups that follow it.
     */
    public static final int latest_version_ok = 2131362210;
    public static final int layout_2_2 = 2131361833;
    public static final int layout_2_3 = 2131361836;
    public static final int layout_anchor = 2131363135;
    public static final int layout_apex = 2131362335;
    public static final int layout_apex_tutorial = 2131363161;
    public static final int layout_application_connect = 2131361877;
    public static final int layout_back = 2131361816;
    public static final int layout_balls = 2131361826;
    public static final int layout_bar_1 = 2131362464;
    public static final int layout_bar_2 = 2131362473;
    public static final int layout_bg = 2131362021;
    /**
     * layout_ble_hall (2131362629) is in the stretch 2131362622 to 2131362649, which lists the
     * ble, otg and km sections in turn. It starts with layout_ble_title and tv_ble, then the sys
     * entries at 2131362624 to 2131362628 and the hall entries at 2131362629 to 2131362632.
     * layout_otg_title follows at 2131362633, but the next two layouts are spelled
     * layout_ogt_simulator and layout_ogt_phone, so a search for layout_otg finds only the title
     * entry.
     */
    public static final int layout_ble_hall = 2131362629;
    public static final int layout_ble_sys = 2131362624;
    public static final int layout_ble_title = 2131362622;
    public static final int layout_border = 2131362859;
    public static final int layout_bottom = 2131361808;
    public static final int layout_box = 2131362427;
    public static final int layout_btn = 2131361973;
    public static final int layout_btn1 = 2131362892;
    public static final int layout_btn2 = 2131362893;
    public static final int layout_center = 2131362545;
    public static final int layout_center_line = 2131362107;
    public static final int layout_cf = 2131361823;
    public static final int layout_checkbox = 2131362510;
    public static final int layout_close = 2131363037;
    public static final int layout_color = 2131362178;
    public static final int layout_color_1 = 2131362181;
    public static final int layout_color_1_cover = 2131362192;
    public static final int layout_color_2 = 2131362184;
    public static final int layout_color_2_cover = 2131362193;
    public static final int layout_color_random = 2131362187;
    public static final int layout_content = 2131361796;
    public static final int layout_content_gift = 2131361841;
    public static final int layout_countdown = 2131362012;
    public static final int layout_cover = 2131363072;
    public static final int layout_data_empty = 2131362317;
    public static final int layout_deadline = 2131361842;
    public static final int layout_desc = 2131362829;
    public static final int layout_desc2 = 2131362862;
    public static final int layout_dialog_bg = 2131362018;
    public static final int layout_empty_center = 2131362318;
    public static final int layout_end = 2131362199;
    public static final int layout_err = 2131361866;
    public static final int layout_flymouse = 2131363110;
    public static final int layout_fps = 2131362866;
    public static final int layout_fps_data1 = 2131362919;
    public static final int layout_fps_data2 = 2131362927;
    public static final int layout_fps_sub = 2131362868;
    public static final int layout_gamepad = 2131362555;
    public static final int layout_gamepad_img_state = 2131362558;
    public static final int layout_gamepad_info = 2131362563;
    public static final int layout_gamepad_info_line = 2131362564;
    public static final int layout_gamepad_scanning = 2131362559;
    public static final int layout_gamepad_t = 2131362595;
    public static final int layout_gift = 2131361847;
    public static final int layout_gm_1 = 2131362435;
    public static final int layout_gm_icon = 2131362436;
    public static final int layout_go_device_manager = 2131362360;
    public static final int layout_guide = 2131362153;
    public static final int layout_gv = 2131362008;
    public static final int layout_help = 2131363056;
    public static final int layout_hero_cfg = 2131363115;
    public static final int layout_hint = 2131362208;
    public static final int layout_hold = 2131363105;
    public static final int layout_huawei = 2131362035;
    public static final int layout_info = 2131362661;
    public static final int layout_info_selected = 2131362380;
    public static final int layout_input = 2131363139;
    public static final int layout_joy = 2131362894;
    public static final int layout_joy_data1 = 2131362904;
    public static final int layout_joy_data2 = 2131362912;
    public static final int layout_joy_radius = 2131362896;
    public static final int layout_js_link = 2131362875;
    public static final int layout_kbmouse = 2131363109;
    public static final int layout_key = 2131362671;
    public static final int layout_keymapping = 2131362569;
    public static final int layout_keymapping_activating = 2131362572;
    public static final int layout_keymapping_gamepad = 2131362321;
    public static final int layout_keymapping_gamepad_t = 2131362342;
    public static final int layout_keymapping_img_state = 2131362571;
    public static final int layout_keymapping_info = 2131362576;
    public static final int layout_keymapping_info_line = 2131362577;
    public static final int layout_keymapping_t = 2131362598;
    public static final int layout_keymapping_test_t = 2131362601;
    public static final int layout_km_pc = 2131362645;
    public static final int layout_km_root = 2131362647;
    /**
     * The km section starts with layout_km_title at 2131362640. layout_km_xiaoyou and its iv_, tv_
     * and promotion entries follow at 2131362641 to 2131362644, then layout_km_pc and iv_icon_pc
     * at 2131362645 and 2131362646. layout_km_root and iv_icon_root take 2131362647 and
     * 2131362648, and tv_km_help ends the section at 2131362649.
     */
    public static final int layout_km_title = 2131362640;
    public static final int layout_km_xiaoyou = 2131362641;
    public static final int layout_leeco = 2131362047;
    /**
     * The left and right halves near the bottom of the table mirror each other five numbers apart.
     * The left half is layout_left at 2131361798, layout_left_top, tv_left_no, tv_left_desc and
     * image_desc_1 up to 2131361802. The right half is layout_right at 2131361803,
     * layout_right_top, tv_right_no, tv_right_desc and image_desc_2 up to 2131361807.
     * layout_line_center at 2131361797 sits just before the left half.
     */
    public static final int layout_left = 2131361798;
    public static final int layout_left_top = 2131361799;
    public static final int layout_light = 2131362190;
    public static final int layout_line = 2131362026;
    public static final int layout_line1 = 2131361795;
    public static final int layout_line2 = 2131361829;
    public static final int layout_line3 = 2131362848;
    public static final int layout_line4 = 2131362858;
    public static final int layout_line_center = 2131361797;
    public static final int layout_loading = 2131361960;
    public static final int layout_locking = 2131362481;
    public static final int layout_m3 = 2131362430;
    public static final int layout_macro = 2131362513;
    public static final int layout_mail = 2131362654;
    public static final int layout_main_help = 2131362328;
    public static final int layout_main_search = 2131362325;
    public static final int layout_meizu = 2131362039;
    public static final int layout_menu = 2131363049;
    public static final int layout_mi = 2131362029;
    public static final int layout_monster = 2131362590;
    public static final int layout_more = 2131362391;
    public static final int layout_more1 = 2131363176;
    public static final int layout_more10 = 2131363239;
    public static final int layout_more2 = 2131363183;
    public static final int layout_more3 = 2131363190;
    public static final int layout_more4 = 2131363197;
    public static final int layout_more5 = 2131363204;
    public static final int layout_more6 = 2131363211;
    public static final int layout_more7 = 2131363218;
    public static final int layout_more8 = 2131363225;
    public static final int layout_more9 = 2131363232;
    public static final int layout_mouse = 2131363038;
    public static final int layout_mousetrack = 2131363005;
    public static final int layout_mousetrack_data1 = 2131363007;
    public static final int layout_mousetrack_data2 = 2131363015;
    public static final int layout_next = 2131361990;
    public static final int layout_no_again = 2131363048;
    public static final int layout_ogt_phone = 2131362637;
    public static final int layout_ogt_simulator = 2131362634;
    public static final int layout_oppo = 2131361991;
    public static final int layout_option = 2131362613;
    public static final int layout_otg_title = 2131362633;
    public static final int layout_other = 2131361830;
    public static final int layout_page_label = 2131362232;
    public static final int layout_parent = 2131362164;
    public static final int layout_point = 2131363043;
    public static final int layout_problist = 2131362650;
    public static final int layout_promotion = 2131361936;
    public static final int layout_question = 2131363077;
    public static final int layout_question_close = 2131363079;
    public static final int layout_radius = 2131362831;
    public static final int layout_radius_sub = 2131362833;
    public static final int layout_relativeLayout = 2131363076;
    public static final int layout_relative_game = 2131362260;
    public static final int layout_restart = 2131362150;
    public static final int layout_right = 2131361803;
    public static final int layout_right_top = 2131361804;
    public static final int layout_root = 2131361792;
    public static final int layout_scrollview = 2131362702;
    public static final int layout_senior_setting = 2131362486;
    public static final int layout_sensitivity = 2131362840;
    public static final int layout_sensitivity_sub = 2131362843;
    public static final int layout_sensitivity_sub_y = 2131362851;
    public static final int layout_sensitivity_y = 2131362849;
    public static final int layout_setting = 2131362483;
    public static final int layout_shadow1 = 2131362874;
    public static final int layout_shadow2 = 2131362880;
    public static final int layout_shadow3 = 2131362889;
    public static final int layout_singletouch = 2131362933;
    public static final int layout_singletouch_data1 = 2131362942;
    public static final int layout_slide = 2131362948;
    public static final int layout_slide_data1 = 2131362959;
    public static final int layout_smoba = 2131361820;
    public static final int layout_space = 2131363246;
    public static final int layout_split = 2131361974;
    /**
     * layout_step1, layout_step2 and layout_step3 are 2131361964, 2131361967 and 2131361970, so
     * layout_stepN equals 2131361964 plus 3 times (N minus 1). Each is followed by its tv_icon_
     * and tv_step_ entries; for step 2 those are tv_icon_2 at 2131361968 and tv_step_2 at
     * 2131361969.
     */
    public static final int layout_step1 = 2131361964;
    public static final int layout_step2 = 2131361967;
    public static final int layout_step3 = 2131361970;
    public static final int layout_strategy = 2131363128;
    public static final int layout_strategy_common = 2131363124;
    public static final int layout_strategy_common_free = 2131363119;
    public static final int layout_strategy_new = 2131363133;
    public static final int layout_strategy_old = 2131363130;
    public static final int layout_tab = 2131363025;
    public static final int layout_tilte = 2131362022;
    public static final int layout_time = 2131362189;
    public static final int layout_tip_1 = 2131362469;
    public static final int layout_tip_2 = 2131362478;
    public static final int layout_tips = 2131362225;
    public static final int layout_tips_anim = 2131362587;
    public static final int layout_title = 2131362007;
    public static final int layout_title_1 = 2131362651;
    public static final int layout_top = 2131361815;
    public static final int layout_touch = 2131363035;
    public static final int layout_trigger = 2131362989;
    public static final int layout_trigger_data1 = 2131362991;
    public static final int layout_trigger_data2 = 2131362999;
    public static final int layout_turn_off = 2131363102;
    public static final int layout_turn_on = 2131363099;
    public static final int layout_turnround = 2131362881;
    public static final int layout_turnround_sub = 2131362883;
    public static final int layout_tutorial = 2131362594;
    public static final int layout_tutorial_driver = 2131362339;
    public static final int layout_tutorial_gamepad = 2131362604;
    public static final int layout_tutorial_keymapping = 2131362606;
    public static final int layout_tutorial_test_keymapping = 2131362608;
    /**
     * layout_two_bar (2131362462) opens the two-bar stretch after image at 2131362460 and
     * layout_wait_click at 2131362461. The stretch ends with layout_locking and iv_locking at
     * 2131362481 and 2131362482, followed by layout_setting, switch_setting and
     * switch_setting_image at 2131362483 to 2131362485.
     */
    public static final int layout_two_bar = 2131362462;
    public static final int layout_type = 2131362174;
    public static final int layout_update_content = 2131362211;
    public static final int layout_user = 2131362089;
    public static final int layout_visible = 2131362609;
    public static final int layout_vivo = 2131362043;
    public static final int layout_wait_click = 2131362461;
    public static final int layout_warning = 2131362764;
    public static final int layout_web = 2131362033;
    public static final int layout_webview = 2131363151;
    public static final int layout_wheel0 = 2131362965;
    public static final int layout_wheel0_data1 = 2131362971;
    public static final int layout_wheel1 = 2131362977;
    public static final int layout_wheel1_data1 = 2131362983;
    public static final int layout_x9 = 2131361977;
    public static final int layout_x9e = 2131361981;
    public static final int line = 2131362611;
    public static final int line1 = 2131361845;
    public static final int line2 = 2131361962;
    public static final int line_1 = 2131362653;
    public static final int line_2 = 2131362657;
    public static final int line_3 = 2131362659;
    public static final int line_bottom = 2131362620;
    public static final int line_center = 2131363026;
    public static final int line_center1 = 2131363029;
    public static final int line_left1 = 2131362765;
    public static final int line_left2 = 2131362768;
    /**
     * line_portrait2 (2131363050) is one below line_portrait1 (2131363051), and line_portrait3
     * follows at 2131363052. layout_menu at 2131363049 precedes all three, and btn_edit_config at
     * 2131363053 follows them.
     */
    public static final int line_portrait1 = 2131363051;
    public static final int line_portrait2 = 2131363050;
    public static final int line_portrait3 = 2131363052;
    public static final int line_split = 2131362614;
    public static final int line_strategy = 2131363132;
    public static final int line_strategy_common_free = 2131363123;
    public static final int line_top = 2131362098;
    public static final int line_white = 2131363091;
    public static final int linearlayout_a = 2131361930;
    public static final int linearlayout_b = 2131361933;
    public static final int list_warn = 2131362158;
    public static final int listview = 2131361871;
    public static final int listview_1 = 2131363064;
    public static final int listview_2 = 2131363067;
    public static final int listview_3 = 2131363069;
    public static final int listview_private = 2131362159;
    public static final int listview_public = 2131362160;
    public static final int ll_bg = 2131362458;
    public static final int ll_popu_acceleration = 2131362802;
    public static final int ll_popu_account = 2131362815;
    public static final int ll_popu_ble = 2131362810;
    public static final int ll_popu_cm = 2131362778;
    public static final int ll_popu_dding = 2131362796;
    public static final int ll_popu_dl = 2131362772;
    public static final int ll_popu_download = 2131362819;
    public static final int ll_popu_tormeren = 2131362806;
    public static final int ll_popu_im = 2131362784;
    public static final int ll_popu_search = 2131362823;
    public static final int ll_popu_um = 2131362790;
    public static final int ll_save = 2131362399;
    /**
     * tv_search_favorite, ll_search_nothing, title1, title2 and lv_search_games follow
     * btn_search_0, taking 2131362307 to 2131362311.
     */
    public static final int ll_search_nothing = 2131362308;
    public static final int loadingProgress = 2131362013;
    public static final int logo = 2131362754;
    public static final int lv_search_games = 2131362311;
    public static final int macroUI_line_1 = 2131362514;
    public static final int macroUI_line_2 = 2131362515;
    public static final int macroUI_line_3 = 2131362516;
    public static final int macroUI_line_4 = 2131362517;
    public static final int macroUI_line_5 = 2131362522;
    public static final int macroUI_line_6 = 2131362521;
    public static final int macroUI_line_7 = 2131362520;
    public static final int macroUI_line_8 = 2131362519;
    public static final int macroUI_line_9 = 2131362518;
    public static final int macroUI_tv_1 = 2131362523;
    public static final int macroUI_tv_10 = 2131362528;
    public static final int macroUI_tv_2 = 2131362524;
    public static final int macroUI_tv_3 = 2131362525;
    public static final int macroUI_tv_4 = 2131362526;
    public static final int macroUI_tv_5 = 2131362527;
    public static final int macroUI_tv_6 = 2131362532;
    public static final int macroUI_tv_7 = 2131362531;
    public static final int macroUI_tv_8 = 2131362530;
    public static final int macroUI_tv_9 = 2131362529;
    /**
     * Each macro row takes four numbers in the order minus, seekbar, plus, value. Row 1 runs from
     * macro_btn_minus_1 at 2131363083 to macro_value_1 at 2131363086, and row 2 from
     * macro_btn_minus_2 at 2131363087 to macro_value_2 at 2131363090. Each _2 entry is therefore
     * its _1 entry plus 4.
     */
    public static final int macro_btn_minus_1 = 2131363083;
    public static final int macro_btn_minus_2 = 2131363087;
    public static final int macro_btn_plus_1 = 2131363085;
    public static final int macro_btn_plus_2 = 2131363089;
    public static final int macro_name = 2131362145;
    public static final int macro_seekbar_1 = 2131363084;
    public static final int macro_seekbar_2 = 2131363088;
    public static final int macro_value_1 = 2131363086;
    public static final int macro_value_2 = 2131363090;
    /**
     * The main_manager_ entries run device_manager 2131363153, manager, setting, account,
     * kongkong, zhidou, buy and service 2131363160, directly after progress_indicator at
     * 2131363152. layout_apex_tutorial takes 2131363161 before main_manager_apex closes the group
     * at 2131363162.
     */
    public static final int main_manager_account = 2131363156;
    public static final int main_manager_apex = 2131363162;
    public static final int main_manager_buy = 2131363159;
    public static final int main_manager_device_manager = 2131363153;
    public static final int main_manager_kongkong = 2131363157;
    public static final int main_manager_manager = 2131363154;
    public static final int main_manager_service = 2131363160;
    public static final int main_manager_setting = 2131363155;
    public static final int main_manager_zhidou = 2131363158;
    public static final int mapping_text_1 = 2131362221;
    public static final int mapping_text_2 = 2131362222;
    public static final int mode_1 = 2131362111;
    public static final int mode_2 = 2131362112;
    public static final int mousetrack_line_2 = 2131363013;
    public static final int mywebview = 2131362102;
    public static final int name = 2131362202;
    public static final int next = 2131361886;
    public static final int number = 2131362147;
    public static final int ok = 2131362163;
    public static final int page_private = 2131362155;
    public static final int page_public = 2131362156;
    public static final int pb_loading = 2131361961;
    public static final int pb_progress = 2131362402;
    public static final int pb_progress_dding = 2131361947;
    public static final int pb_progress_heard_gm_1 = 2131362351;
    public static final int pb_progress_heard_gm_2 = 2131362352;
    public static final int pb_progress_pause = 2131362398;
    public static final int pb_progress_unzip = 2131362752;
    public static final int phone_type = 2131362205;
    /**
     * point1 to point4 are consecutive at 2131361986 to 2131361989. point5 is far away, at
     * 2131363044, between layout_point at 2131363043 and btn_iknow at 2131363045, so the five do
     * not form one sequence.
     */
    public static final int point1 = 2131361986;
    public static final int point2 = 2131361987;
    public static final int point3 = 2131361988;
    public static final int point4 = 2131361989;
    public static final int point5 = 2131363044;
    public static final int pop_acceleration_bg = 2131362803;
    public static final int pop_account_bg = 2131362816;
    public static final int pop_ble_bg = 2131362811;
    public static final int pop_dm_bg = 2131362820;
    public static final int pop_icon_ble = 2131362812;
    public static final int pop_icon_collection = 2131362780;
    public static final int pop_icon_download = 2131362798;
    public static final int pop_icon_install = 2131362786;
    public static final int pop_icon_location = 2131362774;
    public static final int pop_icon_uninstall = 2131362792;
    public static final int pop_kongkong_bg = 2131362807;
    public static final int pop_search_bg = 2131362824;
    public static final int preview = 2131362194;
    public static final int progress_fps = 2131362871;
    public static final int progress_fps_data1 = 2131362922;
    public static final int progress_fps_data2 = 2131362930;
    public static final int progress_indicator = 2131363152;
    public static final int progress_joy_data1 = 2131362907;
    public static final int progress_joy_data2 = 2131362915;
    public static final int progress_joy_radius = 2131362899;
    public static final int progress_mousetrack_data1 = 2131363010;
    public static final int progress_mousetrack_data2 = 2131363018;
    public static final int progress_radius = 2131362836;
    public static final int progress_sensitivity = 2131362844;
    public static final int progress_sensitivity_y = 2131362854;
    public static final int progress_singletouch_data1 = 2131362945;
    public static final int progress_slide_data1 = 2131362962;
    public static final int progress_trigger_data1 = 2131362994;
    public static final int progress_trigger_data2 = 2131363002;
    public static final int progress_turnround = 2131362886;
    public static final int progress_wheel0_data1 = 2131362974;
    public static final int progress_wheel1_data1 = 2131362986;
    /**
     * question_1, question_2 and question_3 are 2131362487, 2131362502 and 2131362507. question_1
     * follows layout_senior_setting, question_2 falls inside senior row 3, and question_3 follows
     * senior_value_3 at 2131362506. unit_1 and unit_2 come next, at 2131362508 and 2131362509.
     */
    public static final int question_1 = 2131362487;
    public static final int question_2 = 2131362502;
    public static final int question_3 = 2131362507;
    public static final int question_desc = 2131363078;
    public static final int recover = 2131362173;
    public static final int right_click = 2131362239;
    public static final int rl_bottom = 2131362099;
    public static final int rl_buy_xiaoyou = 2131362058;
    public static final int rl_center = 2131362051;
    public static final int rl_points = 2131362081;
    public static final int rl_pop_cm_bg = 2131362779;
    public static final int rl_pop_dding_bg = 2131362797;
    public static final int rl_pop_dl_bg = 2131362773;
    public static final int rl_pop_im_bg = 2131362785;
    public static final int rl_pop_um_bg = 2131362791;
    /**
     * rl_status, tv_status_title, tv_status and iv_status take 2131362066 to 2131362069. The
     * xiaomi_safe group repeats that order eleven numbers higher, from rl_status_xiaomi_safe at
     * 2131362077 to iv_status_xiaomi_safe at 2131362080.
     */
    public static final int rl_status = 2131362066;
    public static final int rl_status_xiaomi_safe = 2131362077;
    public static final int rl_top = 2131361839;
    public static final int rl_viewpager = 2131361882;
    public static final int rl_warning = 2131362072;
    public static final int rootFragmentView = 2131361996;
    public static final int rootView = 2131361995;
    public static final int save = 2131362140;
    public static final int save_apply = 2131362170;
    public static final int scrollview = 2131362143;
    public static final int scrollview_list = 2131363065;
    public static final int seekbar = 2131363097;
    public static final int seekbar_1 = 2131362466;
    public static final int seekbar_2 = 2131362475;
    /**
     * seekbar_H, seekbar_S and seekbar_B take 2131362196 to 2131362198 in that order, after
     * bg_gamepad_color at 2131362195. seekbar_light at 2131362191 and seekbar_time at 2131362168
     * belong to separate stretches.
     */
    public static final int seekbar_B = 2131362198;
    public static final int seekbar_H = 2131362196;
    public static final int seekbar_S = 2131362197;
    public static final int seekbar_light = 2131362191;
    public static final int seekbar_time = 2131362168;
    public static final int select_gamepad_left = 2131361884;
    public static final int select_gamepad_right = 2131361885;
    public static final int select_key_name = 2131362171;
    public static final int select_time = 2131362166;
    public static final int selfdefine_buttons = 2131362004;
    public static final int senior_seekbar_1 = 2131362491;
    public static final int senior_seekbar_2 = 2131362497;
    public static final int senior_seekbar_3 = 2131362504;
    public static final int senior_value_1 = 2131362493;
    public static final int senior_value_2 = 2131362499;
    public static final int senior_value_3 = 2131362506;
    public static final int setting = 2131362172;
    public static final int setting_key = 2131362103;
    public static final int setting_led = 2131362104;
    public static final int shade_left = 2131362762;
    public static final int shade_right = 2131362763;
    public static final int simulator_hint = 2131363173;
    public static final int singletouch_line_1 = 2131362940;
    public static final int skbProgress = 2131362455;
    public static final int slide_line_1 = 2131362957;
    public static final int sp_rotation = 2131362738;
    public static final int start_mapping = 2131362223;
    public static final int step_content = 2131361890;
    public static final int step_desc = 2131361889;
    public static final int step_title = 2131361888;
    public static final int surface = 2131362554;
    public static final int surfaceview_video = 2131362454;
    public static final int switch_random = 2131362188;
    public static final int switch_setting = 2131362484;
    public static final int switch_setting_image = 2131362485;
    public static final int system_connect = 2131361880;
    /**
     * temp, text1 and image1 take 2131363021 to 2131363023. They follow btn_pb_mousetrack_data2 at
     * 2131363020 and precede txt_enter_name at 2131363024.
     */
    public static final int temp = 2131363021;
    public static final int testview = 2131362390;
    public static final int text1 = 2131363022;
    public static final int text_a = 2131361932;
    public static final int text_b = 2131361935;
    public static final int text_restart = 2131362152;
    public static final int the_key = 2131362110;
    public static final int time = 2131362201;
    public static final int time_add = 2131362167;
    public static final int time_animation = 2131362200;
    public static final int time_reduce = 2131362165;
    public static final int tip_left_1 = 2131362470;
    public static final int tip_left_2 = 2131362479;
    public static final int tip_right_1 = 2131362471;
    public static final int tip_right_2 = 2131362480;
    public static final int title = 2131362144;
    public static final int title1 = 2131362309;
    public static final int title2 = 2131362310;
    public static final int title_1 = 2131362347;
    public static final int title_2 = 2131362353;
    public static final int title_big = 2131362226;
    public static final int title_desc = 2131361794;
    public static final int top_click = 2131362242;
    public static final int trigger_line_2 = 2131362997;
    public static final int tv_1 = 2131362463;
    public static final int tv_2 = 2131362472;
    public static final int tv_2_2 = 2131361835;
    public static final int tv_2_3 = 2131361838;
    public static final int tv_about = 2131362541;
    public static final int tv_account_name = 2131362412;
    public static final int tv_balls = 2131361828;
    public static final int tv_ble = 2131362623;
    public static final int tv_bottom_hint = 2131362756;
    public static final int tv_buy = 2131362059;
    public static final int tv_buy_name = 2131362414;
    public static final int tv_cancel = 2131362106;
    public static final int tv_cancel_2 = 2131363074;
    public static final int tv_cc = 2131362548;
    public static final int tv_cc_title = 2131362547;
    public static final int tv_cf = 2131361825;
    public static final int tv_checkbox_title = 2131362619;
    public static final int tv_colinfo_desc = 2131362314;
    public static final int tv_colinfo_title = 2131362313;
    public static final int tv_config_null_1 = 2131363066;
    public static final int tv_config_null_2 = 2131363068;
    public static final int tv_confirm = 2131362108;
    public static final int tv_cur_version = 2131362212;
    public static final int tv_data_empty = 2131362231;
    public static final int tv_deadline = 2131361844;
    public static final int tv_deadline_title = 2131361843;
    public static final int tv_delete_hint = 2131363164;
    public static final int tv_desc = 2131362015;
    public static final int tv_desc2 = 2131362863;
    public static final int tv_desc_2 = 2131363073;
    public static final int tv_desc_close = 2131363096;
    public static final int tv_desc_huawei = 2131362036;
    public static final int tv_desc_leeco = 2131362048;
    public static final int tv_desc_meizu = 2131362040;
    public static final int tv_desc_mi = 2131362030;
    public static final int tv_desc_open = 2131363093;
    public static final int tv_desc_oppo = 2131361992;
    public static final int tv_desc_title = 2131362063;
    public static final int tv_desc_vivo = 2131362044;
    public static final int tv_desc_wee = 2131363095;
    public static final int tv_desc_x9 = 2131363094;
    public static final int tv_detail_desc_content = 2131362258;
    public static final int tv_detail_desc_label = 2131362257;
    public static final int tv_detail_download_times = 2131362245;
    public static final int tv_detail_drive_type = 2131362254;
    public static final int tv_detail_language = 2131362252;
    public static final int tv_detail_name_cn = 2131362243;
    public static final int tv_detail_name_en = 2131362244;
    /**
     * The detail popup stretch, 2131362764 to 2131362771, interleaves line entries with title and
     * text pairs. In order it holds layout_warning, line_left1, tv_detail_popup_warning_title,
     * tv_detail_popup_warning, line_left2, tv_detail_popup_desc_title, tv_detail_popup_desc and
     * tv_detail_popup_publisher. Each title sits one below its text.
     */
    public static final int tv_detail_popup_desc = 2131362770;
    public static final int tv_detail_popup_desc_title = 2131362769;
    public static final int tv_detail_popup_publisher = 2131362771;
    public static final int tv_detail_popup_warning = 2131362767;
    public static final int tv_detail_popup_warning_title = 2131362766;
    public static final int tv_detail_score = 2131362246;
    public static final int tv_detail_type = 2131362253;
    public static final int tv_detail_vailable_storage = 2131362248;
    /**
     * In the detail stretch each label sits one below its content: tv_detail_warning_label is
     * 2131362255 and tv_detail_warning_content 2131362256; tv_detail_desc_label is 2131362257 and
     * tv_detail_desc_content 2131362258. The stretch starts with tv_detail_name_cn at 2131362243
     * and ends with tv_relative_game at 2131362261.
     */
    public static final int tv_detail_warning_content = 2131362256;
    public static final int tv_detail_warning_label = 2131362255;
    public static final int tv_err = 2131361870;
    public static final int tv_err_desc = 2131361867;
    public static final int tv_feedback_title = 2131362658;
    public static final int tv_focus = 2131362544;
    public static final int tv_focus_title = 2131362543;
    public static final int tv_fps_data1 = 2131362918;
    public static final int tv_fps_data2 = 2131362926;
    public static final int tv_game_name = 2131361819;
    /**
     * The gamepad and keymapping info pairs put each title one below its value.
     * tv_gamepad_version_title is 2131362565 and tv_gamepad_version 2131362566;
     * tv_gamepad_mode_title is 2131362567 and tv_gamepad_mode 2131362568. The keymapping pairs
     * follow the same order at 2131362578 to 2131362581. The keymapping entries begin at
     * layout_keymapping, 2131362569, which is fourteen above layout_gamepad at 2131362555.
     */
    public static final int tv_gamepad_mode = 2131362568;
    public static final int tv_gamepad_mode_title = 2131362567;
    public static final int tv_gamepad_name = 2131362557;
    public static final int tv_gamepad_state = 2131362556;
    public static final int tv_gamepad_state_t = 2131362596;
    public static final int tv_gamepad_version = 2131362566;
    public static final int tv_gamepad_version_title = 2131362565;
    public static final int tv_gc_name = 2131362433;
    public static final int tv_gc_title = 2131362228;
    public static final int tv_gift_title = 2131361846;
    public static final int tv_gm_name = 2131362358;
    public static final int tv_hall = 2131362631;
    public static final int tv_hall_tips = 2131362632;
    public static final int tv_hall_version = 2131362582;
    public static final int tv_header_gamepad = 2131362363;
    public static final int tv_header_keymapping = 2131362361;
    public static final int tv_heard_gm_exter = 2131362356;
    public static final int tv_heard_gm_in = 2131362350;
    public static final int tv_hint = 2131361812;
    public static final int tv_hint_android_game = 2131363174;
    public static final int tv_hint_tv_game = 2131363175;
    public static final int tv_icon_1 = 2131361965;
    public static final int tv_icon_2 = 2131361968;
    public static final int tv_icon_3 = 2131361971;
    public static final int tv_install = 2131362404;
    public static final int tv_instruction_desc = 2131361864;
    public static final int tv_instruction_title = 2131361863;
    public static final int tv_joy_data1 = 2131362903;
    public static final int tv_joy_data2 = 2131362911;
    public static final int tv_joy_radius = 2131362895;
    public static final int tv_keymapping_mode = 2131362581;
    public static final int tv_keymapping_mode_title = 2131362580;
    public static final int tv_keymapping_state = 2131362570;
    public static final int tv_keymapping_state_t = 2131362599;
    public static final int tv_keymapping_test_t = 2131362602;
    public static final int tv_keymapping_version = 2131362579;
    public static final int tv_keymapping_version_title = 2131362578;
    public static final int tv_km_help = 2131362649;
    /**
     * tv_label_1 (2131362349) and tv_label_3 (2131362355) sit in two parallel groups six apart.
     * The first is title_1, iv_icon_1 and tv_label_1 at 2131362347 to 2131362349; the second is
     * title_2, iv_icon_2 and tv_label_3 at 2131362353 to 2131362355. tv_label_2 lies elsewhere, at
     * 2131362381.
     */
    public static final int tv_label_1 = 2131362349;
    public static final int tv_label_2 = 2131362381;
    /**
     * tv_label_2_1 to tv_label_2_5 are consecutive at 2131362703 to 2131362707. They come after
     * layout_scrollview at 2131362702 and before txt_receive_key at 2131362708.
     */
    public static final int tv_label_2_1 = 2131362703;
    public static final int tv_label_2_2 = 2131362704;
    public static final int tv_label_2_3 = 2131362705;
    public static final int tv_label_2_4 = 2131362706;
    public static final int tv_label_2_5 = 2131362707;
    public static final int tv_label_3 = 2131362355;
    public static final int tv_label_btn = 2131362406;
    public static final int tv_label_save = 2131362400;
    public static final int tv_left_desc = 2131361801;
    public static final int tv_left_no = 2131361800;
    public static final int tv_mac_address = 2131362593;
    public static final int tv_mail_title = 2131362655;
    public static final int tv_main_keymapping_gamepad = 2131362324;
    public static final int tv_main_keymapping_gamepad_t = 2131362345;
    public static final int tv_main_up_arrow = 2131362359;
    public static final int tv_manufacture = 2131362224;
    public static final int tv_max_time = 2131362169;
    public static final int tv_mm_devices_name = 2131362416;
    public static final int tv_mm_function_name = 2131362424;
    public static final int tv_more_desc = 2131362240;
    public static final int tv_more_title = 2131362441;
    public static final int tv_mouse_switch = 2131363106;
    public static final int tv_mousetrack_data1 = 2131363006;
    public static final int tv_mousetrack_data2 = 2131363014;
    public static final int tv_msg_count = 2131362095;
    public static final int tv_mygame_name = 2131362388;
    public static final int tv_name = 2131361946;
    public static final int tv_normal = 2131363058;
    public static final int tv_normal_base = 2131363112;
    public static final int tv_ok = 2131362109;
    public static final int tv_ok_2 = 2131363075;
    public static final int tv_otg = 2131362028;
    public static final int tv_other = 2131361832;
    public static final int tv_page_label = 2131362233;
    public static final int tv_phone = 2131362639;
    public static final int tv_redeemcode = 2131361868;
    public static final int tv_rel_name = 2131362371;
    public static final int tv_relative_game = 2131362261;
    public static final int tv_right_desc = 2131361806;
    public static final int tv_right_no = 2131361805;
    public static final int tv_search_favorite = 2131362307;
    public static final int tv_search_input = 2131362268;
    public static final int tv_search_keyboard = 2131362459;
    public static final int tv_search_size = 2131362457;
    public static final int tv_search_title = 2131362267;
    public static final int tv_send = 2131362204;
    public static final int tv_service1 = 2131362551;
    public static final int tv_service2 = 2131362552;
    public static final int tv_service3 = 2131362553;
    public static final int tv_service_title = 2131362550;
    public static final int tv_simulator = 2131362636;
    public static final int tv_singletouch_data1 = 2131362941;
    public static final int tv_skip = 2131362064;
    public static final int tv_slide_data1 = 2131362958;
    public static final int tv_smoba = 2131361822;
    public static final int tv_status = 2131362068;
    public static final int tv_status_title = 2131362067;
    public static final int tv_status_xiaomi_safe = 2131362079;
    public static final int tv_status_xiaomi_safe_title = 2131362078;
    public static final int tv_step_1 = 2131361966;
    public static final int tv_step_2 = 2131361969;
    public static final int tv_step_3 = 2131361972;
    public static final int tv_sys = 2131362626;
    public static final int tv_sys_desc = 2131362027;
    public static final int tv_sys_tips = 2131362627;
    public static final int tv_sys_version = 2131362584;
    public static final int tv_tg = 2131362605;
    public static final int tv_tips = 2131362053;
    public static final int tv_title = 2131361793;
    public static final int tv_title1 = 2131362003;
    public static final int tv_title2 = 2131362396;
    public static final int tv_title_1 = 2131362652;
    public static final int tv_title_fps = 2131362867;
    public static final int tv_title_radius = 2131362832;
    public static final int tv_title_sensitivity = 2131362841;
    public static final int tv_title_sensitivity_y = 2131362850;
    public static final int tv_title_show = 2131362341;
    public static final int tv_title_step = 2131361963;
    public static final int tv_title_turnround = 2131362882;
    public static final int tv_tk = 2131362607;
    public static final int tv_toast = 2131363036;
    public static final int tv_top_title = 2131361818;
    public static final int tv_top_toptitle1 = 2131362315;
    public static final int tv_top_toptitle2 = 2131362316;
    public static final int tv_trigger_data1 = 2131362990;
    public static final int tv_trigger_data2 = 2131362998;
    public static final int tv_tutorial_txt = 2131362075;
    public static final int tv_txt = 2131362052;
    public static final int tv_uid = 2131362092;
    public static final int tv_uninstall = 2131362405;
    public static final int tv_upgrade_name = 2131362422;
    public static final int tv_username = 2131362091;
    public static final int tv_value_fps = 2131362872;
    public static final int tv_value_fps_data1 = 2131362923;
    public static final int tv_value_fps_data2 = 2131362931;
    public static final int tv_value_joy_data1 = 2131362908;
    public static final int tv_value_joy_data2 = 2131362916;
    public static final int tv_value_joy_radius = 2131362900;
    public static final int tv_value_mousetrack_data1 = 2131363011;
    public static final int tv_value_mousetrack_data2 = 2131363019;
    public static final int tv_value_radius = 2131362837;
    public static final int tv_value_sensitivity = 2131362845;
    public static final int tv_value_sensitivity_y = 2131362855;
    public static final int tv_value_singletouch_data1 = 2131362946;
    public static final int tv_value_slide_data1 = 2131362963;
    public static final int tv_value_trigger_data1 = 2131362995;
    public static final int tv_value_trigger_data2 = 2131363003;
    public static final int tv_value_turnround = 2131362887;
    public static final int tv_value_wheel0_data1 = 2131362975;
    public static final int tv_value_wheel1_data1 = 2131362987;
    public static final int tv_video_date = 2131362451;
    public static final int tv_video_duration = 2131362452;
    public static final int tv_video_title = 2131362453;
    public static final int tv_wheel0_data1 = 2131362970;
    public static final int tv_wheel1_data1 = 2131362982;
    public static final int tv_x9_title = 2131361978;
    public static final int tv_x9e_title = 2131361982;
    public static final int tv_xiaoyou = 2131362643;
    /**
     * txtTitle, layout_countdown, loadingProgress and txtCountDown take 2131362011 to 2131362014,
     * after img_loading at 2131362010. These names mix capitals into the stem, so a case-sensitive
     * search for lower-case forms misses them.
     */
    public static final int txtCountDown = 2131362014;
    public static final int txtTitle = 2131362011;
    /**
     * The device info stretch, 2131362661 to 2131362670, starts with layout_info, then
     * iv_bluetooth, txt_name, txt_mac and txt_bond. Two title-first groups follow.
     * txt_driver_version_title and txt_driver_version take 2131362666 and 2131362667.
     * txt_ping_title, txt_ping and txt_ping_desc take 2131362668 to 2131362670.
     */
    public static final int txt_bond = 2131362665;
    public static final int txt_countdown = 2131362715;
    public static final int txt_desc = 2131363030;
    public static final int txt_driver_version = 2131362667;
    public static final int txt_driver_version_title = 2131362666;
    public static final int txt_enter_name = 2131363024;
    public static final int txt_hint = 2131361942;
    public static final int txt_mac = 2131362664;
    public static final int txt_msg = 2131362890;
    public static final int txt_name = 2131362663;
    public static final int txt_no_desc = 2131363031;
    public static final int txt_ping = 2131362669;
    public static final int txt_ping_desc = 2131362670;
    public static final int txt_ping_title = 2131362668;
    public static final int txt_receive_key = 2131362708;
    /**
     * txt_test_hint_js (2131362711) sits between txt_test_hint at 2131362710 and txt_test_hint2 at
     * 2131362712. iv_test_hint precedes the three at 2131362709, and img_test_hint follows them at
     * 2131362713.
     */
    public static final int txt_test_hint = 2131362710;
    public static final int txt_test_hint2 = 2131362712;
    public static final int txt_test_hint_js = 2131362711;
    public static final int txt_tip_contents = 2131362588;
    public static final int txt_tip_device_title = 2131362583;
    public static final int txt_tip_more = 2131362586;
    /**
     * txt_tips (2131363141) sits one below txt_tips_title (2131363142), so here the text comes
     * before its title. Both follow et_enter at 2131363140 and precede et_socket0 at 2131363143.
     */
    public static final int txt_tips = 2131363141;
    public static final int txt_tips_title = 2131363142;
    public static final int txt_title = 2131362206;
    public static final int type_descr = 2131362177;
    public static final int type_name = 2131362175;
    public static final int umeng_update_content = 2131362215;
    public static final int umeng_update_id_cancel = 2131362214;
    public static final int umeng_update_id_ok = 2131362213;
    public static final int unit_1 = 2131362508;
    public static final int unit_2 = 2131362509;
    public static final int updating_title = 2131362209;
    public static final int value = 2131363098;
    public static final int value_1 = 2131362468;
    public static final int value_2 = 2131362477;
    public static final int value_stop_key = 2131362534;
    public static final int video_fullView = 2131362101;
    public static final int viewGroup = 2131362097;
    /**
     * viewPager (2131362096) and viewpager (2131361883) differ only in letter case. Java treats
     * them as two unrelated fields, so a reference with the wrong case still compiles but picks up
     * the other number. viewPager sits between tv_msg_count at 2131362095 and viewGroup at
     * 2131362097.
     */
    public static final int viewPager = 2131362096;
    public static final int viewpager = 2131361883;
    public static final int view_animation_flag = 2131362149;
    public static final int view_animation_making = 2131362148;
    public static final int view_dding = 2131362397;
    public static final int view_slide = 2131362157;
    public static final int vp_all_game = 2131362229;
    public static final int vp_main_page = 2131362334;
    public static final int webview = 2131362034;
    /**
     * wheel0_line_1 (2131362969) and wheel1_line_1 (2131362981) are twelve apart, matching the
     * offset between the two wheel blocks. Each sits between its block's three checkboxes and that
     * block's tv_ data entry.
     */
    public static final int wheel0_line_1 = 2131362969;
    public static final int wheel1_line_1 = 2131362981;
    public static final int wv = 2131362056;
}
