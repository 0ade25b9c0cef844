/*
 * Exercises the sign-in screen through a helper that fills both fields and taps the button. It
 * checks the outcome of a right password, a wrong one and empty fields. It also covers
 * LoginInterceptor: when signed out, the gate sends the caller to sign-in and then forwards to the
 * requested target; when signed in, it opens the target at once. Sign-in completes asynchronously,
 * so each check waits for the screen to finish or for a toast.
 */
package com.ixlara.book.personaldata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.util.logininterceptor.LoginInterceptor;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in (issue 7): account + password, the server's message on a wrong one, the gate's target. */
@RunWith(RobolectricTestRunner.class)
public class IMreadLoginActivityTest extends PersonalTestBase {

    /**
     * Builds the screen, using the gate's intent when one is given, then fills account and
     * password and taps sign-in. It returns right away, before any reply arrives.
     */
    private IMreadLoginActivity login(Intent intent, String account, String password) {
        IMreadLoginActivity activity = (intent == null ? Robolectric.buildActivity(IMreadLoginActivity.class)
                : Robolectric.buildActivity(IMreadLoginActivity.class, intent)).setup().get();
        ((EditText) activity.findViewById(R.id.login_account)).setText(account);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.login_btn).performClick();
        return activity;
    }

    @Test
    public void rightPasswordSignsInAndAnswersOk() throws Exception {
        IMreadLoginActivity activity = login(null, "13800000001", "secret1");
        // Finishing marks the end of the async sign-in; only then are the result code and the
        // saved user info checked.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(IMReadApplication.getInstance().isLogin());
        assertEquals("读书人", IMReadApplication.userInfo.getUser_name());
        assertEquals("501", IMReadApplication.userInfo.getUser_id());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        IMreadLoginActivity activity = login(null, "13800000001", "wrong");
        waitForToast("用户名或密码错误");
        // A wrong password leaves the screen open and the app signed out.
        assertFalse(activity.isFinishing());
        assertFalse(IMReadApplication.getInstance().isLogin());
    }

    @Test
    public void emptyFieldsSendNothing() throws Exception {
        IMreadLoginActivity activity = login(null, "", "");
        // Empty fields are stopped with a toast before anything is sent, and the screen stays
        // open.
        waitForToast("请输入账号和密码");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void gateOpensTargetAfterSignIn() throws Exception {
        Activity caller = Robolectric.buildActivity(SetActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", "我的收藏");
        // Signed out, the gate starts sign-in for a result under the given request code instead of
        // opening the target. The bundle has to travel inside the login intent to reach the target
        // later.
        LoginInterceptor.interceptor(caller, BookCollectionActivity.class.getName(), bundle, 431);
        Intent toLogin = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(IMreadLoginActivity.class.getName(), toLogin.getComponent().getClassName());

        IMreadLoginActivity activity = login(toLogin, "13800000001", "secret1");
        // From here on, starting an undeclared activity throws, so the target opened after sign-in
        // must be real.
        shadowOf(activity.getApplication()).checkActivities(true);
        waitFor(activity::isFinishing);
        Intent target = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookCollectionActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("我的收藏", target.getStringExtra("intent_title"));
        // FLAG_ACTIVITY_FORWARD_RESULT hands the target's result to the original caller, because
        // the login screen finishes right after starting the target.
        assertTrue((target.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
    }

    @Test
    public void gateSignedInOpensTargetDirectly() throws Exception {
        signIn();
        Activity caller = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Signed in, the gate skips sign-in and starts the target itself, still for a result; a
        // null bundle is accepted.
        LoginInterceptor.interceptor(caller, MyTagActivity.class.getName(), null, 433);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(MyTagActivity.class.getName(), started.getComponent().getClassName());
    }
}
