/*
 * Two fixed Message.what codes that AdHandler compares against to route outside events; the two
 * values must stay distinct.
 */
package com.ixnetec.pois;

/**
 * Message codes of the ad module.
 */
public final class AdEngineR {
    public static final class id {
        public static final int msg_ad_engine_outer_ad = 0x7e000001;
        public static final int msg_low_version_create_shortcut = 0x7e000002;
    }
}
