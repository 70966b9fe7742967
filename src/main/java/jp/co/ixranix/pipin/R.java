package jp.co.ixranix.pipin;

/* AUTO-GENERATED FILE.  DO NOT MODIFY.
 *
 * This file is auto-generated from the resources located in the '/res'
 * directory of your project. It will be overwritten as you edit or add
 * new resources. You should not modify this file by hand as your changes
 * will be lost.
 */
public final class R {
    public static final class anim {
        public static final int amoadsdk_wall_animation_none = 0x7f040000;
        public static final int amoadsdk_wall_animation_open_exit = 0x7f040001;
        public static final int amoadsdk_wall_animation_zoom_in_with_fade_in = 0x7f040002;
        public static final int amoadsdk_wall_animation_zoom_out_with_fade_out = 0x7f040003;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking = 0x7f070000;
        public static final int ga_reportUncaughtExceptions = 0x7f070001;
    }
    public static final class drawable {
        public static final int amoadsdk_background_1 = 0x7f020000;
        public static final int amoadsdk_background_2 = 0x7f020001;
        public static final int amoadsdk_background_3 = 0x7f020002;
        public static final int amoadsdk_tile_1 = 0x7f020003;
        public static final int amoadsdk_tile_2 = 0x7f020004;
        public static final int amoadsdk_tile_3 = 0x7f020005;
        public static final int backcolor = 0x7f020008;
        public static final int ic_launcher = 0x7f020006;
        public static final int rect = 0x7f020007;
    }
    public static final class id {
        public static final int ad_cell1 = 0x7f090000;
        public static final int ad_cell2 = 0x7f090001;
        public static final int ad_cell3 = 0x7f090002;
        public static final int ad_cell4 = 0x7f090003;
        public static final int editText1 = 0x7f090004;
        public static final int linearLayoutBody = 0x7f090006;
        public static final int linearLayoutFooter = 0x7f090009;
        public static final int linearLayoutHeaderDummy = 0x7f090008;
        public static final int menu_advertisement = 0x7f09000a;
        public static final int progressBar1 = 0x7f090005;
        public static final int webViewWall = 0x7f090007;
    }
    public static final class layout {
        public static final int ad_asterisk_layout = 0x7f030000;
        public static final int amoadsdk_loading = 0x7f030001;
        public static final int amoadsdk_main = 0x7f030002;
    }
    public static final class menu {
        public static final int menu_advertisement = 0x7f080000;
    }
    public static final class string {
        public static final int adlantis_id = 0x7f05000f;
        public static final int admob_device_id_1 = 0x7f050008;
        public static final int admob_device_id_2 = 0x7f050009;
        public static final int admob_publisher_id = 0x7f050007;
        public static final int aid_media_code = 0x7f05000d;
        public static final int amoadsdk_wall_server_url = 0x7f050001;
        public static final int amoadsdk_wall_test_url = 0x7f050002;
        public static final int app_name = 0x7f050000;
        public static final int applipromotion_id = 0x7f05000e;
        public static final int asterisk_media_code = 0x7f05000c;
        public static final int facebook_url = 0x7f050006;
        public static final int facebook_url_scheme = 0x7f050005;
        public static final int ga_trackingId = 0x7f050003;
        public static final int game_feat_label = 0x7f05000b;
        public static final int game_feat_media_id = 0x7f05000a;
        public static final int google_play_uri = 0x7f050004;
        public static final int menu_advertisement = 0x7f050012;
        public static final int nend_apiKey = 0x7f050011;
        public static final int nend_spotId = 0x7f050010;
    }
    public static final class style {
        /** 
        Default app theme. 
         */
        public static final int AppBaseTheme = 0x7f060000;
        /** 
        Application theme.
         */
        public static final int AppTheme = 0x7f060001;
        public static final int MyDialog = 0x7f060002;
        public static final int Theme_Transparent = 0x7f060003;
    }
}
