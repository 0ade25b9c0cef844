/*
 * Finishes the pull-up-to-close gesture from the bounce effect's state changes. The two drag
 * states only log. On bounce back the close bar is removed, and if the drag had passed the
 * threshold (closeReady, set by OverScrollUpdateHandler), closeListener receives OnViewClose.
 */
package info.bribelor.libraryinformation.article;

import com.ixlara.corelibrary.log.Logger;
import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollState;
import me.everything.android.ui.overscroll.IOverScrollStateListener;

final class OverScrollStateHandler implements IOverScrollStateListener {

    final SparkArticleWidget widget;

    OverScrollStateHandler(final SparkArticleWidget widget){
        this.widget = widget;
    }

    @Override
    public final void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState){
        if (newState == IOverScrollState.STATE_DRAG_START_SIDE) {
            //在起始端拖动
            Logger.e("onOverScrollStateChange STATE_DRAG_START_SIDE");
        } else if (newState == IOverScrollState.STATE_DRAG_END_SIDE) {
            //在末端拖动
            Logger.e("onOverScrollStateChange STATE_DRAG_END_SIDE");
        } else if (newState == IOverScrollState.STATE_BOUNCE_BACK) {
            //反弹回去
            Logger.e("onOverScrollStateChange STATE_BOUNCE_BACK");
            // The bar is removed before any close, so it never outlives the gesture, even when
            // releasing does not close the page.
            widget.hideCloseBar();
            if (widget.closeReady && widget.closeListener != null) {
                widget.closeListener.OnViewClose();
            }
        } else {
            // Any other state also removes the bar, without firing a close.
            Logger.e("onOverScrollStateChange else");
            widget.hideCloseBar();
        }
    }
}
