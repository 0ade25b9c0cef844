/*
 * Contract implemented by IMreadActivity and BaseFragment, so a presenter drives any screen the
 * same way: loading, empty and error placeholders, the translucent dialog, and callbacks for add,
 * delete and item-click results.
 */
package com.ixlara.book.base;

import android.view.View;

import com.ixlara.book.bean.BlockEntity;
import com.ixlara.book.bean.ContentEntity;

/**
 * What every screen offers its presenters: the loading/empty/error states, the translucent
 * loading dialog and the shared item callbacks.
 */
public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void showEmpty(String msg, String btnText);

    void showError();

    void showTransLoadingDialog();

    void hideTransLoadingDialog();

    void onAddBookRoomSuccess(String bookId);

    void onAddBookRoomFailed(String message);

    void onDeleteItemClick(String id);

    void onStyleItemClick(int groupType, int entityType, int position, ContentEntity entity, View view);

    void onStyleTitleClick(int position, BlockEntity entity);
}
