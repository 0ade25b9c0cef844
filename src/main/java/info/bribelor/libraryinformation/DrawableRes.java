package info.bribelor.libraryinformation;

import com.ixlara.tianjin.R;

/**
 * The drawables of this library, by their R names.
 */
public final class DrawableRes {
    public static final int ic_article_close = R.drawable.ic_article_close;
    public static final int ic_darg_pull = R.drawable.ic_darg_pull;
    public static final int ic_single_commend = R.drawable.ic_single_commend;
    public static final int ic_single_commend_dark = R.drawable.ic_single_commend_dark;

    private DrawableRes() {
    }
}
