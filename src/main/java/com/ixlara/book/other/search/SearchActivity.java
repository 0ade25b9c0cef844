/*
 * Sends one request for page 1 of results for the trimmed keyword and replaces the list adapter
 * with each answer. showResult and showFailed each close the loading dialog that search opens. One
 * tip view serves empty input, no results and errors.
 */
package com.ixlara.book.other.search;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.base.adapter.BaseSingleImgBookAdapter;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

/**
 * 搜索: a keyword, its first page of results; a result opens through the navigator. Extra
 * "intent_page_id" is the store page it was opened from.
 */
public class SearchActivity extends IMreadActivity {

    EditText searchEdit;
    RecyclerView list;
    TextView txtTip;
    /**
     * Store page id from the intent, 0 when absent, handed to each result adapter.
     */
    private int pageId;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_search;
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
        getSupportActionBar().setTitle("搜索");
        pageId = getIntent().getIntExtra("intent_page_id", 0);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        list = (RecyclerView) findViewById(R.id.swipe_target);
        txtTip = (TextView) findViewById(R.id.txt_tip);
        list.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btn_search).setOnClickListener(new SearchClickListener(this));
    }

    void search() {
        // Trimmed, so input of only spaces counts as empty.
        String keyword = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            txtTip.setText("请输入书名或作者");
            txtTip.setVisibility(View.VISIBLE);
            return;
        }
        // Hidden before the request, so a successful result needs no extra hide.
        txtTip.setVisibility(View.GONE);
        showTransLoadingDialog();
        // Request tag SearchActivity, type 0 and page 1; this screen never requests later pages.
        HttpClient.getInstance().get("SearchActivity", ApiUrls.SearchUrl(keyword, 1), 0, null,
                ApiUrls.getMapHeaders(null), new SearchCallback(this));
    }

    void showResult(ArrayList<ContentEntity> result) {
        hideTransLoadingDialog();
        if (result == null || result.size() == 0) {
            // Clearing the adapter removes an earlier search's results before the no-results tip
            // shows.
            list.setAdapter(null);
            txtTip.setText("没有找到相关书籍");
            txtTip.setVisibility(View.VISIBLE);
        } else {
            list.setAdapter(new BaseSingleImgBookAdapter(pageId, result, null, false, this));
        }
    }

    void showFailed(String msg) {
        hideTransLoadingDialog();
        // The message is shown as given, and the list keeps any earlier results.
        txtTip.setText(msg);
        txtTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStyleItemClick(int groupType, int entityType, int position, ContentEntity entity, View view) {
        // Passes every argument through unchanged; the navigator decides where the content opens.
        ContentNavigator.navigatorForContentView(this, groupType, entityType, position, entity, view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home button closes the screen through finshActivity.
            finshActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
