package com.solravik.tl.csj.vivo;

public final class R {
    public static final class attr {
    }

    public static final class color {
        public static final int black = 2131034112;
        public static final int oldGreen = 2131034113;
        public static final int purple_200 = 2131034114;
        public static final int purple_500 = 2131034115;
        public static final int purple_700 = 2131034116;
        public static final int teal_200 = 2131034117;
        public static final int teal_700 = 2131034118;
        public static final int white = 2131034119;
    }

    public static final class drawable {
        public static final int app_banner = 2130837504;
        public static final int app_icon = 2130837505;
        public static final int bluebtn = 2130837506;
        public static final int default_bg = 2130837507;
        public static final int greenbtn = 2130837508;
        public static final int ic_launcher_background = 2130837509;
        public static final int redbtn = 2130837510;
        public static final int ui_tongyong_bg = 2130837511;
        public static final int unity_static_splash = 2130837512;
        public static final int whitebg = 2130837513;
    }

    public static final class id {
        public static final int CanelBtnLayout = 2131165190;
        public static final int OkBtnLayout = 2131165193;
        public static final int agreeBtn = 2131165199;
        public static final int agreementNode = 2131165196;
        public static final int agreementText = 2131165198;
        public static final int bgImage = 2131165186;
        public static final int canelBtn = 2131165191;
        public static final int canelBtnText = 2131165192;
        public static final int constraintLayout = 2131165187;
        public static final int contentText = 2131165189;
        public static final int defaultBg = 2131165185;
        public static final int imageView = 2131165197;
        public static final int normalNode = 2131165184;
        public static final int okBtn = 2131165194;
        public static final int okBtnText = 2131165195;
        public static final int titleText = 2131165188;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
    }

    /**
     * string resources
     */
    public static final class string {
        public static final int app_name = 2131099648;
        public static final int privacy_agreementBtn = 2131099649;
        public static final int privacy_and = 2131099650;
        public static final int privacy_canelBtn = 2131099651;
        public static final int privacy_content = 2131099652;
        public static final int privacy_okBtn = 2131099653;
        public static final int privacy_okSecondBtn = 2131099654;
        public static final int privacy_privateRead = 2131099655;
        public static final int privacy_secondContent = 2131099656;
        public static final int privacy_title = 2131099657;
        public static final int privacy_userRead = 2131099658;
        public static final int textview = 2131099659;
    }

    public static final class style {
        public static final int UnityThemeSelector = 2130968576;
    }
}
