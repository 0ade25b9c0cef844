/*
 * Plays back one batch of queued additions: each ViewHolder in the list goes to the animator's
 * animateAddImpl, then the list is emptied and removed from the animator's mAdditionsList.
 */
package com.ixlara.book.util;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

final class AdditionsRunnable implements Runnable {
    final ArrayList additions;
    final IMReadDefaultItemAnimator animator;

    AdditionsRunnable(IMReadDefaultItemAnimator itemAnimator, ArrayList arrayList) {
        this.animator = itemAnimator;
        this.additions = arrayList;
    }

    @Override
    public final void run() {
        Iterator it = this.additions.iterator();
        while (it.hasNext()) {
            this.animator.animateAddImpl((RecyclerView.ViewHolder) it.next());
        }
        this.additions.clear();
        this.animator.mAdditionsList.remove(this.additions);
    }
}
