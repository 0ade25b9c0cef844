/*
 * Holds one string, the login submit URL, set and read through plain accessors; it stays null
 * until setLoginSubmitUrl is called.
 */
package com.ixlara.book.bean.cm;

/**
 * Chapter reply meaning "sign in to the mobile reading account first": where the login form goes.
 */
public class CMLoginEntity {
    private String loginSubmitUrl;

    public String getLoginSubmitUrl() {
        return loginSubmitUrl;
    }

    public void setLoginSubmitUrl(String loginSubmitUrl) {
        this.loginSubmitUrl = loginSubmitUrl;
    }
}
