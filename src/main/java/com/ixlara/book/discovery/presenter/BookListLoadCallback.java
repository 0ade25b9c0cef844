/*
 * Turns a book-list detail reply into view calls, choosing the view method by the request code
 * that BookListPresenterImpl passes as index: 0 for the first load, 1 for refresh and 2 for
 * load-more. On success it parses a BookListEntity, always updates the header, then shows,
 * refreshes or appends the content. All three failure callbacks go through fail. Every path,
 * including a null parse result, hides the loading dialog.
 */
package com.ixlara.book.discovery.presenter;

import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * page holds the page number that was requested and is passed back to loadMoreList.
 */
final class BookListLoadCallback implements HttpCallback {
    final BookListPresenterImpl presenter;
    final int page;

    BookListLoadCallback(BookListPresenterImpl presenter,int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess(final int index, JSONObject result) {
        presenter.view.hideTransLoadingDialog();
        BookListEntity entity = JsonParser.getInstance().paserObjcet(result, BookListEntity.class);
        if (entity == null) {
          return;
        }
        // Runs before the switch, so the header updates even for an empty first page or an unknown
        // code.
        presenter.view.showHeaderView(index, entity);
        switch (index) {
            case 0:
                if (entity.getContent().size() != 0) {
                    presenter.view.showList(entity.getContent());
                    presenter.view.hideLoading();
                } else {
                    // An empty first page shows the empty state and does not call hideLoading.
                    presenter.view.showEmpty("数据为空", null);
                }
                break;
            case 1:
                // The refresh result is passed on even when it is empty.
                presenter.view.refreshList(entity.getContent());
                break;
            case 2:
                // Returns the page number the request was made for, so the view can match the
                // reply to its own counter.
                presenter.view.loadMoreList(page, entity.getContent());
                break;
        }
    }

    /**
     * A failed first load shows the error state. A failed refresh or load-more stops its spinner,
     * as an empty page does.
     */
    private void fail(int index) {
        presenter.view.hideTransLoadingDialog();
        if (index == 0) {
            presenter.view.showError();
        } else if (index == 1) {
            presenter.view.refreshList(new ArrayList<ContentEntity>());
        } else if (index == 2) {
            presenter.view.loadMoreList(page, new ArrayList<ContentEntity>());
        }
    }

    @Override
    public void onJsonError(int index, Object error) {
        fail(index);
    }

    @Override
    public void onNetError(int index, String error) {
        fail(index);
    }

    @Override
    public void onErrorMsg(int index, ErrorVo error) {
        fail(index);
    }
}
