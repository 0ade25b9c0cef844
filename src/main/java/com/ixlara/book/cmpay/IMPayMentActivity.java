/*
 * Reuses CMPayMentActivity's screen, reply handling and paid() check, and adds a visible recharge
 * button. Its onButtonClick replaces the parent's: the recharge id opens AiDouActivity without
 * waiting for a result, and any other id posts the book id, chapter id and count to ADD_ORDER.
 */
package com.ixlara.book.cmpay;

import android.os.Bundle;
import android.view.View;

import com.ixlara.book.personaldata.AiDouActivity;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.tianjin.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Buys the chapters with AiDou (ADD_ORDER); recharging opens AiDouActivity with the "IMPAYMENT"
 * action, which closes itself after a phone recharge. The rest is CMPayMentActivity's.
 * BookPayHelper request 10014.
 */
public class IMPayMentActivity extends CMPayMentActivity {

    @Override
    protected void initView() {
        super.initView();
        View recharge = findViewById(R.id.cm_recharge_btn);
        recharge.setVisibility(View.VISIBLE);
        // Uses the same CMClickListener route, so this click also ends up in onButtonClick below
        // rather than in a separate handler.
        recharge.setOnClickListener(new CMClickListener(this));
    }

    @Override
    void onButtonClick(int id) {
        if (id == R.id.cm_recharge_btn) {
            Bundle bundle = new Bundle();
            bundle.putString("Action", "IMPAYMENT");
            ContentNavigator.readyGo(this, AiDouActivity.class, bundle);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("book_id", entity.getBookid());
            params.put("chapter_id", entity.getChapterid());
            params.put("count", entity.getDownloadchapters());
            request(ApiUrls.ADD_ORDER(), 0, params);
        }
    }
}
