/*
 * Handles a group response: the JSON is parsed into a GroupEntity, the toolbar search menu is set
 * from it, and the entity goes to the store or discovery screen by request code before loading is
 * hidden. Every failure path shows the view's error state instead.
 */
package com.ixlara.book.main.springads;

import com.ixlara.book.bean.GroupEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class GroupCallback implements HttpCallback {

    final SpringAdsPresenter presenter;
    /**
     * The group id the request was made for, passed on to showToolBarMenu with the search
     * settings.
     */
    final int groupId;

    GroupCallback(SpringAdsPresenter presenter, int groupId) {
        this.presenter = presenter;
        this.groupId = groupId;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject) {
        GroupEntity groupEntity = JsonParser.getInstance().paserObjcet(jsonObject, GroupEntity.class);
        presenter.view.showToolBarMenu(groupEntity.getSearch_switch(), groupEntity.getSearch_page_id(), groupEntity.getSearch_style(),
                groupId);
        // Codes 1 and 9 match the ids that loadData4Store and loadData4Discovery request; any
        // other code only updates the toolbar.
        switch (requestCode) {
            case 1:
                presenter.view.showStoreView(requestCode, groupEntity);
                break;
            case 9:

                presenter.view.showDiscovery(requestCode, groupEntity);

                break;
        }
        presenter.view.hideLoading();

    }

    @Override
    public void onErrorMsg(int reqcode, ErrorVo errorVo) {
        presenter.view.showError();
    }

    @Override
    public void onJsonError(int reqcode, Object jsonString) {
        presenter.view.showError();
    }

    @Override
    public void onNetError(int reqcode, String msg) {
        presenter.view.showError();
    }
}
