/*
 * Builds the bookshelf's drop-down menu as a PopupWindow. The constructor inflates the menu
 * layout, binds its views, marks the current shelf style and sort order from saved preferences,
 * and gives each entry a click listener that reports to the OnShelfItemClickListener passed in.
 * Before the sort icon is built, the theme is switched to the night or default menu style, so the
 * icon follows night mode. show then places the popup near the top right of a parent view, using
 * the status bar height and, on API 21 and up, an extra 8dp inset.
 */
package com.ixlara.book.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.widget.bookmenu.SlideCatalogIcons;
import com.ixlara.corelibrary.skin.widget.RelativeLayout;
import com.ixlara.corelibrary.utils.PrefsUtil;
import com.ixlara.tianjin.R;

/**
 * 书架右上角的弹出窗
 */
public class ShelfPopupWindow extends PopupWindow {

    @Bind(R.id.near_read)
    RelativeLayout nearRead;
    @Bind(R.id.progress_read)
    RelativeLayout progressRead;
    @Bind(R.id.book_name)
    RelativeLayout bookName;
    @Bind(R.id.add_time)
    RelativeLayout add_time;
    @Bind(R.id.pop_card)
    TextView popCard;
    @Bind(R.id.pop_list)
    TextView popList;
    @Bind(R.id.pop_card_view)
    CardView popCardView;
    @Bind(R.id.pop_layout)
    LinearLayout popLayout;
    @Bind(R.id.near_read_img)
    ImageView nearReadImg;
    @Bind(R.id.progress_read_img)
    ImageView progressReadImg;
    @Bind(R.id.book_name_img)
    ImageView bookNameImg;
    @Bind(R.id.add_time_img)
    ImageView addTimeImg;
    /**
     * Saved shelf layout: 21 means the card style and any other value the list style; 21 is also
     * the default when nothing is saved.
     */
    int shelfStyle;
    private Context context;
    /**
     * The context's own theme; applyStyle below changes it, and it is passed to the icon builders.
     */
    private Resources.Theme theme;

    public ShelfPopupWindow(Context context, final OnShelfItemClickListener onShelfItemClickListener) {
        super(context);
        this.context = context;
        theme = this.context.getTheme();

        View view = LayoutInflater.from(context).inflate(R.layout.lt_shelf_menu_detail, null, false);
        // Has to come before any use of the @Bind fields; until then they are null.
        ButterKnife.bind(this, view);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setAnimationStyle(android.R.style.Animation_Dialog);
        // A transparent background, so only the card from the layout is seen.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));

        shelfStyle = PrefsUtil.getInt("BOOK_SHELF_STYLE", 21);
        // Only the entry for the current style gets the tip colour (dark or light depending on
        // night mode); the other entry keeps its layout colour.
        if (shelfStyle == 21) {
            if (IMReadApplication.isNightMode) {
                popCard.setTextColor(this.context.getResources().getColor(R.color.font_tip_color_dark));
            } else {
                popCard.setTextColor(this.context.getResources().getColor(R.color.font_tip_color));
            }
        } else {
            if (IMReadApplication.isNightMode) {
                popList.setTextColor(this.context.getResources().getColor(R.color.font_tip_color_dark));
            } else {
                popList.setTextColor(this.context.getResources().getColor(R.color.font_tip_color));
            }
        }
        //根据本地保存的数据来获取更新右上角升序降序的图片
        int sortingType = PrefsUtil.getInt("BOOK_SHELF_SORTING_TYPE", 23);
        // applyStyle with force=true changes the context's own theme object, not a copy. It has to
        // run before the icons are built below, because they are drawn with this theme.
        if (IMReadApplication.isNightMode) {
            theme.applyStyle(R.style.BookMenuNight, true);
        } else {
            theme.applyStyle(R.style.BookMenuDefault, true);
        }
        // Only the entry for the saved sort type gets the icon; 23 is the default, and a value
        // other than 23, 24, 25 or 31 leaves every icon as the layout sets it. For 23 the selected
        // state is the opposite of ISNEARREAD, while the other three cases follow their flag as
        // stored.
        switch (sortingType) {
            case 23:
                nearReadImg.setImageDrawable(SlideCatalogIcons.getPopSlideCatalogsAsc(this.context, theme));
                if (PrefsUtil.getBoolean("ISNEARREAD", false)) {
                    nearReadImg.setSelected(false);
                } else {
                    nearReadImg.setSelected(true);
                }
                break;
            case 24:
                progressReadImg.setImageDrawable(SlideCatalogIcons.getPopSlideCatalogsAsc(this.context, theme));
                if (PrefsUtil.getBoolean("ISPROGRESS", false)) {
                    progressReadImg.setSelected(true);
                } else {
                    progressReadImg.setSelected(false);
                }
                break;
            case 25:
                bookNameImg.setImageDrawable(SlideCatalogIcons.getPopSlideCatalogsAsc(this.context, theme));
                if (PrefsUtil.getBoolean("ISSORTING", false)) {
                    bookNameImg.setSelected(true);
                } else {
                    bookNameImg.setSelected(false);
                }

                break;
            case 31:
                addTimeImg.setImageDrawable(SlideCatalogIcons.getPopSlideCatalogsAsc(this.context, theme));
                if (PrefsUtil.getBoolean("ADD_TIME", false)) {
                    addTimeImg.setSelected(true);
                } else {
                    addTimeImg.setSelected(false);
                }
                break;

        }
        //"最近阅读"监听
        view.findViewById(R.id.near_read).setOnClickListener(new NearReadToggleClickListener(this,onShelfItemClickListener));
        // "最近进度"监听
        view.findViewById(R.id.progress_read).setOnClickListener(new ProgressToggleClickListener(this,onShelfItemClickListener));
        //排序方式的监听
        view.findViewById(R.id.book_name).setOnClickListener(new SortingToggleClickListener(this,onShelfItemClickListener));
        // "添加时间"监听
        view.findViewById(R.id.add_time).setOnClickListener(new AddTimeToggleClickListener(this,onShelfItemClickListener));
        //监听第五项 卡片方式摆放
        view.findViewById(R.id.pop_card).setOnClickListener(new CardStyleClickListener(this,onShelfItemClickListener));
        //监听第六项 列表方式摆放
        view.findViewById(R.id.pop_list).setOnClickListener(new ListStyleClickListener(this,onShelfItemClickListener));
        //触摸在控件以外时 取消pop
        view.setOnTouchListener(new OutsideTouchDismissListener(this,view));

        // Below API 21 the card's layout margins are cleared; show subtracts its 8dp edge only on
        // 21 and above, so the two version checks work together.
        if (Build.VERSION.SDK_INT < 21) {
            CardView cardView = (CardView) view.findViewById(R.id.pop_card_view);
            LinearLayout.LayoutParams cardViewLayoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            cardViewLayoutParams.setMargins(0, 0, 0, 0);
            cardView.requestLayout();
        }
    }

    /**
     * Reads the platform dimension named status_bar_height. getIdentifier returns 0 when no such
     * resource exists, and the height then stays 0.
     */
    private static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Example: for a parent 1080 px wide and 168 px high, a 400 px menu width, 8dp as 24 px and a
     * 72 px status bar, x = 1080 − 400 − 24 = 656 and y = −168 + 72 = −96. The popup is moved from
     * below the parent up to its top, lowered by the status bar height, with its right edge 24 px
     * inside the parent's right edge.
     */
    public void show(View parent) {
        int dimenPix = (int) context.getResources().getDimension(R.dimen.shelf_menu_width);
        int rightMargin = parent.getWidth() - dimenPix;
        if (Build.VERSION.SDK_INT >= 21) {
            int rightEaveWidth = (int) context.getResources().getDimension(R.dimen.dimen_8dp);
            rightMargin -= rightEaveWidth;
        }
        this.showAsDropDown(parent, rightMargin, 0 - parent.getHeight() + getStatusBarHeight(context));
    }
}
