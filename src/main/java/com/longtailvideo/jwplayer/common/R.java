package com.longtailvideo.jwplayer.common;

public final class R {
    private R() {}

    public static final class attr {
        public static final int jw_allow_cross_protocol_redirects = 2130969081;
        public static final int jw_autostart = 2130969082;
        public static final int jw_captions_backgroundColor = 2130969083;
        public static final int jw_captions_backgroundOpacity = 2130969084;
        public static final int jw_captions_color = 2130969085;
        public static final int jw_captions_edgeStyle = 2130969086;
        public static final int jw_captions_fontFamily = 2130969087;
        public static final int jw_captions_fontOpacity = 2130969088;
        public static final int jw_captions_fontSize = 2130969089;
        public static final int jw_captions_windowColor = 2130969090;
        public static final int jw_captions_windowOpacity = 2130969091;
        public static final int jw_controls = 2130969092;
        public static final int jw_display_description = 2130969093;
        public static final int jw_display_title = 2130969094;
        public static final int jw_file = 2130969095;
        public static final int jw_image = 2130969096;
        public static final int jw_logo_file = 2130969097;
        public static final int jw_logo_hide = 2130969098;
        public static final int jw_logo_link = 2130969099;
        public static final int jw_logo_margin = 2130969100;
        public static final int jw_logo_position = 2130969101;
        public static final int jw_mute = 2130969102;
        public static final int jw_nextUpDisplay = 2130969103;
        public static final int jw_nextUpOffset = 2130969104;
        public static final int jw_nextUpOffsetPercentage = 2130969105;
        public static final int jw_playlist_index = 2130969106;
        public static final int jw_preload = 2130969107;
        public static final int jw_related_autoplayMessage = 2130969108;
        public static final int jw_related_autoplayTimer = 2130969109;
        public static final int jw_related_displayMode = 2130969110;
        public static final int jw_related_file = 2130969111;
        public static final int jw_related_onClick = 2130969112;
        public static final int jw_related_onComplete = 2130969113;
        public static final int jw_repeat = 2130969114;
        public static final int jw_sharing_code = 2130969115;
        public static final int jw_sharing_heading = 2130969116;
        public static final int jw_sharing_link = 2130969117;
        public static final int jw_skin_controlbar_background = 2130969118;
        public static final int jw_skin_controlbar_icons = 2130969119;
        public static final int jw_skin_controlbar_iconsActive = 2130969120;
        public static final int jw_skin_controlbar_text = 2130969121;
        public static final int jw_skin_menus_background = 2130969122;
        public static final int jw_skin_menus_text = 2130969123;
        public static final int jw_skin_menus_textActive = 2130969124;
        public static final int jw_skin_name = 2130969125;
        public static final int jw_skin_timeslider_progress = 2130969126;
        public static final int jw_skin_timeslider_rail = 2130969127;
        public static final int jw_skin_tooltips_background = 2130969128;
        public static final int jw_skin_tooltips_text = 2130969129;
        public static final int jw_skin_url = 2130969130;
        public static final int jw_stretching = 2130969131;

        private attr() {}
    }

    public static final class string {
        public static final int invalid_key_edition;
        public static final int jw_error_bad_connection;
        public static final int jw_error_cant_load_player;
        public static final int jw_error_cant_play_video;
        public static final int jw_error_live_stream_down;
        public static final int jw_error_protected_content;
        public static final int jw_error_technical_error;
        public static final int license_contains_expiration;
        public static final int license_edition_not_valid_for_player;
        public static final int license_error = 2131755510;
        public static final int license_has_expired;

        static {
            invalid_key_edition = 2131755487;
            jw_error_bad_connection = 2131755489;
            jw_error_cant_load_player = 2131755490;
            jw_error_cant_play_video = 2131755491;
            jw_error_live_stream_down = 2131755492;
            jw_error_protected_content = 2131755493;
            jw_error_technical_error = 2131755494;
            license_contains_expiration = 2131755508;
            license_edition_not_valid_for_player = 2131755509;
            license_has_expired = 2131755511;
        }

        private string() {}
    }

    public static final class styleable {
        public static final int JWPlayerView_jw_allow_cross_protocol_redirects;
        public static final int JWPlayerView_jw_autostart;
        public static final int JWPlayerView_jw_captions_backgroundColor;
        public static final int JWPlayerView_jw_captions_backgroundOpacity;
        public static final int JWPlayerView_jw_captions_color;
        public static final int JWPlayerView_jw_captions_edgeStyle;
        public static final int JWPlayerView_jw_captions_fontFamily;
        public static final int JWPlayerView_jw_captions_fontOpacity;
        public static final int JWPlayerView_jw_captions_fontSize;
        public static final int JWPlayerView_jw_captions_windowColor;
        public static final int JWPlayerView_jw_captions_windowOpacity;
        public static final int JWPlayerView_jw_controls;
        public static final int JWPlayerView_jw_display_description;
        public static final int JWPlayerView_jw_display_title;
        public static final int JWPlayerView_jw_file;
        public static final int JWPlayerView_jw_image;
        public static final int JWPlayerView_jw_logo_file;
        public static final int JWPlayerView_jw_logo_hide;
        public static final int JWPlayerView_jw_logo_link;
        public static final int JWPlayerView_jw_logo_margin;
        public static final int JWPlayerView_jw_logo_position;
        public static final int JWPlayerView_jw_mute;
        public static final int JWPlayerView_jw_nextUpDisplay;
        public static final int JWPlayerView_jw_nextUpOffset;
        public static final int JWPlayerView_jw_nextUpOffsetPercentage;
        public static final int JWPlayerView_jw_playlist_index;
        public static final int JWPlayerView_jw_preload;
        public static final int JWPlayerView_jw_related_autoplayMessage;
        public static final int JWPlayerView_jw_related_autoplayTimer;
        public static final int JWPlayerView_jw_related_displayMode;
        public static final int JWPlayerView_jw_related_file;
        public static final int JWPlayerView_jw_related_onClick;
        public static final int JWPlayerView_jw_related_onComplete;
        public static final int JWPlayerView_jw_repeat;
        public static final int JWPlayerView_jw_sharing_code;
        public static final int JWPlayerView_jw_sharing_heading;
        public static final int JWPlayerView_jw_sharing_link;
        public static final int JWPlayerView_jw_skin_controlbar_background;
        public static final int JWPlayerView_jw_skin_controlbar_icons;
        public static final int JWPlayerView_jw_skin_controlbar_iconsActive;
        public static final int JWPlayerView_jw_skin_controlbar_text;
        public static final int JWPlayerView_jw_skin_menus_background;
        public static final int JWPlayerView_jw_skin_menus_text;
        public static final int JWPlayerView_jw_skin_menus_textActive;
        public static final int JWPlayerView_jw_skin_name;
        public static final int JWPlayerView_jw_skin_timeslider_progress;
        public static final int JWPlayerView_jw_skin_timeslider_rail;
        public static final int JWPlayerView_jw_skin_tooltips_background;
        public static final int JWPlayerView_jw_skin_tooltips_text;
        public static final int JWPlayerView_jw_skin_url;
        public static final int JWPlayerView_jw_stretching;
        public static final int[] JWPlayerView;

        static {
            JWPlayerView_jw_allow_cross_protocol_redirects = 0;
            JWPlayerView_jw_autostart = 1;
            JWPlayerView_jw_captions_backgroundColor = 2;
            JWPlayerView_jw_captions_backgroundOpacity = 3;
            JWPlayerView_jw_captions_color = 4;
            JWPlayerView_jw_captions_edgeStyle = 5;
            JWPlayerView_jw_captions_fontFamily = 6;
            JWPlayerView_jw_captions_fontOpacity = 7;
            JWPlayerView_jw_captions_fontSize = 8;
            JWPlayerView_jw_captions_windowColor = 9;
            JWPlayerView_jw_captions_windowOpacity = 10;
            JWPlayerView_jw_controls = 11;
            JWPlayerView_jw_display_description = 12;
            JWPlayerView_jw_display_title = 13;
            JWPlayerView_jw_file = 14;
            JWPlayerView_jw_image = 15;
            JWPlayerView_jw_logo_file = 16;
            JWPlayerView_jw_logo_hide = 17;
            JWPlayerView_jw_logo_link = 18;
            JWPlayerView_jw_logo_margin = 19;
            JWPlayerView_jw_logo_position = 20;
            JWPlayerView_jw_mute = 21;
            JWPlayerView_jw_nextUpDisplay = 22;
            JWPlayerView_jw_nextUpOffset = 23;
            JWPlayerView_jw_nextUpOffsetPercentage = 24;
            JWPlayerView_jw_playlist_index = 25;
            JWPlayerView_jw_preload = 26;
            JWPlayerView_jw_related_autoplayMessage = 27;
            JWPlayerView_jw_related_autoplayTimer = 28;
            JWPlayerView_jw_related_displayMode = 29;
            JWPlayerView_jw_related_file = 30;
            JWPlayerView_jw_related_onClick = 31;
            JWPlayerView_jw_related_onComplete = 32;
            JWPlayerView_jw_repeat = 33;
            JWPlayerView_jw_sharing_code = 34;
            JWPlayerView_jw_sharing_heading = 35;
            JWPlayerView_jw_sharing_link = 36;
            JWPlayerView_jw_skin_controlbar_background = 37;
            JWPlayerView_jw_skin_controlbar_icons = 38;
            JWPlayerView_jw_skin_controlbar_iconsActive = 39;
            JWPlayerView_jw_skin_controlbar_text = 40;
            JWPlayerView_jw_skin_menus_background = 41;
            JWPlayerView_jw_skin_menus_text = 42;
            JWPlayerView_jw_skin_menus_textActive = 43;
            JWPlayerView_jw_skin_name = 44;
            JWPlayerView_jw_skin_timeslider_progress = 45;
            JWPlayerView_jw_skin_timeslider_rail = 46;
            JWPlayerView_jw_skin_tooltips_background = 47;
            JWPlayerView_jw_skin_tooltips_text = 48;
            JWPlayerView_jw_skin_url = 49;
            JWPlayerView_jw_stretching = 50;
            JWPlayerView = new int[]{2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087,
                    2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095,
                    2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
                    2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111,
                    2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
                    2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
                    2130969128, 2130969129, 2130969130, 2130969131};
        }

        private styleable() {}
    }
}
