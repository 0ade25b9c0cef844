/*
 * Holds fixed settings keyed first by source id and then by setting key, built once in the private
 * constructor of a lazily created singleton. Callers read them through getProperty, which never
 * returns null. toClear drops the instance, so the next getInstence builds the maps again.
 */
package com.ixlara.book.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings per book source: "1" China Mobile (pay type 1: mobile pay, web pay url template with
 * $bid $cid $cm, cm channel parameter), "2" this app (pay type 2: in-app pay), and the service
 * phone. Also where China Mobile books are stored.
 */
public final class BookPathConfig {

    public static final String PAY_TYPE_KEY = "pay_type";
    public static final String PAY_URL_HEAD = "pay_url_head";
    public static final String PAY_URL_TAIL = "pay_url_tail";
    public static final String CM_PARAM_KEY = "cm_param";
    public static final String SERVICE_PHONE = "service_phone";

    /** Folder of China Mobile books, set by FileUtils.initBasePath. */
    public static String cmBookPath;

    private static BookPathConfig instence;
    /**
     * The outer key is the source id, "1" or "2". Only source "1" has the pay url parts and the cm
     * parameter, so those keys give "" for "2".
     */
    private final Map<String, Map<String, String>> sources = new HashMap<String, Map<String, String>>();

    private BookPathConfig() {
        Map<String, String> cm = new HashMap<String, String>();
        cm.put(PAY_TYPE_KEY, "1");
        cm.put(PAY_URL_HEAD, "https://readapi.bookapp.example/api/v5/migu/pay/page");
        cm.put(PAY_URL_TAIL, "?bid=$bid&cid=$cid&cm=$cm");
        cm.put(CM_PARAM_KEY, "M2040002");
        cm.put(SERVICE_PHONE, "10086");
        sources.put("1", cm);
        Map<String, String> own = new HashMap<String, String>();
        own.put(PAY_TYPE_KEY, "2");
        own.put(SERVICE_PHONE, "400-000-0000");
        sources.put("2", own);
    }

    /**
     * It is synchronized so that two threads cannot each build an instance.
     */
    public static synchronized BookPathConfig getInstence() {
        if (instence == null) {
            instence = new BookPathConfig();
        }
        return instence;
    }

    /**
     * The setting of a source, "" when the source or key is unknown.
     */
    public String getProperty(String sourceId, String key) {
        Map<String, String> source = sources.get(sourceId);
        String value = source == null ? null : source.get(key);
        // Callers can test with isEmpty instead of checking for null, but they cannot tell a
        // missing key from a stored empty value.
        return value == null ? "" : value;
    }

    /**
     * Drops the settings on exit; the next getInstence starts afresh.
     */
    public static synchronized void toClear() {
        instence = null;
    }
}
