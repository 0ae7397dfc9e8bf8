/*
 * The constructor subscribes to expansion and selected-size events on RxBus until DESTROY and
 * forwards them to the view. loadJunkData shows four empty groups. scanJunk then installs a
 * listener on the shared JunkCleaner and starts the scan, mapping its callbacks to group indexes 0
 * to 3. cleanJunk deletes on an io thread and refreshes the list on the main thread.
 */
package com.ixnetec.pois;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The junk scan and clean: four groups (app cache, system junk, residual files, obsolete APKs)
 * filled by JunkCleaner's scans, and the deletion of the selected items.
 */
public class JunkPresenter extends BasePresenter<JunkCleanView> {
    /**
     * This order fixes the group indexes used with updateGroupItem and ScanResult.getChildren: 0
     * app cache, 1 system junk, 2 residual, 3 obsolete APKs.
     */
    private static final String[] GROUP_TITLES = {"App cache", "System junk", "Residual files", "Obsolete APKs"};

    public JunkPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
        // bindUntilEvent ends these subscriptions on DESTROY, so the bus stops calling the view
        // once it is destroyed.
        RxBus.getInstance().toObservable(GroupExpandEvent.class)
                .compose(getLifecycle().<GroupExpandEvent>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(event -> view.setGroupExpanded(event.isExpanded(), event.getGroupPosition()));
        RxBus.getInstance().toObservable(TotalSizeEvent.class)
                .compose(getLifecycle().<TotalSizeEvent>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(event -> view.updateSelectedSize(event.getSizeText(), event.getSize()));
    }

    @Override
    public void onDetach() {
        // A running scan finishes with no listener and reports to nobody.
        JunkCleaner.getInstance().setListener(null);
    }

    public void loadJunkData() {
        ArrayList<JunkGroup> groups = new ArrayList<JunkGroup>();
        for (String title : GROUP_TITLES) {
            groups.add(new JunkGroup(title));
        }
        view.showGroups(groups);
    }

    public void scanJunk() {
        JunkCleaner cleaner = JunkCleaner.getInstance();
        // The listener is installed before startScan, so the scan's earliest callbacks already
        // have a receiver.
        cleaner.setListener(new JunkCleaner.CleanListener() {
            @Override
            public void onScanStarted() {
                // The first item shown is titled with the storage path the scan covers.
                view.onScanStart(new JunkItem().setTitle(JunkScanTask.storage().getPath()));
            }

            @Override
            public void onCacheScanned(ArrayList<JunkItem> cacheItems) {
                // Cache results fill group 0 with their formatted total.
                view.updateGroupItem(0, sizeText(cacheItems));
            }

            @Override
            public void onCacheFound(JunkItem junkItem) {
                view.onScanUpdate(junkItem);
            }

            @Override
            public void onJunkScanned(ArrayList<JunkItem> systemJunkItems, ArrayList<JunkItem> cacheJunkItems, ArrayList<JunkItem> residualJunkItems) {
                view.updateGroupItem(1, sizeText(systemJunkItems));
                view.updateGroupItem(2, sizeText(residualJunkItems));
                // The callback's second list, cacheJunkItems, is shown as group 3.
                view.updateGroupItem(3, sizeText(cacheJunkItems));
            }

            @Override
            public void onScanResult(ScanResult result) {
                // The total sums the ItemWrapper sizes, not the JunkItem sizes, across groups 0 to
                // 3.
                long total = 0;
                for (int group = 0; group < GROUP_TITLES.length; group++) {
                    for (ItemWrapper item : result.getChildren(group)) {
                        total += item.getSize();
                    }
                }
                view.updateChild(result);
                view.showTotalSize(SizeFormatter.format(total).toString());
                // group 0 last: it ends the scanning line
                for (int group = GROUP_TITLES.length - 1; group >= 0; group--) {
                    view.onSelectionChanged(group);
                }
            }

            @Override
            public void onJunkFound(JunkItem junkItem) {
                view.onScanUpdate(junkItem);
            }
        });
        cleaner.startScan();
    }

    /**
     * An empty list totals 0, which is formatted like any other size.
     */
    private static String sizeText(ArrayList<JunkItem> items) {
        long size = 0;
        for (JunkItem item : items) {
            size += item.getSize();
        }
        return SizeFormatter.format(size).toString();
    }

    /**
     * Deletes the selected items' files off the main thread.
     */
    public void cleanJunk(final ArrayList<ItemWrapper> selected) {
        // Runs off the main thread; view.refreshList runs on the main thread only after every
        // deletion has been attempted.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                int deleted = 0;
                for (ItemWrapper item : selected) {
                    // Each path is deleted recursively. A failed deletion is simply left out of
                    // the count, and the loop continues.
                    if (FileHelper.delete(item.getItem().getPath())) {
                        deleted++;
                    }
                }
                emitter.onNext(deleted);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> view.refreshList());
    }

    public void setBoostMode(int feature) {
        // The feature code is only handed to the base presenter's logFeature.
        logFeature(feature);
    }
}
