/*
 * Relays a click on a rank tile to the holder's base view as a style-item click. It passes the ids
 * captured at construction, plus the content entity and image read from the holder when the click
 * fires.
 */
package com.ixlara.book.discovery.adapter.viewholder;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class RankClickListener extends EffectiveClickListener {
  final RankHolder holder;
  final int blockId;
  final int pageId;
  final int styleType;

  RankClickListener(RankHolder holder, int blockId, int pageId, int styleType) {
    this.holder = holder;
    this.blockId = blockId;
    this.pageId = pageId;
    this.styleType = styleType;
  }

  /**
   * Overrides onClickEffective rather than onClick, so any filtering of clicks happens in the
   * EffectiveClickListener base class before this runs.
   */
  @Override
  public final void onClickEffective(View view) {
    holder.getBaseView().onStyleItemClick(blockId, pageId, styleType, holder.getContentEntity(), holder.rangImage);
  }
}
