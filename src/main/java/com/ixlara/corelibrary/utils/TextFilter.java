/*
 * String helpers whose only shared state is one SecureRandom: markup text is stripped of tags,
 * unescaped and re-spaced, while numbers and regex matches are read with an empty string or zero
 * in place of an exception.
 */
package com.ixlara.corelibrary.utils;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text clean-up and parsing helpers.
 */
public final class TextFilter {
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private TextFilter() {
    }

    /**
     * One line of plain text: tags and entities out, all white space (full-width too) removed.
     */
    public static String filterCharacter(String text) {
        if (text == null) {
            return "";
        }
        // Tags go before unescaping, so an escaped tag such as &lt;b&gt; survives as the text <b>;
        // for example "<p>A&amp;B&nbsp;C</p>" gives "A&BC", because the unescaped space is then
        // removed as well.
        return unescape(text.replaceAll("<[^>]*>", "")).replaceAll("[\\s\\u3000\\u00a0]+", "");
    }

    /**
     * A brief as paragraphs: tags out (line breaks kept), each paragraph trimmed and indented with
     * two full-width spaces, empty ones dropped.
     */
    public static String formatBookBrief(String brief) {
        if (brief == null) {
            return "";
        }
        String text = brief.replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]*>", "");
        StringBuilder sb = new StringBuilder();
        for (String line : unescape(text).split("[\\r\\n]+")) {
            String para = line.replaceAll("^[\\s\\u3000\\u00a0]+|[\\s\\u3000\\u00a0]+$", "");
            if (para.length() == 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append("\u3000\u3000").append(para);
        }
        return sb.toString();
    }

    private static String unescape(String text) {
        // &amp; is replaced last, so "&amp;lt;" ends as "&lt;" and is not turned into "<".
        return text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&");
    }

    /**
     * length random letters and digits.
     */
    public static String genRandomNum(int length) {
        // A length of 0 gives ""; a negative length throws from the StringBuilder constructor.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, so each byte prints
                // as exactly two hex digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 0 for empty or malformed text.
     */
    public static int parseInt(String text) {
        try {
            // Null is caught as a NullPointerException and gives 0, as do "1.5" and values outside
            // the int range; " 42 " gives 42.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double parseDouble(String text) {
        try {
            // As with parseInt, null or malformed text gives 0; Double.parseDouble also accepts
            // forms such as "1e3" and "NaN".
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The first match of regex in text (its group 1 when group is true), or "" when none.
     */
    public static String regexGetStr(String text, String regex, boolean group) {
        if (text == null) {
            return "";
        }
        Matcher m = Pattern.compile(regex).matcher(text);
        if (!m.find()) {
            return "";
        }
        // A pattern with no groups falls back to the whole match; if group 1 exists but took no
        // part in the match, m.group(1) gives null, not ""; an invalid regex throws from
        // Pattern.compile.
        return group && m.groupCount() >= 1 ? m.group(1) : m.group();
    }
}
