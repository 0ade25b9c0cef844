/*
 * Declares the main screen's loading of store, shelf and discovery data, its handling of returned
 * activity results, and showing the promotional dialog on an activity.
 */
package com.ixlara.book.main.presenter;

import android.app.Activity;

import com.ixlara.book.base.BasePresenter;

public interface MainPresenter extends BasePresenter {

    void loadData4Store();

    void loadData4Shelf();

    void loadData4Discovery();

    void result(int requestCode, int resultCode);

    void springAds(Activity activity);
}
