/*
 * Shows introduction paragraphs, one string per row, each fitted to a text width fixed when the
 * adapter is built. The inner ViewHolder reads that width from the adapter and passes it with the
 * row's string to BookUtilities.setAutoFitTextView.
 */
package com.ixlara.book.other.bookdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.util.BookUtilities;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.skin.widget.TextView;
import com.ixlara.corelibrary.utils.ScreenUtils;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class IntroductAdapter extends SwipeAdapter<IntroductAdapter.ViewHolder> {
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * Width in pixels, e.g. a 1080 px screen where dimen_16dp resolves to 48 px gives 1080 - 96 =
     * 984; it is not recomputed after construction.
     */
    float width;

    public IntroductAdapter(Context context, ArrayList<String> strings) {
        // 屏幕宽度减去两侧边距
        width = ScreenUtils.getScreenWidth(context) - 2 * context.getResources().getDimension(R.dimen.dimen_16dp);

        this.strings = strings;
    }

    @Override
    public ViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.lt_introduction, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onSwipeBindViewHolder(ViewHolder holder, int position) {
        holder.setContent(strings.get(position));
    }

    @Override
    public int getSwipeItemCount() {
        return strings.size();
    }

    @Override
    public boolean setSwipe() {
        return false;
    }

    /**
     * Inner rather than static so setContent can read the adapter's width.
     */
    class ViewHolder extends SwipeViewHolder {


        @Bind(R.id.content)
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(String string) {
            // Logs the width at error level on every bind.
            Logger.e("width:%s", width);
            BookUtilities.setAutoFitTextView(content, width, string);
        }
    }
}
