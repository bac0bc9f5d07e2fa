package com.solsalio;

public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
        public static final int fade_out=0x7f040001;
    }
    public static final class attr {
        /**  Sliding menu attributes 
         */
        public static final int behindOffset=0x7f010003;
        public static final int behindScrollScale=0x7f010005;
        public static final int behindWidth=0x7f010004;
        public static final int fadeDegree=0x7f01000b;
        public static final int fadeEnabled=0x7f01000a;
        public static final int mode=0x7f010000;
        public static final int selectorDrawable=0x7f01000d;
        public static final int selectorEnabled=0x7f01000c;
        public static final int shadowDrawable=0x7f010008;
        public static final int shadowWidth=0x7f010009;
        public static final int touchModeAbove=0x7f010006;
        public static final int touchModeBehind=0x7f010007;
        public static final int viewAbove=0x7f010001;
        public static final int viewBehind=0x7f010002;
    }
    public static final class color {
        public static final int main_bottom_item_color=0x7f060005;
        public static final int menu_bg=0x7f06000c;
        public static final int rate_mangager_bg=0x7f060000;
        public static final int rate_mangager_txt=0x7f060001;
        public static final int rate_mangager_wavea=0x7f060002;
        public static final int rate_mangager_waveb=0x7f060003;
        public static final int rate_progress=0x7f060004;
        public static final int rate_tab=0x7f06000b;
        public static final int rate_title=0x7f060006;
        public static final int rate_txt_black=0x7f060008;
        public static final int rate_txt_gray=0x7f060009;
        public static final int rate_txt_green=0x7f06000a;
        public static final int recharge_title=0x7f06000d;
        public static final int tb_munion_item_force=0x7f06000f;
        public static final int white=0x7f060007;
        public static final int white_hot=0x7f06000e;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int aboutus=0x7f020000;
        public static final int adblock_bg=0x7f020001;
        public static final int adblock_icon=0x7f020002;
        public static final int color_main_bg=0x7f020003;
        public static final int corner=0x7f020004;
        public static final int fence_menu=0x7f020005;
        public static final int green_bg=0x7f020006;
        public static final int green_icon=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int item_press_selector=0x7f020009;
        public static final int log_icon=0x7f02000a;
        public static final int logo=0x7f02000b;
        public static final int master_switch_selector=0x7f02000c;
        public static final int menu_aboutus=0x7f02000d;
        public static final int menu_aboutus_select=0x7f02000e;
        public static final int menu_aboutus_unselect=0x7f02000f;
        public static final int menu_setting=0x7f020010;
        public static final int menu_setting_select=0x7f020011;
        public static final int menu_setting_unselect=0x7f020012;
        public static final int menu_split=0x7f020013;
        public static final int new_about_txt=0x7f020014;
        public static final int nologtip=0x7f020015;
        public static final int silent_install_bg=0x7f020016;
        public static final int silent_install_icon=0x7f020017;
        public static final int slidingmenu=0x7f020018;
        public static final int splash=0x7f020019;
        public static final int tb_munion_icon=0x7f02001a;
        public static final int tb_munion_item_selector=0x7f02001b;
        public static final int top_back_btn=0x7f02001c;
        public static final int umeng_common_gradient_green=0x7f02001d;
        public static final int umeng_common_gradient_orange=0x7f02001e;
        public static final int umeng_common_gradient_red=0x7f02001f;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f020020;
        public static final int umeng_update_btn_check_off_holo_light=0x7f020021;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020022;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020023;
        public static final int umeng_update_btn_check_on_holo_light=0x7f020024;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020025;
        public static final int umeng_update_button_cancel_bg_focused=0x7f020026;
        public static final int umeng_update_button_cancel_bg_normal=0x7f020027;
        public static final int umeng_update_button_cancel_bg_selector=0x7f020028;
        public static final int umeng_update_button_cancel_bg_tap=0x7f020029;
        public static final int umeng_update_button_check_selector=0x7f02002a;
        public static final int umeng_update_button_close_bg_selector=0x7f02002b;
        public static final int umeng_update_button_ok_bg_focused=0x7f02002c;
        public static final int umeng_update_button_ok_bg_normal=0x7f02002d;
        public static final int umeng_update_button_ok_bg_selector=0x7f02002e;
        public static final int umeng_update_button_ok_bg_tap=0x7f02002f;
        public static final int umeng_update_close_bg_normal=0x7f020030;
        public static final int umeng_update_close_bg_tap=0x7f020031;
        public static final int umeng_update_dialog_bg=0x7f020032;
        public static final int umeng_update_title_bg=0x7f020033;
        public static final int umeng_update_wifi_disable=0x7f020034;
    }
    public static final class id {
        public static final int about=0x7f050033;
        public static final int aboutus_newMenu=0x7f050027;
        public static final int aboutus_text=0x7f050037;
        public static final int aboutus_titlebar=0x7f050034;
        public static final int aboutus_top_back_btn=0x7f050036;
        public static final int aboutus_top_back_btn_rl=0x7f050035;
        public static final int action_settings=0x7f050052;
        public static final int ad_image=0x7f050040;
        public static final int cancle_exit=0x7f05000f;
        public static final int checkupdate=0x7f05003d;
        public static final int company_name_tx=0x7f050038;
        public static final int contact_ll=0x7f050039;
        public static final int dis_ads_content_txv=0x7f050031;
        public static final int dis_ads_txv=0x7f050030;
        public static final int dis_title_rl=0x7f05002c;
        public static final int ensure_exit=0x7f05000e;
        public static final int exit=0x7f05003e;
        public static final int fullscreen=0x7f050003;
        public static final int help_imv=0x7f050021;
        public static final int help_rl=0x7f050020;
        public static final int imgv_center=0x7f050008;
        public static final int left=0x7f050000;
        public static final int leftmenu_frame=0x7f050022;
        public static final int line_vertical=0x7f05001a;
        public static final int liner=0x7f05000d;
        public static final int log_content_ll=0x7f05002f;
        public static final int log_dis_ll=0x7f05002b;
        public static final int log_head_icon_imv=0x7f050016;
        public static final int log_head_ll=0x7f050015;
        public static final int log_item_ll=0x7f050029;
        public static final int log_listv=0x7f05001b;
        public static final int log_time_txv=0x7f05002e;
        public static final int log_type_txv=0x7f05002d;
        public static final int loglist_rl=0x7f050019;
        public static final int logo=0x7f050023;
        public static final int main_button=0x7f05000a;
        public static final int margin=0x7f050002;
        public static final int newMenu=0x7f050007;
        public static final int newMenu_fence1=0x7f050024;
        public static final int newMenu_fence2=0x7f050026;
        public static final int newMenu_fence3=0x7f050028;
        public static final int new_about_bg=0x7f050032;
        public static final int nolog_dis_txv=0x7f05001e;
        public static final int nolog_txv=0x7f05001f;
        public static final int nologtip_imv=0x7f05001d;
        public static final int nologtip_ll=0x7f05001c;
        public static final int none=0x7f050004;
        public static final int offical_web=0x7f05003b;
        public static final int protected_diary=0x7f05000b;
        public static final int right=0x7f050001;
        public static final int selected_view=0x7f050005;
        public static final int setting_newMenu=0x7f050025;
        public static final int slidingmenumain=0x7f05003f;
        public static final int splash=0x7f050051;
        public static final int title=0x7f05000c;
        public static final int title_dis_txv=0x7f050018;
        public static final int title_txt=0x7f050014;
        public static final int title_txv=0x7f050017;
        public static final int titlebar=0x7f050011;
        public static final int titlebar_ll=0x7f050010;
        public static final int top_back_btn=0x7f050013;
        public static final int top_back_btn_rl=0x7f050012;
        public static final int txv_state_discription=0x7f050009;
        public static final int txv_title=0x7f050006;
        public static final int type_icon=0x7f05002a;
        public static final int umeng_common_icon_view=0x7f050041;
        public static final int umeng_common_notification=0x7f050045;
        public static final int umeng_common_notification_controller=0x7f050042;
        public static final int umeng_common_progress_bar=0x7f050048;
        public static final int umeng_common_progress_text=0x7f050047;
        public static final int umeng_common_rich_notification_cancel=0x7f050044;
        public static final int umeng_common_rich_notification_continue=0x7f050043;
        public static final int umeng_common_title=0x7f050046;
        public static final int umeng_update_content=0x7f05004c;
        public static final int umeng_update_frame=0x7f050049;
        public static final int umeng_update_id_cancel=0x7f05004f;
        public static final int umeng_update_id_check=0x7f05004d;
        public static final int umeng_update_id_close=0x7f05004b;
        public static final int umeng_update_id_ignore=0x7f050050;
        public static final int umeng_update_id_ok=0x7f05004e;
        public static final int umeng_update_wifi_indicator=0x7f05004a;
        public static final int version_name=0x7f05003c;
        public static final int weixin=0x7f05003a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int exit_dialog=0x7f030001;
        public static final int intercept_log_activity=0x7f030002;
        public static final int leftmenu=0x7f030003;
        public static final int leftmenu_fragment=0x7f030004;
        public static final int log_item=0x7f030005;
        public static final int new_about=0x7f030006;
        public static final int set_activity=0x7f030007;
        public static final int slidingmenumain=0x7f030008;
        public static final int tb_munion_aditem=0x7f030009;
        public static final int umeng_common_download_notification=0x7f03000a;
        public static final int umeng_update_dialog=0x7f03000b;
        public static final int welcome=0x7f03000c;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f080025;
        public static final int UMBreak_Network=0x7f08001d;
        public static final int UMDialog_InstallAPK=0x7f080029;
        public static final int UMGprsCondition=0x7f080023;
        public static final int UMIgnore=0x7f080027;
        public static final int UMNewVersion=0x7f08001f;
        public static final int UMNotNow=0x7f080026;
        public static final int UMTargetSize=0x7f080022;
        public static final int UMToast_IsUpdating=0x7f080028;
        public static final int UMUpdateCheck=0x7f08002a;
        public static final int UMUpdateContent=0x7f080020;
        public static final int UMUpdateNow=0x7f080024;
        public static final int UMUpdateSize=0x7f080021;
        public static final int UMUpdateTitle=0x7f08001e;
        public static final int action_settings=0x7f080001;
        public static final int app_name=0x7f080000;
        public static final int btn_close_text=0x7f080003;
        public static final int btn_open_text=0x7f080002;
        public static final int closed_text=0x7f080005;
        public static final int company_name=0x7f080007;
        public static final int log_title=0x7f08000b;
        public static final int nolog_tip=0x7f08000c;
        public static final int official_website=0x7f080008;
        public static final int opened_text=0x7f080004;
        public static final int protected_text=0x7f080006;
        public static final int tb_munion_tip_download_prefix=0x7f08000d;
        public static final int umeng_common_action_cancel=0x7f080012;
        public static final int umeng_common_action_continue=0x7f080011;
        public static final int umeng_common_action_info_exist=0x7f08000e;
        public static final int umeng_common_action_pause=0x7f080010;
        public static final int umeng_common_download_failed=0x7f080018;
        public static final int umeng_common_download_finish=0x7f080019;
        public static final int umeng_common_download_notification_prefix=0x7f080013;
        public static final int umeng_common_icon=0x7f08001c;
        public static final int umeng_common_info_interrupt=0x7f08000f;
        public static final int umeng_common_network_break_alert=0x7f080017;
        public static final int umeng_common_patch_finish=0x7f08001a;
        public static final int umeng_common_pause_notification_prefix=0x7f080014;
        public static final int umeng_common_silent_download_finish=0x7f08001b;
        public static final int umeng_common_start_download_notification=0x7f080015;
        public static final int umeng_common_start_patch_notification=0x7f080016;
        public static final int version=0x7f08000a;
        public static final int weixin=0x7f080009;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int Theme_BackgroundTranslucent=0x7f090002;
    }
    public static final class styleable {
        public static final int[] SlidingMenu={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        public static final int SlidingMenu_behindOffset=3;
        public static final int SlidingMenu_behindScrollScale=5;
        public static final int SlidingMenu_behindWidth=4;
        public static final int SlidingMenu_fadeDegree=11;
        public static final int SlidingMenu_fadeEnabled=10;
        public static final int SlidingMenu_mode=0;
        public static final int SlidingMenu_selectorDrawable=13;
        public static final int SlidingMenu_selectorEnabled=12;
        public static final int SlidingMenu_shadowDrawable=8;
        public static final int SlidingMenu_shadowWidth=9;
        public static final int SlidingMenu_touchModeAbove=6;
        public static final int SlidingMenu_touchModeBehind=7;
        public static final int SlidingMenu_viewAbove=1;
        public static final int SlidingMenu_viewBehind=2;
    }
}
