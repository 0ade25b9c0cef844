package com.ixlara.book.util.booksnyc;

import android.text.Html;
import android.text.TextUtils;

import com.ixlara.book.bean.CMChapterEntity;
import com.ixlara.corelibrary.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Chapters of a local book file: those of its parsed catalog, else a .txt is cut at its chapter
 * headings (第…章/节/回/卷), or every CHUNK characters when it has none; an .epub gives one chapter
 * per html page, in name order. Chapter ids are the 1-based chapter numbers. The last book read is kept.
 */
final class LocalBookReader {

    static final int CHUNK = 20000;
    static final Pattern HEADING = Pattern.compile("(?m)^[ \\t\\u3000]*(第[0-9零〇一二三四五六七八九十百千两]+[章节回卷][^\\n]{0,30})$");

    private static String lastPath;
    private static long lastModified;
    private static boolean lastFromCatalog;
    private static List<CMChapterEntity> lastChapters;

    /**
     * The chapters of the book file at path; from the parsed book's catalog (lines "id TAB title
     * TAB chapter file") when there is one, so they agree with the shelf's chapter count.
     */
    static synchronized List<CMChapterEntity> readChapters(String path, File catalog) {
        File file = TextUtils.isEmpty(path) ? null : new File(path);
        if (file == null || !file.exists()) {
            return new ArrayList<CMChapterEntity>();
        }
        if (path.equals(lastPath) && file.lastModified() == lastModified && catalog.exists() == lastFromCatalog) {
            return lastChapters;
        }
        List<CMChapterEntity> chapters = catalog.exists() ? readCatalog(catalog)
                : path.toLowerCase().endsWith(".epub") ? readEpub(file) : splitText(readText(file));
        lastPath = path;
        lastModified = file.lastModified();
        lastFromCatalog = catalog.exists();
        lastChapters = chapters;
        return chapters;
    }

    static List<CMChapterEntity> readCatalog(File catalog) {
        List<CMChapterEntity> chapters = new ArrayList<CMChapterEntity>();
        String text = readText(catalog);
        if (text == null) {
            return chapters;
        }
        for (String line : text.split("\n")) {
            String[] parts = line.trim().split("\t");
            if (parts.length < 3) {
                continue;
            }
            String content = readText(new File(parts[2]));
            if (content != null && parts[2].matches("(?i).*\\.x?html?$")) {
                content = Html.fromHtml(content.replaceAll("(?is)<head.*?</head>", "")).toString();
            }
            add(chapters, parts[1], content == null ? "" : content);
        }
        return chapters;
    }

    static List<CMChapterEntity> splitText(String text) {
        List<CMChapterEntity> chapters = new ArrayList<CMChapterEntity>();
        if (TextUtils.isEmpty(text)) {
            return chapters;
        }
        Matcher m = HEADING.matcher(text);
        List<Integer> starts = new ArrayList<Integer>();
        List<String> names = new ArrayList<String>();
        while (m.find()) {
            starts.add(m.start());
            names.add(m.group(1).trim());
        }
        if (starts.isEmpty()) {
            for (int i = 0; i < text.length(); i += CHUNK) {
                add(chapters, "第" + (chapters.size() + 1) + "部分", text.substring(i, Math.min(text.length(), i + CHUNK)));
            }
            return chapters;
        }
        if (text.substring(0, starts.get(0)).trim().length() > 0) {
            add(chapters, "前言", text.substring(0, starts.get(0)));
        }
        for (int i = 0; i < starts.size(); i++) {
            int end = i + 1 < starts.size() ? starts.get(i + 1) : text.length();
            add(chapters, names.get(i), text.substring(starts.get(i), end));
        }
        return chapters;
    }

    private static void add(List<CMChapterEntity> chapters, String name, String text) {
        CMChapterEntity chapter = new CMChapterEntity();
        chapter.setChapter_id(String.valueOf(chapters.size() + 1));
        chapter.setChapter_name(name);
        chapter.setContent(text.trim());
        chapters.add(chapter);
    }

    static List<CMChapterEntity> readEpub(File file) {
        List<CMChapterEntity> chapters = new ArrayList<CMChapterEntity>();
        ZipFile zip = null;
        try {
            zip = new ZipFile(file);
            List<String> pages = new ArrayList<String>();
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.matches("(?i).*\\.x?html?$")) {
                    pages.add(name);
                }
            }
            Collections.sort(pages);
            for (String name : pages) {
                String html = decode(readAll(zip.getInputStream(zip.getEntry(name))));
                Matcher title = Pattern.compile("(?is)<title>(.*?)</title>").matcher(html);
                String body = html.replaceAll("(?is)<head.*?</head>", "");
                String text = Html.fromHtml(body).toString().trim();
                if (text.length() > 0) {
                    add(chapters, title.find() ? title.group(1).trim() : "第" + (chapters.size() + 1) + "章", text);
                }
            }
        } catch (IOException e) {
            Logger.e("epub " + e.getMessage());
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    Logger.e("epub " + e.getMessage());
                }
            }
        }
        return chapters;
    }

    /**
     * The text of a file, UTF-8 when it decodes as such, else GBK; null when unreadable.
     */
    static String readText(File file) {
        try {
            return decode(readAll(new FileInputStream(file)));
        } catch (IOException e) {
            Logger.e("read " + e.getMessage());
            return null;
        }
    }

    static boolean writeText(File file, String text) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write((text == null ? "" : text).getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            Logger.e("write " + e.getMessage());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.e("write " + e.getMessage());
                }
            }
        }
    }

    private static String decode(byte[] bytes) {
        try {
            return Charset.forName("UTF-8").newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes)).toString().replace("\uFEFF", "");
        } catch (CharacterCodingException e) {
            return new String(bytes, Charset.forName("GBK"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
