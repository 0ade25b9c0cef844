package com.ixlara.book.widget;

/**
 * Codes match those sent by the shelf popup click listeners.
 */
public interface OnShelfItemClickListener {
    /**
     * 书架弹出项目选择事件监听
     * @param arg 1:附近  2:进度 3:书名  4:添加时间 5、6: 样式切换
     */
    void onItemClick(int arg);
}
