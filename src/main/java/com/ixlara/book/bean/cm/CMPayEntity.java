/*
 * Holds the order message text and an int cmccNewType through plain accessors; a new instance
 * starts with null and 0 until they are set.
 */
package com.ixlara.book.bean.cm;

/**
 * Chapter reply meaning "pay first": the order text and cmccNewType (1 = pay on the web page).
 */
public class CMPayEntity {
    private String orderMsg;
    private int cmccNewType;

    public String getOrderMsg() {
        return orderMsg;
    }

    public void setOrderMsg(String orderMsg) {
        this.orderMsg = orderMsg;
    }

    public int getCmccNewType() {
        return cmccNewType;
    }

    public void setCmccNewType(int cmccNewType) {
        this.cmccNewType = cmccNewType;
    }
}
