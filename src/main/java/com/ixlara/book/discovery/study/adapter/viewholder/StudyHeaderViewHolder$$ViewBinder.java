/*
 * Assigns the five header view fields of a StudyHeaderViewHolder. bind resolves each id with
 * findRequiredView, which fails if the layout lacks it, then casts it to the field's type. So
 * user_heard_img must be a RadianImage, grade_img an ImageView, and the other three TextViews.
 * unbind reverses this by nulling the fields.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.ixlara.tianjin.R;

public class StudyHeaderViewHolder$$ViewBinder<T extends StudyHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.user_heard_img, "field 'userHeardImg'");
        target.userHeardImg = finder.castView(view, R.id.user_heard_img, "field 'userHeardImg'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.grade_img, "field 'gradeImg'");
        target.gradeImg = finder.castView(view, R.id.grade_img, "field 'gradeImg'");
        view = finder.findRequiredView(source, R.id.grade_name, "field 'gradeName'");
        target.gradeName = finder.castView(view, R.id.grade_name, "field 'gradeName'");
        view = finder.findRequiredView(source, R.id.book_number, "field 'bookNumber'");
        target.bookNumber = finder.castView(view, R.id.book_number, "field 'bookNumber'");
    }

    /**
     * Drops all five view references; setContent would fail on the null fields until bind runs
     * again.
     */
    @Override public void unbind(T target) {
        target.userHeardImg = null;
        target.userName = null;
        target.gradeImg = null;
        target.gradeName = null;
        target.bookNumber = null;
    }
}
