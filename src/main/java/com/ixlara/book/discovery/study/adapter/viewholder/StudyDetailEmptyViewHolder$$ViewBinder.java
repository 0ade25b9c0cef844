/*
 * Populates the four view fields of a StudyDetailEmptyViewHolder. For each id, bind finds the
 * required view in the source (failing if it is missing), casts it to the field's type and assigns
 * it. unbind then sets all four fields to null. In the layout, goto_btn must be a Button and
 * bg_button a FrameLayout for the casts to succeed.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.ixlara.tianjin.R;

public class StudyDetailEmptyViewHolder$$ViewBinder<T extends StudyDetailEmptyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.message_icon, "field 'messageIcon'");
        target.messageIcon = finder.castView(view, R.id.message_icon, "field 'messageIcon'");
        view = finder.findRequiredView(source, R.id.message_info, "field 'messageInfo'");
        target.messageInfo = finder.castView(view, R.id.message_info, "field 'messageInfo'");
        view = finder.findRequiredView(source, R.id.goto_btn, "field 'gotoBtn'");
        target.gotoBtn = finder.castView(view, R.id.goto_btn, "field 'gotoBtn'");
        view = finder.findRequiredView(source, R.id.bg_button, "field 'bgButton'");
        target.bgButton = finder.castView(view, R.id.bg_button, "field 'bgButton'");
    }

    /**
     * Leaves the holder with no view references, so bind must run again before setContent.
     */
    @Override public void unbind(T target) {
        target.messageIcon = null;
        target.messageInfo = null;
        target.gotoBtn = null;
        target.bgButton = null;
    }
}
