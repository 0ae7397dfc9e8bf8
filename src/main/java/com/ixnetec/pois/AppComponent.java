/*
 * Creates the app's shared stores once, together with the component, and every getter returns the
 * same instance for the component's whole life. Only the settings store needs the AppContext, so
 * it is the one field built in the constructor body. The other fields are built by their
 * initializers, which run before that body.
 */
package com.ixnetec.pois;

/**
 * Holds the app's long-lived parts.
 */
public class AppComponent implements BaseComponent {
    private final UserProfile profile = new UserProfile();
    private final ReferrerUploader referrerUploader = new ReferrerUploader();
    private final RequestStore requestStore = new RequestStore();
    private final DataConfig dataConfig = new DataConfig();
    private final SettingsStore settingsModule;
    private final PackageEventStore packageEventStore = new PackageEventStore();

    public AppComponent(AppContext context) {
        settingsModule = new SettingsStore(context);
    }

    public UserProfile getProfile() {
        return profile;
    }

    public ReferrerUploader getReferrerUploader() {
        return referrerUploader;
    }

    public RequestStore getRequestStore() {
        return requestStore;
    }

    public DataConfig getDataConfig() {
        return dataConfig;
    }

    public SettingsStore getSettingsModule() {
        return settingsModule;
    }

    public PackageEventStore getPackageEventStore() {
        return packageEventStore;
    }
}
