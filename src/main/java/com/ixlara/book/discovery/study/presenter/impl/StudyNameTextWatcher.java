/*
 * Keeps the rename dialog's error hint and "n/15" counter in step with each text change. Only
 * onTextChanged does any work.
 */
package com.ixlara.book.discovery.study.presenter.impl;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class StudyNameTextWatcher implements TextWatcher {
    final TextView errorView;
    final TextView lengthView;
    final StudyNameEditor editor;

    StudyNameTextWatcher(StudyNameEditor editor, TextView errorView, TextView lengthView) {
        this.editor = editor;
        this.errorView = errorView;
        this.lengthView = lengthView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole current text, so its length is the new name length, for example 16 after
        // typing one character past 15.
        editor.updateErrorHint(errorView, s.length());
        lengthView.setText(s.length() + "/15");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
