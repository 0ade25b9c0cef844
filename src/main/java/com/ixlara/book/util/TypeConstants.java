/*
 * Holds two public static int values, 1 and 2, as non-final fields.
 */
package com.ixlara.book.util;

public final class TypeConstants {

    public static int typeOne = 1;
    public static int typeTwo = 2;

}
