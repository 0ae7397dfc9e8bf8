/*
 * Serves the screen for one picture folder. Its path comes from the activity intent's "dirPath"
 * extra. Images are looked up in MediaStore on the io scheduler and delivered to the view on the
 * main thread. Deletions go through DataRepository. Every subscription here ends at the screen's
 * DESTROY event, including the RxBus feed of delete counts set up at construction.
 */
package com.ixnetec.pois;

import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * One picture folder ("dirPath"): its images, and the deletion of the selected ones.
 */
public class PictureDirPresenter extends BasePresenter<PictureDirView> {
    public PictureDirPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
        // Subscribed at construction, so count updates reach the view from the start until
        // DESTROY.
        RxBus.getInstance().toObservable(DeleteCountInfo.class)
                .compose(getLifecycle().<DeleteCountInfo>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(info -> view.updateDeleteCount(info));
    }

    @Override
    public void onDetach() {
    }

    public void loadPictures() {
        // A missing extra gives null, which no parent path equals, so the list comes back empty.
        final String dirPath = view.getActivity().getIntent().getStringExtra("dirPath");
        Observable.create(new ObservableOnSubscribe<List<ScanFileInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ScanFileInfo>> emitter) {
                List<ScanFileInfo> pictures = new ArrayList<ScanFileInfo>();
                // All external images are queried and filtered in code; try-with-resources closes
                // the cursor even when reading fails.
                try (Cursor cursor = AppContext.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                    while (cursor != null && cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        // An exact string match on the direct parent, so images in subfolders are
                        // left out, and "/a/b/" would not match a parent of "/a/b".
                        if (new File(path).getParent() != null && new File(path).getParent().equals(dirPath)) {
                            pictures.add(new ScanFileInfo(path));
                        }
                    }
                }
                // Emits one list, possibly empty when the cursor is null, and then completes.
                emitter.onNext(pictures);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(getLifecycle().<List<ScanFileInfo>>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(pictures -> view.showPictures(pictures));
    }

    public void deleteSelected(HashSet<String> paths) {
        DataRepository.getInstance().deleteFiles(paths).compose(getLifecycle().<HashSet<String>>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<HashSet<String>>() {
                    @Override
                    public void accept(HashSet<String> deleted) {
                        // The view is given the set that the repository reports back, which need
                        // not be the set that was asked for.
                        view.onDeleteSuccess(deleted);
                    }
                });
    }
}
