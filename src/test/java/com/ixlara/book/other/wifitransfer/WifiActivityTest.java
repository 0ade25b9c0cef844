/*
 * Opens the Wi-Fi transfer screen and talks to the HTTP server it starts, through the address
 * shown on screen. A plain GET must return the upload form. A multipart upload of a .txt must be
 * confirmed, saved under filesDir/wifi and shelved. Any other file type must be refused and not
 * written. Each test closes the activity's server when it ends.
 */
package com.ixlara.book.other.wifitransfer;

import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.other.OtherTestBase;
import com.ixlara.book.util.BookSql;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.reader.file.BookFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WifiActivityTest extends OtherTestBase {

    /**
     * Writes the multipart body by hand: one part named "file" with the given filename and a short
     * text body, ended by the closing --XyZ-- boundary. It reads the whole reply as one string by
     * using the \A delimiter; next() throws if the reply body is empty.
     */
    private static String upload(String address, String name) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(address + "/upload").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        String body = "--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name
                + "\"\r\nContent-Type: text/plain\r\n\r\n第一章\n夜雨。\n\r\n--XyZ--\r\n";
        c.getOutputStream().write(body.getBytes("UTF-8"));
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void uploadedTxtIsImported() throws Exception {
        final WifiActivity a = Robolectric.buildActivity(WifiActivity.class).setup().get();
        // Only the first "//host:" is replaced with loopback, which keeps the scheme, the port and
        // the path, so the request reaches the in-process server whatever host the screen shows.
        String address = a.txtAddress.getText().toString().replaceFirst("//[^:]+:", "//127.0.0.1:");
        assertTrue(new Scanner(new URL(address).openStream(), "UTF-8").useDelimiter("\\A").next().contains("<form"));
        assertTrue(upload(address, "rain.txt").contains("已上传：rain.txt"));
        File file = new File(new File(a.getFilesDir(), "wifi"), "rain.txt");
        // The import finishes after the HTTP reply, so the test polls the shelf table for the id
        // derived from the saved file's path.
        waitFor(() -> Database.create(a, "imread.db").checkDataExist(BookShelfEntity.class,
                BookSql.sqlWhereWithContentId(BookFileUtils.getBookId(file.getAbsolutePath()))));
        // Closing the server frees its listening port for the server the next test starts.
        a.server.close();
    }

    @Test
    public void otherFilesAreRefused() throws Exception {
        WifiActivity a = Robolectric.buildActivity(WifiActivity.class).setup().get();
        String address = a.txtAddress.getText().toString().replaceFirst("//[^:]+:", "//127.0.0.1:");
        assertTrue(upload(address, "photo.png").contains("只支持txt和epub文件"));
        // Besides the refusal in the reply, the file must not appear in the wifi folder.
        assertFalse(new File(new File(a.getFilesDir(), "wifi"), "photo.png").exists());
        a.server.close();
    }
}
