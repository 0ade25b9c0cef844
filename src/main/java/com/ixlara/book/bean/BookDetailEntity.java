/*
 * Holds the descriptive, pricing and reading-position fields of one book, and implements
 * Parcelable so it can travel between Android components. writeToParcel flattens every field in a
 * fixed order, the protected Parcel constructor reads them back in that same order, and CREATOR is
 * the entry point Android uses to rebuild instances. Those two sequences are the whole wire
 * format, so a field added, removed or moved in one method must be mirrored in the other at the
 * same position. Accessors do no checking, and unset fields stay 0, 0.0 or null.
 */
package com.ixlara.book.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Detail of an e-book (reply of book/introduce); charge_mode 0 free, 1 whole book, 2 per chapter.
 */
public class BookDetailEntity implements Parcelable {

    private String book_id;
    private String source_id;
    private String source_bid;
    private String book_name;
    private String author;
    private String book_brief;
    private String big_coverlogo;
    private String current_chapter_id;
    private int current_chapter_offest;
    private int palyorder;
    private int chapter_count;
    private int free_chaptercount;
    /**
     * Any int is stored and nothing here enforces the 0, 1 and 2 codes, so callers that branch on
     * charge_mode must handle other values themselves.
     */
    private int charge_mode;
    /**
     * price is a double, so sums of prices can carry binary rounding error: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;
    private int review_status;
    private int isLocal;
    private String book_path;
    private String extension;
    /**
     * bookSize is written with writeLong and read with readLong; changing either side to int would
     * shift linkFilePath, the only field after it.
     */
    private long bookSize;
    private String linkFilePath;

    public BookDetailEntity() {
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getSource_bid() {
        return source_bid;
    }

    public void setSource_bid(String source_bid) {
        this.source_bid = source_bid;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBook_brief() {
        return book_brief;
    }

    public void setBook_brief(String book_brief) {
        this.book_brief = book_brief;
    }

    public String getBig_coverlogo() {
        return big_coverlogo;
    }

    public void setBig_coverlogo(String big_coverlogo) {
        this.big_coverlogo = big_coverlogo;
    }

    public String getCurrent_chapter_id() {
        return current_chapter_id;
    }

    public void setCurrent_chapter_id(String current_chapter_id) {
        this.current_chapter_id = current_chapter_id;
    }

    public int getCurrent_chapter_offest() {
        return current_chapter_offest;
    }

    public void setCurrent_chapter_offest(int current_chapter_offest) {
        this.current_chapter_offest = current_chapter_offest;
    }

    public int getPalyorder() {
        return palyorder;
    }

    public void setPalyorder(int palyorder) {
        this.palyorder = palyorder;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public int getFree_chaptercount() {
        return free_chaptercount;
    }

    public void setFree_chaptercount(int free_chaptercount) {
        this.free_chaptercount = free_chaptercount;
    }

    public int getCharge_mode() {
        return charge_mode;
    }

    public void setCharge_mode(int charge_mode) {
        this.charge_mode = charge_mode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public int getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(int isLocal) {
        this.isLocal = isLocal;
    }

    public String getBook_path() {
        return book_path;
    }

    public void setBook_path(String book_path) {
        this.book_path = book_path;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public long getBookSize() {
        return bookSize;
    }

    public void setBookSize(long bookSize) {
        this.bookSize = bookSize;
    }

    public String getLinkFilePath() {
        return linkFilePath;
    }

    public void setLinkFilePath(String linkFilePath) {
        this.linkFilePath = linkFilePath;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, because a Parcel carries no
     * field names. A mismatch silently hands values to the wrong fields: reading price with
     * readInt would leave part of the double unread and corrupt review_status, isLocal and every
     * field after them. A string written as null comes back as null.
     */
    protected BookDetailEntity(Parcel in) {
        book_id = in.readString();
        source_id = in.readString();
        source_bid = in.readString();
        book_name = in.readString();
        author = in.readString();
        book_brief = in.readString();
        big_coverlogo = in.readString();
        current_chapter_id = in.readString();
        current_chapter_offest = in.readInt();
        palyorder = in.readInt();
        chapter_count = in.readInt();
        free_chaptercount = in.readInt();
        charge_mode = in.readInt();
        price = in.readDouble();
        review_status = in.readInt();
        isLocal = in.readInt();
        book_path = in.readString();
        extension = in.readString();
        bookSize = in.readLong();
        linkFilePath = in.readString();
    }

    /**
     * Returning 0 means the flattened form holds no file descriptors; every field is a String or a
     * primitive.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, so the output is the same whether or not the object is a return value. The
     * write order here defines the layout the Parcel constructor must follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(book_id);
        dest.writeString(source_id);
        dest.writeString(source_bid);
        dest.writeString(book_name);
        dest.writeString(author);
        dest.writeString(book_brief);
        dest.writeString(big_coverlogo);
        dest.writeString(current_chapter_id);
        dest.writeInt(current_chapter_offest);
        dest.writeInt(palyorder);
        dest.writeInt(chapter_count);
        dest.writeInt(free_chaptercount);
        dest.writeInt(charge_mode);
        dest.writeDouble(price);
        dest.writeInt(review_status);
        dest.writeInt(isLocal);
        dest.writeString(book_path);
        dest.writeString(extension);
        dest.writeLong(bookSize);
        dest.writeString(linkFilePath);
    }

    /**
     * Android finds this public static field by name when unparcelling the type, for example from
     * an Intent extra; renaming or removing it breaks unmarshalling at runtime.
     */
    public static final Creator<BookDetailEntity> CREATOR = new Creator<BookDetailEntity>() {
        @Override
        public BookDetailEntity createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, so its read order must keep matching
            // writeToParcel.
            return new BookDetailEntity(source);
        }

        @Override
        public BookDetailEntity[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new BookDetailEntity[size];
        }
    };
}
