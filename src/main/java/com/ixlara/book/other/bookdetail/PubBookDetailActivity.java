/*
 * Shows the detail page of a published book. initView reads the ContentEntity extra, builds the
 * presenter from its content id and requests the book; the presenter answers through initMainView,
 * which fills the header, builds a two-page brief and summary pager, and wires the buy, author and
 * add-to-shelf listeners. Adding to the shelf needs a login: the add listener stores ID and
 * is_add_action, and the add is finished by onActivityResult for request 1002 or by broadcast
 * action 5. Theme changes and the return from a share rebuild the toolbar menu, colors and custom
 * tab views.
 */
package com.ixlara.book.other.bookdetail;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.book.other.bookdetail.contract.PubBookDetailView;
import com.ixlara.book.other.bookdetail.fragment.IntroductionFragment;
import com.ixlara.book.other.bookdetail.fragment.SummaryFragment;
import com.ixlara.book.other.bookdetail.presenter.BookRoomPresenter;
import com.ixlara.book.other.bookdetail.presenter.impl.BookRoomPresenterImpl;
import com.ixlara.book.store.adapter.StoreListPagerAdapter;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.book.util.ShareHelper;
import com.ixlara.book.widget.CommentsWidget;
import com.ixlara.book.widget.StickyNavLayout;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.PrefsUtil;
import com.ixlara.corelibrary.utils.TextFilter;
import com.ixlara.corelibrary.widget.NightImageView;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 书籍详情页
 */
public class PubBookDetailActivity extends IMreadActivity implements Toolbar.OnMenuItemClickListener, PubBookDetailView, StateCallback {

    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.empty)
    ImageView empty;
    @Bind(R.id.img_book_cover)
    NightImageView imgBookCover;
    @Bind(R.id.book_name)
    TextView bookName;
    @Bind(R.id.author)
    TextView author;

    @Bind(R.id.btn_goto_buy)
    RelativeLayout btnGotoBuy;
    @Bind(R.id.btn_add_bookroom)
    RelativeLayout btnAddBookroom;
    @Bind(R.id.down_bg)
    RelativeLayout downBg;
    @Bind(R.id.tabLayout)
    TabLayout bookTabLayout;
    @Bind(R.id.id_stickynavlayout_indicator)
    LinearLayout idStickynavlayoutIndicator;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewpager;
    @Bind(R.id.loadTargetView)
    StickyNavLayout loadTargetView;
    @Bind(R.id.comments)
    CommentsWidget comments;
    @Bind(R.id.lt_book_parent)
    FrameLayout ltBookParent;
    @Bind(R.id.publish)
    TextView publish;
    @Bind(R.id.book_isbn)
    TextView bookIsbn;
    @Bind(R.id.txt_add_bookroom)
    TextView txtAddBookroom;


    /**
     * Set by AddBookRoomClickListener before it opens login; marks that ID must be added once
     * login succeeds, and is cleared by whichever path performs that add.
     */
    boolean is_add_action = false;
    /**
     * Book id waiting to be added after login; read only while is_add_action is true.
     */
    String ID;
    /**
     * Holds the content id of the starting ContentEntity, which is what the presenter is built
     * with.
     */
    private String ISBN;

    /**
     * Null until initMainView runs, so getCurrentFragment returns null before the book has loaded.
     */
    private StoreListPagerAdapter adapter;
    BookRoomPresenter presenter;
    /**
     * Reused tab title list: initMainView clears and refills it, and onThemeChange redraws the
     * tabs from it.
     */
    private final ArrayList<String> titles = new ArrayList<>();

    /**
     * Set when a share starts from the toolbar, so the next onResume redraws the themed toolbar
     * and tabs once and then clears it.
     */
    private boolean SHARE_FLAG = false;

    private Resources.Theme colorTheme;
    private PubBookEntity pubBookEntity;

    /**
     * Puts the button in its added state: unclickable background, white added label and no click
     * listener, so the book cannot be added twice from this screen.
     */
    private void _initButton() {

        downBg.setBackgroundResource(R.drawable.shape_blue_corners_unclick);
        txtAddBookroom.setTextColor(Color.WHITE);
        txtAddBookroom.setText("已加入");
        btnAddBookroom.setOnClickListener(null);
    }

    private Fragment getCurrentFragment() {
        return adapter != null ? adapter.getItem(
                viewpager.getCurrentItem()) : null;
    }

    /**
     * An is_onshelf value of 1 gets the added state at once; any other value gets a listener that
     * performs the add, logging in first when needed.
     */
    private void initAddRoomBtn(final PubBookEntity entity) {
        if (entity.getIs_onshelf() == 1) {
            _initButton();

        } else {
            btnAddBookroom.setOnClickListener(new AddBookRoomClickListener(this, entity));
        }
    }

    /**
     * Rebuilds the tabs from scratch: existing tabs are removed, then each title gets a tab with a
     * custom view, only the first marked selected; two titles give two tabs with the first
     * selected.
     */
    private void setBookTabLayout(ArrayList<String> titles) {
        if (bookTabLayout != null) {
            if (bookTabLayout.getTabCount() > 0) {
                bookTabLayout.removeAllTabs();
            }
            for (int i = 0; i < titles.size(); i++) {
                bookTabLayout.addTab(bookTabLayout.newTab());
                boolean flag = (i == 0);
                bookTabLayout.getTabAt(i).setCustomView(getTabView(titles.get(i), flag));

            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return loadTargetView;
    }

    @Override
    protected StateCallback getLoadingViewCallBack() {
        return this;
    }

    @Override
    public void actionEventBroadCast(int action, String value) {
        super.actionEventBroadCast(action, value);
        switch (action) {
            case 5:
                // Only a pending add is resumed, once: onActivityResult(1002) may resume it too.
                if (is_add_action && presenter != null) {
                    is_add_action = false;
                    presenter.addBookToBookRoom(ID);
                }
                break;
            // Action 6 reloads the comments and, when the stored START_COMMITNAME is
            // CommentsEditActivity and the value is not empty, parses it as a JSON array for
            // BookUtilities.initGrad; a malformed value is only printed.
            case 6:
                comments.refresh();
                if (PrefsUtil.getString("START_COMMITNAME", "").equals("CommentsEditActivity")) {
                    if (!TextUtils.isEmpty(value)) {
                        try {
                            JSONArray jsonArray = new JSONArray(value);
                            BookUtilities.initGrad(this, jsonArray, true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Inflates a tab view showing the title with its icon hidden, and sets the view's selected
     * state from isSelect.
     */
    public View getTabView(String title, boolean isSelect) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_book_tab_item, null, false);
        TextView text = (TextView) view.findViewById(R.id.txt_title);
        ImageView ImgTitle = (ImageView) view.findViewById(R.id.img_title);
        text.setText(title);
        ImgTitle.setVisibility(View.GONE);
        view.setSelected(isSelect);
        return view;
    }

    @Override
    public void initMainView(PubBookEntity entity) {
        // A review_status of 0 hides the comments widget, though it is still filled below.
        if (entity.getReview_status() == 0) {
            comments.setVisibility(View.GONE);
        }
        this.pubBookEntity = entity;
        comments.setCommentsInfo("" + entity.getReview_num(), entity.getId(), entity.getType(), entity.getTitle());
        bookName.setText(entity.getTitle());
        author.setText(entity.getAuthor());
        publish.setText(entity.getPublisher());
        bookIsbn.setText("ISBN：" + entity.getIsbn13());

        HttpClient.getInstance().loadImg(entity.getCover_image(), imgBookCover);
        //加载简介和导读
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        titles.clear();
        titles.add(getResources().getString(R.string.bookdetail_brielf));
        IntroductionFragment introductionFragment = IntroductionFragment.newInstance(TextFilter.formatBookBrief(entity.getSummary()));
        fragmentList.add(introductionFragment);
        titles.add(getResources().getString(R.string.bookdetail_summary));
        SummaryFragment summaryFragment = SummaryFragment.newInstance(entity.getId());
        fragmentList.add(summaryFragment);
        // Runs on every initMainView call, including reloads after a failed add, so the list
        // returned by the fragment manager is cleared, when not null, before the new adapter is
        // made.
        if (getSupportFragmentManager().getFragments() != null) {
            Logger.e("getSupportFragmentManager clear");
            getSupportFragmentManager().getFragments().clear();
        }
        adapter = new StoreListPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(adapter);
        if (IMReadApplication.isNightMode) {
            bookTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.font_color_dark));
        } else {
            bookTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.font_tip_color));
        }
        // setupWithViewPager creates tabs from the adapter first; setBookTabLayout then replaces
        // them with custom views, and the listener is set last so it is the one that scrolls the
        // pager.
        bookTabLayout.setupWithViewPager(viewpager);
        setBookTabLayout(titles);
        bookTabLayout.setOnTabSelectedListener(new PubBookTabListener(this));
        initAddRoomBtn(entity);
        //购买
        btnGotoBuy.setOnClickListener(new GotoBuyClickListener(this));
        //作者
        author.setOnClickListener(new AuthorClickListener(this, entity));

    }

    @Override
    protected void initView() {
        toolbar.setOnMenuItemClickListener(this);
        ContentEntity entity = getIntent().getParcelableExtra("intent_entity");
        if (entity != null) {
            ISBN = entity.getContent_id();
            // Without the extra no presenter is created and no details are requested, so presenter
            // stays null.
            presenter = new BookRoomPresenterImpl(this, this, ISBN);
            presenter.getBookDetailInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1002 is handled: a pending add is finished first;
        // otherwise, if the summary page is showing, SummaryFragment.doSendThumb is called.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (is_add_action) {
                is_add_action = false;
                presenter.addBookToBookRoom(ID);
            } else {
                Fragment fragment = getCurrentFragment();
                if (fragment != null) {
                    if (fragment instanceof SummaryFragment) {
                        ((SummaryFragment) fragment).doSendThumb();
                    }
                }
            }

        }

    }

    @Override
    public void onAddBookRoomFailed(String message) {
        super.onAddBookRoomFailed(message);
        //初始化按钮的状态
        if (presenter != null) {
            // Fetching the details again makes initMainView reset the button from the server's
            // on-shelf flag.
            presenter.getBookDetailInfo();
        }
    }

    @Override
    public void onAddBookRoomSuccess(String bookId) {
        super.onAddBookRoomSuccess(bookId);
        showAddBookRoomSuccess();
    }


    @Override
    public void onEmptyCallBack() {
        // An empty result closes the screen, while an error result retries the detail request.
        finshActivity();
    }

    @Override
    public void onErrorCallBack() {
        presenter.getBookDetailInfo();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_share:
                Logger.e("share book");
                // Sharing needs a loaded book with a title; before that the click returns false
                // and nothing is shared.
                if (pubBookEntity != null && pubBookEntity.getTitle() != null) {
                    new ShareHelper(this, "5", pubBookEntity.getId()).shareMethods(pubBookEntity.getTitle(), pubBookEntity.getSummary(), pubBookEntity.getCover_image(), pubBookEntity.getShare_url());
                    SHARE_FLAG = true;
                } else {
                    return false;
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finshActivity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        comments.refreshIsLogin();
        // Redraws with the current theme once after a share, then clears the flag; onThemeChange
        // reads IMReadApplication.isNightMode, not its isDark argument.
        if (SHARE_FLAG) {
            onThemeChange(false);
            SHARE_FLAG = false;
        }
    }

    @Override
    protected void onThemeChange(boolean isDark) {
        comments.refreshView();
        // The menu is cleared before the themed one is inflated, so the share item is not added
        // twice.
        if (toolbar != null && toolbar.getMenu() != null)
            toolbar.getMenu().clear();
        if (IMReadApplication.isNightMode) {
            appBarLayout.setBackgroundResource(R.color.color_primary);
            toolbar.setBackgroundResource(R.color.color_primary);
            toolbar.inflateMenu(R.menu.menu_share_dark);
            toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_dark_color));
            toolbar.setNavigationIcon(R.drawable.icon_toolbar_back_dark);
            bookTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.font_color_dark));
        } else {
            appBarLayout.setBackgroundResource(R.color.colorPrimary);
            toolbar.setBackgroundResource(R.color.colorPrimary);
            toolbar.inflateMenu(R.menu.menu_share);
            toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_light_color));
            toolbar.setNavigationIcon(R.drawable.icon_toolbar_back_light);
            bookTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.font_tip_color));
        }
        // The menu listener is set again after the rebuild, and the tabs get fresh custom views
        // from titles.
        toolbar.setOnMenuItemClickListener(this);
        setBookTabLayout(titles);

    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return appBarLayout;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_pub_book_detail;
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
        // Picks the dark share menu in night mode, matching the menu onThemeChange inflates.
        return IMReadApplication.isNightMode ? R.menu.menu_share_dark : R.menu.menu_share;
    }

    @Override
    public void showAddBookRoomSuccess() {
        _initButton();
        // Switches the button to its added state, then hands ltBookParent, empty and the cover
        // image to the presenter's addShelfAnim.
        presenter.addShelfAnim(ltBookParent, empty, imgBookCover);
    }

}
