package com.ixnetec.pois;

/**
 * What the application base needs from the app's component.
 */
public interface BaseComponent {
    PackageEventStore getPackageEventStore();
}
