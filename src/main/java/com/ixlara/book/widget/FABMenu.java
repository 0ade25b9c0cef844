/*
 * Builds everything in code: an action column, a horizontal tool bar and a 56 dp main button,
 * stacked towards the bottom end. initData is the entry point. It closes the menu, drops all old
 * entries and fills either the column or, for shelf edit, the tool bar from a menu resource.
 * Clicks return through the small listener classes to onItemAction and onToolBarItem, which
 * forward them to the FabMenuListener. refreshView recolours everything and has to run again after
 * entries are added.
 */
package com.ixlara.book.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ixlara.book.IMReadApplication;
import com.ixlara.corelibrary.utils.CoreUtils;
import com.ixlara.tianjin.R;

/**
 * The shelf/store floating menu. A round main button opens a column of actions chosen by the mode
 * given to initData: 1019 shelf (WiFi, SD card, store, bought), 1022 go to shelf, 1023 continue
 * reading, 1024 both. Mode 1020 (shelf edit) shows a floating tool bar of menu items instead.
 */
public class FABMenu extends LinearLayout {
    /**
     * These values only select which entries initData builds. Any other value gives a main button
     * with an empty column.
     */
    public static final int MODE_SHELF = 1019;
    public static final int MODE_SHELF_EDIT = 1020;
    public static final int MODE_STORE_SHELF = 1022;
    public static final int MODE_STORE_READ = 1023;
    public static final int MODE_STORE_ALL = 1024;

    final LinearLayout itemLayout;
    final LinearLayout toolBar;
    final TextView mainButton;
    private FabMenuListener listener;
    /**
     * Read by onFloatToolBarShow after initData has set it; the default of 0 matches no mode.
     */
    private int mode;
    /**
     * True while the column is shown. The main button shows "×" while it is true and "+"
     * otherwise.
     */
    private boolean opened;

    public FABMenu(Context context) {
        this(context, null);
    }

    public FABMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FABMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(VERTICAL);
        itemLayout.setGravity(Gravity.END);
        itemLayout.setVisibility(GONE);
        addView(itemLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        toolBar = new LinearLayout(context);
        toolBar.setOrientation(HORIZONTAL);
        toolBar.setVisibility(GONE);
        addView(toolBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mainButton = new TextView(context);
        mainButton.setText("+");
        mainButton.setTextSize(24);
        mainButton.setGravity(Gravity.CENTER);
        // Sizes are given in dp and converted to px for the current display, so the button is 56
        // dp on every screen density.
        int size = dp(56);
        LayoutParams buttonParams = new LayoutParams(size, size);
        buttonParams.setMargins(dp(16), dp(8), dp(16), dp(16));
        addView(mainButton, buttonParams);
        mainButton.setOnClickListener(new FabMainClickListener(this));
        // Colours the main button even if initData is never called.
        refreshView();
    }

    private int dp(int value) {
        return CoreUtils.dp2px(getContext(), value);
    }

    public void setOnFabMenuListener(FabMenuListener listener) {
        this.listener = listener;
    }

    public void initData(int mode) {
        this.mode = mode;
        // Closing first keeps a column from staying open across a mode change.
        close();
        itemLayout.removeAllViews();
        toolBar.removeAllViews();
        toolBar.setVisibility(GONE);
        if (mode == MODE_SHELF_EDIT) {
            mainButton.setVisibility(GONE);
            // The PopupMenu only inflates the menu resource into Menu items; it is never shown,
            // and its items become the tool bar entries.
            PopupMenu popupMenu = new PopupMenu(getContext(), this);
            popupMenu.inflate(R.menu.menu_fab_shelf_edit);
            Menu menu = popupMenu.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                // Each entry keeps its MenuItem, so the listener receives the item's own id and
                // title.
                addToolBarItem(menu.getItem(i));
            }
        } else {
            mainButton.setVisibility(VISIBLE);
            // The checks are independent, so mode 1024 adds read and then shelf. The column sits
            // above the button, so the last entry added ends up nearest the button.
            if (mode == MODE_SHELF) {
                addItem("WiFi传书", 1);
                addItem("本地导入", 2);
                addItem("书城", 3);
                addItem("已购", 4);
            }
            if (mode == MODE_STORE_READ || mode == MODE_STORE_ALL) {
                addItem("继续阅读", 5);
            }
            if (mode == MODE_STORE_SHELF || mode == MODE_STORE_ALL) {
                addItem("书架", 6);
            }
        }
        // Entries added above have no colours until this runs.
        refreshView();
    }

    private void addItem(String text, int action) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(14);
        item.setPadding(dp(16), dp(8), dp(16), dp(8));
        // The action number must match a case in onItemAction's switch, so adding an entry also
        // means adding a case there.
        item.setOnClickListener(new FabItemClickListener(this, action));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, dp(4), dp(16), dp(4));
        itemLayout.addView(item, params);
    }

    private void addToolBarItem(MenuItem menuItem) {
        TextView item = new TextView(getContext());
        item.setText(menuItem.getTitle());
        item.setTextSize(14);
        item.setPadding(dp(16), dp(12), dp(16), dp(12));
        FabToolBarClickListener clickListener = new FabToolBarClickListener(this, menuItem);
        item.setOnClickListener(clickListener);
        // One listener instance serves both gestures and carries the MenuItem.
        item.setOnLongClickListener(clickListener);
        toolBar.addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the shelf-edit tool bar (mode 1020).
     */
    public void onFloatToolBarShow() {
        // Acts only in shelf-edit mode; in every other mode the tool bar is empty and stays
        // hidden.
        if (mode == MODE_SHELF_EDIT) {
            toolBar.setVisibility(VISIBLE);
        }
    }

    /**
     * Opening only shows the column, so no listener callback fires until an entry is tapped.
     */
    final void toggle() {
        if (opened) {
            close();
        } else {
            opened = true;
            itemLayout.setVisibility(VISIBLE);
            mainButton.setText("×");
        }
    }

    public void close() {
        opened = false;
        itemLayout.setVisibility(GONE);
        mainButton.setText("+");
    }

    final void onItemAction(int action) {
        // The column is closed before dispatch, even when no listener is set, so a tapped entry
        // always hides it.
        close();
        if (listener == null) {
            return;
        }
        switch (action) {
            case 1:
                listener.onWifiClick();
                break;
            case 2:
                listener.onSdCardClick();
                break;
            case 3:
                listener.onStoreClick();
                break;
            case 4:
                listener.onBuyClick();
                break;
            case 5:
                listener.onReadClick();
                break;
            case 6:
                listener.onShelfClick();
                break;
            default:
                break;
        }
    }

    final void onToolBarItem(MenuItem item, boolean longClick) {
        if (listener == null) {
            return;
        }
        // A long click is reported instead of a click, never as well, because the long-click
        // handler consumes the event.
        if (longClick) {
            listener.onMenuItemLongClick(item);
        } else {
            listener.onMenuItemClick(item);
        }
    }

    /**
     * Applies the day or night colours.
     */
    public void refreshView() {
        boolean night = IMReadApplication.isNightMode;
        int textColor = getResources().getColor(night ? R.color.font_color_dark : R.color.font_color);
        int itemBg = getResources().getColor(night ? R.color.base_white_block_dark : R.color.base_bg_white);
        mainButton.setBackgroundColor(getResources().getColor(night ? R.color.base_dark_blue : R.color.colorPrimary));
        mainButton.setTextColor(getResources().getColor(R.color.toolbar_title_light_color));
        toolBar.setBackgroundColor(itemBg);
        for (int i = 0; i < itemLayout.getChildCount(); i++) {
            TextView item = (TextView) itemLayout.getChildAt(i);
            item.setTextColor(textColor);
            item.setBackgroundColor(itemBg);
        }
        // Tool bar entries get only a text colour, because the bar behind them carries the
        // background.
        for (int i = 0; i < toolBar.getChildCount(); i++) {
            ((TextView) toolBar.getChildAt(i)).setTextColor(textColor);
        }
    }
}
