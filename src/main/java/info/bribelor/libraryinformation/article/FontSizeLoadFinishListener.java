/*
 * After a font-size reload finishes, re-lays out the widget and, when a UI listener is set, tells
 * it the load has ended.
 */
package info.bribelor.libraryinformation.article;

final class FontSizeLoadFinishListener implements LoadFinishListener {
    final SparkArticleWidget widget;

    FontSizeLoadFinishListener(final SparkArticleWidget widget){
        this.widget = widget;
    }

    @Override
    public final void onLoadFinish(){
        widget.requestLayout();
        if (widget.uiListener != null) {
            widget.uiListener.end();
        }
    }
}
