package com.ixlara.reader.file;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(path.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format(Locale.ENGLISH, "%02X", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
