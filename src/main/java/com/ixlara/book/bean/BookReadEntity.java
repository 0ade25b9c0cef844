/*
 * Holds one reading-position record. It carries book identity and description, chapter and offset,
 * pricing, string timestamps, local-file details, and a double progress value. Its fields match
 * BookMarkEntity's name for name, with readProgressbar added, yet the two types share no
 * superclass or interface, so code moving data between them must copy each field by hand.
 * Accessors do no checking, every field defaults to 0, 0.0 or null, and the type does not
 * implement Parcelable.
 */
package com.ixlara.book.bean;

/**
 * The reading position of a recently read book (a row of imread.db).
 */
public class BookReadEntity {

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
    /**
     * playorder and chapter_offset are plain ints with no bounds check. Both default to 0, which
     * cannot be told apart from a position explicitly set to 0.
     */
    private int playorder;
    private int chapter_offset;
    /**
     * Any int is accepted for charge_mode, so callers that rely on specific codes must check for
     * unexpected values.
     */
    private int charge_mode;
    private int count;
    /**
     * price is a double, so adding prices can introduce binary rounding error: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;
    private int free_chaptercount;
    private int review_status;
    /**
     * The times are kept as Strings, so sorting by them compares characters, not instants, unless
     * every value shares one fixed-width format.
     */
    private String mark_time;
    private String update_time;
    private String modify_time;
    /**
     * isLocal is an int flag with no range check and reads 0 until set.
     */
    private int isLocal;
    private String book_path;
    private String extension;
    /**
     * bookSize is a long, so values above 2147483647 are kept intact.
     */
    private long bookSize;
    private String linkFilePath;
    /**
     * readProgressbar is a double with no range check. Nothing here fixes whether it runs from 0
     * to 1 or from 0 to 100, so any scaling or clamping is up to the callers.
     */
    private double readProgressbar;

    public BookReadEntity() {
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

    public double getReadProgressbar() {
        return readProgressbar;
    }

    public void setReadProgressbar(double readProgressbar) {
        this.readProgressbar = readProgressbar;
    }

}
