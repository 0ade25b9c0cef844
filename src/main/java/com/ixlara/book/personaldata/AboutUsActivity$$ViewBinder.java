package com.ixlara.book.personaldata;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.versionCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.version_code, "field 'versionCode'"), R.id.version_code, "field 'versionCode'");
        View view = (View) finder.findRequiredView(source, R.id.about_official_rel, "field 'feedbackOfficialRel' and method 'official'");
        target.feedbackOfficialRel = (RelativeLayout) finder.castView(view, R.id.about_official_rel, "field 'feedbackOfficialRel'");
        view.setOnClickListener(new AboutUsOfficialClickListener(this, target));
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
        ((View) finder.findRequiredView(source, R.id.about_user_rel, "method 'user'")).setOnClickListener(new AboutUsUserClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.versionCode = null;
        target.feedbackOfficialRel = null;
        target.appBarLayout = null;
    }
}
