/*
 * Loads the block list for a discovery page. initData takes the page id and blocks value from a
 * PageEntity, builds a page URL from them and hands the reply to PageCallback, which builds the
 * pager views. Requests always use request code 0.
 */
package com.ixlara.book.discovery.presenter;

import android.content.Context;

import com.ixlara.book.bean.PageEntity;
import com.ixlara.book.discovery.contract.DiscoveryPagePresenter;
import com.ixlara.book.discovery.view.BlockPagerView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;

public final class DiscoveryPagePresenterImpl  implements DiscoveryPagePresenter {
    BlockPagerView view;
    private String tag;

    private Context context;

    public DiscoveryPagePresenterImpl(Context context, String tag, BlockPagerView view) {
        if (view == null) {
            throw new RuntimeException(" must implement DiscoveryView");
        }
        this.view = view;
        this.tag = tag;
        this.context = context;
    }


    @Override
    public void initData(PageEntity entity) {
        // The entity's getBlocks value is used as the block id argument.
        loadPages(entity.getPgid(), entity.getBlocks());
    }

    private void loadPages(int id, int blockid) {
        String url = ApiUrls.PageUrl(id, blockid, 1);
        // The page id goes to the callback as its pageId, separate from the request code 0.
        HttpClient.getInstance().get(tag, url, 0, null, ApiUrls.getMapHeaders(null), new PageCallback( this , id));
    }

    @Override
    public void start() {
    }

}
