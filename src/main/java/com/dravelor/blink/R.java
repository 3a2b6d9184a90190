package com.dravelor.blink;

public final class R {
  private R() {}

  public static final class attr {
    public static final int font = 0x7f040127;
    public static final int fontProviderAuthority = 0x7f04012a;
    public static final int fontProviderCerts = 0x7f04012b;
    public static final int fontProviderFetchStrategy = 0x7f04012c;
    public static final int fontProviderFetchTimeout = 0x7f04012d;
    public static final int fontProviderPackage = 0x7f04012e;
    public static final int fontProviderQuery = 0x7f04012f;
    public static final int fontStyle = 0x7f040130;
    public static final int fontWeight = 0x7f040132;

    private attr() {}
  }

  public static final class bool {

    public static final int abc_action_bar_embed_tabs = 0x7f050000;

    private bool() {}
  }

  public static final class color {

    public static final int notification_action_color_filter = 0x7f0600b3;

    public static final int notification_icon_bg_color = 0x7f0600b4;
    public static final int notification_material_background_media_default_color = 0x7f0600b5;


    public static final int primary_text_default_material_dark = 0x7f0600c4;

    public static final int ripple_material_light = 0x7f0600cd;

    public static final int secondary_text_default_material_dark = 0x7f0600d0;

    public static final int secondary_text_default_material_light = 0x7f0600d1;

    private color() {}
  }

  public static final class dimen {

    public static final int compat_button_inset_horizontal_material = 0x7f0702ed;

    public static final int compat_button_inset_vertical_material = 0x7f0702ee;

    public static final int compat_button_padding_horizontal_material = 0x7f0702ef;

    public static final int compat_button_padding_vertical_material = 0x7f0702f0;

    public static final int compat_control_corner_material = 0x7f0702f1;

    public static final int notification_action_icon_size = 0x7f070398;

    public static final int notification_action_text_size = 0x7f070399;

    public static final int notification_big_circle_margin = 0x7f07039a;

    public static final int notification_content_margin_start = 0x7f07039b;

    public static final int notification_large_icon_height = 0x7f07039c;

    public static final int notification_large_icon_width = 0x7f07039d;

    public static final int notification_main_column_padding_top = 0x7f07039e;

    public static final int notification_media_narrow_margin = 0x7f07039f;

    public static final int notification_right_icon_size = 0x7f0703a0;

    public static final int notification_right_side_padding_top = 0x7f0703a1;

    public static final int notification_small_icon_background_padding = 0x7f0703a2;

    public static final int notification_small_icon_size_as_large = 0x7f0703a3;

    public static final int notification_subtext_size = 0x7f0703a4;

    public static final int notification_top_pad = 0x7f0703a5;

    public static final int notification_top_pad_large_text = 0x7f0703a6;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ic_launcher = 0x7f08012e;

    public static final int notification_action_background = 0x7f0801ae;

    public static final int notification_bg = 0x7f0801af;

    public static final int notification_bg_low = 0x7f0801b0;

    public static final int notification_bg_low_normal = 0x7f0801b1;

    public static final int notification_bg_low_pressed = 0x7f0801b2;

    public static final int notification_bg_normal = 0x7f0801b3;

    public static final int notification_bg_normal_pressed = 0x7f0801b4;

    public static final int notification_icon_background = 0x7f0801b5;

    public static final int notification_template_icon_bg = 0x7f0801b6;

    public static final int notification_template_icon_low_bg = 0x7f0801b7;

    public static final int notification_tile_bg = 0x7f0801b8;

    public static final int notify_panel_notification_icon_bg = 0x7f0801b9;

    private drawable() {}
  }

  public static final class id {
    public static final int action0 = 0x7f0a0046;

    public static final int action_container = 0x7f0a0050;

    public static final int action_divider = 0x7f0a0052;

    public static final int action_image = 0x7f0a0053;

    public static final int action_text = 0x7f0a005a;

    public static final int actions = 0x7f0a005b;

    public static final int async = 0x7f0a0081;

    public static final int blocking = 0x7f0a0096;

    public static final int cancel_action = 0x7f0a00e7;

    public static final int chronometer = 0x7f0a010b;

    public static final int end_padder = 0x7f0a01ad;

    public static final int forever = 0x7f0a0223;

    public static final int icon = 0x7f0a024f;

    public static final int icon_group = 0x7f0a0252;

    public static final int info = 0x7f0a0275;

    public static final int italic = 0x7f0a028b;

    public static final int line1 = 0x7f0a02ef;

    public static final int line3 = 0x7f0a02f1;

    public static final int media_actions = 0x7f0a0374;

    public static final int normal = 0x7f0a03b3;

    public static final int notification_background = 0x7f0a03b4;

    public static final int notification_main_column = 0x7f0a03b8;

    public static final int notification_main_column_container = 0x7f0a03b9;

    public static final int right_icon = 0x7f0a0440;

    public static final int right_side = 0x7f0a0441;

    public static final int status_bar_latest_event_content = 0x7f0a04fb;

    public static final int text = 0x7f0a0518;

    public static final int text2 = 0x7f0a0519;

    public static final int time = 0x7f0a059e;

    public static final int title = 0x7f0a059f;

    private id() {}
  }

  public static final class integer {
    public static final int cancel_button_image_alpha = 0x7f0b0004;

    public static final int status_bar_notification_info_maxnum = 0x7f0b0010;

    private integer() {}
  }

  public static final class layout {
    public static final int notification_action = 0x7f0d01b6;

    public static final int notification_action_tombstone = 0x7f0d01b7;

    public static final int notification_media_action = 0x7f0d01b9;

    public static final int notification_media_cancel_action = 0x7f0d01ba;

    public static final int notification_template_big_media = 0x7f0d01bb;

    public static final int notification_template_big_media_custom = 0x7f0d01bc;

    public static final int notification_template_big_media_narrow = 0x7f0d01bd;

    public static final int notification_template_big_media_narrow_custom = 0x7f0d01be;

    public static final int notification_template_custom_big = 0x7f0d01bf;

    public static final int notification_template_icon_group = 0x7f0d01c0;

    public static final int notification_template_lines_media = 0x7f0d01c1;

    public static final int notification_template_media = 0x7f0d01c2;

    public static final int notification_template_media_custom = 0x7f0d01c3;

    public static final int notification_template_part_chronometer = 0x7f0d01c4;

    public static final int notification_template_part_time = 0x7f0d01c5;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 0x7f120030;

    public static final int status_bar_notification_info_overflow = 0x7f12017f;

    private string() {}
  }

  public static final class style {


    public static final int AppBaseTheme = 0x7f130007;

    public static final int AppTheme = 0x7f130009;


    public static final int TextAppearance_Compat_Notification = 0x7f13015b;

    public static final int TextAppearance_Compat_Notification_Info = 0x7f13015c;

    public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f13015d;

    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f13015e;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f13015f;

    public static final int TextAppearance_Compat_Notification_Media = 0x7f130160;

    public static final int TextAppearance_Compat_Notification_Time = 0x7f130161;

    public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f130162;

    public static final int TextAppearance_Compat_Notification_Title = 0x7f130163;

    public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f130164;

    public static final int Widget_Compat_NotificationActionContainer = 0x7f130211;

    public static final int Widget_Compat_NotificationActionText = 0x7f130212;

    private style() {}
  }

  public static final class styleable {
    public static final int[] FontFamily = { 0x7f04012a, 0x7f04012b, 0x7f04012c, 0x7f04012d, 0x7f04012e, 0x7f04012f };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040127, 0x7f040130, 0x7f040131, 0x7f040132, 0x7f040321 };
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

    private styleable() {}
  }
}
