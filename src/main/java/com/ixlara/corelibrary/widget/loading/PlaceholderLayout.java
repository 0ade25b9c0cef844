package com.ixlara.corelibrary.widget.loading;

import android.content.Context;
import android.view.View;

/**
 * interface to control layout changes when show-in-middle placeholders
 */
public interface PlaceholderLayout {

    /**
     * get the original view
     */
    View getView();

    /**
     * get current layout
     */
    View getCurrentLayout();

    /**
     * Creates a view from a layout resource, to be passed to showLayout.
     */
    View inflate(int layout);

    /**
     * show the target layout
     * @param view to be show
     */
    void showLayout(View view);

    /**
     * restore original layout
     */
    void restoreView();

    /**
     * get context
     */
    Context getContext();

}
