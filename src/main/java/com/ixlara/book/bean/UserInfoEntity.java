/*
 * Plain holder of the user's id, name, portrait link, message flag and token, filled by setters; a
 * fresh instance has null strings and message 0.
 */
package com.ixlara.book.bean;

/**
 * The signed-in user (reply of me); message 1 = has unread messages. Empty when signed out.
 */
public class UserInfoEntity {

    private String user_id;
    private String user_name;
    private String portraitUrl;
    private int message;
    /**
     * Stored exactly as set, with no checks, and this class never clears it.
     */
    private String token;

    public UserInfoEntity() {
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

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
