/*
 * Tests the share sheet on a study detail screen. Each test opens the screen for content 502,
 * waits until the study's title is loaded, then opens the sheet from the share menu item. The tap
 * helper clicks a platform button, checks that the sheet closes, and idles the main looper so that
 * toasts and starts posted by the click have run before anything is asserted.
 */
package com.ixlara.book.util;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ixlara.book.base.thirdparty.WeiboShareActivity;
import com.ixlara.book.discovery.study.activity.StudyDetailActivity;
import com.ixlara.tianjin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a study through ShareHelper's sheet (issue 14): each platform's stand-in says not installed. */
@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest extends UtilTestBase {
    private StudyDetailActivity activity;

    @Before
    public void openSheet() throws Exception {
        activity = Robolectric.buildActivity(StudyDetailActivity.class, new Intent().putExtra("content_id", "502")).setup().get();
        // The share text begins with the study's name, so the sheet is opened only after the
        // action bar shows it.
        waitFor(() -> "小书虫的书房".equals(String.valueOf(activity.getSupportActionBar().getTitle())));
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_share));
    }

    /**
     * Requires the latest dialog to be showing, taps the given button, and requires the dialog to
     * be dismissed afterwards.
     */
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
        // The sheet closed after the first tap, so it is reopened; the toast count of 2 shows each
        // WeChat target gave its own toast.
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_share));
        tap(R.id.share_wechat_circle);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weiboOpensItsScreenWhichSaysNotInstalledAndCloses() throws Exception {
        // Weibo is started for a result with request code 9, and its info extra begins with the
        // study name.
        tap(R.id.share_sina);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9, started.requestCode);
        Intent intent = started.intent;
        assertEquals(WeiboShareActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("info").startsWith("小书虫的书房总藏书"));

        // The Weibo screen finishes by itself after showing its no-Weibo toast.
        final WeiboShareActivity weibo = Robolectric.buildActivity(WeiboShareActivity.class, intent).setup().get();
        waitFor(weibo::isFinishing);
        assertEquals(weibo.getString(R.string.no_sina), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAchieveWithoutLevelUpGoesStraightOn() throws Exception {
        signIn("13800000001", "secret1");
        final int[] over = {0};
        // With the last argument false, the callback runs exactly once and no toast appears.
        ShareHelper.shareOkAchieve(activity, "5", "1", () -> over[0]++, false);
        waitFor(() -> over[0] > 0);
        assertEquals(1, over[0]);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
