package com.bravera.dk.huawei;

public final class R {
    public static final class anim {
    }
    public static final class array {
    }
    public static final class attr {
    }
    public static final class bool {
    }
    public static final class color {
        public static final int emui_color_gray_1 = 0x7f080000;
        public static final int emui_color_gray_10 = 0x7f080001;
        public static final int emui_color_gray_7 = 0x7f080002;
        public static final int upsdk_blue_text_007dff = 0x7f080003;
        public static final int upsdk_category_button_select_pressed = 0x7f080004;
        public static final int upsdk_white = 0x7f080005;
    }
    public static final class dimen {
        public static final int emui_master_body_2 = 0x7f090000;
        public static final int emui_master_subtitle = 0x7f090001;
        public static final int margin_l = 0x7f090002;
        public static final int margin_m = 0x7f090003;
        public static final int margin_xs = 0x7f090004;
    }
    public static final class drawable {
        public static final int bj2 = 0x7f020001;
        public static final int c_buoycircle_hide_float_eye_off_gray = 0x7f020002;
        public static final int c_buoycircle_hide_float_top = 0x7f020003;
        public static final int c_buoycircle_hide_guide = 0x7f020004;
        public static final int c_buoycircle_hide_shape = 0x7f020005;
        public static final int c_buoycircle_hide_shape_red = 0x7f020006;
        public static final int c_buoycircle_icon = 0x7f020007;
        public static final int c_buoycircle_icon_normal = 0x7f020008;
        public static final int c_buoycircle_red_dot = 0x7f020009;
        public static final int dialog_bg = 0x7f02000a;
        public static final int dialog_button_bg = 0x7f02000b;
        public static final int dialog_button_bg_pressed = 0x7f02000c;
        public static final int dialog_button_selector = 0x7f02000d;
        public static final int lb2 = 0x7f02000e;
        public static final int share = 0x7f020000;
        public static final int upsdk_btn_emphasis_normal_layer = 0x7f02000f;
        public static final int upsdk_cancel_bg = 0x7f020010;
        public static final int upsdk_cancel_normal = 0x7f020011;
        public static final int upsdk_cancel_pressed_bg = 0x7f020012;
        public static final int upsdk_third_download_bg = 0x7f020013;
        public static final int upsdk_update_all_button = 0x7f020014;
    }
    public static final class id {
        public static final int action = 0x7f070026;
        public static final int allsize_textview = 0x7f070034;
        public static final int appsize_textview = 0x7f070033;
        public static final int big_pic = 0x7f070021;
        public static final int cancel_bg = 0x7f070029;
        public static final int cancel_imageview = 0x7f07002a;
        public static final int confirmTv = 0x7f070024;
        public static final int content = 0x7f070010;
        public static final int contentTv = 0x7f070023;
        public static final int content_layout = 0x7f070035;
        public static final int content_textview = 0x7f070036;
        public static final int divider = 0x7f07002d;
        public static final int download_info_progress = 0x7f070003;
        public static final int game_id_buoy_hide_guide_checklayout = 0x7f070006;
        public static final int game_id_buoy_hide_guide_gif = 0x7f070005;
        public static final int game_id_buoy_hide_guide_remind = 0x7f070007;
        public static final int game_id_buoy_hide_guide_text = 0x7f070004;
        public static final int game_id_buoy_hide_notice_bg = 0x7f07000a;
        public static final int game_id_buoy_hide_notice_view = 0x7f070008;
        public static final int half_hide_small_icon = 0x7f07000d;
        public static final int hms_message_text = 0x7f070013;
        public static final int hms_progress_bar = 0x7f070015;
        public static final int hms_progress_text = 0x7f070014;
        public static final int icon = 0x7f07001a;
        public static final int line1 = 0x7f07001b;
        public static final int line3 = 0x7f07001e;
        public static final int linear_buttons = 0x7f070020;
        public static final int linear_icons = 0x7f07001f;
        public static final int login_notice_view = 0x7f070016;
        public static final int message = 0x7f070011;
        public static final int message_text = 0x7f070000;
        public static final int name_layout = 0x7f07002e;
        public static final int name_textview = 0x7f07002f;
        public static final int negativeButton = 0x7f070012;
        public static final int progress_bar = 0x7f070002;
        public static final int progress_text = 0x7f070001;
        public static final int right_btn = 0x7f07001d;
        public static final int scroll_layout = 0x7f07002c;
        public static final int size_layout = 0x7f070032;
        public static final int small_btn = 0x7f070017;
        public static final int small_icon = 0x7f07000e;
        public static final int small_window_layout = 0x7f07000c;
        public static final int smallicon = 0x7f070018;
        public static final int status_bar_latest_event_content = 0x7f070019;
        public static final int text = 0x7f07001c;
        public static final int third_app_dl_progress_text = 0x7f070027;
        public static final int third_app_dl_progressbar = 0x7f07002b;
        public static final int third_app_warn_text = 0x7f070028;
        public static final int title = 0x7f07000f;
        public static final int titleTv = 0x7f070022;
        public static final int top_notice_bg = 0x7f070009;
        public static final int top_notice_text = 0x7f07000b;
        public static final int tv_toast = 0x7f070025;
        public static final int version_layout = 0x7f070030;
        public static final int version_textview = 0x7f070031;
        public static final int webview = 0x7f070037;
    }
    public static final class integer {
    }
    public static final class layout {
        public static final int c_buoycircle_download_progress = 0x7f060000;
        public static final int c_buoycircle_hide_guide_dialog = 0x7f060001;
        public static final int c_buoycircle_hide_notice = 0x7f060002;
        public static final int c_buoycircle_window_small = 0x7f060003;
        public static final int custom_dialog = 0x7f060004;
        public static final int hms_download_progress = 0x7f060005;
        public static final int hms_game_top_async_login = 0x7f060006;
        public static final int hwpush_buttons_layout = 0x7f060007;
        public static final int hwpush_icons_layout = 0x7f060008;
        public static final int hwpush_layout2 = 0x7f060009;
        public static final int hwpush_layout4 = 0x7f06000a;
        public static final int hwpush_layout7 = 0x7f06000b;
        public static final int hwpush_layout8 = 0x7f06000c;
        public static final int login_dialog = 0x7f06000d;
        public static final int toast_view = 0x7f06000e;
        public static final int upsdk_app_dl_progress_dialog = 0x7f06000f;
        public static final int upsdk_ota_update_view = 0x7f060010;
        public static final int verified_dialog = 0x7f060011;
    }
    public static final class menu {
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }
    public static final class plurals {
    }
    public static final class raw {
    }
    public static final class string {
        public static final int app_name = 0x7f050000;
        public static final int c_buoycircle_abort = 0x7f050032;
        public static final int c_buoycircle_abort_message = 0x7f050033;
        public static final int c_buoycircle_appmarket_name = 0x7f050034;
        public static final int c_buoycircle_auto_hide_notice = 0x7f050035;
        public static final int c_buoycircle_cancel = 0x7f050036;
        public static final int c_buoycircle_check_failure = 0x7f050037;
        public static final int c_buoycircle_checking = 0x7f050038;
        public static final int c_buoycircle_confirm = 0x7f050039;
        public static final int c_buoycircle_download_failure = 0x7f05003a;
        public static final int c_buoycircle_download_no_space = 0x7f05003b;
        public static final int c_buoycircle_download_retry = 0x7f05003c;
        public static final int c_buoycircle_downloading_loading = 0x7f05003d;
        public static final int c_buoycircle_floatwindow_click_fail_toast = 0x7f05003e;
        public static final int c_buoycircle_hide_guide_btn_cancel = 0x7f05003f;
        public static final int c_buoycircle_hide_guide_btn_confirm = 0x7f050040;
        public static final int c_buoycircle_hide_guide_content_nosensor = 0x7f050041;
        public static final int c_buoycircle_hide_guide_content_sensor = 0x7f050042;
        public static final int c_buoycircle_hide_guide_noremind = 0x7f050043;
        public static final int c_buoycircle_hide_guide_title = 0x7f050044;
        public static final int c_buoycircle_install = 0x7f050045;
        public static final int c_buoycircle_no = 0x7f050046;
        public static final int c_buoycircle_retry = 0x7f050047;
        public static final int c_buoycircle_update_message_new = 0x7f050048;
        public static final int hms_abort = 0x7f050004;
        public static final int hms_abort_message = 0x7f050005;
        public static final int hms_bindfaildlg_message = 0x7f050006;
        public static final int hms_bindfaildlg_title = 0x7f05004a;
        public static final int hms_cancel = 0x7f050007;
        public static final int hms_check_failure = 0x7f050008;
        public static final int hms_check_no_update = 0x7f050009;
        public static final int hms_checking = 0x7f05000a;
        public static final int hms_confirm = 0x7f05000b;
        public static final int hms_download_failure = 0x7f05000c;
        public static final int hms_download_no_space = 0x7f05000d;
        public static final int hms_download_retry = 0x7f05000e;
        public static final int hms_downloading = 0x7f05000f;
        public static final int hms_downloading_loading = 0x7f050010;
        public static final int hms_downloading_new = 0x7f050011;
        public static final int hms_game_login_notice = 0x7f050049;
        public static final int hms_gamebox_name = 0x7f050012;
        public static final int hms_install = 0x7f050013;
        public static final int hms_install_message = 0x7f050014;
        public static final int hms_push_channel = 0x7f050031;
        public static final int hms_retry = 0x7f050015;
        public static final int hms_update = 0x7f050016;
        public static final int hms_update_message = 0x7f050017;
        public static final int hms_update_message_new = 0x7f050018;
        public static final int hms_update_title = 0x7f050019;
        public static final int rationale_ask_again = 0x7f050002;
        public static final int title_settings_dialog = 0x7f050003;
        public static final int toast_string = 0x7f050001;
        public static final int upsdk_app_dl_installing = 0x7f05001a;
        public static final int upsdk_app_download_info_new = 0x7f05001b;
        public static final int upsdk_app_size = 0x7f05001c;
        public static final int upsdk_app_version = 0x7f05001d;
        public static final int upsdk_cancel = 0x7f05001e;
        public static final int upsdk_checking_update_prompt = 0x7f05001f;
        public static final int upsdk_choice_update = 0x7f050020;
        public static final int upsdk_connect_server_fail_prompt_toast = 0x7f050021;
        public static final int upsdk_detail = 0x7f050022;
        public static final int upsdk_getting_message_fail_prompt_toast = 0x7f050023;
        public static final int upsdk_install = 0x7f050024;
        public static final int upsdk_no_available_network_prompt_toast = 0x7f050025;
        public static final int upsdk_ota_app_name = 0x7f050026;
        public static final int upsdk_ota_cancel = 0x7f050027;
        public static final int upsdk_ota_force_cancel_new = 0x7f050028;
        public static final int upsdk_ota_notify_updatebtn = 0x7f050029;
        public static final int upsdk_ota_title = 0x7f05002a;
        public static final int upsdk_storage_utils = 0x7f05002b;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f05002c;
        public static final int upsdk_third_app_dl_install_failed = 0x7f05002d;
        public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f05002e;
        public static final int upsdk_update_check_no_new_version = 0x7f05002f;
        public static final int upsdk_updating = 0x7f050030;
    }
    public static final class style {
        public static final int MyDialogActivityTheme = 0x7f0a0001;
        public static final int dialog_style = 0x7f0a0002;
        public static final int login_dialog_style = 0x7f0a0000;
        public static final int upsdkDlDialog = 0x7f0a0003;
    }
    public static final class styleable {
    }
    public static final class xml {
        public static final int network_security_config = 0x7f040000;
        public static final int provider_paths = 0x7f040001;
    }
}
