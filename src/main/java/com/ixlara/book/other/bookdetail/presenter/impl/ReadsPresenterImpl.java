/*
 * Presenter for the related reads list. It shows either an empty state or the list on a
 * BookReadsView. The view must be non-null at construction, and the context supplies the
 * empty-state text.
 */
package com.ixlara.book.other.bookdetail.presenter.impl;

import android.content.Context;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.other.bookdetail.presenter.ReadsPresenter;
import com.ixlara.book.other.bookdetail.contract.BookReadsView;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public final class ReadsPresenterImpl implements ReadsPresenter {

    private Context context;
    private BookReadsView view;

    public ReadsPresenterImpl(Context context, BookReadsView view) {
        if (view == null) {
            throw new RuntimeException(" must implement BookReadsView");
        }
        this.view = view;
        this.context = context;
    }

    @Override
    public void initReadsList(ArrayList<ContentEntity> readsList) {
        // An empty list shows the empty message with null as the second argument. A null list
        // would throw here, so callers must pass a list.
        if (readsList.size() == 0) {
            view.showEmpty(context.getResources().getString(R.string.im_no_book_reads), null);
        } else {
            view.showReadList(readsList);
        }
    }

    @Override
    public void start() {
    }
}
