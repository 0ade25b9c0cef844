/*
 * Finds a notice row's name, brief, time and delete views once when the holder is made, so binding
 * only sets their text, colour and visibility.
 */
package com.ixlara.book.comments.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixlara.tianjin.R;

final class NoticeViewHolder extends RecyclerView.ViewHolder {

    final TextView name;
    final TextView brief;
    final TextView time;
    final TextView delete;

    NoticeViewHolder(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.notice_name);
        brief = (TextView) itemView.findViewById(R.id.notice_brief);
        time = (TextView) itemView.findViewById(R.id.notice_time);
        delete = (TextView) itemView.findViewById(R.id.notice_delete);
    }
}
