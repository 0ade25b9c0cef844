/*
 * Tracks the live over-scroll offset. A negative offset creates the close bar the first time it
 * appears, and every later update sets closeReady through updateCloseHint by comparing the
 * offset's size with overScrollThreshold. Positive offsets are ignored.
 */
package info.bribelor.libraryinformation.article;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

final class OverScrollUpdateHandler implements IOverScrollUpdateListener {

    final SparkArticleWidget widget;

    OverScrollUpdateHandler(final SparkArticleWidget widget){
        this.widget = widget;
    }
    @Override
    public final void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset){
        // The bar is created within this call, so the checks below already see it and set the hint
        // on the same update.
        if (offset < 0 && widget.closeBar == null) {
            widget.showCloseBar();
        }
        if (offset < 0 && widget.closeBar != null && Math.abs(offset) > widget.overScrollThreshold) {
            widget.updateCloseHint(true);
        } else if (offset < 0 && widget.closeBar != null && Math.abs(offset) <= widget.overScrollThreshold) {
            widget.updateCloseHint(false);
        }
    }
}
