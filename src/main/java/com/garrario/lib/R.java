package com.garrario.lib;

@SuppressWarnings("javadoc")
public final class R {
    
    public final static class attr {
        public static final int el_contentLayout = 0x7f010001;
        public static final int el_duration = 0x7f010002;
        public static final int el_headerLayout = 0x7f010000;
    }

    public final static class drawable {
        public static final int ic_zqsdk_arrow_right = 0x7f020000;
        public static final int ic_zqsdk_back = 0x7f020001;
        public static final int ic_zqsdk_bg = 0x7f020002;
        public static final int ic_zqsdk_cancel = 0x7f020003;
        public static final int ic_zqsdk_close = 0x7f020004;
        public static final int ic_zqsdk_cy_icon_bottom = 0x7f020005;
        public static final int ic_zqsdk_cy_icon_left = 0x7f020006;
        public static final int ic_zqsdk_cy_icon_normal = 0x7f020007;
        public static final int ic_zqsdk_cy_icon_right = 0x7f020008;
        public static final int ic_zqsdk_cy_icon_top = 0x7f020009;
        public static final int ic_zqsdk_gift = 0x7f02000a;
        public static final int ic_zqsdk_gray_close = 0x7f02000b;
        public static final int ic_zqsdk_kefu = 0x7f02000c;
        public static final int ic_zqsdk_loading = 0x7f02000d;
        public static final int ic_zqsdk_logo = 0x7f02000e;
        public static final int ic_zqsdk_no_network = 0x7f02000f;
        public static final int ic_zqsdk_question = 0x7f020010;
        public static final int ic_zqsdk_refresh = 0x7f020011;
        public static final int ic_zqsdk_screenshot_panel = 0x7f020012;
        public static final int ic_zqsdk_sdk_down = 0x7f020013;
        public static final int ic_zqsdk_sdk_up = 0x7f020014;
        public static final int ic_zqsdk_settings = 0x7f020015;
        public static final int zq_sdk_loading_corner = 0x7f020016;
        public static final int zq_sdk_progressbar_color = 0x7f020017;
        public static final int zq_sdk_shape_bg_radius = 0x7f020018;
        public static final int zq_sdk_shape_bg_radius_2 = 0x7f020019;
        public static final int zq_sdk_shape_bg_radius_3 = 0x7f02001a;
        public static final int zq_sdk_shape_blue_bg_radius_lrt = 0x7f02001b;
        public static final int zq_sdk_shape_button_radius = 0x7f02001c;
        public static final int zq_sdk_shape_white_bg_radius = 0x7f02001d;
        public static final int zq_sdk_shape_white_bg_radius_lb = 0x7f02001e;
        public static final int zq_sdk_shape_white_bg_radius_rb = 0x7f02001f;
    }

    public final static class id {
        public static final int bar = 0x7f06001f;
        public static final int btn_cancel = 0x7f060025;
        public static final int btn_confirm = 0x7f060026;
        public static final int btn_my_gift = 0x7f060006;
        public static final int btn_payment = 0x7f060005;
        public static final int btn_refresh = 0x7f060000;
        public static final int btn_service = 0x7f060007;
        public static final int cy_pb_load_page = 0x7f06001a;
        public static final int cy_wv_load_page = 0x7f06001b;
        public static final int fl_about_us = 0x7f06000f;
        public static final int fl_account_switch = 0x7f06000d;
        public static final int fl_consumption_records = 0x7f06000c;
        public static final int fl_error_page = 0x7f06001c;
        public static final int fl_hide_float = 0x7f06000e;
        public static final int fl_modify_pswd = 0x7f06000b;
        public static final int fl_my_message = 0x7f060008;
        public static final int fl_title_1 = 0x7f060016;
        public static final int fl_title_2 = 0x7f060017;
        public static final int global_screenshot = 0x7f060022;
        public static final int global_screenshot_background = 0x7f060021;
        public static final int global_screenshot_flash = 0x7f060023;
        public static final int id_iv_question = 0x7f060014;
        public static final int id_tv_back = 0x7f060013;
        public static final int id_tv_title = 0x7f060012;
        public static final int iv_arrow = 0x7f060030;
        public static final int iv_back = 0x7f060018;
        public static final int iv_no_network = 0x7f06001d;
        public static final int layout_content = 0x7f06002b;
        public static final int layout_listview = 0x7f06001e;
        public static final int layout_web_title = 0x7f060011;
        public static final int ll_bind_mobile = 0x7f060009;
        public static final int ll_close_page = 0x7f060001;
        public static final int message = 0x7f060020;
        public static final int progress_bar = 0x7f060029;
        public static final int rl_detail = 0x7f06002c;
        public static final int root = 0x7f06002e;
        public static final int rootView = 0x7f060015;
        public static final int row = 0x7f060024;
        public static final int tv_account = 0x7f060003;
        public static final int tv_close_page = 0x7f060002;
        public static final int tv_content = 0x7f06002d;
        public static final int tv_file_size = 0x7f060027;
        public static final int tv_mobile = 0x7f06000a;
        public static final int tv_net_speed = 0x7f060028;
        public static final int tv_progress = 0x7f06002a;
        public static final int tv_ptb = 0x7f060004;
        public static final int tv_title = 0x7f06002f;
        public static final int tv_title_2 = 0x7f060019;
        public static final int tv_version = 0x7f060010;
        public static final int view_expandable_contentLayout = 0x7f060032;
        public static final int view_expandable_headerlayout = 0x7f060031;
    }

    public final static class layout {
        public static final int zq_sdk_cy_layout_personal = 0x7f030000;
        public static final int zq_sdk_cy_layout_web_title = 0x7f030001;
        public static final int zq_sdk_cy_load_new_page_activity = 0x7f030002;
        public static final int zq_sdk_dialog_loading_layout = 0x7f030003;
        public static final int zq_sdk_global_screenshot = 0x7f030004;
        public static final int zq_sdk_item_message_row = 0x7f030005;
        public static final int zq_sdk_layout_dialog_download_tips = 0x7f030006;
        public static final int zq_sdk_layout_dialog_tips = 0x7f030007;
        public static final int zq_sdk_layout_download = 0x7f030008;
        public static final int zq_sdk_layout_view_content = 0x7f030009;
        public static final int zq_sdk_layout_view_header = 0x7f03000a;
        public static final int zq_sdk_view_expandable = 0x7f03000b;

    }

    public final static class style {
        public static final int CY_DialogTheme = 0x7f050000;
        public static final int LoadDialog = 0x7f050001;
        public static final int zq_sdk_common_dialog = 0x7f050002;
    }

    public final static class styleable {
        public static final int[] ExpandableLayout = { R.attr.el_headerLayout, R.attr.el_contentLayout, R.attr.el_duration };
        public static final int ExpandableLayout_el_contentLayout = 1;
        public static final int ExpandableLayout_el_duration = 2;
        public static final int ExpandableLayout_el_headerLayout = 0;
    }

    public final static class xml {
        public static final int file_paths = 0x7f040000;
    }
}
