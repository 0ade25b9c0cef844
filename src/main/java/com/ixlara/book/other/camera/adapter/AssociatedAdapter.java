/*
 * Feeds a list of ContentEntity items into a list whose rows can be swiped. The adapter keeps its
 * own copy of the items and inflates one row layout for every position. Each ViewHolder loads the
 * cover image and the name, then installs a click listener that reports the tapped entity back to
 * the AssociatedView. Whether rows can be swiped is fixed at construction and returned by
 * setSwipe.
 */
package com.ixlara.book.other.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.other.camera.view.AssociatedView;
import com.ixlara.book.widget.BookCoverView;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class AssociatedAdapter extends SwipeAdapter<AssociatedAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor and addData copy element references into this list, so adding to or removing
     * from the caller's list afterwards leaves this one unchanged.
     */
    private ArrayList<ContentEntity> mList = new ArrayList<>();
    /**
     * Package-visible so that AssociatedClickListener can reach it through the holder's adapter
     * field.
     */
    AssociatedView mBaseView;
    private boolean mSwipe;

    public AssociatedAdapter(ArrayList<ContentEntity> list, boolean isSwipe,
                             AssociatedView baseView, Context context) {
        this.mList.addAll(list);
        this.mBaseView = baseView;
        this.mSwipe = isSwipe;
        this.mContext = context;
    }

    public void addData(ArrayList<ContentEntity> list) {
        mList.addAll(list);
        // Appends rather than replaces, then redraws every row; for example, 10 items plus a page
        // of 10 gives 20.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so onSwipeCreateViewHolder always takes its 0x25
        // branch.
        return 0x25;
    }


    @Override
    public int getSwipeItemCount() {

        return mList.size();
    }

    @Override
    public void onSwipeBindViewHolder(ViewHolder holder, int position) {

        holder.setContent(mList.get(position));
    }

    @Override
    public ViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        switch (viewType) {

            case 0x25:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_associated_item, parent, false);
                break;
            default:
                break;
        }

        return new ViewHolder(this, view);
    }

    @Override
    public boolean setSwipe() {
        return mSwipe;
    }

    public static class ViewHolder extends SwipeViewHolder {

      final AssociatedAdapter adapter;
      @Bind(R.id.img_book_cover) ImageView imgBookCover;
      @Bind(R.id.book_name) TextView bookName;

      @Bind(R.id.book_cover_view)
      BookCoverView book_cover_view;

      public ViewHolder(AssociatedAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
      }

      /**
       * Runs on every bind, so a recycled holder gets a fresh listener tied to the new entity in
       * place of the old one.
       */
      public void setContent(final ContentEntity entity) {

        HttpClient.getInstance().loadImg(entity.getImage_url(), imgBookCover);
        bookName.setText(entity.getName());
        book_cover_view.setOnClickListener(new AssociatedClickListener(this, entity));
      }
    }
}
