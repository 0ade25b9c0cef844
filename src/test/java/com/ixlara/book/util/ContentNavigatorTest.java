/*
 * Tests how ContentNavigator turns a ContentEntity, a block title or a "type/id" scheme string
 * into an activity launch. Each call starts the activity from a plain host activity, and the test
 * pulls the next started intent from its shadow to check the target class and extras. A null
 * intent means nothing was launched.
 */
package com.ixlara.book.util;

import android.app.Activity;
import android.content.Intent;

import com.ixlara.book.bean.BlockEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.activity.BookListActivity;
import com.ixlara.book.discovery.activity.CityReadDetailActivity;
import com.ixlara.book.discovery.library.LibraryDetailActivity;
import com.ixlara.book.other.bookdetail.PubBookDetailActivity;
import com.ixlara.book.other.calassify.BookClassifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentNavigatorTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds an entity with a fixed name and image URL, so the extras that copy them can be
     * checked by value.
     */
    private static ContentEntity entity(int type, String contentId) {
        ContentEntity entity = new ContentEntity();
        entity.setType(type);
        entity.setContent_id(contentId);
        entity.setName("名字");
        entity.setImage_url("http://img.example/a.png");
        return entity;
    }

    /**
     * Calls the navigator with 3 as its fourth argument and no final argument, then returns the
     * intent it started, or null if none.
     */
    private Intent open(int pageId, int blockId, ContentEntity entity) {
        ContentNavigator.navigatorForContentView(activity, pageId, blockId, 3, entity, null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bookListOpensWithPageBlockAndEntity() {
        // Type 7 opens the book list with the page id, the block id and the whole entity as a
        // parcelable extra.
        Intent intent = open(11, 22, entity(7, "1"));
        assertEquals(BookListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(11, intent.getIntExtra("intent_page_id", 0));
        assertEquals(22, intent.getIntExtra("intent_block_id", 0));
        assertEquals("1", ((ContentEntity) intent.getParcelableExtra("intent_entity")).getContent_id());
    }

    @Test
    public void eachTypeOpensItsScreen() {
        // Type 37 opens the published-book detail screen, type 33 the library detail screen, and
        // type 1 the class named by BOOK_DETAIL_ACTIVITY.
        assertEquals(PubBookDetailActivity.class.getName(), open(0, 0, entity(37, "9787")).getComponent().getClassName());
        assertEquals(LibraryDetailActivity.class.getName(), open(0, 0, entity(33, "5")).getComponent().getClassName());
        assertEquals(ContentNavigator.BOOK_DETAIL_ACTIVITY, open(0, 0, entity(1, "1001")).getComponent().getClassName());

        // Type 32 passes the content id and the image URL as separate string extras instead of the
        // whole entity.
        Intent city = open(0, 0, entity(32, "8"));
        assertEquals(CityReadDetailActivity.class.getName(), city.getComponent().getClassName());
        assertEquals("8", city.getStringExtra("content_id"));
        assertEquals("http://img.example/a.png", city.getStringExtra("intent_url"));
    }

    @Test
    public void unknownTypeOpensItsLinkOrNothing() {
        // Type 99 has no screen of its own, so the entity's redirect URL opens in the web view.
        ContentEntity link = entity(99, "1");
        link.setRedirect_url("http://m.bookapp.example/act.html");
        Intent web = open(0, 0, link);
        assertEquals(ContentNavigator.WEB_VIEW_ACTIVITY, web.getComponent().getClassName());
        assertEquals("http://m.bookapp.example/act.html", web.getStringExtra("intent_url"));

        // The same type without a redirect URL opens nothing, and a null entity opens nothing
        // either.
        assertNull(open(0, 0, entity(99, "1")));
        ContentNavigator.navigatorForContentView(activity, 0, 0, 0, null, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void blockTitleOpensItsCategory() {
        BlockEntity block = new BlockEntity();
        block.setId(4);
        block.setCategory_id("12");
        block.setName("都市");
        // A block title opens the category screen, with the block's category id carried as the
        // entity's content id alongside the page id.
        ContentNavigator.navigatorForTitleView(activity, 2, block);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookClassifyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", ((ContentEntity) intent.getParcelableExtra("intent_entity")).getContent_id());
        assertEquals(2, intent.getIntExtra("intent_page_id", 0));
    }

    @Test
    public void deepLinkOpensByTypeAndId() {
        // The scheme string is type and id separated by a slash: type 37 routes like a type-37
        // entity, and the id becomes the content id.
        ContentNavigator.startSchemeActivity(activity, "37/9787111111111");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PubBookDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("9787111111111", ((ContentEntity) intent.getParcelableExtra("intent_entity")).getContent_id());
    }
}
