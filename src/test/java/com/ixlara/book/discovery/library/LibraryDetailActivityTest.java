/*
 * Opens the library screen with a ContentEntity for library 1 and waits until the address text is
 * filled, which marks the server's reply as applied. The tests check the address, title and single
 * map marker, and the phone icon's dial intent with and without loaded data. They check that the
 * picture viewer goes away on recreation and that the route dialog uses a location fix. The fix
 * comes from the location.lat and location.lng system properties, which are cleared after every
 * test.
 */
package com.ixlara.book.discovery.library;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.ServerTestBase;
import com.ixlara.tianjin.R;

import info.bribelor.libraryinformation.image.PicInfoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library screen with its map (D J10), calling it (J11) and the route to it (J12). */
@RunWith(RobolectricTestRunner.class)
public class LibraryDetailActivityTest extends ServerTestBase {

    private LibraryDetailActivity open() throws Exception {
        ContentEntity entity = new ContentEntity();
        entity.setContent_id("1");
        entity.setName("江城图书馆");
        entity.setType(33);
        Intent intent = new Intent().putExtra("intent_entity", (Parcelable) entity);
        LibraryDetailActivity activity = Robolectric.buildActivity(LibraryDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.addressTxt.getText().length() > 0);
        return activity;
    }

    @After
    public void noFix() {
        // Clearing both properties keeps a fix set by routeStartsAtLocationFix out of later tests.
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
    }

    @Test
    public void showsLibraryOnMap() throws Exception {
        LibraryDetailActivity activity = open();
        assertEquals("江城市滨江路1号", activity.addressTxt.getText().toString());
        assertEquals("江城图书馆", activity.getSupportActionBar().getTitle().toString());
        assertEquals(1, activity.mapView.getMap().markers.size());
        // The marker sits at the library's latitude 30.58, compared within 1e-6.
        assertEquals(30.58, activity.mapView.getMap().markers.get(0).position.latitude, 1e-6);
    }

    @Test
    public void phoneIconOpensDialer() throws Exception {
        LibraryDetailActivity activity = open();
        activity.phoneImg.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        // The number comes from the server's library reply and is handed to the dialer, not called
        // directly.
        assertEquals("tel:010-12345678", started.getDataString());
    }

    @Test
    public void phoneIconBeforeTheLibraryLoadsDoesNothing() throws Exception {
        // The network is cut and the entity carries only an id, so the tap comes before any
        // library data exists and must start nothing.
        cutNetwork();
        ContentEntity entity = new ContentEntity();
        entity.setContent_id("1");
        Intent intent = new Intent().putExtra("intent_entity", (Parcelable) entity);
        LibraryDetailActivity activity = Robolectric.buildActivity(LibraryDetailActivity.class, intent).setup().get();
        activity.phoneImg.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rotatedWithThePictureOpenTakesThePictureAway() throws Exception {
        LibraryDetailActivity activity = open();
        // What the article's script calls when its picture is tapped.
        activity.openImageView(0);
        // Idling lets the viewer be shown before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        PicInfoView viewer = activity.picInfoView;
        assertTrue(viewer.isAttachedToWindow());
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The viewer of the destroyed instance must be detached after recreate.
        assertFalse(viewer.isAttachedToWindow());
    }

    @Test
    public void routeStartsAtLocationFix() throws Exception {
        // Both properties are set before opening. The wait below confirms that 30.5 and 114.2
        // reached fromLatitude and fromLongitude before the route menu is used.
        System.setProperty("location.lat", "30.5");
        System.setProperty("location.lng", "114.2");
        LibraryDetailActivity activity = open();
        waitFor(() -> activity.fromLatitude == 30.5 && activity.fromLongitude == 114.2);
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_id));
        // With a start point known, the route menu shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
