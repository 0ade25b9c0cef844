/*
 * Turns a local .txt or .epub book into a numbered chapter list. readChapters is the entry point:
 * when the catalog file is missing it first parses the book into the catalog's folder, then
 * readCatalog loads every chapter file the catalog lists. The last result is cached in static
 * fields, and readChapters is synchronized so the cache and the parse never run on two threads at
 * once. BookSyncClient and BookDownloadTask also use readText and writeText for chapter files.
 */
package com.ixlara.book.util.booksnyc;

import android.text.Html;
import android.text.TextUtils;

import com.ixlara.book.bean.CMChapterEntity;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.reader.format.EpubParser;
import com.ixlara.reader.format.zip.ZipUtils;
import com.ixlara.reader.txt.TxtParser;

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
import java.util.List;

import zip.lib.core.exception.UnzipException;

/**
 * Chapters of a local book file: those of its parsed catalog; a file without one is first parsed
 * into the catalog's folder by the importer's own parsers (TxtParser, or ZipUtils and EpubParser).
 * Chapter ids are the 1-based chapter numbers. The last book read is kept.
 */
final class LocalBookReader {

    private static String lastPath;
    private static long lastModified;
    private static boolean lastFromCatalog;
    private static List<CMChapterEntity> lastChapters;

    /**
     * The chapters of the book file at path; from the parsed book's catalog (lines "id TAB title
     * TAB chapter file") when there is one, so they agree with the shelf's chapter count.
     */
    static synchronized List<CMChapterEntity> readChapters(String path, File catalog) {
        // A missing or unnamed file gives an empty list, which callers treat as a missing book.
        File file = TextUtils.isEmpty(path) ? null : new File(path);
        if (file == null || !file.exists()) {
            return new ArrayList<CMChapterEntity>();
        }
        boolean fromCatalog = catalog.exists();
        long modified = file.lastModified();
        // A cache hit needs the same path, the same modification time and the same catalog state.
        // Editing the book file or deleting its catalog forces a reread.
        if (path.equals(lastPath) && modified == lastModified && fromCatalog == lastFromCatalog) {
            return lastChapters;
        }
        if (!fromCatalog) {
            // If parsing leaves no catalog file, readCatalog finds no text and the list is empty.
            parse(file, catalog.getParentFile());
        }
        List<CMChapterEntity> chapters = readCatalog(catalog);
        lastPath = path;
        lastModified = modified;
        lastFromCatalog = fromCatalog;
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
            // Trimming first drops a trailing carriage return, so catalogs with CRLF line endings
            // split the same way.
            String[] parts = line.trim().split("\t");
            if (parts.length < 3) {
                continue;
            }
            String content = readText(new File(parts[2]));
            // Markup chapters (.htm, .html, .xhtml, in any case) lose their head section, then
            // Html.fromHtml reduces the rest to plain text.
            if (content != null && parts[2].matches("(?i).*\\.x?html?$")) {
                content = Html.fromHtml(content.replaceAll("(?is)<head.*?</head>", "")).toString();
            }
            // An unreadable chapter file still yields a chapter with empty text, which keeps the
            // numbering in step with the catalog lines.
            add(chapters, parts[1], content == null ? "" : content);
        }
        return chapters;
    }

    /**
     * Writes the catalog of a book file into dir as the import services do.
     */
    private static void parse(File file, File dir) {
        if (file.getName().toLowerCase().endsWith(".epub")) {
            try {
                // The epub is unpacked into the book folder and EpubParser then reads that folder;
                // a failed unzip is only logged.
                ZipUtils.unzip(file, dir.getAbsolutePath(), "");
                new EpubParser().readBook(dir);
            } catch (UnzipException e) {
                Logger.e("epub " + e.getMessage());
            }
        } else {
            new TxtParser().readBook(file, dir.getAbsolutePath(), dir.getName());
        }
    }

    private static void add(List<CMChapterEntity> chapters, String name, String text) {
        CMChapterEntity chapter = new CMChapterEntity();
        // Ids come from the list position, not from the catalog's first field, so the third
        // chapter added gets "3".
        chapter.setChapter_id(String.valueOf(chapters.size() + 1));
        chapter.setChapter_name(name);
        chapter.setContent(text.trim());
        chapters.add(chapter);
    }

    /**
     * The text of a file, UTF-8 when it decodes as such, else GBK; null when unreadable.
     */
    static String readText(File file) {
        try {
            // Any IOException, including a missing file, is logged and gives null.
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
            // The file is always written as UTF-8, and a null text makes an empty file.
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
            // The strict decoder throws on malformed bytes instead of replacing them, and that
            // exception triggers the GBK fallback. A byte-order mark is removed from UTF-8 text
            // only.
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
            // read returns -1 at the end of the stream, which ends the loop; the stream is closed
            // in every case.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
