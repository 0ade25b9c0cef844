/*
 * View contract for the chapter list; each list method gets one page of chapters plus the book's
 * total chapter count, and loadMoreList also gets the page number it answers.
 */
package com.ixlara.book.other.bookdetail.contract;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.CatalogEntity;

import java.util.ArrayList;

public interface ChaptersView extends BaseView {

    void loadMoreList(int page, ArrayList<CatalogEntity> entities, int chapter_count);

    void refreshList(ArrayList<CatalogEntity> entities, int chapter_count);

    void showFirstList(ArrayList<CatalogEntity> entities, int chapter_count);

    void showNewOrderList(ArrayList<CatalogEntity> list, int chapter_count);

    void onChapterItemClick(CatalogEntity entity);
}
