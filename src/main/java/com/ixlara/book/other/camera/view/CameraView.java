/*
 * Marker view type for the camera screen, adding nothing to BaseView.
 */
package com.ixlara.book.other.camera.view;

import com.ixlara.book.base.BaseView;

public interface CameraView extends BaseView {
}
