/*
 * Each job run only calls ServiceController.start and returns false at once to mark the work as
 * done. onStopJob returning false asks the scheduler not to retry a stopped run.
 */
package com.ixnetec.pois;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The keep-alive job: each run brings the keep-alive service back.
 */
public class BaseJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        ServiceController.getInstance(this).start();
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
