/*
 * Converts text to pinyin initials char by char: ASCII passes through, any other char is encoded
 * as GBK and, when that gives two bytes, its section and place number is looked up in POSITIONS to
 * choose a letter from LETTERS. One shared instance is used.
 */
package com.ixlara.book.util;

import java.io.UnsupportedEncodingException;

/**
 * Chinese to pinyin initials: each common (GB2312 level-1) Chinese character becomes the first
 * letter of its pinyin, found from its GB2312 position; other characters stay as they are.
 */
final class PinyinConverter {

    private static final PinyinConverter instance = new PinyinConverter();
    /** First GB2312 position (section*100+place) of each initial below. */
    private static final int[] POSITIONS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";

    static PinyinConverter getInstance() {
        return instance;
    }

    String getSelling(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            sb.append(c < 0x80 ? c : initial(c));
        }
        return sb.toString();
    }

    private char initial(char c) {
        try {
            byte[] bytes = String.valueOf(c).getBytes("GBK");
            if (bytes.length == 2) {
                // Each GBK byte minus 160 gives section and place; e.g. bytes 0xB0 0xA1 give
                // 16*100+1 = 1601, the start of the first range, so 'a'.
                int position = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
                for (int i = 0; i < LETTERS.length(); i++) {
                    // LETTERS is one shorter than POSITIONS, so POSITIONS[i + 1] closes the last
                    // range; a position outside every range keeps the character.
                    if (position >= POSITIONS[i] && position < POSITIONS[i + 1]) {
                        return LETTERS.charAt(i);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return c;
    }
}
