/*
 * Scans shared storage on a background thread and reports what it finds to a JunkScanCallback.
 * onPreExecute reports the start, and doInBackground walks the storage tree and then the app data
 * folders. Each match goes through publishProgress to onItemFound on the main thread. The three
 * result lists belong to the task and are filled only in the background. They are handed over by
 * reference in onPostExecute, or dropped when the scan is cancelled. Either way onScanEnd comes
 * last.
 */
package com.ixnetec.pois;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * Scans the device's storage off the main thread for temporary and log files (system junk),
 * APK files of apps already installed at that version or newer (cache junk), and folders left
 * under Android/data by apps no longer installed (residual junk).
 */
public class JunkScanTask extends AsyncTask<Void, JunkItem, Void> {
    private final JunkScanCallback callback;
    private final ArrayList<JunkItem> systemJunkItems = new ArrayList<JunkItem>();
    private final ArrayList<JunkItem> cacheJunkItems = new ArrayList<JunkItem>();
    private final ArrayList<JunkItem> residualJunkItems = new ArrayList<JunkItem>();
    /**
     * Fetched once when the task is built and used for all package lookups during the scan.
     */
    private final PackageManager packageManager = AppContext.getContext().getPackageManager();

    public JunkScanTask(JunkScanCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onScanStart();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Each group collects matching files as children during the walk, and the group is only
        // kept afterwards if it got at least one.
        JunkItem tempFiles = new JunkItem().setTitle("Temporary files");
        JunkItem logFiles = new JunkItem().setTitle("Log files");
        JunkItem apkFiles = new JunkItem().setTitle("Obsolete APK files");
        walk(storage(), tempFiles, logFiles, apkFiles);
        addIfAny(systemJunkItems, tempFiles);
        addIfAny(systemJunkItems, logFiles);
        addIfAny(cacheJunkItems, apkFiles);

        // Residual scan: a folder under Android/data whose name is not an installed package counts
        // as left behind.
        for (File folder : appDataFolders()) {
            // Checked once per folder, so a cancel stops before the next one; returning here leads
            // to onCancelled instead of onPostExecute.
            if (isCancelled()) {
                return null;
            }
            if (!isInstalled(folder.getName())) {
                // The parent is titled by the package and holds one child with the folder's whole
                // recursive size; only the child is published as progress.
                JunkItem residual = new JunkItem().setTitle(folder.getName()).setPackageName(folder.getName());
                JunkItem child = itemOf(folder).setPackageName(folder.getName());
                residual.addChild(child);
                residualJunkItems.add(residual);
                publishProgress(child);
            }
        }
        return null;
    }

    private void walk(File dir, JunkItem tempFiles, JunkItem logFiles, JunkItem apkFiles) {
        // listFiles gives null for an unreadable folder or a non-folder, which ends this branch
        // quietly.
        File[] files = dir.listFiles();
        // Every nested call checks for cancellation, so a cancelled walk stops going into further
        // folders.
        if (files == null || isCancelled()) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Android/data is left to the cache and residual scans, so no file counts twice.
                if (!file.equals(new File(storage(), "Android/data"))) {
                    walk(file, tempFiles, logFiles, apkFiles);
                }
                continue;
            }
            // Matching ignores case, so "Report.TMP" becomes "report.tmp" and counts as a
            // temporary file.
            String name = file.getName().toLowerCase();
            JunkItem found = null;
            if (name.endsWith(".tmp") || name.endsWith(".temp")) {
                found = itemOf(file);
                tempFiles.addChild(found);
            } else if (name.endsWith(".log")) {
                found = itemOf(file);
                logFiles.addChild(found);
            } else if (name.endsWith(".apk") && isObsoleteApk(file)) {
                found = itemOf(file);
                apkFiles.addChild(found);
            }
            if (found != null) {
                publishProgress(found);
            }
        }
    }

    /**
     * True only when the file parses as a package and that package is installed at an equal or
     * higher version. With 12 installed, an APK of version 10 or 12 is obsolete and one of 15 is
     * not. An unparsable file or an uninstalled package gives false.
     */
    private boolean isObsoleteApk(File apk) {
        PackageInfo archive = packageManager.getPackageArchiveInfo(apk.getPath(), 0);
        if (archive == null) {
            return false;
        }
        try {
            PackageInfo installed = packageManager.getPackageInfo(archive.packageName, 0);
            return installed.versionCode >= archive.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void addIfAny(ArrayList<JunkItem> list, JunkItem item) {
        if (!item.getChildren().isEmpty()) {
            list.add(item);
        }
    }

    @Override
    protected void onProgressUpdate(JunkItem... items) {
        // publishProgress is always called with a single item, so the first element is the whole
        // update.
        callback.onItemFound(items[0]);
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.onScanFinished(systemJunkItems, cacheJunkItems, residualJunkItems);
        callback.onScanEnd();
    }

    @Override
    protected void onCancelled() {
        callback.onScanCancelled();
        callback.onScanEnd();
    }

    static File storage() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * The app folders under Android/data, each named by its package.
     */
    static File[] appDataFolders() {
        File[] folders = new File(storage(), "Android/data").listFiles(File::isDirectory);
        // A missing or unreadable Android/data folder gives an empty array, so callers can loop
        // without a null check.
        return folders == null ? new File[0] : folders;
    }

    /**
     * Adds up file lengths recursively. A folder holding files of 3 and 5 bytes plus an empty
     * subfolder gives 8. Something that cannot be listed and is not a file counts as 0.
     */
    static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0L;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    static JunkItem itemOf(File file) {
        // The size is worked out here when the item is made, so an item for a folder costs a full
        // walk of that folder.
        return new JunkItem().setName(file.getName()).setTitle(file.getName())
                .setPath(file.getPath()).setSize(sizeOf(file));
    }
}
