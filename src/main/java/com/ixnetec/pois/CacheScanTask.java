/*
 * An AsyncTask that walks the app data folders from JunkScanTask on a worker thread, keeps those
 * whose cache folder is non-empty and whose package is still installed, and reports each one as it
 * is found. Callbacks arrive on the main thread: onScanStart first, one onItemFound per kept app,
 * then onScanFinished with the whole list or onScanCancelled, and onScanEnd last in both cases.
 */
package com.ixnetec.pois;

import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

/**
 * Scans off the main thread for the cache folders (Android/data/<package>/cache) of installed
 * apps.
 */
public class CacheScanTask extends AsyncTask<Void, JunkItem, Void> {
    private final CacheScanCallback callback;
    /**
     * Filled only on the worker thread and handed over once, in onPostExecute.
     */
    private final ArrayList<JunkItem> cacheItems = new ArrayList<JunkItem>();

    public CacheScanTask(CacheScanCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onScanStart();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        PackageManager packageManager = AppContext.getContext().getPackageManager();
        for (File folder : JunkScanTask.appDataFolders()) {
            // Checked once per folder, so a cancel takes effect between folders; AsyncTask then
            // calls onCancelled instead of onPostExecute.
            if (isCancelled()) {
                return null;
            }
            File cache = new File(folder, "cache");
            String packageName = folder.getName();
            if (!cache.isDirectory() || JunkScanTask.sizeOf(cache) == 0) {
                continue;
            }
            try {
                // Throws for folders left behind by uninstalled packages, and those folders are
                // skipped.
                packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            // Each app becomes a parent item holding one child for its cache folder; only the
            // child is published.
            JunkItem app = new JunkItem().setTitle(packageName).setName(packageName).setPackageName(packageName);
            JunkItem child = JunkScanTask.itemOf(cache).setName(packageName).setPackageName(packageName);
            app.addChild(child);
            cacheItems.add(app);
            publishProgress(child);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(JunkItem... items) {
        callback.onItemFound(items[0]);
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.onScanFinished(cacheItems);
        callback.onScanEnd();
    }

    @Override
    protected void onCancelled() {
        callback.onScanCancelled();
        callback.onScanEnd();
    }
}
