/*
 * Shows a book's chapter catalog as a paged list and opens the reader at a tapped chapter.
 * onCreate takes the book id and a BookDetailEntity from the arguments and builds a
 * ChaptersPresenterImpl with ascending order and 20 items per page. On each visibility, loadData
 * asks for page 1 only while the adapter is missing or empty. The presenter answers through the
 * ChaptersView callbacks: showFirstList creates the adapter, loadMoreList appends rows, and
 * refreshList and showNewOrderList replace them. Each callback writes the returned chapter count
 * back into the shared bookDetail, and page holds the last page requested.
 */
package com.ixlara.book.other.bookdetail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.base.BaseFragment;
import com.ixlara.book.bean.BookDetailEntity;
import com.ixlara.book.bean.BookReadEntity;
import com.ixlara.book.bean.CatalogEntity;
import com.ixlara.book.other.bookdetail.presenter.BookListPresenter;
import com.ixlara.book.other.bookdetail.presenter.impl.ChaptersPresenterImpl;
import com.ixlara.book.other.bookdetail.adapter.ChapterAdapter;
import com.ixlara.book.other.bookdetail.contract.ChaptersView;
import com.ixlara.book.util.BookReader;
import com.ixlara.book.util.BookSql;
import com.ixlara.book.util.RecyclerScrollUtil;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

import java.util.ArrayList;
import java.util.List;

/*图书详情的目录界面*/

public class ChaptersFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, StateCallback, ChaptersView {

    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;

    private ChapterAdapter adapter;
    private BookListPresenter presenter;

    private String bookId;
    private BookDetailEntity bookDetail;

    private final int pageSize = 20;
    private final String orderAsc = "asc";
    private final String orderDesc = "desc";
    /**
     * Counts from 1 and is reset to 1 whenever the list is replaced from its start.
     */
    private int page = 1;

    private void createPresenter() {
        presenter = new ChaptersPresenterImpl(getContext(), "ChaptersFragment", orderAsc, pageSize, this);
    }

    /**
     * Runs on every visibility. It binds the views again when swipeTarget was cleared, and it only
     * requests page 1 while nothing is shown, so returning to a filled list keeps its rows and
     * page. Pull-to-refresh is switched off here and only load-more is wired.
     */
    private void loadData() {
        if (presenter == null) {
            createPresenter();
        }
        if (swipeTarget == null) {
            ButterKnife.unbind(this);
            ButterKnife.bind(this, getParentView());
        }
        if (adapter == null || adapter.getItemCount() == 0) {
            swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
            swipeLayout.setRefreshEnabled(false);
            swipeLayout.setOnLoadMoreListener(this);
            page = 1;
            presenter.firstLoad(bookId);
        }
    }

    /**
     * Reads this book's reading record from the imread.db database and returns its chapter id. It
     * returns an empty string when there is no book id, no record, or the first record has no
     * chapter id. Only the first matching record is used.
     */
    private String getCurrentChapterId() {
        String chapterId = "";
        if (bookDetail != null && !TextUtils.isEmpty(bookDetail.getBook_id())) {
            List<BookReadEntity> bookReadEntities = Database.create(getActivity(), "imread.db").findAllByWhere(BookReadEntity.class,
                    BookSql.sqlWhereWithContentId(bookDetail.getBook_id()));
            if (bookReadEntities != null && bookReadEntities.size() > 0) {
                BookReadEntity bookReadEntity = bookReadEntities.get(0);
                if (!TextUtils.isEmpty(bookReadEntity.getChapter_id())) {
                    chapterId = bookReadEntity.getChapter_id();
                }
            }
        }
        return chapterId;
    }

    /*------------------------------------public-----------------------------------------*/

    public static ChaptersFragment newInstance(String bookId, BookDetailEntity entity) {
        ChaptersFragment fragment = new ChaptersFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_entity", entity);
        bundle.putString("intent_book_id", bookId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public BookDetailEntity getCurrentBookDetailEntity() {
        return bookDetail;
    }

    /**
     * Before the presenter exists this reports ascending, the order the presenter is created with.
     */
    public String getOrderType() {
        if (presenter != null) {
            return presenter.getOrderType();
        }
        return orderAsc;
    }

    public void refreshData() {
        presenter.refreshData(bookDetail.getBook_id());
    }

    //更新书籍详情当前章节ID
    public void updateChapterIndex() {
        if (adapter != null) {
            // Reloads the stored reading position, so the checked row follows the chapter the
            // reader last opened.
            adapter.setChecked(getCurrentChapterId());
        }
    }

    //切换目录顺序
    public void changeOrderType() {
        // Toggles the order. Any order other than asc, including null, switches to asc. The
        // reordered list comes back through showNewOrderList.
        if (presenter != null && adapter != null) {
            if (orderAsc.equals(presenter.getOrderType())) {
                presenter.changeListOrder(bookId, orderDesc);
            } else {
                presenter.changeListOrder(bookId, orderAsc);
            }
        }
    }

    /*------------------------------------OnLoadMoreLoad/OnRefreshListener-----------------------------------------*/

    @Override
    public void onRefresh() {
        page = 1;
        presenter.refreshData(bookId);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and loadMoreList rolls it back on an empty
        // answer. For example, page goes from 2 to 3, and an empty page 3 restores it to 2.
        page++;
        presenter.loadmoreData(bookId, page);
    }

    /*------------------------------------ChaptersView-----------------------------------------*/

    @Override
    public void loadMoreList(int page, ArrayList<CatalogEntity> entities, int chapter_count) {
        // The load-more spinner is stopped whether or not any rows came back.
        swipeLayout.setLoadingMore(false);
        if (entities.size() > 0) {
            bookDetail.setChapter_count(chapter_count);
            adapter.addData(entities);
            RecyclerScrollUtil.ListLoadMoreToScroll(swipeTarget, entities.size());
        } else {
            this.page--;
        }
    }

    @Override
    public void refreshList(ArrayList<CatalogEntity> entities, int chapter_count) {
        if (adapter != null && swipeLayout != null) {
            this.page = 1;
            bookDetail.setChapter_count(chapter_count);
            swipeLayout.setRefreshing(false);
            adapter.refreshData(entities);
        }
    }

    @Override
    public void showFirstList(ArrayList<CatalogEntity> entities, int chapter_count) {
        // Only the first answer builds the adapter, and later calls are ignored while one exists.
        // bookDetail must be set because its book id and the current chapter id are passed to the
        // adapter.
        if (adapter == null && swipeLayout != null && bookDetail != null) {
            bookDetail.setChapter_count(chapter_count);
            adapter = new ChapterAdapter(entities, bookDetail.getBook_id(), getCurrentChapterId(), this);
            swipeTarget.setAdapter(adapter);
        }
    }

    @Override
    public void showNewOrderList(ArrayList<CatalogEntity> list, int chapter_count) {
        if (adapter != null && swipeLayout != null) {
            // The reordered list is its page 1. The checked chapter is reset to null before it
            // replaces the old one.
            this.page = 1;
            adapter.setChecked(null);
            bookDetail.setChapter_count(chapter_count);
            adapter.refreshData(list);
        }
    }

    //进入阅读模式
    @Override
    public void onChapterItemClick(CatalogEntity entity) {
        if (adapter != null && swipeLayout != null) {
            // Only chapters with fee type 0 are marked checked. Other fee types still open the
            // reader but leave the highlight where it was.
            if (entity.getFeeType() == 0) {
                adapter.setChecked(entity.getCid());
            }
            // The reader opens the tapped chapter at offset 0, taking its play order from the
            // chapter index.
            bookDetail.setCurrent_chapter_id(entity.getCid());
            bookDetail.setPalyorder(entity.getChapterIndex());
            bookDetail.setCurrent_chapter_offest(0);
            BookReader bookReader = new BookReader(getActivity(), bookDetail);
            bookReader.start(this, null, 0, null);
        }
    }

    /*------------------------------------timely load data-----------------------------------------*/

    @Override
    public void onEmptyCallBack() {
    }

    @Override
    public void onErrorCallBack() {
        // On error, the first-page request is repeated using bookDetail's book id rather than the
        // argument id.
        presenter.firstLoad(bookDetail.getBook_id());
    }

    /*------------------------------------lifecyle-----------------------------------------*/

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_chapters;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        if (getArguments() != null) {
            bookDetail = getArguments().getParcelable("intent_entity");
            bookId = getArguments().getString("intent_book_id");
        }
    }

    @Override
    protected String getFragmentTag() {
        return "ChaptersFragment";
    }

    @Override
    protected void onFirstUserVisible() {
        loadData();
    }

    @Override
    protected void onUserVisible() {
        loadData();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        // The swipe layout is both the loading-state target and the holder of the load-more
        // spinner.
        return swipeLayout;
    }

    @Override
    protected SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeLayout;
    }

    @Override
    protected StateCallback getStateCallback() {
        return this;
    }

    @Override
    protected void onNightModeChanged(boolean isNightMode) {
        if (adapter != null) {
            // Redraws the existing rows so they pick up night-mode colors.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onFontSizeChanged(int newFontSize) {

    }
}
