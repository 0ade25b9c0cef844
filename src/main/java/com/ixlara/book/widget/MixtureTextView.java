/*
 * Adds no behaviour to TextView. Its constructors pass their arguments straight on, so it measures
 * and draws exactly like a plain TextView.
 */
package com.ixlara.book.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The recommendation text of a tip card.
 */
public class MixtureTextView extends TextView {

    public MixtureTextView(Context context) {
        super(context);
    }

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MixtureTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
