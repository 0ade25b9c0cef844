/*
 * ButterKnife view binder for the presenter's four @Bind fields. bind looks up each id as a
 * required view and casts it into the matching field, and unbind sets them all to null. The quoted
 * field names appear in the error when a view is missing.
 */
package com.ixlara.book.other.bookpay.presenter.impl;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class PurchaseBookPresenterImpl$$ViewBinder<T extends PurchaseBookPresenterImpl> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // A source missing one of these ids makes bind fail at that point, before the later fields
        // are set.
        target.resource = finder.castView(finder.findRequiredView(source, R.id.resource, "field 'resource'"), R.id.resource, "field 'resource'");
        target.resourcePriceDanwei = finder.castView(finder.findRequiredView(source, R.id.resource_price_danwei, "field 'resourcePriceDanwei'"), R.id.resource_price_danwei, "field 'resourcePriceDanwei'");
        target.resourcePrice = finder.castView(finder.findRequiredView(source, R.id.resource_price, "field 'resourcePrice'"), R.id.resource_price, "field 'resourcePrice'");
        target.jindongRel = finder.castView(finder.findRequiredView(source, R.id.jindong_rel, "field 'jindongRel'"), R.id.jindong_rel, "field 'jindongRel'");
    }

    @Override
    public void unbind(T target) {
        target.resource = null;
        target.resourcePriceDanwei = null;
        target.resourcePrice = null;
        target.jindongRel = null;
    }
}
