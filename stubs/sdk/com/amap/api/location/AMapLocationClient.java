// Stand-in for the AMap location SDK (no location device here): startLocation reports one fix taken from
// the system properties location.lat and location.lng when both are set, else an error result;
// onDestroy releases the listener.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored here, so one fix is reported whatever is set; the real client follows
     * the mode and once-only settings.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void onDestroy() {
        listener = null;
    }

    public void startLocation() {
        final AMapLocationListener target = listener;
        if (target == null) {
            return;
        }
        String lat = System.getProperty("location.lat");
        String lng = System.getProperty("location.lng");
        final AMapLocation location;
        if (lat != null && lng != null) {
            location = new AMapLocation(0, "success", Double.parseDouble(lat), Double.parseDouble(lng));
        } else {
            location = new AMapLocation(12, "no location source", 0, 0);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onLocationChanged(location);
            }
        });
    }
}
