/*
 * Holds a record of fourteen values (strings for id, name, address, phone and such, two
 * coordinates as doubles, and three ints) as a plain bean that Android can pass between components
 * as a Parcelable. writeToParcel and the Parcel constructor move the same fourteen values in the
 * same order. LibEntityCreator turns a parcel back into an instance through that constructor. The
 * no-argument constructor and the setters let other code fill an instance field by field.
 */
package com.ixlara.book.discovery.library.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LibEntity implements Parcelable {
    /**
     * Android's parcel machinery looks up this static field by the name CREATOR to rebuild
     * instances. It delegates to LibEntityCreator, which calls the protected Parcel constructor.
     */
    public static final Creator<LibEntity> CREATOR = new LibEntityCreator();

    private String id;
    private String name;
    private String address;
    private String tel;
    private String brief;
    /**
     * Longitude and latitude are plain doubles. An unset coordinate stays 0.0 and is still written
     * and read back as a number.
     */
    private double address_lng;
    private double address_lat;
    private String img_url;
    private int review_status;
    private int review_num;
    private int type;
    private String act_date;
    private String city_name;
    private String chain_url;

    /**
     * Leaves every String null and every number zero. Callers fill the instance through the
     * setters.
     */
    public LibEntity() {
    }

    /**
     * Reads must match writeToParcel field for field, in the same order: id, name, address, tel,
     * brief, lng, lat, img_url, review_status, review_num, type, act_date, city_name, chain_url. A
     * field added to one side only shifts every later value.
     */
    protected LibEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.tel = in.readString();
        this.brief = in.readString();
        this.address_lng = in.readDouble();
        this.address_lat = in.readDouble();
        this.img_url = in.readString();
        this.review_status = in.readInt();
        this.review_num = in.readInt();
        this.type = in.readInt();
        this.act_date = in.readString();
        this.city_name = in.readString();
        this.chain_url = in.readString();

    }

    public String getAct_date() {
        return act_date;
    }

    public void setAct_date(String act_date) {
        this.act_date = act_date;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getAddress_lat() {
        return address_lat;
    }

    public void setAddress_lat(double address_lat) {
        this.address_lat = address_lat;
    }

    public double getAddress_lng() {
        return address_lng;
    }

    public void setAddress_lng(double address_lng) {
        this.address_lng = address_lng;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getChain_url() {
        return chain_url;
    }

    public void setChain_url(String chain_url) {
        this.chain_url = chain_url;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getReview_num() {
        return review_num;
    }

    public void setReview_num(int review_num) {
        this.review_num = review_num;
    }

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings, doubles and ints, with no file
        // descriptors to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not consulted, and every field is written unconditionally.
        // writeString accepts null and the matching readString returns null, so unset strings
        // survive the round trip.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.tel);
        dest.writeString(this.brief);
        // Longitude goes before latitude here, as in the constructor's reads. Swapping only one
        // side would silently exchange the two coordinates.
        dest.writeDouble(this.address_lng);
        dest.writeDouble(this.address_lat);
        dest.writeString(this.img_url);
        dest.writeInt(this.review_status);
        dest.writeInt(this.review_num);
        dest.writeInt(this.type);
        dest.writeString(this.act_date);
        dest.writeString(this.city_name);
        dest.writeString(this.chain_url);

    }
}
