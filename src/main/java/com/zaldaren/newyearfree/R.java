package com.zaldaren.newyearfree;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int default_banner=0x7f020000;
        public static final int gradient=0x7f020001;
        public static final int icon=0x7f020002;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int service_name=0x7f040001;
        public static final int service_description=0x7f040002;
    }
    public static final class xml {
        public static final int wallpaper=0x7f030000;
    }
}
