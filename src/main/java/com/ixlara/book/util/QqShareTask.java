/*
 * Runnable that ShareHelper.doShareToQQ posts to the main handler; it calls the Tencent SDK
 * shareToQQ with the helper's activity and qqListener, read when it runs.
 */
package com.ixlara.book.util;

import android.os.Bundle;

final class QqShareTask implements Runnable {
    final ShareHelper owner;
    final Bundle bundle;

    QqShareTask(ShareHelper owner, Bundle params) {
        this.owner = owner;
        this.bundle = params;
    }

    @Override
    public void run() {
        owner.tencent.shareToQQ(owner.activity, bundle, owner.qqListener);
    }
}
