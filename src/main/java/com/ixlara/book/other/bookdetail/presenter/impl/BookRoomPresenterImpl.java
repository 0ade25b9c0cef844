/*
 * Presenter for the public book detail screen. It fetches the book's details, adds the book to a
 * book room through BookUtilities, and plays the same fly-to-shelf animation as the book detail
 * presenter. getBookDetailInfo shows a loading dialog and hands the response to PubBookCallback.
 * PathUpdateListener and AnimationEndListener do the animation's per-frame and end work, and they
 * read this object's view and shelfOffset fields, which are package-private for that reason.
 */
package com.ixlara.book.other.bookdetail.presenter.impl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixlara.book.other.bookdetail.presenter.BookRoomPresenter;
import com.ixlara.book.other.bookdetail.contract.PubBookDetailView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.tianjin.R;

public final class BookRoomPresenterImpl implements BookRoomPresenter {
    private Context context;
    PubBookDetailView view;
    private String bookId;
    /**
     * PathUpdateListener fills this array on every frame, and flyToShelf sets both values to zero
     * first.
     */
    float shelfOffset[] = new float[2];

    /**
     * A null view is rejected at construction, so the callbacks need no checks.
     */
    public BookRoomPresenterImpl(Context context, PubBookDetailView view, String bookId) {
        if (view == null) {
            throw new RuntimeException(" must implement BookDetailView");
        }
        this.view = view;
        this.context = context;
        this.bookId = bookId;

    }

    @Override
    public void getBookDetailInfo() {
        view.showTransLoadingDialog();
        loadPubBookDetail();
    }

    @Override
    public void addBookToBookRoom(String readBook_Tickets) {
        // The ticket string and the view are handed straight to BookUtilities.AddTOBookRoom, and
        // nothing else is done here.
        BookUtilities.AddTOBookRoom(readBook_Tickets, view);
    }

    @Override
    public void addShelfAnim(final ViewGroup anim_mask, View target, ImageView source) {
        flyToShelf(anim_mask, target, source);
    }

    @Override
    public void start() {

    }

    private void loadPubBookDetail() {
        String bookMallUrl = ApiUrls.getPubBookDetail(bookId);
        // This GET passes a null tag, and only the book id goes into the URL. PubBookCallback
        // receives the result.
        HttpClient.getInstance().get(null, bookMallUrl,
                0, null, ApiUrls.getMapHeaders(null), new PubBookCallback(this));
    }

    /**
     * Same geometry as the book detail presenter: a copy scaled to the target's height follows a
     * quadratic curve from its own position to one target height above the target's top.
     */
    private void flyToShelf(final ViewGroup anim_mask, View target, ImageView source) {
        final ImageView mask = new ImageView(context);
        mask.setImageDrawable(source.getDrawable());
        float scale = target.getHeight() * 1.0f / (source.getHeight() * 1.0f);

        int imageWidth = (int) (source.getWidth()
                * scale);
        int imageHeight = (int) (source.getHeight() * scale);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        int margin = (int) context.getResources().getDimension(R.dimen.dimen_16dp);
        lp.setMargins(margin, margin, margin, margin);
        anim_mask.addView(mask, lp);

        shelfOffset[0] = 0.0F;
        shelfOffset[1] = 0.0F;

        int start_location[] = new int[2];
        anim_mask.getLocationInWindow(start_location);

        int[] maskLocation = new int[2];
        mask.getLocationInWindow(maskLocation);

        int targetLocation[] = new int[2];
        target.getLocationInWindow(targetLocation);

        float startX = maskLocation[0] - start_location[0];
        float startY = maskLocation[1] - start_location[1];
        context.getResources().getDimension(R.dimen.fab_margin_empty);


        // Target x minus the overlay x minus half the width difference, where the half comes from
        // integer division.
        float endX = targetLocation[0] - start_location[0] - (target.getWidth() - imageWidth) / 2;
        float endY = targetLocation[1] - start_location[1] - target.getHeight();


        Logger.e("%s,%s,%s,%s ", targetLocation[0], start_location[0], target.getWidth(), imageWidth);
        Path mPath = new Path();
        mPath.moveTo(startX, startY);
        mPath.quadTo((startX + endX) / 2, startY, endX, endY);
        final PathMeasure measuredPath = new PathMeasure(mPath, false);

        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0, measuredPath.getLength());
        mValueAnimator.setDuration(1000);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        // On each frame, PathUpdateListener moves the copy to the point at the animated distance.
        mValueAnimator.addUpdateListener(new PathUpdateListener(this, measuredPath, mask));
        mValueAnimator.start();
        // When the run ends, AnimationEndListener removes the copy from anim_mask.
        mValueAnimator.addListener(new AnimationEndListener(this, mask, anim_mask));
    }
}
