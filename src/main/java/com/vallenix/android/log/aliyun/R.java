package com.vallenix.android.log.aliyun;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        
        public final static int app_name = 0x7f10001f;
    }

    public static final class xml {
        private xml() {
        }

        
        public final static int network_security_config = 0x7f130000;
    }

}
