// Stand-in for the AMap 2D map SDK: converts a coordinate into AMap's system (GCJ-02). Baidu's BD-09 is
// turned back with the usual offset formula; Google's and Tencent's maps in China already use GCJ-02.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public class CoordinateConverter {
    public enum CoordType {
        BAIDU, GOOGLE, SOSOMAP
    }

    private CoordType from = CoordType.GOOGLE;
    private LatLng source;

    public CoordinateConverter from(CoordType type) {
        this.from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        this.source = latLng;
        return this;
    }

    public LatLng convert() {
        if (source == null) {
            return null;
        }
        if (from != CoordType.BAIDU) {
            return new LatLng(source.latitude, source.longitude);
        }
        double x = source.longitude - 0.0065;
        double y = source.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
