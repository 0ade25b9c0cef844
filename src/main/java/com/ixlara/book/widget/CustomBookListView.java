/*
 * Adds no behaviour to RelativeLayout. Its three constructors pass their arguments straight on, so
 * whether it is built in code or inflated from XML, it lays out like a plain RelativeLayout.
 */
package com.ixlara.book.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root of a book-list card.
 */
public class CustomBookListView extends RelativeLayout {

    public CustomBookListView(Context context) {
        super(context);
    }

    public CustomBookListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBookListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
