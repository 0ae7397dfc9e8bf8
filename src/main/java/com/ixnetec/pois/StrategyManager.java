/*
 * Every scene gets a new Strategy with the same rule: the config must be non-null and report
 * itself enabled.
 */
package com.ixnetec.pois;

/**
 * Decides whether a scene may act under its function config.
 */
public class StrategyManager {
    public Strategy getStrategy(ChargingScene scene) {
        return new Strategy();
    }

    public static class Strategy {
        public boolean isAllowed(FunctionConfig config) {
            return config != null && config.isEnabled();
        }
    }
}
