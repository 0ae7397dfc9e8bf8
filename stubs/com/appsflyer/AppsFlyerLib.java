package com.appsflyer;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the attribution SDK: it accepts the calls, sends nothing and reports no
 * conversion.
 */
public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void qrB(Application application) {
    }
}
