/*
 * Shows a plain camera preview for taking a photo. On becoming visible it inflates the preview
 * layout into the activity's content container and opens the camera; on hiding or destruction it
 * releases the camera. It shares camera, handler and canTakePicture with PhotoHandler, which
 * refocuses every FOCUS_DELAY_MILLIS and, after savePhoto runs on a worker thread, receives the
 * file path. takePicture sets the flash from CameraActivity.FLASH_LIGHT and blocks further
 * captures until onPictureTaken.
 */
package com.ixlara.book.other.camera.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.ixlara.book.base.BaseFragment;
import com.ixlara.book.other.camera.CameraActivity;
import com.ixlara.book.util.FileUtils;
import com.ixlara.book.widget.CameraPreviewView;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

public class PhotoFragment extends BaseFragment implements Camera.PictureCallback, Camera.ShutterCallback,
    View.OnClickListener {

  private RelativeLayout container;
  @Bind(R.id.progress) View progress;

  @Override protected final StateCallback getStateCallback() {
    return null;
  }

  @Override protected final SwipeToLoadLayout getSwipeToLoadLayout() {
    return null;
  }

  @Override protected final String getPageName() {
    return null;
  }

  @Override protected final View getTargetView() {
    return null;
  }

  @Override protected final int getContentViewLayoutId() {
    return R.layout.layout_base_photo;
  }


  @Override protected final void onEvent(int eventCode) {

  }

  @Override protected final void onStateChanged(boolean state) {

  }

  @Override protected final void onFirstUserVisible() {
    Logger.i("dev----onFirstUserVisible");

    // With the display flag set, the camera opens only after CameraActivity.delayMillis through
    // PhotoOpenCameraTask; otherwise it opens at once.
    if (CameraActivity.PHOTO_FRAGMENT_DISPLAY) {
      Logger.i("dev----goto");
      new Handler().postDelayed(new PhotoOpenCameraTask(this), CameraActivity.delayMillis);
    } else {
      openCamera();
    }
  }

  @Override protected final void onUserVisible() {
    Logger.i("dev----onUserVisible");

    openCamera();
  }

  @Override protected final void onUserInvisible() {
    Logger.i("dev----onUserInvisible");

    releaseCamera();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The preview goes into the activity's content view, not this fragment's own layout. The
    // handler is created here because scheduleFocus posts to it.
    container = (RelativeLayout) getActivity().findViewById(R.id.content);
    handler = new PhotoHandler(this);
  }

  @Override public void onPictureTaken(byte[] bytes, Camera camera) {

    if (bytes != null && bytes.length > 0) {
      new Thread(new SavePhotoTask(this, bytes)).start();
      // The flag is reset in both branches, so an empty capture does not block the next one.
      canTakePicture = true;
    } else {
      canTakePicture = true;
    }
  }

  @Override public void onShutter() {

  }

  /**
   * Runs on the SavePhotoTask thread. The result reaches the main thread as SAVE_PHOTO_MSG with
   * the file path in obj.
   */
  void savePhoto(byte[] bytes) {
    Bitmap bitmap = FileUtils.Bytes2Bitmap(bytes);
    bitmap = FileUtils.rotate(bitmap, 90);
    String filePath = FileUtils.scanPhotoPath(getActivity());
    FileUtils.SaveBitmap(bitmap, filePath);

    Message msg = handler.obtainMessage();
    msg.what = SAVE_PHOTO_MSG;
    msg.obj = filePath;
    msg.sendToTarget();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

  }

  @Override public void onDestroy() {
    super.onDestroy();
    releaseCamera();
  }

  private void releaseCamera() {
    cancelFocus();
    // Both must be set. The preview is detached before release, and camera is nulled so that
    // openCamera opens a new one.
    if (camera != null && cameraPreview != null) {
      cameraPreview.setCamera(null);
      camera.release();
      camera = null;
      Logger.i("dev--releaseCamera");
    }
  }

  final void openCamera() {

    if (container != null) {
      // Clearing the container first stops repeated visibility changes from stacking preview
      // layouts.
      container.removeAllViews();
      View cameraView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_photo, null);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      params.setMargins(0, 0, 0, (int) (getContext()
          .getResources()
          .getDimension(R.dimen.dimen_72dp)));
      container.addView(cameraView, params);

      cameraPreview = (CameraPreviewView) cameraView.findViewById(R.id.camera_preview);
      View view = cameraView.findViewById(R.id.txt);

      // Alpha runs from 0 to 255, so 125 draws the text background at about half opacity.
      view.getBackground().setAlpha(125);
    }

    try {
      if (camera == null) {
        camera = Camera.open();
      }
    } catch (Exception e) {
      e.printStackTrace();
      Logger.i("dev---e.printStackTrace()=" + e.getMessage());
      ToastUtils.showToast("相机启动失败，请检查相关权限");
    }
    cameraPreview.setCamera(camera);
    scheduleFocus();

    controlLight(CameraActivity.FLASH_LIGHT);
  }

  Camera camera;
  CameraPreviewView cameraPreview;
  static final int SAVE_PHOTO_MSG = 1002;
  static final int FOCUS_MSG = 1001;
  Handler handler;
  static final int FOCUS_DELAY_MILLIS = 3000;
  /**
   * False from takePicture until onPictureTaken; while it is false, takePicture does nothing and
   * PhotoHandler skips refocusing.
   */
  boolean canTakePicture = true;

  // Periodically re-focuses the camera while the preview is shown
  private void scheduleFocus() {
    // Removing first keeps at most one focus message pending, since PhotoHandler reposts after
    // handling each one.
    cancelFocus();
    handler.sendEmptyMessageDelayed(FOCUS_MSG, FOCUS_DELAY_MILLIS);
  }

  private void cancelFocus() {
    if (handler != null) {
      handler.removeMessages(FOCUS_MSG);
    }
  }

  @Override public void onClick(View v) {

  }

  public void controlLight(boolean openLight) {

  }

  public void takePicture() {
    // The pending focus message is removed. Because PhotoHandler reposts only while handling one,
    // the loop stays stopped until openCamera calls scheduleFocus again.
    cancelFocus();
    takePicture(null, null, this);
  }

  public void takePicture(Camera.ShutterCallback shutterCallback, Camera.PictureCallback rawCallback,
      Camera.PictureCallback jpegCallback) {
    if (camera != null && canTakePicture) {

      Camera.Parameters parameters = camera.getParameters();
      if (CameraActivity.FLASH_LIGHT) {//打开闪光灯
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);//开启
        camera.setParameters(parameters);
      } else {
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
      }
      camera.takePicture(shutterCallback, rawCallback, jpegCallback);
      canTakePicture = false;
    }
  }
}
