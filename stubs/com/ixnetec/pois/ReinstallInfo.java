package com.ixnetec.pois;

/**
 * Stand-in for the ad service's reinstall record; the app only passes it on.
 */
public class ReinstallInfo {
}
