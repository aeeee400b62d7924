package com.hn.library.global;

/** Keys shared by the live screens. */
public class HnConstants {
    public static class Intent {
        public static final String DATA = "data";
    }
}
