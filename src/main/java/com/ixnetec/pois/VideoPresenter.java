/*
 * Connects the video page to VideoManager and DataRepository, binding every subscription to the
 * page's DESTROY event so no callback reaches a destroyed view. Selection events from the bus
 * drive the delete button, each load stores the total size before the list is shown, and each
 * deletion passes its result set to the view.
 */
package com.ixnetec.pois;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The video cleaner: lists the device's videos (and stores their total size as "videoSize"),
 * deletes the selected ones, and plays one.
 */
public class VideoPresenter extends BasePresenter<VideoListView> {
    public VideoPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
        // Initialised here so that VideoManager.getInstance is ready before any loadVideos call.
        VideoManager.init(AppContext.getContext());
        RxBus.getInstance().toObservable(SelectionChangedEvent.class)
                .compose(getLifecycle().<SelectionChangedEvent>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(event -> view.updateDeleteButton(event));
    }

    @Override
    public void onDetach() {
    }

    public void loadVideos() {
        VideoManager.getInstance().loadVideos().compose(getLifecycle().<List<ScanFileInfo>>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<List<ScanFileInfo>>() {
                    @Override
                    public void accept(List<ScanFileInfo> videos) {
                        long total = 0;
                        for (ScanFileInfo video : videos) {
                            // A path with no file adds 0, because File.length returns 0 for it.
                            total += new File(video.getPath()).length();
                        }
                        // Stored as formatted text; for example, three files of 1 MB each give
                        // "3.0MB".
                        PreferenceManager.getInstance().putString("videoSize", SizeFormatter.format(total).toString());
                        view.showVideos(videos);
                    }
                });
    }

    public void deleteFiles(HashSet<String> paths) {
        DataRepository.getInstance().deleteFiles(paths).compose(getLifecycle().<HashSet<String>>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<HashSet<String>>() {
                    @Override
                    public void accept(HashSet<String> deleted) {
                        view.onFilesDeleted(deleted);
                    }
                });
    }

    public void playVideo(String path) {
        // Needs the page's activity to launch the player.
        FileOpener.open(view.getActivity(), new File(path));
    }
}
