/*
 * Builds a bottom sheet of text rows for choosing how many chapters to download, each row a
 * TextView in a vertical LinearLayout. show() adds a header that can't be tapped, an optional
 * free-chapters row, one row per entry of COUNTS, a whole-book row and a cancel row. Each tappable
 * row wraps the caller's listener in a BookMenuRowClickListener that reports the row's fixed
 * value. Colours follow BookMenuTheme's night flag at the moment show() runs. Every show() creates
 * a new Dialog, and dismiss() and isShowing() act on the latest one.
 */
package com.ixlara.book.widget.bookmenu;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.tianjin.R;

/**
 * Asks how many chapters to download. The listener gets the chapter count of the tapped row
 * (the whole book is Integer.MAX_VALUE, which the caller caps at the book's chapter count), or 0
 * for cancel. The caller dismisses the dialog.
 */
public class BookDetailDialog {
    /**
     * Row values in display order; each is both the number in the row's label and what the
     * listener receives, e.g. the 50 row reports 50.
     */
    static final int[] COUNTS = {20, 50, 100};
    private final Activity activity;
    /**
     * Null until the first show(), then replaced on every show().
     */
    private Dialog dialog;

    public BookDetailDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param isBefore   true when the download starts from the chapters before the reading position
     * @param curSelect  free chapters left from the reading position; offered as the first row when above 0
     */
    public void show(boolean isBefore, int curSelect, BookMenuItemClickListener listener) {
        boolean night = BookMenuTheme.isNight();
        int textColor = activity.getResources().getColor(night ? R.color.font_color_dark : R.color.font_color);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(activity.getResources().getColor(night ? R.color.base_white_block_dark : R.color.base_bg_white));
        // The header gets a null listener, so it has no click handler and its 0 is never reported.
        addRow(layout, isBefore ? "下载前面的章节" : "下载后续章节", 0, textColor, null);
        // A curSelect of 0 or below drops this row.
        if (curSelect > 0) {
            addRow(layout, "免费章节(" + curSelect + "章)", curSelect, textColor, listener);
        }
        for (int count : COUNTS) {
            addRow(layout, (isBefore ? "前" : "后") + count + "章", count, textColor, listener);
        }
        addRow(layout, "全本", Integer.MAX_VALUE, textColor, listener);
        // Cancel reports 0 like any other row; no row closes the dialog on a tap.
        addRow(layout, "取消", 0, textColor, listener);
        dialog = new Dialog(activity);
        // Must come before setContentView, because a window feature can't be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        // Bottom gravity with full width and wrapped height lays the rows out as a sheet along the
        // bottom edge of the screen.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void addRow(LinearLayout layout, String text, int position, int textColor, BookMenuItemClickListener listener) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextColor(textColor);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        // 12 dp in pixels; the cast truncates, so density 2.625 gives 31.5 and then 31.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        if (listener != null) {
            row.setOnClickListener(new BookMenuRowClickListener(listener, position));
        }
        layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void dismiss() {
        // Does nothing before the first show().
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
