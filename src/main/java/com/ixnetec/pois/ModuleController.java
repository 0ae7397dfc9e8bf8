/*
 * A thread-safe registry of modules by name that keeps them in the order they were added. Adding a
 * module stores it and calls its onCreate right away.
 */
package com.ixnetec.pois;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's modules, by name.
 */
public class ModuleController {
    private final Map<String, ModuleConfig> modules = new LinkedHashMap<String, ModuleConfig>();

    public synchronized void addModule(String name, ModuleConfig config) {
        // A name that is already in use is replaced, and the new module is still created.
        modules.put(name, config);
        config.getModuleClass().onCreate();
    }

    public synchronized BaseModule getModule(String name) {
        ModuleConfig config = modules.get(name);
        // An unknown name gives null rather than an exception.
        return config == null ? null : config.getModuleClass();
    }
}
