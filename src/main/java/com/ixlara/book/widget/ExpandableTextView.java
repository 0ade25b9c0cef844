/*
 * Stacks the text and the toggle as two TextViews. setText and toggle only store the state and
 * request a layout; onMeasure then uses the measured line count to decide whether the toggle shows
 * and whether the four-line limit applies. The listener hears only taps, through toggle.
 */
package com.ixlara.book.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.book.IMReadApplication;
import com.ixlara.tianjin.R;

/**
 * Text that shows at most COLLAPSED_LINES lines while collapsed. A "全文"/"收起" toggle appears
 * only when the text is longer than that; tapping it flips the state and tells the listener.
 */
public class ExpandableTextView extends LinearLayout {
    static final int COLLAPSED_LINES = 4;
    final TextView contentView;
    final TextView toggleView;
    /**
     * Starts collapsed. setText replaces this with the caller's value, so a long text can be shown
     * expanded from the start.
     */
    private boolean collapsed = true;
    private ExpandStateCallback listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setTextSize(15);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextSize(14);
        toggleView.setTextColor(getResources().getColor(R.color.colorPrimary));
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(new ExpandToggleClickListener(this));
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text, boolean isCollapsed) {
        collapsed = isCollapsed;
        // The night flag is read only here, so a mode change shows only after the next setText.
        contentView.setTextColor(getResources().getColor(IMReadApplication.isNightMode ? R.color.font_color_dark : R.color.font_color));
        contentView.setText(text);
        toggleView.setText(collapsed ? "全文" : "收起");
        // Needed because the toggle's visibility and the line limit are worked out only in
        // onMeasure.
        requestLayout();
    }

    public void setListener(ExpandStateCallback listener) {
        this.listener = listener;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    final void toggle() {
        collapsed = !collapsed;
        toggleView.setText(collapsed ? "全文" : "收起");
        requestLayout();
        if (listener != null) {
            listener.onExpandStateChanged(collapsed);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure the whole text first; only a text longer than COLLAPSED_LINES gets the toggle
        // and, while collapsed, the line limit.
        contentView.setMaxLines(Integer.MAX_VALUE);
        // Both are reset before every pass, so a text that has become short again loses the toggle
        // and the limit.
        toggleView.setVisibility(GONE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a 6-line text gets the toggle and, while collapsed, is cut to 4 lines. A text
        // of exactly 4 lines never shows the toggle.
        if (contentView.getLineCount() > COLLAPSED_LINES) {
            toggleView.setVisibility(VISIBLE);
            if (collapsed) {
                contentView.setMaxLines(COLLAPSED_LINES);
            }
            // Measured again because the first pass counted the toggle as gone and the content as
            // unlimited.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
