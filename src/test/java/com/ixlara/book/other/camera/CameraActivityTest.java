/*
 * Drives the camera screen's two tabs, scanning and photo, without a real device. A scan is either
 * decoded from a synthetic preview frame or handed to ScanFragment as an already decoded ISBN. A
 * photo is handed to PhotoFragment as JPEG bytes. The tests follow the result through the book
 * lookup dialog, adding the book to the study (with or without a sign-in in between), the
 * not-found toast, a retry limit against a server that always answers 401, and on into
 * AssociatedActivity, where the photo is posted as a digest.
 */
package com.ixlara.book.other.camera;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.other.OtherTestBase;
import com.ixlara.book.other.camera.fragment.PhotoFragment;
import com.ixlara.book.other.camera.fragment.ScanFragment;
import com.ixlara.book.personaldata.IMreadLoginActivity;
import com.ixlara.corelibrary.zxing.QRCodeView;
import com.ixlara.tianjin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera screen. Robolectric's camera stands in for the device; a decoded code or a JPEG is
 * handed to the tab as the device would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest extends OtherTestBase {

    @Before
    public void torchOff() {
        // FLASH_LIGHT is static, so its value outlives each test. Resetting it keeps torchToggles
        // starting from off.
        CameraActivity.FLASH_LIGHT = false;
    }

    private CameraActivity open(String type) throws Exception {
        Intent intent = new Intent().putExtra("intent_type", type);
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        // Settling lets the view pager and its fragments finish attaching before tests read tab
        // state.
        settle();
        return a;
    }

    @Test
    public void scanTabFirstUnlessPhoto() throws Exception {
        CameraActivity scan = open(null);
        // A null type opens the scan tab at index 0 with the shutter hidden. TYPE_2 opens the
        // photo tab at index 1 with the shutter visible.
        assertEquals(0, scan.viewpager.getCurrentItem());
        assertEquals(View.GONE, scan.btnShutter.getVisibility());
        CameraActivity photo = open(CameraActivity.TYPE_2);
        assertEquals(1, photo.viewpager.getCurrentItem());
        assertEquals(View.VISIBLE, photo.btnShutter.getVisibility());
    }

    @Test
    public void tabLabelsReadableOnTheBlackBar() throws Exception {
        CameraActivity a = open(null);
        int scan = ((TextView) findText(a.getWindow().getDecorView(), "扫描")).getCurrentTextColor();
        int photo = ((TextView) findText(a.getWindow().getDecorView(), "拍照")).getCurrentTextColor();
        // 4.5:1 is the WCAG AA contrast minimum for normal text. Both labels must meet it against
        // black, and their colours must differ so the selected tab stands out.
        assertTrue(ColorUtils.calculateContrast(scan, Color.BLACK) >= 4.5);
        assertTrue(ColorUtils.calculateContrast(photo, Color.BLACK) >= 4.5);
        assertNotEquals(scan, photo);
    }

    @Test
    public void torchToggles() throws Exception {
        CameraActivity a = open(null);
        // Each click on action_id flips the static flag, so two clicks return it to false.
        a.onMenuItemClick(new RoboMenuItem(R.id.action_id));
        assertTrue(CameraActivity.FLASH_LIGHT);
        a.onMenuItemClick(new RoboMenuItem(R.id.action_id));
        assertFalse(CameraActivity.FLASH_LIGHT);
    }

    @Test
    public void printedEan13OfADataSetBookScansToIt() throws Exception {
        CameraActivity a = open(null);
        // The preview is 200 × 400, and a YUV 4:2:0 frame needs 200 × 400 luma bytes plus half as
        // many chroma bytes: 120000 bytes in all. It is filled white first.
        int w = 200, h = 400;
        Camera camera = Camera.open();
        Camera.Parameters size = camera.getParameters();
        size.setPreviewSize(w, h);
        camera.setParameters(size);
        BitMatrix code = new EAN13Writer().encode("9787000000018", BarcodeFormat.EAN_13, 300, 120);
        byte[] frame = new byte[w * h * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        // The sensor of a phone held upright sees the printed code turned a quarter.
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 300; x++) {
                // Pixel (x, y) of the barcode lands at column y + 40 and row h − 51 − x. So x = 0
                // goes to row 349 and x = 299 to row 50, and y from 0 to 119 spans columns 40 to
                // 159. Every bar stays inside the 200 × 400 luma plane.
                frame[y + 40 + (h - 51 - x) * w] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        ((QRCodeView) a.findViewById(R.id.zxingview)).onPreviewFrame(frame, camera);
        // A dialog showing 江城夜雨 proves the barcode was decoded and the ISBN was looked up.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "江城夜雨"));
    }

    @Test
    public void scannedBookAddedToMyStudy() throws Exception {
        signIn();
        CameraActivity a = open(null);
        ((ScanFragment) a.adapter.getItem(0)).onScanQRCodeSuccess("9787000000032");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.add).performClick();
        // The add has succeeded once the first study page from the server contains 家常菜谱.
        waitFor(() -> get("study/info?pages=1&contents=20").toString().contains("家常菜谱"));
    }

    @Test
    public void signInFromScanAddsTheBook() throws Exception {
        CameraActivity a = open(null);
        ((ScanFragment) a.adapter.getItem(0)).onScanQRCodeSuccess("9787000000032");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.add).performClick();
        // Signed out, the add starts login for a result. That intent is used to build the login
        // screen, which the test then fills in and submits.
        Intent toLogin = shadowOf(a).getNextStartedActivityForResult().intent;
        IMreadLoginActivity login = Robolectric.buildActivity(IMreadLoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.login_account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password)).setText("secret1");
        login.findViewById(R.id.login_btn).performClick();
        // Login must finish and the book must then appear in the study, so the pending add
        // completes after sign-in.
        waitFor(() -> login.isFinishing() && get("study/info?pages=1&contents=20").toString().contains("家常菜谱"));
    }

    @Test
    public void unknownIsbnIsNotFound() throws Exception {
        CameraActivity a = open(null);
        ((ScanFragment) a.adapter.getItem(0)).onScanQRCodeSuccess("9780000000000");
        // An ISBN absent from the data set must end in the not-recognized toast, not a dialog.
        waitFor(() -> "未能正确识别，请重新扫描".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void lookupRetriedWhileUnauthorizedUpToTenRequests() throws Exception {
        final java.util.concurrent.atomic.AtomicInteger requests = new java.util.concurrent.atomic.AtomicInteger();
        // Binding to port 0 picks a free port. Every request is counted and answered with 401 and
        // a JSON error body.
        com.sun.net.httpserver.HttpServer busy = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        busy.createContext("/", ex -> {
            requests.incrementAndGet();
            byte[] body = "{\"error_code\":401,\"error_msg\":\"稍后再试\"}".getBytes("UTF-8");
            ex.sendResponseHeaders(401, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        busy.start();
        // Points readapi.origin at this server so the lookup's requests land on it, as the request
        // count below confirms.
        System.setProperty("readapi.origin", "http://127.0.0.1:" + busy.getAddress().getPort());
        try {
            CameraActivity a = open(null);
            ((ScanFragment) a.adapter.getItem(0)).onScanQRCodeSuccess("9787000000018");
            // Up to 200 rounds advance the main looper by 500 ms and sleep 30 ms of real time.
            // This lets the background requests and their delayed retries run, and the loop stops
            // as soon as the toast appears.
            for (int i = 0; i < 200 && !"未能正确识别，请重新扫描".equals(ShadowToast.getTextOfLatestToast()); i++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                Thread.sleep(30);
            }
            assertEquals("未能正确识别，请重新扫描", ShadowToast.getTextOfLatestToast());
            // Exactly 10 requests: a 401 makes the lookup retry, and it gives up after the tenth.
            assertEquals(10, requests.get());
        } finally {
            // Stopping with no delay in finally frees the port even when an assertion fails.
            busy.stop(0);
        }
    }

    @Test
    public void photoGoesToAssociate() throws Exception {
        CameraActivity a = open(CameraActivity.TYPE_2);
        Bitmap page = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        ((PhotoFragment) a.adapter.getItem(1)).onPictureTaken(jpeg.toByteArray(), null);
        Intent next = started(a);
        assertEquals(AssociatedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(next.getStringExtra("intent_resource")).length() > 0);
    }

    @Test
    public void failedLoadMoreOfMyStudyStopsTheFooter() throws Exception {
        signIn();
        AssociatedActivity a = Robolectric.buildActivity(AssociatedActivity.class,
                new Intent().putExtra("intent_resource", "page.jpg")).setup().get();
        a.findViewById(R.id.associated_ll).performClick();
        waitFor(() -> count(a.swipeTarget) > 0);
        cutNetwork();
        a.swipeLayout.setLoadingMore(true);
        waitFor(() -> !a.swipeLayout.isLoadingMore());
        // After a failed load more, the list must remain shown with its rows intact.
        assertTrue(a.swipeTarget.isShown() && count(a.swipeTarget) > 0);
    }

    @Test
    public void associatedPhotoIsPostedAsDigest() throws Exception {
        signIn();
        File photo = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        java.io.FileOutputStream out = new java.io.FileOutputStream(photo);
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Records the digest count first, so the post can be checked as exactly one new entry.
        int before = get("digest/list?pages=1&contents=20").getJSONArray("content").length();
        AssociatedActivity a = Robolectric.buildActivity(AssociatedActivity.class,
                new Intent().putExtra("intent_resource", photo.getAbsolutePath())).setup().get();
        ContentEntity book = new ContentEntity();
        book.setId("2002");
        book.setName("园林之美");
        book.setType(37);
        // Selecting the book shows the confirm dialog. The listener is then built directly with a
        // matching PubBookEntity (id 2002) and given the positive button.
        a.associatedOnClick(book);
        Dialog dialog = ShadowDialog.getLatestDialog();
        com.ixlara.book.bean.PubBookEntity entity = new com.ixlara.book.bean.PubBookEntity();
        entity.setId("2002");
        entity.setTitle("园林之美");
        new PostBookConfirmListener(a, entity).onClick(dialog, Dialog.BUTTON_POSITIVE);
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's list must grow by exactly one after the 发布成功 toast.
        assertEquals(before + 1, get("digest/list?pages=1&contents=20").getJSONArray("content").length());
    }
}
