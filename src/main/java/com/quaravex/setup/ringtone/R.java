package com.quaravex.setup.ringtone;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int title_activity_main = 2131886302;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Ringtone = 2131951921;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2132082689;

        private xml() {
        }
    }
}
