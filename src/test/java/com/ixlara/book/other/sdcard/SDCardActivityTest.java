/*
 * Puts a txt file and an empty pdf in a books folder on emulated external storage, then opens the
 * SD-card screen. It checks that only the txt is listed, and that importing it shelves the book
 * and closes the screen. The shelf row is looked up by the id BookFileUtils derives from the
 * file's absolute path, so the test must use the same path the activity scanned.
 */
package com.ixlara.book.other.sdcard;

import android.os.Environment;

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
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SDCardActivityTest extends OtherTestBase {

    @Test
    public void listsBooksOnStorageAndImportsTheChosen() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "books");
        dir.mkdirs();
        File book = new File(dir, "novel.txt");
        FileOutputStream out = new FileOutputStream(book);
        out.write("第一章 开始\n很久以前。\n".getBytes("UTF-8"));
        out.close();
        // The empty pdf gives the scan a file it has to skip; paths.size() of 1 is the proof.
        new File(dir, "notes.pdf").createNewFile();

        final SDCardActivity a = Robolectric.buildActivity(SDCardActivity.class).setup().get();
        // The scan reports its result through the tip text, so the test waits for that text before
        // it reads paths.
        waitFor(() -> a.txtTip.getText().toString().startsWith("找到"));
        assertEquals(1, a.paths.size());
        // Row 0 is checked in the list, and importChecked is then called directly, so no button or
        // dialog is part of the test.
        a.fileList.setItemChecked(0, true);
        a.importChecked();
        assertTrue(Database.create(a, "imread.db").checkDataExist(BookShelfEntity.class,
                BookSql.sqlWhereWithContentId(BookFileUtils.getBookId(book.getAbsolutePath()))));
        assertTrue(a.isFinishing());
    }
}
