/*
 * Scrolls itself rather than its children. onInterceptTouchEvent takes over a drag, onTouchEvent
 * turns it into scrollBy, and every scroll passes through scrollTo, which clamps it.
 * onFinishInflate finds the header (the first child), the tab strip and the pager. onMeasure gives
 * the pager the height left over after the tab strip, so once the header has scrolled away, the
 * strip and the pager fill the view exactly.
 */
package com.ixlara.book.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.ixlara.tianjin.R;

/**
 * A vertical header / tab strip (id_stickynavlayout_indicator) / pager
 * (id_stickynavlayout_viewpager) column. Dragging up scrolls the header away until the tab strip
 * sticks at the top; the pager is sized to fill the rest. Scrolling is clamped to the header height.
 */
public class StickyNavLayout extends LinearLayout {
    private View topView;
    private View indicatorView;
    private View pagerView;
    private final int touchSlop;
    private float lastY;
    private boolean dragging;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child is taken as the header. If that child is the tab strip itself,
        // getMaxScroll returns 0 and nothing scrolls.
        topView = getChildCount() > 0 ? getChildAt(0) : null;
        indicatorView = findViewById(R.id.id_stickynavlayout_indicator);
        pagerView = findViewById(R.id.id_stickynavlayout_viewpager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pagerView != null && indicatorView != null) {
            int pagerHeight = getMeasuredHeight() - indicatorView.getMeasuredHeight();
            // The second measure runs only when the pager height changes, so a steady layout is
            // measured once. Example: a view 800 px tall with a 48 px strip gives a 752 px pager.
            if (pagerHeight > 0 && pagerView.getLayoutParams().height != pagerHeight) {
                pagerView.getLayoutParams().height = pagerHeight;
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    private int getMaxScroll() {
        return topView == null || topView == indicatorView ? 0 : topView.getMeasuredHeight();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Example: with a 300 px header, scrollTo(0, 350) lands at 300 and scrollTo(0, -20) lands
        // at 0. View.scrollBy also goes through this method.
        super.scrollTo(x, Math.max(0, Math.min(y, getMaxScroll())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                if (Math.abs(dy) > touchSlop
                        && ((dy < 0 && getScrollY() < getMaxScroll()) || (dy > 0 && getScrollY() > 0))) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: a finger moving up by 10 px makes lastY - y equal 10, so the content
                // scrolls up by 10 px, within scrollTo's clamp.
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
