/*
 * A single instance stores the channel id, shortcut flag and last heartbeat time under fixed
 * PreferenceManager keys. It also parses the function_config.json asset lazily, once for the life
 * of the process. Each getFunctionConfig call then reads only the parsed object.
 */
package com.ixnetec.pois;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The channel id, the function switches (assets/function_config.json), whether the shortcut was
 * offered, and when the last heartbeat was sent.
 */
public class HeartbeatManager {
    private static final HeartbeatManager INSTANCE = new HeartbeatManager();
    private final PreferenceManager store = PreferenceManager.getInstance();
    /**
     * This is null before the first getFunctionConfig call. Afterwards it is never null: it
     * becomes an empty object if the read or parse failed.
     */
    private JSONObject functions;

    public static HeartbeatManager getInstance() {
        return INSTANCE;
    }

    public void setChannelId(String channelId) {
        store.putString("channelId", channelId);
    }

    public String getChannelId() {
        return store.getString("channelId");
    }

    /**
     * null when the function is not configured.
     */
    public synchronized FunctionConfig getFunctionConfig(String key) {
        // The method is synchronized, so concurrent first callers parse the asset only once.
        if (functions == null) {
            try (InputStream in = AppContext.getContext().getAssets().open("function_config.json");
                 Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                functions = new JSONObject(scanner.hasNext() ? scanner.next() : "{}");
            } catch (Exception e) {
                Logger.logError(e);
                // A failed load is not retried, so every key then yields null until the process
                // restarts.
                functions = new JSONObject();
            }
        }
        JSONObject function = functions.optJSONObject(key);
        // A key whose value is not a JSON object also yields null. A missing "enabled" reads as
        // false.
        return function == null ? null : new FunctionConfig(key, function.optBoolean("enabled"));
    }

    public void setShortcutShown(boolean shown) {
        store.putBoolean("shortcutShown", shown);
    }

    public long getLastTime() {
        // This is 0 before the first recordHeartbeat, so now minus this value is the full epoch
        // time in milliseconds.
        return store.getLong("lastHeartbeat", 0L);
    }

    public void recordHeartbeat() {
        store.putLong("lastHeartbeat", System.currentTimeMillis());
    }
}
