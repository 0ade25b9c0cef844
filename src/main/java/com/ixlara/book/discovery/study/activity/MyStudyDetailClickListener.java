/*
 * Forwards each view click to MyStudyDetailActivity.onClick, with Butter Knife's
 * DebouncingOnClickListener filtering out rapid repeat clicks before doClick runs.
 */
package com.ixlara.book.discovery.study.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MyStudyDetailClickListener
  extends DebouncingOnClickListener
{
  final MyStudyDetailActivity$$ViewBinder binder;
  final MyStudyDetailActivity activity;

  MyStudyDetailClickListener(MyStudyDetailActivity$$ViewBinder binder, MyStudyDetailActivity activity)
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
