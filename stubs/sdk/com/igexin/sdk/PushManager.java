// Stand-in for the GeTui push SDK: records the app's push service and message service; no push server is
// reached here, so no message ever arrives.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    Class<? extends Service> serviceClass;
    Class<? extends GTIntentService> intentServiceClass;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> service) {
        serviceClass = service;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentServiceClass = service;
    }
}
