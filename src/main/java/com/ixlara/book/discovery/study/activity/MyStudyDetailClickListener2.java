package com.ixlara.book.discovery.study.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The same debounced forwarding as MyStudyDetailClickListener, used for another bound view of the
 * activity.
 */
final class MyStudyDetailClickListener2
  extends DebouncingOnClickListener
{
  final MyStudyDetailActivity$$ViewBinder binder;
  final MyStudyDetailActivity activity;

  MyStudyDetailClickListener2(MyStudyDetailActivity$$ViewBinder binder, MyStudyDetailActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public final void doClick(View view)
  {
    activity.onClick(view);
  }
}
