/*
 * A bare started service that refuses binding. Returning START_STICKY asks the system to recreate
 * it after it is killed.
 */
package com.ixlara.book.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The process the GeTui SDK keeps its push connection in (PushManager.initialize). It holds no
 * state of the app's own; it only stays alive.
 */
public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // After such a restart, onStartCommand may receive a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
