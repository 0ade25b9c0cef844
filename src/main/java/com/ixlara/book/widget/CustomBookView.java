/*
 * Sets its own height from its width in onMeasure, so any height the parent asks for is ignored.
 */
package com.ixlara.book.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A book-cover frame: its height follows its width at the 3:4 cover ratio.
 */
public class CustomBookView extends FrameLayout {

    public CustomBookView(Context context) {
        super(context);
    }

    public CustomBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The incoming height spec is replaced by an exact width*4/3, rounded down by integer
        // division. For example, a 90 px width gives 120 px and a 100 px width gives 133 px.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(width * 4 / 3, View.MeasureSpec.EXACTLY));
    }
}
