/*
 * initView starts a background walk of external storage, and ScanHandler brings each path it finds
 * back to onFileFound on the main thread, then signals the end to onScanDone. paths and the
 * adapter grow in step, so list position i always names the file at paths index i; importChecked
 * depends on this to map checked positions back to files. Each chosen file is written, read back
 * from the database by its derived book id, and the collected rows are saved before the screen
 * finishes with RESULT_OK.
 */
package com.ixlara.book.other.sdcard;

import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.bean.HandlerEntity;
import com.ixlara.book.util.BookSql;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.reader.file.BookFileUtils;
import com.ixlara.tianjin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 导入本地书籍: lists the .txt and .epub files on the storage; the checked ones are imported to
 * the shelf.
 */
public class SDCardActivity extends IMreadActivity {

    ListView fileList;
    TextView txtTip;
    /**
     * Full file paths, in the same order as the file names in the adapter.
     */
    final ArrayList<String> paths = new ArrayList<>();
    ArrayAdapter<String> adapter;
    HandlerEntity scanEntity;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_sdcard;
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return (AppBarLayout) findViewById(R.id.appBarLayout);
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }

    @Override
    protected int setMenuResId() {
        return 0;
    }

    @Override
    protected void initView() {
        getSupportActionBar().setTitle("本地导入");
        fileList = (ListView) findViewById(R.id.file_list);
        txtTip = (TextView) findViewById(R.id.txt_tip);
        // Backed by a growable ArrayList, so adapter.add works as files arrive.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        fileList.setAdapter(adapter);
        fileList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        findViewById(R.id.btn_import).setOnClickListener(new ImportClickListener(this));
        txtTip.setText("正在扫描...");
        // The entity is shared with the scan thread and with onDestroy, which clears its continue
        // flag.
        scanEntity = new HandlerEntity(new ScanHandler(this), 0);
        new Thread(new ScanFilesTask(scanEntity, Environment.getExternalStorageDirectory())).start();
    }

    void onFileFound(String path) {
        paths.add(path);
        adapter.add(new File(path).getName());
    }

    void onScanDone() {
        // For example, with 3 files found the tip reads 找到3个文件.
        txtTip.setText(paths.isEmpty() ? "没有找到txt或epub文件" : "找到" + paths.size() + "个文件");
    }

    /**
     * Saves each checked file as a temporary shelf row, then hands the rows to the parsing
     * services.
     */
    void importChecked() {
        SparseBooleanArray checked = fileList.getCheckedItemPositions();
        ArrayList<BookShelfEntity> books = new ArrayList<>();
        Database db = Database.create(this, "imread.db");
        for (int i = 0; i < paths.size(); i++) {
            // A null array counts as nothing checked.
            if (checked != null && checked.get(i)) {
                File file = new File(paths.get(i));
                BookUtilities.saveTempLocalBook(file.getName(), file.getAbsolutePath(), file.length());
                // The row is looked up by the id BookFileUtils derives from the path; a file with
                // no matching row is skipped.
                List<BookShelfEntity> rows = db.findAllByWhere(BookShelfEntity.class,
                        BookSql.sqlWhereWithContentId(BookFileUtils.getBookId(file.getAbsolutePath())));
                if (rows != null && rows.size() > 0) {
                    books.add(rows.get(0));
                }
            }
        }
        // When nothing is imported the screen stays open so the user can pick again.
        if (books.isEmpty()) {
            ToastUtils.showToast("请选择要导入的书籍");
            return;
        }
        BookUtilities.saveLocalBooks(books);
        ToastUtils.showToast("已导入" + books.size() + "本书");
        // RESULT_OK tells the caller that at least one book was imported.
        setResult(RESULT_OK);
        finshActivity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finshActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (scanEntity != null) {
            // Clears the flag on the entity shared with ScanFilesTask.
            scanEntity.setContinue(false);
        }
        super.onDestroy();
    }
}
