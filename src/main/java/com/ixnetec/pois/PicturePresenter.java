/*
 * Lists the folders that hold the device's images, using one MediaStore query on the io scheduler.
 * The folders go to the view on the main thread until DESTROY. Each folder records its path, name,
 * first image and image count. As a side effect, the formatted total size of all counted images is
 * saved to preferences.
 */
package com.ixnetec.pois;

import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The picture cleaner: the folders that hold the device's images, each with its first image and
 * its count; the images' total size is stored as "imageFolders".
 */
public class PicturePresenter extends BasePresenter<PictureFolderView> {
    public PicturePresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void onDetach() {
    }

    public void loadImageFolders() {
        Observable.create(new ObservableOnSubscribe<ArrayList<ImageFolder>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<ImageFolder>> emitter) {
                emitter.onNext(queryFolders());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(getLifecycle().<ArrayList<ImageFolder>>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(folders -> view.showImageFolders(folders));
    }

    private ArrayList<ImageFolder> queryFolders() {
        // Keyed by folder path; the linked map keeps folders in the order the query first meets
        // them.
        Map<String, ImageFolder> folders = new LinkedHashMap<String, ImageFolder>();
        long total = 0;
        try (Cursor cursor = AppContext.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                File image = new File(cursor.getString(0));
                File dir = image.getParentFile();
                if (dir == null) {
                    continue;
                }
                ImageFolder folder = folders.get(dir.getPath());
                if (folder == null) {
                    // The first image met in a folder becomes its representative image.
                    folder = new ImageFolder(dir.getPath(), dir.getName(), image.getPath());
                    folders.put(dir.getPath(), folder);
                }
                // The size field is used as a count of images. a.jpg and b.jpg in /x and c.jpg in
                // /y give /x with 2 and /y with 1.
                folder.setSize(folder.getSize() + 1);
                // Sums each image's reported byte size; images without a parent folder were
                // skipped above and are not counted.
                total += cursor.getLong(1);
            }
        }
        // Stored on every load and overwritten each time; a null cursor saves the formatted size
        // of 0.
        PreferenceManager.getInstance().putString("imageFolders", SizeFormatter.format(total).toString());
        return new ArrayList<ImageFolder>(folders.values());
    }
}
