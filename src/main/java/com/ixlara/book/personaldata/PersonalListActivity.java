/*
 * Base class for list screens. Subclasses supply the title, the empty text, an optional
 * empty-state button and the rows, filling the shared rows list that the ArrayAdapter shows. After
 * changing rows they call updateEmpty, which redraws the adapter and shows the empty text and
 * button only when there are no rows. Row taps go through RowClickListener to onRowClick.
 */
package com.ixlara.book.personaldata;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlara.tianjin.R;

import java.util.ArrayList;

/**
 * A titled list of text rows with an empty text; screens opened from MainActivity's drawer can
 * offer a button that answers "intent_back" 436 (MainActivity then shows the shelf or the store).
 */
abstract class PersonalListActivity extends BasePersonalActivity {
    ListView listView;
    TextView emptyText;
    Button emptyButton;
    /**
     * The adapter shows this list directly, so changes appear only after notifyDataSetChanged in
     * updateEmpty.
     */
    final ArrayList<String> rows = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_personal_list;
    }

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(titleResId());
        listView = (ListView) findViewById(R.id.personal_list);
        emptyText = (TextView) findViewById(R.id.personal_empty);
        emptyButton = (Button) findViewById(R.id.personal_empty_btn);
        emptyText.setText(emptyResId());
        // A resource id of zero means no button, so the button is neither labelled nor wired.
        if (emptyButtonResId() != 0) {
            emptyButton.setText(emptyButtonResId());
            emptyButton.setOnClickListener(new BackToMainClickListener(this));
        }
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RowClickListener(this));
        // Called last because loadRows may use listView and adapter, which must already be set.
        loadRows();
    }

    void updateEmpty() {
        adapter.notifyDataSetChanged();
        int visibility = rows.isEmpty() ? View.VISIBLE : View.GONE;
        emptyText.setVisibility(visibility);
        if (emptyButtonResId() != 0) {
            emptyButton.setVisibility(visibility);
        }
    }

    void backToMain() {
        Intent intent = new Intent();
        intent.putExtra("intent_back", 436);
        setResult(RESULT_OK, intent);
        finshActivity();
    }

    /** The non-empty parts, one per line. */
    static String lines(String... parts) {
        // For example, lines("a", null, "", "b") skips the null and empty parts and gives "a\nb";
        // a newline goes only between kept parts.
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() == 0 ? "" : "\n").append(part);
            }
        }
        return text.toString();
    }

    int emptyButtonResId() {
        return 0;
    }

    abstract int titleResId();

    abstract int emptyResId();

    abstract void loadRows();

    abstract void onRowClick(int position);
}
