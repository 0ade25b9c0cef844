/*
 * Opens AuthorActivty with an author name and an intent_type extra, and checks how many books its
 * list shows for types 1 and 37.
 */
package com.ixlara.book.other.author;

import android.content.Intent;

import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.book.other.OtherTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AuthorActivtyTest extends OtherTestBase {

    private AuthorActivty open(int type) {
        Intent intent = new Intent().putExtra(BookBroadcasts.AUTHOR_NAME, "林远").putExtra("intent_type", type);
        return Robolectric.buildActivity(AuthorActivty.class, intent).setup().get();
    }

    @Test
    public void listsTheAuthorsBooks() throws Exception {
        final AuthorActivty a = open(1);
        // The list's adapter is set only when the reply arrives, so its item count is read after
        // waiting for it.
        waitFor(() -> a.list.getAdapter() != null);
        assertEquals(2, a.list.getAdapter().getItemCount());
    }

    @Test
    public void paperWorksOpenThroughTheNavigator() throws Exception {
        final AuthorActivty a = open(37);
        waitFor(() -> a.list.getAdapter() != null);
        assertEquals(1, a.list.getAdapter().getItemCount());
    }
}
