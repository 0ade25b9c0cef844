/*
 * Removes this layout from the system WindowManager when it sees the Back key, and consumes that
 * key. Every constructor looks up the WindowManager once.
 */
package com.ixlara.corelibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.skin.widget.RelativeLayout;

public class WindowView extends RelativeLayout {
    private WindowManager windowManager;

    public WindowView(Context context) {
        super(context);
        initWindowManager();
    }

    public WindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWindowManager();
    }

    public WindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWindowManager();
    }

    private void initWindowManager() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The branch checks only the key code, so both the down and the up event of a Back press
        // reach it. Each one is consumed and never passed to the parent dispatch.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                Logger.e("WindowView KEYCODE_BACK");
                if (windowManager != null) {
                    windowManager.removeView(this);
                }
                return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
