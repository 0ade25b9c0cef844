/*
 * WeChat friend entry of the share dialog: it closes the dialog, then either shows a toast when
 * WeChat is not installed or starts a new thread running WeChatFriendShareTask, which reads this
 * listener's url, title, description, image address and ShareHelper.
 */
package com.ixlara.book.util;

import android.view.View;
import android.widget.Toast;

final class WeChatFriendClickListener implements View.OnClickListener {
    final ShareHelper owner;
    final String url;
    final String title;
    final String description;
    final String imageUrl;

    WeChatFriendClickListener(ShareHelper owner, String url, String title, String description, String imageUrl) {
        this.owner = owner;
        this.url = url;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(final View v) {
        owner.shareDialog.dismiss();
        if (!owner.wxApi.isWXAppInstalled()) {
            Toast.makeText(owner.activity, "没有安装微信", Toast.LENGTH_SHORT).show();
        } else {
            new Thread(new WeChatFriendShareTask(this)).start();
        }
    }
}
