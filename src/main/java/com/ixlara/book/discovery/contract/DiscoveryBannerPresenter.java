/*
 * Declares the banner presenter's two calls: fetch city data by id, and load one image into a
 * blurred and a cover view.
 */
package com.ixlara.book.discovery.contract;

import com.ixlara.corelibrary.widget.NightImageView;

public interface DiscoveryBannerPresenter {


    public void GetCityData(String cityId);

    public void loadImg(String url, NightImageView blurImage, NightImageView coverImage);
}
