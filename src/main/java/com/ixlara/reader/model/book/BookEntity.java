package com.ixlara.reader.model.book;

/**
 * A parsed local book. linkFilePath is its catalog file: one line per chapter in reading order,
 * "chapterId<TAB>title<TAB>absolute path of the chapter file" (UTF-8).
 */
public class BookEntity {
    private String book_id;
    private String bookName;
    private String author;
    private String cover_url;
    private String fristChapterId;
    private int chapterCount;
    private String linkFilePath;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getFristChapterId() {
        return fristChapterId;
    }

    public void setFristChapterId(String fristChapterId) {
        this.fristChapterId = fristChapterId;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public String getLinkFilePath() {
        return linkFilePath;
    }

    public void setLinkFilePath(String linkFilePath) {
        this.linkFilePath = linkFilePath;
    }
}
