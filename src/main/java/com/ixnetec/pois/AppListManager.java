/*
 * Builds a sorted list of AppInfo records for the installed packages and hands it to the caller
 * off the main thread. The class is a singleton: init must run before getInstance. loadAppList
 * wraps buildAppInfos in an Observable that does the work on the io scheduler and delivers the
 * result on the Android main thread. buildAppInfos reads the package list, filters it while
 * hideSystemApps is set, and fills each record through small helpers. The icon, size, time and
 * disabled helpers log their failures and fall back to null, 0 or true.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppListManager {
    /**
     * Stored as given. The label, icon and package-list lookups go through its application
     * context, but isDisabled calls getPackageManager on it directly.
     */
    private Context context;
    /**
     * Assigned only in the constructor, and always to true, so buildAppInfos always takes the
     * filtering branch.
     */
    private boolean hideSystemApps ;
    private static AppListManager instance;

    private AppListManager(Context context) {
        this.context = context;

        this.hideSystemApps = true;
    }

    /**
     * Only the first call creates the instance; later calls keep the existing instance and ignore
     * their context.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new AppListManager(context);
        }
    }
    /**
     * Throws IllegalStateException until init has run.
     */
    public static AppListManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init ProcessManager first");
        }
        return instance;
    }
    /**
     * Asks for every installed package with no extra flags (0). On any exception it logs and
     * returns the empty list built beforehand, so callers see no apps rather than an error.
     */
    private List<PackageInfo> getInstalledPackages() {
        final PackageManager packageManager = context.getApplicationContext().getPackageManager();
        List<PackageInfo> packageInfos = new ArrayList<PackageInfo>();
        try {
            packageInfos = packageManager.getInstalledPackages(0);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return packageInfos;
    }

    /**
     * Nothing runs until something subscribes. buildAppInfos then runs on an io thread, and its
     * single list is emitted on the main thread, followed by completion. An exception thrown
     * inside subscribe is passed by Observable.create to onError.
     */
    public Observable<ArrayList<AppInfo>> loadAppList() {




        return Observable.create(new ObservableOnSubscribe<ArrayList<AppInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<AppInfo>> emitter) throws Exception {
                emitter.onNext(buildAppInfos());
                emitter.onComplete();//完成整个流程，不再进行其它数据发射
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());




    }
    private ArrayList<AppInfo> buildAppInfos() {
        List<PackageInfo> packages = getInstalledPackages();
        ArrayList<AppInfo> appInfoList = new ArrayList<AppInfo>();
        for (PackageInfo packageInfo : packages) {
            final AppInfo appInfo = new AppInfo();

            ApplicationInfo appInfoTemp = packageInfo.applicationInfo;
            // In this branch a package is kept only if it is not a system or updated-system app,
            // is not the package VersionProvider reports for this app, and is enabled. Its system
            // flag is then simply set to false.
            if (hideSystemApps) {
                if (!isSystemApp(appInfoTemp) &&
                        !packageInfo.packageName.equals(VersionProvider.getPackageName()) &&
                        !isDisabled(context, packageInfo.packageName)) {
                    appInfo.setPackageInfo(packageInfo)
                            .setPackageName(packageInfo.packageName)
                            .setLabel(getAppLabel(context, appInfoTemp))
                            .setIcon(getAppIcon(context, packageInfo.packageName))
                            .setSystemApp(false)
                            .setApkSize(getApkSize(appInfoTemp))
                            .setLastModified(getLastModified(appInfoTemp));
                    appInfoList.add(appInfo);
                }
            } else {
                // Every package is kept here, and its system flag is computed.
                appInfo.setPackageInfo(packageInfo)
                        .setPackageName(packageInfo.packageName)
                        .setLabel(getAppLabel(context, appInfoTemp))
                        .setIcon(getAppIcon(context, packageInfo.packageName))
                        .setSystemApp(isSystemApp(appInfoTemp))
                        .setApkSize(getApkSize(appInfoTemp))
                        .setLastModified(getLastModified(appInfoTemp));


                appInfoList.add(appInfo);
            }

        }
        // The order comes from AppInfo's own compareTo.
        Collections.sort(appInfoList);
        return appInfoList;
    }
    /**
     * No exception is caught here, so a failure inside loadLabel ends buildAppInfos and reaches
     * the subscriber's onError.
     */
    private String getAppLabel(Context context, ApplicationInfo appInfoTemp) {
        return appInfoTemp.loadLabel(context.getApplicationContext().getPackageManager()).toString();
    }

    /**
     * Looks the package up again by name. If the package was removed since it was listed,
     * NameNotFoundException is logged and the icon is null. A null name also gives null.
     */
    private Drawable getAppIcon(Context context, String packageName) {
        if (packageName != null) {
            final PackageManager packageManager = context.getApplicationContext().getPackageManager();
            Drawable icon = null;
            try {
                ApplicationInfo ai = packageManager.getPackageInfo(packageName, 0).applicationInfo;
                icon = ai.loadIcon(packageManager);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.logException(e);
            }
            return icon;
        } else {
            return null;
        }
    }

    /**
     * Either flag counts, so a built-in app that the user has updated is still treated as system.
     * A null info counts as not system.
     */
    private boolean isSystemApp(ApplicationInfo ai) {
        return (ai != null && (((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) || ((ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)));
    }

    /**
     * Millisecond timestamp of the sourceDir file. File.lastModified gives 0 when the file is
     * missing, and any exception is logged and also gives 0.
     */
    private long getLastModified(ApplicationInfo ai) {
        long lastModifyTime = 0;
        try {
            String appFile = ai.sourceDir;
            lastModifyTime = new File(appFile).lastModified();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return lastModifyTime;
    }

    /**
     * Size in bytes of the publicSourceDir file, or 0 when the file is missing or the lookup
     * throws.
     */
    private long getApkSize(ApplicationInfo ai) {
        long size = 0;
        try {
            String appFile = ai.publicSourceDir;
            size = new File(appFile).length();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return size;
    }

    /**
     * Starts at true, so a failed lookup (for example a package that has vanished) counts as
     * disabled and the filtering branch drops it.
     */
    private boolean isDisabled(Context context, String pkgname) {
        boolean disabled = true;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(pkgname, 0);
            disabled = !ai.enabled;
        } catch (Exception e) {
            Logger.logException(e);
        }

        return disabled;
    }


}
