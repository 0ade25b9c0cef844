/*
 * Adds a style and a show time to ContentEntity and reads the saved ad back from preferences.
 * getLocal parses the stored JSON with JsonParser, while saveShowTime writes a time under a
 * separate key, so the two values are stored and read independently.
 */
package com.ixlara.book.bean;

import android.text.TextUtils;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.utils.PrefsUtil;

import org.json.JSONObject;

/**
 * The ad shown in the top banner, kept in the preferences (key POLLING_AD, its JSON) until shown.
 * style 25 = text only, 26 = with icon.
 */
public class PollingADEntity extends ContentEntity {

    public static final String KEY_LOCAL = "POLLING_AD";
    public static final String KEY_SHOW_TIME = "POLLING_AD_SHOW_TIME";

    private int style;
    private long showtime;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public long getShowtime() {
        return showtime;
    }

    public void setShowtime(long showtime) {
        this.showtime = showtime;
    }

    public static PollingADEntity getLocal() {
        // A missing key falls back to the default, which TextUtils.isEmpty treats as nothing
        // saved, so null is returned without parsing.
        String json = PrefsUtil.getString(KEY_LOCAL, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JsonParser.getInstance().paserObjcet(new JSONObject(json), PollingADEntity.class);
        } catch (Exception e) {
            Logger.e("PollingADEntity " + e.getMessage());
            return null;
        }
    }

    public static void saveShowTime(long time) {
        PrefsUtil.put(KEY_SHOW_TIME, time);
    }
}
