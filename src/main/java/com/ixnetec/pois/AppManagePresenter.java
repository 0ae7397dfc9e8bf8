/*
 * Feeds an AppManageView from two sources. init loads the app list from the DataRepository
 * singleton on an io thread and hands it to the view on the main thread. A bus subscription made
 * at construction removes apps from the view when an AppChangeEvent arrives. Both streams are
 * bound to the DESTROY lifecycle event, so they stop there.
 */
package com.ixnetec.pois;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AppManagePresenter extends BasePresenter<AppManageView> {
    private DataRepository dataModel = DataRepository.getInstance();

    public AppManagePresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider){
        super(lifecycleProvider);
        RxBus.getInstance().toObservable(AppChangeEvent.class)
                .compose(getLifecycle().bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<AppChangeEvent>() {
                    @Override
                    public void accept(AppChangeEvent event) throws Exception {
                        // Only the "remove" action is acted on, and events with any other action
                        // are dropped.
                        if(event.getAction().equals("remove")){
                            view.removeApp(event.getData());
                        }
                    }
                });
    }

    @Override
    public void onDetach() {

    }

    public void init(){
        dataModel.loadApps().compose(getLifecycle().bindUntilEvent(LifecycleEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<AppInfo>>() {
                    @Override
                    public void accept(ArrayList<AppInfo> appInfos) throws Exception {
                        view.showApps(appInfos);
                    }
                });
    }
}
