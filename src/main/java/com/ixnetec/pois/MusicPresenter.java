/*
 * Drives a MusicView from DataRepository. loadMusic passes the loaded list to the view. delete
 * posts a DeleteCompleteEvent and then gives the view the paths the repository returned. openFile
 * hands a path to FileOpener along with the view's activity. The constructor's subscription relays
 * the selection state that the grouped adapters' header binds post. Every subscription ends at
 * DESTROY.
 */
package com.ixnetec.pois;

import com.ixnetec.pois.bean.Music;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import io.reactivex.functions.Consumer;

public class MusicPresenter extends BasePresenter<MusicView> {
    private DataRepository dataModel;

    public MusicPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
        dataModel = DataRepository.getInstance();
        // Forwards every SelectionChangedEvent to the view from construction until DESTROY, so the view must
        // be set before any event arrives.
        RxBus.getInstance()
                .toObservable(SelectionChangedEvent.class)
                .compose(getLifecycle().bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<SelectionChangedEvent>() {
                    @Override
                    public void accept(SelectionChangedEvent event) throws Exception {
                        view.onCheckedChanged(event);
                    }
                });
    }

    @Override
    public void onDetach() {

    }

    public void delete(HashSet<String> paths){
        dataModel.deleteFiles(paths).compose(getLifecycle().bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<HashSet<String>>() {
                    @Override
                    public void accept(HashSet<String> paths) throws Exception {
                        // The completion event goes on the bus first, and the view then receives
                        // the paths the repository reported.
                        RxBus.getInstance().post(new DeleteCompleteEvent());
                        view.onDeleted(paths);
                    }
                });
    }

    public void loadMusic(){
        dataModel.loadMusic().compose(getLifecycle().bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<ArrayList<Music>>() {
                    @Override
                    public void accept(ArrayList<Music> musics) throws Exception {
                        view.showMusics(musics);
                    }
                });
    }

    public void openFile(String path){
        // The view must be attached here, since its activity is needed to open the file.
        File file = new File(path);
        FileOpener.open(view.getActivity(),file);
    }
}
