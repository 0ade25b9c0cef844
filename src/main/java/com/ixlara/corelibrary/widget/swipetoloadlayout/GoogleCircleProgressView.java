/*
 * Draws a fixed, unanimated arc in a square taken from the view's top-left corner and sized by its
 * shorter side.
 */
package com.ixlara.corelibrary.widget.swipetoloadlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring: a three-quarter arc in the accent colour.
 */
public class GoogleCircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public GoogleCircleProgressView(Context context) {
        this(context, null);
    }

    public GoogleCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoogleCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#3F7FBF"));
        // 3 dp in pixels, for example 6 px at density 2.
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Insetting by the full stroke width keeps the stroke, which straddles the oval's edge,
        // inside the view; a 96 px view with a 6 px stroke gets bounds from 6 to 90.
        bounds.set(inset, inset, size - inset, size - inset);
        // Starts at 12 o'clock (-90 degrees) and sweeps 270 degrees clockwise, ending at 9
        // o'clock.
        canvas.drawArc(bounds, -90, 270, false, paint);
    }
}
