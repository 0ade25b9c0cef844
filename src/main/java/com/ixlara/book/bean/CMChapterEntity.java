/*
 * Holds one chapter's id, name and body text, set and read through accessors with no checks or
 * processing.
 */
package com.ixlara.book.bean;

/**
 * Text of one chapter.
 */
public class CMChapterEntity {

    private String chapter_id;
    private String chapter_name;
    /**
     * The whole text is held as one String; nothing here splits or pages it, and it stays null
     * until set.
     */
    private String content;

    public CMChapterEntity() {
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
