package mobile.yy.com.nestedtouch;

public final class R {
    public static final class attr {
        public static final int font = 0x7f0101dc;
        /**
         * Specifies the authority of the desired font provider.
         */
        public static final int fontProviderAuthority = 0x7f0101d5;
        /**
         * Specifies an optional list of base-64 encoded
         * certificate hashes to verify the specified provider.
         */
        public static final int fontProviderCerts = 0x7f0101d8;
        /**
         * Specifies the optional desired fetch strategy.
         */
        public static final int fontProviderFetchStrategy = 0x7f0101d9;
        /**
         * Specifies the optional desired fetch timeout in ms.
         */
        public static final int fontProviderFetchTimeout = 0x7f0101da;
        /**
         * Specifies the package name of the desired provider.
         */
        public static final int fontProviderPackage = 0x7f0101d6;
        /**
         * Specifies the optional immutable query parameters of the provider.
         */
        public static final int fontProviderQuery = 0x7f0101d7;
        /**
          <p>Must be one of the following constant values.
          <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         <tr><td><code>normal</code></td><td>0</td><td></td></tr>
         <tr><td><code>italic</code></td><td>1</td><td></td></tr>
         </table>
         <p>Constraint definition for <code>FontFamilyFont</code>.
         */
        public static final int fontStyle = 0x7f0101db;
        public static final int fontWeight = 0x7f0101dd;
    }
    public static final class color {
        public static final int notification_action_color_filter = 0x7f0e0000;
        public static final int notification_icon_bg_color = 0x7f0e00d0;
        public static final int ripple_material_light = 0x7f0e011e;
        public static final int secondary_text_default_material_light = 0x7f0e0123;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f0a0060;
        public static final int compat_button_inset_vertical_material = 0x7f0a0061;
        public static final int compat_button_padding_horizontal_material = 0x7f0a0062;
        public static final int compat_button_padding_vertical_material = 0x7f0a0063;
        public static final int compat_control_corner_material = 0x7f0a0064;
        public static final int notification_action_icon_size = 0x7f0a00af;
        public static final int notification_action_text_size = 0x7f0a00b0;
        public static final int notification_big_circle_margin = 0x7f0a00b1;
        public static final int notification_content_margin_start = 0x7f0a001b;
        public static final int notification_large_icon_height = 0x7f0a00b2;
        public static final int notification_large_icon_width = 0x7f0a00b3;
        public static final int notification_main_column_padding_top = 0x7f0a001c;
        public static final int notification_media_narrow_margin = 0x7f0a001d;
        public static final int notification_right_icon_size = 0x7f0a00b4;
        public static final int notification_right_side_padding_top = 0x7f0a0018;
        public static final int notification_small_icon_background_padding = 0x7f0a00b5;
        public static final int notification_small_icon_size_as_large = 0x7f0a00b6;
        public static final int notification_subtext_size = 0x7f0a00b7;
        public static final int notification_top_pad = 0x7f0a00b8;
        public static final int notification_top_pad_large_text = 0x7f0a00b9;
    }
    public static final class drawable {
        public static final int notification_action_background = 0x7f020085;
        public static final int notification_bg = 0x7f020086;
        public static final int notification_bg_low = 0x7f020087;
        public static final int notification_bg_low_normal = 0x7f020088;
        public static final int notification_bg_low_pressed = 0x7f020089;
        public static final int notification_bg_normal = 0x7f02008a;
        public static final int notification_bg_normal_pressed = 0x7f02008b;
        public static final int notification_icon_background = 0x7f02008c;
        public static final int notification_template_icon_bg = 0x7f020105;
        public static final int notification_template_icon_low_bg = 0x7f020106;
        public static final int notification_tile_bg = 0x7f02008d;
        public static final int notify_panel_notification_icon_bg = 0x7f02008e;
    }
    public static final class id {
        public static final int action_container = 0x7f0f02e4;
        public static final int action_divider = 0x7f0f02eb;
        public static final int action_image = 0x7f0f02e5;
        public static final int action_text = 0x7f0f02e6;
        public static final int actions = 0x7f0f02f4;
        public static final int async = 0x7f0f008d;
        public static final int blocking = 0x7f0f008e;
        public static final int chronometer = 0x7f0f02f0;
        public static final int forever = 0x7f0f008f;
        public static final int icon = 0x7f0f00ab;
        public static final int icon_group = 0x7f0f02f5;
        public static final int info = 0x7f0f02f1;
        public static final int italic = 0x7f0f0090;
        public static final int line1 = 0x7f0f0013;
        public static final int line3 = 0x7f0f0014;
        public static final int normal = 0x7f0f0047;
        public static final int stickyContentView = 0x7f0f001d;
        public static final int stickyHeadView = 0x7f0f001e;
        public static final int stickyNavView = 0x7f0f001f;
        public static final int notification_background = 0x7f0f02f2;
        public static final int notification_main_column = 0x7f0f02ed;
        public static final int notification_main_column_container = 0x7f0f02ec;
        public static final int right_icon = 0x7f0f02f3;
        public static final int right_side = 0x7f0f02ee;
        public static final int text = 0x7f0f0023;
        public static final int text2 = 0x7f0f0024;
        public static final int time = 0x7f0f02ef;
        public static final int title = 0x7f0f0027;
    }
    public static final class string {
        public static final int app_name = 0x7f090058;
        public static final int status_bar_notification_info_overflow = 0x7f090012;
    }
    public static final class layout {
        public static final int notification_action = 0x7f0400be;
        public static final int notification_action_tombstone = 0x7f0400bf;
        public static final int notification_template_custom_big = 0x7f0400c6;
        public static final int notification_template_icon_group = 0x7f0400c7;
        public static final int notification_template_part_chronometer = 0x7f0400ca;
        public static final int notification_template_part_time = 0x7f0400cb;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f0b0089;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0b008a;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0b0125;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0b008d;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0b008f;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0b0091;
        public static final int Widget_Compat_NotificationActionText = 0x7f0b0092;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f0c0000;
    }
    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0d000a;
    }
    public static final class styleable {
        public static final int[] FontFamily = { 0x7f0101d5, 0x7f0101d6, 0x7f0101d7, 0x7f0101d8, 0x7f0101d9, 0x7f0101da };
        public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x7f0101db, 0x7f0101dc, 0x7f0101dd };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_font = 4;
        public static final int FontFamilyFont_fontStyle = 3;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
    };
}
