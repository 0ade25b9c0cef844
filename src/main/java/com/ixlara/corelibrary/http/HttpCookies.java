/*
 * Keeps cookies in one process-wide CookieManager. Its null store means the platform's in-memory
 * store, and ACCEPT_ALL means no cookie is refused.
 */
package com.ixlara.corelibrary.http;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * The cookie store of HttpClient: every reply's Set-Cookie lands here and goes back out with the
 * next request to the same host.
 */
public final class HttpCookies {
    static final CookieManager MANAGER = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    private HttpCookies() {
    }

    /**
     * The cookies held for the host, e.g. "wap.cmread.com"; an empty list when there are none.
     */
    public static List<HttpCookie> getCookies(String host) {
        try {
            // Looks up an http URI for the host with path "/" and copies the answer, so callers
            // may change the list. A host that makes the URI invalid gives an empty list.
            return new ArrayList<HttpCookie>(MANAGER.getCookieStore().get(new URI("http", host, "/", null)));
        } catch (Exception e) {
            return new ArrayList<HttpCookie>();
        }
    }
}
