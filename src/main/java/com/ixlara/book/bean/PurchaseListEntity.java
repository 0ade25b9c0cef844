/*
 * Plain holder of a shop name, price text and link plus an int field temp, made Parcelable so it
 * can travel between Android components. The Parcel constructor and writeToParcel must read and
 * write the same four fields in the same order, so a new field has to be added at the same place
 * in both.
 */
package com.ixlara.book.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shop that sells a paper book.
 */
public class PurchaseListEntity implements Parcelable {

    private String ecom_name;
    private String ecom_price;
    private String ecom_url;
    /**
     * This class only stores temp and carries it through the Parcel; nothing here gives it a
     * meaning.
     */
    private int temp;

    public PurchaseListEntity() {
    }

    public String getEcom_name() {
        return ecom_name;
    }

    public void setEcom_name(String ecom_name) {
        this.ecom_name = ecom_name;
    }

    public String getEcom_price() {
        return ecom_price;
    }

    public void setEcom_price(String ecom_price) {
        this.ecom_price = ecom_price;
    }

    public String getEcom_url() {
        return ecom_url;
    }

    public void setEcom_url(String ecom_url) {
        this.ecom_url = ecom_url;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    protected PurchaseListEntity(Parcel in) {
        ecom_name = in.readString();
        ecom_price = in.readString();
        ecom_url = in.readString();
        temp = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ecom_name);
        dest.writeString(ecom_price);
        dest.writeString(ecom_url);
        dest.writeInt(temp);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to make typed arrays, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<PurchaseListEntity> CREATOR = new Creator<PurchaseListEntity>() {
        @Override
        public PurchaseListEntity createFromParcel(Parcel source) {
            return new PurchaseListEntity(source);
        }

        @Override
        public PurchaseListEntity[] newArray(int size) {
            return new PurchaseListEntity[size];
        }
    };
}
