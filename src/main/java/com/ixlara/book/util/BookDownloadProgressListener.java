/*
 * Passes download progress on to an optional listener. When a book reaches 100, it marks that
 * book's bookshelf record as downloaded in the local database. BookPayHelper creates a new
 * instance for each download it starts.
 */
package com.ixlara.book.util;

import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.util.booksnyc.ProgressCallback;
import com.ixlara.book.util.booksnyc.ProgressEntity;
import com.ixlara.corelibrary.db.Database;

import java.util.List;

final class BookDownloadProgressListener implements ProgressCallback{

    /**
     * Only its activity is used, as the database context, so the helper must be non-null by the
     * time progress reaches 100.
     */
    final BookPayHelper payHelper ;
    final ProgressListener progressListener;
    BookDownloadProgressListener(final BookPayHelper payHelper,final ProgressListener progressListener){
        this.payHelper = payHelper;
        this.progressListener = progressListener;
    }
    @Override
    public final void loading(final String id, final ProgressEntity progress) {
        if (progressListener != null) {
            progressListener.onLoading(id, progress);
        }
        // Progress 100 marks completion; other values are only forwarded.
        if (progress.getProgress() == 100) {
            Database db = Database.create(payHelper.activity, "imread.db");
            List<BookShelfEntity> bookShelfs = db.findAllByWhere(BookShelfEntity.class,
                    BookSql.sqlWhereWithContentId(id));
            // Only the first row matching the content id gets isDownLoad set to 1. With no
            // matching row, nothing is written.
            if (bookShelfs != null && bookShelfs.size() > 0) {
                BookShelfEntity entity = bookShelfs.get(0);
                entity.setIsDownLoad(1);
                db.update(entity, BookSql.sqlWhereWithContentId(id));
            }
        }        
    }


}
