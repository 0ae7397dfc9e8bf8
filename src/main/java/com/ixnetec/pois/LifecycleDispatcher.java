/*
 * Tracks started and paused flags and forwards start, pause and resume to registered listeners,
 * replaying the current state to each new one.
 */
package com.ixnetec.pois;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

class LifecycleDispatcher implements LifecycleSubject {
    /**
     * Backed by weak keys, so a listener nothing else holds is dropped without being removed.
     */
    private final Set<LifecycleListener> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    private boolean started;
    private boolean paused;

    @Override
    public void addListener(LifecycleListener listener) {
        listeners.add(listener);

        // Replay the current state to the newly added listener right away.
        if (started) {
            // started is never cleared, so once start has been dispatched every new listener gets
            // onStart whatever the pause state; before that, onResume is the default.
            listener.onStart();
        } else if (paused) {
            listener.onPause();
        } else {
            listener.onResume();
        }
    }

    void dispatchPause() {
        // The flag is set before notifying, so a listener added from inside a callback is replayed
        // the new state.
        paused = true;
        for (Iterator<LifecycleListener> iterator = CollectionUtils.copyOf(listeners).iterator(); iterator.hasNext();) {
            LifecycleListener lifecycleListener = iterator.next();
            lifecycleListener.onPause();
        }
    }

    void dispatchResume() {
        paused = false;
        for (Iterator<LifecycleListener> iterator = CollectionUtils.copyOf(listeners).iterator(); iterator.hasNext();) {
            LifecycleListener lifecycleListener = iterator.next();
            lifecycleListener.onResume();
        }
    }

    void dispatchStart() {
        started = true;
        for (Iterator<LifecycleListener> iterator = CollectionUtils.copyOf(listeners).iterator(); iterator.hasNext();) {
            LifecycleListener lifecycleListener = iterator.next();
            lifecycleListener.onStart();
        }
    }
}
