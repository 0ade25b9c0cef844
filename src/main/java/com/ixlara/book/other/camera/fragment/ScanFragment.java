/*
 * Drives the barcode scanner screen: it starts the QR view's camera when shown and stops it when
 * hidden or stopped. On a decoded result it vibrates, shows progress and asks the ScanPresenter to
 * look up the book. The presenter answers through showScanData. That opens a result dialog whose
 * add button uses AddBookClickListener and whose cancel button uses ResumeScanListener; when
 * nothing was found, it shows a toast and resumes spotting instead. scanData keeps the last result
 * so that event 9 can add it again.
 */
package com.ixlara.book.other.camera.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.book.base.BaseFragment;
import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.book.other.camera.CameraActivity;
import com.ixlara.book.other.camera.contract.ScanPresenter;
import com.ixlara.book.other.camera.presenter.ScanPresenterImpl;
import com.ixlara.book.other.camera.view.ScanView;
import com.ixlara.book.widget.dialog.CustomDialog;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.corelibrary.zxing.QRCodeView;
import com.ixlara.corelibrary.zxing.ScanResultListener;
import com.ixlara.tianjin.R;

public class ScanFragment extends BaseFragment implements ScanView, ScanResultListener {

  @Bind(R.id.zxingview) QRCodeView mQRCodeView;
  @Bind(R.id.progress) View progress;
  @Bind(R.id.load_text) TextView loadText;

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
    return R.layout.layout_scan;
  }

  @Override protected final void onEvent(int eventCode) {
    if (eventCode == 9) {
      // scanData may be null if no result has arrived yet or the last lookup failed.
      presenter.addBookHouse(scanData);
    }
  }

  @Override protected final void onStateChanged(boolean state) {

  }

  @Override
  protected final void onFirstUserVisible() {
    // Only the first start is delayed by CameraActivity.delayMillis; later visibility starts at
    // once.
    new Handler().postDelayed(new StartScanTask(this), CameraActivity.delayMillis);
  }

  @Override protected final void onUserVisible() {
    startScan();
  }

  @Override protected final void onUserInvisible() {
    mQRCodeView.stopCamera();
  }

  /**
   * Called directly or from StartScanTask; the progress post is scheduled even when the QR view is
   * missing.
   */
  final void startScan() {
    if (mQRCodeView != null) {
      mQRCodeView.startCamera();
      mQRCodeView.showScanRect();
      mQRCodeView.startSpot();

      controlLight(CameraActivity.FLASH_LIGHT);
    } else {
      Logger.i("dev----启动相机失败error");
    }

    delayStartScan();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Set before any scan starts so that results reach onScanQRCodeSuccess.
    mQRCodeView.setDelegate(this);//设置监听回调

    initPresenter();
  }

  @Override protected void initPresenter() {
    presenter = new ScanPresenterImpl(getActivity(), this);

    Logger.i("dev----MODEL" + Build.MANUFACTURER);

    // Progress is shown only when a start delay is configured; delayStartScan posts
    // HideProgressRunnable after that same delay.
    if (CameraActivity.delayMillis > 0L) {
      progress.setVisibility(View.VISIBLE);
    }
  }

  ScanPresenter presenter;

  @Override public void showScanData(PubBookEntity entity) {
    if (progress != null) {
      progress.setVisibility(View.GONE);
    }
    // Stored before the null check, so a failed lookup also clears the previous result.
    scanData = entity;

    if (entity != null) {
      View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_scan, null);

      CustomDialog dialog =
          new CustomDialog.Builder(getActivity()).setView(view)
              .setCancelable(false)
              .setTitle("识别结果")
              .setCanceledOnTouchOutside(false)
              .setPositiveButton("取消", new ResumeScanListener(this))
              .create();
      // The dialog is shown before its fields are filled; the view is the same object the dialog
      // displays, so setting text afterwards still updates it.
      dialog.show();

      TextView bookName = (TextView) view.findViewById(R.id.book_name);
      bookName.setText(entity.getTitle());

      TextView bookAuthor = (TextView) view.findViewById(R.id.book_author);
      bookAuthor.setText(entity.getAuthor());

      TextView isbn = (TextView) view.findViewById(R.id.isbn);
      isbn.setText(entity.getIsbn13());

      // The add listener dismisses this dialog itself, which is why the dialog is passed in.
      view.findViewById(R.id.add).setOnClickListener(new AddBookClickListener(this ,dialog, entity));
      view.findViewById(R.id.info).setOnClickListener(new ScanResultClickListener(this, dialog, entity));
    } else {
      ToastUtils.showToast("未能正确识别，请重新扫描");

      if (mQRCodeView != null) {
        mQRCodeView.startSpot();
      }
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Restores the scan frame when a result comes back from a launched screen.
    if (mQRCodeView != null) {
      mQRCodeView.showScanRect();
    }
  }

  private PubBookEntity scanData;

  @Override public void onDestroy() {

    if (mQRCodeView != null) {
      mQRCodeView.onDestroy(); // 销毁二维码扫描控件
    }
    super.onDestroy();
  }

  private void vibrate() {
    Vibrator vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
    // Vibrates for 200 ms as feedback for a decoded code.
    vibrator.vibrate(200L);
  }

  @Override public void onScanQRCodeSuccess(String result) {
    Logger.i("dev-result=" + result);

    // loadText is bound together with progress, so it is set whenever progress is.
    if (progress != null) {
      progress.setVisibility(View.VISIBLE);
      loadText.setText("正在识别，请稍候");
    }

    vibrate();
    presenter.loadScan(result);
  }

  private void delayStartScan() {
    new Handler().postDelayed(new HideProgressRunnable(this), CameraActivity.delayMillis);
  }

  /**
   * Spotting resumes after a successful add, ready for the next book.
   */
  @Override public void onAddBookRoomSuccess(String response) {
    if (mQRCodeView != null) {
      mQRCodeView.startSpot();
    }
  }

  @Override public void onScanQRCodeOpenCameraError() {
    Logger.i("dev----启动相机失败");
  }

  /**
   * Called from startScan with CameraActivity.FLASH_LIGHT, so the flash matches the shared flag
   * each time scanning starts.
   */
  public void controlLight(boolean openLight) {
    Logger.i("dev----light" + mQRCodeView);
    if (openLight) {
      //打开闪光灯
      mQRCodeView.openFlashlight();
    } else {
      //关闭闪光灯
      mQRCodeView.closeFlashlight();
    }
  }

  @Override public void onStop() {
    // Stopping here as well as in onUserInvisible releases the camera whenever the fragment leaves
    // the screen.
    if (mQRCodeView != null) {
      mQRCodeView.stopCamera();
    }
    super.onStop();
  }

  @Override public void onStart() {
    super.onStart();
  }
}
