/*
 * Static helpers for a book-reading app. They keep per-book rows in the "imread.db" database:
 * auto-pay flags, shelf entries, scanned local txt/epub files and unlocked chapter ids. Simple
 * switches live in PrefsUtil, and shelf, bookmark, study-room and ad-statistics requests go
 * through HttpClient. For local files, getEpubAndTxtFile walks a directory tree and passes each
 * matching file to saveEpubAndTxtFile, which links it to any shelf row with the same derived book
 * id. It also reports each path to the caller's handler. The theme methods read the static
 * IMReadApplication.isNightMode flag at call time, and the getBookDetailEntity overloads copy
 * stored entities into a BookDetailEntity.
 */
package com.ixlara.book.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.AchieveEntity;
import com.ixlara.book.bean.AiLocalEntity;
import com.ixlara.book.bean.BookAutoPayEntity;
import com.ixlara.book.bean.BookDetailEntity;
import com.ixlara.book.bean.BookMarkEntity;
import com.ixlara.book.bean.BookReadEntity;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.bean.CatalogEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.bean.HandlerEntity;
import com.ixlara.book.service.AnalysisEpubService;
import com.ixlara.book.service.AnalysisTxtService;
import com.ixlara.book.util.booksnyc.BookSyncClient;
import com.ixlara.book.widget.MaterialEditText;
import com.ixlara.book.widget.bookmenu.SelectorFactory;
import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.CacheDirUtils;
import com.ixlara.corelibrary.utils.CodecUtils;
import com.ixlara.corelibrary.utils.GradeToast;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.utils.LevelInfoDialogListener;
import com.ixlara.corelibrary.utils.MediaScanner;
import com.ixlara.corelibrary.utils.PrefsUtil;
import com.ixlara.corelibrary.utils.ScreenUtils;
import com.ixlara.corelibrary.utils.TextFilter;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.utils.netstatus.NetworkUtils;
import com.ixlara.reader.file.BookFileUtils;
import com.ixlara.tianjin.R;

import info.bribelor.libraryinformation.LibraryUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields. Each database helper below calls Database.create with "imread.db" on every call
 * rather than holding a handle.
 */
public final class BookUtilities {

    /**
     * Asks the VM to collect garbage and then run pending finalizers. Both are only requests, and
     * any Exception they raise is swallowed.
     */
    public static void clearMemory() {
        try {
            System.gc();
            System.runFinalization();
        } catch (Exception e) {

        }
    }


    /**
     * 添加自动下载
     *
     * @param book
     */
    public static void AutoDownLoadFreeCount(final BookDetailEntity book) {
        // Does nothing unless the "AUTO_DOWNLOAD" preference is true (it defaults to false) and
        // the device is on Wi-Fi. Both are checked at call time.
        if (PrefsUtil.getBoolean("AUTO_DOWNLOAD", false) && NetworkUtils.isWifiConnected(IMReadApplication.getInstance().getContext())) {
            // Passes the book's source id, book id, free chapter count and local flag. Results
            // arrive on AutoDownloadCallback, not here.
            BookSyncClient.getInstance().downloadBook(0,
                    book.getSource_id(),
                    book.getBook_id(), book.getFree_chaptercount(), true, book.getIsLocal(), new AutoDownloadCallback());
        }
    }

    /**
     * 获取自动支付的信息
     *
     * @param context
     * @param book_id
     * @return
     */
    public static int getAutoPayInfo(Context context, String book_id) {
        Database database = Database.create(context, "imread.db");
        // Looks up rows by book id through the shared BookSql clause, the same clause
        // saveAutoPayInfo writes with.
        List<BookAutoPayEntity> aList = database.findAllByWhere(BookAutoPayEntity.class, BookSql.sqlWhereWithBookId(book_id));

        // Only the first matching row is read. With no row, or a null result, the book counts as
        // not auto-paying and 0 is returned.
        if (aList != null && aList.size() > 0) {
            return aList.get(0).getIs_auto_pay();
        } else {
            return 0;
        }
    }

    public static void saveAutoPayInfo(Context context, String book_id, String source_id) {
        // A null or empty book id stores nothing.
        if (!TextUtils.isEmpty(book_id)) {

            Database database = Database.create(context, "imread.db");
            BookAutoPayEntity entity = new BookAutoPayEntity();
            entity.setBook_id(book_id);
            entity.setSource_id(source_id);
            // This method only ever sets the flag to 1. Turning auto-pay off goes through
            // delAutoPayInfo, which deletes rows.
            entity.setIs_auto_pay(1);
            // Works as an upsert keyed by book id, so repeated calls for one book update the
            // existing row instead of adding duplicates.
            if (database.checkDataExist(BookAutoPayEntity.class, BookSql.sqlWhereWithBookId(book_id))) {
                database.update(entity, BookSql.sqlWhereWithBookId(book_id));
            } else {
                database.save(entity);
            }
        }

    }

    /**
     * 删除自动支付的信息
     *
     * @param context
     * @param source_id
     */
    public static void delAutoPayInfo(Context context, String source_id) {
        Database db = Database.create(context, "imread.db");

        String sqlwhere = "";
        // Only the exact string "1" selects the '1' rows. Any other value, including null or
        // empty, deletes every row whose source_id differs from '1'. Under SQL comparison rules,
        // rows whose source_id is NULL match neither clause.
        if (!TextUtils.isEmpty(source_id) && source_id.equals("1")) {
            sqlwhere = " source_id = '1' ";
        } else {
            sqlwhere = " source_id <> '1' ";
        }
        db.deleteByWhere(BookAutoPayEntity.class, sqlwhere);
    }

    public static void upLoadReadLog() {
        // Starts a new thread on every call and returns at once. Nothing waits for the upload or
        // reports its result.
        new Thread(new ReadLogUploadTask()).start();
    }

    /**
     * 保存本地书籍信息到书架去
     */
    public static void saveTempLocalBook(final String name, String path, long length) {

        // The content id comes from the file path, so the same path always maps to the same shelf
        // row. saveEpubAndTxtFile derives its book id the same way and can match these rows.
        final String contentId = BookFileUtils.getBookId(path);
        String extension = BookFileUtils.getExtension(name);
        // When the display name has no extension, the extension is taken from the short name of
        // the path instead.
        if (TextUtils.isEmpty(extension)) {
            String shortName = BookFileUtils.getShortName(path);
            extension = BookFileUtils.getExtension(shortName);
        }
        BookShelfEntity book = new BookShelfEntity();
        book.setName(name);
        book.setReadProgressbar(0);
        book.setType(1);
        // Mark time is a formatted local timestamp, while update_time holds epoch milliseconds as
        // a decimal string.
        book.setMark_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
        book.setUpdate_time(System.currentTimeMillis() + "");
        book.setIsLocal(1);
        // isTemp 1 is what makes saveLocalBooks pass this book to the epub or txt analysis.
        book.setIsTemp(1);
        book.setExtension(extension);
        book.setBook_path(path);
        book.setBookSize(length);
        book.setContent_id(contentId);

        //书籍唯一性由书籍路径标示
        String where = BookSql.sqlWhereWithContentId(contentId);
        Database database = Database.create(BaseApplication.getInstance().getContext(), "imread.db");
        List<BookShelfEntity> aList = database.findAllByWhere(BookShelfEntity.class, where);
        // On an existing row, the stored download flag is carried into the new entity. The update
        // also writes progress 0 and the other fields set above.
        if (aList != null && aList.size() > 0) {
            book.setIsDownLoad(aList.get(0).getIsDownLoad());
            database.update(book, where);
        } else {
            database.save(book);
        }
    }


    /**
     * 保存本地书籍信息到数据库
     *
     * @param books
     */
    public static void saveLocalBooks(ArrayList<BookShelfEntity> books) {
        // 排序
        Collections.sort(books, new ShelfComparator());

        // The list is sorted in place by ShelfComparator before this loop, so the caller's list
        // keeps the new order.
        for (int i = 0; i < books.size(); i++) {
            BookShelfEntity book = books.get(i);

            // Books with isTemp 0 are skipped.
            if (book.getIsTemp() != 0) {
                Logger.e("saveLocalBooks %s:%s", book.getName(), book.getBookSize());
                // Extensions are compared exactly. Only lowercase "epub" and "txt" are analysed,
                // so a book stored with "EPUB" or "pdf" is skipped.
                if (!TextUtils.isEmpty(book.getExtension()) && book.getExtension().equals("epub")) {
                    AnalysisEpubService.analysisEpub(BaseApplication.getInstance().getContext(), book);
                }
                if (!TextUtils.isEmpty(book.getExtension()) && book.getExtension().equals("txt")) {

                    AnalysisTxtService.analysisTXT(BaseApplication.getInstance().getContext(), book);
                }
            }
        }
    }


    /**
     * 递归查找本地的txt和epub文件
     *
     * @param dir 将要查找的目录路径
     */
    public static void getEpubAndTxtFile(File dir, HandlerEntity entity) {

        // listFiles returns null when dir is not a readable directory, and then this level does
        // nothing.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Checked before every entry, and the same entity is passed down the recursion.
                // After a stop, each enclosing level also returns at its next check, so the whole
                // walk unwinds.
                if (entity != null && !entity.isContinue()) {
                    Logger.e("getEpubAndTxtFile stop");
                    return;
                }
                if (file.isDirectory()) {
                    getEpubAndTxtFile(file, entity);
                } else {
                    String filePath = file.getName();
                    boolean notEmpty = false;
                    if (file.length() > 0) {
                        notEmpty = true;
                    }

                    // Matching trims the name and lowercases it, so "Notes.TXT " qualifies. The
                    // non-short-circuit | gives the same result as || here.
                    boolean isBook = filePath.trim().toLowerCase().endsWith(".txt")
                            | filePath.trim().toLowerCase().endsWith(".epub");
                    // Any name containing "log", "tmp" or "debug" is rejected, even inside a word.
                    // For example, "catalog.txt" is skipped because it contains "log".
                    boolean endKeyWord = filePath.trim().toLowerCase().contains("log")
                            | filePath.trim().toLowerCase().contains("tmp")
                            | filePath.trim().toLowerCase().contains("debug");

                    String mLocalName = BookFileUtils.getShortName(filePath);
                    // Files whose short name starts with a dot count as hidden and are skipped.
                    boolean isHidden = mLocalName.startsWith(".");

                    // A file is saved only when it is non-empty, ends in .txt or .epub, contains
                    // no excluded keyword and is not hidden.
                    if (notEmpty && isBook && !endKeyWord && !isHidden) {
                        saveEpubAndTxtFile(file);
                        //延时一会
                        if (entity != null && entity.getHandler() != null) {

                            // Each saved file produces a message with what = 0 and the file's
                            // absolute path. This only happens when both the entity and its
                            // handler are present.
                            Message msg = new Message();
                            msg.obj = file.getAbsolutePath();
                            msg.what = 0;
                            entity.getHandler().sendMessage(msg);
                            // The delay in milliseconds is applied after each reported file, which
                            // slows the scan. With no handler there is no delay. An interrupt is
                            // printed and the scan continues with the interrupt flag cleared.
                            if (entity.getDelay() != 0) {
                                try {
                                    Thread.sleep(entity.getDelay());
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * 在子线程中查找本地书籍文件
     */
    public static void FindLocalFileInThread(HandlerEntity entity) {
        // Starts a new thread per call. Concurrent calls can scan in parallel; nothing here
        // prevents that.
        new Thread(new FindLocalFileTask(entity)).start();
    }

    /**
     * 保存扫描的epub和txt格式的书籍到数据库
     *
     * @param file
     */
    public static void saveEpubAndTxtFile(File file) {
        String shortName = BookFileUtils.getShortName(file.getName());
        // Uses the absolute path, so the id matches a shelf row only when that row was saved with
        // the same path string.
        String bookId = BookFileUtils.getBookId(file.getAbsolutePath());
        Database db = Database.create(IMReadApplication.getInstance().getContext(), "imread.db");
        AiLocalEntity aiLocalEntity = new AiLocalEntity();
        aiLocalEntity.setPath(file.getAbsolutePath());
        aiLocalEntity.setLastModified(file.lastModified());
        aiLocalEntity.setName(BookFileUtils.getFileName(shortName));
        aiLocalEntity.setExtension(BookFileUtils.getExtension(shortName));
        aiLocalEntity.setBookId(bookId);
        aiLocalEntity.setFileSize(file.length());
        //如果数据库没有 就默认为未添加的
        if (db.checkDataExist(BookShelfEntity.class, BookSql.sqlWhereWithContentId(bookId))) {
            aiLocalEntity.setIsExit(1);
        } else {
            aiLocalEntity.setIsExit(0);
        }

        // Upsert keyed by book id: rescanning a file refreshes its size, modification time and
        // shelf flag instead of adding a second row.
        if (db.checkDataExist(AiLocalEntity.class, BookSql.sqlWhereWithAIBookId(bookId))) {
            db.update(aiLocalEntity, BookSql.sqlWhereWithAIBookId(bookId));
        } else {
            db.save(aiLocalEntity);
        }
    }


    /**
     * 解析imread协议的广告链接
     */
    public static ContentEntity getADEntity(String url, String ad_book_Id) {

        // Stays null unless the scheme is "imread" (in any case) and type, content_id and
        // ad_book_Id are all non-empty.
        ContentEntity entity = null;
        if ("imread".equalsIgnoreCase(Uri.parse(url).getScheme())) {

            // Each query parameter re-parses the URL. Missing parameters come back null and are
            // stored as null below.
            String type = Uri.parse(url).getQueryParameter("type");
            String content_id = Uri.parse(url).getQueryParameter("content_id");
            String redirect_url = Uri.parse(url).getQueryParameter("redirect_url");

            String name = Uri.parse(url).getQueryParameter("name");
            String packgeName = Uri.parse(url).getQueryParameter("packgeName");
            String source_adId = Uri.parse(url).getQueryParameter("source_adId");
            String mainActivity = Uri.parse(url).getQueryParameter("mainActivity");
            String show_class = Uri.parse(url).getQueryParameter("show_class");//统计用 展示位置
            String relation_id = Uri.parse(url).getQueryParameter("relation_id");//统计用
            // The redirect URL is URL-decoded, passed through CodecUtils.decode, and turned into a
            // String with the platform default charset.
            if (!TextUtils.isEmpty(redirect_url)) {
                String base64Url = URLDecoder.decode(redirect_url);
                redirect_url = new String(CodecUtils.decode(base64Url));
            }

            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(content_id) && !TextUtils.isEmpty(ad_book_Id)) {
                entity = new ContentEntity();
                entity.setContent_id(content_id);
                // type is converted with TextFilter.parseInt, whose handling of non-numeric text
                // decides the stored value.
                entity.setType(TextFilter.parseInt(type));
                entity.setRedirect_url(redirect_url);
                entity.setName(name);
                entity.setPackgeName(packgeName);
                entity.setSource_adId(source_adId);
                entity.setMainActivity(mainActivity);
                entity.setAd_book_id(ad_book_Id);

                // show_class is set only when present. statisticalAD later skips reporting when
                // show_class is 0.
                if (!TextUtils.isEmpty(show_class)) {
                    entity.setShow_class(TextFilter.parseInt(show_class));
                }
                entity.setRelation_id(relation_id);
            }

        }
        return entity;
    }

    /**
     * 添加书籍到书房
     *
     * @param book_id
     */
    public static void AddTOBookRoom(String book_id, BaseView view) {
        String url = ApiUrls.addPubBook();

        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("book_id", book_id);
        // Always sends the fixed type "37" with the book id. The response and the view update are
        // handled by AddBookCallback.
        paramsMap.put("type", "37");

        HttpClient.getInstance().post("", url, 0, paramsMap, ApiUrls.getMapHeaders(null), new AddBookCallback(view, book_id));
    }

    /**
     * 从书房删除书籍
     */
    public static void DelFormBookRoom(String param, String study_id, BaseView view) {
        String url = ApiUrls.delPubBook();

        Map<String, String> paramsMap = new HashMap<String, String>();
        // param is dereferenced here, so a null param throws a NullPointerException before any
        // request is made.
        paramsMap.put("param", param.toString());
        paramsMap.put("study_id", study_id);

        HttpClient.getInstance().post("", url, 0, paramsMap, ApiUrls.getMapHeaders(null), new DeleteItemHttpCallback(view));
    }


    /**
     * 设置系统锁屏时间
     *
     * @param system_time
     */
    public static void setSystemLockTime(int system_time) {
        // Stored under "SYSTEM_TIME". setSystemTimeScreenOn reads it back and treats 0 as "leave
        // the timeout alone".
        PrefsUtil.putInt("SYSTEM_TIME", system_time);
    }


    public static int getSystemLockTime() {
        // 0 is the default when nothing has been stored.
        return PrefsUtil.getInt("SYSTEM_TIME", 0);
    }

    /**
     * sdcard是否自动加入书架
     *
     * @param is_need
     */
    public static void setNeedAddShelf(boolean is_need) {
        // Only stores the switch; it defaults to false when never set.
        PrefsUtil.putBoolean("is_need_add_shelf", is_need);
    }


    public static boolean getNeedAddShelf() {
        return PrefsUtil.getBoolean("is_need_add_shelf", false);
    }


    /**
     * 保存图片到本地
     *
     * @param context
     * @param path
     * @param screen
     */
    public static void downLoadImage(final Context context, String path, Bitmap screen) {

        // Images are saved under the app's own cache subdirectory "com.ixlara.book/image".
        String rootDir = CacheDirUtils.getOwnCacheDirectory(context, "com.ixlara.book/image").getAbsolutePath();
        try {
            // A malformed path throws URISyntaxException, which is caught below, and nothing is
            // saved or shown.
            URI uri = new URI(path);
            File in_local_file = new File(uri.getPath());
            String md5_file_path = rootDir + "/" + LibraryUtils.getMD5(path) + "_" + in_local_file.getName();
            File in_local_path = new File(md5_file_path);
            // An existing file with that name counts as already saved, and only a toast is shown.
            if (in_local_path.exists()) {
                ToastUtils.showToast("图片已保存，请勿重复保存");
            } else {
                HttpClient.getInstance().saveFile(screen, md5_file_path);
                ToastUtils.showToast("图片已保存到相册");
                // The media scanner gets a MIME type looked up from the file extension.
                // getMimeTypeFromExtension returns null for unknown extensions.
                new MediaScanner(context).scanFile(in_local_path, MimeTypeMap.getSingleton().getMimeTypeFromExtension(BookFileUtils.getExtension(in_local_file.getName())));
            }

        } catch (Exception e) {
            // Any failure is only printed, so the user gets no toast in that case.
            e.printStackTrace();
        }
    }


    /***
     * 切换主题刷新ui
     */
    public static void setEditThemeColor(Context context, MaterialEditText editText) {

        // Reads the static night-mode flag at call time, so the method must be called again after
        // the theme changes.
        if (IMReadApplication.isNightMode) {
            editText.setMetTextColor(context.getResources().getColor(R.color.font_color_dark));
            editText.setUnderlineColor(context.getResources().getColor(R.color.base_dark_line_divider));
            editText.setHintTextColor(context.getResources().getColor(R.color.font_tip_color_dark));
            try {
                // Sets TextView's private cursor-drawable resource through reflection. If the
                // field is missing or access is refused, the exception is ignored and the cursor
                // stays unchanged.
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(editText, R.drawable.editext_cursor_dark);
            } catch (Exception ignored) {
            }
        } else {
            editText.setMetTextColor(context.getResources().getColor(R.color.font_color));
            editText.setUnderlineColor(context.getResources().getColor(R.color.base_light_gray));
            editText.setHintTextColor(context.getResources().getColor(R.color.font_tip_color));
            try {
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(editText, R.drawable.editext_cursor);
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * The same night/day switch as above, applied to a search bar. It also swaps the back icon and
     * the rounded background of the search box.
     */
    public static void setSearchThemeColor(Context context, MaterialEditText title, ImageView back, LinearLayout search_edit_layout) {

        if (IMReadApplication.isNightMode) {
            title.setMetTextColor(context.getResources().getColor(R.color.font_color_dark));
            title.setHintTextColor(context.getResources().getColor(R.color.font_tip_color_dark));
            back.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.icon_toolbar_back_dark, null));
            search_edit_layout.setBackgroundResource(R.drawable.shape_search_dark_edit_corners);
            try {
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(title, R.drawable.editext_cursor_dark);
            } catch (Exception ignored) {
            }
        } else {
            title.setMetTextColor(context.getResources().getColor(R.color.font_color));
            title.setHintTextColor(context.getResources().getColor(R.color.font_tip_color));
            back.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.icon_toolbar_search_back, null));
            search_edit_layout.setBackgroundResource(R.drawable.shape_search_light_edit_corners);
            try {
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(title, R.drawable.editext_cursor);
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * The plain EditText variant changes only the hint colour and the cursor; text and underline
     * colours are left as they are.
     */
    public static void setEditThemeColor(Context context, EditText editText) {

        if (IMReadApplication.isNightMode) {
            editText.setHintTextColor(context.getResources().getColor(R.color.font_tip_color_dark));
            try {
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(editText, R.drawable.editext_cursor_dark);
            } catch (Exception ignored) {
            }
        } else {
            editText.setHintTextColor(context.getResources().getColor(R.color.font_tip_color));
            try {
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(editText, R.drawable.editext_cursor);
            } catch (Exception ignored) {
            }
        }
    }

    /***
     * 根据文字长度设置TextView的行数和高度
     */
    public static void setAutoFitTextView(TextView tv, float textWidth, String data) {
        tv.setText(data);
        Paint mPaint = tv.getPaint();
        // Every character is assumed to be as wide as the CJK glyph "中", so narrower characters
        // get more room than they need.
        float text = mPaint.measureText("中");
        float count = textWidth / text;//每行占据字数
        // For example, textWidth 300 and a glyph width of 20 give 15 characters per line. A
        // 40-character string then needs 2.67, which rounds up to 3 lines. An empty string gives 0
        // lines and height 0.
        double line = data.length() / count;//计算行数
        Logger.e("%s", data);
        Logger.e("line %s", line);
        int end_line = (int) Math.ceil(line);
        Logger.e("line %s", end_line);
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        Paint.FontMetrics fm = tv.getPaint().getFontMetrics();
        // Line height is the font's descent minus ascent, rounded up, plus 2 pixels of padding.
        double textHeight = Math.ceil(fm.descent - fm.ascent) + 2;

        // getLineSpacingExtra exists only from API 16, so older devices leave the extra spacing
        // out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            textHeight += tv.getLineSpacingExtra();
        }
        // The cast applies to the rounded line height before multiplying. For example, a 26.5 line
        // height becomes 27, and 27 × 3 lines gives 81.
        int commentContentHeight = (int) Math.ceil(textHeight) * end_line;
        params.height = commentContentHeight;
        tv.setLayoutParams(params);
        tv.setLines(end_line);
    }


    /**
     * 来电开关
     *
     * @param isCall
     */
    public static void setCall(boolean isCall) {
        // Stored under "CALLSWITCH"; getCall defaults to true when never set.
        PrefsUtil.putBoolean("CALLSWITCH", isCall);
    }

    public static boolean getCall() {
        return PrefsUtil.getBoolean("CALLSWITCH", true);
    }

    /**
     * 是否断开耳机播放
     *
     * @param isHeadset
     */
    public static void setHeadset(boolean isHeadset) {
        // Stored under "HEADSETSWITCH"; getHeadset defaults to true when never set.
        PrefsUtil.putBoolean("HEADSETSWITCH", isHeadset);
    }

    public static boolean getHeadset() {
        return PrefsUtil.getBoolean("HEADSETSWITCH", true);
    }


    /**
     * 等级提示框设置
     *
     * @param context
     * @param jsonArray
     */
    public static void initGrad(Context context, JSONArray jsonArray, boolean asToast) {
        // Same as the full overload without a listener, so an empty array produces no callback.
        initGrad(context, jsonArray, null, asToast);

    }

    /**
     * 等级提示框设置
     *
     * @param context
     * @param jsonArray
     */
    public static void initGrad(Context context, JSONArray jsonArray, LevelInfoDialogListener levelInfoDialogListener, boolean asToast) {
        // With a null or empty array, nothing is shown, and only the listener's growthOver is
        // called if a listener was given.
        if (jsonArray != null && jsonArray.length() > 0) {
            ArrayList<AchieveEntity> aList = JsonParser.getInstance().paserArrayObject(jsonArray, AchieveEntity.class);
            // With several entries, a type 1 entry sets the name and each type 2 entry shows it.
            // For example, [type 1 "A", type 2 "B"] gives a toast "A", then a grade toast named
            // "A" with content "B". A type 2 entry that comes before any type 1 entry uses an
            // empty name.
            if (aList.size() > 1) {
                String name = "";
                for (int i = 0; i < aList.size(); i++) {

                    switch (aList.get(i).getType()) {
                        case 1:
                            name = aList.get(i).getContent();
                            break;
                        case 2:
                            if (asToast) {
                                // In toast mode the first entry's content is shown again before
                                // every type 2 grade toast.
                                GradeToast.makeText(context, aList.get(0).getContent(), null, null, null, Toast.LENGTH_LONG, false).show();
                                GradeToast.makeText(context, name, aList.get(i).getContent(), aList.get(i).getGrade_name(), aList.get(i).getImage_url(), Toast.LENGTH_LONG, true).show();
                            } else {
                                ToastUtils.showUpgrowDialogandEvery(context, name, aList.get(i).getContent(), aList.get(i).getGrade_name(), aList.get(i).getImage_url(), levelInfoDialogListener);
                            }

                            break;
                    }
                }
            } else {
                // A single entry is shown by its content alone, whatever its type.
                if (asToast) {
                    GradeToast.makeText(context, aList.get(0).getContent(), null, null, null, Toast.LENGTH_LONG, false).show();
                } else {
                    ToastUtils.showToastView(context, aList.get(0).getContent(), levelInfoDialogListener);
                }
            }

        } else {
            if (levelInfoDialogListener != null) {
                levelInfoDialogListener.growthOver();
            }
        }
    }

    /**
     * 点击会临时的设置该书是否加入书架
     *
     * @param isDismiss
     */
    public static void setDismissShelfDialog(boolean isDismiss) {
        // Stored under "dissmiss_shelf_dialog"; it defaults to false when never set.
        PrefsUtil.putBoolean("dissmiss_shelf_dialog", isDismiss);
    }

    public static boolean getDismissShelfDialog() {
        return PrefsUtil.getBoolean("dissmiss_shelf_dialog", false);
    }

    /**
     * 根据本地存储的设置去设定当前屏幕是否锁屏
     */
    public static void setSystemTimeScreenOn(Context context) {
        int system_time = getSystemLockTime();
        Logger.e("setScreenKeepOn setSystemTimeScreenOn:" + system_time);
        // 0 means no stored value, and the screen-off time is left unchanged. Any other value is
        // passed on to ScreenUtils.
        if (system_time != 0) {
            ScreenUtils.setScreenOffTime(context, system_time);
        }
    }

    /*在服务器上添加或删除书架书籍*/
    public static void addOrDelBookshelf(boolean is_add, ArrayList<BookShelfEntity> BookShelfEntityList) {

        // Sends nothing when the user is logged out or the list is null or empty. Unsent changes
        // are not queued.
        if (IMReadApplication.getInstance().isLogin() && BookShelfEntityList != null && BookShelfEntityList.size() != 0) {
            try {
                JSONArray jsArry = new JSONArray();
                for (BookShelfEntity bs : BookShelfEntityList) {
                    JSONObject js = new JSONObject();
                    // Each book becomes an object with type 3, its content id as bookId, its
                    // chapter id and its chapter offset. The offset is sent as a string.
                    js.put("type", 3);
                    js.put("bookId", bs.getContent_id());
                    js.put("chapter_id", bs.getChapter_id());
                    js.put("chapter_offset", "" + bs.getChapter_offset());
                    jsArry.put(js);
                }

                Map<String, String> mParams = new HashMap<String, String>();
                // The whole array goes in one form field, "param". is_add picks between the add
                // and delete URLs.
                mParams.put("param", jsArry.toString());
                Logger.i("sun-params=" + mParams);

                HttpClient.getInstance().post(null, ApiUrls.AddOrDelShelfUrl(is_add), 0, mParams, ApiUrls.getMapHeaders(null), new EmptyHttpCallback());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 删除书架图书
     *
     * @param
     */
    public static void deleteShelfBook(boolean is_delete_book, String content_id) {

        // A null or empty content id deletes nothing.
        if (!TextUtils.isEmpty(content_id)) {
            Database db = Database.create(BaseApplication.getInstance().getContext(), "imread.db");


            // Bookmarks and reading records are removed only when is_delete_book is true. The
            // shelf row is removed in both cases.
            if (is_delete_book) {
                String where = BookSql.sqlWhereWithContentId(content_id);
                db.deleteByWhere(BookMarkEntity.class, where);
                db.deleteByWhere(BookReadEntity.class, where);
            }
            String where2 = BookSql.sqlWhereWithContentId(content_id);
            db.deleteByWhere(BookShelfEntity.class, where2);
        }
    }

    /**
     * 统计已导入的书籍个数
     */
    public static int getShelfBookCount() {

        Database db = Database.create(BaseApplication.getInstance().getContext(), "imread.db");
        // Counts every shelf row, including temporary local books.
        return db.checkDataCount(BookShelfEntity.class);
    }


    /**
     * Builds a new detail entity field by field. The source's content id becomes the book id, and
     * its path, extension, size and link path are copied over.
     */
    public static BookDetailEntity getBookDetailEntity(BookMarkEntity bs) {

        BookDetailEntity mBookDetailEntity = new BookDetailEntity();
        mBookDetailEntity.setSource_id(bs.getSource_id());
        mBookDetailEntity.setSource_bid(bs.getSource_bid());
        mBookDetailEntity.setAuthor(bs.getAuthor());
        mBookDetailEntity.setBook_brief(bs.getBrief());
        mBookDetailEntity.setCurrent_chapter_id(bs.getChapter_id());
        mBookDetailEntity.setBook_id(bs.getContent_id());
        mBookDetailEntity.setCurrent_chapter_offest(bs.getChapter_offset());
        mBookDetailEntity.setCharge_mode(bs.getCharge_mode());
        mBookDetailEntity.setChapter_count(bs.getCount());
        mBookDetailEntity.setBig_coverlogo(bs.getImage_url());
        mBookDetailEntity.setBook_name(bs.getName());
        mBookDetailEntity.setPrice(bs.getPrice());
        mBookDetailEntity.setFree_chaptercount(bs.getFree_chaptercount());
        mBookDetailEntity.setReview_status(bs.getReview_status());
        mBookDetailEntity.setIsLocal(bs.getIsLocal());
        mBookDetailEntity.setBook_path(bs.getBook_path());
        mBookDetailEntity.setExtension(bs.getExtension());
        mBookDetailEntity.setBookSize(bs.getBookSize());
        mBookDetailEntity.setLinkFilePath(bs.getLinkFilePath());

        return mBookDetailEntity;
    }

    /**
     * Copies the same fields as the BookMarkEntity overload.
     */
    public static BookDetailEntity getBookDetailEntity(BookShelfEntity bs) {

        BookDetailEntity mBookDetailEntity = new BookDetailEntity();
        mBookDetailEntity.setSource_id(bs.getSource_id());
        mBookDetailEntity.setSource_bid(bs.getSource_bid());
        mBookDetailEntity.setAuthor(bs.getAuthor());
        mBookDetailEntity.setBook_brief(bs.getBrief());
        mBookDetailEntity.setCurrent_chapter_id(bs.getChapter_id());
        mBookDetailEntity.setBook_id(bs.getContent_id());
        mBookDetailEntity.setCurrent_chapter_offest(bs.getChapter_offset());
        mBookDetailEntity.setCharge_mode(bs.getCharge_mode());
        mBookDetailEntity.setChapter_count(bs.getCount());
        mBookDetailEntity.setBig_coverlogo(bs.getImage_url());
        mBookDetailEntity.setBook_name(bs.getName());
        mBookDetailEntity.setPrice(bs.getPrice());
        mBookDetailEntity.setFree_chaptercount(bs.getFree_chaptercount());
        mBookDetailEntity.setReview_status(bs.getReview_status());
        mBookDetailEntity.setIsLocal(bs.getIsLocal());
        mBookDetailEntity.setBook_path(bs.getBook_path());
        mBookDetailEntity.setExtension(bs.getExtension());
        mBookDetailEntity.setBookSize(bs.getBookSize());
        mBookDetailEntity.setLinkFilePath(bs.getLinkFilePath());

        return mBookDetailEntity;
    }

    /**
     * Copies the same fields as the other stored-entity overloads.
     */
    public static BookDetailEntity getBookDetailEntity(BookReadEntity bs) {

        BookDetailEntity mBookDetailEntity = new BookDetailEntity();
        mBookDetailEntity.setSource_id(bs.getSource_id());
        mBookDetailEntity.setSource_bid(bs.getSource_bid());
        mBookDetailEntity.setAuthor(bs.getAuthor());
        mBookDetailEntity.setBook_brief(bs.getBrief());
        mBookDetailEntity.setCurrent_chapter_id(bs.getChapter_id());
        mBookDetailEntity.setBook_id(bs.getContent_id());
        mBookDetailEntity.setCurrent_chapter_offest(bs.getChapter_offset());
        mBookDetailEntity.setCharge_mode(bs.getCharge_mode());
        mBookDetailEntity.setChapter_count(bs.getCount());
        mBookDetailEntity.setBig_coverlogo(bs.getImage_url());
        mBookDetailEntity.setBook_name(bs.getName());
        mBookDetailEntity.setPrice(bs.getPrice());
        mBookDetailEntity.setFree_chaptercount(bs.getFree_chaptercount());
        mBookDetailEntity.setReview_status(bs.getReview_status());
        mBookDetailEntity.setIsLocal(bs.getIsLocal());
        mBookDetailEntity.setBook_path(bs.getBook_path());
        mBookDetailEntity.setExtension(bs.getExtension());
        mBookDetailEntity.setBookSize(bs.getBookSize());
        mBookDetailEntity.setLinkFilePath(bs.getLinkFilePath());

        return mBookDetailEntity;
    }


    /**
     * Unlike the stored-entity overloads, this one parses the price from a string, forces isLocal
     * to 0, and copies no path, extension, size or link path.
     */
    public static BookDetailEntity getBookDetailEntity(ContentEntity rb) {

        BookDetailEntity mBookDetailEntity = new BookDetailEntity();
        mBookDetailEntity.setSource_id(rb.getSource_id());
        mBookDetailEntity.setSource_bid(rb.getSource_bid());
        mBookDetailEntity.setAuthor(rb.getAuthor());
        mBookDetailEntity.setBook_brief(rb.getBrief());
        mBookDetailEntity.setCurrent_chapter_id(rb.getChapter_id());
        mBookDetailEntity.setBook_id(rb.getContent_id());
        mBookDetailEntity.setCurrent_chapter_offest(rb.getChapter_offset());
        mBookDetailEntity.setCharge_mode(rb.getCharge_mode());
        mBookDetailEntity.setChapter_count(rb.getCount());
        mBookDetailEntity.setBig_coverlogo(rb.getImage_url());
        mBookDetailEntity.setBook_name(rb.getName());
        mBookDetailEntity.setPrice(TextFilter.parseDouble(rb.getPrice()));
        mBookDetailEntity.setFree_chaptercount(rb.getFree_chaptercount());
        mBookDetailEntity.setReview_status(rb.getReview_status());
        mBookDetailEntity.setIsLocal(0);
        return mBookDetailEntity;
    }


    /**
     * 获取选中的drawable
     *
     * @param context
     * @return
     */
    public static Drawable getCheckBoxDrawable(Context context) {

        VectorDrawableCompat myGrey =
                VectorDrawableCompat.create(context.getResources(), R.drawable.read_hobby_unselector, null);
        VectorDrawableCompat myGold =
                VectorDrawableCompat.create(context.getResources(), R.drawable.read_hobby_selector, null);
        // Night mode replaces only the unselected drawable; the selected drawable is the same in
        // both themes.
        if (IMReadApplication.isNightMode) {
            myGrey = VectorDrawableCompat.create(context.getResources(), R.drawable.read_hobby_unselector_dark, null);
        }
        // Passes the unselected drawable first and the selected one second.
        return SelectorFactory.getSelecter(myGrey, myGold);
    }

    public static void addOrDelBookMark(boolean is_add, BookMarkEntity bs) {

        // Logged-out users send nothing, and the change is not queued. chapter_index carries the
        // bookmark's play order, and content carries its brief.
        if (IMReadApplication.getInstance().isLogin()) {
            Map<String, String> mParams = new HashMap<String, String>();
            mParams.put("book_id", bs.getContent_id());
            mParams.put("name", bs.getName());
            mParams.put("chapter_id", bs.getChapter_id());
            mParams.put("chapter_index", "" + bs.getPlayorder());
            mParams.put("chapter_offset", "" + bs.getChapter_offset());
            mParams.put("content", bs.getBrief());
            HttpClient.getInstance().post(null, ApiUrls.AddOrDelBookMarkUrl(is_add), 0, mParams, ApiUrls.getMapHeaders(null), null);
        }
    }


    public static void statisticalAD(String type, ContentEntity entity) {

        // No report is sent when relation_id is empty or "0", when type is empty, or when
        // show_class is 0.
        if (TextUtils.isEmpty(entity.getRelation_id()) || entity.getRelation_id().equals("0")) {
            return;
        }
        if (!TextUtils.isEmpty(type)) {

            if (entity.getShow_class() == 0) {
                return;
            }
            //开始统计
            String content_id = entity.getContent_id();
            String ad_book_id = entity.getAd_book_id();
            // When the ad names its own book id, that id is reported instead of the content id.
            if (!TextUtils.isEmpty(ad_book_id)) {
                content_id = ad_book_id;
            }
            HttpClient.getInstance().get(null, ApiUrls.StatisticalADUrl(entity.getRelation_id(), type, entity.getShow_class() + "", content_id), 0, null, ApiUrls.getMapHeaders(null), new StatisticalAdCallback());
        }
    }


    public static void setScreenKeepType(int type) {
        // Stored under "LOCK_SCREEN_TIME"; getScreenKeepType defaults to 5 when never set.
        PrefsUtil.putInt("LOCK_SCREEN_TIME", type);
    }

    public static int getScreenKeepType() {
        return PrefsUtil.getInt("LOCK_SCREEN_TIME", 5);
    }

    /**
     * 0 gives the keep-on label, 10 the ten-minute label and -1 the follow-system label. Every
     * other value, including the default 5, gives the five-minute label.
     */
    public static String getScreenKeepString(int type) {
        String aString = "";
        switch (type) {
            case 0:
                aString = "保持长亮";
                break;
            case 10:
                aString = "10分钟";
                break;
            case -1:
                aString = "跟随系统";
                break;
            default:
                aString = "5分钟";
                break;
        }

        return aString;

    }


    /**
     * Deletes everything below root but leaves root itself in place.
     */
    public static void deleteAllFiles(File root) {
        File files[] = root.listFiles();
        if (files != null)
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteAllFiles(f);
                    try {
                        f.delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (f.exists()) {
                        // For a plain file, listFiles returns null, so this recursive call does
                        // nothing before the delete.
                        deleteAllFiles(f);
                        try {
                            // File.delete reports failure by returning false, which is ignored, so
                            // undeletable entries stay and the walk continues.
                            f.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
    }


    /**
     * 解冻全部的书籍
     *
     * @param book_id
     */
    public static void unLockBook(String book_id, int free_chaptercount) {
        // Passes 1, then the free chapter count (or 1000 when that count is 0), then "asc".
        // UnlockBookCallback receives the book id for the response.
        String url = ApiUrls.BookChaptersUrl(book_id, 1, free_chaptercount == 0 ? 1000 : free_chaptercount, "asc");

        HttpClient.getInstance().get(null, url, 0, null, ApiUrls.getMapHeaders(null), new UnlockBookCallback(book_id));
    }


    /**
     * 解冻某个章节
     *
     * @param catalog_id 章节id
     */
    public static synchronized void unLockCatalog(String catalog_id, String book_id) {

        Logger.e("unLockCatalog catalog_id:%s,book_id:%s", catalog_id, book_id);
        Database db = Database.create(IMReadApplication.getInstance().getContext(), "imread.db");

        // Each book has its own catalog table, whose name comes from the book id.
        String table_name = BookSql.getCatalogTable(book_id);

        String where = BookSql.sqlWhereWithCatalogId(catalog_id);

        CatalogEntity entity = new CatalogEntity();
        entity.setCid(catalog_id);

        // Inserts a row holding only the chapter id, and only when none exists, so repeated calls
        // leave a single row.
        if (db.checkDataCountWithTableName(CatalogEntity.class, table_name, where) <= 0) {
            Logger.e("unLockCatalog catalog_id:%s,book_id:%s", catalog_id, book_id);
            db.saveWithTableName(entity, table_name);
        }
    }

    /**
     * 展示大图
     */
    public static void showBigImage(Context context, String imgUrl) {

        // A null or empty URL shows nothing.
        if (!TextUtils.isEmpty(imgUrl)) {
            WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_img, null);
            // The inflated layout is added straight to the window manager with the default window
            // parameters, so it sits above the current window.
            mWindowManager.addView(view, ScreenUtils.getDefaultWindowParams());

            ImageView img = (ImageView) view.findViewById(R.id.img);


            HttpClient.getInstance().loadImg(imgUrl, img);

            // The listener gets the window manager and the overlay view, so a tap can act on the
            // added view.
            img.setOnClickListener(new ImageClickListener(mWindowManager, view));
        }
    }

}
