package com.umeng.analytics;

/**
 * Stand-in for the analytics SDK's agent; it accepts the call and records nothing.
 */
public class MobclickAgent {
    /**
     * The SDK enum also has MANUAL.
     */
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
