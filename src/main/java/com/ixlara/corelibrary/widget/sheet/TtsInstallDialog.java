/*
 * Reuses the bottom-sheet layout of TtsBottomDialog as an install prompt. The title and both
 * buttons get text from string resources. The buttons are rewired so that check_set runs
 * InstallClickListener and install_ifly runs CancelClickListener. show builds a new Dialog each
 * time, stores it in the dialog field where those listeners find it, anchors it at the
 * bottom-left, and shows it.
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
import android.widget.Button;

import com.ixlara.corelibrary.Ids;
import com.ixlara.corelibrary.Layouts;
import com.ixlara.corelibrary.Strings;
import com.ixlara.corelibrary.Styles;
import com.ixlara.corelibrary.skin.widget.TextView;

/**
 * 讯飞引擎的检查和下载
 */
public final class TtsInstallDialog {
    private Display display;
    Dialog dialog;
    Activity activity;

    public TtsInstallDialog(Activity activity) {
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
        // Zero offsets keep the window exactly at the bottom-left corner set by the gravity.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        window.setAttributes(wl);
        //设置点击dialog可以消失
        dialog.setCancelable(true);
        // Tapping outside or pressing Back cancels the dialog without running either button
        // listener.
        dialog.setCanceledOnTouchOutside(true);

        ((TextView)view.findViewById(Ids.title)).setText(activity.getResources().getString(Strings.listenbook_tts_more_install));
        ((Button) view.findViewById(Ids.check_set)).setText(activity.getResources().getString(Strings.listenbook_tts_install));
        ((Button) view.findViewById(Ids.install_ifly)).setText(activity.getResources().getString(Strings.listenbook_tts_cancel));

        view.findViewById(Ids.check_set).setOnClickListener(new InstallClickListener(this));
        view.findViewById(Ids.install_ifly).setOnClickListener(new CancelClickListener(this));
        dialog.show();
    }
}
