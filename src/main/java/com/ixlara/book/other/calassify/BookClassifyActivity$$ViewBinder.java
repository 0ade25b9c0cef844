/*
 * Fills the four annotated view fields of BookClassifyActivity from the inflated layout by id, and
 * clears them again on unbind. Each lookup goes through findRequiredView, so a missing id fails at
 * bind time with the field name in the message; castView then converts the found view to the
 * field's declared type.
 */
package com.ixlara.book.other.calassify;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class BookClassifyActivity$$ViewBinder<T extends BookClassifyActivity>
		implements ViewBinder<T> {
	
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		target.toolbar = finder.castView(
				finder.findRequiredView(source, R.id.toolbar,
						"field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
		target.swipeTarget = finder.castView(finder.findRequiredView(
				source, R.id.swipe_target, "field 'swipeTarget'"),
				R.id.swipe_target, "field 'swipeTarget'");
		target.swipeLayout = finder.castView(finder.findRequiredView(
				source, R.id.swipe_layout, "field 'swipeLayout'"),
				R.id.swipe_layout, "field 'swipeLayout'");
		target.appBarLayout = finder.castView(finder.findRequiredView(
				source, R.id.appBarLayout, "field 'appBarLayout'"),
				R.id.appBarLayout, "field 'appBarLayout'");
	}

	@Override
	public void unbind(T target) {
		target.toolbar = null;
		target.swipeTarget = null;
		target.swipeLayout = null;
		target.appBarLayout = null;
	}
}
