/*
 * Turns a push intent into a system notification. onHandleIntent pulls the "payload" extra and
 * parses it, and showNotification builds the notification and posts it. A missing or empty payload
 * does nothing, and malformed JSON is only logged.
 */
package com.ixlara.book.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.ixlara.book.main.MainActivity;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.tianjin.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push messages from GeTui: the "payload" extra is JSON {title, content, url}; it becomes a
 * notification that opens MainActivity with the url (an imread:// link) as its VIEW data.
 */
public class PushMessageReceiver extends GTIntentService {

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is treated like one with no payload.
        String payload = intent == null ? null : intent.getStringExtra("payload");
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(payload);
            // optString returns an empty string for a missing key, so a missing title falls back
            // to app_name below, and a missing url opens MainActivity without data.
            showNotification(json.optString("title"), json.optString("content"), json.optString("url"));
        } catch (JSONException e) {
            // A payload that is not valid JSON is dropped after logging, and no notification
            // appears.
            Logger.e("push payload: " + e.getMessage());
        }
    }

    private void showNotification(String title, String content, String url) {
        Intent open = new Intent(this, MainActivity.class);
        if (!TextUtils.isEmpty(url)) {
            open.setAction(Intent.ACTION_VIEW);
            open.setData(Uri.parse(url));
        }
        // NEW_TASK is needed because the activity is started from a service context, not from an
        // activity.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and FLAG_UPDATE_CURRENT, an intent equal to an earlier one (same
        // action, data and component) reuses that PendingIntent and updates it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "push")
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // The id comes from the current time truncated to int, so a new push adds a
            // notification instead of replacing the last one, unless two arrive in the same
            // millisecond.
            manager.notify((int) System.currentTimeMillis(), builder.build());
        }
    }
}
