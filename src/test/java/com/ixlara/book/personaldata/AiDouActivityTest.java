/*
 * Signs in, opens the AiDou screen and waits until the server's three products are shown as radio
 * buttons. The tests check the balance and which recharge panel is shown. They then follow each
 * payment path (WeChat, Alipay, phone) and show that each one ends unpaid, with no order and no
 * change to the balance. When a path starts another screen, the test reads it back from
 * Robolectric's record of started activities.
 */
package com.ixlara.book.personaldata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.ixlara.book.personaldata.model.NewAidouModel;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** AiDou balance and recharge (A-main J33, issue 12): nothing is ever paid here. */
@RunWith(RobolectricTestRunner.class)
public class AiDouActivityTest extends PersonalTestBase {

    private AiDouActivity open() throws Exception {
        signIn();
        AiDouActivity activity = Robolectric.buildActivity(AiDouActivity.class).setup().get();
        // The products load asynchronously; waiting for three children makes sure later checks and
        // clicks act on a filled group.
        waitFor(() -> products(activity).getChildCount() == 3);
        return activity;
    }

    /**
     * Looks up the products RadioGroup fresh on each call, so it always reflects the current view
     * tree.
     */
    private static RadioGroup products(AiDouActivity activity) {
        return (RadioGroup) activity.findViewById(R.id.aidou_products);
    }

    @Test
    public void showsBalanceAndProducts() throws Exception {
        AiDouActivity activity = open();
        assertEquals("12", activity.aidouText.getText().toString());
        assertEquals(View.VISIBLE, activity.payOpen.getVisibility());
        assertEquals(View.GONE, activity.payCloseLl.getVisibility());
    }

    @Test
    public void emptyProductListShowsRechargeClosed() throws Exception {
        AiDouActivity activity = open();
        // Calls the view method directly with an empty list; the second argument ends up as the
        // shown balance, so 0 replaces the 12 loaded before.
        activity.showDataList(new ArrayList<NewAidouModel.SuccessBean.ContentBean>(), 0);
        assertEquals(View.VISIBLE, activity.payCloseLl.getVisibility());
        assertEquals(View.GONE, activity.payOpen.getVisibility());
        assertEquals("0", activity.aidouText.getText().toString());
    }

    @Test
    public void weChatNotInstalledSendsNoOrder() throws Exception {
        AiDouActivity activity = open();
        // RadioGroup.check takes a view id, not a position; the phone test shows that check(1)
        // puts productId 1 into the pay intent.
        products(activity).check(1);
        activity.findViewById(R.id.aidou_pay_wechat).performClick();
        waitForToast("您还没有安装微信");
        // outTradeNo stays empty, which shows no order was created when WeChat is missing.
        assertEquals("", activity.outTradeNo);
    }

    @Test
    public void noProductChosenAsksForOne() throws Exception {
        AiDouActivity activity = open();
        // No product is checked, so the button must stop with a toast before it starts any screen.
        activity.findViewById(R.id.aidou_pay_phone).performClick();
        waitForToast("请选择充值金额");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void alipayStaysUnpaidAndBalanceUnchanged() throws Exception {
        AiDouActivity activity = open();
        products(activity).check(2);
        activity.findViewById(R.id.aidou_pay_zfb).performClick();
        waitForToast("支付未完成");
        // Clearing the text first means the wait can pass only after a fresh load sets the balance
        // to 12 again; otherwise the old text would satisfy it at once.
        activity.aidouText.setText("");
        activity.presenter.loadData("");
        waitFor(() -> "12".equals(activity.aidouText.getText().toString()));
    }

    @Test
    public void phoneRechargeStaysUnpaid() throws Exception {
        AiDouActivity activity = open();
        products(activity).check(1);
        activity.findViewById(R.id.aidou_pay_phone).performClick();
        // Phone recharge is started for a result, so the intent is read with
        // getNextStartedActivityForResult. The fee of 600 is what the intent carries for product
        // 1.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PayPhoneActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("productId", 0));
        assertEquals(600, started.getIntExtra("fee", 0));

        // The pay screen is built from the captured intent, so it sees the same productId and fee.
        PayPhoneActivity pay = Robolectric.buildActivity(PayPhoneActivity.class, started).setup().get();
        ((EditText) pay.findViewById(R.id.pay_phone_number)).setText("13800000001");
        pay.findViewById(R.id.pay_phone_code_btn).performClick();
        // Requesting a code sets an order number; submitting before it is set would exercise a
        // different path.
        waitFor(() -> !pay.orderno.isEmpty());
        ((EditText) pay.findViewById(R.id.pay_phone_code)).setText("123456");
        pay.findViewById(R.id.pay_phone_submit).performClick();
        waitForToast("支付未完成");
        assertFalse(pay.isFinishing());
        // The screen stays open and its result is RESULT_CANCELED, so the caller gets no paid
        // result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }

    @Test
    public void particularsMenuOpensAccount() throws Exception {
        AiDouActivity activity = open();
        // With checkActivities(true), Robolectric throws if a started activity is not declared in
        // the manifest, so the menu's target must resolve to a real activity.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(1, activity.toolbar.getMenu().size());
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_particular, 0);
        assertEquals(PerticularActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
