/*
 * Shows a bottom sheet with two buttons. check_set dismisses it and opens
 * CoreUtils.gotoTtsActivity, and install_ifly dismisses it and calls SdCardPermissons.checkGrant.
 * The constructor fetches the default display only for its width. Each show call builds a new
 * Dialog and overwrites the package-visible dialog field, which the listeners read when clicked.
 */
package com.ixlara.corelibrary.widget.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.iflytek.cloud.SpeechUtility;
import com.ixlara.corelibrary.Ids;
import com.ixlara.corelibrary.Layouts;
import com.ixlara.corelibrary.Styles;

/**
 * 讯飞引擎的检查和下载
 */
public final class TtsBottomDialog {
    private Display display;
    /**
     * Evaluated once, when the class is first initialized, so SpeechUtility.getUtility() runs at
     * that moment and not on each show.
     */
    public static String componentUrl = SpeechUtility.getUtility().getComponentUrl();
    Dialog dialog;
    Activity activity;

    public TtsBottomDialog(Activity activity) {
        this.activity = activity;
        WindowManager wm = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
    }

    public final void show() {
        //获取视图
        View view = LayoutInflater.from(activity).inflate(Layouts.layout_tts_bottom_dialog, null);

        //设置dialog的宽度为屏幕的宽度
        view.setMinimumWidth(display.getWidth());
        //设置dialog
        dialog = new Dialog(activity, Styles.ActionSheetDialogStyle);
        //设置视图
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        //设置位置
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        // Zero x and y offsets put the window flush at the bottom-left corner chosen by the
        // gravity. Together with the minimum width set to the display width, this makes the sheet
        // span the bottom of the screen.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        window.setAttributes(wl);
        //设置点击dialog可以消失
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        view.findViewById(Ids.check_set).setOnClickListener(new TtsSettingsClickListener(this));
        view.findViewById(Ids.install_ifly).setOnClickListener(new SdCardPermissionClickListener(this));
        dialog.show();
    }
}
