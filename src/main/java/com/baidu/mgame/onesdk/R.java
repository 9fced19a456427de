package com.baidu.mgame.onesdk;

public final class R {

    public static final class styleable {
    }

    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
    }

    public static final class plurals {
    }

    public static final class bool {
    }

    public static final class animator {
    }

    public static final class array {
    }

    public static final class integer {
    }

    public static final class xml {
        public static final int network_security_config = 2130968576;
        public static final int provider_paths = 2130968577;
    }

    public static final class menu {
    }

    public static final class raw {
    }

    public static final class style {
        public static final int MyDialogActivityTheme = 2131361793;
        public static final int dialog_style = 2131361794;
        public static final int login_dialog_style = 2131361792;
        public static final int upsdkDlDialog = 2131361795;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int c_buoycircle_abort = 2131034162;
        public static final int c_buoycircle_abort_message = 2131034163;
        public static final int c_buoycircle_appmarket_name = 2131034164;
        public static final int c_buoycircle_auto_hide_notice = 2131034165;
        public static final int c_buoycircle_cancel = 2131034166;
        public static final int c_buoycircle_check_failure = 2131034167;
        public static final int c_buoycircle_checking = 2131034168;
        public static final int c_buoycircle_confirm = 2131034169;
        public static final int c_buoycircle_download_failure = 2131034170;
        public static final int c_buoycircle_download_no_space = 2131034171;
        public static final int c_buoycircle_download_retry = 2131034172;
        public static final int c_buoycircle_downloading_loading = 2131034173;
        public static final int c_buoycircle_floatwindow_click_fail_toast = 2131034174;
        public static final int c_buoycircle_hide_guide_btn_cancel = 2131034175;
        public static final int c_buoycircle_hide_guide_btn_confirm = 2131034176;
        public static final int c_buoycircle_hide_guide_content_nosensor = 2131034177;
        public static final int c_buoycircle_hide_guide_content_sensor = 2131034178;
        public static final int c_buoycircle_hide_guide_noremind = 2131034179;
        public static final int c_buoycircle_hide_guide_title = 2131034180;
        public static final int c_buoycircle_install = 2131034181;
        public static final int c_buoycircle_no = 2131034182;
        public static final int c_buoycircle_retry = 2131034183;
        public static final int c_buoycircle_update_message_new = 2131034184;
        public static final int hms_abort = 2131034116;
        public static final int hms_abort_message = 2131034117;
        public static final int hms_bindfaildlg_message = 2131034118;
        public static final int hms_bindfaildlg_title = 2131034186;
        public static final int hms_cancel = 2131034119;
        public static final int hms_check_failure = 2131034120;
        public static final int hms_check_no_update = 2131034121;
        public static final int hms_checking = 2131034122;
        public static final int hms_confirm = 2131034123;
        public static final int hms_download_failure = 2131034124;
        public static final int hms_download_no_space = 2131034125;
        public static final int hms_download_retry = 2131034126;
        public static final int hms_downloading = 2131034127;
        public static final int hms_downloading_loading = 2131034128;
        public static final int hms_downloading_new = 2131034129;
        public static final int hms_game_login_notice = 2131034185;
        public static final int hms_gamebox_name = 2131034130;
        public static final int hms_install = 2131034131;
        public static final int hms_install_message = 2131034132;
        public static final int hms_push_channel = 2131034161;
        public static final int hms_retry = 2131034133;
        public static final int hms_update = 2131034134;
        public static final int hms_update_message = 2131034135;
        public static final int hms_update_message_new = 2131034136;
        public static final int hms_update_title = 2131034137;
        public static final int rationale_ask_again = 2131034114;
        public static final int title_settings_dialog = 2131034115;
        public static final int toast_string = 2131034113;
        public static final int upsdk_app_dl_installing = 2131034138;
        public static final int upsdk_app_download_info_new = 2131034139;
        public static final int upsdk_app_size = 2131034140;
        public static final int upsdk_app_version = 2131034141;
        public static final int upsdk_cancel = 2131034142;
        public static final int upsdk_checking_update_prompt = 2131034143;
        public static final int upsdk_choice_update = 2131034144;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131034145;
        public static final int upsdk_detail = 2131034146;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131034147;
        public static final int upsdk_install = 2131034148;
        public static final int upsdk_no_available_network_prompt_toast = 2131034149;
        public static final int upsdk_ota_app_name = 2131034150;
        public static final int upsdk_ota_cancel = 2131034151;
        public static final int upsdk_ota_force_cancel_new = 2131034152;
        public static final int upsdk_ota_notify_updatebtn = 2131034153;
        public static final int upsdk_ota_title = 2131034154;
        public static final int upsdk_storage_utils = 2131034155;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131034156;
        public static final int upsdk_third_app_dl_install_failed = 2131034157;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131034158;
        public static final int upsdk_update_check_no_new_version = 2131034159;
        public static final int upsdk_updating = 2131034160;
    }

    public static final class dimen {
        public static final int emui_master_body_2 = 2131296256;
        public static final int emui_master_subtitle = 2131296257;
        public static final int margin_l = 2131296258;
        public static final int margin_m = 2131296259;
        public static final int margin_xs = 2131296260;
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131230720;
        public static final int emui_color_gray_10 = 2131230721;
        public static final int emui_color_gray_7 = 2131230722;
        public static final int upsdk_blue_text_007dff = 2131230723;
        public static final int upsdk_category_button_select_pressed = 2131230724;
        public static final int upsdk_white = 2131230725;
    }

    public static final class id {
        public static final int action = 2131165222;
        public static final int allsize_textview = 2131165236;
        public static final int appsize_textview = 2131165235;
        public static final int big_pic = 2131165217;
        public static final int cancel_bg = 2131165225;
        public static final int cancel_imageview = 2131165226;
        public static final int confirmTv = 2131165220;
        public static final int content = 2131165200;
        public static final int contentTv = 2131165219;
        public static final int content_layout = 2131165237;
        public static final int content_textview = 2131165238;
        public static final int divider = 2131165229;
        public static final int download_info_progress = 2131165187;
        public static final int game_id_buoy_hide_guide_checklayout = 2131165190;
        public static final int game_id_buoy_hide_guide_gif = 2131165189;
        public static final int game_id_buoy_hide_guide_remind = 2131165191;
        public static final int game_id_buoy_hide_guide_text = 2131165188;
        public static final int game_id_buoy_hide_notice_bg = 2131165194;
        public static final int game_id_buoy_hide_notice_view = 2131165192;
        public static final int half_hide_small_icon = 2131165197;
        public static final int hms_message_text = 2131165203;
        public static final int hms_progress_bar = 2131165205;
        public static final int hms_progress_text = 2131165204;
        public static final int icon = 2131165210;
        public static final int line1 = 2131165211;
        public static final int line3 = 2131165214;
        public static final int linear_buttons = 2131165216;
        public static final int linear_icons = 2131165215;
        public static final int login_notice_view = 2131165206;
        public static final int message = 2131165201;
        public static final int message_text = 2131165184;
        public static final int name_layout = 2131165230;
        public static final int name_textview = 2131165231;
        public static final int negativeButton = 2131165202;
        public static final int progress_bar = 2131165186;
        public static final int progress_text = 2131165185;
        public static final int right_btn = 2131165213;
        public static final int scroll_layout = 2131165228;
        public static final int size_layout = 2131165234;
        public static final int small_btn = 2131165207;
        public static final int small_icon = 2131165198;
        public static final int small_window_layout = 2131165196;
        public static final int smallicon = 2131165208;
        public static final int status_bar_latest_event_content = 2131165209;
        public static final int text = 2131165212;
        public static final int third_app_dl_progress_text = 2131165223;
        public static final int third_app_dl_progressbar = 2131165227;
        public static final int third_app_warn_text = 2131165224;
        public static final int title = 2131165199;
        public static final int titleTv = 2131165218;
        public static final int top_notice_bg = 2131165193;
        public static final int top_notice_text = 2131165195;
        public static final int tv_toast = 2131165221;
        public static final int version_layout = 2131165232;
        public static final int version_textview = 2131165233;
        public static final int webview = 2131165239;
    }

    public static final class anim {
    }

    public static final class layout {
        public static final int c_buoycircle_download_progress = 2131099648;
        public static final int c_buoycircle_hide_guide_dialog = 2131099649;
        public static final int c_buoycircle_hide_notice = 2131099650;
        public static final int c_buoycircle_window_small = 2131099651;
        public static final int custom_dialog = 2131099652;
        public static final int hms_download_progress = 2131099653;
        public static final int hms_game_top_async_login = 2131099654;
        public static final int hwpush_buttons_layout = 2131099655;
        public static final int hwpush_icons_layout = 2131099656;
        public static final int hwpush_layout2 = 2131099657;
        public static final int hwpush_layout4 = 2131099658;
        public static final int hwpush_layout7 = 2131099659;
        public static final int hwpush_layout8 = 2131099660;
        public static final int login_dialog = 2131099661;
        public static final int toast_view = 2131099662;
        public static final int upsdk_app_dl_progress_dialog = 2131099663;
        public static final int upsdk_ota_update_view = 2131099664;
        public static final int verified_dialog = 2131099665;
    }

    public static final class drawable {
        public static final int bj2 = 2130837505;
        public static final int c_buoycircle_hide_float_eye_off_gray = 2130837506;
        public static final int c_buoycircle_hide_float_top = 2130837507;
        public static final int c_buoycircle_hide_guide = 2130837508;
        public static final int c_buoycircle_hide_shape = 2130837509;
        public static final int c_buoycircle_hide_shape_red = 2130837510;
        public static final int c_buoycircle_icon = 2130837511;
        public static final int c_buoycircle_icon_normal = 2130837512;
        public static final int c_buoycircle_red_dot = 2130837513;
        public static final int dialog_bg = 2130837514;
        public static final int dialog_button_bg = 2130837515;
        public static final int dialog_button_bg_pressed = 2130837516;
        public static final int dialog_button_selector = 2130837517;
        public static final int lb2 = 2130837518;
        public static final int share = 2130837504;
        public static final int upsdk_btn_emphasis_normal_layer = 2130837519;
        public static final int upsdk_cancel_bg = 2130837520;
        public static final int upsdk_cancel_normal = 2130837521;
        public static final int upsdk_cancel_pressed_bg = 2130837522;
        public static final int upsdk_third_download_bg = 2130837523;
        public static final int upsdk_update_all_button = 2130837524;
    }

    public static final class attr {
    }
}
