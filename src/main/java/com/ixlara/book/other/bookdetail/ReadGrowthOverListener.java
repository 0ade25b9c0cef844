/*
 * Runs when the level-info dialog reports growthOver. It starts reading through the detail
 * activity's presenter, passing false with the book entity and cover view, then may unlock free
 * chapters.
 */
package com.ixlara.book.other.bookdetail;

import com.ixlara.book.util.BookUtilities;
import com.ixlara.corelibrary.utils.LevelInfoDialogListener;

final class ReadGrowthOverListener implements LevelInfoDialogListener {

    final BookDetailActivity activity;

    ReadGrowthOverListener(final BookDetailActivity bda) {
        activity = bda;
    }

    @Override
    public final void growthOver() {
        activity.prsesnter.startRead(false, activity.bookDetailEntity, activity.bookCoverView);

        // For charge mode 1 the free chapters are recorded as unlocked right after reading starts.
        if (activity.bookDetailEntity.getCharge_mode() == 1) {
            BookUtilities.unLockBook(activity.bookDetailEntity.getBook_id(), activity.bookDetailEntity.getFree_chaptercount());
        }

    }
}
