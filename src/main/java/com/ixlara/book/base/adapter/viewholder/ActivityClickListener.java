/*
 * Forwards a tap on a city-read activity row to the holder's BaseView as a style-item click. It
 * passes the page ID and position captured at bind, zero as the second argument, the entity
 * current at tap time, and the image view.
 */
package com.ixlara.book.base.adapter.viewholder;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class ActivityClickListener extends EffectiveClickListener {
      final int pageId;
      final int position;
      final BaseActivityViewHolder viewHolder;

      ActivityClickListener(BaseActivityViewHolder holder, int pageId, int position) {
        viewHolder = holder;
        this.pageId = pageId;
        this.position = position;
      }

      @Override public final void onClickEffective(View v) {
          viewHolder.getBaseView().onStyleItemClick(pageId, 0, position, viewHolder.getContentEntity(), viewHolder.libImg);
      }
}
