/*
 * Callbacks a book detail screen receives: the book with its content list, shelf-add success,
 * download progress per book id, and a saved-to-database notice.
 */
package com.ixlara.book.other.bookdetail.contract;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BookDetailEntity;
import com.ixlara.book.bean.ContentEntity;

import java.util.ArrayList;

public interface BookDetailView extends BaseView {

    void initMainView(BookDetailEntity bookEntity,ArrayList<ContentEntity> contentEntities);

    void showAddShelfSuccess();

    void showDownloadProgress(String bookId,int progress);

    void saveDataBaseSuccess();//收藏图书到数据库成功之后
}
