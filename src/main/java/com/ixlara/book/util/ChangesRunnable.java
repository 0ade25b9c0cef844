/*
 * Runs the animator's animateChangeImpl for each ChangeInfo in the batch, then clears that list
 * and removes it from mChangesList, so the emptied batch no longer stays queued there.
 */
package com.ixlara.book.util;

import java.util.ArrayList;
import java.util.Iterator;

final class ChangesRunnable implements Runnable {
    final IMReadDefaultItemAnimator animator;
    final ArrayList changes;

    ChangesRunnable(IMReadDefaultItemAnimator itemAnimator, ArrayList arrayList) {
        this.animator = itemAnimator;
        this.changes = arrayList;
    }

    @Override
    public final void run() {
        Iterator it = this.changes.iterator();
        while (it.hasNext()) {
            this.animator.animateChangeImpl((ChangeInfo) it.next());
        }
        this.changes.clear();
        this.animator.mChangesList.remove(this.changes);
    }
}
