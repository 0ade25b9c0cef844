package com.ixlara.book.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ixlara.book.base.thirdparty.WeiboShareActivity;
import com.ixlara.tianjin.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing through ShareHelper's sheet (issue 14): each platform's stand-in says not installed. */
@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest extends UtilTestBase {
    private Activity activity;
    private ShareHelper helper;

    @Before
    public void openSheet() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper = new ShareHelper(activity, "7", "1");
        helper.shareMethods("雨天读的书", "书单", server.origin() + "/img/sheet1.png", "http://m.bookapp.example/sheet.html");
    }

    private void tap(int id) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(id).performClick();
        assertFalse(sheet.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void weChatFriendAndTimelineSayNotInstalled() {
        tap(R.id.share_wechat);
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
        helper.shareMethods("雨天读的书", "书单", null, null);
        tap(R.id.share_wechat_circle);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqReportsItsErrorToTheListener() {
        final List<UiError> errors = new ArrayList<>();
        helper.qqListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                throw new AssertionError("QQ is not installed");
            }

            @Override
            public void onError(UiError e) {
                errors.add(e);
            }

            @Override
            public void onCancel() {
            }
        };
        tap(R.id.share_qq);
        assertEquals(1, errors.size());
    }

    @Test
    public void weiboOpensItsScreenWhichSaysNotInstalledAndCloses() throws Exception {
        tap(R.id.share_sina);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9, started.requestCode);
        Intent intent = started.intent;
        assertEquals(WeiboShareActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("雨天读的书书单http://m.bookapp.example/sheet.html", intent.getStringExtra("info"));

        final WeiboShareActivity weibo = Robolectric.buildActivity(WeiboShareActivity.class, intent).setup().get();
        waitFor(weibo::isFinishing);
        assertEquals(weibo.getString(R.string.no_sina), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAchieveWithoutLevelUpGoesStraightOn() throws Exception {
        signIn("13800000001", "secret1");
        final int[] over = {0};
        ShareHelper.shareOkAchieve(activity, "5", "1", () -> over[0]++, false);
        waitFor(() -> over[0] > 0);
        assertEquals(1, over[0]);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
