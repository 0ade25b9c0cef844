/*
 * Callback through which the entry activities deliver a WXBackData result.
 */
package com.ixlara.book.wxapi;

/**
 * Receives WeChat's answer to the last request (share or pay).
 */
public interface BackExecutor {
    void backData(WXBackData data);
}
