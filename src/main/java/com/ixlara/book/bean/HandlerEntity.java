/*
 * Holds a Handler and a delay, both fixed at construction, plus a flag that setContinue can flip
 * so a running scan can be told to stop.
 */
package com.ixlara.book.bean;

import android.os.Handler;

/**
 * Controls a local-file scan: where found files are reported, the pause after each, and whether to go on.
 */
public class HandlerEntity {

    private Handler handler;
    private long delay;
    /**
     * Starts true, so a new entity lets the scan run until setContinue(false) is called.
     */
    private boolean isContinue = true;

    public HandlerEntity(Handler handler, long delay) {
        this.handler = handler;
        this.delay = delay;
    }

    public Handler getHandler() {
        return handler;
    }

    public long getDelay() {
        return delay;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public void setContinue(boolean isContinue) {
        this.isContinue = isContinue;
    }
}
