package info.bribelor.libraryinformation.image;

import android.support.v4.view.ViewPager;

final class PicPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PicInfoView view;

    PicPageChangeListener(PicInfoView view) {
        this.view = view;
    }

    @Override
    public void onPageSelected(int position) {
        view.updateIndex(position);
    }
}
