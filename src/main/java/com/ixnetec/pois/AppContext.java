/*
 * onCreate sets the static instance and creates the main and worker handlers, then runs, in order,
 * component creation, the three init hooks, module registration and service start. Every
 * sendMessage variant posts to mainHandler. Its callback calls onMessage, passes the same Message
 * to each registered activity, and then forwards a copy to the worker thread's onWorkerMessage.
 * Activities join and leave that list through BaseActivity's create and destroy. Because instance
 * and both handlers exist before any hook runs, hooks and modules may already call getInstance and
 * send messages.
 */
package com.ixnetec.pois;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Application base: builds the component, runs the start steps, registers the modules and
 * services, and runs the app's message loop. Messages reach onMessage on the main thread, then
 * every live activity's message hook, then onWorkerMessage on the worker thread.
 */
public abstract class AppContext extends Application implements ModuleHost {
    private static AppContext instance;
    /**
     * The manager is static, so the modules registered in onCreate can be reached through
     * getModuleManager without holding the app instance.
     */
    private static final ModuleController moduleManager = new ModuleController();

    /**
     * A copy-on-write list, so a screen that adds or removes itself while the main handler is
     * looping over the list does not break that loop; the loop walks the snapshot taken when it
     * began.
     */
    private final List<BaseActivity> activities = new CopyOnWriteArrayList<BaseActivity>();
    private final DeviceInfo deviceInfo = new DeviceInfo();
    private Handler mainHandler;
    private Handler workerHandler;

    public static AppContext getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static ModuleController getModuleManager() {
        return moduleManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper(), msg -> {
            onMessage(msg);
            for (BaseActivity activity : activities) {
                activity.handleMessage(msg);
            }
            // Message.obtain(msg) copies the message because the original is recycled after this
            // callback returns; the copy runs on the worker thread after all main-thread handling.
            workerHandler.sendMessage(Message.obtain(msg));
            return true;
        });
        HandlerThread worker = new HandlerThread("app-worker");
        worker.start();
        workerHandler = new Handler(worker.getLooper(), msg -> {
            onWorkerMessage(msg);
            return true;
        });
        createComponent();
        // each step runs even when one before it failed
        try {
            onInit();
        } catch (Exception e) {
            Logger.logError(e);
        }
        try {
            initDeviceInfo();
        } catch (Exception e) {
            Logger.logError(e);
        }
        try {
            initDataConfig();
        } catch (Exception e) {
            Logger.logError(e);
        }
        // Modules are registered only after the three init steps have run, so they can rely on
        // those steps having been tried, though not on their having succeeded.
        for (ModuleConfig config : getModuleConfigs()) {
            moduleManager.addModule(config.getModuleName(), config);
        }
        // Services start last, once every module is registered and can be found by name.
        for (ServiceConfig config : getServiceConfigs()) {
            config.getHandler().start();
        }
    }

    protected abstract BaseComponent createComponent();

    protected void onInit() throws Exception {
    }

    protected abstract void initDeviceInfo() throws Exception;

    protected abstract void initDataConfig() throws Exception;

    public abstract MobConfig getMobConfig();

    public abstract ArrayList<ModuleConfig> getModuleConfigs();

    public abstract ArrayList<ServiceConfig> getServiceConfigs();

    public abstract AppExtension getExtension();

    public abstract String getExtraInfo();

    protected abstract void onMessage(Message msg);

    protected abstract void onWorkerMessage(Message msg);

    /**
     * Called by a request module when one of its requests has finished.
     */
    public abstract void onRequestFinished(BaseRequest request, RequestModule module, Object tag);

    @Override
    public BaseModule getModule(String name) {
        return moduleManager.getModule(name);
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public ChargingDataModel getChargingDataModel() {
        return ChargingDataModel.getInstance();
    }

    public void sendMessage(int what) {
        // Does the same as sendEmptyMessage: it posts a message that carries only what, with a
        // null obj.
        mainHandler.sendEmptyMessage(what);
    }

    public void sendEmptyMessage(int what) {
        mainHandler.sendEmptyMessage(what);
    }

    @Override
    public void sendMessage(Message msg) {
        mainHandler.sendMessage(msg);
    }

    /**
     * Uses the same main-thread route; for example, a delay of 500 posts the message 500 ms from
     * now.
     */
    public void sendMessageDelayed(int what, long delayMillis) {
        mainHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }
}
