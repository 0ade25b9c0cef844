/*
 * Shows one book's details with three tabs: introduction, chapters and reads. When the intent
 * carries a ContentEntity, initView binds the views and creates the presenter with the local
 * database and the book's ids, then asks it for the detail. The presenter answers through
 * initMainView, which fills the header, builds the tabs and wires the buttons. Later presenter
 * calls report the shelf add, the download progress and the database save, and onActivityResult
 * resumes payment flows. Without the entity no presenter exists, so the paths not driven by the
 * presenter check prsesnter for null.
 */
package com.ixlara.book.other.bookdetail;

import android.content.Intent;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.bean.BookDetailEntity;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.other.bookdetail.contract.BookDetailView;
import com.ixlara.book.other.bookdetail.fragment.ChaptersFragment;
import com.ixlara.book.other.bookdetail.fragment.IntroductionFragment;
import com.ixlara.book.other.bookdetail.fragment.ReadsFragment;
import com.ixlara.book.other.bookdetail.presenter.BookDetailPresenter;
import com.ixlara.book.other.bookdetail.presenter.impl.BookDetailPresenterImpl;
import com.ixlara.book.store.adapter.StoreListPagerAdapter;
import com.ixlara.book.util.BookSql;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.book.util.booksnyc.ProgressEntity;
import com.ixlara.book.widget.BookCoverView;
import com.ixlara.book.widget.bookmenu.SlideCatalogIcons;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.TextFilter;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

/**
 * 电子书详情页. Extra "intent_entity": ContentEntity with content_id (book id), source_id and
 * chapter_id.
 */
public class BookDetailActivity extends IMreadActivity implements BookDetailView, StateCallback {

    AppBarLayout appBarLayout;
    Toolbar toolbar;
    ImageView imgBookCover;
    BookCoverView bookCoverView;
    TextView bookName;
    TextView author;
    TextView bookInfo;
    View btnAddShelf;
    TextView txtAddShelf;
    View btnDownload;
    TextView txtDownload;
    View btnRead;
    ImageView empty;
    FrameLayout ltBookParent;
    View loadTargetView;
    TabLayout bookTabLayout;
    ViewPager viewpager;

    /**
     * Null until initMainView runs; onResume checks it before reaching the chapters tab.
     */
    StoreListPagerAdapter adapter;
    /**
     * Tab titles in tab order; getTabView reads them by position, so the list is filled before the
     * custom tab views are made.
     */
    final ArrayList<String> titles = new ArrayList<>();
    /**
     * Icon of the chapters tab, showing the chapter order.
     */
    ImageView ImgTitle;
    /**
     * Captured in initView and used for the chapter-order icon drawable.
     */
    Resources.Theme colorTheme;
    /**
     * Created only when the intent carries an entity; it stays null otherwise.
     */
    BookDetailPresenter prsesnter;
    /**
     * Set by initMainView; the add-shelf click and showAddShelfSuccess read it.
     */
    BookDetailEntity bookDetailEntity;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_book_detail;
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
    protected View getLoadingTargetView() {
        // Returned to the base class together with this activity as its StateCallback, which
        // receives the empty and error callbacks below.
        return findViewById(R.id.loadTargetView);
    }

    @Override
    protected StateCallback getLoadingViewCallBack() {
        return this;
    }

    @Override
    protected void initView() {
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        imgBookCover = (ImageView) findViewById(R.id.img_book_cover);
        bookCoverView = (BookCoverView) findViewById(R.id.book_cover_view);
        bookName = (TextView) findViewById(R.id.book_name);
        author = (TextView) findViewById(R.id.author);
        bookInfo = (TextView) findViewById(R.id.book_info);
        btnAddShelf = findViewById(R.id.btn_add_shelf);
        txtAddShelf = (TextView) findViewById(R.id.txt_add_shelf);
        btnDownload = findViewById(R.id.btn_download);
        txtDownload = (TextView) findViewById(R.id.txt_download);
        btnRead = findViewById(R.id.btn_read);
        empty = (ImageView) findViewById(R.id.empty);
        ltBookParent = (FrameLayout) findViewById(R.id.lt_book_parent);
        loadTargetView = findViewById(R.id.loadTargetView);
        bookTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        colorTheme = getTheme();
        getSupportActionBar().setTitle("书籍详情");

        ContentEntity entity = getIntent().getParcelableExtra("intent_entity");
        if (entity != null) {
            // The database file name is shared with isOnShelf, which opens the same file for the
            // shelf check.
            prsesnter = new BookDetailPresenterImpl(this, "BookDetailActivity", this, Database.create(this, "imread.db"),
                    entity.getSource_id(), entity.getContent_id(), entity.getChapter_id());
            // The reply arrives through initMainView; nothing else on screen is filled until then.
            prsesnter.getBookDetailInfo();
        }
    }

    private boolean isOnShelf(String bookId) {
        // Opens a fresh Database handle on each call and asks whether a BookShelfEntity row exists
        // for this content id.
        return Database.create(this, "imread.db").checkDataExist(BookShelfEntity.class, BookSql.sqlWhereWithContentId(bookId));
    }

    private View getTabView(int position, boolean isSelect) {
        // Inflated without a parent, so the item's root layout parameters are not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_book_tab_item, null, false);
        TextView text = (TextView) view.findViewById(R.id.txt_title);
        ImageView img = (ImageView) view.findViewById(R.id.img_title);
        text.setText(titles.get(position));
        // Only the chapters tab at position 1 gets an icon, starting in ascending order, and it
        // keeps a reference to it in ImgTitle; the other tabs hide their image.
        if (position == 1) {
            ImgTitle = img;
            img.setImageDrawable(SlideCatalogIcons.getSlideCatalogsAsc(this, colorTheme));
        } else {
            img.setVisibility(View.GONE);
        }
        view.setSelected(isSelect);
        return view;
    }

    @Override
    public void initMainView(BookDetailEntity entity, ArrayList<ContentEntity> readList) {
        bookDetailEntity = entity;
        bookName.setText(entity.getBook_name());
        author.setText(entity.getAuthor());
        // For example, 120 chapters with charge mode 0 reads 共120章  免费; other charge modes leave
        // out the free label.
        bookInfo.setText("共" + entity.getChapter_count() + "章" + (entity.getCharge_mode() == 0 ? "  免费" : ""));
        HttpClient.getInstance().loadImg(entity.getBig_coverlogo(), imgBookCover);

        // Cleared first, so a second call does not append the titles twice.
        titles.clear();
        titles.add(getResources().getString(R.string.bookdetail_brielf));
        titles.add(getResources().getString(R.string.bookdetail_catalog));
        titles.add(getResources().getString(R.string.bookdetail_reads));
        // The fragment order must match the titles: index 1 must be the chapters fragment that
        // getTabView and onResume assume.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(IntroductionFragment.newInstance(TextFilter.formatBookBrief(entity.getBook_brief())));
        fragmentList.add(ChaptersFragment.newInstance(entity.getBook_id(), entity));
        // A null reads list becomes an empty one, so the reads fragment always gets a list.
        fragmentList.add(ReadsFragment.newInstance(readList != null ? readList : new ArrayList<ContentEntity>()));
        adapter = new StoreListPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views are set
        // afterwards, one per title.
        bookTabLayout.setupWithViewPager(viewpager);
        for (int i = 0; i < titles.size(); i++) {
            // Tab 0 starts selected, matching the pager's first page.
            bookTabLayout.getTabAt(i).setCustomView(getTabView(i, i == 0));
        }
        bookTabLayout.addOnTabSelectedListener(new ChaptersTabListener(this));

        // A book already on the shelf gets the label and no click listener, so the button cannot
        // add it twice.
        if (isOnShelf(entity.getBook_id())) {
            txtAddShelf.setText("已在书架");
        } else {
            btnAddShelf.setOnClickListener(new AddShelfClickListener(this));
        }
        btnDownload.setOnClickListener(new DownloadClickListener(this));
        btnRead.setOnClickListener(new ReadClickListener(this));
        imgBookCover.setOnClickListener(new BookCoverClickListener(this));
    }

    @Override
    public void showAddShelfSuccess() {
        txtAddShelf.setText("已在书架");
        // Removes the add listener, so a second tap cannot insert another row.
        btnAddShelf.setOnClickListener(null);
        prsesnter.addShelfAnim(ltBookParent, empty, imgBookCover);
        BookUtilities.AutoDownLoadFreeCount(bookDetailEntity);
    }

    @Override
    public void showDownloadProgress(String status, int progress) {
        // Finish and error statuses take priority over the percentage; any other status shows it,
        // for example 40 gives 下载中40%.
        txtDownload.setText(ProgressEntity.STATUS_FINISH.equals(status) ? "已下载"
                : ProgressEntity.STATUS_ERROR.equals(status) ? "下载失败" : "下载中" + progress + "%");
    }

    @Override
    public void saveDataBaseSuccess() {
        // The shelf row is written; the shelf reads its rows again when it is shown.
    }

    /**
     * Sign-in and payment screens started by BookPayHelper answer here. After a sign-in the
     * purchase is probed again; only a payment screen answering RESULT_OK downloads the paid
     * chapters.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns, and any return when no book was loaded, are ignored.
        if (resultCode != RESULT_OK || prsesnter == null) {
            return;
        }
        // Request codes not listed here fall through with no action.
        switch (requestCode) {
            case 1002:
            case 1007:
                prsesnter.payBook();
                break;
            case 1008:
            case 10014:
                prsesnter.payToDownload();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only if position 1 holds the chapters fragment is it asked to update its chapter index
        // when the screen returns to the front.
        if (adapter != null && adapter.getItem(1) instanceof ChaptersFragment) {
            ((ChaptersFragment) adapter.getItem(1)).updateChapterIndex();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finshActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onThemeChange(boolean isDark) {
        if (appBarLayout != null) {
            // Reads the app's night flag rather than the isDark argument.
            appBarLayout.setBackgroundResource(IMReadApplication.isNightMode ? R.color.color_primary : R.color.colorPrimary);
        }
    }

    @Override
    public void onEmptyCallBack() {
        // An empty detail closes the screen instead of showing an empty page.
        finshActivity();
    }

    @Override
    public void onErrorCallBack() {
        // The error state retries the detail request; without a presenter it does nothing.
        if (prsesnter != null) {
            prsesnter.getBookDetailInfo();
        }
    }
}
