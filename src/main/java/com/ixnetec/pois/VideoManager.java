/*
 * Process-wide singleton that queries the media store for video file paths, and deletes files and
 * then rescans them. init must run before getInstance; both the query and the deletion are wrapped
 * in Observables that work on the io scheduler and deliver on the main thread.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoManager {

    private static VideoManager instance;

    private Context context;

    private ArrayList<ScanFileInfo> videos;

    private VideoManager(Context context) {
        this.context = context;
        videos = new ArrayList<>();
    }

    /**
     * Later calls are ignored, so the first context passed is the one kept in the static instance.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new VideoManager(context);
        }
    }

    public static VideoManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init VideoManager first");
        }
        return instance;
    }

    public Observable<List<ScanFileInfo>> loadVideos() {
        return Observable.create(new ObservableOnSubscribe<List<ScanFileInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ScanFileInfo>> emitter) throws Exception {
                // Without read permission the observable emits nothing and never completes, so
                // subscribers see neither a result nor an end.
                if (!PermissionUtils.isGranted(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                    return;
                }
                emitter.onNext(queryVideos());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each call fills and returns a new list, so a list handed out earlier stays as it was. A null
     * cursor gives an empty list. A failure while reading keeps the rows read so far.
     */
    private List<ScanFileInfo> queryVideos() {
        Uri uriVideos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(uriVideos, null, null, null, null);
        ArrayList<ScanFileInfo> videos = new ArrayList<>();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Each row's DATA column becomes a ScanFileInfo path; if that column is
                    // absent, getColumnIndexOrThrow throws on the first row and the list stays
                    // empty.
                    ScanFileInfo video = new ScanFileInfo(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                    videos.add(video);
                }
            } catch (Exception e) {
                Logger.logError(e);
            } finally {
                // Closing in finally releases the cursor whether reading finished or failed.
                cursor.close();
            }
        }
        return videos;
    }

    /**
     * The set emitted is the same instance that was passed in.
     */
    public Observable<HashSet<String>> scanFiles(HashSet<String> paths) {
        return Observable.create(new ObservableOnSubscribe<HashSet<String>>() {
            @Override
            public void subscribe(ObservableEmitter<HashSet<String>> emitter) throws Exception {
                // Files are deleted first, and then the same paths are handed to the media
                // scanner.
                for (String p : paths) {
                    FileHelper.delete(p);
                }
                final String[] pathArray = paths.toArray(new String[paths.size()]);
                final ArrayList<String> scannedFile = new ArrayList<>();
                MediaScannerConnection.scanFile(context, pathArray, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        scannedFile.add(path);
                        // The set is emitted once as many scan callbacks have arrived as there
                        // were paths; for two paths, the second callback triggers onNext and
                        // onComplete, so emission relies on one callback per path.
                        if (scannedFile.size() == pathArray.length) {
                            emitter.onNext(paths);
                            emitter.onComplete();
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
