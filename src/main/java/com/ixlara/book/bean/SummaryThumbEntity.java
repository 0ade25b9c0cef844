/*
 * Plain holder of a user's id, name and image link, filled by setters; all three stay null until
 * set, so display code must allow for missing values.
 */
package com.ixlara.book.bean;

/**
 * A user who liked a summary.
 */
public class SummaryThumbEntity {

    private String user_id;
    private String user_name;
    private String image_url;

    public SummaryThumbEntity() {
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

}
