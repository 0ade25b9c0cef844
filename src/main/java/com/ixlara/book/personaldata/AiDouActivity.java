/*
 * Runs a top-up screen. initView sets up the WeChat API, the night-mode images, the toolbar menu
 * and the service phone line, and creates the PayPresenter; onResume then asks the presenter for
 * items until a non-empty list has been shown. showDataList shows either the closed panel or the
 * item panel, and passes the items, with this activity as the callback, to the AIdouFragment in
 * the layout. btnPay branches on the pay type. The phone route comes back through
 * onActivityResult, while the WeChat route runs through payOrder and returnWeChatPayData to a
 * signed request sent via wxApi.
 */
package com.ixlara.book.personaldata;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.personaldata.view.PayView;
import com.ixlara.book.personaldata.fragment.AIdouFragment;
import com.ixlara.book.personaldata.model.NewAidouModel;
import com.ixlara.book.personaldata.model.PayOrder;
import com.ixlara.book.personaldata.presenter.PayPresenter;
import com.ixlara.book.personaldata.presenter.impl.PayPresenterImpl;
import com.ixlara.book.util.BookPathConfig;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.book.wxapi.WXPayEntryActivity;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.TextFilter;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipebacklayout.SwipeBackType;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AiDouActivity extends IMreadActivity implements PayView {
    @Bind(R.id.aidou_title)
    TextView aidouTitle;


    @Bind(R.id.aidou_rel)
    RelativeLayout aidouRel;
    @Bind(R.id.aidou_text)
    TextView aidouText;
    @Bind(R.id.aidou_imagview_little)
    ImageView aidouImagviewLittle;

    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private String tag = "AiDouActivity";

    @Bind(R.id.store_view_pager)
    ViewPager storeViewPager;

    private List<NewAidouModel.SuccessBean.ContentBean> storeItems = new ArrayList<>();

    PayPresenter presenter;
    @Bind(R.id.aidou_phone_kefu)
    TextView aidouPhoneKefu;
    @Bind(R.id.aidou_yun)
    ImageView aidouYun;
    @Bind(R.id.pay_close_img)
    ImageView payCloseImg;
    @Bind(R.id.pay_close_ll)
    RelativeLayout payCloseLl;
    @Bind(R.id.pay_open)
    ScrollView payOpen;
    private int selectedIndex = -1;
    private int savedIndex = selectedIndex;
    private IWXAPI wxApi;
    /**
     * Holds the trade number of the latest WeChat order, set in payOrder; it stays empty until
     * then.
     */
    String outTradeNo = "";


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_ai_dou;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return appBarLayout;
    }

    @Override
    protected int setMenuResId() {
        return R.menu.menu_particluar;
    }

    @Override
    public int swipeBackType() {
        return SwipeBackType.SWIP_TOP;

    }

    @Override
    protected void setupWindowAnimations() {
        slideInBottom();
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_close_light;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_close_dark;
    }

    @Override
    protected void onThemeChange(boolean day) {

    }

    @Override
    protected StateCallback getLoadingViewCallBack() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return storeViewPager;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.user_pay);

        // The Action extra may be absent, which leaves action null; this is why onActivityResult
        // checks for null before testing for IMPAYMENT.
        action = getIntent().getStringExtra("Action");
        // wxApi must exist before btnPay or returnWeChatPayData run, since both call it without a
        // null check.
        wxApi = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.weichat_app_id));
        // Both branches give the small image the same resource; only the cloud image differs
        // between night and day.
        if (IMReadApplication.isNightMode) {
            aidouImagviewLittle.setBackgroundResource(R.mipmap.aidou_yue);
            aidouYun.setBackgroundResource(R.mipmap.yun_ye);
        } else {
            aidouYun.setBackgroundResource(R.mipmap.yun);
            aidouImagviewLittle.setBackgroundResource(R.mipmap.aidou_yue);
        }

        presenter = new PayPresenterImpl(this, this);
    // The menu is inflated directly on the toolbar, and every item click is reported as handled,
    // though only action_particular does anything.
    toolbar.inflateMenu(R.menu.menu_particluar);
    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_particular:
                    ContentNavigator.readyGo(AiDouActivity.this, PerticularActivity.class);
                    break;
            }
            return true;
        }
    });
    // The phone number is the SERVICE_PHONE property read from BookPathConfig under the key shown,
    // appended after the localized label.
    String property = BookPathConfig.getInstence().getProperty("2", BookPathConfig.SERVICE_PHONE);
    aidouPhoneKefu.setText(getResources().getString(R.string.aidou_phone_sever) + property);
}

        @Override
        public void OnEditorActionEnter(TextView v, int actionId, KeyEvent event) {

        }

        @Override
        protected void onNetworkConnected(int type) {

        }

        @Override
        protected void onNetworkDisConnected() {

        }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 10017 matches the one btnPay uses to start PayPhoneActivity, so only
            // that screen's result is handled here.
            switch (requestCode) {
                case 10017:
                    if (resultCode == RESULT_OK) {
                        // When the screen was launched with an Action containing IMPAYMENT, a
                        // successful phone payment closes it instead of refreshing it.
                        if (action != null && action.contains("IMPAYMENT")) {
                            finshActivity();
                        } else {
                            // With no result data, the list is reloaded with an empty order
                            // number. With data, it is reloaded only when orderno is non-empty, so
                            // a result carrying an empty orderno causes no reload.
                            if (data != null) {
                                if (!TextUtils.isEmpty(data.getStringExtra("orderno"))) {
                                    presenter.loadData(data.getStringExtra("orderno"));
                                }
                            } else {
                                presenter.loadData("");
                            }
                        }
                    }
                    break;

            }
        }

        @Override public boolean onOptionsItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    finshActivity();
                    return true;
            }
            return super.onOptionsItemSelected(item);
        }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware menu key is consumed and never reaches the base handler.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

        @Override
        protected void onResume() {
            super.onResume();
            // dataLoaded turns true only once a non-empty list is shown, so an empty result, or no
            // result at all, makes every resume request the list again.
            if (!dataLoaded && presenter != null) {
                presenter.loadData("");
            }
        }

    @Override public void showDataList(List<NewAidouModel.SuccessBean.ContentBean> list, int expire) {
        // expire is divided as an int, dropping any remainder: 250 shows as 2, and 99 shows as 0.
        aidouText.setText(expire / 100 + "");
        // list must be non-null; an empty list shows the closed panel and leaves dataLoaded false.
        if (list.size() == 0) {
            payCloseLl.setVisibility(View.VISIBLE);
            payOpen.setVisibility(View.GONE);
        } else {
            if (storeItems != null) {
                payCloseLl.setVisibility(View.GONE);
                payOpen.setVisibility(View.VISIBLE);
                storeItems.clear();
            }
            // dataLoaded is set even when the fragment below is missing or of another type; in
            // that case the items are never shown and onResume will not retry.
            dataLoaded = true;

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_recharge);
            Logger.e("showStoreView:" + fragment);
            if (fragment != null && fragment instanceof AIdouFragment) {
                ((AIdouFragment) fragment).initData(list, this);
            }
        }
    }

    private boolean dataLoaded = false;


    /**
     * payType 1 starts PayPhoneActivity for a result, 2 starts a WeChat order and 3 hands the
     * product id to zfbPay; any other value does nothing.
     */
    @Override public void btnPay(String price, int productId, String productPrice, int fee, int payType) {
        switch (payType) {
            case 1:
                Bundle bundle = new Bundle();
                    bundle.putString("price", price);
                    bundle.putInt("productId", productId);
                // A null or empty productPrice is stored as an empty string, so the key is always
                // present.
                if (TextUtils.isEmpty(productPrice)) {
                    bundle.putString("productPrice", "");
                } else {
                    bundle.putString("productPrice", productPrice);
                }
                bundle.putInt("fee",fee);
                ContentNavigator.readyGoForResult(this, PayPhoneActivity.class, 10017, bundle);
                break;

            case 2:
                // Without the WeChat app installed, no order is requested and no result executor
                // is registered.
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils.showToast(R.string.no_wecaht);
                    return;
                }
                presenter.getOrderData(productId + "", DeviceUtils.getLocalIp(getApplicationContext()));
                // WXPayEntryActivity is given a WXPayResultExecutor built on this activity,
                // registered right after the order request is issued.
                WXPayEntryActivity.setbackExcutor(new WXPayResultExecutor(this));
                break;

            case 3:
                presenter.zfbPay(productId);
                break;

        }
    }

    String action = "";

    /**
     * 微信支付
     */
    @Override public void payOrder(PayOrder order) {
        // The trade number is kept before the order is passed on to presenter.weChatData.
        outTradeNo = order.getOut_trade_no();
        presenter.weChatData(order);
    }

    @Override public void selectPrice(int pos, int index) {

    }


    @Override public void returnWeChatPayData(Object object) {
        try {
            String responseInfo = new String(object.toString().getBytes("ISO-8859-1"));
            // Each start offset skips the opening tag plus the CDATA opener, which is 22
            // characters for return_code and 20 for prepay_id. A missing closing tag gives an end
            // index of -1, so substring throws and the catch shows the error toast.
            String resultCode = responseInfo.substring(responseInfo.indexOf("<return_code><![CDATA[") + 22,
                    responseInfo.indexOf("]]></return_code>"));
            if (resultCode.equals("SUCCESS")) {
                String prepayId =
                        responseInfo.substring(responseInfo.indexOf("<prepay_id><![CDATA[") + 20,
                                responseInfo.indexOf("]]></prepay_id>"));
                PayReq parameter = new PayReq();
                String appId = getResources().getString(R.string.weichat_app_id);
                String partnerId = getResources().getString(R.string.weichat_mach_id);
                String nonceStr = "";
                // nonceStr comes from TextFilter.genRandomNum(32), and timeStamp is in whole
                // seconds, so 5999 ms becomes 5.
                nonceStr += TextFilter.genRandomNum(32);
                String timeStamp = "";
                timeStamp += System.currentTimeMillis() / 1000;
                // 参数按名称排序后拼接，用于签名
                TreeMap<String, String> params = new TreeMap<>();
                params.put("appid", appId);
                params.put("partnerid", partnerId);
                params.put("noncestr", nonceStr);
                params.put("timestamp", timeStamp);
                params.put("package", "Sign=WXPay");
                params.put("prepayid", prepayId);
                String stringA = "";
                // Iterating the TreeMap gives the keys in the order appid, noncestr, package,
                // partnerid, prepayid, timestamp, producing appid=A&noncestr=N&...&timestamp=T&
                // with one trailing ampersand.
                for (String key : params.keySet()) {
                    stringA = stringA + key + "=" + params.get(key) + "&";
                }
                // The trailing ampersand is dropped, the app key is appended as &key=, and the MD5
                // result is uppercased. The fields set on parameter below must carry exactly the
                // values that went into params, or the signature will not match them.
                String signature =
                        TextFilter.md5((stringA.endsWith("&") ? stringA.substring(0, stringA.length() - 1) : stringA)
                                + "&key=" + getResources().getString(R.string.weichat_app_key))
                                .toUpperCase();
                parameter.appId = appId;
                parameter.partnerId = partnerId;
                parameter.prepayId = prepayId;
                parameter.nonceStr = nonceStr;
                parameter.timeStamp = timeStamp;
                parameter.packageValue = "Sign=WXPay";
                parameter.sign = signature;
                wxApi.registerApp(getResources().getString(R.string.weichat_app_id));
                wxApi.sendReq(parameter);
                // The transparent loading dialog is hidden on success, on a non-SUCCESS code and
                // in the catch, so every path out of this method closes it.
                hideTransLoadingDialog();
            } else {
                hideTransLoadingDialog();
                ToastUtils.showToast(getResources().getString(R.string.expert_bug));
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideTransLoadingDialog();
            ToastUtils.showToast(getResources().getString(R.string.expert_bug));
            Logger.i("dev请求异常" + e);
        }
    }

}
