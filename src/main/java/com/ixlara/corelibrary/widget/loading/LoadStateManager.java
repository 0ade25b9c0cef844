/*
 * Swaps a target view for placeholder screens (loading, error, or a custom view) and back again,
 * through a PlaceholderLayout. Each show method inflates a fresh layout, fills in its widgets, and
 * passes it to showLayout, which puts it in the target's place. restore puts the original view
 * back. No state is kept here beyond the layout, so the screen shows whatever the most recent call
 * chose.
 */
package com.ixlara.corelibrary.widget.loading;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlara.corelibrary.Ids;
import com.ixlara.corelibrary.Layouts;

public final class LoadStateManager {
    private PlaceholderLayout layout;

    public LoadStateManager(View view) {
        // Wraps a plain view in a ViewPlaceholderLayout, which swaps placeholders into that view's
        // own slot in its parent.
        this(new ViewPlaceholderLayout(view));
    }

    public LoadStateManager(PlaceholderLayout layout) {
        this.layout = layout;
    }

    public final void restore() {
        layout.restoreView();
    }

    /**
     * The listener goes on the root of the inflated layout, so a tap anywhere on it fires. A null
     * listener leaves the view without one.
     */
    public final void showEmptyCustomView(int layoutId, OnClickListener listener) {
        View view = layout.inflate(layoutId);
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        layout.showLayout(view);
    }

    public final void showError(
            int drawableId,
            String errorMsg,
            int titleColor,
            String buttonMsg,
            OnClickListener buttonListener) {
        // An empty or null errorMsg keeps the layout's own text. A drawableId of 0 or below hides
        // the icon. An empty buttonMsg hides only the button itself, whereas the other overload
        // hides the frame around it.
        View view = layout.inflate(Layouts.message);
        TextView textView = (TextView) view.findViewById(Ids.message_info);

        if (!TextUtils.isEmpty(errorMsg)) {
            textView.setText(errorMsg);
        }
        // A titleColor of zero keeps the layout's own color.
        if (titleColor != 0) {
            textView.setTextColor(titleColor);
        }

        ImageView imageView = (ImageView) view.findViewById(Ids.message_icon);
        // Resource ids are positive, so any value of 0 or below is read as no icon.
        if (drawableId > 0) {
            imageView.setImageResource(drawableId);
        } else {
            imageView.setVisibility(View.GONE);
        }

        Button button = (Button) view.findViewById(Ids.goto_btn);
        if (TextUtils.isEmpty(buttonMsg)) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            button.setText(buttonMsg);
        }

        // In this variant the listener is set on the whole view and on the button.
        if (buttonListener != null) {
            view.setOnClickListener(buttonListener);
            button.setOnClickListener(buttonListener);
        }

        layout.showLayout(view);
    }

    /**
     * Same as the overload above, but without a colour. When buttonMsg is empty, this overload
     * hides the bg_button frame instead of the bare button.
     */
    public final void showError(
            int drawableId,
            String errorMsg,
            String buttonMsg,
            OnClickListener buttonListener) {

        View view = layout.inflate(Layouts.message);
        TextView textView = (TextView) view.findViewById(Ids.message_info);

        if (!TextUtils.isEmpty(errorMsg)) {
            textView.setText(errorMsg);
        }

        Button button = (Button) view.findViewById(Ids.goto_btn);
        FrameLayout btnLayout = (FrameLayout) view.findViewById(Ids.bg_button);
        if (TextUtils.isEmpty(buttonMsg)) {
            btnLayout.setVisibility(View.GONE);
        } else {
            btnLayout.setVisibility(View.VISIBLE);
            button.setText(buttonMsg);
        }

        ImageView imageView = (ImageView) view.findViewById(Ids.message_icon);
        if (drawableId > 0) {
            imageView.setImageResource(drawableId);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // The listener goes on the button only when the frame is visible, that is, when buttonMsg
        // is non-empty. Otherwise the whole view takes it, so the callback stays reachable.
        // Example: a null buttonMsg with a listener makes a tap anywhere on the error screen fire
        // it.
        if (buttonListener != null) {
            if (btnLayout.getVisibility() == View.VISIBLE) {
                button.setOnClickListener(buttonListener);
            } else {
                view.setOnClickListener(buttonListener);
            }
        }

        layout.showLayout(view);
    }

    /**
     * An empty or null title keeps the layout's default loading text.
     */
    public final void showLoading(String title) {
        View view = layout.inflate(Layouts.loading);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(Ids.loading_msg)).setText(title);
        }
        layout.showLayout(view);
    }
}
