/*
 * Holds the day/night choice for the book menus in one static field shared by the whole process;
 * dialogs read it when they build their views.
 */
package com.ixlara.book.widget.bookmenu;

/**
 * The book menus' theme: 0 day, 4 night.
 */
public final class BookMenuTheme {
    public static final int THEME_DAY = 0;
    public static final int THEME_NIGHT = 4;

    /**
     * Any int is stored, but only exactly THEME_NIGHT reads as night.
     */
    private static int theme = THEME_DAY;

    private BookMenuTheme() {
    }

    public static void setTheme(int value) {
        theme = value;
    }

    public static int getTheme() {
        return theme;
    }

    public static boolean isNight() {
        return theme == THEME_NIGHT;
    }
}
