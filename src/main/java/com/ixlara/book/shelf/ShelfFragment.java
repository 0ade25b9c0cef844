/*
 * Holds the list of books and the set of selected content ids that ShelfAdapter reads on every
 * bind, and notifies the adapter after each change. initData reloads the list from the database
 * and is triggered by visibility, sort changes, deletes, parse broadcasts and error retries. Edit
 * mode starts on a long press and ends with code 26 in changeShowStyle. Delete and detail act on
 * selectedIds. openBook remembers the book so that gotoRead can reopen it.
 */
package com.ixlara.book.shelf;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.BaseFragment;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.main.MainActivity;
import com.ixlara.book.util.BookReader;
import com.ixlara.book.util.BookSql;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.utils.PrefsUtil;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.tianjin.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The bookshelf: the BookShelfEntity rows of imread.db as cards (21) or a list (22), sorted by
 * recent reading (23), progress (24), name (25) or time added (31) as the shelf popup left in the
 * prefs. A tap reads the book; a long press starts the edit mode (select all 27, clear 28,
 * delete, detail, leave 26).
 */
public class ShelfFragment extends BaseFragment implements StateCallback {

    static final String KEY_STYLE = "BOOK_SHELF_STYLE";
    static final String KEY_SORTING = "BOOK_SHELF_SORTING_TYPE";

    private RecyclerView recyclerView;
    private ShelfAdapter adapter;
    /**
     * Shared with the adapter; adapter positions index this list directly.
     */
    final ArrayList<BookShelfEntity> books = new ArrayList<>();
    /**
     * Keyed by content id, so selections survive a reload or reorder; initData drops ids that are
     * no longer on the shelf.
     */
    final Set<String> selectedIds = new HashSet<>();
    boolean isEditMode = false;
    private BookShelfEntity readingBook;
    private ShelfAnalysisReceiver analysisReceiver;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_shelf;
    }

    @Override
    protected View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    protected StateCallback getStateCallback() {
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // recyclerView and adapter are assigned before super.onViewCreated, so
        // getLoadingTargetView and applyStyle find them set.
        recyclerView = (RecyclerView) view.findViewById(R.id.shelf_recycler);
        adapter = new ShelfAdapter(this);
        super.onViewCreated(view, savedInstanceState);
        applyStyle(PrefsUtil.getInt(KEY_STYLE, 21));
        recyclerView.setAdapter(adapter);
        analysisReceiver = new ShelfAnalysisReceiver(this);
        // The matching unregister is in onDestroyView.
        IMreadActivity.registerAppReceiver(getActivity(), analysisReceiver, new IntentFilter(ShelfAnalysisReceiver.ACTION_ANALYSIS_BOOK));
    }

    @Override
    public void onDestroyView() {
        // Nulling the field means a second onDestroyView skips unregistering, because
        // unregistering an unknown receiver throws IllegalArgumentException.
        if (analysisReceiver != null) {
            getActivity().unregisterReceiver(analysisReceiver);
            analysisReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * The layout manager changes together with the adapter's view type: 22 gets a vertical list,
     * anything else a 3-column grid.
     */
    private void applyStyle(int style) {
        adapter.setStyle(style);
        if (style == 22) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
    }

    /** Reads the shelf rows in the order the prefs ask for and shows them. */
    public void initData() {
        // Callers such as the parse receiver may arrive before the view exists; without this
        // guard, adapter would be null.
        if (recyclerView == null) {
            return;
        }
        books.clear();
        books.addAll(loadBooks());
        // For example, if A and B are selected and B was deleted, only A stays selected.
        selectedIds.retainAll(contentIds());
        adapter.notifyDataSetChanged();
        if (books.isEmpty()) {
            // The empty state's action button leads to onEmptyCallBack.
            showEmpty(getString(R.string.shelf_empty), getString(R.string.shelf_goto_store));
        } else {
            hideLoading();
        }
    }

    private List<BookShelfEntity> loadBooks() {
        // The database handle is created on every load.
        Database db = Database.create(getContext(), "imread.db");
        List<BookShelfEntity> list;
        // 23, and any unknown stored value, fall to the default order by mark time.
        switch (PrefsUtil.getInt(KEY_SORTING, 23)) {
            case 24:
                list = db.findAll(BookShelfEntity.class, BookSql.sqlOrderByReadProgress(PrefsUtil.getBoolean("ISPROGRESS", false)));
                break;
            case 25:
                // Name order is sorted in memory with a collator, not in SQL; a null result skips
                // the sort and becomes an empty list below.
                list = db.findAll(BookShelfEntity.class);
                if (list != null) {
                    Collections.sort(list, new ShelfNameComparator(PrefsUtil.getBoolean("ISSORTING", false)));
                }
                break;
            case 31:
                list = db.findAll(BookShelfEntity.class, BookSql.sqlOrderByUpdateTime(PrefsUtil.getBoolean("ADD_TIME", false)));
                break;
            default:
                // This case passes the ISNEARREAD flag negated, while the other cases pass theirs
                // as stored.
                list = db.findAll(BookShelfEntity.class, BookSql.sqlOrderByMarkTime(!PrefsUtil.getBoolean("ISNEARREAD", false)));
                break;
        }
        // Returning an empty list keeps initData's addAll from failing on null.
        return list == null ? new ArrayList<BookShelfEntity>() : list;
    }

    private Set<String> contentIds() {
        Set<String> ids = new HashSet<>();
        for (BookShelfEntity book : books) {
            ids.add(book.getContent_id());
        }
        return ids;
    }

    /**
     * A single entry point for the codes from the shelf popup and the edit menu. 21 and 22 only
     * re-layout the current rows without reloading, the sort codes store the choice and reload, 26
     * leaves edit mode, 27 selects every row, and 28 clears the selection but stays in edit mode.
     * Other values are ignored.
     */
    public void changeShowStyle(int style) {
        switch (style) {
            case 21:
            case 22:
                PrefsUtil.put(KEY_STYLE, style);
                applyStyle(style);
                adapter.notifyDataSetChanged();
                break;
            case 23:
            case 24:
            case 25:
            case 31:
                PrefsUtil.put(KEY_SORTING, style);
                initData();
                break;
            case 26:
                isEditMode = false;
                selectedIds.clear();
                adapter.notifyDataSetChanged();
                break;
            case 27:
                selectedIds.addAll(contentIds());
                adapter.notifyDataSetChanged();
                break;
            case 28:
                selectedIds.clear();
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    void onItemClick(int position) {
        BookShelfEntity book = books.get(position);
        if (isEditMode) {
            // remove returns false when the id was absent, so a single call both deselects, and
            // tells the code to select instead.
            if (!selectedIds.remove(book.getContent_id())) {
                selectedIds.add(book.getContent_id());
            }
            // Only the tapped row is rebound.
            adapter.notifyItemChanged(position);
        } else {
            openBook(book);
        }
    }

    void onItemLongClick(int position) {
        if (isEditMode) {
            // A long press during edit mode changes nothing.
            return;
        }
        isEditMode = true;
        selectedIds.add(books.get(position).getContent_id());
        // The whole list is rebound because every row must now show its check mark.
        adapter.notifyDataSetChanged();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showShelfFabAndMenu(R.menu.menu_shelf_edit, true);
        }
    }

    private void openBook(BookShelfEntity book) {
        // Remembered so that gotoRead can reopen the book after sign-in or payment.
        readingBook = book;
        // The delete listener carries the content id, so a file removal reported by the reader
        // drops the matching row.
        new BookReader(getActivity(), BookUtilities.getBookDetailEntity(book))
                .start(this, null, book.getIsLocal(), new ShelfBookDeleteListener(this, book.getContent_id()));
    }

    /** Back from sign-in or payment: opens the book that asked for it again. */
    public void gotoRead(boolean isPay) {
        if (readingBook != null) {
            // isPay is not used; the last opened book is simply opened again.
            openBook(readingBook);
        }
    }

    /** Removes the selected books from the local shelf and, signed in, from the server shelf. */
    public void onBookDelClick() {
        if (selectedIds.isEmpty()) {
            ToastUtils.showToast(R.string.shelf_select_one);
            return;
        }
        ArrayList<BookShelfEntity> deleted = new ArrayList<>();
        for (BookShelfEntity book : books) {
            if (selectedIds.contains(book.getContent_id())) {
                deleted.add(book);
                // Local removal happens per book. The server call below runs once, with the whole
                // list, and only for a signed-in user.
                BookUtilities.deleteShelfBook(true, book.getContent_id());
            }
        }
        if (IMReadApplication.getInstance().isLogin()) {
            BookUtilities.addOrDelBookshelf(false, deleted);
        }
        selectedIds.clear();
        // Clearing first leaves no selection behind, and initData then shows either the new rows
        // or the empty state.
        initData();
        if (books.isEmpty() && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showShelfMainMenu(26);
        }
    }

    /** Opens the detail page of the one selected (non-local) book. */
    public void onBookDetailClick() {
        // Finds exactly one selected book. A second match resets the result to null and stops, so
        // with A and B selected, A is picked and then cleared at B. Zero or several selections
        // both end in null.
        BookShelfEntity selected = null;
        for (BookShelfEntity book : books) {
            if (selectedIds.contains(book.getContent_id())) {
                if (selected != null) {
                    selected = null;
                    break;
                }
                selected = book;
            }
        }
        // A local book has no detail page, so it gets the same toast as a wrong selection count.
        if (selected == null || selected.getIsLocal() == 1) {
            ToastUtils.showToast(R.string.shelf_select_one);
            return;
        }
        // Only the id, name and book type are filled in for the navigator.
        ContentEntity entity = new ContentEntity();
        entity.setContent_id(selected.getContent_id());
        entity.setName(selected.getName());
        entity.setType(ContentNavigator.TYPE_BOOK);
        ContentNavigator.navigatorForContentView(getActivity(), 0, 0, 0, entity, null);
    }

    void onBookFileDeleted(String contentId) {
        // The flag here is false, unlike the true passed on a user delete.
        BookUtilities.deleteShelfBook(false, contentId);
        initData();
    }

    /** Back from the reader (or another screen): the rows show the progress just read. */
    @Override
    protected void onUserVisible() {
        initData();
    }

    @Override
    protected void onNightModeChanged(boolean isNightMode) {
        if (isNightMode) {
            getParentView().setBackgroundResource(R.color.base_bg_white_dark);
        } else {
            getParentView().setBackgroundResource(R.color.base_bg_white);
        }
        // The rows are rebound so their text color and placeholder covers follow the mode.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEmptyCallBack() {
        // The empty view's action, labelled shelf_goto_store, calls MainActivity.onItemClick(1).
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onItemClick(1);
        }
    }

    @Override
    public void onErrorCallBack() {
        // A retry from the error state simply reloads from the database.
        initData();
    }
}
