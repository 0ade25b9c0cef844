package info.bribelor.libraryinformation;

import com.ixlara.tianjin.R;

/**
 * The view ids of this library's layouts, by their R names.
 */
public final class IdRes {
    public static final int smContentView = R.id.smContentView;
    public static final int img = R.id.img;
    public static final int title = R.id.title;
    public static final int source = R.id.source;
    public static final int commends = R.id.commends;
    public static final int img_commend = R.id.img_commend;

    private IdRes() {
    }
}
