/*
 * Downloads an APK through the shared DownloadManager, shows a status notification, and opens the
 * system package installer once the file is ready. downloadTask is the entry point. It launches
 * the app if its package is already installed as a user app. Otherwise it finds an existing task
 * by URL and resumes, re-adds, installs or restarts it by status, or adds a new task. The helper
 * is its own DownloadListener, so onDownloadStart creates the notification manager and builder
 * that onDownloadSuccessed and installApk later reuse under one notification id.
 */
package com.ixlara.corelibrary.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.R;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.downLoadManager.DownloadListener;
import com.ixlara.corelibrary.downLoadManager.DownloadManager;
import com.ixlara.corelibrary.downLoadManager.DownloadTask;
import com.ixlara.corelibrary.utils.netstatus.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ApkDownloadHelper implements DownloadListener {

    /**
     * Single shared helper, created lazily by getInstance and kept for the life of the process.
     */
    private static ApkDownloadHelper instance;
    NotificationCompat.Builder notificationBuilder;
    /**
     * One id is used for the start, success and cancel calls, so the success notification replaces
     * the start notification and installApk removes it.
     */
    int notificationId = 1000;
    NotificationManager notificationManager;
    private Context context;
    private DownloadManager downloadManager;

    /**
     * The manager comes from the static BaseApplication field, so that field must be set before
     * the first getInstance call.
     */
    private ApkDownloadHelper(Context context) {
        this.context = context;
        this.downloadManager = BaseApplication.downloadManager;
    }

    /**
     * Keeps only packages without FLAG_SYSTEM, so preinstalled apps are never reported as
     * installed here. This loads each app's icon and label even though downloadTask compares only
     * package names.
     */
    private List<AppInfo> getUserApps() {
        List<AppInfo> userApps = new ArrayList<AppInfo>();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (PackageInfo each : packages) {
            if ((each.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                AppInfo app = new AppInfo();
                app.setIcon(each.applicationInfo.loadIcon(pm));
                app.setAppName(each.applicationInfo.loadLabel(pm).toString());
                app.setPackageName(each.packageName);
                userApps.add(app);
            }
        }
        return userApps;
    }

    /**
     * The cancel is wrapped because notificationManager is assigned only in onDownloadStart. If no
     * download has started on this instance, the cancel fails and the exception is dropped so the
     * installer still opens.
     */
    private void installApk(File file) {
        try {
            notificationManager.cancel(notificationId);
        } catch (Exception e) {
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(
                apkUri(file),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * A content:// Uri from the app's FileProvider (file:// Uris may not leave the app on API 24+);
     * file:// only while no provider is registered.
     */
    private Uri apkUri(File file) {
        // The authority is built from the running package name, so package "a.b" is looked up as
        // "a.b.fileprovider". That provider must be declared with that exact authority to get a
        // content Uri.
        String authority = context.getPackageName() + ".fileprovider";
        if (context.getPackageManager().resolveContentProvider(authority, 0) == null) {
            return Uri.fromFile(file);
        }
        return FileProvider.getUriForFile(context, authority, file);
    }

    /**
     * Only the first call's context is stored. Later calls return the same helper and ignore their
     * argument, so passing an application context avoids holding an activity.
     */
    public static ApkDownloadHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ApkDownloadHelper(context);
        }
        return instance;
    }

    /**
     * Without a network this only shows a toast and queues nothing. The helper registers itself as
     * listener so the notification callbacks below fire for the task.
     */
    public final void addDownLoadTask(String url, String id) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.start_load, Toast.LENGTH_SHORT).show();
            DownloadTask down = new DownloadTask();
            down.setId(id);
            down.setUrl(url);
            downloadManager.addDownloadTask(down, this);
        } else {
            Toast.makeText(context, R.string.net_error_retry, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * @param url
     * @param id
     * @param pname 应用包名
     */
    public final void downloadTask(final String url, final String id, String pname) {

        // An empty or null pname skips the installed check and goes straight to download handling.
        PackageManager pm = context.getPackageManager();
        List<AppInfo> list = getUserApps();

        // 判断应用是否已安装
        if (!TextUtils.isEmpty(pname) && list.size() > 0) {
            int i = 0;
            while (i < list.size()) {
                if (pname.equals(list.get(i).getPackageName())) {
                    Intent open = pm.getLaunchIntentForPackage(list.get(i).getPackageName());
                    if (open != null) {
                        context.startActivity(open);
                    }
                    // Returns once the package matches, even when it has no launch intent, so an
                    // installed app is never downloaded again.
                    return;
                }
                i++;
            }
        }

        // Existing tasks are matched only by URL. The id is used only when a new task must be
        // created.
        DownloadTask downloadTask = this.getTaskbyUrl(url);
        if (downloadTask == null) {
            addDownLoadTask(url, id);
        } else {
            switch (downloadTask.getStatus()) {
                case DownloadTask.STATUS_DOWNLOADING:
                    Toast.makeText(context, R.string.load_end, Toast.LENGTH_SHORT).show();
                    break;
                // A task in status 4 keeps its progress through resumeDownload instead of being
                // cancelled and restarted.
                case 4:
                    //继续下载
                    this.downloadManager.resumeDownload(downloadTask, this);
                    break;
                case DownloadTask.STATUS_FAILED:
                    //添加下载任务
                    this.downloadManager.addDownloadTask(downloadTask, this);
                    break;
                case DownloadTask.STATUS_FINISHED:
                    Logger.i("sun-path=" + downloadTask.getDownloadSavePath());
                    // A finished task may point at a file that was deleted since. In that case the
                    // task is cancelled and a new task is queued under the same URL and id.
                    File file = new File(downloadTask.getDownloadSavePath());
                    if (file.exists()) {
                        installApk(file);
                    } else {
                        this.downloadManager.cancelDownload(downloadTask, this);
                        addDownLoadTask(url, id);
                    }
                    break;
                // Any other status drops the old task and starts a fresh download.
                default:
                    //重新下载
                    this.downloadManager.cancelDownload(downloadTask, this);
                    addDownLoadTask(url, id);
                    break;
            }
        }
    }

    /**
     * Linear scan that returns the first task with an equal URL, or null when none matches or the
     * list is empty.
     */
    public final DownloadTask getTaskbyUrl(String url) {
        List<DownloadTask> downloadTasks = downloadManager.getAllDownloadTask();
        for (int i = 0; i < downloadTasks.size(); i++) {
            DownloadTask task = downloadTasks.get(i);
            if (task.getUrl().equals(url)) {
                return task;
            }
        }
        return null;
    }

    /**
     * The cancel, fail, pause, resume and retry callbacks only log. They do not update or clear
     * the notification.
     */
    @Override
    public final void onDownloadCanceled(DownloadTask task) {
        Logger.i("sun", "onDownloadCanceled");
    }

    @Override
    public final void onDownloadFailed(DownloadTask task) {
        Logger.i("sun", "onDownloadFailed");
    }

    @Override
    public final void onDownloadPaused(DownloadTask task) {
        Logger.i("sun", "onDownloadPaused");
    }

    @Override
    public final void onDownloadResumed(DownloadTask task) {
        Logger.i("sun", "onDownloadResumed");
    }

    @Override
    public final void onDownloadRetry(DownloadTask task) {
        Logger.i("sun", "onDownloadRetry");
    }

    @Override
    public final void onDownloadStart(DownloadTask task) {
        Logger.i("sun", "onDownloadStart");
        // The manager and builder are created here for each started download. The success callback
        // reuses this builder, so it relies on onDownloadStart having run first.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.icon))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(context.getResources().getString(R.string.loading))
                .setTicker(context.getResources().getString(R.string.loading))
                .setWhen(System.currentTimeMillis()).setOngoing(false);
        notificationManager.notify(notificationId,
                notificationBuilder.build());

    }

    @Override
    public final void onDownloadSuccessed(DownloadTask task) {
        Logger.i("sun onDownloadSuccessed");
        // The progress bar is cleared with setProgress(0, 0, false), and the text changes to a
        // prompt to install.
        notificationBuilder
                .setAutoCancel(true)
                .setContentTitle(
                        context.getResources().getString(R.string.load_ok))
                .setContentText(
                        context.getResources().getString(R.string.click_install))
                .setTicker(
                        context.getResources().getString(R.string.load_ok))
                .setDefaults(Notification.DEFAULT_ALL)
                .setProgress(0, 0, false).setOngoing(true);
        File file = new File(task.getDownloadSavePath());
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri(file),
                "application/vnd.android.package-archive");
        // The installer opens at once when the download completes, and the notification also
        // carries the same intent so the user can open it again.
        context.startActivity(intent);

        // Request code 0 is always used, so each success notification gets the PendingIntent for
        // this one intent. FLAG_IMMUTABLE keeps other apps from changing it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationManager.notify(notificationId,
                notificationBuilder.build());

    }

    @Override
    public final void onDownloadUpdated(DownloadTask task, long count,
                                        long total) {
        // Every progress callback starts a new thread that hands the helper, the byte count and
        // the task to ProgressRunnable. The total is not passed on.
        ProgressRunnable runnable = new ProgressRunnable(this, count, task);
        new Thread(runnable).start();
    }

    /**
     * Cancels every task the manager reports, with this helper as the listener.
     */
    public final void removeAllDownloadTask() {
        List<DownloadTask> downloadTasks = downloadManager.getAllDownloadTask();
        for (int i = 0; i < downloadTasks.size(); i++) {
            downloadManager.cancelDownload(downloadTasks.get(i), this);
        }
    }

}
