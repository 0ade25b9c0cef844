/*
 * Pages through the particulars using PersonalPageActivity's paging and shows each entry as one
 * row; taps on rows do nothing.
 */
package com.ixlara.book.personaldata;

import com.ixlara.book.util.ApiUrls;
import com.ixlara.tianjin.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The AiDou account particulars (PARTICULAR): {"content":[{name, price, create_time}]}.
 */
public class PerticularActivity extends PersonalPageActivity {

    @Override
    int titleResId() {
        return R.string.particular;
    }

    @Override
    int emptyResId() {
        return R.string.particular_empty;
    }

    @Override
    String pageUrl(int pageIndex) {
        return ApiUrls.PARTICULAR(pageIndex);
    }

    @Override
    void addRows(JSONArray content) {
        for (int i = 0; i < content.length(); i++) {
            // Each row puts name and price on one line and create_time on the next; optString
            // turns a missing field into an empty string.
            JSONObject item = content.optJSONObject(i);
            rows.add(item.optString("name") + "  " + item.optString("price") + "\n" + item.optString("create_time"));
        }
    }

    @Override
    void onRowClick(int position) {
    }
}
