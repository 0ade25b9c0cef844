/*
 * Turns tapped content, block titles and deep links into started screens. The other entry points
 * build a ContentEntity and go through navigatorForContentView, which fills a Bundle for each
 * content type and starts a screen through readyGo, either by Class or by class name for screens
 * named as strings. getIntent builds every such explicit Intent. Outside apps such as the browser
 * and dialer start through startOutside, which logs instead of failing when no app can handle the
 * Intent.
 */
package com.ixlara.book.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlara.book.bean.BlockEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.book.discovery.activity.BookListActivity;
import com.ixlara.book.discovery.activity.CityReadDetailActivity;
import com.ixlara.book.discovery.library.LibraryDetailActivity;
import com.ixlara.book.discovery.study.activity.StudyListActivity;
import com.ixlara.book.other.bookdetail.PubBookDetailActivity;
import com.ixlara.book.other.calassify.BookClassifyActivity;
import com.ixlara.book.other.page.PageActivity;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.TextFilter;

/**
 * Starts screens. navigatorForContentView opens the screen for a tapped item by its content type:
 * 1 e-book, 37 paper book (content_id = ISBN), 7 book list, 32 city reading activity, 33 library,
 * 5 category, 6 store page (content_id = page id), 8 author (name = author), 9 study list,
 * 3 H5 page and 4 outside browser (both redirect_url). Any other type with a redirect_url opens the H5 page.
 */
public final class ContentNavigator {

    /**
     * These are values of ContentEntity.getType. TYPE_H5 has no case of its own and is opened by
     * the default branch.
     */
    public static final int TYPE_BOOK = 1;
    public static final int TYPE_H5 = 3;
    public static final int TYPE_BROWSER = 4;
    public static final int TYPE_CATEGORY = 5;
    public static final int TYPE_PAGE = 6;
    public static final int TYPE_BOOK_LIST = 7;
    public static final int TYPE_AUTHOR = 8;
    public static final int TYPE_STUDY_LIST = 9;
    public static final int TYPE_CITY_READ = 32;
    public static final int TYPE_LIBRARY = 33;
    public static final int TYPE_PUB_BOOK = 37;

    /** Screens of other packages started by name. */
    public static final String BOOK_DETAIL_ACTIVITY = "com.ixlara.book.other.bookdetail.BookDetailActivity";
    public static final String WEB_VIEW_ACTIVITY = "com.ixlara.book.base.WebViewActivity";
    public static final String AUTHOR_ACTIVITY = "com.ixlara.book.other.author.AuthorActivty";

    /**
     * The overloads all end in getIntent with the class name, so a Class and its name start the
     * same screen.
     */
    public static void readyGo(Activity activity, Class<?> clazz) {
        readyGo(activity, clazz, null);
    }

    public static void readyGo(Activity activity, Class<?> clazz, Bundle bundle) {
        readyGo(activity, clazz.getName(), bundle);
    }

    public static void readyGoForResult(Activity activity, Class<?> clazz, int requestCode) {
        readyGoForResult(activity, clazz, requestCode, null);
    }

    public static void readyGoForResult(Activity activity, Class<?> clazz, int requestCode, Bundle bundle) {
        activity.startActivityForResult(getIntent(activity, clazz.getName(), bundle), requestCode);
    }

    static void readyGo(Activity activity, String className, Bundle bundle) {
        activity.startActivity(getIntent(activity, className, bundle));
    }

    /**
     * Builds an explicit Intent by class name within this app's package; a null bundle adds no
     * extras.
     */
    public static Intent getIntent(Context context, String className, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static void openBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        startOutside(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), "openBrowser ");
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void openCallPhone(Context context, String tel) {
        if (TextUtils.isEmpty(tel)) {
            return;
        }
        // Spaces around the number are trimmed before it becomes a tel: uri.
        startOutside(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.trim())), "openCallPhone ");
    }

    /**
     * Starts a screen of another app; a context outside an activity starts it in a new task.
     */
    private static void startOutside(Context context, Intent intent, String logTag) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context without this flag makes
            // startActivity throw.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e(logTag + e.getMessage());
        }
    }

    /**
     * pageId and blockId go to the screens that read them (book list, category); position with
     * them makes the tracking code.
     */
    public static void navigatorForContentView(Activity activity, int pageId, int blockId, int position,
                                               ContentEntity entity, View view) {
        if (activity == null || entity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Each case chooses the extras its screen reads; only book lists and categories get
        // pageId, blockId and the tracking codes.
        switch (entity.getType()) {
            case TYPE_BOOK:
                // A book passes the whole entity, plus its source, book and chapter ids as
                // separate strings.
                bundle.putParcelable("intent_entity", entity);
                bundle.putString("source_id", entity.getSource_id());
                bundle.putString("book_id", entity.getContent_id());
                bundle.putString("chapter_id", entity.getChapter_id());
                readyGo(activity, BOOK_DETAIL_ACTIVITY, bundle);
                break;
            case TYPE_PUB_BOOK:
                bundle.putParcelable("intent_entity", entity);
                readyGo(activity, PubBookDetailActivity.class, bundle);
                break;
            case TYPE_BOOK_LIST:
                putListExtras(bundle, blockId, pageId, position, entity);
                readyGo(activity, BookListActivity.class, bundle);
                break;
            case TYPE_CATEGORY:
                putListExtras(bundle, blockId, pageId, position, entity);
                readyGo(activity, BookClassifyActivity.class, bundle);
                break;
            case TYPE_PAGE:
                // content_id holds the page id as text and is parsed to an int for PageActivity.
                bundle.putInt("intent_page_id", TextFilter.parseInt(entity.getContent_id()));
                readyGo(activity, PageActivity.class, bundle);
                break;
            case TYPE_CITY_READ:
                // The city reading screen gets the entity's image url as its url extra.
                bundle.putString("intent_url", entity.getImage_url());
                bundle.putString("content_id", entity.getContent_id());
                readyGo(activity, CityReadDetailActivity.class, bundle);
                break;
            case TYPE_LIBRARY:
                bundle.putParcelable("intent_entity", entity);
                readyGo(activity, LibraryDetailActivity.class, bundle);
                break;
            case TYPE_AUTHOR:
                bundle.putString(BookBroadcasts.AUTHOR_NAME, entity.getName());
                // The author screen is given TYPE_PUB_BOOK as its type.
                bundle.putInt("intent_type", TYPE_PUB_BOOK);
                readyGo(activity, AUTHOR_ACTIVITY, bundle);
                break;
            case TYPE_STUDY_LIST:
                // The study list needs no extras, so the bundle is not passed.
                readyGo(activity, StudyListActivity.class);
                break;
            case TYPE_BROWSER:
                openBrowser(activity, entity.getRedirect_url());
                break;
            default:
                // Types with no case and no redirect_url are only logged. With a redirect_url they
                // open in the in-app web view with a back button and the name as the title, and
                // TYPE_H5 arrives here too.
                if (TextUtils.isEmpty(entity.getRedirect_url())) {
                    Logger.e("navigatorForContentView: no screen for type " + entity.getType());
                    break;
                }
                bundle.putString("intent_url", entity.getRedirect_url());
                bundle.putString("intent_title", entity.getName());
                bundle.putBoolean("intent_back", true);
                readyGo(activity, WEB_VIEW_ACTIVITY, bundle);
                break;
        }
    }

    private static void putListExtras(Bundle bundle, int blockId, int pageId, int position, ContentEntity entity) {
        bundle.putInt("intent_page_id", pageId);
        bundle.putInt("intent_block_id", blockId);
        // The spm code is built from type, block, page and position, and the scm code from
        // position and content id; both travel with the entity.
        bundle.putString("intent_spm", TrackingCodes.getSPM(String.valueOf(entity.getType()), String.valueOf(blockId), pageId, position));
        bundle.putString("intent_scm", TrackingCodes.getSCM(position, entity.getContent_id()));
        bundle.putParcelable("intent_entity", entity);
    }

    /**
     * The "more" of a block title: a block of a category opens that category's book list.
     */
    public static void navigatorForTitleView(Activity activity, int pageId, BlockEntity block) {
        // Only a block tied to a category has a "more" target, and other blocks do nothing.
        if (activity == null || block == null || TextUtils.isEmpty(block.getCategory_id())) {
            return;
        }
        // A category entity is built and routed like a tapped item, with the block id, position 0
        // and no view.
        ContentEntity entity = new ContentEntity();
        entity.setType(TYPE_CATEGORY);
        entity.setContent_id(block.getCategory_id());
        entity.setName(block.getName());
        navigatorForContentView(activity, pageId, block.getId(), 0, entity, null);
    }

    /**
     * Opens a deep link imread://host/<path>; path is "<type>/<content_id>[/<name>]"
     * (or an H5 url after "url/").
     */
    public static void startSchemeActivity(Activity activity, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ContentEntity entity = new ContentEntity();
        // The url form is checked before splitting, since a url holds slashes of its own;
        // substring(4) drops exactly the 4 characters of "url/" and keeps the rest, slashes and
        // all.
        if (path.startsWith("url/")) {
            entity.setType(TYPE_H5);
            entity.setRedirect_url(path.substring(4));
        } else {
            // Example: "6/12/News" gives type 6, content_id "12" and name "News". A name that
            // holds "/" keeps only its first piece, because split cuts it.
            String[] parts = path.split("/");
            entity.setType(TextFilter.parseInt(parts[0]));
            if (parts.length > 1) {
                entity.setContent_id(parts[1]);
            }
            if (parts.length > 2) {
                entity.setName(parts[2]);
            }
        }
        // Deep links have no page, block or position, so all three are 0.
        navigatorForContentView(activity, 0, 0, 0, entity, null);
    }
}
