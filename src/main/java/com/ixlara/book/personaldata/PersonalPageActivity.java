/*
 * Keeps the last loaded page number and two flags. The loading flag blocks a second request while
 * one is in flight, and noMore stops paging after an empty page. Errors clear loading but not
 * noMore, so the next scroll to the end retries the same page.
 */
package com.ixlara.book.personaldata;

import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.tianjin.R;

import org.json.JSONArray;

/**
 * A list read page by page from the server ({"content":[…]}); scrolling to its end asks for the
 * next page until one comes back empty.
 */
abstract class PersonalPageActivity extends PersonalListActivity {
    static final int PAGE_SIZE = 20;

    int page = 0;
    boolean loading;
    boolean noMore;

    @Override
    void loadRows() {
        listView.setOnScrollListener(new PageScrollListener(this));
        loadPage(1);
    }

    void loadMore() {
        if (!loading && !noMore) {
            loadPage(page + 1);
        }
    }

    private void loadPage(int pageIndex) {
        loading = true;
        // The page index doubles as the request code.
        HttpClient.getInstance().get(getClass().getSimpleName(), pageUrl(pageIndex), pageIndex, null, ApiUrls.getMapHeaders(null), new PageLoadCallback(this));
    }

    void onPageLoaded(int pageIndex, JSONArray content) {
        loading = false;
        if (content == null || content.length() == 0) {
            noMore = true;
            // An empty first page simply means an empty list, so only later pages show the no-more
            // toast.
            if (pageIndex > 1) {
                ToastUtils.showToast(R.string.no_more);
            }
        } else {
            // The page number advances only on a non-empty page: after page 3 returns rows,
            // loadMore asks for page 4.
            page = pageIndex;
            addRows(content);
        }
        updateEmpty();
    }

    void onPageError(String msg) {
        loading = false;
        ToastUtils.showToast(msg);
        updateEmpty();
    }

    abstract String pageUrl(int pageIndex);

    abstract void addRows(JSONArray content);
}
