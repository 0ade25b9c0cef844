/*
 * Presenter for the book detail screen. It fetches the detail over HTTP, runs downloads and
 * payments through a BookPayHelper, opens the reader, and saves the book to the local shelf
 * database. getBookDetailInfo shows a loading dialog and hands the response to BookDetailCallback,
 * which uses the package-private view field. downloadBook must run before payBook or
 * payToDownload, because those two do nothing while downloader is null. The shelf animation moves
 * a copy of the cover along a curve and reuses the shelfOffset array on every frame.
 */
package com.ixlara.book.other.bookdetail.presenter.impl;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixlara.book.bean.BookDetailEntity;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.other.bookdetail.presenter.BookDetailPresenter;
import com.ixlara.book.other.bookdetail.contract.BookDetailView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.book.util.BookPayHelper;
import com.ixlara.book.util.BookReader;
import com.ixlara.book.util.BookSql;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.book.widget.BookCoverView;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.tianjin.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class BookDetailPresenterImpl implements BookDetailPresenter {

    private Context context;
    /**
     * Package-private so the callback and progress listeners in this package can call back into
     * the view.
     */
    BookDetailView view;
    private String tag;
    private String sourceId;
    private String bookId;
    private String chapterId;
    /**
     * Set only by downloadBook and replaced on each call. payBook and payToDownload reuse the last
     * one.
     */
    private BookPayHelper downloader;
    private Database dbManager;
    /**
     * Receives the x and y of the current point on the path from PathMeasure.getPosTan on each
     * frame. flyToShelf sets both to zero before each run.
     */
    float shelfOffset[] = new float[2];

    /**
     * A null view is rejected at once, so later calls need no null checks. context is later cast
     * to Activity in downloadBook and startRead, so it must be an Activity for those calls.
     */
    public BookDetailPresenterImpl(Context context, String tag, BookDetailView view,
                                   Database manager, String sourceId, final String bookId, String currentChapterId) {
        if (view == null) {
            throw new RuntimeException(" must implement BookDetailView");
        }
        this.view = view;
        this.context = context;
        this.tag = tag;
        this.sourceId = sourceId;
        this.bookId = bookId;
        this.chapterId = currentChapterId;
        this.dbManager = manager;
    }


    @Override
    public void start() {

    }

    @Override
    public void getBookDetailInfo() {
        // Every BookDetailCallback outcome hides this dialog again.
        view.showTransLoadingDialog();
        loadBookDetail();
    }

    @Override
    public void downloadBook(BookDetailEntity bookDetailEntity) {
        // A new helper is built on each call and kept for the later pay calls. Progress reaches
        // the view through DownloadListener.
        downloader = new BookPayHelper((Activity) context, bookDetailEntity, 0, view, true);
        downloader.downloadWithDialog(new DownloadListener(this));
    }

    @Override
    public void payBook() {
        // With no earlier downloadBook call there is no helper, so nothing happens and the user
        // gets no message.
        if (downloader != null) {
            downloader.payBook(new PayBookListener(this));
        }
    }

    @Override
    public void payToDownload() {
        // Same guard as payBook. Progress reaches the view through PayDownloadListener.
        if (downloader != null) {
            downloader.download(new PayDownloadListener(this));
        }
    }

    @Override
    public void startRead(boolean isShelf, BookDetailEntity bookDetailEntity, BookCoverView bookCoverView) {
        // For a shelved book, the chapter id, play order and offset from the first matching shelf
        // row overwrite the caller's entity. With no row, the entity keeps its own values.
        if (isShelf) {
            String sqlWhereWithContentId = BookSql.sqlWhereWithContentId(bookDetailEntity.getBook_id());
            List<BookShelfEntity> shelfEntities = dbManager.findAllByWhere(BookShelfEntity.class, sqlWhereWithContentId);
            if (shelfEntities != null && shelfEntities.size() > 0) {
                BookShelfEntity entity = shelfEntities.get(0);
                bookDetailEntity.setCurrent_chapter_id(entity.getChapter_id());
                bookDetailEntity.setPalyorder(entity.getPlayorder());
                bookDetailEntity.setCurrent_chapter_offest(entity.getChapter_offset());
            }
        }
        // A new reader is built on each call and gets the possibly updated entity.
        BookReader mReader = new BookReader((Activity) context, bookDetailEntity);
        mReader.start(view, bookCoverView, 0, null);
    }

    @Override
    public void addShelfAnim(final ViewGroup anim_mask, View target, ImageView source) {
        flyToShelf(anim_mask, target, source);
    }

    @Override
    public void addBookShelfDatabase(BookDetailEntity bookContentEntity) {
        // The shelf holds at most 100 books. At 100 the add of a book not yet on it is refused
        // with a toast, and nothing is saved or reported to the view.
        if (dbManager.checkDataCount(BookShelfEntity.class) >= 100
                && !dbManager.checkDataExist(BookShelfEntity.class, BookSql.sqlWhereWithContentId(bookContentEntity.getBook_id()))) {
            ToastUtils.showToast("书架图书已达上限");
            return;
        }
        String sqlWhereWithContentId = BookSql.sqlWhereWithContentId(bookContentEntity.getBook_id());
        // The row is rebuilt in full from the detail each time, so an update overwrites every
        // field set here, including the reading position.
        BookShelfEntity entity = new BookShelfEntity();
        entity.setSource_id(bookContentEntity.getSource_id());
        entity.setAuthor(bookContentEntity.getAuthor());
        entity.setBrief(bookContentEntity.getBook_brief());
        entity.setChapter_id(bookContentEntity.getCurrent_chapter_id());
        entity.setContent_id(bookContentEntity.getBook_id());
        entity.setChapter_offset(bookContentEntity.getCurrent_chapter_offest());
        entity.setCharge_mode(bookContentEntity.getCharge_mode());
        entity.setCount(bookContentEntity.getChapter_count());
        entity.setImage_url(bookContentEntity.getBig_coverlogo());
        entity.setName(bookContentEntity.getBook_name());
        entity.setFree_chaptercount(bookContentEntity.getFree_chaptercount());
        // Progress is play order divided by chapter count in double arithmetic, and zero chapters
        // gives 0. Example: play order 3 of 12 chapters gives 0.25.
        entity.setReadProgressbar(bookContentEntity.getChapter_count() == 0 ? 0 : (double) bookContentEntity.getPalyorder() / bookContentEntity.getChapter_count());
        entity.setType(1);
        // The mark time is formatted text in the device's local time zone, while update_time below
        // holds epoch milliseconds as a string.
        entity.setMark_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
        entity.setPrice(bookContentEntity.getPrice());
        entity.setUpdate_time(System.currentTimeMillis() + "");

        // An existing row for this book is updated and a missing one is inserted, so adding a book
        // again replaces its row instead of adding a second one.
        if (dbManager.checkDataExist(BookShelfEntity.class, sqlWhereWithContentId)) {
            dbManager.update(entity, sqlWhereWithContentId);
        } else {
            dbManager.save(entity);
        }
        // Both view callbacks run after either path, so adding a book that is already shelved also
        // reports success. The saved row then goes to BookUtilities.addOrDelBookshelf with true.
        view.saveDataBaseSuccess();
        view.showAddShelfSuccess();

        ArrayList<BookShelfEntity> shelfEntities = new ArrayList<BookShelfEntity>();
        shelfEntities.add(entity);
        BookUtilities.addOrDelBookshelf(true, shelfEntities);


    }

    /**
     * Builds the detail URL from the book, source and chapter ids and sends a GET under this
     * presenter's tag. BookDetailCallback receives the result.
     */
    private void loadBookDetail() {
        String bookDetailUrl = ApiUrls.BookDetailUrl(bookId,
                sourceId, chapterId);
        HttpClient.getInstance().get(tag, bookDetailUrl,
                0, null, ApiUrls.getMapHeaders(null), new BookDetailCallback(this));
    }

    /**
     * Adds a scaled copy of the source image to anim_mask and moves it along a quadratic curve
     * toward target over one second, then removes it.
     */
    private void flyToShelf(final ViewGroup anim_mask, View target, ImageView source) {
        final ImageView mask = new ImageView(context);
        mask.setImageDrawable(source.getDrawable());
        // Scales the copy to the target's height and keeps the source's aspect ratio. Example: a
        // 200x300 source and a 60 px tall target give scale 0.2, so the copy is 40x60.
        float scale = target.getHeight() * 1.0f / (source.getHeight() * 1.0f);

        int imageWidth = (int) (source.getWidth()
                * scale);
        int imageHeight = (int) (source.getHeight() * scale);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imageWidth, imageHeight);

        // The copy gets the same 16dp margin on all four sides inside anim_mask.
        int margin = (int) context.getResources().getDimension(R.dimen.dimen_16dp);
        lp.setMargins(margin, margin, margin, margin);
        anim_mask.addView(mask, lp);

        shelfOffset[0] = 0.0F;
        shelfOffset[1] = 0.0F;

        // Window positions are read for the overlay, the copy and the target. The start and end
        // points are then taken relative to the overlay.
        int start_location[] = new int[2];
        anim_mask.getLocationInWindow(start_location);

        int[] maskLocation = new int[2];
        mask.getLocationInWindow(maskLocation);

        int targetLocation[] = new int[2];
        target.getLocationInWindow(targetLocation);

        float startX = maskLocation[0] - start_location[0];
        float startY = maskLocation[1] - start_location[1];
        context.getResources().getDimension(R.dimen.fab_margin_empty);


        // Integer division halves the width difference. Example: a 100 px target and a 40 px copy,
        // with the target at window x 500 and the overlay at 0, give endX = 500 - 30 = 470.
        float endX = targetLocation[0] - start_location[0] - (target.getWidth() - imageWidth) / 2;
        // The end y is one target height above the target's top, measured in overlay coordinates.
        float endY = targetLocation[1] - start_location[1] - target.getHeight();
        Logger.e("%s,%s,%s,%s ", targetLocation[0], start_location[0], target.getWidth(), imageWidth);
        Path mPath = new Path();
        mPath.moveTo(startX, startY);
        // The control point shares the start's y and sits halfway along x, so the copy leaves
        // horizontally and then curves toward the end point.
        mPath.quadTo((startX + endX) / 2, startY, endX, endY);
        final PathMeasure measuredPath = new PathMeasure(mPath, false);

        // Animates the distance along the curve from 0 to its full length with a linear
        // interpolator, so the copy moves at constant speed along the path.
        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0, measuredPath.getLength());
        mValueAnimator.setDuration(1000);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The point at this distance becomes the copy's translation.
                measuredPath.getPosTan(value, shelfOffset, null);
                mask.setTranslationX(shelfOffset[0]);
                mask.setTranslationY(shelfOffset[1]);
            }
        });
        mValueAnimator.start();
        // When the run ends, this listener hides the copy and removes it from the overlay.
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                mask.setVisibility(View.GONE);
                anim_mask.removeView(mask);
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
}
