/*
 * Shows the book name, chapter count and price from the entity and sends one GET to MiguOrder when
 * the pay button is pressed. When the reply arrives, paid() picks the outcome: save auto-pay info
 * and close with RESULT_OK, or delete auto-pay info for the source and show an error.
 */
package com.ixlara.book.cmpay;

import android.widget.TextView;

import com.ixlara.book.util.ApiUrls;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.corelibrary.utils.TextFilter;
import com.ixlara.tianjin.R;

/**
 * Buys the chapters from the mobile-reading account (MiguOrder); BookPayHelper request 1008. A paid
 * order turns auto-pay on for the book; an unpaid one turns it off for the books of that source.
 */
public class CMPayMentActivity extends CMPayBaseActivity {

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_cm_payment;
    }

    @Override
    protected void initView() {
        super.initView();
        getSupportActionBar().setTitle(R.string.cm_pay_title);
        ((TextView) findViewById(R.id.cm_pay_info)).setText(getString(R.string.cm_pay_info, entity.getBookName(), entity.getDownloadchapters(), entity.getPrice()));
        findViewById(R.id.cm_pay_btn).setOnClickListener(new CMClickListener(this));
    }

    @Override
    void onButtonClick(int id) {
        // Every button lands here, so a subclass that adds buttons must check the id;
        // onRequestDone here does not look at request code 0.
        request(ApiUrls.MiguOrder(TextFilter.parseInt(entity.getDownloadchapters()), entity, cm(), ApiUrls.defaultFirmNum), 0, null);
    }

    @Override
    void onRequestDone(int requestCode) {
        if (paid()) {
            BookUtilities.saveAutoPayInfo(this, entity.getBookid(), entity.getSourceid());
            finishOk();
        } else {
            BookUtilities.delAutoPayInfo(this, entity.getSourceid());
            requestError("支付未完成");
        }
    }
}
