/*
 * Joins tracking code parts with dots: getSCM(3, "book") gives 3.book and getSPM("a", "b", 1, 2)
 * gives a.b.1.2.
 */
package com.ixlara.book.util;

public final class TrackingCodes {
    public static String getSCM(int index, String category) {
        return index + "." + category;
    }

    public static String getSPM(String site, String page, int block, int position) {
        return site + "." + page + "." + block + "." + position;
    }
}
