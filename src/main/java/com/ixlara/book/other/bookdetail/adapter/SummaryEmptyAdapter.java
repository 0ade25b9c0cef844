/*
 * Fills a list with a single placeholder row showing an empty-excerpts message and an icon picked
 * for day or night mode.
 */
package com.ixlara.book.other.bookdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.IMReadApplication;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.tianjin.R;

public class SummaryEmptyAdapter extends SwipeAdapter<SummaryEmptyAdapter.ViewHolder> {

    @Override
    public ViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.lt_summary_empty, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onSwipeBindViewHolder(ViewHolder holder, int position) {
        // The position is ignored because the adapter has only one row.
        holder.setContent();
    }

    @Override
    public int getSwipeItemCount() {
        // Always reports one row; the adapter holds no data list.
        return 1;
    }

    @Override
    public boolean setSwipe() {
        return false;
    }

    /**
     * Static because it needs nothing from the adapter.
     */
    static class ViewHolder extends SwipeViewHolder {

        @Bind(R.id.message_icon)
        ImageView messageIcon;
        @Bind(R.id.message_info)
        TextView messageInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent() {
            int imgId;
            // The icon is chosen from the night-mode flag at bind time, so a mode switch shows
            // after the next bind.
            if (IMReadApplication.isNightMode) {
                imgId = R.mipmap.msg_empty_dark;
            } else {
                imgId = R.mipmap.msg_empty_light;
            }
            messageIcon.setImageResource(imgId);
            // The message is a fixed string literal, so it is the same in both modes.
            messageInfo.setText("书摘为空");
        }
    }
}
