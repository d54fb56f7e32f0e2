package com.dalretra.favoritecontacts;

public final class R {
    private R() {
    }

    /**
     * Container for color resources. Used by aapt to assign resource IDs.
     */
    public static final class color {
        private color() {}

        public static int black = 0x7f050021;
        public static int ic_launcher_background = 0x7f050060;
        public static int purple_200 = 0x7f0502f9;
        public static int purple_500 = 0x7f0502fa;
        public static int purple_700 = 0x7f0502fb;
        public static int teal_200 = 0x7f050308;
        public static int teal_700 = 0x7f050309;
        public static int white = 0x7f05030c;
    }

    /**
     * Container for dimension resources. Used by aapt to assign resource IDs.
     */
    public static final class dimen {
        private dimen() {}

        public static int Button = 0x7f060000;
        public static int LeftRight = 0x7f060001;
        public static int TextSize = 0x7f060002;
        public static int Top = 0x7f060003;
        public static int activity_horizontal_margin = 0x7f060055;
        public static int activity_vertical_margin = 0x7f060056;
    }

    /**
     * Container for drawable resources. Used by aapt to assign resource IDs.
     */
    public static final class drawable {
        private drawable() {}

        public static int ic_dashboard_black_24dp = 0x7f070090;
        public static int ic_home_black_24dp = 0x7f070091;
        public static int ic_launcher_background = 0x7f070093;
        public static int ic_launcher_foreground = 0x7f070094;
        public static int ic_notifications_black_24dp = 0x7f07009c;
    }

    /**
     * Container for id resources. Used by aapt to assign resource IDs.
     */
    public static final class id {
        private id() {}

        public static int EditLink = 0x7f080004;
        public static int EditName = 0x7f080005;
        public static int Erase = 0x7f080006;
        public static int Link = 0x7f080008;
        public static int Message = 0x7f08000a;
        public static int Name = 0x7f08000c;
        public static int activity_main = 0x7f08004c;
        public static int bReg = 0x7f08005f;
        public static int button1 = 0x7f08006b;
        public static int button2 = 0x7f08006c;
        public static int button3 = 0x7f08006d;
        public static int button4 = 0x7f08006e;
        public static int button5 = 0x7f08006f;
        public static int button6 = 0x7f080070;
        public static int container = 0x7f08008b;
        public static int email_picker = 0x7f0800bd;
        public static int invite_email = 0x7f0800f2;
        public static int mobile_navigation = 0x7f080121;
        public static int nav_host_fragment_activity_main = 0x7f080142;
        public static int nav_view = 0x7f080144;
        public static int navigation_erase = 0x7f08014b;
        public static int navigation_home = 0x7f08014d;
        public static int navigation_modify = 0x7f08014e;
        public static int text_dashboard = 0x7f0801df;
        public static int text_home = 0x7f0801e0;
        public static int text_notifications = 0x7f0801e4;
    }

    /**
     * Container for layout resources. Used by aapt to assign resource IDs.
     */
    public static final class layout {
        private layout() {}

        public static int activity_badsavelink = 0x7f0b001c;
        public static int activity_call = 0x7f0b001d;
        public static int activity_check = 0x7f0b001e;
        public static int activity_createlink = 0x7f0b001f;
        public static int activity_erase = 0x7f0b0020;
        public static int activity_erasedo = 0x7f0b0021;
        public static int activity_first = 0x7f0b0022;
        public static int activity_first_ex = 0x7f0b0023;
        public static int activity_main = 0x7f0b0024;
        public static int activity_main_sosp = 0x7f0b0025;
        public static int activity_picktelnum = 0x7f0b0026;
        public static int fragment_dashboard = 0x7f0b0037;
        public static int fragment_erase = 0x7f0b0038;
        public static int fragment_home = 0x7f0b0039;
        public static int fragment_home_ex = 0x7f0b003a;
        public static int fragment_modify = 0x7f0b003b;
        public static int fragment_notifications = 0x7f0b003c;
    }

    /**
     * Container for menu resources. Used by aapt to assign resource IDs.
     */
    public static final class menu {
        private menu() {}

        public static int bottom_nav_menu = 0x7f0d0000;
        public static int main = 0x7f0d0001;
    }

    /**
     * Container for mipmap resources. Used by aapt to assign resource IDs.
     */
    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_foreground = 0x7f0e0001;
        public static int ic_launcher_round = 0x7f0e0002;
    }

    /**
     * Container for navigation resources. Used by aapt to assign resource IDs.
     */
    public static final class navigation {
        private navigation() {}

        public static int mobile_navigation = 0x7f0f0000;
    }

    /**
     * Container for string resources. Used by aapt to assign resource IDs.
     */
    public static final class string {
        private string() {}

        public static int Banner = 0x7f110000;
        public static int Erase = 0x7f110001;
        public static int Home = 0x7f110002;
        public static int InsertLink = 0x7f110003;
        public static int InsertName = 0x7f110004;
        public static int Link = 0x7f110005;
        public static int Name = 0x7f110006;
        public static int Note1 = 0x7f110007;
        public static int Note2 = 0x7f110008;
        public static int Note3 = 0x7f110009;
        public static int Permission = 0x7f11000a;
        public static int Save = 0x7f11000b;
        public static int WantErase = 0x7f11000c;
        public static int YOUR_ADMOB_APP_ID = 0x7f11000d;
        public static int app_name = 0x7f11002a;
        public static int interstitial_full_screen = 0x7f110045;
        public static int piu = 0x7f1100b2;
        public static int title_dashboard = 0x7f1100ba;
        public static int title_erase = 0x7f1100bb;
        public static int title_home = 0x7f1100bc;
        public static int title_modify = 0x7f1100bd;
        public static int title_notifications = 0x7f1100be;
    }

    /**
     * Container for style resources. Used by aapt to assign resource IDs.
     */
    public static final class style {
        private style() {}

        public static int Theme_FavoriteContacts = 0x7f120227;
    }

    /**
     * Container for xml resources. Used by aapt to assign resource IDs.
     */
    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f140000;
        public static int data_extraction_rules = 0x7f140001;
    }
}
