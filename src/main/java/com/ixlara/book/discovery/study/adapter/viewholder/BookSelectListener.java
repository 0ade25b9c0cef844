/*
 * Callback that receives the list position of a book whose checkbox was tapped.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

public interface BookSelectListener {

	void selectedBook(int position);
}
