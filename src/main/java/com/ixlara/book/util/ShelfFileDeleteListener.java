/*
 * Removes a book from the shelf when the reader reports its file deleted, mapping the path to a
 * book id with BookFileUtils.getBookId.
 */
package com.ixlara.book.util;

import com.ixlara.reader.file.BookFileUtils;

final class ShelfFileDeleteListener implements FileDeleteListener {
    final ShelfFabController controller;

    ShelfFileDeleteListener(ShelfFabController controller) {
        this.controller = controller;
    }

    @Override
    public final void onFileDelete(String path) {
        // The first argument passed to deleteShelfBook is always true.
        BookUtilities.deleteShelfBook(true, BookFileUtils.getBookId(path));
    }

}
