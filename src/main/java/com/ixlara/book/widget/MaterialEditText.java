/*
 * Clears the background box in the constructor and draws its own underline after the normal text
 * drawing in onDraw. setUnderlineColor changes that line's paint and redraws, while
 * setMetTextColor only sets the text colour.
 */
package com.ixlara.book.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText drawn without a background box, with a thin underline in its own colour.
 */
public class MaterialEditText extends EditText {
    private final Paint underlinePaint = new Paint();

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
        underlinePaint.setColor(Color.LTGRAY);
        // The stroke is one density unit, which is 1 dp: 3 px on a screen with density 3.0.
        underlinePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setMetTextColor(int color) {
        setTextColor(color);
    }

    public void setUnderlineColor(int color) {
        underlinePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The scroll offsets are added because the canvas uses scrolled content coordinates;
        // without them the line would scroll away with long text. The line sits one stroke width
        // above the bottom edge.
        float y = getScrollY() + getHeight() - underlinePaint.getStrokeWidth();
        canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, underlinePaint);
    }
}
