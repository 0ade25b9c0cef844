/*
 * Holds app-wide state in static fields filled in onCreate: the instance, the night-mode flag read
 * from the current skin style, and the signed-in user, whose token is also kept in private
 * preferences. Sign-in state comes only from whether that token is non-empty. setToken,
 * setUserInfo and logout each update the in-memory user and the stored token together, so the two
 * always match.
 */
package com.ixlara.book;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixlara.book.bean.UserInfoEntity;
import com.ixlara.book.util.DbUpdater;
import com.ixlara.book.util.FileUtils;
import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.skin.SkinHelper;
import com.ixlara.corelibrary.skin.SkinStyle;

/**
 * The app: login state, the signed-in user (a blank one while signed out, never null) and the
 * night-mode flag.
 */
public class IMReadApplication extends BaseApplication {

    private static final String PREFS_NAME = "imread_user";
    private static final String KEY_TOKEN = "token";

    public static IMReadApplication instance;
    public static boolean isNightMode = false;
    public static boolean isShelfEditMode = false;
    /**
     * Starts as a blank user, so getToken can dereference it before onCreate restores the stored
     * token.
     */
    public static UserInfoEntity userInfo = new UserInfoEntity();

    public static IMReadApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DbUpdater.updatedDB(this);
        FileUtils.initBasePath(this);
        isNightMode = SkinHelper.getSkinStyle(this) == SkinStyle.Dark;
        // Runs on every process start. A missing key returns the default, so the user stays signed
        // out until setToken or setUserInfo is called.
        userInfo.setToken(getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString(KEY_TOKEN, ""));
    }

    public String getToken() {
        return userInfo.getToken();
    }

    public void setToken(String token) {
        userInfo.setToken(token);
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * Takes the user of a sign-in or /me reply; an empty token in it keeps the current one.
     */
    public void setUserInfo(UserInfoEntity user) {
        // The token is read before userInfo is replaced, so a reply without a token keeps the
        // previous one. setToken then writes it into the new user and into preferences.
        String token = TextUtils.isEmpty(user.getToken()) ? getToken() : user.getToken();
        userInfo = user;
        setToken(token);
    }

    public void logout() {
        userInfo = new UserInfoEntity();
        SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
        // The key is removed rather than set to a value, so the next onCreate reads the default
        // and starts signed out.
        editor.remove(KEY_TOKEN).apply();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public boolean isUserSelf(String userId) {
        // Returns false whenever the user is signed out, even if the id matches the blank or stale
        // user.
        return isLogin() && userId != null && userId.equals(userInfo.getUser_id());
    }
}
