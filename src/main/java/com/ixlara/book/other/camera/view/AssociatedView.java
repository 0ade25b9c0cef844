/*
 * Callbacks a screen of associated content implements: row clicks, the first and further pages of
 * results, and a scanned book.
 */
package com.ixlara.book.other.camera.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.bean.PubBookEntity;

import java.util.ArrayList;

public interface AssociatedView extends BaseView {

  void associatedOnClick(ContentEntity entity);

  void showData(ArrayList<ContentEntity> list);

  void showLoadMoreData(ArrayList<ContentEntity> list);

  void showScanData(PubBookEntity data);
}
