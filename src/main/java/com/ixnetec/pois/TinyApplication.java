/*
 * Sets up the app at startup, keeps its module registry, and turns incoming messages into actions.
 * onCreate starts the charging, cleaning, monitoring, service, screen-state and Umeng analytics
 * helpers. The overridden hooks onInit, initDeviceInfo and initDataConfig fill the shared device
 * and analytics data. Each Message that reaches onMessage has a resource id in its what field; it
 * leads to an activity launch, an ad scene trigger, logging or referrer work, and every handled
 * case sets arg1 to R.id.ie. A referrer arrives from an install conversion or a deep link, passes
 * through handleDeepLink into the profile, is uploaded when R.id.i4 is posted, and is cleared by
 * onRequestFinished when the upload returns result code 0.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.tiny.tool.team.booster.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class TinyApplication extends AppContext {
    /**
     * Set in onCreate and returned by getInstance. It is null until onCreate has run.
     */
    private static TinyApplication instance;

    /**
     * Created by createComponent. getProfile, getDataConfig and the other store getters delegate
     * to it, so calling them before createComponent runs throws NullPointerException.
     */
    private AppComponent component;

    @Override
    public MobConfig getMobConfig() {
        // The analytics config is the component's DataConfig, the same object that initDataConfig
        // fills.
        return getDataConfig();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the helpers below start, so getInstance already returns this app while
        // they initialise.
        instance = this;
        AppInitializer.init();
        ChargingDataModel.init(this);
        JunkCleaner.init(this);
        AppMonitor.init(this);
        ServiceController.getInstance(this).start();
        // Initialises Umeng analytics for a phone device with a null push secret, then turns on
        // automatic page collection.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        ScreenStateManager.getInstance().start();
    }

    @Override
    protected void onInit() throws Exception {
        super.onInit();
        initAppsFlyer();
        PackageUtils.init(this);
    }


    @Override
    protected BaseComponent createComponent() {
        component = new AppComponent(this);
        return component;
    }

    public UserProfile getProfile() {
        return component.getProfile();
    }

    public ReferrerUploader getReferrerUploader() {
        return getComponent().getReferrerUploader();
    }

    public RequestStore getRequestStore() {
        return getComponent().getRequestStore();
    }

    public DataConfig getDataConfig() {
        return getComponent().getDataConfig();
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        ServiceController.getInstance(this).stop();
    }

    public LogSettings getLoggerModule() {
        // The key must match the one registered in getModuleConfigs. logEvent treats a null result
        // as a missing logger.
        return (LogSettings) getModule("logger_module");
    }

    @Override
    protected void initDeviceInfo() throws Exception {
        // Device details go into the shared DeviceInfo first. An exception from collectDeviceInfo
        // leaves this hook and skips initModules.
        collectDeviceInfo(getDeviceInfo());
        initModules();
    }

    @Override
    protected void initDataConfig() throws Exception {
        configureAnalytics(getDataConfig());
    }

    @Override
    protected void onMessage(Message msg) {
        // Every handled case sets arg1 to R.id.ie. An id not listed here leaves the message
        // unchanged.
        switch (msg.what) {
            case R.id.he:
                Intent msIntent = new Intent(this, TinySmMonitor.class);
                // startActivity is called from the Application context rather than an Activity, so
                // FLAG_ACTIVITY_NEW_TASK is required.
                msIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // arg2 carries the ad type and obj the entrance string. An obj that is not a
                // String throws ClassCastException.
                msIntent.putExtra("ad_type", msg.arg2);
                msIntent.putExtra("entrance_type", (String) msg.obj);
                startActivity(msIntent);
                msg.arg1 = R.id.ie;
                break;
            case R.id.hg:
                Intent autoIntent = new Intent(this, TinyAutoC.class);
                autoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(autoIntent);
                msg.arg1 = R.id.ie;
                break;
            case R.id.hm:
                getAdModule().getAdController().trigger(ChargingScene.AUTO_CLEAN_CLOSE);
                msg.arg1 = R.id.ie;
                break;
            case R.id.ho:
                getAdModule().getAdController().trigger(ChargingScene.SWIPE_CLOSE_OLD);
                msg.arg1 = R.id.ie;
                break;
            case R.id.hu:
                // A payload that is not a LogRecord is ignored, but the message is still marked
                // handled.
                if (msg.obj != null && msg.obj instanceof LogRecord) {
                    logEvent((LogRecord) msg.obj);
                }
                msg.arg1 = R.id.ie;
                break;
            case R.id.hw:
                Intent appIntent = new Intent(this, TinyApp.class);
                appIntent.putExtra("entrance_type", (String) msg.obj);
                appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(appIntent);
                msg.arg1 = R.id.ie;
                break;
            case R.id.hz:
                // obj must be a PackageInfoData. The event store is always updated first. Only an
                // add or a remove action then triggers the install or uninstall ad scene.
                PackageInfoData event = (PackageInfoData) msg.obj;
                getPackageEventStore().onPackageChanged(event);
                if (Intent.ACTION_PACKAGE_ADDED.equals(event.getAction())) {
                    getAdModule().getAdController().trigger(ChargingScene.APP_INSTALL);
                } else if (Intent.ACTION_PACKAGE_REMOVED.equals(event.getAction())) {
                    getAdModule().getAdController().trigger(ChargingScene.APP_UNINSTALL);
                }
                msg.arg1 = R.id.ie;
                break;
            case R.id.i0:
                // getAdViewHelper creates and registers the ad module if it is absent. The view is
                // added to the floating overlay only when the slot supplies one.
                View swipeAdView = getAdViewHelper().getAdSlot(ChargingScene.SWIPE).getView();
                if (swipeAdView != null) {
                    FloatViewManager.getInstance().addView(swipeAdView);
                }
                msg.arg1 = R.id.ie;
                break;
            case R.id.i4:
                // Uploads only while a referrer is stored. handleDeepLink posts this message after
                // saving one, and onRequestFinished clears the referrer after a successful upload.
                if (!getProfile().getReferrer().isEmpty()) {
                    ReferrerRequest referrerRequest = getRequestStore().newReferrerRequest();
                    getReferrerUploader().upload(this, referrerRequest
                            , getProfile().getReferrer()
                            , getProfile().getReferrerTime());
                }
                msg.arg1 = R.id.ie;
                break;
            case R.id.i6:
                // Skips the launch when the charging screen is already the top activity, so a
                // second copy is not stacked.
                if(!(PackageUtils.getTopActivity() instanceof TinySmCharging)){
                    Intent chargingIntent = new Intent(this, TinySmCharging.class);
                    chargingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    chargingIntent.putExtra("smart_charging_launch_flag", msg.arg2);
                    startActivity(chargingIntent);
                }
                msg.arg1 = R.id.ie;
                break;
            case R.id.ib:
                addShortcut();
                msg.arg1 = R.id.ie;
                break;
            case R.id.ix:
                handleDeepLink((String) msg.obj);
                msg.arg1 = R.id.ie;
                break;
            case R.id.j3:
                // The task runs synchronously on whichever thread is dispatching this message.
                new StartupTask(this).run();
                msg.arg1 = R.id.ie;
                break;
        }
    }

    /**
     * Synchronized so two concurrent calls cannot both pass the isShortcutCreated check. The
     * checks run in order: install age, not yet created, a heartbeat config exists for the
     * shortcut function, and the ad strategy allows it. Only when all pass are the shortcut and
     * the flag written.
     */
    private synchronized void addShortcut() {
        // 7200000 ms = 2 hours
        if (InstallTimeTracker.getInstance().getInstalledDuration() < 7200000L) {
            return;
        }

        if (getProfile().isShortcutCreated()) {
            return;
        }
        FunctionConfig shortcutConfig = HeartbeatManager.getInstance().getFunctionConfig(ChargingScene.FUNCTION_SHORTCUT.getKey());
        if (shortcutConfig != null) {
            if (getAdModule().getStrategyManager().getStrategy(ChargingScene.FUNCTION_SHORTCUT).isAllowed(shortcutConfig)) {
                HeartbeatManager.getInstance().setShortcutShown(true);
                ShortcutHelper.createShortcut(this,
                        cn.pedant.SweetAlert.R.string.app_name, ShortCutTinyActivity.class,
                        R.mipmap.logo,
                        "com.ixnetec.pois.ui.splash.activity.Splash",
                        "MAIN_SHORTCUT_ID",
                        com.SR.class);
                // Set after creation, so later calls return at the isShortcutCreated check.
                getProfile().setShortcutCreated(true);
            }
        }
    }

    @Override
    public ArrayList<ModuleConfig> getModuleConfigs() {
        // Declares two modules, the ad module and the logger module with its log server. The names
        // "ad_module" and "logger_module" must match the keys used by getAdModule, getAdViewHelper
        // and getLoggerModule.
        ArrayList<ModuleConfig> configs = new ArrayList<ModuleConfig>();

        ModuleConfig configAd = new ModuleConfig("ad_module", new AdHandler(this, "ad_module"));
        configAd.setDelay(false);
        configs.add(configAd);

        NameBean name = new NameBean();
        name.setName("http://hi.example/api/log");
        LogSettings logger = new LogSettings(this, "logger_module");
        logger.setServer(name);
        configs.add(new ModuleConfig("logger_module", logger));

        return configs;
    }

    @Override
    public ArrayList<ServiceConfig> getServiceConfigs() {
        ArrayList<ServiceConfig> serviceConfigs = new ArrayList<ServiceConfig>();
        // The keep-alive handler is the only service declared.
        serviceConfigs.add(new ServiceConfig("keep_live_service", new KeepLiveHandler(this)));
        return serviceConfigs;
    }

    public SettingsStore getSettingsModule() {
        return getComponent().getSettingsModule();
    }

    @Override
    public void onRequestFinished(BaseRequest event, RequestModule module, Object tag) {
        // Only referrer uploads are handled. A result code of 0 empties the stored referrer, which
        // stops further R.id.i4 uploads and lets handleDeepLink accept a new one.
        if (event instanceof ReferrerRequest) {
            final int resultCode = event.getResultCode();
            if (resultCode == 0) {
                getProfile().setReferrer("");
            } else {
                event.getResultCode();
            }
        }
    }

    @Override
    public AppExtension getExtension() {
        return null;
    }

    @Override
    protected void onWorkerMessage(Message msg) {
    }

    @Override
    public String getExtraInfo() {
        return null;
    }

    protected AppComponent getComponent() {
        return component;
    }

    /**
     * Writes fixed ids into the DataConfig, plus a language tag built as language-country. For
     * example, a US English locale gives "en-US", and a locale with no country gives "en-". UTM
     * source and campaign are copied only when both the ad module and its profile exist.
     */
    private void configureAnalytics(DataConfig dataConfig) {
        Locale locale = getResources().getConfiguration().locale;
        dataConfig.setAdvId("435aeff3");
        dataConfig.setFromId("5b752d0a");
        dataConfig.setLanguage(locale.getLanguage() + "-" + locale.getCountry());
        dataConfig.setEnabled(true);
        AdHandler ads = getAdModule();
        if (ads != null) {
            UserProfile profile = ads.getProfile();
            if (profile != null) {
                dataConfig.setUtmSource(profile.getUtmSource());
                dataConfig.setUtmCampaign(profile.getUtmCampaign());
            }
        }
    }

    /**
     * Fills DeviceInfo field by field. Only the Wi-Fi MAC lookup is guarded, and a failure there
     * is logged while the rest continues. Later failures, such as the encoding or the package
     * lookup, propagate to initDeviceInfo.
     */
    private void collectDeviceInfo(DeviceInfo transmitData) throws Exception {
        try {
            WifiManager wifiManager =
                    (WifiManager) getSystemService(WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            transmitData.setMac(wifiInfo.getMacAddress());
        } catch (Exception e) {
            Logger.logError(e);
        }
        transmitData.setModel(Build.MODEL);
        transmitData.setBrand(Build.BRAND);
        TelephonyManager tm =
                (TelephonyManager) this
                        .getSystemService(Context.TELEPHONY_SERVICE);
        // The operator name is URL-encoded as UTF-8, so "My Carrier" is stored as "My+Carrier".
        transmitData.setOperator(URLEncoder.encode(tm.getSimOperatorName(), "UTF-8"));
        PackageInfo packageinfo =
                this.getPackageManager().getPackageInfo(
                        this.getPackageName(), 0);
        // Falls back to version name "1.0" and code 1 when no package info comes back.
        if (packageinfo != null) {
            transmitData.setVersionName(packageinfo.versionName);
            transmitData.setVersionCode(packageinfo.versionCode);
        } else {
            transmitData.setVersionName("1.0");
            transmitData.setVersionCode(1);
        }
        transmitData.setOsVersion(Build.VERSION.RELEASE);
        transmitData.setSdkVersion(Build.VERSION.SDK);
        // Joins the primary and secondary ABI with a bar, e.g. "armeabi-v7a|armeabi". A blank
        // secondary is dropped, leaving only the primary. A blank primary with a secondary gives
        // "|armeabi".
        String cpuAbi = Build.CPU_ABI;
        if (cpuAbi == null || cpuAbi.trim().length() == 0) {
            cpuAbi = "";
        }
        String cpuAbi2 = DeviceUtils.getCpuAbi2();
        if (cpuAbi2 == null || cpuAbi2.trim().length() == 0) {
            cpuAbi2 = null;
        }
        if (cpuAbi2 != null) {
            cpuAbi = cpuAbi + "|" + cpuAbi2;
        }
        transmitData.setCpuAbi(cpuAbi);
        WindowManager wm =
                (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Pixel size of the default display as width*height, e.g. "1080*1920".
        transmitData.setResolution(dm.widthPixels + "*" + dm.heightPixels);
        transmitData.setDpi(String.valueOf(DeviceUtils.getDensityDpi(dm)));

        // Milliseconds from UTC at the current instant, so daylight saving is included; UTC+8
        // gives 28800000.
        transmitData.setTimeZoneOffset(TimeZone.getDefault().getOffset(System.currentTimeMillis()));
        transmitData.setAndroidId(Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID));
    }

    public static TinyApplication getInstance() {
        return instance;
    }

    public AdHandler getAdModule() {
        return (AdHandler) getModule("ad_module");
    }

    /**
     * Unlike getAdModule, this does not depend on the module already being registered. If
     * "ad_module" is missing, it builds one, adds it to the module manager, and returns that
     * module's controller.
     */
    public AdController getAdViewHelper() {
        AdHandler adHandler = (AdHandler) getModule("ad_module");
        if (adHandler == null) {
            adHandler = new AdHandler(this, "ad_module");
            ModuleConfig configAd = new ModuleConfig("ad_module", adHandler);
            getModuleManager().addModule(configAd.getModuleName(), configAd);
        }
        return adHandler.getAdController();
    }

    /**
     * The record is silently dropped when the logger module is absent.
     */
    public void logEvent(LogRecord record) {
        LogSettings logger = getLoggerModule();
        if (logger == null)
            return;
        logger.log(record);
    }

    public PackageEventStore getPackageEventStore() {
        return getComponent().getPackageEventStore();
    }

    /**
     * Sets up install attribution with a conversion listener and then starts tracking. Any
     * exception is logged rather than thrown, so onInit still goes on to PackageUtils.init.
     */
    private void initAppsFlyer() {
        try {
            if (StringUtil.isEmpty("")) {
                return;
            }

            // 注册conversion data
            AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
                @Override
                public void onAppOpenAttribution(Map<String, String> map) {
                }

                @Override
                public void onAttributionFailure(String s) {
                }

                @Override
                public void onInstallConversionDataLoaded(Map<String, String> map) {
                    // Applies only to new users whose campaign contains the prefix. The channel id
                    // is the text after the prefix, up to the next underscore. For example,
                    // "spring_435aeff3_77_x" gives "77", and text starting with "_" is kept whole.
                    // The id is then wrapped into a query with a random utm_content and passed to
                    // handleDeepLink.
                    if (getAdModule().isNewUser() && map.containsKey("campaign")) {
                        String campaign = map.get("campaign");
                        String prefix = "435aeff3_";
                        int index = campaign.indexOf(prefix);
                        if (index >= 0) {
                            String data = campaign.substring(index + prefix.length());
                            int noneSplit = data.indexOf("_");
                            if (noneSplit > 0) {
                                data = data.substring(0, noneSplit);
                            }
                            HeartbeatManager.getInstance().setChannelId(data);
                            String url = "utm_source=af&utm_content=" + UUID.randomUUID().toString() + "&435aeff3=" + data;
                            handleDeepLink(url);
                        }
                    }
                }

                @Override
                public void onInstallConversionFailure(String s) {
                }
            };

            AppsFlyerLib.getInstance().init("", conversionListener, this);

            AppsFlyerLib.getInstance().startTracking(this);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Accepts a referrer only when it is non-empty, no referrer is stored yet, and it contains the
     * DataConfig's advertiser-id key. After that, the raw string is saved and a decoded,
     * lowercased copy is parsed. When the key is a parameter, the channel id and UTM fields are
     * set, and R.id.i4 is posted to upload.
     */
    private void handleDeepLink(String data) {
        if (StringUtil.isEmpty(data)) {
            return;
        }

        if (!StringUtil.isEmpty(getProfile().getReferrer())) {
            return;
        }

        try {
            String keyword = getDataConfig().getAdvIdKey();
            if (data.indexOf(keyword) < 0) {
                return;
            }
            long time = System.currentTimeMillis();

            // The raw string and time are stored before decoding, so the upload sends the
            // undecoded form.
            getProfile().setReferrer(data);
            getProfile().setReferrerTime(time);
            try {
                // A malformed escape leaves the data undecoded instead of aborting the whole
                // method.
                data = URLDecoder.decode(data, "utf-8");
            } catch (Exception e) {

            }

            data = data.toLowerCase();

            Map<String, String> params = parseQuery(data);
            if (params.containsKey(keyword)) {
                String id = params.get(keyword);
                HeartbeatManager.getInstance().setChannelId(id);

                // 读取渠道来源相关信息
                DataConfig config = getDataConfig();

                // Each UTM value is written both to DataConfig and to the ad module profile, which
                // configureAnalytics reads at startup.
                if (params.containsKey("utm_source")) {
                    String utm_source = params.get("utm_source");
                    config.setUtmSource(utm_source);
                    getAdModule().getProfile().setUtmSource(utm_source);
                }

                if (params.containsKey("utm_campaign")) {
                    String utm_campaign = params.get("utm_campaign");
                    config.setUtmCampaign(utm_campaign);
                    getAdModule().getProfile().setUtmCampaign(utm_campaign);
                }
                sendMessage(R.id.i4);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }

        // Reached when the keyword was found, whether or not it parsed as a parameter, or after an
        // exception in the try block. In those cases, a returning user is marked as a channel
        // user, and floating views are enabled.
        AdHandler ad = getAdModule();
        if (ad != null && !ad.isNewUser()) {
            getAdModule().getProfile().setChannelUser(true);
            FloatViewManager.getInstance().setEnabled(true);
            getAdModule().getProfile().setChannelReady(true);
        }
    }

    /**
     * Takes the text after the first "?", or the whole string if there is none, and splits it on
     * "&". Only pairs that split on "=" into exactly two parts are kept, both lowercased. For
     * example, "a?utm_source=af&x&k=v=w&e=" gives {utm_source=af}, because "x", "k=v=w" and "e="
     * are dropped. A later duplicate key overwrites an earlier one.
     */
    private Map<String, String> parseQuery(String data) {
        Map<String, String> params = new HashMap<>();
        if (data.contains("?")) {
            data = data.substring(data.indexOf("?") + 1);
        }

        String[] items = data.split("&");
        if (items.length > 0) {
            for (String item : items) {
                String[] mapItem = item.split("=");
                if (mapItem.length == 2) {
                    params.put(mapItem[0].toLowerCase(), mapItem[1].toLowerCase());
                }
            }
        }
        return params;
    }

    private void initModules() {

    }
}
