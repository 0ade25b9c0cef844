/*
 * Handles the page request from DiscoveryPagePresenterImpl. It parses the blocklist array into
 * BlockEntity objects and, for request code 0, builds the pager views with the stored page id or
 * shows the empty state. Errors show the error view only for code 0. Any other code, and any reply
 * without blocklist, causes no view call.
 */
package com.ixlara.book.discovery.presenter;

import com.ixlara.book.bean.BlockEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.util.ArrayList;

import org.json.JSONObject;

final class PageCallback implements HttpCallback {
    final DiscoveryPagePresenterImpl presenter;
    /**
     * This holds the page id. The onSuccess parameter index is the request code, which is always 0
     * here.
     */
    final int pageId;
    PageCallback(DiscoveryPagePresenterImpl presenter,int pageId) {
        this.presenter = presenter;
        this.pageId=pageId;
    }
    @Override
    public void onSuccess(final int index, JSONObject result) {
        if (result.optJSONArray("blocklist") != null) {
            ArrayList<BlockEntity> list = JsonParser.getInstance().paserArrayObject(result.optJSONArray("blocklist"), BlockEntity.class);
            switch (index) {
                case 0:
                    // An empty block list shows the empty state and does not call hideLoading.
                    if (list.size() != 0) {
                        // The page id stored in pageId goes to the view, not the request code.
                        presenter. view.initPagerViews(pageId,list);
                        presenter.view.hideLoading();
                    } else {
                        presenter.view.showEmpty("数据为空", null);
                    }
                    break;


            }
        }
    }
    @Override
    public void onJsonError(int index, Object error) {
        if (index==0){
            presenter. view.showError();
        }
    }
    @Override
    public void onNetError(int index, String error) {
        if (index==0){
            presenter. view.showError();
        }
    }
    @Override
    public void onErrorMsg(int index, ErrorVo error) {
        if (index==0){
            presenter. view.showError();
        }
    }
}
