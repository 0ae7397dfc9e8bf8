/*
 * Keeps only the newest activity of each concrete subclass registered: onCreate finishes the
 * instance already registered under the same class name and takes its place, and onInit applies
 * the logger module's settings.
 */
package com.ixnetec.pois;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public abstract class BaseActivity3 extends BaseActivity<TinyApplication> {
    /**
     * Keyed by class name; the weak references let a collected activity drop out even without an
     * onDestroy.
     */
    private static WeakHashMap<String, WeakReference<BaseActivity3>> activeInstances = new WeakHashMap<String, WeakReference<BaseActivity3>>();

    private final String className = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity3 inst = findActiveInstance(className);
        if (inst != null) {
            inst.finish();
        }
        synchronized (activeInstances) {
            activeInstances.put(className, new WeakReference<BaseActivity3>(this));
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Any failure here, including a missing module or one of another type, is logged, not
        // thrown.
        try {
            LogSettings module = (LogSettings) AppContext.getModuleManager().getModule("logger_module");
            module.applySettings();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    private BaseActivity3 findActiveInstance(String className) {
        WeakReference<BaseActivity3> wr = activeInstances.get(className);
        return (wr != null) ? wr.get() : null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An instance finished by a newer one is destroyed after that one registered, so this
        // check stops it from removing the newer entry.
        if (findActiveInstance(className) == this) {
            synchronized (activeInstances) {
                activeInstances.remove(className);
            }
        }
    }
}
