/*
 * Passes the tapped row's position to the list screen's onRowClick; the position indexes the rows
 * list that the adapter shows.
 */
package com.ixlara.book.personaldata;

import android.view.View;
import android.widget.AdapterView;

final class RowClickListener implements AdapterView.OnItemClickListener {
    final PersonalListActivity activity;

    RowClickListener(PersonalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onRowClick(position);
    }
}
