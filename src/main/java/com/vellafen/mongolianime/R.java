package com.vellafen.mongolianime;

public final class R {
    public static final class anim {
        /**  Slide-in from bottom to top.  With an automatic alpha fade.  

 Apply to the intent that will first appear on screen.  
          */
        public static final int push_bottom_in=0x7f040000;
        /**  Slide-out from bottom to top.  With an automatic alpha fade.  

 Apply to the intent that will disappear off screen.  
          */
        public static final int push_bottom_out=0x7f040001;
    }
    public static final class attr {
        /**  the text to display in left 
          */
        public static final int leftText=0x7f010000;
        /**  the size of text in left 
          */
        public static final int leftTextSize=0x7f010001;
        /**  the color of text in left 
          */
        public static final int leftTextColor=0x7f010002;
        /**  the background of left button 
          */
        public static final int leftBackground=0x7f010003;
        /**  the text of right bar 
          */
        public static final int rightText=0x7f010004;
        /**  the size of text in right bar 
          */
        public static final int rightTextSize=0x7f010005;
        /**  the color of text in right bar 
          */
        public static final int rightTextColor=0x7f010006;
        /**  the background of right bar 
          */
        public static final int rightBackground=0x7f010007;
        /** <p>checked is a boolean value, either "true" or "false".
@attr description
          */
        public static final int checked=0x7f010008;
        /** <p>paddingTop is a Float value.
@attr description
          */
        public static final int paddingTop=0x7f010009;
        /**  the alignment of center_verticle 
          */
        public static final int center_verticle=0x7f01000a;
        /**  the text to display in default 
          */
        public static final int text=0x7f01000b;
        /**  the color of text show 
          */
        public static final int textColor=0x7f01000c;
        /**  the size of text show 
          */
        public static final int textSize=0x7f01000d;
        /**  the direction to show 
          */
        public static final int direction=0x7f01000e;
    }
    public static final class bool {
        public static final int im_is_default=0x7f070000;
    }
    public static final class color {
        public static final int label_color=0x7f080000;
        public static final int label_color_hl0=0x7f080001;
        /**  Default highlight color in candidate view.  */
        public static final int balloon_color=0x7f080002;
        /**  The color of candidates in candidate view.  */
        public static final int candidate_color=0x7f080003;
        public static final int active_candidate_color=0x7f080004;
        /**  The color of hints (recommended candidates) in candidate view.  */
        public static final int recommended_candidate_color=0x7f080005;
        /**  The color of comments in candidate view.  */
        public static final int footnote_color=0x7f080006;
        /**  Composing text color (before highlighting current letter)  */
        public static final int composing_color=0x7f080007;
        /**  Color of the underline for the entire composing word.  */
        public static final int composing_color_hl=0x7f080008;
        public static final int composing_color_idle=0x7f080009;
        /**  Normal keyboard label color */
        public static final int vellafen_keyboard_label_color=0x7f08000b;
        /**  Highlight (while dragging) keyboard label color  */
        public static final int vellafen_keyboard_label_color_hl0=0x7f08000c;
        public static final int vellafen_keyboard_background_color=0x7f08000a;
        public static final int my_red=0x7f08000d;
        public static final int color_wechat_background=0x7f08000e;
        public static final int color_vellafen_black=0x7f08000f;
        public static final int color_vellafen_blue=0x7f080011;
        public static final int color_vellafen_green=0x7f080012;
        public static final int color_vellafen_red=0x7f080013;
        public static final int color_vellafen_yellow=0x7f080010;
        public static final int color_vellafen_gray=0x7f080014;
        public static final int color_vellafen_btn_enable=0x7f080015;
        public static final int color_vellafen_btn_disable=0x7f080016;
        public static final int color_vellafen_btn_enable_text=0x7f080017;
        public static final int color_vellafen_btn_disable_text=0x7f080018;
        public static final int color_vellafen_setting_background=0x7f080019;
    }
    public static final class dimen {
        public static final int candview_background_padding=0x7f090000;
        public static final int composing_height=0x7f090003;
        public static final int candidate_margin_left_right=0x7f090002;
        public static final int min_picture_view_width=0x7f090001;
        public static final int activity_horizontal_margin=0x7f090004;
    }
    public static final class drawable {
        public static final int arrow_bg=0x7f020000;
        public static final int arrow_left=0x7f020001;
        public static final int arrow_right=0x7f020002;
        public static final int bg_candidate_hl=0x7f020003;
        public static final int bg_cands_container=0x7f020004;
        public static final int bg_circle=0x7f020005;
        public static final int bg_picture_text_range=0x7f020006;
        public static final int bg_shape_button_cancel=0x7f020007;
        public static final int bg_shape_button_font_less=0x7f020008;
        public static final int bg_shape_button_font_plus=0x7f020009;
        public static final int bg_shape_button_save_local=0x7f02000a;
        public static final int bg_shape_button_share_local=0x7f02000b;
        public static final int bg_shape_button_share_wechat=0x7f02000c;
        public static final int btn_bg_active_disable=0x7f02000d;
        public static final int btn_bg_active_enable=0x7f02000e;
        public static final int btn_bg_color_blue=0x7f02000f;
        public static final int btn_bg_color_green=0x7f020010;
        public static final int btn_bg_color_red=0x7f020011;
        public static final int btn_bg_color_wechat=0x7f020012;
        public static final int btn_bg_color_yellow=0x7f020013;
        public static final int btn_font_color_black=0x7f020014;
        public static final int btn_font_color_blue=0x7f020015;
        public static final int btn_font_color_yellow=0x7f020016;
        public static final int btn_font_size_add=0x7f020017;
        public static final int btn_font_size_sub=0x7f020018;
        public static final int candidate_balloon_bg=0x7f020019;
        public static final int candidates_area_bg=0x7f02001a;
        public static final int candidates_vertical_line=0x7f02001b;
        public static final int cands_container_bg=0x7f02001c;
        public static final int comma_full_icon=0x7f02001d;
        public static final int composing_area_bg=0x7f02001e;
        public static final int composing_area_cursor=0x7f02001f;
        public static final int composing_hl_bg=0x7f020020;
        public static final int vellafen_bg_key_normal=0x7f020021;
        public static final int vellafen_bg_key_normal_hl=0x7f020022;
        public static final int vellafen_key_icon_lang_cn=0x7f020023;
        public static final int vellafen_key_icon_lang_en=0x7f020024;
        public static final int vellafen_key_icon_lang_mn=0x7f020025;
        public static final int delete_icon=0x7f020026;
        public static final int delete_popup_icon=0x7f020027;
        public static final int dun_icon=0x7f020028;
        public static final int emotion_icon_00=0x7f020029;
        public static final int emotion_icon_00_popup=0x7f02002a;
        public static final int emotion_icon_01=0x7f02002b;
        public static final int emotion_icon_01_popup=0x7f02002c;
        public static final int emotion_icon_02=0x7f02002d;
        public static final int emotion_icon_02_popup=0x7f02002e;
        public static final int emotion_icon_03=0x7f02002f;
        public static final int emotion_icon_03_popup=0x7f020030;
        public static final int emotion_icon_04=0x7f020031;
        public static final int emotion_icon_04_popup=0x7f020032;
        public static final int emotion_icon_05=0x7f020033;
        public static final int emotion_icon_05_popup=0x7f020034;
        public static final int emotion_icon_06=0x7f020035;
        public static final int emotion_icon_06_popup=0x7f020036;
        public static final int emotion_icon_10=0x7f020037;
        public static final int emotion_icon_10_popup=0x7f020038;
        public static final int emotion_icon_11=0x7f020039;
        public static final int emotion_icon_11_popup=0x7f02003a;
        public static final int emotion_icon_12=0x7f02003b;
        public static final int emotion_icon_12_popup=0x7f02003c;
        public static final int emotion_icon_13=0x7f02003d;
        public static final int emotion_icon_13_popup=0x7f02003e;
        public static final int emotion_icon_14=0x7f02003f;
        public static final int emotion_icon_14_popup=0x7f020040;
        public static final int emotion_icon_15=0x7f020041;
        public static final int emotion_icon_15_popup=0x7f020042;
        public static final int emotion_icon_16=0x7f020043;
        public static final int emotion_icon_16_popup=0x7f020044;
        public static final int emotion_icon_20=0x7f020045;
        public static final int emotion_icon_20_popup=0x7f020046;
        public static final int emotion_icon_21=0x7f020047;
        public static final int emotion_icon_21_popup=0x7f020048;
        public static final int emotion_icon_22=0x7f020049;
        public static final int emotion_icon_22_popup=0x7f02004a;
        public static final int emotion_icon_23=0x7f02004b;
        public static final int emotion_icon_23_popup=0x7f02004c;
        public static final int emotion_icon_24=0x7f02004d;
        public static final int emotion_icon_24_popup=0x7f02004e;
        public static final int enter_icon=0x7f02004f;
        public static final int enter_popup_icon=0x7f020050;
        /**
        Standard icons for Mongolianime.
         */
        public static final int ic_launcher=0x7f020051;
        public static final int icon_cancel=0x7f020052;
        public static final int icon_canda_font_size_1x=0x7f020053;
        public static final int icon_canda_font_size_2x=0x7f020054;
        public static final int icon_canda_font_size_3x=0x7f020055;
        public static final int icon_vellafen_logo=0x7f020056;
        public static final int icon_help=0x7f020057;
        public static final int icon_language_cn=0x7f020058;
        public static final int icon_language_config=0x7f020059;
        public static final int icon_language_en=0x7f02005a;
        public static final int icon_language_mn=0x7f02005b;
        public static final int icon_local_save=0x7f02005c;
        public static final int icon_new_version=0x7f02005d;
        public static final int icon_share_local=0x7f02005e;
        public static final int icon_share_wechat=0x7f02005f;
        public static final int ime_en=0x7f020060;
        public static final int ime_mn=0x7f020061;
        public static final int ime_pinyin=0x7f020062;
        public static final int img_active=0x7f020063;
        public static final int img_default=0x7f020064;
        public static final int key_balloon_bg=0x7f020065;
        public static final int miniskb_bg=0x7f020066;
        public static final int normal_key_bg=0x7f020067;
        public static final int num0=0x7f020068;
        public static final int num1=0x7f020069;
        public static final int num2=0x7f02006a;
        public static final int num3=0x7f02006b;
        public static final int num4=0x7f02006c;
        public static final int num5=0x7f02006d;
        public static final int num6=0x7f02006e;
        public static final int num7=0x7f02006f;
        public static final int num8=0x7f020070;
        public static final int num9=0x7f020071;
        public static final int numalt=0x7f020072;
        public static final int numpound=0x7f020073;
        public static final int numstar=0x7f020074;
        public static final int period_full_icon=0x7f020075;
        public static final int period_full_popup_icon=0x7f020076;
        public static final int period_icon=0x7f020077;
        public static final int period_popup_icon=0x7f020078;
        public static final int selector_radio_background_color=0x7f020079;
        public static final int selector_radio_font_color=0x7f02007a;
        public static final int shape_corners_dialog_bg=0x7f02007b;
        public static final int shape_toast_background=0x7f02007c;
        public static final int skb_bg=0x7f02007d;
        public static final int skb_container_bg=0x7f02007e;
        public static final int smiley_icon=0x7f02007f;
        public static final int smiley_popup_icon=0x7f020080;
        public static final int space_icon=0x7f020081;
        public static final int space_popup_icon=0x7f020082;
    }
    public static final class id {
        public static final int downtoup=0x7f0d0000;
        public static final int uptodown=0x7f0d0001;
        public static final int candidates_container=0x7f0d0002;
        public static final int arrow_left_btn=0x7f0d0003;
        public static final int arrow_right_btn=0x7f0d0004;
        public static final int candidate_flipper=0x7f0d0005;
        public static final int candidate_view1=0x7f0d0006;
        public static final int candidate_view2=0x7f0d0007;
        public static final int custon_toast_text=0x7f0d0008;
        public static final int floating_container=0x7f0d0009;
        public static final int composing_view=0x7f0d000a;
        public static final int alpha_floatable=0x7f0d000b;
        public static final int alpha_view1=0x7f0d000c;
        public static final int alpha_view2=0x7f0d000d;
        public static final int id_settings_about=0x7f0d000e;
        public static final int id_settings_about_loading=0x7f0d000f;
        public static final int id_active_view_root=0x7f0d0010;
        public static final int id_help_imageview=0x7f0d0011;
        public static final int tmp_sprator=0x7f0d0012;
        public static final int id_btn_active=0x7f0d0013;
        public static final int id_btn_default=0x7f0d0014;
        public static final int id_settings_help=0x7f0d0015;
        public static final int id_is_fuzzy=0x7f0d0016;
        public static final int id_key_sound=0x7f0d0017;
        public static final int id_key_vibrate=0x7f0d0018;
        public static final int id_key_prediction=0x7f0d0019;
        public static final int id_help=0x7f0d001a;
        public static final int id_check_version=0x7f0d001b;
        public static final int id_candi_font_size_desc=0x7f0d001c;
        public static final int id_candi_font_size_image=0x7f0d001d;
        public static final int id_candi_font_size_selector=0x7f0d001e;
        public static final int id_candi_font_size_small=0x7f0d001f;
        public static final int id_candi_font_size_normal=0x7f0d0020;
        public static final int id_candi_font_size_large=0x7f0d0021;
        public static final int id_about_us=0x7f0d0022;
        public static final int id_container=0x7f0d0023;
        public static final int id_controller_right_bar=0x7f0d0025;
        public static final int id_bg_color_wechat=0x7f0d0026;
        public static final int id_bg_color_blue=0x7f0d0027;
        public static final int id_bg_color_green=0x7f0d0028;
        public static final int id_bg_color_red=0x7f0d0029;
        public static final int id_bg_color_yellow=0x7f0d002a;
        public static final int tmp_font_slider_bar=0x7f0d0024;
        public static final int tmp_font_color_bar=0x7f0d002b;
        public static final int id_font_color_black=0x7f0d002c;
        public static final int id_font_color_yellow=0x7f0d002d;
        public static final int id_font_color_blue=0x7f0d002e;
        public static final int id_controller_left_bar=0x7f0d002f;
        public static final int id_font_size_plus=0x7f0d0030;
        public static final int id_font_size_progress_bar=0x7f0d0031;
        public static final int id_font_size_less=0x7f0d0032;
        public static final int id_btn_cancel=0x7f0d0034;
        public static final int id_btn_share_wechat=0x7f0d0033;
        public static final int id_btn_share_all=0x7f0d0035;
        public static final int id_btn_share_album=0x7f0d0036;
        public static final int id_controller_center_bar=0x7f0d0037;
        public static final int id_content_textview_temp=0x7f0d0038;
        public static final int id_content_textview=0x7f0d003a;
        public static final int id_picture_progress_bar=0x7f0d003b;
        public static final int id_progress_dialog_linearlayout=0x7f0d003c;
        public static final int id_progress_title_textview=0x7f0d003d;
        public static final int id_progress_line_view=0x7f0d003e;
        public static final int id_progress_message_textview=0x7f0d003f;
        public static final int id_progress_progress_bar=0x7f0d0041;
        public static final int id_progress_progress_linearlayout=0x7f0d0040;
        public static final int action_settings=0x7f0d0042;
        public static final int SCROLLER_ID=0x7f0d0039;
    }
    public static final class layout {
        public static final int candidates_container=0x7f030000;
        public static final int candidates_container_mn=0x7f030001;
        public static final int custom_toast=0x7f030002;
        public static final int floating_container=0x7f030003;
        public static final int skb_container=0x7f030004;
        public static final int view_mongolianime_about=0x7f030005;
        public static final int view_mongolianime_active=0x7f030006;
        public static final int view_mongolianime_help=0x7f030007;
        public static final int view_mongolianime_setting=0x7f030008;
        public static final int view_picture_panel=0x7f030009;
        public static final int view_progress=0x7f03000a;
    }
    public static final class menu {
        public static final int pinyin_ime=0x7f0c0000;
    }
    public static final class raw {
        public static final int dict_mongolian=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f0a0000;
        /** IME name 
          */
        public static final int ime_name=0x7f0a0001;
        public static final int ime_settings_activity_name=0x7f0a0002;
        public static final int version=0x7f0a0003;
        public static final int toggle_cn=0x7f0a0004;
        /**
         * Short description of the standard English keyboard, not more than 2-3 characters
         */
        public static final int toggle_en_lower=0x7f0a0006;
        /**
         * Short description of the standard English keyboard with shift pressed
         */
        public static final int toggle_en_upper=0x7f0a0007;
        /**
         * Short description of the alternate English keyboard
         */
        public static final int toggle_en_sym1=0x7f0a0008;
        /**
         * Short description of the Mongolian keyboard
         */
        public static final int toggle_mn_lower=0x7f0a0014;
        /**
         * Short description of the Mongolian keyboard with shift pressed
         */
        public static final int toggle_mn_upper=0x7f0a0015;
        /**
         * Short description of the alternate Mongolian keyboard
         */
        public static final int toggle_mn_sym1=0x7f0a0017;
        public static final int toggle_mn_sym2=0x7f0a0018;
        public static final int toggle_en_sym2=0x7f0a0009;
        public static final int toggle_smiley=0x7f0a000a;
        public static final int toggle_enter_go=0x7f0a000b;
        public static final int toggle_enter_search=0x7f0a000c;
        public static final int toggle_enter_send=0x7f0a000d;
        public static final int toggle_enter_next=0x7f0a000e;
        public static final int toggle_enter_done=0x7f0a000f;
        public static final int toggle_row_cn=0x7f0a0010;
        public static final int toggle_row_en=0x7f0a0011;
        public static final int toggle_row_mn=0x7f0a0019;
        public static final int toggle_row_uri=0x7f0a0012;
        public static final int toggle_row_emailaddress=0x7f0a0013;
        public static final int toggle_mn_cand=0x7f0a0016;
        public static final int toggle_cn_cand=0x7f0a0005;
        /** Description for the phone keypad 
          */
        public static final int toggle_phone_sym=0x7f0a001a;
        /** settings 
          */
        public static final int action_settings=0x7f0a002a;
        /** IME settings for sound 
          */
        public static final int setting_sound_key=0x7f0a001b;
        /** IME settings for vibrate 
          */
        public static final int setting_vibrate_key=0x7f0a001c;
        /** IME settings for prediction 
          */
        public static final int setting_prediction_key=0x7f0a001d;
        /** IME settings for advanced 
          */
        public static final int setting_advanced_key=0x7f0a001f;
        public static final int setting_switch_key=0x7f0a001e;
        /** IME settings main 
          */
        public static final int setting=0x7f0a0020;
        public static final int setting_sound_key_title=0x7f0a0021;
        public static final int setting_vibrate_title=0x7f0a0022;
        public static final int setting_prediction_title=0x7f0a0023;
        public static final int setting_switch_title=0x7f0a0024;
        public static final int setting_switch_shift_space_title=0x7f0a0025;
        /** IME settings for enabled 
          */
        public static final int setting_enabled=0x7f0a0026;
        /** IME settings for disabled 
          */
        public static final int setting_disabled=0x7f0a0027;
        /** IME settings for others 
          */
        public static final int setting_others=0x7f0a0028;
        /** IME settings for others 
          */
        public static final int setting_others_summary=0x7f0a0029;
        public static final int msg_empty_string_to_picture=0x7f0a002b;
        public static final int msg_string_to_picture_saved_album=0x7f0a002c;
        public static final int string_word_fuzzy_45=0x7f0a002d;
        public static final int string_word_fuzzy_67=0x7f0a002e;
        public static final int string_check_version=0x7f0a002f;
        public static final int string_help=0x7f0a0030;
        public static final int string_about_us=0x7f0a0031;
        public static final int string_key_sound=0x7f0a0032;
        public static final int string_key_vibrate=0x7f0a0033;
        public static final int string_key_prediction=0x7f0a0034;
        public static final int string_state_on=0x7f0a0035;
        public static final int string_state_off=0x7f0a0036;
        public static final int string_candi_font_size_desc=0x7f0a0037;
        public static final int string_button_active_on=0x7f0a0038;
        public static final int string_button_active_off=0x7f0a0039;
        public static final int string_button_default_on=0x7f0a003a;
        public static final int string_button_default_off=0x7f0a003b;
        public static final int string_candi_font_size_1x=0x7f0a003c;
        public static final int string_candi_font_size_2x=0x7f0a003d;
        public static final int string_candi_font_size_3x=0x7f0a003e;
        public static final int msg_downloading=0x7f0a0041;
        public static final int msg_find_new_version=0x7f0a0040;
        public static final int msg_loading=0x7f0a0042;
        public static final int string_check_version_error=0x7f0a003f;
        public static final int btn_cancel=0x7f0a0043;
        public static final int btn_update=0x7f0a0044;
        public static final int string_check_version_none=0x7f0a0045;
    }
    public static final class style {
        /**
            Base application theme.
         */
        public static final int AppBaseTheme=0x7f0b0000;
        /**
            Application theme.
        */
        public static final int AppTheme=0x7f0b0001;
        /** Animation 
  * Slide-in from bottom to top.  With an automatic alpha fade.  * Apply to the intent that will first appear on screen.   * Slide-out from bottom to top.  With an automatic alpha fade.  * Apply to the intent that will disappear off screen.   */
        public static final int AnimBottom=0x7f0b0002;
        public static final int MongolDialogStyle=0x7f0b0003;
    }
    public static final class styleable {
        /** Attributes that can be used with a SettingItem.
    <p>Includes the following attributes:</p>
    <table>
      <colgroup align="left" />
      <colgroup align="left" />
      <tr><th>Attribute</th><th>Description</th></tr>
      <tr><td><code>{@link #setting_item_leftText com.vellafen.mongolianime:leftText}</code></td><td> the text to display in left </td></tr>
      <tr><td><code>{@link #setting_item_leftTextColor com.vellafen.mongolianime:leftTextColor}</code></td><td> the color of text in left </td></tr>
      <tr><td><code>{@link #setting_item_leftTextSize com.vellafen.mongolianime:leftTextSize}</code></td><td> the size of text in left </td></tr>
      <tr><td><code>{@link #setting_item_leftBackground com.vellafen.mongolianime:leftBackground}</code></td><td> the background of left button </td></tr>
      <tr><td><code>{@link #setting_item_rightText com.vellafen.mongolianime:rightText}</code></td><td> the text of right bar </td></tr>
      <tr><td><code>{@link #setting_item_rightTextColor com.vellafen.mongolianime:rightTextColor}</code></td><td> the color of text in right bar </td></tr>
      <tr><td><code>{@link #setting_item_rightTextSize com.vellafen.mongolianime:rightTextSize}</code></td><td> the size of text in right bar </td></tr>
      <tr><td><code>{@link #setting_item_rightBackground com.vellafen.mongolianime:rightBackground}</code></td><td> the background of right bar </td></tr>
      <tr><td><code>{@link #setting_item_checked com.vellafen.mongolianime:checked}</code></td><td><p>checked is a boolean value, either "true" or "false".</p>
@attr description</td></tr>
      <tr><td><code>{@link #setting_item_paddingTop com.vellafen.mongolianime:paddingTop}</code></td><td><p>paddingTop is a Float value.</p>
@attr description</td></tr>
      <tr><td><code>{@link #setting_item_center_verticle com.vellafen.mongolianime:center_verticle}</code></td><td> the alignment of center_verticle </td></tr>
      </table>
      @see #setting_item_leftText
      @see #setting_item_leftTextColor
      @see #setting_item_leftTextSize
      @see #setting_item_leftBackground
      @see #setting_item_rightText
      @see #setting_item_rightTextColor
      @see #setting_item_rightTextSize
      @see #setting_item_rightBackground
      @see #setting_item_checked
      @see #setting_item_paddingTop
      @see #setting_item_center_verticle
     */
        public static final int[] setting_item=new int[] {
            0x7f010000,
            0x7f010001,
            0x7f010002,
            0x7f010003,
            0x7f010004,
            0x7f010005,
            0x7f010006,
            0x7f010007,
            0x7f010008,
            0x7f010009,
            0x7f01000a
        };
        /**
          <p>This symbol is the offset where the {@link com.vellafen.mongolianime.R.attr#leftText}
          attribute's value can be found in the {@link #setting_item} array.


<p>Must be a string value, using '\\;' to escape characters such as
'\\n' or '\\uxxxx' for a unicode character;.
@attr description
          @see #setting_item
          @attr name com.vellafen.mongolianime:leftText
        */
        public static final int setting_item_leftText=0;
        /**
          <p>This symbol is the offset where the {@link com.vellafen.mongolianime.R.attr#leftTextSize}
          attribute's value can be found in the {@link #setting_item} array.


<p>Must be a text size, such as "12sp".
@attr description
          @see #setting_item
          @attr name com.vellafen.mongolianime:leftTextSize
        */
        public static final int setting_item_leftTextSize=1;
        /**
          <p>This symbol is the offset where the {@link com.vellafen.mongolianime.R.attr#leftTextColor}
          attribute's value can be found in the {@link #setting_item} array.


<p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>",
"<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
@attr description
          @see #setting_item
          @attr name com.vellafen.mongolianime:leftTextColor
        */
        public static final int setting_item_leftTextColor=2;
        /**
          <p>This symbol is the offset where the {@link com.vellafen.mongolianime.R.attr#leftBackground}
          attribute's value can be found in the {@link #setting_item} array.


<p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>",
"<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
@attr description
          @see #setting_item
          @attr name com.vellafen.mongolianime:leftBackground
        */
        public static final int setting_item_leftBackground=3;
        /**
          <p>This symbol is the offset where the {@link com.vellafen.mongolianime.R.attr#rightText}
          attribute's value can be found in the {@link #setting_item} array.


<p>Must be a string value, using '\\;' to escape characters such as
'\\n' or '\\uxxxx' for a unicode character;.
@attr description
          @see #setting_item
          @attr name com.vellafen.mongolianime:rightText
        */
        public static final int setting_item_rightText=4;
        /**
          <p>This symbol is the offset where the {@link com.vellafen.mongolianime.R.attr#rightTextSize}
          attribute's value can be found in the {@link #setting_item} array.


<p>Must be a text size, such as "12sp".
@attr description
          @see #setting_item
          @attr name com.vellafen.mongolianime:rightTextSize
        */
        public static final int setting_item_rightTextSize=5;
        /**
          <p>This symbol is the offset where the {@link com.vellafen.mongolianime.R.attr#rightTextColor}
          attribute's value can be found in the {@link #setting_item} array.


<p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>",
"<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
@attr description
          @see #setting_item
          @attr name com.vellafen.mongolianime:rightTextColor
        */
        public static final int setting_item_rightTextColor=6;
        /**
          <p>This symbol is the offset where the {@link com.vellafen.mongolianime.R.attr#rightBackground}
          attribute's value can be found in the {@link #setting_item} array.


<p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>",
"<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
@attr description
          @see #setting_item
          @attr name com.vellafen.mongolianime:rightBackground
        */
        public static final int setting_item_rightBackground=7;
        /**
          <p>This symbol is the offset where the {@link com.vellafen.mongolianime.R.attr#checked}
          attribute's value can be found in the {@link #setting_item} array.

<p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>".
@attr description
          @see #setting_item
          @attr name com.vellafen.mongolianime:checked
        */
        public static final int setting_item_checked=8;
        /**
          <p>This symbol is the offset where the {@link com.vellafen.mongolianime.R.attr#paddingTop}
          attribute's value can be found in the {@link #setting_item} array.

<p>May be a float value, such as "<code>1.2</code>".
@attr description
          @see #setting_item
          @attr name com.vellafen.mongolianime:paddingTop
        */
        public static final int setting_item_paddingTop=9;
        /**
          <p>This symbol is the offset where the {@link com.vellafen.mongolianime.R.attr#center_verticle}
          attribute's value can be found in the {@link #setting_item} array.


<p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>false</code></td><td>0</td><td></td></tr>
<tr><td><code>true</code></td><td>1</td><td></td></tr>
</table>
          @see #setting_item
          @attr name com.vellafen.mongolianime:center_verticle
        */
        public static final int setting_item_center_verticle=10;
        /** Attributes that can be used with a verticaltextview.
    <p>Includes the following attributes:</p>
    <table>
      <colgroup align="left" />
      <colgroup align="left" />
      <tr><th>Attribute</th><th>Description</th></tr>
      <tr><td><code>{@link #verticaltextview_text com.vellafen.mongolianime:text}</code></td><td> the text to display in default </td></tr>
      <tr><td><code>{@link #verticaltextview_textColor com.vellafen.mongolianime:textColor}</code></td><td> the color of text show </td></tr>
      <tr><td><code>{@link #verticaltextview_textSize com.vellafen.mongolianime:textSize}</code></td><td> the size of text show </td></tr>
      <tr><td><code>{@link #verticaltextview_direction com.vellafen.mongolianime:direction}</code></td><td> the direction to show </td></tr>
      </table>
      @see #verticaltextview_text
      @see #verticaltextview_textColor
      @see #verticaltextview_textSize
      @see #verticaltextview_direction
     */
        public static final int[] verticaltextview=new int[] {
            0x7f01000b,
            0x7f01000c,
            0x7f01000d,
            0x7f01000e
        };
        /**
          <p>This symbol is the offset where the {@link com.vellafen.mongolianime.R.attr#text}
          attribute's value can be found in the {@link #verticaltextview} array.


<p>Must be a string value, using '\\;' to escape characters such as
'\\n' or '\\uxxxx' for a unicode character;.
@attr description
          @see #verticaltextview
          @attr name com.vellafen.mongolianime:text
        */
        public static final int verticaltextview_text=0;
        /**
          <p>This symbol is the offset where the {@link com.vellafen.mongolianime.R.attr#textColor}
          attribute's value can be found in the {@link #verticaltextview} array.


<p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>",
"<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
@attr description
          @see #verticaltextview
          @attr name com.vellafen.mongolianime:textColor
        */
        public static final int verticaltextview_textColor=1;
        /**
          <p>This symbol is the offset where the {@link com.vellafen.mongolianime.R.attr#textSize}
          attribute's value can be found in the {@link #verticaltextview} array.


<p>Must be a text size, such as "12sp".
@attr description
          @see #verticaltextview
          @attr name com.vellafen.mongolianime:textSize
        */
        public static final int verticaltextview_textSize=2;
        /**
          <p>This symbol is the offset where the {@link com.vellafen.mongolianime.R.attr#direction}
          attribute's value can be found in the {@link #verticaltextview} array.


<p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>up_to_down</code></td><td>0</td><td></td></tr>
<tr><td><code>down_to_up</code></td><td>1</td><td></td></tr>
</table>
@attr description
          @see #verticaltextview
          @attr name com.vellafen.mongolianime:direction
        */
        public static final int verticaltextview_direction=3;
    }
    public static final class xml {
        public static final int method=0x7f050000;
        public static final int popup_options=0x7f050001;
        public static final int settings=0x7f050002;
        public static final int skb_12key=0x7f050003;
        public static final int skb_phone=0x7f050004;
        public static final int skb_qwerty=0x7f050005;
        public static final int skb_smiley=0x7f050006;
        public static final int skb_sym1=0x7f050007;
        public static final int skb_sym2=0x7f050008;
        public static final int skb_template1=0x7f050009;
    }
}
