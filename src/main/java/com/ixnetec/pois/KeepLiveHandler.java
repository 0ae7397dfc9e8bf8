/*
 * Schedules TinyJobService as a periodic job every 15 minutes (15 × 60 × 1000 = 900000 ms). The
 * job persists across reboots. Because JOB_ID is fixed, calling start again replaces the job
 * rather than adding one.
 */
package com.ixnetec.pois;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/**
 * The "keep_live_service": a periodic job that brings the keep-alive service back.
 */
public class KeepLiveHandler {
    static final int JOB_ID = 1001;
    private final Context context;

    public KeepLiveHandler(Context context) {
        this.context = context;
    }

    public void start() {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, TinyJobService.class))
                .setPeriodic(15 * 60 * 1000L)
                .setPersisted(true)
                .build());
    }
}
