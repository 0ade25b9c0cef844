/*
 * Shows short messages and level-up notices: plain toasts are moved onto the main thread, while
 * the growth and level-up paths show a GradeToast or an AlertDialog built in code and then report
 * completion through LevelInfoDialogListener.growthOver().
 */
package com.ixlara.corelibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.http.HttpClient;

public final class ToastUtils {
    /**
     * Bound once to the main looper, so a post from any thread runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showToast(final String text) {
        // Null or empty text shows nothing, and that includes an empty string resource.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApplication.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToast(int resId) {
        // The string is resolved on the calling thread; only the toast itself goes through
        // runOnMain.
        showToast(BaseApplication.getInstance().getContext().getString(resId));
    }

    /**
     * The growth toast with its text only, then the listener goes on.
     */
    public static void showToastView(Context context, String content, LevelInfoDialogListener listener) {
        GradeToast.makeText(context, content, null, null, null, Toast.LENGTH_LONG, false).show();
        // growthOver() runs as soon as the toast is shown, not when it disappears.
        if (listener != null) {
            listener.growthOver();
        }
    }

    /**
     * The level-up dialog (name, text, grade and its image); the listener goes on when it closes.
     * Without an activity to hold a dialog, the grade toast is shown instead.
     */
    public static void showUpgrowDialogandEvery(Context context, String name, String content, String gradeName,
                                                String imageUrl, final LevelInfoDialogListener listener) {
        // A dialog needs a live activity window; any other context, or an activity that is already
        // finishing, gets the grade toast and an immediate growthOver().
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            GradeToast.makeText(context, name, content, gradeName, imageUrl, Toast.LENGTH_LONG, true).show();
            if (listener != null) {
                listener.growthOver();
            }
            return;
        }
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = CoreUtils.dp2px(context, 16);
        body.setPadding(pad, pad, pad, pad);
        // When imageUrl is null or empty no image view is added, so the text sits alone under the
        // title.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageView image = new ImageView(context);
            int size = CoreUtils.dp2px(context, 64);
            body.addView(image, new LinearLayout.LayoutParams(size, size));
            HttpClient.getInstance().loadImg(imageUrl, image);
        }
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        // Without a grade name only the content is shown; otherwise the grade name goes on a
        // second line.
        text.setText(TextUtils.isEmpty(gradeName) ? content : content + "\n" + gradeName);
        body.addView(text);
        new AlertDialog.Builder(context)
                .setTitle(name)
                .setView(body)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (listener != null) {
                            listener.growthOver();
                        }
                    }
                })
                .show();
    }

    private static void runOnMain(Runnable r) {
        // On the main thread the runnable runs at once; from any other thread it is posted and
        // runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
