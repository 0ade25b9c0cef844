/*
 * View contract that receives the parsed book entity for display.
 */
package com.ixlara.book.other.bookpay.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.PubBookEntity;

public interface PurchaseBookView extends BaseView {

    void showList(PubBookEntity mEntity);

}
