package info.bribelor.libraryinformation.image;

import android.graphics.Bitmap;

public interface PicActionListener {
    void OnImageClick(int position);

    void OnDownload(String url, Bitmap bitmap);

    void doFinish();

    void doShare();

    void doBack();
}
