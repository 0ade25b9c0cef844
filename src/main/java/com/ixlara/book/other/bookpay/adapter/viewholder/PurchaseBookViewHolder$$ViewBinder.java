/*
 * ButterKnife view binder that fills the holder's six @Bind fields from the row view and clears
 * them again. bind looks up each id as a required view and casts it to the field's type, so a
 * layout missing any of these ids fails at bind time. unbind sets every field back to null.
 */
package com.ixlara.book.other.bookpay.adapter.viewholder;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class PurchaseBookViewHolder$$ViewBinder<T extends PurchaseBookViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // The quoted string names the field in the error raised when the view is absent or has the
        // wrong type.
        target.resource = finder.castView(finder.findRequiredView(source, R.id.resource, "field 'resource'"), R.id.resource, "field 'resource'");
        target.resourcePrice = finder.castView(finder.findRequiredView(source, R.id.resource_price, "field 'resourcePrice'"), R.id.resource_price, "field 'resourcePrice'");
        target.jindongRel = finder.castView(finder.findRequiredView(source, R.id.jindong_rel, "field 'jindongRel'"), R.id.jindong_rel, "field 'jindongRel'");
        target.toMore = finder.castView(finder.findRequiredView(source, R.id.to_more, "field 'toMore'"), R.id.to_more, "field 'toMore'");
        target.resourcePriceDanwei = finder.castView(finder.findRequiredView(source, R.id.resource_price_danwei, "field 'resourcePriceDanwei'"), R.id.resource_price_danwei, "field 'resourcePriceDanwei'");
        target.lineDivider = finder.castView(finder.findRequiredView(source, R.id.line_divider, "field 'lineDivider'"), R.id.line_divider, "field 'lineDivider'");
    }

    @Override
    public void unbind(T target) {
        target.resource = null;
        target.resourcePrice = null;
        target.jindongRel = null;
        target.toMore = null;
        target.resourcePriceDanwei = null;
        target.lineDivider = null;
    }
}
