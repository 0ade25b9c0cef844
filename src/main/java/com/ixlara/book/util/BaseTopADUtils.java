/*
 * Builds and shows a top-anchored popup from the ad entity stored by PollingADEntity, styling its
 * image, background, text and button from that entity's fields. Each showView call replaces the
 * held view and popup, and dismissView closes whichever popup was built last. After showing, the
 * view gets click and touch listeners that receive this instance and the entity, plus a delayed
 * task that also receives this instance.
 */
package com.ixlara.book.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlara.book.bean.PollingADEntity;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.tianjin.R;

public class BaseTopADUtils {
    /**
     * Replaced on every showView; null until the first call, which is why dismissView checks it.
     */
    CommentPopup popup;
    Context context;
    private View topView;
    /**
     * Package-visible touch coordinates; nothing in this class writes or reads them.
     */
    float touchStartX;
    float touchStartY;
    float touchEndX;
    float touchEndY;

    public BaseTopADUtils(Context context) {
        this.context = context;
    }

    /**
     * Safe to call before showView: with no popup built yet it does nothing.
     */
    public void dismissView() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * Inflates a new view and popup on every call. Without local ad data the popup still shows the
     * layout as inflated, and the listeners get a null entity. Each show is reported (event "1").
     */
    public void showView() {
        // Inflated with a null parent, so the layout is not attached to any hierarchy until the
        // popup shows it.
        topView = LayoutInflater.from(context).inflate(R.layout.layout_top_view, null);
        popup = new CommentPopup(topView);
        ImageView ivImg = (ImageView) topView.findViewById(R.id.img);
        ImageView bg = (ImageView) topView.findViewById(R.id.bg);
        TextView info = (TextView) topView.findViewById(R.id.info);
        // May be null; every styling step below is skipped in that case, and the listeners further
        // down still receive the null.
        PollingADEntity adData = PollingADEntity.getLocal();
        if (adData != null) {
            Logger.i("sun--style" + adData.getStyle());
            // Style 25 hides the image, and style 26 shows it only when there is an image URL; any
            // other style leaves the image visibility as inflated.
            if (adData.getStyle() == 25) {
                ivImg.setVisibility(View.GONE);
            } else if (adData.getStyle() == 26) {
                ivImg.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(adData.getImage_url())) {
                    ivImg.setVisibility(View.GONE);
                } else {
                    HttpClient.getInstance().loadImg(adData.getImage_url(), ivImg);
                }
            }
            // Without a background URL the background becomes a fixed grey instead of a loaded
            // image.
            if (TextUtils.isEmpty(adData.getBackground_url())) {
                bg.setBackgroundColor(Color.parseColor("#626262"));
            } else {
                HttpClient.getInstance().loadImg(adData.getBackground_url(), bg);
            }
            // Only the name is coloured: name alone is fully coloured, brief alone stays plain,
            // and both together colour just the name prefix. For example, name "Ab" and brief "cd"
            // show "Abcd" with the span covering 0 to 2.
            if (!TextUtils.isEmpty(adData.getName()) || !TextUtils.isEmpty(adData.getBrief())) {
                if (!TextUtils.isEmpty(adData.getName()) && TextUtils.isEmpty(adData.getBrief())) {
                    info.setText(adData.getName());
                    // The span is built over the plain text just set, so its end index
                    // adData.getName().length() always falls inside it.
                    SpannableStringBuilder style = new SpannableStringBuilder(info.getText().toString());
                    String font_color = adData.getFont_color();
                    if (TextUtils.isEmpty(font_color)) {
                        font_color = "#000000";
                    } else if (!font_color.startsWith("#")) {
                        font_color = "#" + font_color;
                    }
                    style.setSpan(new ForegroundColorSpan(Color.parseColor(font_color)), 0, adData.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    info.setText(style);
                }
                //空名字 有 简介
                else if (TextUtils.isEmpty(adData.getName()) && !TextUtils.isEmpty(adData.getBrief())) {
                    info.setText(adData.getBrief());
                }
                // 有名字，有简介
                else if (!TextUtils.isEmpty(adData.getName()) && !TextUtils.isEmpty(adData.getBrief())) {
                    info.setText(adData.getName() + adData.getBrief());
                    SpannableStringBuilder style = new SpannableStringBuilder(info.getText().toString());
                    String font_color = adData.getFont_color();
                    if (TextUtils.isEmpty(font_color)) {
                        font_color = "#000000";
                    } else if (!font_color.startsWith("#")) {
                        font_color = "#" + font_color;
                    }
                    style.setSpan(new ForegroundColorSpan(Color.parseColor(font_color)), 0, adData.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    info.setText(style);
                } else {
                    info.setVisibility(View.GONE);
                }
            } else {
                info.setVisibility(View.GONE);
            }

            // The show time is stored on this entity and also saved through
            // PollingADEntity.saveShowTime as a separate value.
            adData.setShowtime(System.currentTimeMillis());
            if (!TextUtils.isEmpty(adData.getButton_name())) {
                TextView button_name = (TextView) topView.findViewById(R.id.onclick);
                button_name.setText(adData.getButton_name());
            }
            // Saved and reported only when ad data exists, so showing the bare layout records
            // nothing.
            PollingADEntity.saveShowTime(System.currentTimeMillis());
            BookUtilities.statisticalAD("1", adData);
        }
        // Listeners are attached after showing, and both receive adData even when it is null.
        popup.showFromTop(topView); // 显示PopupWindow
        topView.setOnClickListener(new TopADClickListener(this,adData));
        // new Handler() binds to the calling thread's Looper, so showView must run on a Looper
        // thread such as the main thread; the task is posted after 10 * 1000 ms, that is 10
        // seconds.
        new Handler().postDelayed(new TopADDismissRunnable(this),
                10 * 1000);
        topView.setOnTouchListener(new TopADTouchListener(this,adData));

    }
}
