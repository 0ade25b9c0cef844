/*
 * Rebuilds LibEntity objects from a parcel and allocates arrays for them. LibEntity.CREATOR points
 * here.
 */
package com.ixlara.book.discovery.library.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class LibEntityCreator implements Parcelable.Creator<LibEntity> {
    @Override
    public final LibEntity createFromParcel(Parcel source) {
        return new LibEntity(source);
    }

    @Override
    public final LibEntity[] newArray(int size) {
        // Returns an array of the requested length whose slots are all null.
        return new LibEntity[size];
    }
}
