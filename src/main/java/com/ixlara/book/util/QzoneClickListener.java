/*
 * Click handler for the Qzone entry of the share dialog; it closes the dialog, builds the same
 * share Bundle as QqFriendClickListener from the captured title, link, summary and image address,
 * and sends it through ShareHelper.doShareToQQ.
 */
package com.ixlara.book.util;

import android.os.Bundle;
import android.view.View;

final class QzoneClickListener implements View.OnClickListener {
    final ShareHelper owner;
    final String title;
    final String targetUrl;
    final String summary;
    final String imageUrl;

    QzoneClickListener(ShareHelper owner, String title, String targetUrl, String summary, String imageUrl) {
        this.owner = owner;
        this.title = title;
        this.targetUrl = targetUrl;
        this.summary = summary;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(final View v) {
        owner.shareDialog.dismiss();
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("targetUrl", targetUrl);
        params.putString("summary", summary);
        params.putString("appName", "appname");
        params.putString("imageUrl", imageUrl);// 图片地址
        params.putInt("req_type", 1);
        // 0x01 here versus 0x00 in QqFriendClickListener is what sets the two entries apart; all
        // other keys match.
        params.putInt("cflag", 0x01);
        owner.doShareToQQ(params);
    }
}
