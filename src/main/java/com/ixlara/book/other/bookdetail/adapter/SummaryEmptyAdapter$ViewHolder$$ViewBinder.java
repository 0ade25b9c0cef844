/*
 * Binds the empty-state icon and message views of a SummaryEmptyAdapter row to its holder fields,
 * failing with the field name if an id is absent from the layout, and nulls both fields on unbind.
 */
package com.ixlara.book.other.bookdetail.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class SummaryEmptyAdapter$ViewHolder$$ViewBinder<T extends SummaryEmptyAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.message_icon, "field 'messageIcon'");
        target.messageIcon = finder.castView(view, R.id.message_icon, "field 'messageIcon'");

        view = finder.findRequiredView(source, R.id.message_info, "field 'messageInfo'");
        target.messageInfo = finder.castView(view, R.id.message_info, "field 'messageInfo'");
    }

    @Override
    public void unbind(T target) {
        target.messageIcon = null;
        target.messageInfo = null;
    }
}
