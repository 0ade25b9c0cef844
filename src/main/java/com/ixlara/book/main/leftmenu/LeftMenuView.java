/*
 * Inflates the drawer layout into itself and keeps the header views, while the rows are looked up
 * by id from two id arrays whenever they are needed. setOnMenuClickListener binds one click
 * listener per row, plus listeners for the header, the grade and the theme views. The listener and
 * isLogin fields are package-visible because those listener classes read them at click time.
 * setUser, setSelectedItem and setNightMode only change what is shown.
 */
package com.ixlara.book.main.leftmenu;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlara.tianjin.R;

/**
 * The drawer panel: user header (avatar, name, grade), the tab items 0-4, the sub items 0-6 and
 * the day/night switch. Clicks go to the OnMenuClickListener.
 */
public class LeftMenuView extends FrameLayout {

    /**
     * The array order defines the position reported to the listener: index i of ITEM_IDS arrives
     * as onItemClick(i), and index i of SUB_ITEM_IDS arrives as onSubItemClick(i). Reordering
     * either array changes the meaning of every position.
     */
    static final int[] ITEM_IDS = {R.id.left_item_shelf, R.id.left_item_store, R.id.left_item_discovery,
            R.id.left_item_sign, R.id.left_item_notice};
    static final int[] SUB_ITEM_IDS = {R.id.left_sub_recent, R.id.left_sub_bookmark, R.id.left_sub_collection,
            R.id.left_sub_aidou, R.id.left_sub_tag, R.id.left_sub_achieve, R.id.left_sub_setting};

    private ImageView headImage;
    private TextView userName;
    private TextView userGrade;
    private TextView themeText;
    /**
     * Null until setOnMenuClickListener is called; every click listener checks it before use.
     */
    OnMenuClickListener listener;
    DrawerLayout drawerLayout;
    /**
     * Mirrors the last setUser call; the header click passes it on.
     */
    boolean isLogin;

    public LeftMenuView(Context context) {
        this(context, null);
    }

    public LeftMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout to this view, so the findViewById calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.layout_left_menu, this, true);
        headImage = (ImageView) findViewById(R.id.left_head_img);
        userName = (TextView) findViewById(R.id.left_user_name);
        userGrade = (TextView) findViewById(R.id.left_user_grade);
        themeText = (TextView) findViewById(R.id.left_theme);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener, DrawerLayout drawerLayout) {
        this.listener = listener;
        this.drawerLayout = drawerLayout;
        // Every id in both arrays must exist in the inflated layout, since the lookup result is
        // used without a null check.
        for (int i = 0; i < ITEM_IDS.length; i++) {
            findViewById(ITEM_IDS[i]).setOnClickListener(new LeftMenuItemClickListener(this, i, false));
        }
        for (int i = 0; i < SUB_ITEM_IDS.length; i++) {
            findViewById(SUB_ITEM_IDS[i]).setOnClickListener(new LeftMenuItemClickListener(this, i, true));
        }
        findViewById(R.id.left_header).setOnClickListener(new LeftMenuHeaderClickListener(this));
        userGrade.setOnClickListener(new LeftMenuGradeClickListener(this));
        themeText.setOnClickListener(new LeftMenuThemeClickListener(this));
    }

    public ImageView getHeadImage() {
        return headImage;
    }

    public void setUser(boolean isLogin, String name) {
        this.isLogin = isLogin;
        // When signed out, the name argument is ignored and the login prompt string shows instead;
        // the grade view is hidden, so its click cannot fire.
        userName.setText(isLogin ? name : getResources().getString(R.string.left_menu_login));
        userGrade.setVisibility(isLogin ? VISIBLE : GONE);
    }

    /** Marks the current tab's item. */
    public void setSelectedItem(int position) {
        for (int i = 0; i < ITEM_IDS.length; i++) {
            // Selects exactly one row when position is 0 to 4; any other value clears them all.
            findViewById(ITEM_IDS[i]).setSelected(i == position);
        }
    }

    public void setNightMode(boolean isNight) {
        themeText.setText(isNight ? R.string.left_menu_day : R.string.left_menu_night);
        // The night flag picks both the label offered (the day label at night) and the one text
        // colour shared by the name, the rows and the switch.
        int color = getResources().getColor(isNight ? R.color.font_color_dark : R.color.font_color);
        userName.setTextColor(color);
        // The casts assume every row id belongs to a TextView in the layout.
        for (int id : ITEM_IDS) {
            ((TextView) findViewById(id)).setTextColor(color);
        }
        for (int id : SUB_ITEM_IDS) {
            ((TextView) findViewById(id)).setTextColor(color);
        }
        themeText.setTextColor(color);
    }
}
