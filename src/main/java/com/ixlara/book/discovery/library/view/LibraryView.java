/*
 * View contract that receives a parsed LibEntity to display, alongside the BaseView methods.
 */
package com.ixlara.book.discovery.library.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.discovery.library.entity.LibEntity;

public interface LibraryView extends BaseView {

    void showData(LibEntity result);

}
