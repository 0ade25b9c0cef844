/*
 * Shows one-time hint overlays added straight to an activity's window manager. showGuiding checks
 * the guide's 1-based index, the shared isShowing flag and the guide's preference key, then fills
 * the hint text and hands closing to GuideOverlayCloseListener with the window manager, index and
 * callback. The static fields hold the single overlay allowed at a time.
 */
package com.ixlara.book.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixlara.corelibrary.utils.PrefsUtil;
import com.ixlara.corelibrary.utils.ScreenUtils;
import com.ixlara.tianjin.R;

/**
 * First-run guides 1 to 6: a translucent layer over the screen with a hint, shown once each
 * (preference GUIDING_ONE…GUIDING_SIX is set when it is closed).
 */
public final class GuideUtils {

    static final String[] KEYS = {"GUIDING_ONE", "GUIDING_TWO", "GUIDING_THREE", "GUIDING_FOUR", "GUIDING_FIVE", "GUIDING_SIX"};

    /** The guide on screen, if any. */
    static View guideView;
    static boolean isShowing = false;

    public static void showGuiding(Activity activity, int index, OnClickCallback callback) {
        // Index 1 maps to KEYS[0] and guide_texts[0], so guide_texts needs at least as many
        // entries as KEYS.
        if (index < 1 || index > KEYS.length || isShowing || PrefsUtil.getBoolean(KEYS[index - 1], false)
                || activity.isFinishing()) {
            return;
        }
        WindowManager windowManager = activity.getWindowManager();
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_guide, null);
        String[] texts = activity.getResources().getStringArray(R.array.guide_texts);
        ((TextView) view.findViewById(R.id.guide_text)).setText(texts[index - 1]);
        GuideOverlayCloseListener closeListener = new GuideOverlayCloseListener(windowManager, index, callback);
        view.findViewById(R.id.guide_know).setOnClickListener(closeListener);
        view.setOnClickListener(closeListener);
        try {
            windowManager.addView(view, ScreenUtils.getDefaultWindowParams());
            // Recorded only after addView succeeds, so a failed add leaves no overlay marked as
            // shown.
            guideView = view;
            isShowing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
