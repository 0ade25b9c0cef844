/*
 * Holds one achievement record as a plain object: a no-argument constructor plus getter and setter
 * pairs. There are no checks or derived values, so each getter returns exactly what its setter
 * last stored.
 */
package com.ixlara.book.bean;

/**
 * An achievement or level gained (type 1 = title, 2 = level).
 */
public class AchieveEntity {

    /**
     * No check limits type to the codes above, so any int is stored; an object whose type was
     * never set reports 0.
     */
    private int type;
    private String content;
    private String grade_name;
    private String image_url;

    public AchieveEntity() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

}
