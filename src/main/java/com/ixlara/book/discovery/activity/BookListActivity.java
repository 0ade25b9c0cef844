/*
 * Shows the detail screen of one book list: a collapsing header with the list's cover, name,
 * description, collect count, book count and update time, a paged list of its books, a collect
 * button and a comments widget. initView reads the page, block, SPM and SCM values and a
 * ContentEntity from the launching intent, then creates a BookListPresenterImpl and calls
 * firstLoad. The presenter calls back through the BookListView methods: showHeaderView fills the
 * header, showList installs the adapter, loadMoreList and refreshList update it, and setColl
 * switches the collect icon. Scrolling to the bottom requests the next page through PAGE_INDEX.
 * Day and night colors are applied in initView and again in onThemeChange.
 */
package com.ixlara.book.discovery.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.adapter.BookListAdapter;
import com.ixlara.book.discovery.contract.BookListPresenter;
import com.ixlara.book.discovery.presenter.BookListPresenterImpl;
import com.ixlara.book.discovery.view.BookListView;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.book.util.DateUtils;
import com.ixlara.book.util.ItemOffsetDecoration;
import com.ixlara.book.util.RecyclerScrollUtil;
import com.ixlara.book.util.ShareHelper;
import com.ixlara.book.widget.CommentsWidget;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.skin.widget.RelativeLayout;
import com.ixlara.corelibrary.utils.TextFilter;
import com.ixlara.corelibrary.widget.NightImageView;
import com.ixlara.corelibrary.widget.animrecyclerview.adapter.SlideInBottomAnimatorAdapter;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 书单详情
 * 暂无下拉刷新
 */


public class BookListActivity extends IMreadActivity implements Toolbar.OnMenuItemClickListener, BookListView, StateCallback
        , OnRefreshListener, OnLoadMoreListener {
    /**
     * Used as the log prefix and passed to the presenter's constructor.
     */
    private static final String TAG = "BookListActivity";
    @Bind(R.id.root_view)
    ViewGroup root_view;
    @Bind(R.id.collapsing_content)
    RelativeLayout collapsing_content;
    @Bind(R.id.booklist_img)
    NightImageView booklistImg;

    /**
     * 页面相关参数
     */
    private int mPageID;
    /**
     * 板块相关参数
     */
    private int mBlockID;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;
    @Bind(R.id.fab)
    FloatingActionButton fab;
    @Bind(R.id.book_list_root_view)
    FrameLayout bookListRootView;
    //评论系统
    @Bind(R.id.comments)
    CommentsWidget comments;
    private BookListAdapter adapter;
    /**
     * 头部headview
     */
    @Bind(R.id.img_book_icon)
    ImageView imgBookIcon;
    @Bind(R.id.img_coll)
    ImageView imgColl;
    @Bind(R.id.txt_coll)
    TextView txtColl;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_desc)
    TextView txtDesc;
    @Bind(R.id.book_count)
    TextView bookCount;

    /**
     * SPM and SCM come from the intent extras and are passed to the presenter unchanged.
     */
    private String SPM;
    private String SCM;

    /**
     * Number of the last page requested. It is 1 after the first load, goes up by one in
     * onLoadMore, and goes back down when a page comes back empty.
     */
    private int PAGE_INDEX = 1;
    /**
     * Created only when the intent carries an entity; the methods that check for null here depend
     * on that.
     */
    BookListPresenter presenter;
    // 标题栏的展开/收缩状态
    int state;
    /**
     * Tag values stored on the fab by setFabColl. Any status other than COLLED is shown as NORMAL.
     */
    private static final int NORMAL = 0;
    private static final int COLLED = 1;
    private ShareHelper shareUtils;
    /**
     * The id of the entity that is also passed to the presenter.
     */
    private String Content_id;
    /**
     * Stays null until showHeaderView runs; sharing is skipped while it is null.
     */
    BookListEntity bookListEntity;

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public int swipeBackType() {
        return 0;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_book_list;
    }

    /**
     * The cover is loaded only while imgBookIcon has no drawable, so calling this again does not
     * reload the image. Any exception is logged and the remaining header fields are left as they
     * were. The book count is the count followed by R.string.ben, so a count of 12 shows as "12"
     * plus that suffix.
     */
    public void initHeadview(ContentEntity entity) {
        try {
            if (imgBookIcon.getDrawable() == null) {
                HttpClient.getInstance().loadImg(entity.getImage_url(), booklistImg);
                loadImg(entity.getImage_url());
            }
            imgBookIcon.setDrawingCacheEnabled(false);
            imgColl.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.icon_coll_24dp_white_trans, null));
            txtName.setText(entity.getName());
            txtDesc.setText(TextFilter.filterCharacter(entity.getBrief()));
            txtColl.setText(entity.getCollect_uv());
            bookCount.setText(entity.getCount() + getResources().getString(R.string.ben));
            // The pattern is handed to DateUtils.setTime together with modify_time, and the string
            // it returns is shown as is.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            String time = DateUtils.setTime(entity.getModify_time(), format);
            txtTime.setText(time);
            if (IMReadApplication.isNightMode) {
                txtDesc.setTextColor(getResources().getColor(R.color.font_color_dark));
            } else {
                txtDesc.setTextColor(getResources().getColor(R.color.font_color));
            }

        } catch (Exception e) {
            Logger.e(TAG + ":" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Created when the activity is constructed, so it runs on that thread's looper; its callback
     * receives this activity.
     */
    Handler handler = new Handler(new BookListBlurCallback(BookListActivity.this));


    /**
     * Starts a new, unpooled thread for each call, passing it this activity and the image URL.
     */
    private void loadImg(final String url) {
        new Thread(new BookListBitmapLoader(BookListActivity.this, url)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After request 1002 returns RESULT_OK, the collection status is fetched again from the
        // network.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (presenter != null) {
                presenter.setCollStatusWithNet();
            }
        }
        // Request codes 9 and 10103 report a completed share with type "5" and the sheet id,
        // whatever resultCode is. Shares started from the menu use type "6".
        if (requestCode == 9 || requestCode == 10103) {
            ShareHelper.shareOkAchieve(this, "5", bookListEntity.getSheet_id());
        }
    }

    /**
     * The icon and the tag are set together, so the tag always matches the icon that is shown.
     */
    private void setFabColl(int status) {
        if (status == COLLED) {
            fab.setImageResource(R.drawable.icon_coll_selected);
            fab.setTag(COLLED);
        } else {
            fab.setImageResource(R.drawable.icon_coll_normal);
            fab.setTag(NORMAL);
        }
    }


    @Override
    public void OnEditorActionEnter(TextView view, int actionId, KeyEvent event) {
    }

    @Override
    public void actionEventBroadCast(int actionNo, String msg) {
        super.actionEventBroadCast(actionNo, msg);
        // Actions 5 and 6 reload the comments; every other action is left to the superclass.
        switch (actionNo) {
            case 5:
            case 6:
                comments.refresh();
                break;
            default:
        }
    }

    @Override
    protected void onNetworkConnected(int netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected SwipeToLoadLayout setSwipeToLoadLayout() {
        // The same swipe layout is used for pull-to-load and as the area where loading, empty and
        // error states are shown.
        return swipeLayout;
    }

    @Override
    protected View getLoadingTargetView() {
        return swipeLayout;
    }

    @Override
    protected StateCallback getLoadingViewCallBack() {
        return this;
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return null;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }

    @Override
    protected int setMenuResId() {
        // The menu is chosen by night mode here; onThemeChange inflates the matching menu again
        // when the theme changes.
        return IMReadApplication.isNightMode ? R.menu.menu_share_dark : R.menu.menu_share;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // Does nothing until showHeaderView has set bookListEntity.
                if (bookListEntity == null) {
                    break;
                }
                Logger.i("mira" + bookListEntity + "=" + bookListEntity.getSheet_name());
                shareUtils = new ShareHelper(BookListActivity.this, "6", bookListEntity.getSheet_id());
                shareUtils.shareMethods(bookListEntity.getSheet_name(), bookListEntity.getSheet_brief(),
                        bookListEntity.getImage_url(), bookListEntity.getShare_url());
                break;
            default:
                break;
        }
        // Returns true for every item, including ones that are not handled.
        return true;
    }

    @Override
    protected void initView() {

        // Both the pressed state and the default state map to the same color, so the fab tint does
        // not change when pressed. In night mode both entries are replaced with gray.
        int white = Color.parseColor("#ffffffff");
        ColorStateList csl = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{0}
                },
                new int[]{
                        white, white
                }
        );
        if (IMReadApplication.isNightMode) {
            int gray = Color.parseColor("#ffb9bbc8");
            csl = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_pressed},
                            new int[]{0}
                    },
                    new int[]{
                            gray, gray
                    }
            );
        }
        fab.setBackgroundTintList(csl);
        // Stays hidden until showList shows it, so it cannot be tapped before any data has
        // arrived.
        fab.hide();
        toolbar.setOnMenuItemClickListener(this);
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) {
            // Without extras, only the empty state is shown; no listeners, layout manager or
            // presenter are set up.
            showEmpty("数据为空", null);
        } else {
            mPageID = bundle.getInt("intent_page_id");
            mBlockID = bundle.getInt("intent_block_id");
            SPM = bundle.getString("intent_spm");
            SCM = bundle.getString("intent_scm");
            PAGE_INDEX = 1;
            swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
            ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(getContext(), R.dimen.dimen_4dp);
            swipeTarget.addItemDecoration(itemOffsetDecoration);
            swipeLayout.setOnLoadMoreListener(this);
            // Only load-more is enabled; onRefresh is reached only if refresh is turned on
            // elsewhere.
            swipeLayout.setRefreshEnabled(false);

            ContentEntity entity = bundle.getParcelable("intent_entity");

            /**
             * 初始化Theme切换标题颜色
             */
            if (IMReadApplication.isNightMode) {
                if (setToolBarNightIcon() != 0) {
                    toolbar.setNavigationIcon(setToolBarNightIcon());
                }
                collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);//设置还没收缩时状态下字体颜色
                collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.toolbar_title_dark_color));//设置收缩后Toolbar上字体的颜色。
                collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.color_primary));
            } else {
                if (setToolBarDayIcon() != 0) {
                    toolbar.setNavigationIcon(setToolBarDayIcon());
                }
                collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);//设置还没收缩时状态下字体颜色
                collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.toolbar_title_light_color));//设置收缩后Toolbar上字体的颜色。
                collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorPrimary));
            }
            // Without an entity, presenter stays null and nothing is loaded, but the offset
            // listener below is still added.
            if (null != entity) {
                Content_id = entity.getContent_id();
                presenter = new BookListPresenterImpl(this, this, TAG, 10, entity.getContent_id(), SPM, SCM);
                presenter.firstLoad();
            }
            appBarLayout.addOnOffsetChangedListener(new BookListOffsetListener(BookListActivity.this));
        }
    }


    @Override
    public void showEmpty(String info, String code) {
        super.showEmpty(info, code);
        fab.hide();
    }

    @Override
    public void showError() {
        super.showError();
        fab.hide();
    }

    @Override
    public void loadMoreList(int index, ArrayList<ContentEntity> list) {
        // The loading indicator is stopped before the result is checked. An empty page undoes the
        // increment from onLoadMore: with PAGE_INDEX at 3, an empty result sets it back to 2, so
        // the next attempt asks for page 3 again. adapter must already exist from showList.
        swipeLayout.setLoadingMore(false);
        if (list.size() > 0) {
            adapter.addData(list);
            RecyclerScrollUtil.ListLoadMoreToScroll(swipeTarget, list.size());
        } else {
            PAGE_INDEX--;
        }
    }

    @Override
    public void showList(ArrayList<ContentEntity> list) {
        if (!fab.isShown()) {
            fab.show();
        }
        // Each call builds a new adapter and wraps it in the slide-in animator, replacing any
        // earlier list.
        adapter = new BookListAdapter(mPageID, mBlockID, list, this);
        swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter<>(adapter, swipeTarget));
    }

    @Override
    public void refreshList(ArrayList<ContentEntity> list) {
        // An empty result keeps the current items instead of clearing them.
        swipeLayout.setRefreshing(false);
        if (list.size() > 0) {
            adapter.refreshData(list);
        }
    }

    @Override
    public void showHeaderView(int collStatus, BookListEntity data) {
        // The header is built from the presenter's conversion of data. bookListEntity is set after
        // initHeadview, and from that point sharing works.
        initHeadview(presenter.getheaderentity(data));
        this.bookListEntity = data;
        presenter.setCollStatus(data.getCollection());
        fab.setOnClickListener(new BookListClickListener(BookListActivity.this));
        // A review_status of 0 hides the comments and gives the swipe layout match-parent size
        // with zero margins. setCommentsInfo below is still called.
        if (data.getReview_status() == 0) {
            comments.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            swipeLayout.setLayoutParams(params);

        }
        comments.setCommentsInfo(data.getReview_num() + "", data.getSheet_id(), data.getType(), data.getSheet_name());
        Logger.i("mira-----type=" + data.getType());

    }

    @Override
    public void setColl(int status, boolean requestOK) {
        if (fab != null) {
            // On success the fab hides, switches its icon and reappears 500 ms later through
            // DelayedShowRunnable. On failure only the icon is updated.
            if (requestOK) {
                fab.hide();
                setFabColl(status);
                new Handler().postDelayed(new DelayedShowRunnable(BookListActivity.this), 500);
            } else {
                setFabColl(status);
            }
        }
    }


    @Override
    public void onErrorCallBack() {
        // The error state's retry runs the first load again.
        presenter.firstLoad();
    }

    @Override
    public void onEmptyCallBack() {

    }

    @Override
    public void onRefresh() {
        // Resets paging to page 1 before asking the presenter to refresh.
        PAGE_INDEX = 1;
        presenter.refreshData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request; loadMoreList rolls it back when the page is empty.
        PAGE_INDEX++;
        presenter.loadmoreData(PAGE_INDEX);
    }

    @Override
    public void onStyleItemClick(int position, int type, int podId, ContentEntity entity, View v) {
        ContentNavigator.navigatorForContentView(BookListActivity.this, position, type, podId, entity, v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware menu key is consumed and does nothing.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        // Returns the sheet id as the result before finishing, then still passes the key on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (presenter != null) {
                Intent intent = new Intent();
                intent.putExtra("intent_txt", presenter.getSheetId());
                setResult(RESULT_OK, intent);
            }
            finshActivity();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The toolbar's up button returns the same result as the back key.
            case android.R.id.home:
                if (presenter != null) {
                    Intent intent = new Intent();
                    intent.putExtra("intent_txt", presenter.getSheetId());
                    setResult(RESULT_OK, intent);
                }
                finshActivity();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login state is checked again on every resume, for example after returning from a login
        // screen.
        if (comments != null) {
            comments.refreshIsLogin();
        }
    }


    @Override
    protected void onThemeChange(boolean isNight) {
        if (toolbar != null && toolbar.getMenu() != null) {
            // The menu is cleared before a new one is inflated, so items are not added twice.
            toolbar.getMenu().clear();
        }
        if (IMReadApplication.isNightMode) {
            if (setToolBarNightIcon() != 0) {
                toolbar.setNavigationIcon(setToolBarNightIcon());
            }
            toolbar.inflateMenu(R.menu.menu_share_dark);
            collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);//设置还没收缩时状态下字体颜色
            collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.toolbar_title_dark_color));//设置收缩后Toolbar上字体的颜色。
            collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.color_primary));
            // The toolbar background is changed only when state equals
            // BookListAppBarState.COLLAPSED; in other states the collapsing layout's scrim color
            // is left to handle it.
            if (state == BookListAppBarState.COLLAPSED) {
                if (toolbar != null) {
                    toolbar.setBackgroundResource(R.color.color_primary);
                }
            }

            txtDesc.setTextColor(getResources().getColor(R.color.font_color_dark));
        } else {
            if (setToolBarDayIcon() != 0) {
                toolbar.setNavigationIcon(setToolBarDayIcon());
            }
            toolbar.inflateMenu(R.menu.menu_share);
            collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);//设置还没收缩时状态下字体颜色
            collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.toolbar_title_light_color));//设置收缩后Toolbar上字体的颜色。
            collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorPrimary));
            if (state == BookListAppBarState.COLLAPSED) {
                if (toolbar != null) {
                    toolbar.setBackgroundResource(R.color.colorPrimary);

                }
            }
            txtDesc.setTextColor(getResources().getColor(R.color.font_color));

        }
        if (adapter != null) {
            // Rebinds every item so that rows already on screen pick up the new theme.
            adapter.notifyDataSetChanged();
        }
    }
}
