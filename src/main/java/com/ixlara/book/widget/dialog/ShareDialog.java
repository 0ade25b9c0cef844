/*
 * Shows a bottom sheet of share targets inflated from lt_share_dialog. builder() must run first:
 * it creates the layout and the Dialog that every other method uses, and it wires the cancel row
 * to dismiss(). The set* methods attach the caller's listeners to the target rows and return this
 * for chaining. show() then displays the sheet.
 */
package com.ixlara.book.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ixlara.book.IMReadApplication;
import com.ixlara.tianjin.R;

/**
 * The share sheet at the bottom of the screen: Weibo, WeChat friend, WeChat moments, QQ, QZone and
 * a cancel row.
 */
public class ShareDialog {
    private final Activity activity;
    private Dialog dialog;
    /**
     * The inflated root; the target setters find their rows in it, so they only work after
     * builder().
     */
    private View layout;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public ShareDialog builder() {
        // Each call inflates a new layout and dialog, replacing the previous ones.
        layout = LayoutInflater.from(activity).inflate(R.layout.lt_share_dialog, null);
        layout.setBackgroundColor(activity.getResources().getColor(
                IMReadApplication.isNightMode ? R.color.base_white_block_dark : R.color.base_bg_white));
        dialog = new Dialog(activity);
        // Must come before setContentView, as any window feature request does.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        layout.findViewById(R.id.share_cancel).setOnClickListener(new ShareCancelClickListener(this));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Only the width is changed; the height keeps what the window attributes already hold.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        return this;
    }

    public ShareDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ShareDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public ShareDialog setSina(View.OnClickListener listener) {
        // Only the listener runs on a tap; the sheet stays open unless the listener calls
        // dismiss().
        layout.findViewById(R.id.share_sina).setOnClickListener(listener);
        return this;
    }

    public ShareDialog setWeChatLine(View.OnClickListener listener) {
        layout.findViewById(R.id.share_wechat).setOnClickListener(listener);
        return this;
    }

    public ShareDialog setWeChatCircle(View.OnClickListener listener) {
        layout.findViewById(R.id.share_wechat_circle).setOnClickListener(listener);
        return this;
    }

    public ShareDialog setQQ(View.OnClickListener listener) {
        layout.findViewById(R.id.share_qq).setOnClickListener(listener);
        return this;
    }

    public ShareDialog setQQzone(View.OnClickListener listener) {
        layout.findViewById(R.id.share_qzone).setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Does nothing if builder() never ran.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
