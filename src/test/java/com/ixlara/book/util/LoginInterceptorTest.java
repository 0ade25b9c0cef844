/*
 * Tests how LoginInterceptor gates a launch or a broadcast on sign-in. A token set on
 * IMReadApplication counts as signed in; signed out, the login screen is started instead and
 * carries the target, bundle or action so the request can be carried out after sign-in. The
 * application instance outlives each test, so it is logged out both before and after every test to
 * keep tokens from leaking between them.
 */
package com.ixlara.book.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.book.personaldata.IMreadLoginActivity;
import com.ixlara.book.util.logininterceptor.LoginInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginInterceptorTest {

    /**
     * The target is given only as a class name string, and the interceptor starts it by that name.
     */
    private static final String TARGET = "com.ixlara.book.personaldata.AiDouActivity";
    private Activity activity;

    @Before
    public void setUp() {
        IMReadApplication.getInstance().logout();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        IMReadApplication.getInstance().logout();
    }

    /**
     * The request code is put in the bundle as well as passed as an argument, so the tests can
     * check that it reaches the started intent.
     */
    private static Bundle bundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(BookBroadcasts.INTENT_REQUEST_CODE, 432);
        return bundle;
    }

    @Test
    public void signedOutOpensSignInCarryingTheTarget() {
        // Signed out: login starts for a result with the same request code and carries the target
        // and the original bundle as extras.
        LoginInterceptor.interceptor(activity, TARGET, bundle(), 432);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(IMreadLoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(432, started.requestCode);
        assertEquals(TARGET, started.intent.getStringExtra(LoginInterceptor.EXTRA_TARGET));
        assertEquals(432, started.intent.getBundleExtra(LoginInterceptor.EXTRA_BUNDLE).getInt(BookBroadcasts.INTENT_REQUEST_CODE));
    }

    @Test
    public void signedInOpensTheTargetAtOnce() {
        // Any token counts as signed in, so the target starts at once; the bundle's entries become
        // extras on the intent itself.
        IMReadApplication.getInstance().setToken("t-501");
        LoginInterceptor.interceptor(activity, TARGET, bundle(), 432);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TARGET, started.intent.getComponent().getClassName());
        assertEquals(432, started.requestCode);
        assertEquals(432, started.intent.getIntExtra(BookBroadcasts.INTENT_REQUEST_CODE, 0));
    }

    @Test
    public void signedInLoginTargetOpensNothing() {
        IMReadApplication.getInstance().setToken("t-501");
        // Asking for the login target while already signed in starts nothing.
        LoginInterceptor.interceptor(activity, LoginInterceptor.TARGET_LOGIN, null, 435);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void broadcastWaitsForSignIn() {
        Bundle bundle = new Bundle();
        bundle.putInt(BookBroadcasts.BUNDLE_KEY_CODE, 442);
        // Signed out, no broadcast is sent; the login screen starts with the broadcast action as
        // an extra.
        LoginInterceptor.interceptorBroadcast(activity, BookBroadcasts.INTERCEPTOR_ACTION, bundle, 442);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookBroadcasts.INTERCEPTOR_ACTION, login.getStringExtra(LoginInterceptor.EXTRA_ACTION));

        IMReadApplication.getInstance().setToken("t-501");
        // Once signed in, the same call sends exactly one broadcast, and the bundle's code is
        // carried as an extra on it.
        LoginInterceptor.interceptorBroadcast(activity, BookBroadcasts.INTERCEPTOR_ACTION, bundle, 442);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals(442, sent.get(0).getIntExtra(BookBroadcasts.BUNDLE_KEY_CODE, 0));
    }
}
