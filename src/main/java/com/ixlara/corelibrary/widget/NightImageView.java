/*
 * Draws the image normally and, when SkinHelper reports the Dark skin style, paints a
 * half-transparent black layer over it, either as a plain rectangle or with slightly rounded
 * corners. It can also compute its height from the width and the drawable's proportions instead of
 * using the default measure. Both behaviours are off by default and are switched by setCorners and
 * setMeasure. Neither setter requests a new layout or redraw, so each change shows only after the
 * next measure or draw pass.
 */
package com.ixlara.corelibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixlara.corelibrary.skin.SkinHelper;
import com.ixlara.corelibrary.skin.SkinStyle;
import com.ixlara.corelibrary.utils.CoreUtils;

@SuppressLint("AppCompatCustomView")
public class NightImageView extends ImageView {

    private boolean keepAspectRatio = false;
    private boolean roundCorners = false;

    public NightImageView(Context context) {
        super(context);
    }

    public NightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NightImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The parent draws the image first, so the overlay lands on top of it rather than
        // underneath.
        super.onDraw(canvas);
        if (SkinHelper.getSkinStyle(getContext()) == SkinStyle.Dark) {
            Paint nightPaint = new Paint();
            // ARGB colour with alpha 0x7F (127 of 255), which is black at roughly half opacity.
            nightPaint.setColor(Color.parseColor("#7F000000"));

            if (roundCorners) {
                RectF rect = new RectF(0f, 0.0f, getWidth(), getHeight());
                // The corner radius is 2 dp converted to pixels, so it looks the same on every
                // screen density. The rectangle covers the full view bounds, including padding.
                int roundPixels = CoreUtils.dp2px(getContext(), 2.0f);
                nightPaint.setAntiAlias(true);
                canvas.drawRoundRect(rect, roundPixels, roundPixels, nightPaint);
            } else {
                Rect r = new Rect(0, 0, getWidth(), getHeight());
                canvas.drawRect(r, nightPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null && keepAspectRatio) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored, and the drawable's proportions scale the width. Example:
            // a width of 300 and a 400x200 drawable give 300*200/400 = 150. Math.ceil rounds any
            // fraction up, so 301 gives 150.5, which becomes 151.
            int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setCorners(boolean roundCorners) {
        this.roundCorners = roundCorners;
    }

    public void setMeasure(boolean keepAspectRatio) {
        this.keepAspectRatio = keepAspectRatio;
    }

}
