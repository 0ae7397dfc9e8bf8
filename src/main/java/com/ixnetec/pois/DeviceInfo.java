/*
 * Plain mutable holder filled field by field through setters; strings start as null and the
 * numbers as 0 until set. Only model, brand, version, OS, CPU ABI and resolution have getters
 * here, and DevTinyActivity prints those.
 */
package com.ixnetec.pois;

/**
 * What the app reports about the device.
 */
public class DeviceInfo {
    private String mac;
    private String model;
    private String brand;
    private String operator;
    private String versionName;
    private int versionCode;
    private String osVersion;
    private String sdkVersion;
    private String cpuAbi;
    /**
     * Resolution and dpi are kept as ready strings, not parsed numbers.
     */
    private String resolution;
    private String dpi;
    /**
     * An int whose unit is whatever the caller passes; this class converts nothing.
     */
    private int timeZoneOffset;
    private String androidId;

    /**
     * Setters return void, so they cannot be chained like the AppInfo setters.
     */
    public void setMac(String mac) { this.mac = mac; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public void setOperator(String operator) { this.operator = operator; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public String getOsVersion() { return osVersion; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
    public String getCpuAbi() { return cpuAbi; }
    public void setCpuAbi(String cpuAbi) { this.cpuAbi = cpuAbi; }
    public String getResolution() { return resolution; }
    public void setResolution(String resolution) { this.resolution = resolution; }
    public void setDpi(String dpi) { this.dpi = dpi; }
    public void setTimeZoneOffset(int timeZoneOffset) { this.timeZoneOffset = timeZoneOffset; }
    public void setAndroidId(String androidId) { this.androidId = androidId; }
}
