/*
 * Filled by JsonParser from the order answer's content, so the field name must match the JSON key
 * out_trade_no.
 */
package com.ixlara.book.personaldata.model;

/**
 * An order the server opened for a recharge ({"content":{"out_trade_no":…}}).
 */
public class PayOrder {
    private String out_trade_no;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
