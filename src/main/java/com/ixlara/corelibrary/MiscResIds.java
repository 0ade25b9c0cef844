/*
 * Holds three compile-time int constants whose values are not consecutive: 2131689472, 2131689474
 * and 2131689475.
 */
package com.ixlara.corelibrary;

public final class MiscResIds {
    public final static int gplus_colors = 2131689472;

    public final static int month_name = 2131689474;

    public final static int permissions = 2131689475;
}
