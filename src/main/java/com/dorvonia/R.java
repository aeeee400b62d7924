package com.dorvonia;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131689577;
        public static final int file_authorities = 2131689811;

        private string() {
        }
    }
}
