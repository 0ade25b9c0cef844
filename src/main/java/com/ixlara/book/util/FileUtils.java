/*
 * Groups file, bitmap and path helpers: reading and writing text and images, building cache paths,
 * clipboard copying and alphabetic sorting of shelf books. Cache paths come from
 * getSdcardBasePath, which records the last context-derived cache directory in sdcardBasePath so
 * that later calls without a context reuse it. Most I/O failures are printed and turned into a
 * null or false result rather than thrown.
 */
package com.ixlara.book.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.utils.CacheDirUtils;
import com.ixlara.corelibrary.utils.ToastUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FileUtils {

    /**
     * 缓存目录基础路径
     */
    public static String sdcardBasePath;

    /**
     * An empty array yields null instead of asking the decoder; a null array throws from b.length.
     */
    public static Bitmap Bytes2Bitmap(byte[] b) {
        return b.length != 0 ? BitmapFactory.decodeByteArray(b, 0, b.length) : null;
    }

    /**
     * Any URL scheme that java.net.URL can open works here, such as file or http. An IOException
     * is printed and null is returned.
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            URLConnection urlConnection = new URL(url).openConnection();
            urlConnection.connect();
            in = urlConnection.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The decoder rounds the sample size down to a power of two, so 3 acts as 2 and halves
            // each dimension before the bitmap is cropped and scaled to an 80 by 80 thumbnail.
            options.inSampleSize = 3;
            bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 80, 80);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 获取修改头像的路径
     */
    public static String HeaderimgPath(Context context) {
        return getSdcardBasePath(context) + "/imread_head.jpg";
    }

    public static String PhotoZoomPath(Context context) {
        return getSdcardBasePath(context) + "/imread_headportrait.jpg";
    }

    // 读取文件
    public static String ReadFile(String fname) {
        // Stays null when the file is missing or a read fails, because it is only assigned after
        // the whole loop completes.
        String content = null;
        File file = new File(fname);
        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
                StringBuffer outbuf = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line terminators, so a file holding "a", a newline and "b"
                    // reads back as "ab"; an empty file gives "".
                    outbuf.append(line);
                }
                content = outbuf.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return content;
    }

    /**
     * Writes WEBP at quality 100 and overwrites any file at path; an I/O failure is only printed
     * and the caller gets no signal.
     */
    public static void SaveBitmap(Bitmap bm, String path) {
        File f = new File(path);
        // 创建输出文件流
        try (BufferedOutputStream o = new BufferedOutputStream(new FileOutputStream(f))) {
            // 压缩bitmap文件
            bm.compress(Bitmap.CompressFormat.WEBP, 100, o);
            // 刷新流文件
            o.flush();
            // 关闭流文件
            o.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false without touching the file when data is null or empty. Bytes come from the
     * platform default charset and are copied one at a time through 8192-byte buffers.
     */
    public static boolean SaveFile(String filepath, String data) {
        boolean isSave = false;
        if (!TextUtils.isEmpty(data)) {
            ByteArrayInputStream bais = null;
            BufferedInputStream inBuff = null;
            BufferedOutputStream outBuff = null;

            try {
                bais = new ByteArrayInputStream(data.getBytes());
                inBuff = new BufferedInputStream(bais, 8192);
                outBuff = new BufferedOutputStream(new FileOutputStream(filepath), 8192);

                int b;
                while ((b = inBuff.read()) != -1) {
                    outBuff.write(b);
                }

                // Set before the streams close, so a failure while closing still reports true.
                isSave = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (outBuff != null) {
                    try {
                        outBuff.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (inBuff != null) {
                    try {
                        inBuff.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return isSave;
    }

    // Bitmap转换成byte数组
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress has written every byte, so the result is complete even
        // when the caller asks for the bitmap to be freed.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @SuppressWarnings("deprecation")
    public static void copy(Context context, String text, String Msg) {
        // Whitespace-only text copies nothing and shows no toast; a null text throws at trim.
        if (!TextUtils.isEmpty(text.trim())) {
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text.trim());
            ToastUtils.showToast(Msg);
        }
    }

    // 删除文件或空文件夹
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                // With deleteThisPath false nothing is deleted. Directories are removed only when
                // empty, never recursively, and a null listFiles result throws into the catch
                // below.
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件删除
                        file.delete();
                    } else {// 目录
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getADPath(Context c) {
        // Creates the "ad" directory under the base path if needed; the path is returned even when
        // mkdirs fails.
        String AD_PATH = getSdcardBasePath(c) + File.separator + "ad";
        File file = new File(AD_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        return AD_PATH;
    }

    public static String getSdcardBasePath(Context context) {
        String path;
        // Without a context, the last recorded cache directory is used, or a fixed app cache path
        // if none was recorded yet.
        if (context == null) {
            if (TextUtils.isEmpty(sdcardBasePath)) {
                path = "/data/data/com.ixlara.book/cache";
            } else {
                path = sdcardBasePath;
            }
        } else {
            path = context.getCacheDir() + "";
            // Remembered so later context-less calls resolve to the same directory.
            sdcardBasePath = path;
        }
        return path;
    }

    public static void initBasePath(Context context) {
        // Called for side effects: stores the book path in BookPathConfig and creates the ad
        // directory, discarding the returned path.
        BookPathConfig.cmBookPath = FileUtils.getCMBookPath();
        FileUtils.getADPath(context);
    }

    /**
     * 读书下载本地书籍
     */
    public static String getLocalBookPath() {
        String ROOT = ".com.ixlara.book";
        String BOOK_PATH = ROOT + File.separator + "local";
        // Resolves ".com.ixlara.book/local" through CacheDirUtils and creates the directory if
        // missing.
        String PathStr = CacheDirUtils.getOwnCacheDirectory(
                BaseApplication.getInstance().getContext(), BOOK_PATH).getAbsolutePath();
        File file = new File(PathStr);
        if (!file.exists()) {
            file.mkdirs();
        }
        return PathStr;
    }

    public static String getCMBookPath() {
        String ROOT = ".com.ixlara.book";
        String BOOK_PATH = ROOT + File.separator + "cm";
        // Same pattern as getLocalBookPath, with a "cm" leaf directory.
        String PathStr = CacheDirUtils.getOwnCacheDirectory(
                BaseApplication.getInstance().getContext(), BOOK_PATH).getAbsolutePath();
        File file = new File(PathStr);
        if (!file.exists()) {
            file.mkdirs();
        }
        return PathStr;
    }

    public static Bitmap rotate(Bitmap tmpBitmap, int orientation) {
        Matrix matrix = new Matrix();
        // orientation is in degrees, and createBitmap filters the rotated pixels; the input bitmap
        // is not recycled here.
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(tmpBitmap, 0, 0, tmpBitmap.getWidth(),
                tmpBitmap.getHeight(), matrix, true);
    }

    /**
     * 获取拍照存放位置
     */
    public static String scanPhotoPath(Context context) {
        return getSdcardBasePath(context) + "/photo.jpg";
    }

    public static List<BookShelfEntity> sortDataList(List<BookShelfEntity> dataList) {
        // New entities are built so the input list and its objects are left untouched.
        List<BookShelfEntity> smList = new ArrayList<>();
        for (BookShelfEntity entity : dataList) {
            BookShelfEntity e = new BookShelfEntity();
            e.setName(entity.getName());
            e.setType(entity.getType());
            e.setAuthor(entity.getAuthor());
            e.setImage_url(entity.getImage_url());
            e.setBrief(entity.getBrief());
            e.setModify_time(entity.getModify_time());
            e.setChapter_name(entity.getChapter_name());
            e.setChapter_offset(entity.getChapter_offset());
            e.setContent_id(entity.getContent_id());
            e.setUpdate_time(entity.getUpdate_time());
            e.setReadProgressbar(entity.getReadProgressbar());
            e.setPlayorder(entity.getPlayorder());
            e.setCount(entity.getCount());

            // 汉字转换成拼音
            String pinyin = PinyinConverter.getInstance().getSelling(entity.getName());
            // The first pinyin letter is upper-cased, so "zhongguo" gives "Z"; an empty result
            // falls back to "#".
            String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                e.setSortLetters(sortString.toUpperCase());
            } else {
                e.setSortLetters("#");
            }
            smList.add(e);
        }

        // The final order is whatever SortLetterComparator defines over the letters set above.
        Collections.sort(smList, new SortLetterComparator());
        return smList;
    }

}
