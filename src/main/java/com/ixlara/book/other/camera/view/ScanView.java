/*
 * Lets a presenter deliver a looked-up book; ScanFragment treats null as no match.
 */
package com.ixlara.book.other.camera.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.PubBookEntity;

public interface ScanView extends BaseView {

  void showScanData(PubBookEntity data);
}
