package info.bribelor.libraryinformation.image;

import android.view.View;

final class PicDownloadClickListener implements View.OnClickListener {
    final PicInfoView view;

    PicDownloadClickListener(PicInfoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.onDownloadClick();
    }
}
