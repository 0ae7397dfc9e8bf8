/*
 * Singleton that hands screens their data. Loads are Observables that query on the io scheduler
 * and deliver on the main thread, so nothing runs until subscription. loadRunningApps also keeps
 * the latest list, whose selection flags stopApps(null) reads later, which ties the running-app
 * screens to the boost step. App list and file deletion go through managers set up once in the
 * constructor.
 */
package com.ixnetec.pois;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Debug;
import android.provider.MediaStore;

import com.ixnetec.pois.bean.Music;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Where the screens get their data: installed and running apps, the device's music, and file
 * deletion. Loads run off the main thread and arrive on it.
 */
public class DataRepository {
    private static DataRepository instance;
    private final Context context;
    /**
     * Replaced on each loadRunningApps subscription and null before the first; stopApps reads the
     * selection from it.
     */
    private ArrayList<AppInfo> runningApps;

    private DataRepository(Context context) {
        this.context = context;
        // Both managers are set up once here, since the constructor runs only for the single
        // instance.
        AppListManager.init(context);
        VideoManager.init(context);
    }

    public static synchronized DataRepository getInstance() {
        if (instance == null) {
            // Built lazily on first use under the class lock, so only one instance is ever made.
            instance = new DataRepository(AppContext.getContext());
        }
        return instance;
    }

    /**
     * The installed apps, other than system apps and this one.
     */
    public Observable<ArrayList<AppInfo>> loadApps() {
        return AppListManager.getInstance().loadAppList();
    }

    /**
     * The apps running in the background, other than this one, with the memory each uses.
     */
    public Observable<ArrayList<AppInfo>> loadRunningApps() {
        return Observable.create(new ObservableOnSubscribe<ArrayList<AppInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<AppInfo>> emitter) {
                // Each subscription queries again with new AppInfo objects and overwrites the
                // cache, so selections made on an older list are not seen by stopApps.
                runningApps = queryRunningApps();
                emitter.onNext(runningApps);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private ArrayList<AppInfo> queryRunningApps() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        // Keyed by package and kept in insertion order, so several processes of one package merge
        // into one entry, listed where the package was first seen.
        Map<String, AppInfo> apps = new LinkedHashMap<String, AppInfo>();
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            // A process without a package list is keyed by its process name; a process shared by
            // several packages is credited only to the first.
            String[] packages = process.pkgList != null && process.pkgList.length > 0
                    ? process.pkgList : new String[]{process.processName};
            String packageName = packages[0];
            // Skips this app's own processes and any process without a name.
            if (packageName == null || packageName.equals(context.getPackageName())) {
                continue;
            }
            long memory = 0;
            Debug.MemoryInfo[] info = am.getProcessMemoryInfo(new int[]{process.pid});
            if (info != null && info.length > 0 && info[0] != null) {
                // getTotalPss is in kilobytes, so 20,000 KB becomes 20,480,000 bytes.
                memory = info[0].getTotalPss() * 1024L;
            }
            AppInfo app = apps.get(packageName);
            if (app == null) {
                app = new AppInfo().setPackageName(packageName).setLabel(packageName);
                try {
                    ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
                    // The label starts as the package name and is replaced only when the package
                    // resolves.
                    app.setLabel(ai.loadLabel(pm).toString()).setIcon(ai.loadIcon(pm));
                } catch (PackageManager.NameNotFoundException e) {
                    // a process without a package keeps its name as label
                }
                apps.put(packageName, app);
            }
            // Adds this process's bytes to the app's size so far: processes of 20,000 KB and 5,000
            // KB give 25,600,000 bytes.
            app.setApkSize(app.getSize() + memory);
        }
        return new ArrayList<AppInfo>(apps.values());
    }

    /**
     * Stops the background processes of the given packages; when none are given, of the apps
     * selected in the last running-app list (every running app if none was loaded).
     */
    public void stopApps(HashSet<String> packages) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        HashSet<String> targets = packages;
        // Only a null set falls back to the selection; an empty set stops nothing.
        if (targets == null) {
            targets = new HashSet<String>();
            for (AppInfo app : runningApps != null ? runningApps : queryRunningApps()) {
                if (app.isSelected()) {
                    targets.add(app.getPackageName());
                }
            }
        }
        for (String packageName : targets) {
            // Only background processes are affected, and the call needs the
            // KILL_BACKGROUND_PROCESSES permission.
            am.killBackgroundProcesses(packageName);
        }
    }

    /**
     * The audio files in the device's media store; their total size is stored as "audioSize".
     */
    public Observable<ArrayList<Music>> loadMusic() {
        return Observable.create(new ObservableOnSubscribe<ArrayList<Music>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Music>> emitter) {
                ArrayList<Music> musics = new ArrayList<Music>();
                // try-with-resources closes the cursor even when a read throws; a null cursor
                // leaves the list empty.
                try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null, null, null, null)) {
                    while (cursor != null && cursor.moveToNext()) {
                        // getColumnIndexOrThrow throws when a column is absent; Observable.create
                        // passes that to onError, and audioSize is then not stored.
                        musics.add(new Music(
                                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)),
                                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)),
                                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)),
                                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))));
                    }
                }
                long total = 0;
                for (Music music : musics) {
                    total += music.getSize();
                }
                // Saved before emitting, so a subscriber can read the size as soon as the list
                // arrives.
                PreferenceManager.getInstance().putString("audioSize", SizeFormatter.format(total).toString());
                emitter.onNext(musics);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletes the files and has the media store forget them; the paths arrive when done.
     */
    public Observable<HashSet<String>> deleteFiles(HashSet<String> paths) {
        return VideoManager.getInstance().scanFiles(paths);
    }
}
