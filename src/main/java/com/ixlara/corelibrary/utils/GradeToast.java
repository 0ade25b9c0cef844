/*
 * Builds a custom Toast view entirely in code and returns it unshown, so the caller must call
 * show(). The body is a vertical, centered LinearLayout with 12 dp padding on a rounded, mostly
 * opaque black background. An optional image comes first, then the text lines in order.
 */
package com.ixlara.corelibrary.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlara.corelibrary.http.HttpClient;

/**
 * The growth toast: a title, and with withGrade also the text, the grade name and its image.
 */
public final class GradeToast {

    private GradeToast() {
    }

    public static Toast makeText(Context context, String title, String content, String gradeName, String imageUrl,
                                 int duration, boolean withGrade) {
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = CoreUtils.dp2px(context, 12);
        body.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // An alpha of 0xCC is 204 out of 255, about 80 percent opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(CoreUtils.dp2px(context, 8));
        body.setBackground(bg);
        // The image is added only with withGrade and a non-empty URL, and before any text, so it
        // sits on top.
        if (withGrade && !TextUtils.isEmpty(imageUrl)) {
            ImageView image = new ImageView(context);
            int size = CoreUtils.dp2px(context, 48);
            body.addView(image, new LinearLayout.LayoutParams(size, size));
            HttpClient.getInstance().loadImg(imageUrl, image);
        }
        addLine(body, title);
        if (withGrade) {
            addLine(body, content);
            addLine(body, gradeName);
        }
        // The toast takes the application context while its views use the given one; duration goes
        // straight to setDuration.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(body);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    private static void addLine(LinearLayout body, String text) {
        // Null or empty text adds no row, so a missing part leaves no blank gap.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView line = new TextView(body.getContext());
        line.setTextColor(Color.WHITE);
        line.setGravity(Gravity.CENTER);
        line.setText(text);
        body.addView(line);
    }
}
