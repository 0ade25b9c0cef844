/*
 * Shows a QR scanner and a three-column grid of associated content in one screen, and tapping the
 * header row switches between them. A scan result and a tapped grid item both become a
 * PubBookEntity, which is shown in a confirm dialog. The presenter is built and started in
 * initView and returns results through showData, showLoadMoreData and showScanData. The camera
 * starts in onStart and stops in onStop, and it is torn down in onDestroy, or earlier by
 * closeCamera on back or home.
 */
package com.ixlara.book.other.camera;

import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.support.design.widget.AppBarLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.book.other.camera.adapter.AssociatedAdapter;
import com.ixlara.book.other.camera.contract.ContentPresenter;
import com.ixlara.book.other.camera.presenter.ContentPresenterImpl;
import com.ixlara.book.other.camera.view.AssociatedView;
import com.ixlara.book.other.camera.view.CameraView;
import com.ixlara.book.util.ItemOffsetDecoration;
import com.ixlara.book.util.ThemeHelper;
import com.ixlara.book.widget.dialog.CustomDialog;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.corelibrary.zxing.QRCodeView;
import com.ixlara.corelibrary.zxing.ScanResultListener;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class AssociatedActivity extends IMreadActivity implements Toolbar.OnMenuItemClickListener,View.OnClickListener,AssociatedView,CameraView,StateCallback, OnRefreshListener, OnLoadMoreListener, ScanResultListener {
    /**
     * Set to true when showData gets a non-empty list, so true here means there is data. onClick
     * hides the empty placeholder when it is true.
     */
    private boolean EMPTY_DATA = false;
    /**
     * Tracks whether the menu item has turned the flashlight on; it flips after each toggle in
     * onMenuItemClick.
     */
    private boolean FLASH_LIGHT = false;//手电筒状态
    @Bind(R.id.zxingview)QRCodeView mQRCodeView;
    @Bind(R.id.card_view)CardView card_view;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.appBarLayout)AppBarLayout appBarLayout;
    @Bind(R.id.associated_ll)LinearLayout associated_ll;
    @Bind(R.id.swipe_target) SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.swipe_layout)SwipeToLoadLayout swipeLayout;
    @Bind(R.id.progress)View progress;
    @Bind(R.id.direction)ImageView direction;
    @Bind(R.id.empty)View empty;
    @Bind(R.id.img_data)ImageView img_data;
    @Bind(R.id.content)RelativeLayout content;
    private ItemOffsetDecoration itemOffsetDecoration;
    /**
     * Filled in showData from dimen_4dp and used for all four sides of the list's padding.
     */
    private int PADDING;
    String filePath;

    //布局
    @Override
    protected int setLayoutResId() {
        return R.layout.activity_associated;
    }

    //menu
    @Override
    protected int setMenuResId() {
        // The first menu is the lightning-off variant, which matches FLASH_LIGHT starting false.
        return IMReadApplication.isNightMode? R.menu.menu_lightning_off_dark:R.menu.menu_lightning_off_light;
    }

    //AppBarLayout
    @Override
    protected AppBarLayout setAppBarLayout() {
        return appBarLayout;
    }

    //ToolBarTitle
    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    //ToolBar返回键-白天的图标
    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }

    //ToolBar返回键-夜间的图标
    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }

    //刷新控件
    @Override
    protected SwipeToLoadLayout setSwipeToLoadLayout() {
        return swipeLayout;
    }

    //是否设置Activity切换动画
    @Override
    protected boolean isSetupWindowAnimations() {
        return false;
    }

    //主布局
    @Override
    protected View getLoadingTargetView() {
        // The loading state is drawn over swipeLayout; onEmptyCallBack and onErrorCallBack are
        // empty, so those states trigger nothing here.
        return swipeLayout;
    }

    //接口回调
    @Override
    protected StateCallback getLoadingViewCallBack() {
        return this;
    }


    private ContentPresenter presenter;
    @Override
    protected void initView() {
        getSupportActionBar().setTitle("关联书籍");
        mQRCodeView.setDelegate(this);
        associated_ll.setOnClickListener(this);
        // Only load-more is enabled. Pull-to-refresh is switched off, which is why onRefresh has
        // no body.
        swipeLayout.setLoadMoreEnabled(true);
        swipeLayout.setRefreshEnabled(false);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        swipeTarget.setLayoutManager(new GridLayoutManager(getContext(),3));
        // This activity is passed twice, once for each of the two view roles it implements
        // (AssociatedView and CameraView), so all presenter results come back here.
        presenter=new ContentPresenterImpl(this,this);
        presenter.start();
        filePath=getIntent().getStringExtra("intent_resource");
        //箭头
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(),R.drawable.up_img, null);
        direction.setImageDrawable(vectorDrawableCompat);

        // On API 23 and above the progress view is hidden right away; below that it stays visible
        // at this point.
        if(Build.VERSION.SDK_INT>=23){
            progress.setVisibility(View.GONE);
        }
        // Delays the handling of progress by CameraActivity.delayMillis.
        showLoadDialog();
        int no_data = IMReadApplication.isNightMode ? R.mipmap.dark_no_data : R.mipmap.light_no_data;
        img_data.setBackgroundResource(no_data);
        ThemeHelper.getInstance().setCardViewBackgourndColor(card_view);
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public void actionEventBroadCast(int action, String actionData) {
        super.actionEventBroadCast(action, actionData);
    }

    //扫描二维码回调成功
    @Override
    public void onScanQRCodeSuccess(String result) {
        Logger.i("sun-result=" + result);
        // Vibrates for 200 ms before the decoded text goes to presenter.loadScan; the lookup
        // result comes back through showScanData.
        vibrate();
        presenter.loadScan(result);
    }

    //打开相机失败
    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    //扫描
    @Override
    protected void onStart() {
        super.onStart();
        // The camera, the scan frame and spotting restart on every onStart, so scanning resumes
        // whenever the activity comes back; onStop stops only the camera.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsumed = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Tears down the scanner and empties the content container before the activity
                // finishes.
                closeCamera();
                finshActivity();
                break;
            default:
                isConsumed = super.onOptionsItemSelected(item);
                break;
        }
        return isConsumed;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only action_id toggles the flashlight. The method still returns true for any item, so
        // every menu click counts as handled.
        if (item.getItemId()==R.id.action_id) {
            if(FLASH_LIGHT){
                mQRCodeView.closeFlashlight();
            }else{
                mQRCodeView.openFlashlight();
            }
          // The menu is cleared before inflating, because inflateMenu on a populated menu would
          // add the new items next to the old ones.
          if(toolbar!= null && toolbar.getMenu() != null){
              toolbar.getMenu().clear();
          }
            // The menu chosen is the one for the new state. For example, if FLASH_LIGHT is false,
            // openFlashlight runs, a lightning-on menu is inflated, and then the flag becomes
            // true.
            if(FLASH_LIGHT){
                if(IMReadApplication.isNightMode)toolbar.inflateMenu(R.menu.menu_lightning_off_dark);else toolbar.inflateMenu(R.menu.menu_lightning_off_light);
            }else{
                if(IMReadApplication.isNightMode)toolbar.inflateMenu(R.menu.menu_lightning_on_dark);else toolbar.inflateMenu(R.menu.menu_lightning_on_light);
            }
            toolbar.setOnMenuItemClickListener(this);
            // The flag flips only after the menu is rebuilt, so both checks above read the state
            // from before this click.
            FLASH_LIGHT =!FLASH_LIGHT;
        }
        return true;
    }

    //关闭相机相关
    private void closeCamera(){
        // Used on back and home. It destroys the QR view and removes every child of content, so
        // the scanner can't be shown again in this activity.
        Logger.i("sun--closeCamera");
        mQRCodeView.onDestroy();
        if(content!=null){
            content.removeAllViews();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeCamera();
    }

    @Override
    public void onClick(View v) {
        if(associated_ll==v){
            // When the scanner is showing, it is hidden, spotting stops, the list is shown and the
            // arrow turns 180°. Otherwise the scanner comes back, spotting restarts, the list is
            // hidden and the arrow returns to 360°, which looks the same as 0°.
            if(mQRCodeView.getVisibility()==View.VISIBLE){
                mQRCodeView.setVisibility(View.GONE);
                mQRCodeView.stopSpot();
                swipeLayout.setVisibility(View.VISIBLE);
                VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(),R.drawable.up_img, null);
                direction.setImageDrawable(vectorDrawableCompat);
                direction.setRotation(180);
                // The empty placeholder appears with the list only when showData has not received
                // data.
                if(EMPTY_DATA){
                    empty.setVisibility(View.GONE);
                }else{
                    empty.setVisibility(View.VISIBLE);
                }
            }else{
                mQRCodeView.setVisibility(View.VISIBLE);
                mQRCodeView.startSpot();
                swipeLayout.setVisibility(View.GONE);
                VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(),R.drawable.up_img, null);
                direction.setImageDrawable(vectorDrawableCompat);
                direction.setRotation(360);
                // The empty placeholder is always hidden while the scanner is visible.
                empty.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onRefresh() {
    }

    @Override
    public void onEmptyCallBack() {
    }

    @Override
    public void onLoadMore() {
        // Paging is kept by the presenter, which returns the next page through showLoadMoreData.
        presenter.loadMore();
    }
    @Override
    public void onErrorCallBack() {
    }

    @Override
    public void showData(ArrayList<ContentEntity> list) {
        // A null or empty list only clears EMPTY_DATA; the adapter and decorations stay as they
        // were.
        if (list != null&&list.size()>0) {
            // Each non-empty result creates a new adapter and adds one more ItemOffsetDecoration
            // built from dimen_8dp, with 4dp padding on the list.
            adapter = new AssociatedAdapter(list, false,this,this);
            swipeTarget.setAdapter(adapter);
            PADDING = (int) getResources().getDimension(R.dimen.dimen_4dp);
            itemOffsetDecoration = new ItemOffsetDecoration(getContext(), R.dimen.dimen_8dp);
            swipeTarget.setPadding(PADDING, PADDING, PADDING, PADDING);
            swipeTarget.addItemDecoration(itemOffsetDecoration);
            EMPTY_DATA = true;
        } else {
            EMPTY_DATA = false;
        }
    }

    @Override
    public void showLoadMoreData(ArrayList<ContentEntity> list) {
        // The load-more indicator stops first, whatever the outcome.
        swipeLayout.setLoadingMore(false);
        // A null adapter means showData never received data, so new pages can't be appended and
        // the toast appears instead.
        if(list!=null&&list.size()>0&&adapter!=null){
            adapter.addData(list);
        }else{
            ToastUtils.showToast("暂无更多数据");
        }
    }
    /**
     * Assigned only by showData when it gets a non-empty list, and null before that.
     */
    private AssociatedAdapter adapter;

    @Override
    public void associatedOnClick(ContentEntity mContentEntity) {
        if(mContentEntity!=null){
            PubBookEntity pubBookEntity = new PubBookEntity();
            pubBookEntity.setTitle(mContentEntity.getName());
            pubBookEntity.setAuthor(mContentEntity.getAuthor());
            pubBookEntity.setIsbn13(mContentEntity.getContent_id());
            pubBookEntity.setPublisher(mContentEntity.getPackgeName());
            pubBookEntity.setId(mContentEntity.getId());
            pubBookEntity.setType(mContentEntity.getType());
            showDialog(pubBookEntity);
        }
    }

    @Override
    public void showScanData(PubBookEntity entity) {
        // A null entity means the code was not recognised. A toast is shown and spotting restarts
        // so the user can keep scanning.
        if (entity != null) {
            showDialog(entity);
        }else{
            ToastUtils.showToast("未能识别此书，请继续扫描");
            mQRCodeView.startSpot();
        }
    }

    /**
     * 执行震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    /**
     * The dialog can't be dismissed by back or by an outside touch; Cancel runs StartSpotListener
     * and OK runs PostBookConfirmListener with this entity. The fields are filled after show() on
     * the same inflated view, and the add and info sections are hidden.
     */
    private void showDialog(final PubBookEntity entity) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_scan, null);
        new CustomDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .setTitle("关联书本")
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getResources().getString(R.string.cancel), new StartSpotListener(this))
                .setPositiveButton("确定", new PostBookConfirmListener(this, entity)).create().show();

        TextView bookName = (TextView) view.findViewById(R.id.book_name);
        bookName.setText(entity.getTitle());
        TextView bookAuthor = (TextView) view.findViewById(R.id.book_author);
        bookAuthor.setText(entity.getAuthor());
        TextView isbn = (TextView) view.findViewById(R.id.isbn);
        isbn.setText(entity.getIsbn13());

        View addView = view.findViewById(R.id.add);
        addView.setVisibility(View.GONE);
        View infoView = view.findViewById(R.id.info);
        infoView.setVisibility(View.GONE);
    }
    //加载中
    private void showLoadDialog() {
        // The new Handler uses the calling thread's looper, so this call needs a thread with a
        // looper, such as the UI thread that runs initView.
        new Handler().postDelayed(new HideProgressRunnable(this), CameraActivity.delayMillis);
    }
}
