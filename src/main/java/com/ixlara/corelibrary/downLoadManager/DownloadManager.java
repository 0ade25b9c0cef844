/*
 * Runs downloads as jobs on a fixed thread pool sized from DownloadConfig, writing each to its
 * save path and continuing a partial file with an HTTP Range request. addDownloadTask fills in the
 * task's id and path, records the task and queues it; resumeDownload queues it again.
 * cancelDownload sets a flag and either cleans up at once or leaves that to the worker. Each job
 * tries the transfer at most twice and ends in FINISHED, FAILED or CANCELED, with every event
 * posted to the listener on the main thread.
 */
package com.ixlara.corelibrary.downLoadManager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files into the configured folder on a pool of threads, continuing a partly written
 * file with a Range request. A failed transfer is tried once more before it is reported.
 */
public class DownloadManager {
    private static DownloadManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Tasks that were added and not yet cancelled; finished and failed tasks stay. Guarded by its
     * own monitor.
     */
    private final List<DownloadTask> tasks = new ArrayList<DownloadTask>();
    private DownloadConfig config;
    private ExecutorService executor;

    /**
     * Starts with defaults (cache folder, three threads, MD5 ids) until init supplies a config.
     */
    private DownloadManager(Context context) {
        config = new DownloadConfig.Builder(context).build();
    }

    /**
     * The context matters only on the first call, which builds the manager with it.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /**
     * Swaps the config and drops the pool. shutdown lets jobs already queued finish on the old
     * pool, and the next start builds a pool with the new maxDownloadThread. Save paths already
     * given to tasks keep the old folder.
     */
    public synchronized void init(DownloadConfig config) {
        this.config = config;
        if (executor != null) {
            executor.shutdown();
        }
        executor = null;
    }

    /**
     * Built lazily, so a pool exists only once something is started, and it is sized from whatever
     * config is current at that moment.
     */
    private synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(config.maxDownloadThread);
        }
        return executor;
    }

    public void addDownloadTask(DownloadTask task, DownloadListener listener) {
        // An id the caller set is kept; otherwise the configured creator names the task.
        if (TextUtils.isEmpty(task.getId())) {
            task.setId(config.taskIdCreator.createId(task));
        }
        if (task.getDownloadSavePath() == null) {
            // The file name is the URL's last path segment without its query, so
            // '.../files/book.epub?v=2' gives 'book.epub'; a URL with no path segment falls back
            // to the id.
            String name = Uri.parse(task.getUrl()).getLastPathSegment();
            task.setDownloadSavePath(new File(config.downloadSavePath,
                    TextUtils.isEmpty(name) ? task.getId() : name).getAbsolutePath());
        }
        synchronized (tasks) {
            // DownloadTask keeps Object's equals, so contains matches only the same instance, and
            // adding a task again after a failure does not duplicate it.
            if (!tasks.contains(task)) {
                tasks.add(task);
            }
        }
        start(task, listener, false);
    }

    /**
     * Queues the task again without touching its id, path or list entry; the only difference from
     * adding is the RESUMED event before START.
     */
    public void resumeDownload(DownloadTask task, DownloadListener listener) {
        start(task, listener, true);
    }

    /**
     * Stops the task if it runs, deletes its file and forgets it.
     */
    public void cancelDownload(final DownloadTask task, final DownloadListener listener) {
        // The flag is set first, so a queued job returns at once and a running transfer stops at
        // its next chunk.
        task.cancelled = true;
        synchronized (tasks) {
            tasks.remove(task);
        }
        // A running task is finished by its own worker, which sees the flag and calls
        // finishCancel. Any other state is cleaned up here, and that deletes the file even of a
        // finished download.
        if (task.getStatus() != DownloadTask.STATUS_DOWNLOADING) {
            finishCancel(task, listener);
        }
    }

    /**
     * Returns a snapshot, so callers can iterate while tasks are added or removed.
     */
    public List<DownloadTask> getAllDownloadTask() {
        synchronized (tasks) {
            return new ArrayList<DownloadTask>(tasks);
        }
    }

    private void start(final DownloadTask task, final DownloadListener listener, final boolean resumed) {
        // Clearing the flag lets a cancelled task be started again; WAITING holds until a pool
        // thread picks up the job.
        task.cancelled = false;
        task.setStatus(DownloadTask.STATUS_WAITING);
        executor().execute(new Runnable() {
            @Override
            public void run() {
                // Cancelled while still queued: cancelDownload saw a status other than downloading
                // and already cleaned up, so nothing more is reported here.
                if (task.cancelled) {
                    return;
                }
                task.setStatus(DownloadTask.STATUS_DOWNLOADING);
                if (resumed) {
                    report(listener, task, Event.RESUMED);
                }
                report(listener, task, Event.START);
                boolean done = false;
                // At most two attempts. The second reports RETRY and, since transfer measures the
                // file again, continues from whatever the first attempt wrote; a cancel ends the
                // loop.
                for (int attempt = 0; attempt < 2 && !done && !task.cancelled; attempt++) {
                    if (attempt > 0) {
                        report(listener, task, Event.RETRY);
                    }
                    try {
                        // transfer also returns normally when the task is cancelled, so done can
                        // be true for a cancelled task; that is why the cancel check below comes
                        // first.
                        transfer(task, listener);
                        done = true;
                    } catch (IOException e) {
                        Logger.e("download %s: %s", task.getUrl(), e.toString());
                    }
                }
                if (task.cancelled) {
                    finishCancel(task, listener);
                } else if (done) {
                    task.setStatus(DownloadTask.STATUS_FINISHED);
                    report(listener, task, Event.SUCCESS);
                } else {
                    task.setStatus(DownloadTask.STATUS_FAILED);
                    report(listener, task, Event.FAILED);
                }
            }
        });
    }

    /**
     * Downloads into the save path, appending when the server honours the Range request and
     * overwriting otherwise. Failures to connect, a status of 400 or more, and I/O errors are
     * thrown as IOException for the caller's retry loop. The URL goes through HttpClient.resolve,
     * so downloads follow the readapi.origin property too.
     */
    private void transfer(DownloadTask task, DownloadListener listener) throws IOException {
        File file = new File(task.getDownloadSavePath());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The bytes already on disk decide where the range starts; a 4000-byte file asks for
        // 'bytes=4000-'.
        long have = file.exists() ? file.length() : 0;
        HttpURLConnection conn = (HttpURLConnection) new URL(HttpClient.resolve(task.getUrl())).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        if (have > 0) {
            conn.setRequestProperty("Range", "bytes=" + have + "-");
        }
        int code = conn.getResponseCode();
        // A 416 answer with a partial file means the range starts at or past the end, so the file
        // counts as complete and its length becomes the total.
        if (code == 416 && have > 0) {
            // the file is already whole
            task.setTotalSize(have);
            conn.disconnect();
            return;
        }
        if (code >= 400) {
            conn.disconnect();
            throw new IOException("HTTP " + code);
        }
        // Only 206 Partial Content appends. A 200 means the server sent the whole file, so the
        // count restarts at 0 and the file is overwritten.
        boolean append = code == HttpURLConnection.HTTP_PARTIAL;
        if (!append) {
            have = 0;
        }
        long length = conn.getContentLength();
        // The total is what is on disk plus what is coming, so 4000 kept plus 6000 sent gives
        // 10000; an unknown length (-1) gives 0.
        task.setTotalSize(length > 0 ? have + length : 0);
        InputStream in = conn.getInputStream();
        FileOutputStream out = new FileOutputStream(file, append);
        try {
            byte[] buf = new byte[16 * 1024];
            long count = have;
            long lastReport = 0;
            int n;
            while ((n = in.read(buf)) != -1) {
                // Returning here still closes everything in finally, and start sees a normal
                // return and then takes the cancel path.
                if (task.cancelled) {
                    return;
                }
                out.write(buf, 0, n);
                count += n;
                long now = System.currentTimeMillis();
                // lastReport starts at 0, so the first chunk always reports; after that there is
                // at most one update per 500 ms.
                if (now - lastReport > 500) {
                    lastReport = now;
                    notifyProgress(listener, task, count);
                }
            }
            // A final update, so the listener always sees the full count.
            notifyProgress(listener, task, count);
        } finally {
            out.close();
            in.close();
            conn.disconnect();
        }
    }

    /**
     * Marks the task canceled, deletes whatever part of the file exists, and reports CANCELED.
     */
    private void finishCancel(DownloadTask task, DownloadListener listener) {
        task.setStatus(DownloadTask.STATUS_CANCELED);
        if (task.getDownloadSavePath() != null) {
            new File(task.getDownloadSavePath()).delete();
        }
        report(listener, task, Event.CANCELED);
    }

    private enum Event { START, RESUMED, RETRY, SUCCESS, FAILED, CANCELED }

    /**
     * A null listener drops the event. Events from one worker are posted in order, so they arrive
     * on the main thread in order.
     */
    private void report(final DownloadListener listener, final DownloadTask task, final Event event) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (event) {
                    case START:
                        listener.onDownloadStart(task);
                        break;
                    case RESUMED:
                        listener.onDownloadResumed(task);
                        break;
                    case RETRY:
                        listener.onDownloadRetry(task);
                        break;
                    case SUCCESS:
                        listener.onDownloadSuccessed(task);
                        break;
                    case FAILED:
                        listener.onDownloadFailed(task);
                        break;
                    // Only CANCELED reaches the default branch.
                    default:
                        listener.onDownloadCanceled(task);
                        break;
                }
            }
        });
    }

    /**
     * The total is read when the message runs on the main thread, not when it was posted.
     */
    private void notifyProgress(final DownloadListener listener, final DownloadTask task, final long count) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadUpdated(task, count, task.getTotalSize());
            }
        });
    }
}
