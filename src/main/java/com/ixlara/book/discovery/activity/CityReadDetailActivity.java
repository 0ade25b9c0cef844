/*
 * Activity showing one city reading event: a collapsing header with images, the event name,
 * address and time, an article body and a comments bar. initView styles the toolbar for day or
 * night and attaches CityReadOffsetListener. It then builds the presenter with this activity, asks
 * it to load the images and the data for the intent's content id, and fetches the WindowManager.
 * showView, the LibraryView callback, fills the texts and the article and stores mentity for the
 * menu and the collapsed title. Tapping an article image opens a PicInfoView overlay added
 * straight to the WindowManager, which back presses, doFinish, image clicks and onDestroy remove.
 */
package com.ixlara.book.discovery.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.discovery.library.entity.LibEntity;
import com.ixlara.book.discovery.contract.DiscoveryBannerPresenter;
import com.ixlara.book.discovery.presenter.DiscoveryBannerPresenterImpl;
import com.ixlara.book.discovery.view.LibraryView;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.book.widget.CommentsWidget;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.ScreenUtils;
import com.ixlara.corelibrary.widget.NightImageView;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

import info.bribelor.libraryinformation.article.CloseListener;
import info.bribelor.libraryinformation.article.ImageClickListener;
import info.bribelor.libraryinformation.article.RecommendItemListener;
import info.bribelor.libraryinformation.article.SparkArticleWidget;
import info.bribelor.libraryinformation.book.BookInfo;
import info.bribelor.libraryinformation.image.PicActionListener;
import info.bribelor.libraryinformation.image.PicInfoView;

public class CityReadDetailActivity extends IMreadActivity implements
    Toolbar.OnMenuItemClickListener,
    LibraryView,
    ImageClickListener,
    CloseListener,
    RecommendItemListener,
    PicActionListener{

  /**
   * One of the CityReadAppBarState constants. It starts at 0, which matches none of them, so the
   * first offset callback always applies its styling.
   */
  int state;
  @Bind(R.id.collapsing_content) RelativeLayout collapsingContent;
  @Bind(R.id.toolbar) Toolbar toolbar;
  @Bind(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbar;
  @Bind(R.id.img_book_icon) NightImageView imgBookIcon;
  @Bind(R.id.city_read_name) TextView cityReadName;
  @Bind(R.id.city_address_title) TextView cityAddressTitle;
  @Bind(R.id.city_address_name) TextView cityAddressName;
  @Bind(R.id.city_address) LinearLayout cityAddress;
  @Bind(R.id.city_time_title) TextView cityTimeTitle;
  @Bind(R.id.city_time_name) TextView cityTimeName;
  @Bind(R.id.city_time) LinearLayout cityTime;
  @Bind(R.id.app_bar_layout) AppBarLayout appBarLayout;
  @Bind(R.id.city_read_img) NightImageView cityReadImg;
  @Bind(R.id.articleView) SparkArticleWidget articleView;
  @Bind(R.id.comments) CommentsWidget comments;
  /**
   * Created in initView, which passes it this activity as its LibraryView and the article widget.
   */
  DiscoveryBannerPresenter presenter;
  /**
   * Entity last passed to showView, null before that. The baoming menu item and the collapsed
   * title in CityReadOffsetListener read it.
   */
  LibEntity mentity;
  /**
   * Set at the end of initView and used to attach and detach the picture overlay.
   */
  WindowManager windowManager;
  /**
   * Overlay currently attached to windowManager, or null when none is shown. removePicView and
   * PicInfoOpener keep the field and the window in step.
   */
  PicInfoView picInfoView;

  @Override protected boolean isFullScreen() {
    return false;
  }

  @Override protected int setLayoutResId() {
    return R.layout.activity_city_read_detail;
  }

  /**
   * Null is handed to the base class for the app bar, swipe layout and loading hooks. This
   * screen's app bar is driven by the listener added in initView.
   */
  @Override protected AppBarLayout setAppBarLayout() {
    return null;
  }

  @Override protected Toolbar setFullTitleBar() {
    return toolbar;
  }

  @Override protected SwipeToLoadLayout setSwipeToLoadLayout() {
    return null;
  }

  @Override protected StateCallback getLoadingViewCallBack() {
    return null;
  }

  @Override protected View getLoadingTargetView() {
    return null;
  }

  @Override protected void initView() {
    // getStringExtra gives null for an absent extra, and both values go to the presenter
    // unchecked.
    final String imageUrl = getIntent().getStringExtra("intent_url");
    String contentId = getIntent().getStringExtra("content_id");
    // Both branches make the expanded title transparent, so a title shows only once collapsed.
    // They differ in back icon, collapsed title color and scrim color.
    if (IMReadApplication.isNightMode) {
      // A zero icon id leaves the toolbar's navigation icon unchanged.
      if (setToolBarNightIcon() != 0) {
        toolbar.setNavigationIcon(setToolBarNightIcon());
      }
      collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
      collapsingToolbar.setCollapsedTitleTextColor(
          getResources().getColor(R.color.toolbar_title_dark_color));
      collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.color_primary));
    } else {
      if (setToolBarDayIcon() != 0) {
        toolbar.setNavigationIcon(setToolBarDayIcon());
      }
      collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
      collapsingToolbar.setCollapsedTitleTextColor(
          getResources().getColor(R.color.toolbar_title_light_color));
      collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorPrimary));
    }
    appBarLayout.addOnOffsetChangedListener(new CityReadOffsetListener(this));
    toolbar.setOnMenuItemClickListener(this);
    // This activity fills the first three argument positions and the article widget the last.
    presenter = new DiscoveryBannerPresenterImpl(this, this, this, articleView);
    // The presenter gets the image URL and both header image views, and fetches the event data by
    // content id.
    presenter.loadImg(imageUrl, imgBookIcon, cityReadImg);
    presenter.GetCityData(contentId);
    // PicInfoOpener skips attaching the overlay while this is still null.
    windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
  }

  @Override protected int setMenuResId() {
    // The dark menu resource is used in night mode, otherwise the light one.
    return IMReadApplication.isNightMode ? R.menu.menu_baoming_dark : R.menu.menu_baoming;
  }

  @Override protected int setToolBarNightIcon() {
    return R.drawable.icon_toolbar_back_dark;
  }

  @Override protected int setToolBarDayIcon() {
    return R.drawable.icon_toolbar_back_light;
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.baoming:
        // mentity is set by showView. Before that, as with an empty link, the click is consumed
        // and opens nothing.
        String chain_url = mentity == null ? null : mentity.getChain_url();
        if (TextUtils.isEmpty(chain_url)) {
          return true;
        }
        // after opening the browser the click is reported as not handled
        ContentNavigator.openBrowser(this, chain_url);
    }
    return false;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Home finishes through finshActivity, and the superclass still receives the item
        // afterwards.
        finshActivity();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onNetworkConnected(int type) {

  }

  @Override protected void onNetworkDisConnected() {

  }

  @Override public int swipeBackType() {
    return 0;
  }

  @Override protected void onThemeChange(boolean isNight) {

  }

  /**
   * getAct_date and getName are trimmed, so both must be non-null. The address is shown as given.
   */
  @Override public void showView(LibEntity entity) {
    mentity = entity;
    cityAddressName.setText(entity.getAddress());
    cityTimeName.setText(entity.getAct_date().trim());
    Logger.e("initview--------"+entity.getAct_date());
    cityReadName.setText(entity.getName().trim());
    if (IMReadApplication.isNightMode) {
      cityReadName.setTextColor(getResources().getColor(R.color.font_color_dark));
    } else {
      cityReadName.setTextColor(getResources().getColor(R.color.font_color));
    }
    // The entity's brief is the article body. TransLoadingCallback shows the activity's
    // transparent loading dialog when the widget starts loading and hides it when it ends.
    articleView.initData("", "", entity.getBrief(), "", "", null, new TransLoadingCallback(this));
    articleView.setOnCloseListener(this);
    articleView.setOnRecommendListener(this);
    articleView.setOnWebImageClickListener(this);

    // A review_status of 0 hides the comments bar and gives the article FrameLayout params that
    // match the parent with zero margins. Any other value leaves both as laid out.
    if (entity.getReview_status() == 0) {
      comments.setVisibility(View.GONE);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
      params.setMargins(0,0,0,0);
      articleView.setLayoutParams(params);
    }
    // Comment info is set even when the bar is hidden. The review count becomes text by
    // concatenation, e.g. 12 becomes "12".
    comments.setCommentsInfo(""+entity.getReview_num(),entity.getId(),entity.getType(),
        entity.getName());
  }



  @Override protected void onResume() {
    super.onResume();
    // The null check covers the bar after the view fields have been unbound.
    if (comments != null){
      comments.refreshIsLogin();
    }
  }

  /**
   * An image click reported to this listener closes the overlay.
   */
  @Override public void OnImageClick(int page) {
    removePicView();
  }

  @Override public void OnEditorActionEnter(TextView textView, int i, KeyEvent keyEvent) {

  }

  /**
   * The overlay belongs to the WindowManager, not to this activity's layout, so it is detached
   * here explicitly after the article widget is destroyed.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (articleView != null) {
      articleView.onDestroy();
    }
    removePicView();
  }

  /**
   * The overlay's finish action closes it without finishing the activity.
   */
  @Override public void doFinish() {
    removePicView();
  }

  @Override public void doShare() {

  }

  @Override public void doBack() {

  }

  /**
   * Saves a downloaded picture through BookUtilities with this activity's context.
   */
  @Override public void OnDownload(String url, Bitmap bitmap) {
    BookUtilities.downLoadImage(getContext(),url,bitmap);
  }

  @Override public void OnViewClose() {

  }

  @Override public void OnItemClick(BookInfo bookInfo) {

  }

  /**
   * Article image taps open the overlay at the tapped position.
   */
  @Override public void openImageView(int position) {
    openPicInfoView(position);
  }

  /**
   * PicInfoOpener builds the overlay on the UI thread. runOnUiThread runs it at once when the
   * caller is already on that thread.
   */
  public void openPicInfoView(final int page) {
    runOnUiThread(new PicInfoOpener(this, page));
  }

  /**
   * One listener instance is set on every overlay PicInfoOpener creates.
   */
  View.OnKeyListener onKeyListener = new PicInfoKeyListener(this);

  // full-width overlay anchored at the top of the screen for the picture viewer
  final WindowManager.LayoutParams getDefaultWindowParams() {
    // Height is the screen height from ScreenUtils rather than MATCH_PARENT, and x and y are 0.
    // FLAG_NOT_FOCUSABLE keeps the panel from taking key input focus, and RGBA_8888 gives it an
    // alpha channel.
    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,ScreenUtils.getScreenHeight(this), 0, 0,
        WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888);
    layoutParams.gravity = Gravity.TOP;
    return layoutParams;
  }

  /**
   * With no overlay this does nothing. Otherwise it detaches the view and clears the field, so a
   * second call is a no-op.
   */
  public void removePicView() {
    if (picInfoView != null) {
      windowManager.removeView(picInfoView);
      picInfoView = null;
    }
  }

  /**
   * Back closes the overlay if one is shown and finishes the activity otherwise, consuming the
   * event either way. Other keys go to the superclass.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (picInfoView != null){
        removePicView();
      }else {
        finshActivity();
      }
      return true;
    }else {
      return super.onKeyDown(keyCode, event);
    }
  }
}
