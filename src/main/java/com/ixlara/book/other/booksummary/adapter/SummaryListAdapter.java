/*
 * Feeds a swipe-capable list of book summaries. Each entity becomes either a full row or a
 * placeholder row, depending on whether it carries a user name. The adapter creates the holder for
 * that row type. Each full holder's setContent fills its views and installs small listener objects
 * on every bind; these pass clicks to a BookSummaryView callback or back to the adapter. Rows that
 * belong to the current user open a popup with share and delete, and delete goes through a
 * confirmation dialog before the callback is told. The entity list is shared state: type lookup,
 * binding, counting and getSummary read it, while addData, refreshData and notifyItemDel change
 * it.
 */
package com.ixlara.book.other.booksummary.adapter;

import android.content.Context;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.BookSummaryEntity;
import com.ixlara.book.bean.ResourceInfo;
import com.ixlara.book.other.booksummary.view.BookSummaryView;
import com.ixlara.book.util.CommentPopup;
import com.ixlara.book.util.DateUtils;
import com.ixlara.book.util.ThemeHelper;
import com.ixlara.book.widget.ExpandableTextView;
import com.ixlara.book.widget.SummaryThumbView;
import com.ixlara.book.widget.dialog.CustomDialog;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.ScreenUtils;
import com.ixlara.corelibrary.widget.RadianImage;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.tianjin.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SummaryListAdapter extends SwipeAdapter<SwipeViewHolder> {
    /**
     * After the constructor runs, this holds the caller's list object itself, so addData,
     * refreshData and notifyItemDel also change the list the caller passed in.
     */
    private ArrayList<BookSummaryEntity> list = new ArrayList<>();
    /**
     * Receives share and delete requests from the popup listeners; holders get it through
     * setContent.
     */
    BookSummaryView baseView;
    /**
     * Read by every ViewHolder.setContent to show or hide the book-info block.
     */
    boolean showBookInfo = false;

    /**
     * Row types returned by getItemViewType: an entity with an empty or null user name becomes
     * EMPTY, any other becomes NORMAL.
     */
    private final int EMPTY = -1, NORMAL = 0;

    public SummaryListAdapter(ArrayList<BookSummaryEntity> list, BookSummaryView view, boolean showBookInfo) {
        this.list = list;
        this.baseView = view;
        this.showBookInfo = showBookInfo;
    }

    public void addData(ArrayList<BookSummaryEntity> list) {
        // Appends after the existing rows, then redraws all of them.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Must use the same test as onSwipeBindViewHolder, because binding casts to ViewHolder
        // exactly when this returns NORMAL.
        return TextUtils.isEmpty(list.get(position).getUser_name()) ? EMPTY : NORMAL;
    }

    @Override
    public SwipeViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        SwipeViewHolder holder;
        // Any type other than NORMAL, not only EMPTY, gets the placeholder layout.
        if (viewType == NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_book_summary_item, parent, false);
            // The parent's context is kept in the holder for resources, screen width and the
            // popup.
            holder = new ViewHolder(this, parent.getContext(), view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_book_summary_empty_item, parent, false);
            holder = new EmptyHolder(this, view);
        }
        return holder;
    }

    @Override
    public void onSwipeBindViewHolder(SwipeViewHolder holder, int position) {
        // Placeholder rows keep their inflated content. The cast holds because the same user-name
        // test made this row a ViewHolder.
        if (!TextUtils.isEmpty(list.get(position).getUser_name())) {
            ((ViewHolder) holder).setContent(list.get(position), baseView, position);
        }
    }

    @Override
    public int getSwipeItemCount() {
        return list.size();
    }

    @Override
    public boolean setSwipe() {
        return false;
    }

    public void refreshData(ArrayList<BookSummaryEntity> list){
        // Clearing first leaves only the new rows; an empty argument leaves the adapter with no
        // rows.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void notifyItemDel(String id){
        for(int i=0;i<list.size();i++){
            // Ids are compared with equals, so they match by content, and getId() is called on
            // each entity until one matches.
            if(list.get(i).getId().equals(id)){
                // Only the first match is removed, and the loop stops at once because removal
                // shifts later indexes down by one.
                list.remove(i);
                // Reports the index the entity had before removal: deleting index 2 of 5 leaves 4
                // rows, and slot 2 is announced as removed. If no id matches, nothing changes.
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public BookSummaryEntity getSummary(int position) {
        // Returns null instead of throwing for a position outside 0 to size - 1, for example -1 or
        // size.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    final void showPop(View anchor, final Context mContext, final BookSummaryEntity entity) {
        // Inflated without a parent, since the popup rather than a list row hosts this view.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.layout_summary_pop, null);
        // Only below API level 21 are the card's margins reset to zero before showing.
        if (Build.VERSION.SDK_INT < 21) {
            CardView cardView = (CardView) popView.findViewById(R.id.pop_card_view);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            cardView.requestLayout();
        }
        TextView pop1 = (TextView) popView.findViewById(R.id.pop1);
        TextView pop2 = (TextView) popView.findViewById(R.id.pop2);
        final CommentPopup popup = new CommentPopup(popView);
        // getDimension returns pixels for the current density. The value is truncated to int and
        // passed as the last offset to showComments.
        int margin = (int) mContext.getResources().getDimension(R.dimen.dimen_48dp);
        popup.showComments(anchor, popView, 0, margin);

        // pop1 shares and pop2 deletes, and both listeners dismiss the popup after acting.
        pop1.setOnClickListener(new SharePopupListener(this, entity, popup));

        pop2.setOnClickListener(new DeletePopupListener(this, mContext, entity, popup));
    }

    public void showDialog(Context context, final String id) {
        // The dialog is built non-cancelable and its cancel button gets no listener. Only the
        // confirm button reaches DeleteConfirmListener, which passes this id to onDelSummary.
        new CustomDialog.Builder(context)
                .setTitle("确定删除此书摘吗？")
                .setCancelable(false)
                .setNegativeButton(context.getResources().getString(R.string.cancel),
                        null)
                .setPositiveButton(context.getResources().getString(R.string.sure),
                        new DeleteConfirmListener(this, id))
                .create()
                .show();
    }

    /**
     * Holder for placeholder rows. It binds its two views, and the adapter never calls anything on
     * it to fill content.
     */
    public static class EmptyHolder extends SwipeViewHolder {
        @Bind(R.id.item_bg)
        LinearLayout itemBg;
        /**
         * Typed as FrameLayout here but as CardView in ViewHolder, for the same id in a different
         * layout.
         */
        @Bind(R.id.lt_card_view)
        FrameLayout ltCardView;
        final SummaryListAdapter adapter;
        public EmptyHolder(SummaryListAdapter adapter,View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a full summary row. Views are bound in the constructor, and setContent refills
     * them and replaces their listeners on each bind.
     */
    public static class ViewHolder extends SwipeViewHolder {
        @Bind(R.id.head_img)
        RadianImage headImg;
        @Bind(R.id.nickname)
        TextView nickname;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.lt_user)
        RelativeLayout ltUser;
        @Bind(R.id.img_share)
        ImageView imgShare;
        @Bind(R.id.btn_share)
        RelativeLayout btnShare;
        @Bind(R.id.expandable_text)
        ExpandableTextView expandableText;
        @Bind(R.id.img_summary)
        ImageView imgSummary;
        @Bind(R.id.txt_book_name)
        TextView txtBookName;
        @Bind(R.id.txt_book_publish)
        TextView txtBookPublish;
        @Bind(R.id.txt_book_author)
        TextView txtBookAuthor;
        @Bind(R.id.img_arrow)
        ImageView imgArrow;
        @Bind(R.id.lt_book_info)
        RelativeLayout ltBookInfo;
        @Bind(R.id.lt_img)
        LinearLayout ltImg;
        @Bind(R.id.lt_thumb_user)
        SummaryThumbView ltThumbUser;

        @Bind(R.id.item_bg)
        LinearLayout itemBg;
        @Bind(R.id.lt_card_view)
        CardView ltCardView;

        /**
         * Gives ShareClickListener access to showPop and setContent access to showBookInfo.
         */
        final SummaryListAdapter adapter;
        /**
         * The parent's context from onSwipeCreateViewHolder, used for resources, screen width and
         * the popup.
         */
        Context mContext;

        public ViewHolder(SummaryListAdapter adapter, Context context, View v) {
            super(v);
            this.adapter = adapter;
            this.mContext = context;
            ButterKnife.bind(this, v);
        }

        /**
         * Builds full-width, wrap-height parameters with left and right margins of minus 2dp, so
         * the card extends 2dp past each side. setContent applies them only below API level 21.
         */
        public ViewGroup.LayoutParams getLayoutParams() {
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = (int) mContext.getResources().getDimension(R.dimen.dimen_2dp);
            lp.setMargins(-margin, 0, -margin, 0);
            return lp;
        }

        public void setContent(final BookSummaryEntity entity, final BookSummaryView baseView, final int
                position) {
            if (Build.VERSION.SDK_INT < 21) {
                ltCardView.setLayoutParams(getLayoutParams());
            }
            if (adapter.showBookInfo) {
                // The check skips the setVisibility call when the block is already shown; hiding
                // is done on every bind regardless.
                if (ltBookInfo.getVisibility() != View.VISIBLE) {
                    ltBookInfo.setVisibility(View.VISIBLE);
                }
            } else {
                ltBookInfo.setVisibility(View.GONE);
            }
            // Called on every bind, so each card gets the theme helper's current background.
            ThemeHelper.getInstance().setCardViewBackgourndColor(ltCardView);
            //头像
            HttpClient.getInstance().loadImg(entity.getImage_url(), headImg);
            nickname.setText(entity.getUser_name());
            try {
                // create_time is parsed with the pattern given here; how the result is shown is
                // left to DateUtils.setTime.
                time.setText(DateUtils.setTime(entity.getCreate_time(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            } catch (ParseException e) {
                e.printStackTrace();
                // A time that fails to parse leaves the field blank rather than keeping the
                // recycled row's old text.
                time.setText("");
            }
            //内容
            HttpClient.getInstance().loadImg(entity.getContent_url(), imgSummary);
            // Reset to full width and wrap height on each bind, overriding any size left from an
            // earlier bind.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) expandableText.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            expandableText.setLayoutParams(lp);

            // Collapsed state comes from the entity, and ExpandStateListener writes changes back.
            // An expanded summary therefore stays expanded after it scrolls away and back.
            expandableText.setText(entity.getContent(), entity.isCollapsed());
            expandableText.setListener(new ExpandStateListener(ViewHolder.this, entity));

            // Card width for the like strip is the screen width minus 16dp on each side, with the
            // cast applied before doubling. For example, a 1080 px screen with 16dp at 42.5 px
            // gives 1080 - 42*2 = 996.
            int width = ScreenUtils.getScreenWidth(mContext) - (int) mContext.getResources().getDimension(R.dimen.dimen_16dp) * 2;
            ltThumbUser.setData(width, entity.getGreat_num(), entity.getIs_great(), entity.getList());
            // The position passed is that of this bind, and it travels unchanged to onThumbClick.
            ltThumbUser.setOnUserClickListener(new ThumbClickListener(ViewHolder.this, baseView, entity, position));
            ltUser.setOnClickListener(new UserClickListener(ViewHolder.this, baseView, entity));

            // Decides both the share icon and what a click on btnShare does.
            boolean isSelf = IMReadApplication.getInstance().isUserSelf(entity.getUser_id());
            int shareId;
            if (isSelf) {
                // There are four icons in all: more or share, each with a night and a day variant
                // chosen by isNightMode.
                shareId = IMReadApplication.isNightMode ? R.drawable.icon_summary_more_dark : R.drawable.icon_summary_more;
            } else {
                shareId = IMReadApplication.isNightMode ? R.drawable.icon_summary_share_dark : R.drawable.icon_summary_share;
            }
            VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(mContext.getResources(), shareId, null);
            imgShare.setImageDrawable(vectorDrawableCompat);

            int arrowId = IMReadApplication.isNightMode ? R.drawable.ic_tomore_night : R.drawable.ic_tomore;
            VectorDrawableCompat arrowDrawable = VectorDrawableCompat.create(mContext.getResources(), arrowId, null);
            imgArrow.setImageDrawable(arrowDrawable);

            // The same isSelf value goes to the listener, so the icon and the click behavior match
            // for this bind.
            btnShare.setOnClickListener(new ShareClickListener(ViewHolder.this, isSelf, entity, baseView));

            imgSummary.setOnClickListener(new ImageClickListener(ViewHolder.this, baseView, entity));

            // Bound even when resourceInfo is null, in which case the callback receives null.
            ltBookInfo.setOnClickListener(new BookInfoClickListener(ViewHolder.this, baseView, entity));
            // The book texts come from resource_info, and are cleared when it is absent.
            ResourceInfo resourceInfo = entity.getResource_info();
            if (resourceInfo != null) {
                txtBookName.setText(resourceInfo.getContent_name());
                txtBookPublish.setText(resourceInfo.getPublisher());
                txtBookAuthor.setText(resourceInfo.getAuthor());
            } else {
                // Needed because holders are recycled; without it a row would keep the previous
                // entity's book name, publisher and author.
                txtBookName.setText("");
                txtBookPublish.setText("");
                txtBookAuthor.setText("");
            }
        }
    }
}
