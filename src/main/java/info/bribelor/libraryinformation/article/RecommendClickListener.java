/*
 * Click handler for one recommendation row; it passes that row's BookInfo to the widget's
 * recommendListener.
 */
package info.bribelor.libraryinformation.article;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;
import info.bribelor.libraryinformation.book.BookInfo;

final class RecommendClickListener extends EffectiveClickListener {

    final SparkArticleWidget widget;
    final BookInfo item;

    RecommendClickListener(final SparkArticleWidget widget,final BookInfo item){
        this.widget = widget;
        this.item = item;
    }
    @Override
    public final void onClickEffective(View v){
        // The listener is read at click time, so one set after the rows were built still gets
        // clicks. With none set, the click is dropped.
        if (widget.recommendListener != null) {
            widget.recommendListener.OnItemClick(item);
        }
    }
}
