/*
 * Turns server pages into list rows. Each "content" array is parsed into ContentEntity objects,
 * which are appended to contents and, in the same order, to rows as name and author. A tapped
 * position therefore picks its matching entity. Subclasses supply only the title, empty text and
 * page URL.
 */
package com.ixlara.book.personaldata;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.utils.JsonParser;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A server list of ContentEntity rows (books, book lists); a tap opens the row through the
 * navigator by its type.
 */
abstract class ContentPageActivity extends PersonalPageActivity {
    final ArrayList<ContentEntity> contents = new ArrayList<>();

    @Override
    void addRows(JSONArray content) {
        ArrayList<ContentEntity> list = JsonParser.getInstance().paserArrayObject(content, ContentEntity.class);
        for (ContentEntity entity : list) {
            contents.add(entity);
            rows.add(lines(entity.getName(), entity.getAuthor()));
        }
    }

    @Override
    void onRowClick(int position) {
        ContentNavigator.navigatorForContentView(this, 0, 0, position, contents.get(position), null);
    }
}
