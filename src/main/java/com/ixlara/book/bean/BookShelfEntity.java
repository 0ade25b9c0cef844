/*
 * Holds one shelf entry: book identity and description, reading position, pricing, string
 * timestamps, local-file details, and shelf-only flags plus a sort letter. It implements
 * Parcelable so it can be passed between Android components. writeToParcel writes all thirty
 * fields starting with id, the protected Parcel constructor reads them back in the identical
 * order, and CREATOR is the hook Android uses to rebuild instances and arrays. That shared order
 * is the only format, so any change to a field must be made in both methods at the same position.
 * Accessors do no validation, and sortLetters is never derived from name here.
 */
package com.ixlara.book.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A book on the local shelf (a row of imread.db); sortLetters is the A-Z index letter of the name.
 */
public class BookShelfEntity implements Parcelable {

    /**
     * Unlike BookDetailEntity, this type parcels id, writing it first, so the id survives a trip
     * through an Intent or Bundle.
     */
    private int id;
    private String content_id;
    private String source_id;
    private String source_bid;
    private String name;
    private String author;
    private String brief;
    private String image_url;
    private String chapter_id;
    private String chapter_name;
    private int playorder;
    private int chapter_offset;
    /**
     * charge_mode, count, free_chaptercount and review_status accept any int and default to 0;
     * nothing keeps them consistent with each other.
     */
    private int charge_mode;
    private int count;
    /**
     * price is a double, so sums can show binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double price;
    private int free_chaptercount;
    private int review_status;
    /**
     * The timestamps are Strings, so comparing two of them orders by characters; they sort by time
     * only if every value uses one fixed-width format.
     */
    private String mark_time;
    private String update_time;
    private String modify_time;
    private int isLocal;
    private String book_path;
    private String extension;
    /**
     * bookSize is a long and is parcelled with writeLong and readLong; changing one side to int
     * would shift every field after it.
     */
    private long bookSize;
    private String linkFilePath;
    /**
     * type, isDownLoad and isTemp are plain ints with no range check, and each reads 0 until set.
     */
    private int type;
    /**
     * readProgressbar is a double with no clamping, and it is parcelled with writeDouble and
     * readDouble at position 27.
     */
    private double readProgressbar;
    private int isDownLoad;
    private int isTemp;
    /**
     * sortLetters is stored as given, and setName does not touch it, so a renamed book keeps its
     * old letter until setSortLetters is also called.
     */
    private String sortLetters;

    public BookShelfEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public int getPlayorder() {
        return playorder;
    }

    public void setPlayorder(int playorder) {
        this.playorder = playorder;
    }

    public int getChapter_offset() {
        return chapter_offset;
    }

    public void setChapter_offset(int chapter_offset) {
        this.chapter_offset = chapter_offset;
    }

    public int getCharge_mode() {
        return charge_mode;
    }

    public void setCharge_mode(int charge_mode) {
        this.charge_mode = charge_mode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getFree_chaptercount() {
        return free_chaptercount;
    }

    public void setFree_chaptercount(int free_chaptercount) {
        this.free_chaptercount = free_chaptercount;
    }

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public String getMark_time() {
        return mark_time;
    }

    public void setMark_time(String mark_time) {
        this.mark_time = mark_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getReadProgressbar() {
        return readProgressbar;
    }

    public void setReadProgressbar(double readProgressbar) {
        this.readProgressbar = readProgressbar;
    }

    public int getIsDownLoad() {
        return isDownLoad;
    }

    public void setIsDownLoad(int isDownLoad) {
        this.isDownLoad = isDownLoad;
    }

    public int getIsTemp() {
        return isTemp;
    }

    public void setIsTemp(int isTemp) {
        this.isTemp = isTemp;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * Reads the thirty values in exactly the order writeToParcel wrote them, because a Parcel
     * stores no field names. For example, reading count, the fourteenth value, with readDouble
     * would also consume the start of price and misalign every field after it. A null string
     * written by writeString comes back as null.
     */
    protected BookShelfEntity(Parcel in) {
        id = in.readInt();
        content_id = in.readString();
        source_id = in.readString();
        source_bid = in.readString();
        name = in.readString();
        author = in.readString();
        brief = in.readString();
        image_url = in.readString();
        chapter_id = in.readString();
        chapter_name = in.readString();
        playorder = in.readInt();
        chapter_offset = in.readInt();
        charge_mode = in.readInt();
        count = in.readInt();
        price = in.readDouble();
        free_chaptercount = in.readInt();
        review_status = in.readInt();
        mark_time = in.readString();
        update_time = in.readString();
        modify_time = in.readString();
        isLocal = in.readInt();
        book_path = in.readString();
        extension = in.readString();
        bookSize = in.readLong();
        linkFilePath = in.readString();
        type = in.readInt();
        readProgressbar = in.readDouble();
        isDownLoad = in.readInt();
        isTemp = in.readInt();
        sortLetters = in.readString();
    }

    /**
     * Returning 0 declares that the flattened data contains no file descriptors, which holds
     * because every field is a String or a primitive.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, so the output is the same for return values and arguments. The write order
     * here defines the layout the Parcel constructor reads, starting with id and ending with
     * sortLetters.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(content_id);
        dest.writeString(source_id);
        dest.writeString(source_bid);
        dest.writeString(name);
        dest.writeString(author);
        dest.writeString(brief);
        dest.writeString(image_url);
        dest.writeString(chapter_id);
        dest.writeString(chapter_name);
        dest.writeInt(playorder);
        dest.writeInt(chapter_offset);
        dest.writeInt(charge_mode);
        dest.writeInt(count);
        dest.writeDouble(price);
        dest.writeInt(free_chaptercount);
        dest.writeInt(review_status);
        dest.writeString(mark_time);
        dest.writeString(update_time);
        dest.writeString(modify_time);
        dest.writeInt(isLocal);
        dest.writeString(book_path);
        dest.writeString(extension);
        dest.writeLong(bookSize);
        dest.writeString(linkFilePath);
        dest.writeInt(type);
        dest.writeDouble(readProgressbar);
        dest.writeInt(isDownLoad);
        dest.writeInt(isTemp);
        dest.writeString(sortLetters);
    }

    /**
     * Android looks up this public static field by name to rebuild the type from a Parcel;
     * renaming or removing it makes unparcelling fail at runtime.
     */
    public static final Creator<BookShelfEntity> CREATOR = new Creator<BookShelfEntity>() {
        @Override
        public BookShelfEntity createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which must keep reading in
            // writeToParcel's order.
            return new BookShelfEntity(source);
        }

        @Override
        public BookShelfEntity[] newArray(int size) {
            // Only allocates the array; its slots start as null.
            return new BookShelfEntity[size];
        }
    };
}
