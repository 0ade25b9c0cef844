/*
 * Keeps the blocks list; each bind rebuilds a block's title and book rows from scratch. Clicks are
 * sent to the BaseView listener with this page's id through small listener objects that read the
 * adapter's fields when tapped. loadMore appends blocks to the same list.
 */
package com.ixlara.book.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BlockEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

/**
 * The blocks of a store page: each block is its title row and its contents as book rows. A title
 * tap goes to onStyleTitleClick(pageId, block), a row tap to onStyleItemClick.
 */
public class StoreStyleAdapter extends RecyclerView.Adapter<StoreBlockHolder> {

    private final Context context;
    private final ArrayList<BlockEntity> blocks;
    final int pageId;
    /**
     * May be null; both click listeners check it before calling.
     */
    final BaseView listener;

    public StoreStyleAdapter(Context context, ArrayList<BlockEntity> blocks, int pageId, BaseView listener) {
        this.context = context;
        // A null list becomes an empty one. Otherwise the caller's list is kept by reference, so
        // loadMore grows it.
        this.blocks = blocks == null ? new ArrayList<BlockEntity>() : blocks;
        this.pageId = pageId;
        this.listener = listener;
    }

    /**
     * more must not be null.
     */
    public void loadMore(ArrayList<BlockEntity> more) {
        int start = blocks.size();
        blocks.addAll(more);
        // For example, with 5 blocks and 3 more, positions 5 to 7 are reported as inserted.
        notifyItemRangeInserted(start, more.size());
    }

    @Override
    public StoreBlockHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every block uses the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.lt_store_block, parent, false);
        return new StoreBlockHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreBlockHolder holder, int position) {
        BlockEntity block = blocks.get(position);
        int color = context.getResources().getColor(IMReadApplication.isNightMode ? R.color.font_color_dark : R.color.font_color);
        holder.title.setText(block.getName());
        holder.title.setTextColor(color);
        holder.title.setOnClickListener(new StoreTitleClickListener(this, block));
        // The holder may be recycled from another block, so the old rows are cleared before new
        // ones are added.
        holder.contents.removeAllViews();
        ArrayList<ContentEntity> list = block.getContentlist();
        // A block without a content list shows only its title.
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ContentEntity entity = list.get(i);
            // Rows are inflated fresh each bind, so an entity without an image url keeps the
            // layout's default icon rather than a stale one.
            View row = LayoutInflater.from(context).inflate(R.layout.lt_base_single_book, holder.contents, false);
            ImageView icon = (ImageView) row.findViewById(R.id.book_icon);
            TextView name = (TextView) row.findViewById(R.id.book_name);
            name.setText(entity.getName());
            name.setTextColor(color);
            ((TextView) row.findViewById(R.id.author)).setText(entity.getAuthor());
            ((TextView) row.findViewById(R.id.intro)).setText(entity.getBrief());
            if (!TextUtils.isEmpty(entity.getImage_url())) {
                HttpClient.getInstance().loadImg(entity.getImage_url(), icon);
            }
            // i is the row's index inside this block, not the adapter position.
            row.setOnClickListener(new StoreItemClickListener(this, block.getId(), i, entity, icon));
            holder.contents.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }
}
