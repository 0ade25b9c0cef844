/*
 * Click listener for a row's cover view that passes the entity it was built with, through the
 * holder and its adapter, to the AssociatedView's associatedOnClick.
 */
package com.ixlara.book.other.camera.adapter;

import android.view.View;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class AssociatedClickListener extends EffectiveClickListener {
  final AssociatedAdapter.ViewHolder holder;
  final ContentEntity entity;

  AssociatedClickListener(AssociatedAdapter.ViewHolder holder, ContentEntity entity) {
    this.holder = holder;
    this.entity = entity;
  }

  @Override
  public final void onClickEffective(View v) {
    holder.adapter.mBaseView.associatedOnClick(entity);
  }
}
