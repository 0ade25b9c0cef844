/*
 * View contract that receives a single LibEntity for display.
 */
package com.ixlara.book.discovery.view;

import com.ixlara.book.discovery.library.entity.LibEntity;

public interface LibraryView {

    void showView(LibEntity  libEntity);
}
