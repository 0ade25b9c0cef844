/*
 * Lists a book's chapters through a SwipeAdapter, marking the current chapter and showing a lock
 * on fee chapters the device has no local catalog record for. The adapter holds the chapter list,
 * the book id, the selected chapter id and a Database handle, and each inner ViewHolder reads the
 * book id and database from its adapter when it binds. Binding first sets the holder's entity and
 * then calls setContent, which picks the text color and lock state and wires a click that forwards
 * the entity to the BaseView as a ChaptersView. refreshData, addData and setChecked change this
 * state and redraw every row.
 */
package com.ixlara.book.other.bookdetail.adapter;

import android.content.Context;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.BaseView;
import com.ixlara.book.other.bookdetail.contract.ChaptersView;
import com.ixlara.book.bean.CatalogEntity;
import com.ixlara.book.util.BookSql;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

/**
 * 类描述：章节表
 */
public class ChapterAdapter extends SwipeAdapter<ChapterAdapter.ViewHolder> {
    /**
     * Holds the caller's list object itself, not a copy, so refreshData and addData also change
     * the list that was passed in.
     */
    private ArrayList<CatalogEntity> list = new ArrayList<>();
    private BaseView baseView;
    Database finalDb;
    String book_id;
    /**
     * Id of the current chapter; the row whose cid equals it is drawn in dark blue with no lock,
     * and a null value matches no row.
     */
    private String chapter_id;

    public ChapterAdapter(ArrayList<CatalogEntity> list, String book_id, String chapter_id, BaseView baseView) {
        this.list = list;
        this.baseView = baseView;
        this.book_id = book_id;
        this.chapter_id = chapter_id;
        // One Database for imread.db is created per adapter and shared by every holder's
        // fee-chapter lookup.
        finalDb = Database.create(IMReadApplication.getInstance().getContext(), "imread.db");
    }

    public void refreshData(ArrayList<CatalogEntity> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without dropping earlier chapters, e.g. 50 rows plus a page of 20 gives 70 rows.
     */
    public void addData(ArrayList<CatalogEntity> newchapters) {
        this.list.addAll(newchapters);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.lt_chapter_item, parent, false);
        return new ViewHolder(parent.getContext(), v);
    }

    @Override
    public void onSwipeBindViewHolder(ViewHolder holder, int position) {
        // The entity must be set before setContent, which reads mEntity.
        holder.setEntity(list.get(position));
        holder.setContent(baseView, chapter_id);
    }

    @Override
    public int getSwipeItemCount() {
        return list.size();
    }

    @Override
    public boolean setSwipe() {
        return false;
    }


    /**
     * A null or empty id is ignored, keeping the old selection and skipping the redraw.
     */
    public void setChecked(String chapterId) {
        if (!TextUtils.isEmpty(chapterId)) {
            this.chapter_id = chapterId;
            notifyDataSetChanged();
        }
    }

    /**
     * Inner rather than static so setContent can reach the adapter's finalDb and book_id.
     */
    public class ViewHolder extends SwipeViewHolder {

        @Bind(R.id.chapter_name)
        TextView chapterName;
        @Bind(R.id.chapter_lock)
        ImageView chapterLock;
        @Bind(R.id.btn_chapter)
        RelativeLayout btnChapter;

        CatalogEntity mEntity;

        private Context mContext;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every branch sets both the text color and the lock visibility because holders are
         * reused; a branch that left one alone would keep the state of the row bound before.
         */
        public void setContent(final BaseView baseView, String chapter_id) {
            chapterName.setText(mEntity.getChapterName());
            // The current chapter is checked before the fee type, so it is never shown locked and
            // costs no database query.
            if (mEntity.getCid().equals(chapter_id)) {
                chapterLock.setVisibility(View.INVISIBLE);
                chapterName.setTextColor(mContext.getResources().getColor(R.color.base_dark_blue));
            } else {
                if (mEntity.getFeeType() != 0) {
                    // 收费章节在本地目录表中无记录时显示锁
                    long size = finalDb.checkDataCountWithTableName(CatalogEntity.class, BookSql.getCatalogTable(book_id), BookSql.sqlWhereWithCatalogId(mEntity.getCid()));
                    // A count above zero means this chapter has a row in the book's local catalog
                    // table, so it is drawn like a free chapter.
                    if (size > 0) {
                        chapterName.setTextColor(freeColor());
                        chapterLock.setVisibility(View.INVISIBLE);
                    } else {
                        chapterName.setTextColor(costColor());
                        chapterLock.setVisibility(View.VISIBLE);
                        // The lock drawable is built on each bind from the night-mode flag at that
                        // moment.
                        if (IMReadApplication.isNightMode) {
                            VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(mContext.getResources(), R.drawable.icon_chapter_lock_dark, null);
                            chapterLock.setImageDrawable(vectorDrawable);
                        } else {
                            VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(mContext.getResources(), R.drawable.icon_chapter_lock_light, null);
                            chapterLock.setImageDrawable(vectorDrawable);
                        }

                    }

                } else {
                    chapterName.setTextColor(freeColor());
                    chapterLock.setVisibility(View.INVISIBLE);
                }

            }

            // The listener reads mEntity when clicked, so it reports the entity bound last;
            // baseView must be a ChaptersView or the cast fails at click time.
            btnChapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChaptersView) baseView).onChapterItemClick(mEntity);
                }
            });
        }

        public void setEntity(CatalogEntity entity) {
            mEntity = entity;
        }

        /**
         * Colors are looked up on each call from the night-mode flag, so a mode switch shows on
         * the next bind.
         */
        public int freeColor() {
            if (IMReadApplication.isNightMode) {
                return mContext.getResources().getColor(R.color.font_color_dark);
            } else {
                return mContext.getResources().getColor(R.color.font_color);
            }
        }

        public int costColor() {
            if (IMReadApplication.isNightMode) {
                return mContext.getResources().getColor(R.color.font_tip_color_dark);
            } else {
                return mContext.getResources().getColor(R.color.font_tip_color);
            }
        }
    }
}
