/*
 * Weibo entry of the share dialog: it closes the dialog and starts WeiboShareActivity for a result
 * with request code 9, passing title, description and link as info plus the image address and the
 * helper's contentType and contentId.
 */
package com.ixlara.book.util;

import android.content.Intent;
import android.view.View;

import com.ixlara.book.base.thirdparty.WeiboShareActivity;

final class WeiboClickListener implements View.OnClickListener {
    final ShareHelper owner;
    final String title;
    final String description;
    final String url;
    final String imageUrl;

    WeiboClickListener(ShareHelper owner, String title, String description, String url, String imageUrl) {
        this.owner = owner;
        this.title = title;
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(final View v) {
        owner.shareDialog.dismiss();
        Intent intent = new Intent(owner.activity, WeiboShareActivity.class);
        // Joined with no separator, so title A and description B give AB followed directly by the
        // link.
        intent.putExtra("info", title + description + url);
        intent.putExtra("imgUrl", imageUrl);
        intent.putExtra("type", owner.contentType);
        intent.putExtra("contentid", owner.contentId);
        owner.activity.startActivityForResult(intent, 9);
    }
}
