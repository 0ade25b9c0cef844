/*
 * Keeps app-wide state for an Android app: on start it stores itself and its context in static
 * fields, sets up the shared download manager and cookie sync, and records screen density. It also
 * keeps its own list of activities. addActivity appends each new one and first finishes older
 * entries of the same class. removeActivity drops an entry, getActivitie looks one up by class
 * name, and needStart uses the last entry to decide whether a start should go ahead. getInstance,
 * getContext and the download path all depend on onCreate having run first.
 */
package com.ixlara.corelibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.webkit.CookieSyncManager;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.downLoadManager.DefaultTaskIdCreator;
import com.ixlara.corelibrary.downLoadManager.DownloadConfig;
import com.ixlara.corelibrary.downLoadManager.DownloadManager;
import com.ixlara.corelibrary.utils.CacheDirUtils;

import java.io.File;
import java.util.ArrayList;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    public static DownloadManager downloadManager;
    private static long launchTime = 0;
    private static Context appContext;
    private final String bookDetailActivityName = "com.ixlara.book.other.bookdetail.BookDetailActivity";

    /**
     * Holds 0 until something else in the app assigns it.
     */
    public static long lastActionTime = 0L;
    private final String pubBookDetailActivityName = "com.ixlara.book.other.bookdetail.PubBookDetailActivity";
    private final String authorActivityName = "com.ixlara.book.other.author.AuthorActivty";
    /**
     * 屏幕比例,屏幕实际px与renturn dpi 比例
     */
    public static float screenDensity = 0;
    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Entries are kept in the order they were added: needStart checks the last entry, and
     * getActivitie returns the earliest match.
     */
    private ArrayList<Activity> activities = new ArrayList<Activity>();

    /**
     * 添加新的 activity。
     * 如果存在重名activity，则销毁上一个，展示本次打开的activity
     */
    public void addActivity(Activity activity) {
        Logger.e("activity:" + activity.getClass().getName());
        // Instances of the book-detail class skip this check, so several can stack. For any other
        // class, every earlier entry with the same class name is finished. Finished entries stay
        // in the list until removeActivity is called for them.
        if (!activity.getClass().getName().equals(bookDetailActivityName)) {
            for (int i = 0; i < activities.size(); i++) {
                Activity act = activities.get(i);
                if (activity.getClass().getName().equals(act.getClass().getName())) {
                    Logger.e("finish activity:" + activity.getClass().getName());
                    act.finish();
                }
            }
        }
        activities.add(activity);
    }

    /**
     * 根据 activity 的类名 查找 activity
     */
    public Activity getActivitie(String activityName) {
        // Returns null when no registered activity has exactly this class name.
        Activity act = null;
        for (Activity activity : activities) {
            if (activity.getClass().getName().equals(activityName)) {
                act = activity;
                break;
            }
        }
        return act;
    }

    public ArrayList<Activity> getActivities(){
        return activities;
    }

    public Context getContext(){
        return appContext;
    }

    public String getDownLoadPath(){
        // Uses getContext, so this only works once onCreate has set appContext; onCreate does that
        // before it calls this method.
        File f = CacheDirUtils.getOwnCacheDirectory(getContext(), "com.ixlara.book/imread_down");
        String downloadPath = f.getAbsolutePath();
        File dir = new File(downloadPath);
        // The directory and any missing parents are created on demand, so the returned path names
        // a directory once mkdirs succeeds.
        if (!dir.exists()){
            dir.mkdirs();
        }
        return downloadPath;
    }

    public boolean needStart(String activityName){
        // Returns true for the book-detail, published-book-detail and author class names, or when
        // the list is empty, or when the newest entry has a different class. For example, if the
        // newest entry is a reader activity, asking about that same reader class returns false.
        return activityName.equals(bookDetailActivityName)
                || activityName.equals(pubBookDetailActivityName)
                || activityName.equals(authorActivityName)
                || activities.size() <= 0
                || !activities.get(activities.size()-1).getClass().getName().equals(activityName);
    }

    /**
     * 从管理中删除 activity
     */
    public void removeActivity(Activity activity) {
        if (activities.size() > 0) {
            for (int i = 0; i < activities.size(); i++) {
                Activity act = activities.get(i);
                // Matches by reference, not by class name, and stops after the first hit; an
                // activity not in the list leaves it unchanged.
                if (act == activity) {
                    activities.remove(act);
                    System.gc();
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are set before anything reads them, because getDownLoadPath below reaches
        // the context through getContext.
        appContext = this;
        instance = this;
        downloadManager = DownloadManager.getInstance(this);
        DownloadConfig.Builder builder = new DownloadConfig.Builder(this);
        builder.setDownloadSavePath(getDownLoadPath());
        builder.setMaxDownloadThread(5);
        builder.setDownloadTaskIDCreator(new DefaultTaskIdCreator());
        // The manager only gets the config after the save path, thread limit and task id creator
        // are all set on the builder.
        downloadManager.init(builder.build());
        CookieSyncManager.createInstance(this);
        // Stays 0 until onCreate reaches this line, so code that reads it earlier gets no real
        // density.
        screenDensity = getResources().getDisplayMetrics().density;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


}
