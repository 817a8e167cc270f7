package com.movie.androidtvsm;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f050021;
        public static final int c_016E2C = 0x7f050033;
        public static final int c_181818 = 0x7f050034;
        public static final int c_22222 = 0x7f050035;
        public static final int c_999999 = 0x7f050036;
        public static final int c_primary = 0x7f050037;
        public static final int chip_menu_text_color = 0x7f05003d;
        public static final int color_2111111 = 0x7f05003e;
        public static final int focusable_text_color = 0x7f05006b;
        public static final int page_play_focus_text_color = 0x7f05027a;
        public static final int page_play_focus_text_color_white = 0x7f05027b;
        public static final int purple_200 = 0x7f050284;
        public static final int purple_500 = 0x7f050285;
        public static final int purple_700 = 0x7f050286;
        public static final int teal_200 = 0x7f0502bf;
        public static final int teal_700 = 0x7f0502c0;
        public static final int transparent = 0x7f0502c6;
        public static final int white = 0x7f0502c7;

        private color() {}
    }

    public static final class dimen {
        public static final int fab_margin = 0x7f060092;
        public static final int fs_m = 0x7f060096;
        public static final int fs_s = 0x7f060097;
        public static final int fsk = 0x7f060098;
        public static final int menu_padding_left = 0x7f060252;

        private dimen() {}
    }

    public static final class drawable {
        public static final int app_icon_your_company = 0x7f070055;
        public static final int avatar_focus = 0x7f070056;
        public static final int bg_btn = 0x7f070059;
        public static final int bg_mask = 0x7f07005b;
        public static final int btn_bg_focus = 0x7f07005d;
        public static final int btn_bg_green = 0x7f07005e;
        public static final int btn_bg_green_1 = 0x7f07005f;
        public static final int btn_bg_selector = 0x7f070060;
        public static final int btn_bg_white = 0x7f070061;
        public static final int btn_border_focus = 0x7f070062;
        public static final int btn_border_selector = 0x7f070063;
        public static final int btn_selector = 0x7f07006c;
        public static final int btn_selector_2 = 0x7f07006d;
        public static final int btn_user_center_focus = 0x7f07006e;
        public static final int btn_user_center_normal = 0x7f07006f;
        public static final int btn_user_center_selector = 0x7f070070;
        public static final int edittext_login = 0x7f070076;
        public static final int item_focus = 0x7f070082;
        public static final int item_selector = 0x7f070083;
        public static final int loading = 0x7f0700b6;
        public static final int page_play_immerse_seek_panel_bg = 0x7f0700e0;
        public static final int page_play_text_button = 0x7f0700e1;
        public static final int page_play_text_button_focus = 0x7f0700e2;
        public static final int page_play_text_button_normal = 0x7f0700e3;
        public static final int page_play_text_button_white = 0x7f0700e4;
        public static final int page_play_text_button_white_focus = 0x7f0700e5;
        public static final int page_play_text_button_white_normal = 0x7f0700e6;
        public static final int page_play_text_button_white_select = 0x7f0700e7;
        public static final int progress = 0x7f0700e8;
        public static final int selector_bt_exit = 0x7f07010a;
        public static final int shape_round_recf_exit_bt_bg = 0x7f07010b;
        public static final int shape_round_recf_exit_bt_select_bg = 0x7f07010c;
        public static final int surround_sound_51 = 0x7f07010d;
        public static final int tab_border = 0x7f07010e;

        private drawable() {}
    }

    public static final class id {
        public static final int account = 0x7f090044;
        public static final int action_settings = 0x7f09005d;
        public static final int actor = 0x7f090062;
        public static final int actor_bg = 0x7f090063;
        public static final int actor_birtharea = 0x7f090064;
        public static final int actor_birthday = 0x7f090065;
        public static final int actor_blurb = 0x7f090066;
        public static final int actor_en = 0x7f090067;
        public static final int actor_logo = 0x7f090068;
        public static final int actor_name = 0x7f090069;
        public static final int actor_sex = 0x7f09006a;
        public static final int actor_starsign = 0x7f09006b;
        public static final int actor_works = 0x7f09006c;
        public static final int audio_offset_ac3_label = 0x7f09007a;
        public static final int audio_offset_pcm_label = 0x7f09007b;
        public static final int background_video = 0x7f090084;
        public static final int bg = 0x7f09008d;
        public static final int bg_active = 0x7f09008e;
        public static final int bg_mask = 0x7f09008f;
        public static final int box = 0x7f090098;
        public static final int btn_audio_offset_ac3_minus = 0x7f0900a2;
        public static final int btn_audio_offset_ac3_plus = 0x7f0900a3;
        public static final int btn_audio_offset_pcm_minus = 0x7f0900a4;
        public static final int btn_audio_offset_pcm_plus = 0x7f0900a5;
        public static final int btn_cancel = 0x7f0900a6;
        public static final int btn_clean_up = 0x7f0900a7;
        public static final int btn_confirm = 0x7f0900a8;
        public static final int btn_del = 0x7f0900a9;
        public static final int btn_login = 0x7f0900aa;
        public static final int btn_logout = 0x7f0900ab;
        public static final int btn_ok = 0x7f0900ac;
        public static final int btn_recharge = 0x7f0900ad;
        public static final int btn_register = 0x7f0900ae;
        public static final int btn_save = 0x7f0900af;
        public static final int btn_setting = 0x7f0900b0;
        public static final int btn_sure = 0x7f0900b1;
        public static final int btn_test1 = 0x7f0900b2;
        public static final int btn_test2 = 0x7f0900b3;
        public static final int buffer_bar = 0x7f0900b5;
        public static final int buffering_indicator = 0x7f0900b6;
        public static final int button = 0x7f0900b7;
        public static final int card_no = 0x7f0900be;
        public static final int card_pwd = 0x7f0900bf;
        public static final int cate_box = 0x7f0900c1;
        public static final int cate_name = 0x7f0900c2;
        public static final int chip_appbar = 0x7f0900d0;
        public static final int chip_cate_choose = 0x7f0900d1;
        public static final int chip_item = 0x7f0900d3;
        public static final int chip_keyboard_grid2 = 0x7f0900d4;
        public static final int chip_login = 0x7f0900d5;
        public static final int chip_menu = 0x7f0900d6;
        public static final int chip_my_setting = 0x7f0900d7;
        public static final int chip_recharge = 0x7f0900d8;
        public static final int chip_register = 0x7f0900d9;
        public static final int chip_row_box = 0x7f0900da;
        public static final int chip_topics = 0x7f0900db;
        public static final int chip_user = 0x7f0900dc;
        public static final int chip_vip_info = 0x7f0900dd;
        public static final int chip_vod = 0x7f0900de;
        public static final int container = 0x7f0900ec;
        public static final int desc = 0x7f09010a;
        public static final int desc2 = 0x7f09010b;
        public static final int desc22 = 0x7f09010c;
        public static final int director = 0x7f090122;
        public static final int episode = 0x7f090142;
        public static final int episodes_label = 0x7f090143;
        public static final int exit_no_see = 0x7f090146;
        public static final int exit_view = 0x7f090147;
        public static final int fav = 0x7f09014e;
        public static final int fav_btn = 0x7f09014f;
        public static final int focus_root = 0x7f090158;
        public static final int focusbox = 0x7f090159;
        public static final int fragment_container = 0x7f09015c;
        public static final int home_exit_list = 0x7f09018d;
        public static final int icon = 0x7f090193;
        public static final int icon_fav = 0x7f090194;
        public static final int imageView = 0x7f09019a;
        public static final int imageView2 = 0x7f09019b;
        public static final int imageView3 = 0x7f09019c;
        public static final int imageView33 = 0x7f09019d;
        public static final int imageView5 = 0x7f09019e;
        public static final int img_btn = 0x7f09019f;
        public static final int img_cover = 0x7f0901a0;
        public static final int immerse_seek_panel = 0x7f0901a2;
        public static final int immerse_seek_progress = 0x7f0901a3;
        public static final int indicator = 0x7f0901a6;
        public static final int info_box = 0x7f0901ab;
        public static final int is_play = 0x7f0901b0;
        public static final int item_check_update = 0x7f0901b6;
        public static final int item_clean_cache = 0x7f0901b7;
        public static final int item_edit_pwd = 0x7f0901b8;
        public static final int item_privacy = 0x7f0901b9;
        public static final int item_user_rule = 0x7f0901bb;
        public static final int iv_bg_mask = 0x7f0901bd;
        public static final int keyBoardGridView = 0x7f0901c0;
        public static final int key_board_grid_view = 0x7f0901c1;
        public static final int label = 0x7f0901c2;
        public static final int label_group = 0x7f0901c3;
        public static final int label_group_super_vip = 0x7f0901c4;
        public static final int layout_0 = 0x7f0901c7;
        public static final int layout_tuijian = 0x7f0901c8;
        public static final int list_view = 0x7f0901f3;
        public static final int list_view2 = 0x7f0901f4;
        public static final int ll_actors = 0x7f0901f5;
        public static final int ll_box = 0x7f0901f6;
        public static final int ll_expisodes_box = 0x7f0901f7;
        public static final int ll_rel_vods_box = 0x7f0901f8;
        public static final int loading = 0x7f0901f9;
        public static final int loading_view = 0x7f0901fa;
        public static final int logo = 0x7f0901fb;
        public static final int loop_image_layout = 0x7f0901fc;
        public static final int menu_icon = 0x7f090222;
        public static final int menu_title = 0x7f090223;
        public static final int menus = 0x7f090224;
        public static final int name = 0x7f090249;
        public static final int network_error_view = 0x7f090252;
        public static final int new_pwd = 0x7f090256;
        public static final int new_pwd2 = 0x7f090257;
        public static final int old_Pwd = 0x7f090262;
        public static final int page_title = 0x7f09026c;
        public static final int panel_episodes = 0x7f09026d;
        public static final int panel_play = 0x7f09026e;
        public static final int panel_rate = 0x7f09026f;
        public static final int panel_title = 0x7f090270;
        public static final int panel_yuan = 0x7f090271;
        public static final int play_or_pause = 0x7f09027f;
        public static final int player_box = 0x7f090284;
        public static final int price = 0x7f090288;
        public static final int price_label = 0x7f090289;
        public static final int private_police = 0x7f09028a;
        public static final int progress_bar = 0x7f09028b;
        public static final int pwd = 0x7f09028e;
        public static final int r_account = 0x7f0902a8;
        public static final int r_btn_register = 0x7f0902a9;
        public static final int r_pwd = 0x7f0902aa;
        public static final int r_pwd_again = 0x7f0902ab;
        public static final int r_register_code = 0x7f0902ac;
        public static final int rank_bg = 0x7f0902ae;
        public static final int rank_item_content = 0x7f0902af;
        public static final int rank_no = 0x7f0902b0;
        public static final int rate = 0x7f0902b1;
        public static final int recharge = 0x7f0902b3;
        public static final int recycler_view = 0x7f0902b5;
        public static final int rl_img_cover = 0x7f0902bb;
        public static final int rl_user_info = 0x7f0902bc;
        public static final int row2 = 0x7f0902be;
        public static final int score = 0x7f0902c8;
        public static final int scrl_view_content = 0x7f0902ca;
        public static final int scroll_view = 0x7f0902cf;
        public static final int scroll_view_test = 0x7f0902d0;
        public static final int search_input = 0x7f0902d8;
        public static final int show_sys_info = 0x7f0902ea;
        public static final int slider = 0x7f0902ef;
        public static final int statistic_info = 0x7f090307;
        public static final int stay_here = 0x7f090309;
        public static final int switch_passthrough = 0x7f09030f;
        public static final int switch_passthrough_box = 0x7f090310;
        public static final int test_button = 0x7f090320;
        public static final int textView00 = 0x7f09032c;
        public static final int textView3 = 0x7f09032d;
        public static final int time_at = 0x7f090339;
        public static final int time_cur = 0x7f09033a;
        public static final int time_end = 0x7f09033b;
        public static final int tip = 0x7f09033c;
        public static final int title = 0x7f09033d;
        public static final int top_cate = 0x7f090346;
        public static final int topic_name = 0x7f090347;
        public static final int tv_account = 0x7f090354;
        public static final int tv_balance = 0x7f090355;
        public static final int tv_content = 0x7f090356;
        public static final int tv_name = 0x7f090358;
        public static final int tv_set_name = 0x7f090359;
        public static final int tv_set_version = 0x7f09035a;
        public static final int tv_title = 0x7f09035c;
        public static final int tv_update_time = 0x7f09035d;
        public static final int tv_validity = 0x7f09035e;
        public static final int tv_version = 0x7f09035f;
        public static final int tv_vip_level = 0x7f090360;
        public static final int user_balance = 0x7f09036a;
        public static final int user_info = 0x7f09036b;
        public static final int user_logo = 0x7f09036c;
        public static final int user_name = 0x7f09036d;
        public static final int user_rule = 0x7f09036e;
        public static final int videoView = 0x7f090371;
        public static final int video_view = 0x7f090374;
        public static final int view_01 = 0x7f090375;
        public static final int vod_cate = 0x7f09037d;
        public static final int vod_cnt = 0x7f09037e;
        public static final int vod_desc = 0x7f09037f;
        public static final int vod_logo = 0x7f090380;
        public static final int vod_name = 0x7f090381;
        public static final int vod_score = 0x7f090382;
        public static final int vod_sd = 0x7f090383;
        public static final int vod_title = 0x7f090384;
        public static final int vod_title_big = 0x7f090385;
        public static final int vod_title_remark = 0x7f090386;
        public static final int webview = 0x7f090387;
        public static final int wechat = 0x7f090388;
        public static final int yuan = 0x7f090391;

        private id() {}
    }

    public static final class layout {
        public static final int background_video = 0x7f0c001c;
        public static final int chip_appbar = 0x7f0c001d;
        public static final int chip_cate_choose = 0x7f0c001e;
        public static final int chip_cate_choose_row = 0x7f0c001f;
        public static final int chip_empty = 0x7f0c0020;
        public static final int chip_keyboard_grid = 0x7f0c0021;
        public static final int chip_keyboard_grid2 = 0x7f0c0022;
        public static final int chip_loading = 0x7f0c0023;
        public static final int chip_menu = 0x7f0c0024;
        public static final int chip_menu_item = 0x7f0c0025;
        public static final int chip_no_more_data = 0x7f0c0026;
        public static final int chip_vip_info = 0x7f0c0027;
        public static final int dialog_confirm = 0x7f0c0038;
        public static final int dialog_setting_play = 0x7f0c0039;
        public static final int dialog_unregister_tip = 0x7f0c003a;
        public static final int exit_view_list_layout = 0x7f0c003c;
        public static final int fragment_history = 0x7f0c003d;
        public static final int fragment_vod_detail = 0x7f0c003e;
        public static final int item_actor = 0x7f0c003f;
        public static final int item_cate = 0x7f0c0040;
        public static final int item_episodes = 0x7f0c0041;
        public static final int item_home_topic = 0x7f0c0042;
        public static final int item_image = 0x7f0c0043;
        public static final int item_keyboard_btn = 0x7f0c0044;
        public static final int item_menu2 = 0x7f0c0045;
        public static final int item_rank_vod = 0x7f0c0046;
        public static final int item_search_vod = 0x7f0c0047;
        public static final int item_setting = 0x7f0c0048;
        public static final int item_setting_btn = 0x7f0c0049;
        public static final int item_topic = 0x7f0c004a;
        public static final int item_vip_card = 0x7f0c004b;
        public static final int item_vod = 0x7f0c004c;
        public static final int item_vod2 = 0x7f0c004d;
        public static final int item_vod_fav = 0x7f0c004e;
        public static final int item_vod_history = 0x7f0c004f;
        public static final int item_vod_in_topic_detail = 0x7f0c0050;
        public static final int item_vod_more = 0x7f0c0051;
        public static final int keyboard_grid_view = 0x7f0c0052;
        public static final int lw_slider = 0x7f0c008e;
        public static final int main_acitivity_test = 0x7f0c0092;
        public static final int network_error_layout = 0x7f0c00be;
        public static final int page_actor = 0x7f0c00ce;
        public static final int page_edit_pwd = 0x7f0c00cf;
        public static final int page_fav = 0x7f0c00d0;
        public static final int page_history = 0x7f0c00d1;
        public static final int page_home = 0x7f0c00d2;
        public static final int page_loading = 0x7f0c00d3;
        public static final int page_login = 0x7f0c00d4;
        public static final int page_main = 0x7f0c00d5;
        public static final int page_play = 0x7f0c00d6;
        public static final int page_privacy = 0x7f0c00d7;
        public static final int page_rank = 0x7f0c00d8;
        public static final int page_recharge = 0x7f0c00d9;
        public static final int page_route = 0x7f0c00da;
        public static final int page_search = 0x7f0c00db;
        public static final int page_setting = 0x7f0c00dc;
        public static final int page_startup = 0x7f0c00dd;
        public static final int page_topic = 0x7f0c00de;
        public static final int page_topic_detail = 0x7f0c00df;
        public static final int page_topic_home = 0x7f0c00e0;
        public static final int page_unregister = 0x7f0c00e1;
        public static final int page_user_info = 0x7f0c00e2;
        public static final int page_vip_center = 0x7f0c00e3;
        public static final int page_webview = 0x7f0c00e4;
        public static final int panel_episode = 0x7f0c00e5;
        public static final int panel_player = 0x7f0c00e6;
        public static final int panel_rate = 0x7f0c00e7;
        public static final int panel_title = 0x7f0c00e8;
        public static final int panel_yuan = 0x7f0c00e9;
        public static final int video_activity_test02 = 0x7f0c0101;

        private layout() {}
    }

    public static final class menu {
        public static final int menu_main = 0x7f0d0002;

        private menu() {}
    }

    public static final class mipmap {
        public static final int bg_btn = 0x7f0e0000;
        public static final int bg_mask = 0x7f0e0001;
        public static final int bg_mask2 = 0x7f0e0002;
        public static final int bg_mask3 = 0x7f0e0003;
        public static final int bg_movie = 0x7f0e0004;
        public static final int bg_progress0 = 0x7f0e0005;
        public static final int bg_progress1 = 0x7f0e0006;
        public static final int bg_progress2 = 0x7f0e0007;
        public static final int bg_rank = 0x7f0e0008;
        public static final int bg_rank1 = 0x7f0e0009;
        public static final int bg_rank2 = 0x7f0e000a;
        public static final int bg_rank3 = 0x7f0e000b;
        public static final int bg_rank4 = 0x7f0e000c;
        public static final int bg_rank_btn = 0x7f0e000d;
        public static final int bg_select = 0x7f0e000e;
        public static final int bg_unselect = 0x7f0e000f;
        public static final int bg_vip = 0x7f0e0010;
        public static final int btn1 = 0x7f0e0011;
        public static final int btn_backspace = 0x7f0e0012;
        public static final int btn_off = 0x7f0e0013;
        public static final int btn_on = 0x7f0e0014;
        public static final int btn_on2 = 0x7f0e0015;
        public static final int btn_outline1 = 0x7f0e0016;
        public static final int btn_quit = 0x7f0e0017;
        public static final int btn_top_off = 0x7f0e0018;
        public static final int btn_top_on = 0x7f0e0019;
        public static final int empty_data = 0x7f0e001a;
        public static final int gou = 0x7f0e001b;
        public static final int ic_launcher = 0x7f0e001c;
        public static final int icon_clean = 0x7f0e001d;
        public static final int icon_clean2 = 0x7f0e001e;
        public static final int icon_edit_pwd = 0x7f0e001f;
        public static final int icon_fav = 0x7f0e0020;
        public static final int icon_feedback = 0x7f0e0021;
        public static final int icon_history = 0x7f0e0022;
        public static final int icon_movie = 0x7f0e0023;
        public static final int icon_pause = 0x7f0e0024;
        public static final int icon_play = 0x7f0e0025;
        public static final int icon_play2 = 0x7f0e0026;
        public static final int icon_plus = 0x7f0e0027;
        public static final int icon_privacy = 0x7f0e0028;
        public static final int icon_rank = 0x7f0e0029;
        public static final int icon_rule = 0x7f0e002a;
        public static final int icon_search = 0x7f0e002b;
        public static final int icon_select_bg = 0x7f0e002c;
        public static final int icon_setting = 0x7f0e002d;
        public static final int icon_sub = 0x7f0e002e;
        public static final int icon_topic = 0x7f0e002f;
        public static final int icon_tv = 0x7f0e0030;
        public static final int icon_unregister = 0x7f0e0031;
        public static final int icon_upgrade = 0x7f0e0032;
        public static final int icon_vip = 0x7f0e0033;
        public static final int icon_vip2 = 0x7f0e0034;
        public static final int icon_vip_center = 0x7f0e0035;
        public static final int icon_vip_recharge = 0x7f0e0036;
        public static final int img_test = 0x7f0e0037;
        public static final int line = 0x7f0e0038;
        public static final int loading = 0x7f0e0039;
        public static final int loading01 = 0x7f0e003a;
        public static final int loading02 = 0x7f0e003b;
        public static final int loading03 = 0x7f0e003c;
        public static final int loading04 = 0x7f0e003d;
        public static final int loading05 = 0x7f0e003e;
        public static final int loading06 = 0x7f0e003f;
        public static final int loading07 = 0x7f0e0040;
        public static final int loading08 = 0x7f0e0041;
        public static final int logo1 = 0x7f0e0042;
        public static final int logo2 = 0x7f0e0043;
        public static final int logo22 = 0x7f0e0044;
        public static final int more = 0x7f0e0045;
        public static final int nocover = 0x7f0e0046;
        public static final int pause = 0x7f0e0047;
        public static final int pause_focus = 0x7f0e0048;
        public static final int play = 0x7f0e0049;
        public static final int play_fill = 0x7f0e004a;
        public static final int play_focus = 0x7f0e004b;
        public static final int setting = 0x7f0e004c;
        public static final int slider_drag_indicator = 0x7f0e004d;
        public static final int slider_indicator = 0x7f0e004e;
        public static final int slider_indicator_focus = 0x7f0e004f;
        public static final int switch_off = 0x7f0e0050;
        public static final int switch_on = 0x7f0e0051;
        public static final int tuijian = 0x7f0e0052;
        public static final int userlogo = 0x7f0e0053;

        private mipmap() {}
    }

    public static final class raw {
        public static final int a = 0x7f100000;
        public static final int fiddler_root = 0x7f100001;

        private raw() {}
    }

    public static final class string {
        public static final int action_settings = 0x7f11001b;
        public static final int app_name = 0x7f11001d;
        public static final int app_name_dev = 0x7f11001e;
        public static final int first_fragment_label = 0x7f110032;
        public static final int hello_blank_fragment = 0x7f110033;
        public static final int hello_first_fragment = 0x7f110034;
        public static final int hello_second_fragment = 0x7f110035;
        public static final int next = 0x7f1100b1;
        public static final int page_setting_label = 0x7f1100b3;
        public static final int previous = 0x7f1100b9;
        public static final int second_fragment_label = 0x7f1100bd;
        public static final int title_activity_page_actor = 0x7f1100c2;
        public static final int title_activity_page_edit_pwd = 0x7f1100c3;
        public static final int title_activity_page_login = 0x7f1100c4;
        public static final int title_activity_page_main = 0x7f1100c5;
        public static final int title_activity_page_my_fav = 0x7f1100c6;
        public static final int title_activity_page_recharge = 0x7f1100c7;
        public static final int title_activity_page_search = 0x7f1100c8;
        public static final int title_activity_page_unregister = 0x7f1100c9;
        public static final int title_activity_page_vip_center = 0x7f1100ca;
        public static final int title_activity_page_vod_detail = 0x7f1100cb;
        public static final int title_activity_page_webview = 0x7f1100cc;
        public static final int title_activity_play = 0x7f1100cd;
        public static final int title_activity_startup = 0x7f1100ce;

        private string() {}
    }

    public static final class style {
        public static final int BtnBg = 0x7f120116;
        public static final int BtnBorder = 0x7f120117;
        public static final int BtnUserCenter = 0x7f120118;
        public static final int ChipMenuItemText = 0x7f12011e;
        public static final int CustomDialog = 0x7f12011f;
        public static final int PlayBtn = 0x7f12014d;
        public static final int PlayBtnWhite = 0x7f12014e;
        public static final int PlayTextBtn = 0x7f12014f;
        public static final int Startup = 0x7f1201eb;
        public static final int Theme_AndroidTv = 0x7f12027c;
        public static final int Theme_AndroidTv_AppBarOverlay = 0x7f12027d;
        public static final int Theme_AndroidTv_NoActionBar = 0x7f12027e;
        public static final int Theme_AndroidTv_PopupOverlay = 0x7f12027f;
        public static final int VodItem = 0x7f120353;

        private style() {}
    }

    public static final class xml {
        public static final int network_security_config = 0x7f150001;

        private xml() {}
    }
}
