package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130968921;
        public static final int fontProviderAuthority = 2130968923;
        public static final int fontProviderCerts = 2130968924;
        public static final int fontProviderFetchStrategy = 2130968925;
        public static final int fontProviderFetchTimeout = 2130968926;
        public static final int fontProviderPackage = 2130968927;
        public static final int fontProviderQuery = 2130968928;
        public static final int fontStyle = 2130968929;
        public static final int fontWeight = 2130968931;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099980;
        public static final int notification_icon_bg_color = 2131099981;
        public static final int ripple_material_light = 2131100026;
        public static final int secondary_text_default_material_light = 2131100032;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165282;
        public static final int compat_button_inset_vertical_material = 2131165283;
        public static final int compat_button_padding_horizontal_material = 2131165284;
        public static final int compat_button_padding_vertical_material = 2131165285;
        public static final int compat_control_corner_material = 2131165286;
        public static final int notification_action_icon_size = 2131165517;
        public static final int notification_action_text_size = 2131165518;
        public static final int notification_big_circle_margin = 2131165519;
        public static final int notification_content_margin_start = 2131165520;
        public static final int notification_large_icon_height = 2131165521;
        public static final int notification_large_icon_width = 2131165522;
        public static final int notification_main_column_padding_top = 2131165523;
        public static final int notification_media_narrow_margin = 2131165524;
        public static final int notification_right_icon_size = 2131165525;
        public static final int notification_right_side_padding_top = 2131165526;
        public static final int notification_small_icon_background_padding = 2131165527;
        public static final int notification_small_icon_size_as_large = 2131165528;
        public static final int notification_subtext_size = 2131165529;
        public static final int notification_top_pad = 2131165530;
        public static final int notification_top_pad_large_text = 2131165531;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131232516;
        public static final int notification_bg = 2131232517;
        public static final int notification_bg_low = 2131232518;
        public static final int notification_bg_low_normal = 2131232519;
        public static final int notification_bg_low_pressed = 2131232520;
        public static final int notification_bg_normal = 2131232521;
        public static final int notification_bg_normal_pressed = 2131232522;
        public static final int notification_icon_background = 2131232523;
        public static final int notification_template_icon_bg = 2131232524;
        public static final int notification_template_icon_low_bg = 2131232525;
        public static final int notification_tile_bg = 2131232526;
        public static final int notify_panel_notification_icon_bg = 2131232527;

        private drawable() {
        }
    }

    public static final class id {
        public static final int dataBinding = 2131296913;
        public static final int action_container = 2131296354;
        public static final int action_divider = 2131296356;
        public static final int action_image = 2131296357;
        public static final int action_text = 2131296363;
        public static final int actions = 2131296364;
        public static final int async = 2131296405;
        public static final int blocking = 2131296497;
        public static final int chronometer = 2131296807;
        public static final int forever = 2131297426;
        public static final int icon = 2131298090;
        public static final int icon_group = 2131298091;
        public static final int info = 2131298123;
        public static final int italic = 2131298211;
        public static final int line1 = 2131299061;
        public static final int line3 = 2131299062;
        public static final int normal = 2131300261;
        public static final int notification_background = 2131300264;
        public static final int notification_main_column = 2131300268;
        public static final int notification_main_column_container = 2131300269;
        public static final int right_icon = 2131300750;
        public static final int right_side = 2131300751;
        public static final int text = 2131301718;
        public static final int text2 = 2131301719;
        public static final int time = 2131301768;
        public static final int title = 2131301771;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361814;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493951;
        public static final int notification_action_tombstone = 2131493952;
        public static final int notification_template_custom_big = 2131493959;
        public static final int notification_template_icon_group = 2131493960;
        public static final int notification_template_part_chronometer = 2131493964;
        public static final int notification_template_part_time = 2131493965;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131690707;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755342;
        public static final int TextAppearance_Compat_Notification_Info = 2131755343;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755345;
        public static final int TextAppearance_Compat_Notification_Time = 2131755348;
        public static final int TextAppearance_Compat_Notification_Title = 2131755350;
        public static final int Widget_Compat_NotificationActionContainer = 2131755522;
        public static final int Widget_Compat_NotificationActionText = 2131755523;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968921, 2130968929, 2130968930, 2130968931, 2130969733};

        private styleable() {
        }
    }
}
