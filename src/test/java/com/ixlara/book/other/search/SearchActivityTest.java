/*
 * Types a keyword into the search screen and runs the search, either through the search button or
 * through search(). It then checks three things: the matching books, that a result opens its
 * detail screen, that a reused row drops a stale brief, and the message shown when nothing
 * matches. The adapter is installed only once results arrive, so each test waits for it before
 * reading the list.
 */
package com.ixlara.book.other.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.other.OtherTestBase;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends OtherTestBase {

    @Test
    public void keywordFindsBooksThatOpenTheirDetail() throws Exception {
        final SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        a.searchEdit.setText("林远");
        a.findViewById(com.ixlara.tianjin.R.id.btn_search).performClick();
        waitFor(() -> a.list.getAdapter() != null);
        assertEquals(2, a.list.getAdapter().getItemCount());
        ContentEntity book = new ContentEntity();
        book.setType(1);
        book.setContent_id("1001");
        // The clicked entity is built by hand with type 1 and a content id, so the click handler
        // is tested apart from the list's data; started(a) returns the intent it launched.
        a.onStyleItemClick(0, 0, 0, book, null);
        assertEquals(com.ixlara.book.other.bookdetail.BookDetailActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void aRowReusedForABookWithoutBriefShowsNoBrief() throws Exception {
        final SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        a.searchEdit.setText("秦川");
        a.search();
        waitFor(() -> a.list.getAdapter() != null);
        RecyclerView.Adapter adapter = a.list.getAdapter();
        // Binding one holder to row 0 and then to row 1 copies what RecyclerView does when it
        // recycles a row. If binding left row 0's brief in place when row 1 has none, intro would
        // not be empty.
        RecyclerView.ViewHolder row = adapter.createViewHolder(a.list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.intro)).getText().toString());
    }

    @Test
    public void noMatchSaysSo() throws Exception {
        final SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        a.searchEdit.setText("不存在的书");
        a.search();
        // The wait matches the exact tip text; visibility is then checked separately, since text
        // can also be set on a hidden view.
        waitFor(() -> "没有找到相关书籍".equals(a.txtTip.getText().toString()));
        assertEquals(View.VISIBLE, a.txtTip.getVisibility());
    }
}
