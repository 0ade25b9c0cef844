/*
 * Uploads the reading position of every bookshelf record in one request. SubmitData reads all rows
 * from the local database and turns each into a JSON object tagged with type 3. It then posts the
 * array as the single form field param, and BookShelfSyncListener logs the response.
 */
package com.ixlara.book.util;

import android.content.Context;

import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BookShelfSynchronizer {

	/**
	 * Replaced on every SubmitData call.
	 */
	private static Database dbHelper;

	public static void SubmitData(final Context context) {
		dbHelper = Database.create(context, "imread.db");
		List<BookShelfEntity> bookShelfList = dbHelper.findAll(BookShelfEntity.class);
		JSONArray array = new JSONArray();
		String key = "param";
		for (BookShelfEntity bookshelf : bookShelfList) {
			try {
				JSONObject object = new JSONObject();
				object.put("bookId", bookshelf.getContent_id());
				object.put("playorder", bookshelf.getPlayorder());
				object.put("chapter_name", bookshelf.getChapter_name());
				object.put("time", bookshelf.getMark_time());
				object.put("chapter_id", bookshelf.getChapter_id());
				object.put("chapter_offset", bookshelf.getChapter_offset());
				object.put("type", 3);
				array.put(object);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// An empty shelf sends no request.
		if (array.length() > 0) {
			Map<String, String> params = new HashMap<String, String>();
			params.put(key, String.valueOf(array));
			Logger.i("mira-param=" + params);
			HttpClient.getInstance().post(
					null,
					ApiUrls.BookShelfSynchronousUrl(),
					0,
					params,
					ApiUrls.getMapHeaders(null),
					new BookShelfSyncListener());

		}
	}
}
