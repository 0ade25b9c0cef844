/*
 * Builds one block card of the study list. setContent clears the card's content container and
 * refills it with a title row from setTitleView, then a book row from setBooksView. The title row
 * shows the block name and total count, and its clicks go to a StyleTitleClickListener. The book
 * row is a SwipeMenuRecyclerView with a horizontal LinearLayoutManager, whose items come from a
 * HorizonitemAdapter. Both rows are inflated fresh on every bind; either may be null and is then
 * skipped.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.content.Context;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BlockEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.study.adapter.HorizonitemAdapter;
import com.ixlara.book.util.ThemeHelper;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class StudyListViewHolder extends BaseContentViewHolder {
    public StudyListViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Bind(R.id.smContentView)
    LinearLayout smContentView;
    @Bind(R.id.lt_card_view)
    CardView ltCardView;


    /**
     * Returns match-parent width with a negative margin the size of dimen_2dp on left and right,
     * so the card extends that far past its parent on both sides. With a 2-pixel dimension the
     * margins are -2, 0, -2, 0.
     */
    public ViewGroup.LayoutParams getLP() {
        ViewGroup.MarginLayoutParams vgLp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int dp = (int) getContext().getResources().getDimension(R.dimen.dimen_2dp);
        vgLp.setMargins(-dp, 0, -dp, 0);
        return vgLp;
    }


    /**
     * list must not be null. An empty list yields null, so the caller adds no book row. Otherwise
     * the row view is inflated without a parent and must be added by the caller.
     */
    public View setBooksView(Context mContext, BlockEntity blockEntity, ArrayList<ContentEntity> list, int type, BaseView view) {
        View vg = null;
        if (list.size() != 0) {
            if (list.size() > 9) {
                list = new ArrayList<ContentEntity>(list.subList(0, 8));
            }
            vg = LayoutInflater.from(mContext).inflate(
                    R.layout.lt_style_content_view, null, false);
            SwipeMenuRecyclerView recyclerView = ((SwipeMenuRecyclerView) vg
                    .findViewById(R.id.swipe_target));
            // Each call builds its own layout manager, since a RecyclerView's layout manager
            // cannot be attached to two views. HORIZONTAL makes the book cells scroll sideways.
            LinearLayoutManager headerLayoutManager = new LinearLayoutManager(mContext);
            headerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(headerLayoutManager);
            recyclerView.setAdapter(new HorizonitemAdapter(blockEntity, list, view));
        }
        return vg;

    }


    public void setContent(BlockEntity entity, BaseView view, int type) {
        ThemeHelper.getInstance().setCardViewBackgourndColor(ltCardView);
        // Below API 21 the card gets the negative side margins from getLP; on newer versions its
        // layout params are left as they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ltCardView.setLayoutParams(getLP());
        }
        ThemeHelper.getInstance().setCardViewBackgourndColor(ltCardView);
        // removeAllViews must come first. The holder is reused, and without it each bind would
        // append another title and book row after the old ones.
        smContentView.removeAllViews();
        View headerView = setTitleView(entity, view);
        if (headerView != null)
            smContentView.addView(headerView);
        ArrayList<ContentEntity> list = entity.getContentlist();
        // The title is added before the books, so it comes first in the container. A null from
        // either step just leaves that row out.
        View vg = setBooksView(getContext(), entity, list,
                0, view);
        if (vg != null) {
            smContentView.addView(vg);
        }
    }

    /**
     * Returns null when the block's first content item has type 2, which means no title row. A
     * block with an empty content list keeps its title row.
     */
    public View setTitleView(final BlockEntity blockEntity, final BaseView baseView) {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.lt_study_title_view, null, false);
        // getContentlist() must not be null, since isEmpty() is called on it before the type
        // check.
        if (!blockEntity.getContentlist().isEmpty() && blockEntity.getContentlist().get(0).getType() == 2) {
            view = null;
        } else {
            LinearLayout ltRel = (LinearLayout) view.findViewById(R.id.title_rel);
            TextView baseTitleName = (TextView) view.findViewById(R.id.base_title_name);
            TextView baseTitleMore = (TextView) view.findViewById(R.id.base_title_more);
            ImageView more = (ImageView) view.findViewById(R.id.img_title_more);
            // The arrow icon is chosen from the static night-mode flag at bind time, so a mode
            // change shows only after the row is bound again.
            more.setImageDrawable(IMReadApplication.isNightMode ?
                    VectorDrawableCompat.create(getContext().getResources(), R.drawable.ic_tomore_night, null)
                    : VectorDrawableCompat.create(getContext().getResources(), R.drawable.ic_tomore, null));
            view.findViewById(R.id.btn_more);
            baseTitleName.setText(blockEntity.getName());
            // The count is wrapped in fixed text, so a count of 35 shows as 总藏书35册.
            baseTitleMore.setText("总藏书" + blockEntity.getCount() + "册");
            // Clicks anywhere on the title row reach the listener, which gets this holder, the
            // BaseView and the whole block.
            ltRel.setOnClickListener(new StyleTitleClickListener(this, baseView, blockEntity));
        }
        return view;
    }
}
