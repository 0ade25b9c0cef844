/*
 * Connects AboutUsActivity to its layout. bind finds each required view by id, casts it into the
 * matching field and attaches click listeners to the two rows. unbind then clears the fields so
 * the activity no longer holds the views.
 */
package com.ixlara.book.personaldata;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.versionCode = finder.castView(finder.findRequiredView(source, R.id.version_code, "field 'versionCode'"), R.id.version_code, "field 'versionCode'");
        // The official row is fetched once and used twice, as the field value and as the click
        // source, so both refer to the same view.
        View view = finder.findRequiredView(source, R.id.about_official_rel, "field 'feedbackOfficialRel' and method 'official'");
        target.feedbackOfficialRel = finder.castView(view, R.id.about_official_rel, "field 'feedbackOfficialRel'");
        view.setOnClickListener(new AboutUsOfficialClickListener(this, target));
        target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
        ((View) finder.findRequiredView(source, R.id.about_user_rel, "method 'user'")).setOnClickListener(new AboutUsUserClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the listeners attached in bind stay on the views.
        target.toolbar = null;
        target.versionCode = null;
        target.feedbackOfficialRel = null;
        target.appBarLayout = null;
    }
}
