/*
 * Main-screen presenter that loads store and discovery groups over HTTP, shows the shelf directly,
 * and drives a promotional dialog shown at most once per day. GroupCallback answers group requests
 * through the shared view, and SpringAdsCallback schedules the dialog after springAds fetches it.
 * The dialog sits in a static field so its click listeners can dismiss it. Showing it records the
 * preference flag that SpringAdsCallback checks.
 */
package com.ixlara.book.main.springads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.main.presenter.MainPresenter;
import com.ixlara.book.main.view.MainView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.PrefsUtil;
import com.ixlara.tianjin.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SpringAdsPresenter implements MainPresenter {

    Context context;
    MainView view;
    /**
     * Static so the listeners can reach it as SpringAdsPresenter.springDialog; each
     * showSpringDialog call replaces it, so it refers to the most recent dialog.
     */
    static Dialog springDialog;

    public SpringAdsPresenter(Context context, MainView view) {
        // Every load path and callback calls into the view, so a null view is rejected here.
        if (view == null) {
            throw new RuntimeException(" must implement MainView");
        }
        this.view = view;
        this.context = context;
    }

    @Override
    public void loadData4Store() {
        Logger.e("loadData4Store");
        view.showLoading(null);
        loadGroup(1);
    }

    @Override
    public void loadData4Shelf() {
        view.hideLoading();
        // The shelf needs no request, so loading is hidden and the shelf is shown at once with no
        // data.
        view.showShelfView(156, null);
        view.showShelfMenu();
    }

    @Override
    public void loadData4Discovery() {
        Logger.e("loadData4Discovery");
        view.showLoading(null);
        loadGroup(9);
    }

    private void loadGroup(int id) {
        // The id is put into the URL and passed as the third argument, and GroupCallback also
        // receives it.
        HttpClient.getInstance()
                .get("MainPresenterImpl", ApiUrls.GroupUrl(id), id, null, ApiUrls.getMapHeaders(null), new GroupCallback(this, id));
    }

    @Override
    public void start() {

    }

    @Override
    public void result(int requestCode, int resultCode) {

    }

    @Override
    public void springAds(Activity activity) {
        HttpClient.getInstance()
                .get("MainPresenterImpl", ApiUrls.getSpringAds(), 0, null, ApiUrls.getMapHeaders(null), new SpringAdsCallback(this, activity));
    }

    final void showSpringDialog(final Activity activity, final ContentEntity entity) {

        View layout = LayoutInflater.from(activity).inflate(R.layout.layout_spring_ads, null);
        springDialog = new Dialog(activity, R.style.SpringDialogStyle);
        springDialog.setContentView(layout);

        Window window = springDialog.getWindow();
        window.setGravity(Gravity.CENTER); // 显示在中间
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);

        // With both cancel paths turned off, the dialog closes only when a listener dismisses
        // springDialog.
        springDialog.setCancelable(false); // 用户不能通过按返回键取消
        springDialog.setCanceledOnTouchOutside(false); // 触摸屏空白处无法取消
        springDialog.show();
        view.showAdsSpringDialog();
        final TextView knowButton = (TextView) layout.findViewById(R.id.tv1);
        final TextView detailButton = (TextView) layout.findViewById(R.id.tv2);
        TextView title = (TextView) layout.findViewById(R.id.title);
        TextView info = (TextView) layout.findViewById(R.id.info);
        title.setVisibility(View.GONE);
        info.setVisibility(View.GONE);
        // Title and brief stay hidden unless the entity supplies text for them.
        if (!TextUtils.isEmpty(entity.getName())) {
            title.setVisibility(View.VISIBLE);
            title.setText(entity.getName());
        }
        if (!TextUtils.isEmpty(entity.getBrief())) {
            info.setVisibility(View.VISIBLE);
            info.setText(entity.getBrief());
        }

        // show_class 1 or 2 gives main_iknow then main_know_detail; 3 gives main_aidou_yue then
        // main_iknow; any other value keeps the layout's default text.
        if (entity.getShow_class() == 1 || entity.getShow_class() == 2) {
            knowButton.setText(context.getResources().getString(R.string.main_iknow));
            detailButton.setText(context.getResources().getString(R.string.main_know_detail));
        } else if (entity.getShow_class() == 3) {
            knowButton.setText(context.getResources().getString(R.string.main_aidou_yue));
            detailButton.setText(context.getResources().getString(R.string.main_iknow));
        }

        knowButton.setOnClickListener(new KnowClickListener(this, entity));

        detailButton.setOnClickListener(new KnowDetailListener(this, entity));
        // The info text navigates only for show_class 3, while the detail button navigates only
        // for 1 and 2.
        info.setOnClickListener(new InfoClickListener(this, entity));

        /**
         * 存储当天的显示情况，避免同一天内重复显示
         */
        final Date mDate = new Date();
        final SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyyMMdd");
        String userhash = "";//未登录用户
        if (IMReadApplication.getInstance().isLogin()) {
            //区分用户的id
            userhash += IMReadApplication.userInfo.getUser_id().hashCode();//id的hashcode
        }
        // The flag is written when the dialog is shown, not when it is clicked, so the ad counts
        // as seen for the rest of that day even if it is closed at once.
        PrefsUtil.put(sdFormatter.format(mDate) + entity.getShow_class() + userhash, true);
    }
}
