/*
 * Opens a member-only screen or sends a member-only broadcast, putting the sign-in screen first
 * when the user is signed out. Both entry points check IMReadApplication's sign-in state. When
 * signed out, startLogin packs the target class name or the broadcast action, under EXTRA_TARGET
 * or EXTRA_ACTION, together with the bundle under EXTRA_BUNDLE, into an intent for
 * IMreadLoginActivity. That intent is started for the caller's request code. These extra keys are
 * what IMreadLoginActivity reads.
 */
package com.ixlara.book.util.logininterceptor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.personaldata.IMreadLoginActivity;
import com.ixlara.book.util.ContentNavigator;

/**
 * Login gate for member screens. Signed in, the target opens at once (for the caller's request
 * code); signed out, the sign-in screen opens first for that request code, carrying the target
 * (or the broadcast action) and the bundle. After a successful sign-in that screen opens the target
 * with FLAG_ACTIVITY_FORWARD_RESULT (or sends the broadcast), so the caller gets the result.
 */
public final class LoginInterceptor {

    /** Target name meaning "only sign in". */
    public static final String TARGET_LOGIN = "login";
    public static final String EXTRA_TARGET = "intent_target";
    public static final String EXTRA_ACTION = "intent_action";
    public static final String EXTRA_BUNDLE = "intent_bundle";

    public static void interceptor(Activity activity, String targetClassName, Bundle bundle, int requestCode) {
        if (IMReadApplication.getInstance().isLogin()) {
            if (TARGET_LOGIN.equals(targetClassName)) {
                // When already signed in with nothing to open, no screen starts and the caller
                // gets no result for requestCode.
                return;
            }
            activity.startActivityForResult(ContentNavigator.getIntent(activity, targetClassName, bundle), requestCode);
            return;
        }
        startLogin(activity, EXTRA_TARGET, targetClassName, bundle, requestCode);
    }

    /**
     * Signed in, sends the broadcast action with the bundle; signed out, sends it after sign-in.
     */
    public static void interceptorBroadcast(Activity activity, String action, Bundle bundle, int requestCode) {
        if (IMReadApplication.getInstance().isLogin()) {
            // When signed in, requestCode goes unused and the broadcast is sent at once.
            activity.sendBroadcast(getBroadcastIntent(action, bundle));
            return;
        }
        startLogin(activity, EXTRA_ACTION, action, bundle, requestCode);
    }

    /**
     * Opens the sign-in screen for requestCode, carrying what to do after it (key: target or action)
     * and the bundle.
     */
    private static void startLogin(Activity activity, String key, String value, Bundle bundle, int requestCode) {
        Intent login = new Intent(activity, IMreadLoginActivity.class);
        login.putExtra(key, value);
        // A null bundle leaves EXTRA_BUNDLE out of the intent entirely.
        if (bundle != null) {
            login.putExtra(EXTRA_BUNDLE, bundle);
        }
        activity.startActivityForResult(login, requestCode);
    }

    private static Intent getBroadcastIntent(String action, Bundle bundle) {
        Intent intent = new Intent(action);
        if (bundle != null) {
            // The bundle's entries become top-level extras of the broadcast, not a nested bundle
            // as in the sign-in intent.
            intent.putExtras(bundle);
        }
        return intent;
    }
}
