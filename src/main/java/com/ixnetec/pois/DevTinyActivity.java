/*
 * Shows a read-only text dump built in code, with no layout resource: the device fields from
 * TinyApplication, the heartbeat channel, and the profile's referrer and UTM values. Everything is
 * read once in onCreate, so the text does not change while the page is open.
 */
package com.ixnetec.pois;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The developer page: what the app knows of the device and of its attribution.
 */
public class DevTinyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TinyApplication app = TinyApplication.getInstance();
        DeviceInfo device = app.getDeviceInfo();
        UserProfile profile = app.getProfile();
        TextView text = new TextView(this);
        // Unset values appear as the word null through string concatenation.
        text.setText("model: " + device.getModel()
                + "\nbrand: " + device.getBrand()
                + "\nversion: " + device.getVersionName() + " (" + device.getVersionCode() + ")"
                + "\nos: " + device.getOsVersion()
                + "\nabi: " + device.getCpuAbi()
                + "\nresolution: " + device.getResolution()
                + "\nchannel: " + HeartbeatManager.getInstance().getChannelId()
                + "\nreferrer: " + profile.getReferrer()
                + "\nutm: " + profile.getUtmSource() + " / " + profile.getUtmCampaign());
        // Wrapping the text in a scroll view keeps a long dump reachable on small screens.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
