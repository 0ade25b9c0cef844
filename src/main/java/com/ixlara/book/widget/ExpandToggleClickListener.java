/*
 * Passes a tap on the toggle line to ExpandableTextView.toggle, which flips the state, relabels
 * the toggle and informs the listener.
 */
package com.ixlara.book.widget;

import android.view.View;

final class ExpandToggleClickListener implements View.OnClickListener {
    final ExpandableTextView textView;

    ExpandToggleClickListener(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        textView.toggle();
    }
}
