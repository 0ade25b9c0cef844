/*
 * RecyclerView adapter over a list it shares with its click listeners. Each row gets two
 * NoticeItemClickListener instances, one for the row and one for the delete mark, which read the
 * item at the holder's current position and report it to NoticeView. addData and removeData change
 * the list with item notifications rather than a full refresh.
 */
package com.ixlara.book.comments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.comments.bean.NoticeBean;
import com.ixlara.book.comments.view.NoticeView;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

/**
 * Notice rows: name, brief and time; a tap opens the notice, the delete mark (when deletable)
 * asks to delete it.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeViewHolder> {

    /**
     * Package-visible so NoticeItemClickListener can read the clicked item; the caller's list is
     * stored without a copy, so changes made through that reference show up here.
     */
    final ArrayList<NoticeBean.ContentBean> list;
    private final boolean isDeletable;
    final NoticeView view;
    private final Context context;

    public NoticeAdapter(ArrayList<NoticeBean.ContentBean> list, boolean isDeletable, NoticeView view, Context context) {
        this.list = list;
        this.isDeletable = isDeletable;
        this.view = view;
        this.context = context;
    }

    public void addData(ArrayList<NoticeBean.ContentBean> data) {
        int start = list.size();
        list.addAll(data);
        // Notifies from the old end: 10 rows plus 5 new ones gives the inserted range 10 to 14.
        notifyItemRangeInserted(start, data.size());
    }

    public void removeData(NoticeBean.ContentBean item, int position) {
        // The item is matched first because positions shift after earlier removals; the given
        // position is used only when the item is not found, and nothing is removed if that
        // position is out of range.
        int index = list.indexOf(item);
        if (index < 0) {
            index = position;
        }
        if (index >= 0 && index < list.size()) {
            list.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false);
        NoticeViewHolder holder = new NoticeViewHolder(itemView);
        // Listeners are attached once per holder rather than per bind, and they find their item
        // through the holder's position at click time.
        itemView.setOnClickListener(new NoticeItemClickListener(this, holder, false));
        holder.delete.setOnClickListener(new NoticeItemClickListener(this, holder, true));
        return holder;
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {
        NoticeBean.ContentBean item = list.get(position);
        holder.name.setText(item.getName());
        // Set on every bind because recycled rows keep the last colour they were given.
        holder.name.setTextColor(context.getResources().getColor(IMReadApplication.isNightMode ? R.color.font_color_dark : R.color.font_color));
        holder.brief.setText(item.getBrief());
        holder.time.setText(item.getCreate_time());
        holder.delete.setVisibility(isDeletable ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
