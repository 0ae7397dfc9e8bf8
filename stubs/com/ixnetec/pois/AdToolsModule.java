package com.ixnetec.pois;

/**
 * Stand-in for the ad service's tools module: its reinstall handler keeps the last reinstall
 * information it is given, and does nothing else with it.
 */
public class AdToolsModule extends BaseModule {
    private final ReinstallHandler reinstallHandler = new ReinstallHandler();

    public ReinstallHandler getReinstallHandler() {
        return reinstallHandler;
    }

    public static class ReinstallHandler {
        private ReinstallInfo saved;

        public void saveReinstallInfo(ReinstallInfo info) {
            saved = info;
        }

        public ReinstallInfo getSavedInfo() {
            return saved;
        }
    }
}
