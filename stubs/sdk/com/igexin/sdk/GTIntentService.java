// Stand-in for the GeTui push SDK: the base of the app's push message service. No push server is reached here.
package com.igexin.sdk;

import android.app.IntentService;

public abstract class GTIntentService extends IntentService {
    public GTIntentService() {
        super("GTIntentService");
    }
}
