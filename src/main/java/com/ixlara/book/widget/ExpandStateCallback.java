/*
 * Receives the new state each time ExpandableTextView.toggle flips it; setText does not call it.
 */
package com.ixlara.book.widget;

public interface ExpandStateCallback {
    void onExpandStateChanged(boolean isCollapsed);
}
