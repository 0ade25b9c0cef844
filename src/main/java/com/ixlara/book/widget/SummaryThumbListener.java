package com.ixlara.book.widget;

import com.ixlara.book.bean.SummaryThumbEntity;

/**
 * 点赞项点击监听
 *
 */
public interface SummaryThumbListener {
    /**
     * 点赞点击监听
     *
     * @param thumbType 0:没赞 1：点赞
     */
    void OnThumbClick(int thumbType);

    /**
     * Receives the entity bound when the click listener was created.
     */
    void OnUserClick(SummaryThumbEntity user);
}
