package info.bribelor.libraryinformation.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import info.bribelor.libraryinformation.LibraryUtils;
import info.bribelor.libraryinformation.image.model.ImageInfo;

import java.util.ArrayList;

/**
 * Full-screen picture viewer: swipe between the pictures, "n/total" at the top, an optional
 * download button. Tapping a picture reports OnImageClick, the button OnDownload with the shown
 * picture's url and bitmap (null while it is not loaded).
 */
public class PicInfoView extends FrameLayout {
    final ViewPager pager;
    final TextView indexView;
    final ImageView downloadView;
    ArrayList<ImageInfo> images = new ArrayList<>();
    PicActionListener actionListener;
    private String title;

    public PicInfoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setFocusableInTouchMode(true);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new PicPageChangeListener(this));
        indexView = new TextView(context);
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(16);
        LayoutParams indexParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indexParams.topMargin = LibraryUtils.dip2px(24);
        addView(indexView, indexParams);
        downloadView = new ImageView(context);
        downloadView.setVisibility(GONE);
        downloadView.setOnClickListener(new PicDownloadClickListener(this));
        int size = LibraryUtils.dip2px(40);
        LayoutParams downloadParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        downloadParams.setMargins(0, 0, LibraryUtils.dip2px(16), LibraryUtils.dip2px(24));
        addView(downloadView, downloadParams);
    }

    public void initData(String title, ArrayList<ImageInfo> list, PicActionListener listener) {
        this.title = title;
        this.images = list == null ? new ArrayList<ImageInfo>() : list;
        if (listener != null) {
            actionListener = listener;
        }
        pager.setAdapter(new PicPagerAdapter(this));
        updateIndex(0);
    }

    public String getTitle() {
        return title;
    }

    public void setShowDownload() {
        downloadView.setVisibility(VISIBLE);
    }

    public void setDownloadIcon(Drawable drawable) {
        downloadView.setImageDrawable(drawable);
    }

    public void setCurrentPic(int position) {
        if (position >= 0 && position < images.size()) {
            pager.setCurrentItem(position, false);
            updateIndex(position);
        }
    }

    public int getCurrentPic() {
        return pager.getCurrentItem();
    }

    public void setOnActionListener(PicActionListener listener) {
        actionListener = listener;
    }

    final void updateIndex(int position) {
        indexView.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    final void onDownloadClick() {
        int position = pager.getCurrentItem();
        if (actionListener == null || position >= images.size()) {
            return;
        }
        Bitmap bitmap = null;
        ImageView shown = (ImageView) pager.findViewWithTag(position);
        if (shown != null && shown.getDrawable() instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        }
        actionListener.OnDownload(images.get(position).getB_image_url(), bitmap);
    }

    final void onImageClick(int position) {
        if (actionListener != null) {
            actionListener.OnImageClick(position);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestFocus();
    }
}
