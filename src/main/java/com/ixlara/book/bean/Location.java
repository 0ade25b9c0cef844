/*
 * Plain holder of a latitude, longitude and address, all filled through setters after the
 * no-argument constructor.
 */
package com.ixlara.book.bean;

/**
 * A place on the map.
 */
public class Location {

    private double lat;
    private double lng;
    private String address;

    public Location() {
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Joins the two coordinates with a comma and no space, e.g. 39.1 and 117.2 give "39.1,117.2";
     * unset fields give "0.0,0.0".
     */
    public String getStringLatLng() {
        return lat + "," + lng;
    }

}
