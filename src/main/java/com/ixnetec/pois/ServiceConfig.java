package com.ixnetec.pois;

/**
 * Pairs a service name with its KeepLiveHandler; both are fixed at construction.
 */
public class ServiceConfig {
    private final String name;
    private final KeepLiveHandler handler;

    public ServiceConfig(String name, KeepLiveHandler handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public KeepLiveHandler getHandler() {
        return handler;
    }
}
