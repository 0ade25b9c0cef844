/*
 * Tells a swipe from a tap on the top ad, using points stored on the shared BaseTopADUtils. On
 * release, an upward drag over 130 pixels dismisses the ad. A longer downward drag is ignored.
 * Anything else dismisses the ad and opens its content.
 */
package com.ixlara.book.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.ixlara.book.bean.PollingADEntity;
import com.ixlara.corelibrary.log.Logger;

final class TopADTouchListener implements View.OnTouchListener{
    final BaseTopADUtils topADUtils;
    final PollingADEntity adEntity;
    TopADTouchListener(final BaseTopADUtils topADUtils,final PollingADEntity adEntity){
        this.topADUtils = topADUtils;
        this.adEntity = adEntity;
    }
    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            topADUtils.touchStartX = event.getX();
            topADUtils.touchStartY = event.getY();
            // The end point starts equal to the start, so a release without a move measures zero
            // and counts as a tap.
            topADUtils.touchEndX = event.getX();
            topADUtils.touchEndY = event.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            topADUtils.touchEndX = event.getX();
            topADUtils.touchEndY = event.getY();
            break;
        case MotionEvent.ACTION_UP:
            Logger.i("mira----移动大小"+Math.abs(topADUtils.touchEndY-topADUtils.touchStartY));
            // From y 200 to 50 is -150, past 130 upward, so the ad only closes. Exactly 130 either
            // way is treated as a tap.
            if(topADUtils.touchEndY-topADUtils.touchStartY>0&&Math.abs(topADUtils.touchEndY-topADUtils.touchStartY)>130){
                // 向下滑动不处理
            }else if(topADUtils.touchEndY-topADUtils.touchStartY<0&&Math.abs(topADUtils.touchEndY-topADUtils.touchStartY)>130){
                Logger.i("mira-ads-向上滑动");
                topADUtils.dismissView();
            }else{
                topADUtils.dismissView();
                ContentNavigator.navigatorForContentView((Activity)topADUtils.context,0,0,0,adEntity,null);
            }
            break;
        }
        // Returns false, so the event is not consumed here.
        return false;
    }

}
