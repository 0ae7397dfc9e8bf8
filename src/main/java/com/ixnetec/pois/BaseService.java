/*
 * Lives only as a started service: every start returns START_STICKY and binding is refused.
 */
package com.ixnetec.pois;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The keep-alive service: it holds no work of its own and asks the system to restart it when the
 * process is killed.
 */
public class BaseService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY has the system recreate the service after a kill and call this again,
        // possibly with a null intent, which is harmless here because the intent is never read.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
