/*
 * Binds the scan fragment's QR view, progress view and loading text by id, each required to be
 * present, and casts the QR view and the text to their field types. unbind nulls all three, so the
 * fragment's null checks see them as gone.
 */
package com.ixlara.book.other.camera.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

public class ScanFragment$$ViewBinder<T extends ScanFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zxingview, "field 'mQRCodeView'");
    target.mQRCodeView = finder.castView(view, R.id.zxingview, "field 'mQRCodeView'");
    target.progress = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.loadText =
        finder.castView(finder.findRequiredView(source, R.id.load_text, "field 'loadText'"), R.id.load_text,
            "field 'loadText'");
  }

  @Override
  public void unbind(T target) {
    target.mQRCodeView = null;
    target.progress = null;
    target.loadText = null;
  }
}
