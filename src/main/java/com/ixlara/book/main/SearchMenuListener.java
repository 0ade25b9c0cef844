package com.ixlara.book.main;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ixlara.book.other.search.SearchActivity;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.tianjin.R;

/**
 * Opens search with the page id captured when the menu was built. Request code 428 makes
 * onActivityResult switch to the store tab.
 */
class SearchMenuListener implements Toolbar.OnMenuItemClickListener {

    final MainActivity activity;
    final int pageId;

    SearchMenuListener(MainActivity activity, int pageId) {
        this.activity = activity;
        this.pageId = pageId;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.fabMenu.close();
        // Only logs: every item, not just search, opens SearchActivity.
        if (item.getItemId() == R.id.action_search) {
            Logger.e("on action search !!!");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("intent_page_id", this.pageId);
        ContentNavigator.readyGoForResult(this.activity, SearchActivity.class, 428, bundle);
        return true;
    }

}
