/*
 * Plain holder for one reading-session record, filled field by field through setters. It carries
 * the book and chapter identity, the session start as text, the time read, an upload flag and, for
 * books on the device, their path, extension, size and a linked file path.
 */
package com.ixlara.book.bean;

/**
 * One reading session of a book (a row of imread.db), uploaded and then deleted; current_read_time in ms.
 */
public class ReadLogEntity {

    /**
     * Defaults to 0 until setId is called.
     */
    private int id;
    private String book_id;
    private String source_id;
    private String chapter_id;
    /**
     * Kept as a String, so its format is whatever the writer stores; nothing here parses it.
     */
    private String start_time;
    private long current_read_time;
    /**
     * is_upload and isLocal are ints rather than booleans and have no checks, so any value a
     * caller sets is kept as it is.
     */
    private int is_upload;
    private int isLocal;
    private String book_path;
    private String extension;
    /**
     * A long, so sizes above 2 GB fit without overflow.
     */
    private long bookSize;
    private String linkFilePath;

    public ReadLogEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public long getCurrent_read_time() {
        return current_read_time;
    }

    public void setCurrent_read_time(long current_read_time) {
        this.current_read_time = current_read_time;
    }

    public int getIs_upload() {
        return is_upload;
    }

    public void setIs_upload(int is_upload) {
        this.is_upload = is_upload;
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

}
