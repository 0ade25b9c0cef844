/*
 * Dismisses the top ad view through its BaseTopADUtils when run.
 */
package com.ixlara.book.util;

final class TopADDismissRunnable implements Runnable{
    final BaseTopADUtils topADUtils;

    TopADDismissRunnable(BaseTopADUtils topADUtils) {
        this.topADUtils = topADUtils;
    }
    @Override
    public final void run() {
        topADUtils.dismissView();
    }

}
