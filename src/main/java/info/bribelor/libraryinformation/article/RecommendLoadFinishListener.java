/*
 * Runs once the article HTML from initData has loaded. It adds the recommendation rows, re-lays
 * out the widget and tells the UI listener the load has ended.
 */
package info.bribelor.libraryinformation.article;

import java.util.ArrayList;

final class RecommendLoadFinishListener implements LoadFinishListener {

    final SparkArticleWidget widget;
    final ArrayList recommendList;

    RecommendLoadFinishListener(final SparkArticleWidget widget, ArrayList list) {
        this.widget = widget;
        this.recommendList = list;
    }

    @Override
    public final void onLoadFinish(){
        // A null or empty list hides the recommendation card instead.
        widget.showRecommend(this.recommendList);
        widget.requestLayout();
        if (widget.uiListener!=null) {
            widget.uiListener.end();
        }
    }
}
