/*
 * Drives the discovery banner. GetCityData requests city data, and CityDataCallback hands the
 * result to the LibraryView. loadImg stores the two target image views and downloads the image on
 * a new thread, which posts the bitmap to handler so that BlurHandlerCallback can set both views.
 * blurImage and coverImage are shared with that callback, so a second loadImg before the first
 * image arrives sends the first image to the newer views.
 */
package com.ixlara.book.discovery.presenter;

import android.content.Context;
import android.os.Handler;

import com.ixlara.book.discovery.contract.DiscoveryBannerPresenter;
import com.ixlara.book.discovery.view.LibraryView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.widget.NightImageView;

import info.bribelor.libraryinformation.article.SparkArticleWidget;
import info.bribelor.libraryinformation.image.PicActionListener;

public final class DiscoveryBannerPresenterImpl  implements DiscoveryBannerPresenter{
    LibraryView view;
    Context context;
    PicActionListener picActionListener;
    SparkArticleWidget articleWidget;
    NightImageView blurImage, coverImage;
    /**
     * Handler(Callback) binds to the looper of the thread that constructs the presenter, so the
     * blur callback runs on that thread.
     */
    Handler handler = new Handler(new BlurHandlerCallback(this));

    public DiscoveryBannerPresenterImpl(Context context, LibraryView view, PicActionListener picActionListener, SparkArticleWidget articleWidget) {
        this.view = view;
        this.context = context;
        this.articleWidget = articleWidget;
        this.picActionListener = picActionListener;

    }


    @Override
    public  void GetCityData(String cityId) {
        String url = ApiUrls.getCityRead(cityId);
        // Sent with an empty tag and request code 0; CityDataCallback ignores the code.
        HttpClient.getInstance().get("", url, 0, null, ApiUrls.getMapHeaders(null), new CityDataCallback( this));

    }



    @Override
    public void loadImg(final String url, NightImageView blurImage, NightImageView coverImage) {

        this.blurImage = blurImage;
        this.coverImage = coverImage;
        // Each call starts its own thread.
        new Thread(new ImageLoadRunnable(this,url)).start();
    }

}
