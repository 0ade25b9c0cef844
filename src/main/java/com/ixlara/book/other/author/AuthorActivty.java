/*
 * Shows one author's works as a single list. initView reads the author name and the content type
 * from the intent, URL-encodes the name, and requests page 1 with 20 works. AuthorListCallback
 * hands the parsed books, or a failure message, to showList. showList hides the loading dialog and
 * shows either the list or a tip. Item taps go through onStyleItemClick to ContentNavigator.
 */
package com.ixlara.book.other.author;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.base.adapter.BaseSingleImgBookAdapter;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.tianjin.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 作者作品: extras BookBroadcasts.AUTHOR_NAME and "intent_type" (the content type of the works).
 */
public class AuthorActivty extends IMreadActivity {

    RecyclerView list;
    TextView txtTip;
    private String authorName;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_author;
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return (AppBarLayout) findViewById(R.id.appBarLayout);
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }

    @Override
    protected int setMenuResId() {
        return 0;
    }

    @Override
    protected void initView() {
        list = (RecyclerView) findViewById(R.id.swipe_target);
        txtTip = (TextView) findViewById(R.id.txt_tip);
        list.setLayoutManager(new LinearLayoutManager(this));
        authorName = getIntent().getStringExtra(BookBroadcasts.AUTHOR_NAME);
        // Defaults to content type 1 when the extra is missing.
        int type = getIntent().getIntExtra("intent_type", 1);
        // Without an author name, the title is the generic 作者 and no request is made, so the list
        // stays empty.
        getSupportActionBar().setTitle(authorName == null ? "作者" : authorName);
        if (authorName != null) {
            String name;
            try {
                // The name is encoded before it goes into the query. UTF-8 is always supported, so
                // the catch falls back to the raw name only in theory.
                name = URLEncoder.encode(authorName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                name = authorName;
            }
            // Shown before the request; showList hides it on every outcome.
            showTransLoadingDialog();
            // Only page 1 is requested, with 20 per page; nothing here loads further pages.
            HttpClient.getInstance().get("AuthorActivty", ApiUrls.AuthorListUrl(name, 1, type, 20), 0, null,
                    ApiUrls.getMapHeaders(null), new AuthorListCallback(this));
        }
    }

    void showList(ArrayList<ContentEntity> result, String failMsg) {
        hideTransLoadingDialog();
        // Null and empty results both show the tip. failMsg is null on success, so an empty reply
        // shows the no-works text, while failures show their own message.
        if (result == null || result.size() == 0) {
            txtTip.setText(failMsg != null ? failMsg : "暂无该作者的作品");
            txtTip.setVisibility(View.VISIBLE);
        } else {
            txtTip.setVisibility(View.GONE);
            list.setAdapter(new BaseSingleImgBookAdapter(0, result, null, false, this));
        }
    }

    @Override
    public void onStyleItemClick(int groupType, int entityType, int position, ContentEntity entity, View view) {
        ContentNavigator.navigatorForContentView(this, groupType, entityType, position, entity, view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes the screen.
            finshActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
