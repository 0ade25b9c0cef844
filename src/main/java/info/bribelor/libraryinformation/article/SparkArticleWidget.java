/*
 * Shows an article as generated HTML in an ArticleWebView, followed by a card of recommended
 * books, both inside one ScrollView, and adds a pull-up-to-close gesture. initData stores the text
 * and loads the HTML; when the page reports it has finished, the recommendations appear and the
 * UiStateListener receives end. setFontSize and onThemeChange rebuild the HTML from the stored
 * fields and reload it, so the CSS picks up the new preference step or theme. A bounce decorator
 * feeds OverScrollUpdateHandler and OverScrollStateHandler, which share closeBar, closeReady and
 * overScrollThreshold with this class to show the close bar and fire closeListener.
 */
package info.bribelor.libraryinformation.article;

import android.content.Context;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.skin.widget.ImageView;
import com.ixlara.corelibrary.utils.PrefsUtil;
import com.ixlara.corelibrary.widget.NightImageView;
import info.bribelor.libraryinformation.ColorResources;
import info.bribelor.libraryinformation.DrawableRes;
import info.bribelor.libraryinformation.IdRes;
import info.bribelor.libraryinformation.LayoutRes;
import info.bribelor.libraryinformation.LibraryUtils;
import info.bribelor.libraryinformation.book.BookInfo;
import info.bribelor.libraryinformation.image.model.ImageInfo;
import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.ScrollViewOverScrollDecorAdapter;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SparkArticleWidget extends FrameLayout {

    /**
     * These are set only by the text overload of initData, so that later font or theme changes can
     * rebuild the same page.
     */
    private String title;
    private String describe;
    private String content;
    private String source;
    private String sourceId;
    private TextView recommendTitle;
    private ScrollView scrollView;
    private ArticleWebView webView;
    private CardView recommendCard;
    private ImageView closeIcon;
    /**
     * Non-null only while the close bar is attached; the over-scroll handlers test it to decide
     * whether to create the bar.
     */
    LinearLayout closeBar = null;
    private TextView closeTip;
    // 用于处理滚动事件
    private IOverScrollDecor overScrollDecor;
    // 滑动超过该阀值才交由用户处理
    final int overScrollThreshold = LibraryUtils.dip2px(48);
    private final int horizontalMargin = LibraryUtils.dip2px(16);
    private final int verticalMargin = LibraryUtils.dip2px(12);
    /**
     * Set by updateCloseHint during the drag and read on bounce back. True means releasing now
     * closes the page.
     */
    boolean closeReady = false;
    /**
     * Package-private so the load-finish, over-scroll and click classes in this package can call
     * them; those classes null-check them before use.
     */
    CloseListener closeListener;
    UiStateListener uiListener;
    RecommendItemListener recommendListener;
    private ImageClickListener imageClickListener;
    private LinearLayout contentLayout;

    /**
     * Every constructor builds the same view tree through init, so no XML attributes are needed.
     */
    public SparkArticleWidget(Context context) {
        super(context);
        init();
    }

    public SparkArticleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SparkArticleWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * listener must be non-null, because start is called on it at once. The text is stored before
     * building so setFontSize and onThemeChange can rebuild this page later. The recommendations
     * wait for RecommendLoadFinishListener, which shows them and calls end after the HTML has
     * loaded.
     */
    public void initData(String title, String describe, String content, String source, String sourceId, ArrayList<BookInfo> listdate, UiStateListener listener) {
        uiListener = listener;
        uiListener.start();
        this.sourceId = sourceId;
        this.title = title;
        this.describe = describe;
        this.content = content;
        this.source = source;
        String html = buildHtml(title, describe, content, source, sourceId);
        // 推荐列表在页面加载完成后显示
        webView.loadHtml(html, "text/html", "utf-8", new RecommendLoadFinishListener(this, listdate));

    }

    /**
     * Loads a remote page instead of generated HTML and leaves the stored text fields unchanged.
     * Recommendations are added right away rather than after loading. listener must be non-null.
     */
    public void initData(String url, ArrayList<BookInfo> listdate, UiStateListener listener) {
        uiListener = listener;
        uiListener.start();
        webView.loadUrl(url);
        showRecommend(listdate);

    }

    /**
     * Only the web view is cleared here; the listeners and child views stay attached.
     */
    public void onDestroy() {
        if (webView != null) {
            webView.clearWebView();
        }
    }

    /**
     * A null or empty list hides the whole card; otherwise the rows are added in list order.
     */
    void showRecommend(ArrayList<BookInfo> listdate) {
        if (listdate == null || listdate.size() == 0) {
            recommendCard.setVisibility(GONE);
        } else {
            addRecommendItems(listdate);
        }
    }

    /**
     * Keeps closeReady and the bar's icon and text in step. The icon and tip are null until
     * showCloseBar first runs, hence the checks.
     */
    void updateCloseHint(boolean ready) {
        closeReady = ready;
        if (ready) {
            if (closeIcon != null) {
                VectorDrawableCompat closeVector = VectorDrawableCompat.create(getResources(),
                        DrawableRes.ic_article_close, null);
                closeIcon.setImageDrawable(closeVector);
            }
            if (closeTip != null) {
                // The text reads "release to close the current page"; the other branch reads "pull
                // up to close the current page".
                closeTip.setText("释放关闭当前页面");
            }
        } else {
            if (closeIcon != null) {
                VectorDrawableCompat pullVector = VectorDrawableCompat.create(getResources(),
                        DrawableRes.ic_darg_pull, null);
                closeIcon.setImageDrawable(pullVector);
            }
            if (closeTip != null) {
                closeTip.setText("上拉关闭当前页面");
            }
        }
    }

    /**
     * Called from OverScrollUpdateHandler when a negative offset arrives and no bar exists.
     */
    final void showCloseBar() {
        Logger.e("addView");
        closeBar = new LinearLayout(getContext());
        closeBar.setOrientation(LinearLayout.HORIZONTAL);
        closeBar.setGravity(Gravity.CENTER);
        closeIcon = new ImageView(getContext());
        VectorDrawableCompat pullVector = VectorDrawableCompat.create(getResources(),
                DrawableRes.ic_darg_pull, null);
        closeIcon.setImageDrawable(pullVector);
        LinearLayout.LayoutParams vCloseIconParams = new LinearLayout.LayoutParams(LibraryUtils.dip2px(16),
                LibraryUtils.dip2px(16));
        closeBar.addView(closeIcon, vCloseIconParams);
        closeTip = new TextView(getContext());
        closeTip.setTextColor(getResources().getColor(ColorResources.tip_color));
        closeTip.setTextSize(12);
        closeTip.setText("上拉关闭当前页面");
        closeTip.setGravity(Gravity.CENTER_VERTICAL);
        closeBar.addView(closeTip);
        // The bar is 24dp high, full width, and pinned to the bottom with a 24dp bottom margin.
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LibraryUtils.dip2px(24));
        closeParams.gravity = Gravity.BOTTOM;
        closeParams.setMargins(0, 0, 0, LibraryUtils.dip2px(24));
        addView(closeBar, closeParams);
        // Puts the scroll view back on top, so the bar is drawn beneath it and shows only where
        // the pulled content has moved away.
        scrollView.bringToFront();
        // A new bar always starts not ready, so releasing before crossing the threshold does not
        // close the page.
        closeReady = false;
    }

    /**
     * Inflates one row and fills it from item. The click target is smContentView, not the whole
     * inflated row.
     */
    private View createRecommendItem(final BookInfo item) {
        View vItem = LayoutInflater.from(getContext()).inflate(LayoutRes.lt_article_recommend_item, null, false);
        RelativeLayout vItemContentView = (RelativeLayout) vItem.findViewById(IdRes.smContentView);
        NightImageView vItemImg = (NightImageView) vItem.findViewById(IdRes.img);
        TextView vItemTitle = (TextView) vItem.findViewById(IdRes.title);
        TextView vItemSource = (TextView) vItem.findViewById(IdRes.source);
        TextView vItemComments = (TextView) vItem.findViewById(IdRes.commends);
        ImageView vItemCommentsIcon = (ImageView) vItem.findViewById(IdRes.img_commend);
        // Image loading for the row is handed to HttpClient with the row's NightImageView as the
        // target.
        HttpClient.getInstance().loadImg(item.getImage_url(), vItemImg);
        if (!TextUtils.isEmpty(item.getName())) {
            vItemTitle.setText(item.getName());
        } else {
            vItemTitle.setText("");
        }
        // Review status 1 shows the comment icon, with the dark variant in dark theme, and the
        // count; a count of 0 shows "no comments yet" instead.
        if (item.getReview_status() == 1) {
            VectorDrawableCompat rating_icon = VectorDrawableCompat.create(getContext().getResources(), DrawableRes.ic_single_commend, null);
            vItemCommentsIcon.setImageDrawable(LibraryUtils.isDarkTheme() ? VectorDrawableCompat.create(getContext().getResources(), DrawableRes.ic_single_commend_dark, null) :
                    rating_icon);
            String reviews_num = item.getReview_num() == 0 ? "暂无评论" : item.getReview_num() + "";
            vItemComments.setText(reviews_num);
        } else {
            // INVISIBLE rather than GONE, so the row keeps the space these views occupy.
            vItemCommentsIcon.setVisibility(INVISIBLE);
            vItemComments.setVisibility(INVISIBLE);
        }
        // The source line shows source_id, or an empty string when it is missing.
        if (!TextUtils.isEmpty(item.getSource_id())) {
            vItemSource.setText(item.getSource_id());
        } else {
            vItemSource.setText("");
        }
        vItemContentView.setOnClickListener(new RecommendClickListener(this,item));
        return vItem;
    }

    /**
     * Fills the card with a vertical layout: a 48dp title row reading "related recommendations", a
     * 1px divider, then one row per book.
     */
    private void addRecommendItems(ArrayList<BookInfo> data) {
        recommendCard.setRadius(LibraryUtils.dip2px(2));
        recommendCard.setCardElevation(LibraryUtils.dip2px(2));
        LinearLayout cardLinearLayout = new LinearLayout(getContext());
        cardLinearLayout.setOrientation(LinearLayout.VERTICAL);
        recommendCard.addView(cardLinearLayout);
        LinearLayout.LayoutParams vTitleParentParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LibraryUtils.dip2px(48));
        // verticalMargin (12dp) is used for both the left and right margins.
        vTitleParentParam.setMargins(verticalMargin, 0, verticalMargin, 0);
        recommendTitle = new TextView(getContext());
        // Colors are chosen once here; onThemeChange recolors recommendTitle and the card later.
        if (LibraryUtils.isDarkTheme()) {
            recommendTitle.setTextColor(getResources().getColor(ColorResources.font_color_dark));
            recommendCard.setCardBackgroundColor(getResources().getColor(ColorResources.base_white_dark));
        } else {
            recommendTitle.setTextColor(getResources().getColor(ColorResources.font_color));
            recommendCard.setCardBackgroundColor(getResources().getColor(ColorResources.base_white));
        }
        recommendTitle.setTextSize(14);
        recommendTitle.setText("相关推荐");
        recommendTitle.setGravity(Gravity.CENTER_VERTICAL);
        cardLinearLayout.addView(recommendTitle, vTitleParentParam);
        View vDivider = new View(getContext());
        LinearLayout.LayoutParams vDividerParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 1);
        vDivider.setBackgroundColor(getResources().getColor(ColorResources.base_divider));
        cardLinearLayout.addView(vDivider, vDividerParam);
        for (int i = 0; i < data.size(); i++) {
            cardLinearLayout.addView(createRecommendItem(data.get(i)));
        }
        // Asks for a new layout because the card's height grows with the rows just added.
        requestLayout();
    }

    /**
     * Nulling closeBar lets the next negative over-scroll offset create a fresh bar.
     */
    final void hideCloseBar() {
        if (closeBar != null) {
            removeView(closeBar);
            closeBar = null;
        }
    }

    /**
     * The background follows the theme at creation time. The web view and the card are stacked in
     * contentLayout, which the ScrollView scrolls as one piece.
     */
    private void init() {
        if (LibraryUtils.isDarkTheme()) {
            setBackgroundColor(getResources().getColor(ColorResources.base_bg_color_dark));
        } else {
            setBackgroundColor(getResources().getColor(ColorResources.base_bg_color));
        }
        scrollView = new ScrollView(getContext());
        FrameLayout.LayoutParams scrollParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(scrollView, scrollParam);
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout);
        webView = new ArticleWebView(getContext());
        webView.setWebViewClient(new BrowserClient(getContext()));
        LinearLayout.LayoutParams scParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentLayout.addView(webView, scParams);
        recommendCard = new CardView(getContext());
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cardParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        contentLayout.addView(recommendCard, cardParams);
        // Must run after scrollView exists, because the decorator wraps it.
        initOverScroll();
    }

    private void initOverScroll() {
        // Vertical bounce effect on the scroll view; its update and state callbacks go to the two
        // handlers built with this widget.
        overScrollDecor = new VerticalOverScrollBounceEffectDecorator(new ScrollViewOverScrollDecorAdapter(scrollView));
        overScrollDecor.setOverScrollUpdateListener(new OverScrollUpdateHandler(this));
        overScrollDecor.setOverScrollStateListener(new OverScrollStateHandler(this));
    }

    /**
     * Builds a full page: a head with the viewport and CSS, then optional title, source line,
     * description and content. Title, source, sourceId and describe are HTML-escaped; content is
     * inserted as markup.
     */
    private String buildHtml(String title, String describe, String content, String source, String sourceId) {
        // Strips anchor tags but keeps their text: <a href="x">Read</a> becomes Read, since group
        // 2 holds the link text.
        String aExp = "<a(.*?[^<>]*.*?)>?(.*?)<\\/a>";
        Pattern pattern = Pattern.compile(aExp);
        String replacement = "$2";
        if (content != null) {
            Matcher matcher = pattern.matcher(content);
            content = matcher.replaceAll(replacement);
        }
        StringBuilder html = new StringBuilder();
        html.append("<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\"/>" + getHtmlStyle() + "</head><body>");
        if (!TextUtils.isEmpty(title)) {
            html.append("<h1 class=\"title\">" + encodeText(title) + "</h1>");
        }
        if (!TextUtils.isEmpty(source)) {
            // sourceId is shown only when source is non-empty; the CSS adds an 8px gap before it.
            html.append("<p class=\"source\"><span>" + encodeText(source) + "</span><span>" + encodeText(sourceId) + "</span></p>");
        }
        if (!TextUtils.isEmpty(describe)) {
            html.append("<p class=\"describe\">" + encodeText(describe) + "</p>");
        }
        if (!TextUtils.isEmpty(content)) {
            html.append("<div>" + content + "</div></body></html>");
        }
        return html.toString();
    }

    /**
     * null becomes an empty string before escaping.
     */
    private static String encodeText(String text) {
        return TextUtils.htmlEncode(text == null ? "" : text);
    }

    /**
     * Maps the stored font-size step (0 to 4, default 1) to a line height; any other value behaves
     * like 1. For example, step 3 with 22 gives 28.
     */
    private static int applyLineHeight(int defaultSize) {
        int lineSize;
        switch (PrefsUtil.getInt("SPARK_ARTCILE_FONT_SIZE", 1)) {
            case 0:
                lineSize = defaultSize - 2;
                break;
            case 1:
            default:
                lineSize = defaultSize;
                break;
            case 2:
                lineSize = defaultSize + 4;
                break;
            case 3:
                lineSize = defaultSize + 6;
                break;
            case 4:
                lineSize = defaultSize + 8;
                break;
        }
        return lineSize;
    }

    /**
     * Uses the same step as applyLineHeight with smaller increments: step 3 with 16 gives 20, and
     * step 0 with 16 gives 14.
     */
    private static int applyFontSize(int defaultSize) {
        int fontSize;
        switch (PrefsUtil.getInt("SPARK_ARTCILE_FONT_SIZE", 1)) {
            case 0:
                fontSize = defaultSize - 2;
                break;
            case 1:
            default:
                fontSize = defaultSize;
                break;
            case 2:
                fontSize = defaultSize + 2;
                break;
            case 3:
                fontSize = defaultSize + 4;
                break;
            case 4:
                fontSize = defaultSize + 6;
                break;
        }
        return fontSize;
    }

    /**
     * The CSS is rebuilt on every call, so the current theme and font step always apply. With step
     * 2, paragraphs get 18px text on 26px lines.
     */
    private String getHtmlStyle() {
        boolean isDark = LibraryUtils.isDarkTheme();
        StringBuilder html = new StringBuilder();
        html.append("<style>");
        if (isDark) {
            html.append("body{padding: 3px 12px 5px;color: #808080;background: #242633;}");
        } else {
            html.append("body{padding: 3px 12px 5px;color: #333333;background: #ffffff;}");
        }
        html.append("p,h2{margin-top: 20px;font-size: " + SparkArticleWidget.applyFontSize(16) + "px;line-height: " + SparkArticleWidget.applyLineHeight(22) + "px;text-align: justify;}");
        html.append("font{color: #a1b0b3;line-height:" + SparkArticleWidget.applyLineHeight(24) + "px;margin-top: 5px;display: block;}");
        // Forces article images to full width; images with class icon keep their own size.
        html.append("img{width: 100% ! important; height: auto ! important ;display: block;margin-top: 20px;}");
        html.append("img.icon {width: auto ! important; height: auto ! important ;}");
        html.append("iframe{width: 100%; height: auto;display: block;margin-top: 20px;}");
        html.append(".title{font-size: " + SparkArticleWidget.applyFontSize(18) + "px;line-height: " + SparkArticleWidget.applyLineHeight(22) + "px;}");
        if (isDark) {
            html.append(".source{color: #676973;font-size: " + SparkArticleWidget.applyFontSize(12) + "px;}");
        } else {
            html.append(".source{color: #999999;font-size: " + SparkArticleWidget.applyFontSize(12) + "px;}");
        }
        html.append(".source span:last-child{margin-left: 8px;}");
        if (isDark) {
            html.append(".describe{padding: 12px;background: #2d2b3b;line-height: " + SparkArticleWidget.applyLineHeight(22) + "px;}");
        } else {
            html.append(".describe{padding: 12px;background: #f3f7fa;line-height: " + SparkArticleWidget.applyLineHeight(22) + "px;}");
        }

        html.append("</style>");
        return html.toString();
    }

    /**
     * Wraps each URL from the web view, in its order, into an ImageInfo. Returns an empty list
     * when there are none.
     */
    public ArrayList<ImageInfo> getImageurls(){
        ArrayList<ImageInfo> list = new ArrayList<>();
        if (webView!=null && webView.getImageUrls().size()>0){
            for (int i = 0;i<webView.getImageUrls().size();i++){
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setB_image_url(webView.getImageUrls().get(i));
                list.add(imageInfo);
            }
        }
        return list;
    }

    /**
     * Returns the stored step, or 1 if none was ever saved.
     */
    public int getFontSize(){
        return PrefsUtil.getInt("SPARK_ARTCILE_FONT_SIZE", 1);
    }

    public void setOnCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    /**
     * Unlike initData, this does not call start on the new listener.
     */
    public void setOnUIListener(UiStateListener listener) {
        uiListener = listener;
        if (webView != null) {
            webView.initBrowserClient(this.getContext());
        }
    }

    /**
     * The step is saved before rebuilding because getHtmlStyle reads it from preferences. The
     * reload ends through FontSizeLoadFinishListener.
     */
    public void setFontSize(int fontSize) {
        if (webView != null) {
            PrefsUtil.put("SPARK_ARTCILE_FONT_SIZE", fontSize);
            String html = buildHtml(title, describe, content, source, sourceId);
            webView.loadHtml(html, "text/html", "utf-8", new FontSizeLoadFinishListener(this));
        }
    }

    public void setOnRecommendListener(RecommendItemListener listener) {
        recommendListener = listener;
    }

    /**
     * Recolors the native views now, then reloads the rebuilt HTML so the page CSS switches too.
     * recommendTitle stays null until recommendations have been added, and this reload does not
     * add them again.
     */
    public void onThemeChange() {
        if (webView != null) {
            if (LibraryUtils.isDarkTheme()) {
                if (recommendTitle != null) {
                    recommendTitle.setTextColor(getResources().getColor(ColorResources.font_color_dark));
                }
                if (recommendCard != null) {
                    recommendCard.setCardBackgroundColor(getResources().getColor(ColorResources.base_white_dark));
                }
                setBackgroundColor(getResources().getColor(ColorResources.base_bg_color_dark));
            } else {
                if (recommendTitle != null) {
                    recommendTitle.setTextColor(getResources().getColor(ColorResources.font_color));
                }
                if (recommendCard != null) {
                    recommendCard.setCardBackgroundColor(getResources().getColor(ColorResources.base_white));
                }
                setBackgroundColor(getResources().getColor(ColorResources.base_bg_color));
            }
            String html = buildHtml(title, describe, content, source, sourceId);
            webView.loadHtml(html, "text/html", "utf-8", new ContentLoadFinishListener(this));
        }
    }

    /**
     * The listener is kept in the widget and also passed on to the web view.
     */
    public void setOnWebImageClickListener(ImageClickListener listener){
        imageClickListener = listener;
        if (webView!=null){
            webView.setOnWebImageClickListener(imageClickListener);
        }

    }
}
