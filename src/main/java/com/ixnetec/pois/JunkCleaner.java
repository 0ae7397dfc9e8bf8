/*
 * Runs a junk scan (system, cache and residual lists) and a cache scan together and reports both
 * through one CleanListener. startScan creates and executes JunkScanTask and CacheScanTask. Each
 * task's callback sets its own done flag, stores its lists and passes them on. notifyIfScanDone
 * publishes a combined ScanResult only once both flags are true, flattening every list into
 * ItemWrapper children tagged with a type code. A cancel from either task cancels both tasks,
 * marks that side done and can still complete the result.
 */
package com.ixnetec.pois;

import android.content.Context;

import java.util.ArrayList;

public class JunkCleaner {


    /**
     * The callbacks come in three kinds: per-item ones (onJunkFound, onCacheFound) while scanning,
     * per-scan lists when each task finishes, and one onScanResult after both.
     */
    public interface CleanListener {
        void onScanStarted();

        void onCacheScanned(ArrayList<JunkItem> cacheItems);

        void onCacheFound(JunkItem junkItem);

        void onJunkScanned(ArrayList<JunkItem> systemJunkItems, ArrayList<JunkItem> cacheJunkItems, ArrayList<JunkItem> residualJunkItems);

        void onScanResult(ScanResult result);

        void onJunkFound(JunkItem junkItem);
    }

    /**
     * The application context is stored, so the long-lived singleton keeps no Activity alive.
     */
    private final Context appContext;
    /**
     * These three lists start empty and are replaced with the task's own lists when the junk scan
     * finishes.
     */
    private ArrayList<JunkItem> systemJunkItems;
    private ArrayList<JunkItem> cacheJunkItems;
    private ArrayList<JunkItem> residualJunkItems;

    private JunkScanTask junkScanTask;
    private CacheScanTask cacheScanTask;
    private CleanListener listener;

    private ArrayList<JunkItem> cacheItems;
    /**
     * Each done flag is cleared only when its task reports onScanStart and set again on finish or
     * cancel. Both must be true before a result is built.
     */
    private boolean junkScanDone;
    private boolean cacheScanDone;
    /**
     * A single object is reused by every notification, which overwrites its four lists in place.
     */
    private ScanResult scanResult;
    private static JunkCleaner instance;

    private JunkCleaner(Context appContext) {
        this.appContext = appContext.getApplicationContext();
        systemJunkItems = new ArrayList<>();
        cacheJunkItems = new ArrayList<>();
        residualJunkItems = new ArrayList<>();
        cacheItems = new ArrayList<>();
        scanResult = new ScanResult();
    }


    /**
     * Uses double-checked locking; only the first call creates the instance.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (JunkCleaner.class) {
                if (instance == null) {
                    instance = new JunkCleaner(context);
                }
            }
        }
    }


    public static JunkCleaner getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init CleanManager first");
        }
        return instance;
    }

    /**
     * onScanStarted fires before either task is created.
     */
    public void startScan() {
        if (listener != null) {
            listener.onScanStarted();
        }
        junkScanTask = new JunkScanTask(new JunkScanCallback() {
            @Override
            public void onScanStart() {
                junkScanDone = false;
            }

            @Override
            public void onItemFound(JunkItem junkItem) {
                if (listener != null) {
                    listener.onJunkFound(junkItem);
                }
            }

            @Override
            public void onScanFinished(ArrayList<JunkItem> systemJunkItems, ArrayList<JunkItem> cacheJunkItems, ArrayList<JunkItem> residualJunkItems) {
                // The lists are stored even with no listener, but without a listener nothing is
                // reported.
                junkScanDone = true;
                JunkCleaner.this.systemJunkItems = systemJunkItems;
                JunkCleaner.this.cacheJunkItems = cacheJunkItems;
                JunkCleaner.this.residualJunkItems = residualJunkItems;
                if (listener != null) {
                    listener.onJunkScanned(JunkCleaner.this.systemJunkItems, JunkCleaner.this.cacheJunkItems, JunkCleaner.this.residualJunkItems);
                    notifyIfScanDone();
                }
            }

            @Override
            public void onScanCancelled() {
                // A cancel from this task also cancels the cache task. Marking this side done lets
                // a result still go out if the cache scan had already finished.
                cancelScan();
                junkScanDone = true;
                notifyIfScanDone();
            }

            @Override
            public void onScanEnd() {

            }

        });


        junkScanTask.execute();


        // Mirrors the junk callback, but for the single cache list.
        cacheScanTask = new CacheScanTask(new CacheScanCallback() {
            @Override
            public void onScanStart() {
                cacheScanDone = false;
            }

            @Override
            public void onItemFound(JunkItem junkItem) {
                if (listener != null) {
                    listener.onCacheFound(junkItem);
                }
            }

            @Override
            public void onScanFinished(ArrayList<JunkItem> cacheItems) {
                cacheScanDone = true;
                JunkCleaner.this.cacheItems = cacheItems;
                if (listener != null) {
                    listener.onCacheScanned(cacheItems);
                    notifyIfScanDone();
                }
            }

            @Override
            public void onScanCancelled() {
                // Also cancels the junk task, then marks the cache side done.
                cancelScan();
                cacheScanDone = true;
                notifyIfScanDone();
            }

            @Override
            public void onScanEnd() {

            }

        });

        cacheScanTask.execute();
    }

    // Reports the combined result once both scans have finished, to a listener that is still set
    private void notifyIfScanDone() {
        if (junkScanDone && cacheScanDone && listener != null) {
            // Type codes passed here: cache items 0, system junk 1, residual junk 2, cache junk 3.
            scanResult.setCacheItems(buildItems(cacheItems, 0))
                    .setSystemJunkItems(buildItems(systemJunkItems, 1))
                    .setResidualJunkItems(buildItems(residualJunkItems, 2))
                    .setCacheJunkItems(buildItems(cacheJunkItems, 3));
            listener.onScanResult(scanResult);

        }
    }

    /**
     * Flattens one level: only the children of each top-level item become wrappers, and the
     * top-level items themselves are left out. For example, two items with 3 and 0 children give 3
     * wrappers, each carrying its child's size and the given type.
     */
    private ArrayList<ItemWrapper> buildItems(ArrayList<JunkItem> junkItems, int type) {
        ArrayList<ItemWrapper> junkItemWrappers = new ArrayList<>();



        for (JunkItem junkItem : junkItems) {

            for (int i = 0; i < junkItem.getChildren().size(); i++) {
                JunkItem junkItem1 = junkItem.getChildren().get(i);
                ItemWrapper itemWrapper = new ItemWrapper(junkItem1,type);
                itemWrapper.setSize(junkItem1.getSize());
                junkItemWrappers.add(itemWrapper);
            }

        }

        return junkItemWrappers;
    }

    /**
     * Passes true so running tasks may be interrupted. A task that was never created is skipped.
     */
    public void cancelScan() {
        if (junkScanTask != null) {
            junkScanTask.cancel(true);
        }
        if (cacheScanTask != null) {
            cacheScanTask.cancel(true);
        }
    }


    /**
     * Passing null stops all callbacks and also stops the combined result from being built.
     */
    public void setListener(CleanListener listener) {
        this.listener = listener;
    }
}
