/*
 * Forwards a tap on a book row to the holder's BaseView as a style-item click. It passes the page
 * and position fixed at bind, zero as the second argument, the entity current at tap time, and the
 * cover image view.
 */
package com.ixlara.book.base.adapter.viewholder;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;
import com.ixlara.corelibrary.log.Logger;

final class BookClickListener extends EffectiveClickListener {
      final int pageId;
      final int position;
      final BaseBookViewHolder viewHolder;

      BookClickListener(BaseBookViewHolder holder, int pageId, int position) {
        viewHolder = holder;
        this.pageId = pageId;
        this.position = position;
      }

      @Override public final void onClickEffective(View v) {
        Logger.e("on book list item click");
        viewHolder.getBaseView().onStyleItemClick(pageId, 0, position, viewHolder.getContentEntity(), viewHolder.bookIcon);
      }
}
