/*
 * Passes a tap on a placeholder to the screen's StateCallback: onErrorCallBack for error
 * placeholders, onEmptyCallBack for empty ones, and nothing when the screen supplied no callback.
 */
package com.ixlara.book.base;

import android.view.View;

import com.ixlara.corelibrary.widget.loading.StateCallback;

/**
 * Tap on an empty or error placeholder: hands it to the screen's StateCallback.
 */
final class StateClickListener implements View.OnClickListener {

    final StateCallback callback;
    final boolean isError;

    StateClickListener(StateCallback callback, boolean isError) {
        this.callback = callback;
        this.isError = isError;
    }

    @Override
    public void onClick(View v) {
        // A null callback makes the placeholder ignore taps; BaseFragment reports that case
        // through onRetryEnabled(false).
        if (callback == null) {
            return;
        }
        if (isError) {
            callback.onErrorCallBack();
        } else {
            callback.onEmptyCallBack();
        }
    }
}
