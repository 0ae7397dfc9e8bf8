/*
 * Holds string resource id constants as plain ints under a nested Strings class; nothing here
 * reads them or checks them against resources.
 */
package com.ixnetec.pois;

/**
 * Declared final with only static members, so it is used through its constants alone.
 */
public final class ResourceIds {
    public static final class Strings {
        public static final int msg_mob_action_clear_webview_cache = 2131296588;
        public static final int msg_mob_action_msg_logout_success = 2131296589;
        public static final int msg_mob_message_end = 2131296590;
        public static final int msg_mob_response_session_fail = 2131296591;
        public static final int msg_mob_status_apk_installed = 2131296592;
        public static final int msg_mob_status_apk_uninstalled = 2131296593;
        public static final int msg_mob_status_check_file_attributes_error = 2131296594;
        public static final int msg_mob_status_downlaod_common_fail = 2131296595;
        public static final int msg_mob_status_downlaod_sdcard_cant_write = 2131296596;
        public static final int msg_mob_status_downlaod_sdcard_full = 2131296597;
        public static final int msg_mob_status_download_start = 2131296598;
        public static final int msg_mob_status_networkinfo_change = 2131296599;
        public static final int msg_mob_status_phone_power_connected = 2131296600;
        public static final int msg_mob_status_phone_power_disconnected = 2131296601;
        public static final int msg_mob_status_phone_screen_off = 2131296602;
        public static final int msg_mob_status_phone_screen_on = 2131296603;
        public static final int msg_mob_status_response_session_fail = 2131296604;
        public static final int msg_receive_check_string_file_end = 2131296607;
        public static final int msg_receive_creat_string_file_end = 2131296608;
        /**
         * These two are assigned in the static block rather than inline, so they are not
         * compile-time constants: callers read them at run time instead of inlining them, and they
         * cannot serve as switch case labels.
         */
        public static final int msg_receive_reinstall_check_info;
        public static final int msg_receive_true_user_info;
        public static final int msg_release_memory = 2131296613;

        static {
            // Runs once when Strings is first initialized, before either field can be read.
            msg_receive_reinstall_check_info = 2131296610;
            msg_receive_true_user_info = 2131296612;
        }
    }
}
