/*
 * An immutable progress value. The status is one of the three constants, progress is a percent
 * from 0 to 100, and count is the number of chapters saved so far.
 */
package com.ixlara.book.util.booksnyc;

/**
 * Download progress of a book: status, percent done (100 = finished) and chapters saved.
 */
public class ProgressEntity {

    public static final String STATUS_LOADING = "loading";
    public static final String STATUS_FINISH = "finish";
    public static final String STATUS_ERROR = "error";

    private String status;
    private int progress;
    private int count;

    public ProgressEntity(String status, int progress, int count) {
        this.status = status;
        this.progress = progress;
        this.count = count;
    }

    public String getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public int getCount() {
        return count;
    }
}
