package com.ixlara.book.other.calassify.presenter.impl;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.util.ArrayList;

import org.json.JSONObject;

final class BookClassifyResponseCallback implements HttpCallback {

	final int page;
	final BookClassifyPresenterImpl presenter;

	BookClassifyResponseCallback(BookClassifyPresenterImpl presenter, int page) {
		this.presenter = presenter;
		this.page = page;
	}

	/**
	 * A failed first load or refresh shows the error view, which also stops the refresh
	 * indicator. A failed load-more stops its indicator and steps the page back.
	 */
	private void fail(int requestType) {
		if (requestType == 2) {
			presenter.view.loadMoreList(page, new ArrayList<ContentEntity>());
		} else {
			presenter.view.showError();
		}
	}

	@Override
	public final void onErrorMsg(int requestType, ErrorVo error) {
		fail(requestType);
	}

	@Override
	public final void onJsonError(int requestType, Object json) {
		fail(requestType);
	}

	@Override
	public final void onNetError(int requestType, String strMsg) {
		fail(requestType);
	}

	@Override
	public final void onSuccess(int requestType, JSONObject obj) {
		
		// If the response omits these fields, the defaults "分类" and 0 are used.
		String className = obj.optString("name", "分类");
		int linetag=obj.optInt("line_tag", 0);
		// A reply without a "content" array is handled as a failed request.
		if (obj.optJSONArray("content") != null) {
			ArrayList<ContentEntity> list = JsonParser.getInstance()
					.paserArrayObject(obj.optJSONArray("content"),
							ContentEntity.class);
			switch (requestType) {
			case 0: // 首次加载
				// An empty first page shows the empty state. Empty refresh or load-more lists are
				// still passed on.
				if (list.size() != 0) {
					presenter.view.showList(list, className,linetag);
					presenter.view.hideLoading();
				} else {
					presenter.view.showEmpty("数据为空", null);
				}
				break;
			case 1: // 下拉刷新
				presenter.view.refreshList(list, className);
				break;
			case 2: // 上拉加载
				presenter.view.loadMoreList(page, list);
				break;
			}
		} else {
			fail(requestType);
		}
	}
}
