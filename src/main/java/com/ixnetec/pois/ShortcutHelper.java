/*
 * Builds a pinned-shortcut request: a launch intent for the activity with the given action,
 * wrapped in ShortcutInfoCompat, plus a broadcast PendingIntent to the receiver whose IntentSender
 * the launcher fires after pinning.
 */
package com.ixnetec.pois;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

/**
 * Pins a launcher shortcut that opens the given activity with the given action; the receiver
 * hears when the launcher has pinned it.
 */
public class ShortcutHelper {
    public static void createShortcut(Context context, int labelRes, Class<?> activity, int iconRes,
                                      String action, String id, Class<?> receiver) {
        Intent launch = new Intent(context, activity).setAction(action);
        // The id names the shortcut to the launcher, so a repeat call with the same id refers to
        // the same shortcut.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(context.getString(labelRes))
                .setIcon(IconCompat.createWithResource(context, iconRes))
                .setIntent(launch)
                .build();
        // Request code 0 with UPDATE_CURRENT reuses one PendingIntent per receiver class;
        // IMMUTABLE stops the launcher from altering it.
        PendingIntent callback = PendingIntent.getBroadcast(context, 0, new Intent(context, receiver),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ShortcutManagerCompat.requestPinShortcut(context, info, callback.getIntentSender());
    }
}
