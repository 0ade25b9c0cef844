/*
 * Binds fragment.books to rows, reading the fragment's edit-mode flag and selected ids on every
 * bind. Each new holder gets click listeners that call back into the fragment, which owns all
 * state changes.
 */
package com.ixlara.book.shelf;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.tianjin.R;

/**
 * Shelf rows as cards (21) or list rows (22); in edit mode each shows its check mark.
 */
final class ShelfAdapter extends RecyclerView.Adapter<ShelfViewHolder> {

    final ShelfFragment fragment;
    /**
     * 21 or 22, as set by ShelfFragment.applyStyle. It doubles as the view type, so changing it
     * makes RecyclerView inflate new holders for the other layout instead of reusing the old ones.
     */
    private int style = 21;

    ShelfAdapter(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    void setStyle(int style) {
        this.style = style;
    }

    @Override
    public int getItemViewType(int position) {
        return style;
    }

    @Override
    public ShelfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 22 gets the card layout.
        int layout = viewType == 22 ? R.layout.item_shelf_list : R.layout.item_shelf_card;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        ShelfViewHolder holder = new ShelfViewHolder(view);
        // The listeners are attached once per holder and look up the position at tap time, so they
        // stay correct when the holder is recycled.
        view.setOnClickListener(new ShelfItemClickListener(fragment, holder));
        view.setOnLongClickListener(new ShelfItemLongClickListener(fragment, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ShelfViewHolder holder, int position) {
        // Rows come straight from the fragment's list, so the fragment must notify after every
        // change to books.
        BookShelfEntity book = fragment.books.get(position);
        int color = holder.itemView.getResources().getColor(IMReadApplication.isNightMode ? R.color.font_color_dark : R.color.font_color);
        holder.name.setText(book.getName());
        holder.name.setTextColor(color);
        // author is null when the inflated layout has no shelf_author view.
        if (holder.author != null) {
            holder.author.setText(book.getAuthor());
        }
        if (book.getIsLocal() == 1) {
            holder.progress.setText(R.string.shelf_local);
        } else {
            // The read progress is scaled by 100 and rounded; for example, 0.456 gives 46.
            holder.progress.setText(holder.itemView.getResources().getString(R.string.shelf_read_progress, Math.round(book.getReadProgressbar() * 100)));
        }
        if (!TextUtils.isEmpty(book.getImage_url())) {
            HttpClient.getInstance().loadImg(book.getImage_url(), holder.cover);
        } else {
            // The placeholder is set explicitly so that a recycled holder never keeps the previous
            // book's cover.
            holder.cover.setImageResource(IMReadApplication.isNightMode ? R.mipmap.rd_default_loading_dark : R.mipmap.rd_default_loading_light);
        }
        // Selection is looked up by content id, not by position, so the check mark follows the
        // book across reorders.
        if (fragment.isEditMode) {
            holder.check.setVisibility(View.VISIBLE);
            holder.check.setImageResource(fragment.selectedIds.contains(book.getContent_id())
                    ? R.mipmap.shelf_checkbox_selected : R.mipmap.shelf_checkbox_unselected);
        } else {
            holder.check.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return fragment.books.size();
    }
}
