/*
 * Parses a content-list reply for ContentPresenterImpl and passes it to the view, either as a
 * first page or as appended data, chosen by requestType. Every failure path routes through
 * onFailed, which gives the view null.
 */
package com.ixlara.book.other.camera.presenter;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ContentResponseCallback implements HttpCallback {
    final int requestType;
    final ContentPresenterImpl presenter;

    ContentResponseCallback(ContentPresenterImpl presenter, int requestType){
       this.presenter = presenter;
        this.requestType = requestType;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject) {
        Logger.i("alex-onSuccess=" + jsonObject);
        try {
            // getJSONArray throws when "content" is missing or not an array, which counts as a
            // failed request.
            JSONArray array = jsonObject.getJSONArray("content");
            // The old list is emptied first, so an empty reply leaves contents as an empty list,
            // or null if nothing was loaded yet.
            if (presenter.contents != null){
                presenter.contents.clear();
            }
            if (array != null && array.length() > 0){
                presenter.contents = JsonParser.getInstance().paserArrayObject(array, ContentEntity.class);
            }
            // Request types other than 0 and 2 reach neither branch and update no view.
            switch (requestType){
                case 0:
                    presenter.view.showData(presenter.contents);
                    break;
                case 2://加载更多
                    presenter.view.showLoadMoreData(presenter.contents);
                    // An empty page also undoes loadMore's increment: after page 3 returns
                    // nothing, page drops to 2 and the next loadMore asks for 3 again.
                    if (presenter.contents == null || presenter.contents.size() == 0) {

                        presenter.page--;
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFailed();
        }
    }

    /**
     * A failed load-more stops the footer and asks for the same page next time.
     */
    private void onFailed() {
        if (requestType == 2) {
            presenter.page--;
            presenter.view.showLoadMoreData(null);
        } else {
            presenter.view.showData(null);
        }
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo vo) {
        Logger.i("alex-onErrorMsg=" + vo);
        onFailed();
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        Logger.i("alex-onNetError=" + msg);
        onFailed();
    }

    @Override
    public void onJsonError(int requestCode, Object response) {
        Logger.i("alex-onJsonError=" + response);
        onFailed();
    }
}
