/*
 * Unpacks each MoveInfo in the batch into its holder and its from and to coordinates for the
 * animator's animateMoveImpl, then clears the list and removes it from mMovesList.
 */
package com.ixlara.book.util;

import java.util.ArrayList;
import java.util.Iterator;

final class MovesRunnable implements Runnable {
    final IMReadDefaultItemAnimator animator;
    final ArrayList moves;

    MovesRunnable(IMReadDefaultItemAnimator itemAnimator, ArrayList arrayList) {
        this.animator = itemAnimator;
        this.moves = arrayList;
    }

    @Override
    public final void run() {
        Iterator it = this.moves.iterator();
        while (it.hasNext()) {
            MoveInfo moveInfo = (MoveInfo) it.next();
            this.animator.animateMoveImpl(moveInfo.holder, moveInfo.fromX, moveInfo.fromY, moveInfo.toX, moveInfo.toY);
        }
        this.moves.clear();
        this.animator.mMovesList.remove(this.moves);
    }
}
