// Stand-in for the GeTui push SDK: no push server is reached here, so no message ever arrives.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> service) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
    }
}
