package info.bribelor.libraryinformation.image;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlara.corelibrary.http.HttpClient;

/**
 * One ImageView per picture, tagged with its position.
 */
final class PicPagerAdapter extends PagerAdapter {
    final PicInfoView view;

    PicPagerAdapter(PicInfoView view) {
        this.view = view;
    }

    @Override
    public int getCount() {
        return view.images.size();
    }

    @Override
    public boolean isViewFromObject(View page, Object object) {
        return page == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setTag(position);
        image.setOnClickListener(new PicImageClickListener(view, position));
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        HttpClient.getInstance().loadImg(view.images.get(position).getB_image_url(), image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
