/*
 * Receives the book behind a tapped recommendation row.
 */
package info.bribelor.libraryinformation.article;

import info.bribelor.libraryinformation.book.BookInfo;

public interface RecommendItemListener {
    void OnItemClick(BookInfo bookInfo);
}
