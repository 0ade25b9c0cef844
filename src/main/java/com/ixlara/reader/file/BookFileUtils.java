package com.ixlara.reader.file;

import com.ixlara.corelibrary.utils.TextFilter;

import java.util.Locale;

/**
 * Names of local book files.
 */
public final class BookFileUtils {

    private BookFileUtils() {
    }

    /**
     * The content id of a local book: the upper-case MD5 hex of its path, so the same file always
     * gets the same id.
     */
    public static String getBookId(String path) {
        return TextFilter.md5(path).toUpperCase(Locale.ENGLISH);
    }

    /**
     * The lower-case text after the last dot of the name ("a/b.EPUB" gives "epub"), or "" when
     * the name has none.
     */
    public static String getExtension(String name) {
        if (name == null) {
            return "";
        }
        String shortName = getShortName(name);
        int dot = shortName.lastIndexOf('.');
        return dot < 0 ? "" : shortName.substring(dot + 1).toLowerCase(Locale.ENGLISH);
    }

    /**
     * The last part of a path ("/sdcard/books/a.txt" gives "a.txt").
     */
    public static String getShortName(String path) {
        if (path == null) {
            return "";
        }
        int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return path.substring(slash + 1);
    }

    /**
     * The name without its extension ("a.b.txt" gives "a.b").
     */
    public static String getFileName(String name) {
        String shortName = getShortName(name);
        int dot = shortName.lastIndexOf('.');
        return dot <= 0 ? shortName : shortName.substring(0, dot);
    }
}
