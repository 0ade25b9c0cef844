package info.bribelor.libraryinformation;

import com.ixlara.tianjin.R;

/**
 * The layouts of this library, by their R names.
 */
public final class LayoutRes {
    public static final int lt_article_recommend_item = R.layout.lt_article_recommend_item;

    private LayoutRes() {
    }
}
