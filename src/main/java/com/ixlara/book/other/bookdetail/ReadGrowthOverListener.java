package com.ixlara.book.other.bookdetail;

import com.ixlara.book.util.BookUtilities;
import com.ixlara.corelibrary.utils.OnGrowthOverListener;

final class ReadGrowthOverListener implements OnGrowthOverListener {

    final BookDetailActivity activity;

    ReadGrowthOverListener(final BookDetailActivity bda) {
        activity = bda;
    }

    @Override
    public final void growthOver() {
        activity.prsesnter.startRead(false, activity.bookDetailEntity, activity.bookCoverView);

        // For charge mode 1 the book is unlocked by id and chapter count right after reading
        // starts.
        if (activity.bookDetailEntity.getCharge_mode() == 1) {
            BookUtilities.unLockBook(activity.bookDetailEntity.getBook_id(), activity.bookDetailEntity.getChapter_count());
        }

    }
}
