package com.appsflyer;

import java.util.Map;

/**
 * Stand-in for the attribution SDK's conversion callbacks, with the member names the app uses.
 */
public interface AppsFlyerConversionListener {
    void vcY(Map<String, String> map);

    void vcY(String s);

    void qrB(Map<String, String> map);

    void qrB(String s);
}
