/*
 * Handles clicks on the top ad popup: closes the popup held by BaseTopADUtils and opens the
 * content the ad entity points to.
 */
package com.ixlara.book.util;

import android.app.Activity;
import android.view.View;

import com.ixlara.book.bean.PollingADEntity;
import com.ixlara.corelibrary.log.Logger;

final class TopADClickListener implements View.OnClickListener{
    final BaseTopADUtils topADUtils;
    final PollingADEntity adEntity;
    TopADClickListener(final BaseTopADUtils topADUtils,final PollingADEntity adEntity){
        this.topADUtils = topADUtils;
        this.adEntity = adEntity;
    }
    @Override
    public final void onClick(final View v) {
        Logger.i("mira-ads-点击");
        topADUtils.popup.dismiss();
        // The helper's context must be an Activity, since it is cast before navigation.
        ContentNavigator.navigatorForContentView((Activity)topADUtils.context,0,0,0,adEntity,null);
    }

}
