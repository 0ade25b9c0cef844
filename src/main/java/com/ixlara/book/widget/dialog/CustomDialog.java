/*
 * Assembles a themed dialog from the lt_custom_dialog layout. The Builder collects an optional
 * title, message, content view, button texts with their listeners, and the two cancel flags.
 * create() inflates a fresh layout, hides every part left unset and wires each shown button
 * through a DialogButtonClickListener. It applies the cancel flags last. Day or night colours come
 * from IMReadApplication.isNightMode as read at create() time, not from BookMenuTheme.
 */
package com.ixlara.book.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlara.book.IMReadApplication;
import com.ixlara.tianjin.R;

/**
 * A dialog with a title, a message or a custom view, and up to two buttons. The negative button
 * always closes the dialog; the positive button only calls its listener, which closes the dialog
 * itself when it is done.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // This is done in the constructor because a window feature has to be requested before any
        // content is set, and create() sets content right after constructing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private View contentView;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Both flags default to true, so back and a tap outside close the dialog unless they are
         * turned off.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            // Inflated without a parent, so the root's layout_ attributes are not applied; each
            // create() call gets its own view tree.
            View layout = LayoutInflater.from(context).inflate(R.layout.lt_custom_dialog, null);
            boolean night = IMReadApplication.isNightMode;
            layout.setBackgroundColor(context.getResources().getColor(night ? R.color.base_white_block_dark : R.color.base_bg_white));
            int textColor = context.getResources().getColor(night ? R.color.font_color_dark : R.color.font_color);

            TextView titleView = (TextView) layout.findViewById(R.id.dialog_title);
            titleView.setTextColor(textColor);
            // Null and empty both hide the title, and the message below follows the same rule.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
            TextView messageView = (TextView) layout.findViewById(R.id.dialog_message);
            messageView.setTextColor(textColor);
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(message);
            }
            FrameLayout contentLayout = (FrameLayout) layout.findViewById(R.id.dialog_content);
            if (contentView != null) {
                // A view can have only one parent, and addView throws if it already has one;
                // detaching it first lets the same view go into a second create().
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                contentLayout.addView(contentView);
            } else {
                contentLayout.setVisibility(View.GONE);
            }
            Button positiveButton = (Button) layout.findViewById(R.id.dialog_positive);
            // Unlike the title and message, only null hides a button; an empty text still shows an
            // empty button.
            if (positiveText == null) {
                positiveButton.setVisibility(View.GONE);
            } else {
                positiveButton.setText(positiveText);
                // With false, a tap only calls positiveListener, so a positive button without a
                // listener does nothing.
                positiveButton.setOnClickListener(new DialogButtonClickListener(dialog, positiveListener, DialogInterface.BUTTON_POSITIVE, false));
            }
            Button negativeButton = (Button) layout.findViewById(R.id.dialog_negative);
            if (negativeText == null) {
                negativeButton.setVisibility(View.GONE);
            } else {
                negativeButton.setText(negativeText);
                // With true, the dialog is dismissed after negativeListener, if there is one, has
                // run.
                negativeButton.setOnClickListener(new DialogButtonClickListener(dialog, negativeListener, DialogInterface.BUTTON_NEGATIVE, true));
            }
            dialog.setContentView(layout);
            // setCanceledOnTouchOutside(true) makes a dialog cancelable again, so it goes first.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
