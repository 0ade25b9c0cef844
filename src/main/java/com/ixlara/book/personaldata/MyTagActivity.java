/*
 * Keeps tags in two parallel lists, ids and names, and this class fills them only in showTags from
 * a server reply. The ArrayAdapter shows names directly, so a list position indexes both lists.
 * Adding and deleting only post to the server with TagChangeCallback; neither one edits the lists
 * here.
 */
package com.ixlara.book.personaldata;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.tianjin.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The user's reading tags (MyTagUrl: {"content":[{id, name}]}): add one by name, delete one with
 * a long press; the list is read again after each change.
 */
public class MyTagActivity extends BasePersonalActivity {
    private static final String TAG = "MyTagActivity";

    EditText tagEdit;
    TextView emptyText;
    /**
     * ids.get(i) is the id of names.get(i); deleteTag relies on this pairing.
     */
    final ArrayList<String> ids = new ArrayList<>();
    final ArrayList<String> names = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_tag;
    }

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.my_tag);
        tagEdit = (EditText) findViewById(R.id.tag_edit);
        emptyText = (TextView) findViewById(R.id.personal_empty);
        ListView listView = (ListView) findViewById(R.id.personal_list);
        // The adapter wraps names itself, so after names changes only notifyDataSetChanged is
        // needed.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new TagLongClickListener(this));
        findViewById(R.id.tag_add).setOnClickListener(new TagAddClickListener(this));
        loadTags();
    }

    void loadTags() {
        HttpClient.getInstance().get(TAG, ApiUrls.MyTagUrl(), 0, null, ApiUrls.getMapHeaders(null), new TagListCallback(this));
    }

    void showTags(JSONArray content) {
        ids.clear();
        names.clear();
        // A null content clears both lists and shows the empty text.
        for (int i = 0; content != null && i < content.length(); i++) {
            JSONObject tag = content.optJSONObject(i);
            // optString gives "" for a missing id or name, so such a tag still gets a row.
            ids.add(tag.optString("id"));
            names.add(tag.optString("name"));
        }
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void addTag() {
        String name = tagEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(R.string.my_tag_hint);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        HttpClient.getInstance().post(TAG, ApiUrls.AddMyTagUrl(), 0, params, ApiUrls.getMapHeaders(null), new TagChangeCallback(this));
        // The field is cleared as soon as the request is sent, before any answer, so a failed add
        // loses the typed name.
        tagEdit.setText("");
    }

    void deleteTag(int position) {
        Map<String, String> params = new HashMap<>();
        // position comes from the long-pressed row and must index into ids.
        params.put("id", ids.get(position));
        HttpClient.getInstance().post(TAG, ApiUrls.DeteteMyTagUrl(), 0, params, ApiUrls.getMapHeaders(null), new TagChangeCallback(this));
    }
}
