/*
 * Makes the card square by discarding the parent's height spec in onMeasure and measuring with the
 * width as an exact height.
 */
package com.ixlara.book.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A card as high as it is wide.
 */
public class CustomSquareView extends RelativeLayout {

    public CustomSquareView(Context context) {
        super(context);
    }

    public CustomSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSquareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Children are measured against this exact height as well, so a card 200 px wide lays them
        // out in 200 x 200 px.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY));
    }
}
