/*
 * Holds a single content_id string behind a plain getter and setter.
 */
package com.ixlara.book.bean;

public class DeleteStudtEntity {
    private String content_id;

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }
}
