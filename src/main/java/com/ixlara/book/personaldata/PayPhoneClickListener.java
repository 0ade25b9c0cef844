/*
 * Sends taps on the get-code button to getCode() and taps on the submit button to submit(); taps
 * on any other view do nothing.
 */
package com.ixlara.book.personaldata;

import android.view.View;

import com.ixlara.tianjin.R;

final class PayPhoneClickListener implements View.OnClickListener {
    final PayPhoneActivity activity;

    PayPhoneClickListener(PayPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_phone_code_btn) {
            activity.getCode();
        } else if (v.getId() == R.id.pay_phone_submit) {
            activity.submit();
        }
    }
}
