/*
 * Plain holder of three strings that stay null until their setters are called; none of the fields
 * has checks or rules of its own.
 */
package com.ixlara.book.bean;

/**
 * Recommend words and icon of a long single-book row.
 */
public class LongRecommendEntity {

    private String long_recommend_words;
    private String icon_word;
    /**
     * Held as text, so any parsing of the colour is left to whoever reads it.
     */
    private String icon_color;

    public LongRecommendEntity() {
    }

    public String getLong_recommend_words() {
        return long_recommend_words;
    }

    public void setLong_recommend_words(String long_recommend_words) {
        this.long_recommend_words = long_recommend_words;
    }

    public String getIcon_word() {
        return icon_word;
    }

    public void setIcon_word(String icon_word) {
        this.icon_word = icon_word;
    }

    public String getIcon_color() {
        return icon_color;
    }

    public void setIcon_color(String icon_color) {
        this.icon_color = icon_color;
    }

}
