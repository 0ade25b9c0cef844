/*
 * Holds shared constants and mutable statics that several screens read. The tab and search fields
 * are plain static ints with no synchronisation, and their values last as long as the process.
 */
package com.ixlara.book.constant;

/**
 * App-wide broadcast actions, event codes, bundle keys and the main screen's tab/search state.
 */
public class BookBroadcasts {

    /** Tab shown by MainActivity: 0 shelf, 1 store, 2 discovery. */
    public static int currentTab = 0;
    /**
     * Read and written directly from other classes; each starts at 0.
     */
    public static int searchSwitch;
    public static int searchPageId;
    public static int searchEntityId;
    public static int searchThemeType;

    /**
     * Extra and bundle keys used when starting screens; AUTHOR_NAME is read by AuthorActivty for
     * its title and its request.
     */
    public static final String INTENT_REQUEST_CODE = "intent_request_code";
    public static final String INTENT_KEY_TYPE = "intent_key_type";
    public static final String BUNDLE_KEY_CODE = "bundle_key_code";
    public static final String AUTHOR_NAME = "author_name";

    /** The shelf button of the floating menu; one value under both names. */
    public static final int SHELF_CLICK = 1025;
    public static final int FAB_SHOW_SHELF = SHELF_CLICK;

    public static final int EVENT_SHOW_SHELF = 2001;
    public static final int EVENT_SHOW_DISCOVERY = 2002;
    public static final int EVENT_RELOAD = 2003;
    public static final int ACTION_RELOAD = 2004;

    /**
     * Receivers match broadcasts on these strings, so each must stay unique within the app.
     */
    public static final String ACTION_SKIN_CHANGED = "com.ixlara.book.ACTION_SKIN_CHANGED";
    /** Sent after sign-in by LoginInterceptor.interceptorBroadcast, with the caller's Bundle. */
    public static final String INTERCEPTOR_ACTION = "com.ixlara.book.ACTION_INTERCEPTOR";
    public static final String ACTION_BOOK_SUMMARY_POSTED = "com.ixlara.book.ACTION_BOOK_SUMMARY_POSTED";
}
