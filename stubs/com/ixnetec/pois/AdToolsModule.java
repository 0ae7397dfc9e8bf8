package com.ixnetec.pois;

/**
 * Stand-in for the ad service's tools module: reinstall information is accepted and kept
 * nowhere.
 */
public class AdToolsModule extends BaseModule {
    private final ReinstallHandler reinstallHandler = new ReinstallHandler();

    public ReinstallHandler getReinstallHandler() {
        return reinstallHandler;
    }

    public static class ReinstallHandler {
        public void saveReinstallInfo(ReinstallInfo info) {
        }
    }
}
