package androidx.core;

public final class R {

    private R() {}

    public static final class attr {
        public static final int alpha = 2130968632;
        public static final int font = 2130968870;
        public static final int fontProviderAuthority = 2130968872;
        public static final int fontProviderCerts = 2130968873;
        public static final int fontProviderFetchStrategy = 2130968874;
        public static final int fontProviderFetchTimeout = 2130968875;
        public static final int fontProviderPackage = 2130968876;
        public static final int fontProviderQuery = 2130968877;
        public static final int fontStyle = 2130968879;
        public static final int fontVariationSettings = 2130968880;
        public static final int fontWeight = 2130968881;
        public static final int ttcIndex = 2130969258;

        private attr() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099870;
        public static final int notification_icon_bg_color = 2131099871;
        public static final int ripple_material_light = 2131099884;
        public static final int secondary_text_default_material_light = 2131099889;

        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165306;
        public static final int compat_button_inset_vertical_material = 2131165307;
        public static final int compat_button_padding_horizontal_material = 2131165308;
        public static final int compat_button_padding_vertical_material = 2131165309;
        public static final int compat_control_corner_material = 2131165310;
        public static final int compat_notification_large_icon_max_height = 2131165311;
        public static final int compat_notification_large_icon_max_width = 2131165312;
        public static final int notification_action_icon_size = 2131165463;
        public static final int notification_action_text_size = 2131165464;
        public static final int notification_big_circle_margin = 2131165465;
        public static final int notification_content_margin_start = 2131165466;
        public static final int notification_large_icon_height = 2131165468;
        public static final int notification_large_icon_width = 2131165469;
        public static final int notification_main_column_padding_top = 2131165470;
        public static final int notification_media_narrow_margin = 2131165471;
        public static final int notification_right_icon_size = 2131165473;
        public static final int notification_right_side_padding_top = 2131165474;
        public static final int notification_small_icon_background_padding = 2131165475;
        public static final int notification_small_icon_size_as_large = 2131165476;
        public static final int notification_subtext_size = 2131165477;
        public static final int notification_top_pad = 2131165478;
        public static final int notification_top_pad_large_text = 2131165479;

        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231170;
        public static final int notification_bg = 2131231171;
        public static final int notification_bg_low = 2131231172;
        public static final int notification_bg_low_normal = 2131231173;
        public static final int notification_bg_low_pressed = 2131231174;
        public static final int notification_bg_normal = 2131231175;
        public static final int notification_bg_normal_pressed = 2131231176;
        public static final int notification_icon_background = 2131231177;
        public static final int notification_template_icon_bg = 2131231178;
        public static final int notification_template_icon_low_bg = 2131231179;
        public static final int notification_tile_bg = 2131231180;
        public static final int notify_panel_notification_icon_bg = 2131231181;

        private drawable() {}
    }

    public static final class id {
        public static final int accessibility_action_clickable_span = 2131296262;
        public static final int accessibility_custom_action_0 = 2131296700;
        public static final int accessibility_custom_action_1 = 2131296701;
        public static final int accessibility_custom_action_2 = 2131296702;
        public static final int accessibility_custom_action_3 = 2131296703;
        public static final int accessibility_custom_action_4 = 2131296704;
        public static final int accessibility_custom_action_5 = 2131296705;
        public static final int accessibility_custom_action_6 = 2131296706;
        public static final int accessibility_custom_action_7 = 2131296707;
        public static final int accessibility_custom_action_8 = 2131296708;
        public static final int accessibility_custom_action_9 = 2131296709;
        public static final int accessibility_custom_action_10 = 2131296710;
        public static final int accessibility_custom_action_11 = 2131296711;
        public static final int accessibility_custom_action_12 = 2131296712;
        public static final int accessibility_custom_action_13 = 2131296713;
        public static final int accessibility_custom_action_14 = 2131296714;
        public static final int accessibility_custom_action_15 = 2131296715;
        public static final int accessibility_custom_action_16 = 2131296716;
        public static final int accessibility_custom_action_17 = 2131296717;
        public static final int accessibility_custom_action_18 = 2131296718;
        public static final int accessibility_custom_action_19 = 2131296719;
        public static final int accessibility_custom_action_20 = 2131296720;
        public static final int accessibility_custom_action_21 = 2131296721;
        public static final int accessibility_custom_action_22 = 2131296722;
        public static final int accessibility_custom_action_23 = 2131296723;
        public static final int accessibility_custom_action_24 = 2131296724;
        public static final int accessibility_custom_action_25 = 2131296725;
        public static final int accessibility_custom_action_26 = 2131296726;
        public static final int accessibility_custom_action_27 = 2131296727;
        public static final int accessibility_custom_action_28 = 2131296728;
        public static final int accessibility_custom_action_29 = 2131296729;
        public static final int accessibility_custom_action_30 = 2131296730;
        public static final int accessibility_custom_action_31 = 2131296731;
        public static final int action_container = 2131296271;
        public static final int action_divider = 2131296273;
        public static final int action_image = 2131296274;
        public static final int action_text = 2131296280;
        public static final int actions = 2131296281;
        public static final int async = 2131296298;
        public static final int blocking = 2131296307;
        public static final int chronometer = 2131296358;
        public static final int dialog_button = 2131296388;
        public static final int forever = 2131296416;
        public static final int icon = 2131296425;
        public static final int icon_group = 2131296427;
        public static final int info = 2131296432;
        public static final int italic = 2131296435;
        public static final int line1 = 2131296444;
        public static final int line3 = 2131296445;
        public static final int normal = 2131296538;
        public static final int notification_background = 2131296539;
        public static final int notification_main_column = 2131296540;
        public static final int notification_main_column_container = 2131296541;
        public static final int right_icon = 2131296572;
        public static final int right_side = 2131296573;
        public static final int tag_accessibility_actions = 2131296732;
        public static final int tag_accessibility_clickable_spans = 2131296650;
        public static final int tag_accessibility_heading = 2131296651;
        public static final int tag_accessibility_pane_title = 2131296652;
        public static final int tag_screen_reader_focusable = 2131296653;
        public static final int tag_transition_group = 2131296654;
        public static final int tag_unhandled_key_event_manager = 2131296655;
        public static final int tag_unhandled_key_listeners = 2131296656;
        public static final int text = 2131296657;
        public static final int text2 = 2131296658;
        public static final int time = 2131296671;
        public static final int title = 2131296672;

        private id() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361812;

        private integer() {}
    }

    public static final class layout {
        public static final int custom_dialog = 2131492907;
        public static final int notification_action = 2131492963;
        public static final int notification_action_tombstone = 2131492964;
        public static final int notification_template_custom_big = 2131492971;
        public static final int notification_template_icon_group = 2131492972;
        public static final int notification_template_part_chronometer = 2131492976;
        public static final int notification_template_part_time = 2131492977;

        private layout() {}
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755207;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820885;
        public static final int TextAppearance_Compat_Notification_Info = 2131820886;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820888;
        public static final int TextAppearance_Compat_Notification_Time = 2131820891;
        public static final int TextAppearance_Compat_Notification_Title = 2131820893;
        public static final int Widget_Compat_NotificationActionContainer = 2131821070;
        public static final int Widget_Compat_NotificationActionText = 2131821071;

        private style() {}
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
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
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130968632};
        public static final int[] FontFamily = {
            2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877
        };
        public static final int[] FontFamilyFont = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130968870,
            2130968879, 2130968880, 2130968881, 2130969258
        };
        public static final int[] GradientColor = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };
        public static final int[] GradientColorItem = {16843173, 16844052};

        private styleable() {}
    }
}
