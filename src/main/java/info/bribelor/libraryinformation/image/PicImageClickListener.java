package info.bribelor.libraryinformation.image;

import android.view.View;

final class PicImageClickListener implements View.OnClickListener {
    final PicInfoView view;
    final int position;

    PicImageClickListener(PicInfoView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        view.onImageClick(position);
    }
}
