// Stand-in for the AMap 2D map SDK (no map renderer here): keeps the markers and records the camera.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    public float zoom;
    public LatLng center;
    public int mapType;
    public String language;

    public void setMapLanguage(String language) {
        this.language = language;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    /**
     * Returns the options themselves, where the real map returns a Marker for the added marker.
     */
    public MarkerOptions addMarker(MarkerOptions options) {
        markers.add(options);
        return options;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        if (update.target != null) {
            center = update.target;
        }
    }
}
