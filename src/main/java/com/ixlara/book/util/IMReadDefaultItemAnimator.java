/*
 * Animates RecyclerView item changes in four phases. The animate* overrides only prepare views and
 * queue holders, returning true when a pass is needed; runPendingAnimations then starts removals
 * at once and posts moves, changes and additions as batches after them. Every started animation
 * goes through start, which tracks the holder in mRunning and, on end, resets the view, reports
 * the matching dispatch*Finished call and, once isRunning is false, dispatchAnimationsFinished.
 */
package com.ixlara.book.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * Item animator of the support library's default kind: removals fade out, then moves slide,
 * changes cross-fade, and additions fade in, each batch started by a runnable.
 */
public class IMReadDefaultItemAnimator extends SimpleItemAnimator {

    /**
     * Filled by the animate* calls between layout passes and emptied by runPendingAnimations or
     * endAnimations.
     */
    private final ArrayList<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<RecyclerView.ViewHolder>();
    private final ArrayList<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<RecyclerView.ViewHolder>();
    private final ArrayList<MoveInfo> mPendingMoves = new ArrayList<MoveInfo>();
    private final ArrayList<ChangeInfo> mPendingChanges = new ArrayList<ChangeInfo>();

    /**
     * Batches already posted and handed to the batch runnables with this animator; isRunning stays
     * true while any list here is non-empty, so a batch must be removed from its list once run.
     */
    ArrayList<ArrayList<RecyclerView.ViewHolder>> mAdditionsList = new ArrayList<ArrayList<RecyclerView.ViewHolder>>();
    ArrayList<ArrayList<MoveInfo>> mMovesList = new ArrayList<ArrayList<MoveInfo>>();
    ArrayList<ArrayList<ChangeInfo>> mChangesList = new ArrayList<ArrayList<ChangeInfo>>();

    /**
     * Holders whose ViewPropertyAnimator has been started and has not yet ended.
     */
    private final ArrayList<RecyclerView.ViewHolder> mRunning = new ArrayList<RecyclerView.ViewHolder>();

    @Override
    public void runPendingAnimations() {
        boolean removals = !mPendingRemovals.isEmpty();
        for (RecyclerView.ViewHolder holder : mPendingRemovals) {
            animateRemoveImpl(holder);
        }
        mPendingRemovals.clear();
        // Moves and changes wait for the removal fade; additions wait for removals plus the longer
        // of move and change, e.g. with 120, 250 and 250 ms they start 370 ms in. With no removals
        // every batch runs at once.
        long delay = removals ? getRemoveDuration() : 0;
        if (!mPendingMoves.isEmpty()) {
            ArrayList<MoveInfo> moves = new ArrayList<MoveInfo>(mPendingMoves);
            mMovesList.add(moves);
            mPendingMoves.clear();
            // The batch is a copy, so later queueing into mPendingMoves cannot alter it; the first
            // holder's view only serves to post the runnable.
            post(moves.get(0).holder.itemView, new MovesRunnable(this, moves), delay);
        }
        if (!mPendingChanges.isEmpty()) {
            ArrayList<ChangeInfo> changes = new ArrayList<ChangeInfo>(mPendingChanges);
            mChangesList.add(changes);
            mPendingChanges.clear();
            post(changes.get(0).oldHolder.itemView, new ChangesRunnable(this, changes), delay);
        }
        if (!mPendingAdditions.isEmpty()) {
            ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<RecyclerView.ViewHolder>(mPendingAdditions);
            mAdditionsList.add(additions);
            mPendingAdditions.clear();
            post(additions.get(0).itemView, new AdditionsRunnable(this, additions),
                    removals ? delay + Math.max(getMoveDuration(), getChangeDuration()) : 0);
        }
    }

    /**
     * A zero delay runs the batch synchronously inside runPendingAnimations instead of posting it.
     */
    private void post(View view, Runnable runnable, long delay) {
        if (delay > 0) {
            view.postOnAnimationDelayed(runnable, delay);
        } else {
            runnable.run();
        }
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        mPendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        holder.itemView.setAlpha(0);
        mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adding the current translation starts the move from where an interrupted animation left
        // the view, not from its layout position.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        view.animate().cancel();
        // Nothing to animate: the move is reported finished at once and false tells RecyclerView
        // no pass is needed for it.
        if (fromX == toX && fromY == toY) {
            dispatchMoveFinished(holder);
            return false;
        }
        // The view already sits at its new layout spot, so a translation of from minus to keeps it
        // drawn at the old one; e.g. y 100 to y 40 gives translationY 60, later animated to 0.
        view.setTranslationX(fromX - toX);
        view.setTranslationY(fromY - toY);
        mPendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        // When the same holder stays, a change is handled as a plain move.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        oldHolder.itemView.animate().cancel();
        if (newHolder != null) {
            newHolder.itemView.animate().cancel();
            // The new view starts at the old position, invisible, and animateChangeImpl slides it
            // home while fading it in.
            newHolder.itemView.setTranslationX(fromX - toX);
            newHolder.itemView.setTranslationY(fromY - toY);
            newHolder.itemView.setAlpha(0);
        }
        mPendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY, (byte) 0));
        return true;
    }

    private void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        start(holder, holder.itemView.animate().setDuration(getRemoveDuration()).alpha(0), 0);
    }

    void animateAddImpl(final RecyclerView.ViewHolder holder) {
        start(holder, holder.itemView.animate().setDuration(getAddDuration()).alpha(1), 1);
    }

    void animateMoveImpl(final RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        start(holder, holder.itemView.animate().setDuration(getMoveDuration()).translationX(0).translationY(0), 2);
    }

    void animateChangeImpl(ChangeInfo changeInfo) {
        if (changeInfo.oldHolder != null) {
            // The old view slides the full distance toward the new position while fading out; kind
            // 3 reports it as the old holder of the change.
            start(changeInfo.oldHolder, changeInfo.oldHolder.itemView.animate().setDuration(getChangeDuration())
                    .translationX(changeInfo.toX - changeInfo.fromX).translationY(changeInfo.toY - changeInfo.fromY).alpha(0), 3);
        }
        if (changeInfo.newHolder != null) {
            start(changeInfo.newHolder, changeInfo.newHolder.itemView.animate().setDuration(getChangeDuration())
                    .translationX(0).translationY(0).alpha(1), 4);
        }
    }

    /**
     * kind: 0 remove, 1 add, 2 move, 3 old of change, 4 new of change.
     */
    private void start(final RecyclerView.ViewHolder holder, final ViewPropertyAnimator animation, final int kind) {
        mRunning.add(holder);
        animation.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // A view's ViewPropertyAnimator is reused by later animate() calls, so the
                // listener is cleared to keep it from firing for another animation.
                animation.setListener(null);
                View view = holder.itemView;
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setTranslationY(0);
                mRunning.remove(holder);
                if (kind == 0) {
                    dispatchRemoveFinished(holder);
                } else if (kind == 1) {
                    dispatchAddFinished(holder);
                } else if (kind == 2) {
                    dispatchMoveFinished(holder);
                } else {
                    dispatchChangeFinished(holder, kind == 3);
                }
                // Only the last animation to end, with nothing queued or batched, reports the
                // whole run finished.
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }
        }).start();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // Cancelling a started animation also ends it, so its listener from start resets and
        // dispatches; the resets here cover views still only queued.
        item.itemView.animate().cancel();
        item.itemView.setAlpha(1);
        item.itemView.setTranslationX(0);
        item.itemView.setTranslationY(0);
        // Only queued removals and additions are reported here; a holder in neither list gets no
        // dispatch from this method.
        if (mPendingRemovals.remove(item)) {
            dispatchRemoveFinished(item);
        }
        if (mPendingAdditions.remove(item)) {
            dispatchAddFinished(item);
        }
    }

    @Override
    public void endAnimations() {
        // Iterates over copies because each cancel ends an animation whose listener removes the
        // holder from mRunning, and endAnimation removes from the pending lists.
        for (RecyclerView.ViewHolder holder : new ArrayList<RecyclerView.ViewHolder>(mRunning)) {
            holder.itemView.animate().cancel();
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<RecyclerView.ViewHolder>(mPendingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<RecyclerView.ViewHolder>(mPendingAdditions)) {
            endAnimation(holder);
        }
        // endAnimation leaves mPendingMoves and mPendingChanges alone, so each entry is reported
        // here and the lists are cleared afterwards; a change's old holder is reported with true,
        // the new one with false.
        for (MoveInfo move : mPendingMoves) {
            endAnimation(move.holder);
            dispatchMoveFinished(move.holder);
        }
        mPendingMoves.clear();
        for (ChangeInfo change : mPendingChanges) {
            endAnimation(change.oldHolder);
            dispatchChangeFinished(change.oldHolder, true);
            if (change.newHolder != null) {
                endAnimation(change.newHolder);
                dispatchChangeFinished(change.newHolder, false);
            }
        }
        mPendingChanges.clear();
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        // True while any holder is queued, any batch list is non-empty or any started animation
        // has not ended.
        return !mPendingRemovals.isEmpty() || !mPendingAdditions.isEmpty() || !mPendingMoves.isEmpty()
                || !mPendingChanges.isEmpty() || !mRunning.isEmpty() || !mMovesList.isEmpty()
                || !mAdditionsList.isEmpty() || !mChangesList.isEmpty();
    }
}
