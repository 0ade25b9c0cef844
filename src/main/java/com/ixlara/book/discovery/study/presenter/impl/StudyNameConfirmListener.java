/*
 * Handles the confirm button of the rename dialog. A name of 1 to 15 characters closes the dialog
 * and is submitted. Any other length only refreshes the error hint.
 */
package com.ixlara.book.discovery.study.presenter.impl;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

final class StudyNameConfirmListener implements DialogInterface.OnClickListener {
    final EditText nameInput;
    final String studyId;
    final TextView errorView;

    final StudyNameEditor editor;

    StudyNameConfirmListener(StudyNameEditor editor, EditText nameInput, String studyId, TextView errorView) {
        this.editor = editor;
        this.nameInput = nameInput;
        this.studyId = studyId;
        this.errorView = errorView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // String.length counts UTF-16 units, so 15 letters pass and 16 fail, and a character
        // outside the basic plane counts as two.
        int length = nameInput.getText().toString().length();
        if (length > 0 && length <= 15) {
            // The view's editOk runs here before the request is sent, and StudyNameEditCallback
            // calls it again on success.
            dialog.dismiss();
            editor.view.editOk();
            editor.submitStudyName(nameInput.getText().toString(), studyId);
        } else {
            editor.updateErrorHint(errorView,length);
        }
    }
}
