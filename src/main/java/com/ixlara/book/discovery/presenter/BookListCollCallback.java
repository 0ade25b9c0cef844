/*
 * Handles the reply to the collect request sent by BookListPresenterImpl.setCollStatusWithNet. On
 * success it flips the presenter's collect state, tells the view and reloads the list. Each
 * failure only shows a toast and leaves the state unchanged.
 */
package com.ixlara.book.discovery.presenter;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.tianjin.R;

import org.json.JSONObject;

final class BookListCollCallback implements HttpCallback {
    final BookListPresenterImpl presenter;

    BookListCollCallback(BookListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final int index, JSONObject result) {
        // A status of 1 becomes 0 and sheetId takes the list id. Any other value becomes 1 and
        // sheetId is cleared.
        if (presenter.collStatus == 1) {
            presenter.collStatus = 0;
            presenter.sheetId = presenter.bookListId;
        } else {
            presenter.collStatus = 1;
            presenter.sheetId = null;
        }
        // Passes true as the second argument, where the local setCollStatus passes false.
        presenter.view.setColl(presenter.collStatus, true);
        presenter.refreshData();
    }

    @Override
    public void onJsonError(int index, Object error) {
        ToastUtils.showToast(presenter.context.getResources().getString(R.string.expert_setver_error));

    }

    @Override
    public void onNetError(int index, String error) {
        ToastUtils.showToast(presenter.context.getResources().getString(R.string.expert_network_error));
    }

    @Override
    public void onErrorMsg(int index, ErrorVo errorVo) {
        ToastUtils.showToast(errorVo.getError_msg());

    }
}
