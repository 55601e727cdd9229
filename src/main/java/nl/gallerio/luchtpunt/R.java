package nl.gallerio.luchtpunt;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int appicon=0x7f020000;
        public static final int background=0x7f020001;
        public static final int score_green_a0e6218fd9=0x7f020002;
        public static final int score_none_5a2488f32d=0x7f020003;
        public static final int score_orange_b3b382d89a=0x7f020004;
        public static final int score_red_1f9d38d770=0x7f020005;
        public static final int score_yellow_24e45de965=0x7f020006;
    }
    public static final class layout {
        public static final int titanium_tabgroup=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
    public static final class style {
        public static final int Theme_Titanium=0x7f050000;
    }
}
