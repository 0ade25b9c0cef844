/*
 * Checks the chooser that NavigationMapUtils.createDialog shows for routing between two latitude
 * and longitude pairs. With no map app installed, the positive button sends a web map URL to a
 * view intent. After a fake package with the AMap package name is installed into Robolectric's
 * package manager, its row shows the app's label and launches a navigation intent aimed at that
 * package. Both choices close the dialog.
 */
package com.ixlara.book.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.ixlara.tianjin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Navigating to a library: with no map app the web map opens in the browser; with AMap installed
 * its row launches AMap's navigation.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationMapUtilsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void withoutMapAppsTheSureButtonOpensTheWebMap() {
        // The arguments are the start latitude and longitude, the destination latitude and
        // longitude, the destination name and the region, as the expected URL shows.
        new NavigationMapUtils(activity).createDialog(30.1, 120.2, 30.3, 120.4, "图书馆", "杭州");
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.dialog_positive).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the destination name is percent-encoded in UTF-8. The origin label and the region
        // go in as written, and src is the app name from resources.
        assertEquals("http://api.map.baidu.com/direction?origin=latlng:30.1,120.2|name:我的位置"
                        + "&destination=latlng:30.3,120.4|name:%E5%9B%BE%E4%B9%A6%E9%A6%86&mode=driving&region=杭州&output=html&src="
                        + activity.getString(R.string.app_name),
                intent.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anInstalledAmapIsListedAndLaunched() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.autonavi.minimap";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "高德地图";
        // Installing through the shadow makes the package manager report the package, and that is
        // what adds its row to the dialog.
        shadowOf(activity.getPackageManager()).installPackage(info);

        new NavigationMapUtils(activity).createDialog(30.1, 120.2, 30.3, 120.4, "图书馆", "杭州");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The row label comes from the package's nonLocalizedLabel.
        assertEquals("高德地图", ((TextView) dialog.findViewById(R.id.map_text1)).getText().toString());

        dialog.findViewById(R.id.ll1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", intent.getPackage());
        assertTrue(intent.getDataString().startsWith("androidamap://navi?"));
        // The navi URI carries the destination, 30.3 and 120.4, not the start point.
        assertTrue(intent.getDataString().contains("&lat=30.3&lon=120.4&"));
        assertFalse(dialog.isShowing());
    }
}
