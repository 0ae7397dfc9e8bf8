/*
 * Holds one module's name, its BaseModule instance, a delay flag and the names of modules it
 * depends on. Only delay can change after construction; dependencies are added through the live
 * list returned by getDependModules.
 */
package com.ixnetec.pois;

import java.util.ArrayList;

public class ModuleConfig {

    /**
     * this module name
     */
    private String moduleName;

    /**
     * module implement class
     */
    private BaseModule moduleClass;

    private boolean delay;

    /**
     * Starts empty and is never replaced in this class, so callers fill it through
     * getDependModules.
     */
    private ArrayList<String> dependModules = new ArrayList<String>();

    public ModuleConfig(String moduleName, BaseModule moduleClass) {
        this.moduleName = moduleName;
        this.moduleClass = moduleClass;
    }

    public ArrayList<String> getDependModules() {
        return dependModules;
    }

    public BaseModule getModuleClass() {
        return moduleClass;
    }

    public String getModuleName() {
        return moduleName;
    }

    public boolean isDelay() {
        return delay;
    }

    public void setDelay(boolean delay) {
        this.delay = delay;
    }

    @Override
    public String toString() {
        // Prints the module instance's runtime class name; a null moduleClass makes this throw
        // NullPointerException.
        return "ModuleConfig{"
                + "moduleName='"
                + moduleName
                + '\''
                + ", className='"
                + moduleClass.getClass().getName()
                + '\''
                + ", delay="
                + delay
                + ", dependModules="
                + dependModules
                + '}';
    }
}
