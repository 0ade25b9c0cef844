/*
 * Presenter contract: getData fetches a book's purchase details, and addPriceList renders the
 * book's buy list into a layout.
 */
package com.ixlara.book.other.bookpay.presenter;

import android.widget.LinearLayout;

import com.ixlara.book.bean.PubBookEntity;

public interface PurchaseBookPresenter {


    void addPriceList(LinearLayout layout, PubBookEntity entity);

    void getData(String resource_id);
}
