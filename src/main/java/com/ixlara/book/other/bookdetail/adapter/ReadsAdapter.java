/*
 * Shows a list of book cards, each with cover, name, author and brief, through a SwipeAdapter.
 * onSwipeBindViewHolder passes the position, entity and BaseView to the holder's setContent, which
 * fills the views, loads the cover through HttpClient, forwards taps to the BaseView and sets the
 * card's margins. The margins depend on both the row position and the Android API level.
 */
package com.ixlara.book.other.bookdetail.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.util.ThemeHelper;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.TextFilter;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class ReadsAdapter extends SwipeAdapter<ReadsAdapter.ViewHolder> {
    private ArrayList<ContentEntity> list = new ArrayList<>();
    private BaseView baseView;

    public ReadsAdapter(ArrayList<ContentEntity> list, BaseView baseView) {
        // Keeps the caller's list object, so refreshData clears and refills that same list.
        this.list = list;
        this.baseView = baseView;
    }

    /**
     * Clears first and then copies the new entries in, then redraws every row.
     */
    public void refreshData(ArrayList<ContentEntity> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.lt_discovery_book_view, parent, false);
        return new ViewHolder(parent.getContext(), v);
    }

    @Override
    public void onSwipeBindViewHolder(ViewHolder holder, int position) {
        holder.setContent(position,list.get(position),baseView);
    }

    @Override
    public int getSwipeItemCount() {
        return list.size();
    }

    @Override
    public boolean setSwipe() {
        return false;
    }

    public class ViewHolder extends SwipeViewHolder {

        @Bind(R.id.book_icon)
        ImageView bookIcon;
        @Bind(R.id.book_name)
        TextView bookName;
        @Bind(R.id.author)
        TextView author;
        @Bind(R.id.intro)
        TextView intro;
        @Bind(R.id.lt_single_img_book)
        LinearLayout ltSingleImgBook;
        @Bind(R.id.lt_bg_discovery)
        CardView ltBgDiscovery;


        private Context mContext;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            ButterKnife.bind(this, itemView);
        }

        public void setContent(int position, final ContentEntity entity, final BaseView baseView) {
            // The card background is set again on every bind rather than once when the holder is
            // created.
            ThemeHelper.getInstance().setCardViewBackgourndColor(ltBgDiscovery);
            bookName.setText(entity.getName());
            author.setText(entity.getAuthor());
            // The brief passes through TextFilter.filterCharacter before display, while the name
            // and author are shown as given.
            intro.setText(TextFilter.filterCharacter(entity.getBrief()));
            HttpClient.getInstance().loadImg(entity.getImage_url(), bookIcon);
            // The tap reports 0, the bind-time position, 0, the entity and the tapped view; the
            // position is captured at bind time and stays as it was until the row is bound again.
            ltSingleImgBook.setOnClickListener(v -> baseView.onStyleItemClick(0, position, 0, entity, v));

            // 第一张卡片额外留出顶部边距
            if (position == 0) {
                // Params are replaced on every bind so a recycled first card loses its top margin
                // when it is bound at another position.
                ltBgDiscovery.setLayoutParams(getFristCardLayoutParams());
            } else {
                ltBgDiscovery.setLayoutParams(getCardLayoutParams());
            }
        }


        /**
         * Builds margins with no top margin: from API 21 the left, right and bottom get the 8dp
         * dimension, below it 6dp, e.g. 8dp at density 2 gives 16 px.
         */
        public ViewGroup.LayoutParams getCardLayoutParams() {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (Build.VERSION.SDK_INT >= 21) {
                params.setMargins(getMargin8DP(), 0, getMargin8DP(), getMargin8DP());
            } else {
                params.setMargins(getMargin6DP(), 0, getMargin6DP(), getMargin6DP());
            }
            return params;
        }

        /**
         * Like the regular card but with the top margin set too, e.g. below API 21, 6dp at density
         * 1.5 gives 9 px on all four sides.
         */
        public ViewGroup.LayoutParams getFristCardLayoutParams() {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (Build.VERSION.SDK_INT >= 21) {
                params.setMargins(getMargin8DP(), getMargin8DP(), getMargin8DP(), getMargin8DP());
            } else {
                params.setMargins(getMargin6DP(), getMargin6DP(), getMargin6DP(), getMargin6DP());
            }
            return params;
        }


        /**
         * getDimension returns pixels as a float and the cast truncates, e.g. 10.5 becomes 10.
         */
        public int getMargin6DP() {
            return (int) mContext.getResources().getDimension(R.dimen.dimen_6dp);
        }

        public int getMargin8DP() {
            return (int) mContext.getResources().getDimension(R.dimen.dimen_8dp);
        }
    }
}
