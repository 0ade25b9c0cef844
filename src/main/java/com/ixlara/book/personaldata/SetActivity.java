/*
 * Each check box is set from its stored value before its listener is attached, and the shared
 * SetCheckedListener writes every change back at once. The screen-on line shows the stored type
 * through BookUtilities, and a tap moves it to the next entry of SCREEN_KEEP. About opens
 * AboutUsActivity.
 */
package com.ixlara.book.personaldata;

import android.widget.CheckBox;
import android.widget.TextView;

import com.ixlara.book.util.BookUtilities;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.utils.PrefsUtil;
import com.ixlara.tianjin.R;

/**
 * Settings kept in the prefs BookUtilities reads: pause reading aloud on calls, headset control,
 * the add-to-shelf prompt, free-chapter download on Wi-Fi and the screen-on time; and About us.
 */
public class SetActivity extends BasePersonalActivity {
    /** Screen-on choices in the order a tap walks through them (see getScreenKeepString). */
    static final int[] SCREEN_KEEP = {5, 10, 0, -1};

    TextView screenKeep;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.set_title);
        SetCheckedListener checkedListener = new SetCheckedListener();
        initCheck(R.id.set_call, BookUtilities.getCall(), checkedListener);
        initCheck(R.id.set_headset, BookUtilities.getHeadset(), checkedListener);
        initCheck(R.id.set_add_shelf, BookUtilities.getNeedAddShelf(), checkedListener);
        initCheck(R.id.set_auto_download, PrefsUtil.getBoolean("AUTO_DOWNLOAD", false), checkedListener);
        screenKeep = (TextView) findViewById(R.id.set_screen_keep);
        showScreenKeep();
        SetClickListener clickListener = new SetClickListener(this);
        screenKeep.setOnClickListener(clickListener);
        findViewById(R.id.set_about).setOnClickListener(clickListener);
    }

    /**
     * setChecked runs before setOnCheckedChangeListener, so loading the stored value does not
     * write it straight back.
     */
    private void initCheck(int id, boolean checked, SetCheckedListener listener) {
        CheckBox box = (CheckBox) findViewById(id);
        box.setChecked(checked);
        box.setOnCheckedChangeListener(listener);
    }

    private void showScreenKeep() {
        screenKeep.setText(getString(R.string.set_screen_keep) + BookUtilities.getScreenKeepString(BookUtilities.getScreenKeepType()));
    }

    void nextScreenKeep() {
        int current = BookUtilities.getScreenKeepType();
        // A stored value that is not in SCREEN_KEEP falls back to the first choice, 5.
        int next = SCREEN_KEEP[0];
        for (int i = 0; i < SCREEN_KEEP.length; i++) {
            if (SCREEN_KEEP[i] == current) {
                // The modulo wraps the last choice round to the first: 0 at index 2 moves to -1,
                // and -1 at index 3 moves to index 0, which is 5.
                next = SCREEN_KEEP[(i + 1) % SCREEN_KEEP.length];
            }
        }
        BookUtilities.setScreenKeepType(next);
        // The label is read again from the store, so it shows the value that was actually saved.
        showScreenKeep();
    }

    void openAbout() {
        ContentNavigator.readyGo(this, AboutUsActivity.class);
    }
}
