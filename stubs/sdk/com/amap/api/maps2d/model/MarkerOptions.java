// Stand-in for the AMap 2D map SDK: a marker's settings.
package com.amap.api.maps2d.model;

public class MarkerOptions {
    public BitmapDescriptor icon;
    public LatLng position;
    public boolean draggable;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
