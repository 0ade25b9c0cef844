/*
 * Shows one library's detail page: its address, phone, description article, comments and map
 * marker, plus navigation from the user's position. initView reads the ContentEntity from the
 * intent, asks LibraryDataLoaderImpl to load the library, and starts a single low-power location
 * fix whose listener stores fromLatitude and fromLongitude. The loader's showData callback fills
 * the views and places the marker. Images tapped in the article open a PicInfoView overlay added
 * straight to the WindowManager. picInfoView is the shared state that removePicView, both Back
 * handlers and PicViewOpener check and clear.
 */
package com.ixlara.book.discovery.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.library.presenter.LibraryDataLoader;
import com.ixlara.book.discovery.library.presenter.impl.LibraryDataLoaderImpl;
import com.ixlara.book.discovery.library.view.LibraryView;
import com.ixlara.book.discovery.library.entity.LibEntity;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.book.widget.CommentsWidget;
import com.ixlara.book.widget.MapContainer;
import com.ixlara.book.widget.NavigationMapUtils;
import com.ixlara.corelibrary.utils.ScreenUtils;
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

public class LibraryDetailActivity extends IMreadActivity implements Toolbar.OnMenuItemClickListener, LibraryView, StateCallback, ImageClickListener, CloseListener, RecommendItemListener, PicActionListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.phone_img)
    ImageView phoneImg;
    @Bind(R.id.address_txt)
    TextView addressTxt;
    @Bind(R.id.articleView)
    SparkArticleWidget articleView;
    @Bind(R.id.comments)
    CommentsWidget comments;
    @Bind(R.id.map_container)
    MapContainer map_container;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.address_img)
    ImageView address_img;
    /**
     * Read from the intent under "intent_entity" and may be null, so the reload callbacks and the
     * title step check it.
     */
    private ContentEntity entity;

    private LibraryDataLoader presenter;
    /**
     * Null until showData runs, and callPhone relies on that to ignore early taps.
     */
    private LibEntity libEntity;
    /**
     * The marker position, set in showData. The navigation menu reads it, and that menu's listener
     * is registered only after it is set.
     */
    private LatLng latlng;
    private MarkerOptions markerOption;
    /**
     * Taken from mapView in init during onCreate, and showData draws on it.
     */
    private AMap aMap;
    MapView mapView;
    /**
     * Non-null exactly while an image overlay is attached to mWindowManager.
     */
    PicInfoView picInfoView;
    WindowManager mWindowManager;
    private String toAddressName;
    private NavigationMapUtils navigationMapUtils;
    /**
     * These stay 0.0 until a successful location fix arrives, so navigation opened earlier starts
     * from 0,0.
     */
    double fromLatitude, fromLongitude;
    private String region;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_library_detail;
    }

    @Override
    protected int setMenuResId() {
        return IMReadApplication.isNightMode ? R.menu.menu_map_navigation_dark : R.menu.menu_map_navigation;
    }

    @Override
    public void doShare() {

    }

    @Override
    public void doBack() {

    }

    @Override
    protected SwipeToLoadLayout setSwipeToLoadLayout() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return appBarLayout;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    protected void onThemeChange(boolean isDay) {

    }

    @Override
    protected StateCallback getLoadingViewCallBack() {
        return this;
    }

    @Override
    protected View getLoadingTargetView() {
        return scrollview;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    public int swipeBackType() {
        return 0;
    }

    @Override
    protected void initView() {
        // A missing extra leaves entity null. loadLibData still receives it, and the title below
        // is skipped.
        entity = getIntent().getParcelableExtra("intent_entity");
        presenter = new LibraryDataLoaderImpl(this, this);
        presenter.loadLibData(entity);
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        map_container.setScrollView(scrollview);
        if (entity != null){
            getSupportActionBar().setTitle(entity.getName());
        }
        VectorDrawableCompat addressIcon = VectorDrawableCompat.create(getResources(), R.drawable.address_light, null);
        address_img.setImageDrawable(addressIcon);

        VectorDrawableCompat phoneIcon = VectorDrawableCompat.create(getResources(), R.drawable.phone_light, null);
        phoneImg.setImageDrawable(phoneIcon);

        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //只定位一次
        mLocationOption.setOnceLocation(true);

        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // With setOnceLocation(true) the client delivers one fix to LocationUpdateListener and
        // then stops. mLocationClient is released in onDestroy.
        mLocationClient.startLocation();
    }

    @Override
    public void showData(LibEntity libEntity) {
        this.libEntity = libEntity;
        addressTxt.setText(this.libEntity.getAddress());
        toAddressName = this.libEntity.getName();
        latlng = new LatLng(libEntity.getAddress_lat(), libEntity.getAddress_lng());
        // defaultMarker takes a hue in degrees. The marker is draggable, but only its options are
        // kept, so dragging does not change latlng.
        markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210.0f)).position(latlng).draggable(true);
        aMap.addMarker(markerOption);
        // Zoom is applied first and the camera is then centred on the library, so the map ends at
        // level 16.5 over latlng.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16.5f));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));

        // Only the brief is passed to the article. LoadingDialogListener shows and hides the
        // loading dialog while the article loads.
        articleView.initData("", "", libEntity.getBrief(), "", "", null, new LoadingDialogListener(this));
        articleView.setOnCloseListener(this);
        articleView.setOnRecommendListener(this);
        articleView.setOnWebImageClickListener(this);
        int review_status = libEntity.getReview_status();
        // A review_status of 0 hides the comments and lets the article fill its parent with no
        // margins. Any other value keeps both views as laid out.
        if (review_status == 0) {
            comments.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, 0);
            articleView.setLayoutParams(layoutParams);
        }
        // The count becomes text by concatenation, so 12 becomes "12". This runs even when the
        // comments were hidden above.
        comments.setCommentsInfo("" + libEntity.getReview_num(), libEntity.getId(), libEntity.getType(), libEntity.getName());
        // Registered only here, so the navigation menu does nothing before the data has loaded and
        // latlng is set.
        toolbar.setOnMenuItemClickListener(this);
        navigationMapUtils = new NavigationMapUtils(this);
        region=this.libEntity.getCity_name();
    }

    @Override
    public void onEmptyCallBack() {
        // Retry for the empty state: reloads the same entity unless initView has not run or the
        // intent had no entity.
        if (presenter == null || entity == null) {
            return;
        }
        presenter.loadLibData(entity);
    }

    @Override
    public void onErrorCallBack() {
        // Same retry, for the error state.
        if (presenter == null || entity == null) {
            return;
        }
        presenter.loadLibData(entity);
    }

    private void init() {
        // Keeps an existing map object, but language and type are reset on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMapLanguage("zh_cn");
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
    }

    /**
     * 打电话
     */
    @OnClick(R.id.phone_img)
    void callPhone() {
        // Does nothing until showData has set libEntity.
        if (libEntity == null) {
            return;
        }
        // Hands the library's phone number to ContentNavigator.
        ContentNavigator.openCallPhone(this, libEntity.getTel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById needs the content view, so this runs after super.onCreate. MapView must
        // receive onCreate with the saved state before init reads its map.
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView is told of each lifecycle step, here and in onPause, onSaveInstanceState and
        // onDestroy.
        mapView.onResume();

        if (comments != null) {
            // Refreshes the comment widget's login state each time the page resumes.
            comments.refreshIsLogin();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (articleView != null) {
            articleView.onDestroy();
        }
        // Detaches any open overlay from the window manager before the activity goes away.
        removePicView();
        mLocationClient.onDestroy();
    }

    final void removePicView() {
        // Clearing the field makes repeat calls do nothing, so every close path can call this.
        if (picInfoView != null) {
            mWindowManager.removeView(picInfoView);
            picInfoView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back closes the overlay if one is open and otherwise finishes the activity. Either way
        // the key is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (picInfoView != null) {
                removePicView();
            } else {
                finshActivity();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Opens the navigation dialog from the last known fix to the library, passing the library
        // name and city.
        if (itemId == R.id.action_id) {
            navigationMapUtils.createDialog(fromLatitude, fromLongitude,
                    latlng.latitude, latlng.longitude, toAddressName,region);
        }
        // Returning false reports the menu item as not consumed.
        return false;
    }

    @Override
    public void OnViewClose() {

    }

    @Override
    public void OnItemClick(BookInfo bookInfo) {

    }

    /**
     * Tapping inside the overlay closes it.
     */
    @Override
    public void OnImageClick(int currentid) {
        removePicView();
    }

    @Override
    public void OnDownload(String url, Bitmap bitmap) {
        // Saves the overlay's current image through BookUtilities.
        BookUtilities.downLoadImage(getContext(), url, bitmap);
    }

    @Override
    public void doFinish() {
        removePicView();
    }

    @Override
    public void openImageView(int current_id) {
        openPicInfoView(current_id);
    }

    @Override
    public void OnEditorActionEnter(TextView v, int actionId, KeyEvent event) {

    }

    /**
     * The overlay spans full width and screen height, anchored to the top. FLAG_NOT_FOCUSABLE
     * keeps it from taking input focus.
     */
    final WindowManager.LayoutParams getDefaultWindowParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight(this), 0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888);
        layoutParams.gravity = Gravity.TOP;
        return layoutParams;
    }


    public void openPicInfoView(int currentID) {
        // Runs the work through runOnUiThread, so the overlay is added on the UI thread whichever
        // thread the article widget calls from.
        runOnUiThread(new PicViewOpener(this, currentID));
    }

    public AMapLocationClientOption mLocationOption = null;
    /**
     * Shared with each overlay, so Back keeps working while an overlay is shown.
     */
    View.OnKeyListener onKeyListener = new DetailKeyListener(this);
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new LocationUpdateListener(this);
}
