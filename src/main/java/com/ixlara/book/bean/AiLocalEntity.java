/*
 * Holds one on-device book file record, filled through setters and read back through getters.
 * Nothing is validated or derived, and every field starts at 0 or null because the constructor
 * assigns nothing.
 */
package com.ixlara.book.bean;

/**
 * A .txt/.epub file found on the device (a row of imread.db); isExit = 1 when on the shelf.
 */
public class AiLocalEntity {

    private int id;
    private String bookId;
    private String path;
    private String name;
    private String extension;
    /**
     * lastModified and fileSize are longs, so values above 2147483647 are kept without truncation;
     * nothing here checks that either is positive.
     */
    private long lastModified;
    private long fileSize;
    /**
     * isExit is a plain int rather than a boolean; nothing limits it to 0 or 1, and a new object
     * reports 0 until setIsExit is called.
     */
    private int isExit;

    public AiLocalEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getIsExit() {
        return isExit;
    }

    public void setIsExit(int isExit) {
        this.isExit = isExit;
    }

}
