package com.evdatro.roundhit.resources;

public final class R {

    public static final class drawable {
        public static final int app_icon = 0x7f070054;
        public static final int ic_launcher_foreground = 0x7f070087;
    }
    
    public static final class xml {
        public static final int network_security_config = 0x7f0f0002;
    }
    public static final class color {
        public static final int ic_launcher_background = 0x7f050053;
    }
  
}
