package com.ixnetec.pois;

/**
 * The app's component, as the application base builds it.
 */
public interface BaseComponent {
}
