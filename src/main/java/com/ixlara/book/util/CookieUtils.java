/*
 * Reads cookie values from the HTTP cookie store for the single host "wap.cmread.com" and copies a
 * cookie string into the WebView CookieManager for a page's host. getCookiePhone builds on
 * getCookie by trying two cookie names in order.
 */
package com.ixlara.book.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.ixlara.corelibrary.http.HttpCookies;

import java.net.HttpCookie;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public final class CookieUtils {

    /**
     * Linear scan where the first cookie whose name matches exactly wins; returns null when no
     * cookie has that name.
     */
    public static String getCookie(String name) {
        List<HttpCookie> mCookies = HttpCookies.getCookies("wap.cmread.com");
        for (int i = 0; i < mCookies.size(); i++) {
            HttpCookie cookie = mCookies.get(i);
            if (cookie.getName().equals(name)) {
                return cookie.getValue();
            }
        }
        return null;
    }

    public static String getCookiePhone() {
        // "userPhone" takes priority, and "cmread_phone_no" is read only when it is missing or
        // empty; both absent gives null.
        String userPhone = getCookie("userPhone");
        if (TextUtils.isEmpty(userPhone)) {
            userPhone = getCookie("cmread_phone_no");
        }
        return userPhone;
    }

    /**
     * 同步H5页面的cookies
     */
    public static void synCookies(Context context, String url, String cookies) {
        try {
            // Only the host of the URL is used as the cookie domain; a malformed URL is printed
            // and nothing is synced.
            URL u = new URL(url);
            // CookieSyncManager.getInstance below requires createInstance to have run first.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(u.getHost(), cookies);
            CookieSyncManager.getInstance().sync();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
