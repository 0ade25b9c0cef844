/*
 * Receives the reply to DiscoveryBannerPresenterImpl.GetCityData. It logs the reply, parses its
 * content object into a LibEntity and passes that to the presenter's view. The three failure
 * callbacks are empty, so a failed request never reaches the view.
 */
package com.ixlara.book.discovery.presenter;

import com.ixlara.book.discovery.library.entity.LibEntity;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class CityDataCallback implements HttpCallback {
    final DiscoveryBannerPresenterImpl presenter;

    CityDataCallback(DiscoveryBannerPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override

    public void onSuccess(final int index, JSONObject result) {
        Logger.e(result);
        // optJSONObject returns null when content is missing or is not an object.
        JSONObject object = result.optJSONObject("content");
        LibEntity entity = JsonParser.getInstance().paserObjcet(object, LibEntity.class);
        presenter.view.showView(entity);
    }

    @Override
    public void onJsonError(int index, Object error) {

    }

    @Override
    public void onNetError(int index, String error) {

    }

    @Override
    public void onErrorMsg(int index, ErrorVo error) {

    }
}
