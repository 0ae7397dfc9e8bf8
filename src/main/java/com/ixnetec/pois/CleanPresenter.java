/*
 * Loads app info from the DataRepository on an io thread and gives the CleanView, on the main
 * thread, the app count and the summed sizes formatted by SizeFormatter. init is the entry point,
 * and the subscription ends at DESTROY.
 */
package com.ixnetec.pois;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CleanPresenter extends BasePresenter<CleanView>
{
    private final DataRepository dataModel = DataRepository.getInstance();

    public CleanPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider){
        super(lifecycleProvider);
    }

    @Override
    public void onDetach() {

    }

    public void init() {
        loadData();
    }

    private void loadData(){
        dataModel.loadApps().compose(getLifecycle().bindUntilEvent(LifecycleEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<AppInfo>>() {
                    @Override
                    public void accept(ArrayList<AppInfo> appInfos) throws Exception {
                        // The sum is kept in a long so large totals over many apps fit, and an
                        // empty list reports a count of 0 with a total of 0.
                        long total = 0;
                        for (int i = 0 ;i<appInfos.size() ; i++){
                            total = total + appInfos.get(i).getSize();
                        }
                        view.showAppsUsage(""+appInfos.size(),SizeFormatter.format(total).toString());
                    }
                });
    }
}
