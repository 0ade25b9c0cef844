/*
 * Plain holder of a book's content id, an int type, title, publisher and author, filled by
 * setters; the strings default to null and type to 0.
 */
package com.ixlara.book.bean;

/**
 * The book a summary was written about.
 */
public class ResourceInfo {

    private String content_id;
    /**
     * A bare int with no named values here, so callers must agree on its codes; unset, it reads 0.
     */
    private int type;
    private String content_name;
    private String publisher;
    private String author;

    public ResourceInfo() {
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent_name() {
        return content_name;
    }

    public void setContent_name(String content_name) {
        this.content_name = content_name;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

}
