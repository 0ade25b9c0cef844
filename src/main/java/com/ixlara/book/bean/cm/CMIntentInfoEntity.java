/*
 * Bundles what a login or pay screen needs about a purchase: book identity and path, chapter,
 * chapter count, price, charge mode, source ids, free chapter count, redirect link and a before
 * flag, as strings plus one boolean. It is Parcelable so it can go into an Intent extra and be
 * rebuilt on the other side. The Parcel constructor and writeToParcel must keep the same field
 * order, because Parcel values carry no names.
 */
package com.ixlara.book.bean.cm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the login and pay screens get ("intent_entity") about the book and chapters to pay for.
 */
public class CMIntentInfoEntity implements Parcelable {
    private String bookPath;
    private String bookid;
    private String bookName;
    /**
     * Counts and prices are held as strings and parsed by whoever reads them, e.g.
     * CMPayMentActivity passes downloadchapters through TextFilter.parseInt.
     */
    private String downloadchapters;
    private String price;
    private String chapterid;
    private String chargemode;
    private String sourcebid;
    private String sourceid;
    private String freeChapterSize;
    private String redirecturl;
    /**
     * A plain boolean, carried through the Parcel as one byte.
     */
    private boolean before;

    public CMIntentInfoEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, eleven strings and then the byte for
     * before; reordering either side shifts every later value.
     */
    protected CMIntentInfoEntity(Parcel in) {
        bookPath = in.readString();
        bookid = in.readString();
        bookName = in.readString();
        downloadchapters = in.readString();
        price = in.readString();
        chapterid = in.readString();
        chargemode = in.readString();
        sourcebid = in.readString();
        sourceid = in.readString();
        freeChapterSize = in.readString();
        redirecturl = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        before = in.readByte() != 0;
    }

    /**
     * Android finds this public static CREATOR to rebuild the entity, e.g. when a screen calls
     * getParcelableExtra.
     */
    public static final Creator<CMIntentInfoEntity> CREATOR = new Creator<CMIntentInfoEntity>() {
        @Override
        public CMIntentInfoEntity createFromParcel(Parcel in) {
            return new CMIntentInfoEntity(in);
        }

        @Override
        public CMIntentInfoEntity[] newArray(int size) {
            return new CMIntentInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookPath);
        dest.writeString(bookid);
        dest.writeString(bookName);
        dest.writeString(downloadchapters);
        dest.writeString(price);
        dest.writeString(chapterid);
        dest.writeString(chargemode);
        dest.writeString(sourcebid);
        dest.writeString(sourceid);
        dest.writeString(freeChapterSize);
        dest.writeString(redirecturl);
        // before is written as a byte, 1 for true and 0 for false, to match the read in the
        // constructor.
        dest.writeByte((byte) (before ? 1 : 0));
    }

    public void setBookPath(String bookPath) {
        this.bookPath = bookPath;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getDownloadchapters() {
        return downloadchapters;
    }

    public void setDownloadchapters(String downloadchapters) {
        this.downloadchapters = downloadchapters;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getChapterid() {
        return chapterid;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public void setChargemode(String chargemode) {
        this.chargemode = chargemode;
    }

    public void setSourcebid(String sourcebid) {
        this.sourcebid = sourcebid;
    }

    public String getSourceid() {
        return sourceid;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }

    public void setFreeChapterSize(String freeChapterSize) {
        this.freeChapterSize = freeChapterSize;
    }

    public String getRedirecturl() {
        return redirecturl;
    }

    public void setRedirecturl(String redirecturl) {
        this.redirecturl = redirecturl;
    }

    public void setBefore(boolean before) {
        this.before = before;
    }
}
