/*
 * Plain holder for device, network, locale and app-version values, plus power, screen and
 * timestamp fields and the enabled and active flags. Only model, deviceName, networkType, country,
 * brand, sdkVersion, androidId and active have setters. rootPathName, applicationVersion,
 * powerConnectionStatus and screenStatus have no getters. Apart from the initial values of active
 * and enabled, this class never assigns the fields that lack setters.
 */
package com.ixnetec.pois;

public class MobConfig {

    private String rootPathName;

    private String model;

    private String osVersion;

    private String androidId;

    private String country;

    private String carrier;

    private String deviceName;

    private String networkType;

    private String timeZone;

    private String language;

    private String brand;

    private String manufacturer;

    private String sdkVersion;

    private String applicationVersion;

    private int powerConnectionStatus;

    private int screenStatus;

    private long timestamp;

    /**
     * Starts false; setActive is the only method here that changes it.
     */
    private boolean active = false;

    /**
     * Starts true, and no method here changes it.
     */
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getLanguage() {
        return language;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Prints only rootPathName, powerConnectionStatus, screenStatus and applicationVersion; the
     * device and network values are left out.
     */
    @Override
    public String toString() {
        return "MobConfig{" +
                "rootPathName='" + rootPathName + '\'' +
                ", powerConnectionStatus=" + powerConnectionStatus +
                ", screenStatus=" + screenStatus +
                ", applicationVersion=" + applicationVersion  +
                '}';
    }

    /**
     * No method here sets it, so within this class it keeps its default of 0.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }
}
