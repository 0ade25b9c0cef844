/*
 * Dialog button handler that dismisses the dialog and opens, in the browser, the web map URI that
 * NavigationMapUtils.getWebBaiduMapUri builds from an origin and a destination captured at
 * construction.
 */
package com.ixlara.book.widget;

import android.content.DialogInterface;

import com.ixlara.book.util.ContentNavigator;
import com.ixlara.tianjin.R;

final class OpenBaiduMapClickListener implements DialogInterface.OnClickListener {
    final NavigationMapUtils owner;

    /**
     * Coordinates stay as doubles and become strings only when the click builds the URI.
     */
    final double originLat, originLng, destLat, destLng;
    final String destName, destAddress;

    OpenBaiduMapClickListener(NavigationMapUtils owner, double originLat, double originLng, double destLat, double destLng, String destName, String destAddress) {
        this.owner = owner;
        this.originLat = originLat;
        this.originLng = originLng;
        this.destLat = destLat;
        this.destLng = destLng;
        this.destName = destName;
        this.destAddress = destAddress;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Each coordinate is turned into text by string concatenation, so it keeps Java's default
        // double formatting. The origin label is the fixed text 我的位置, and the app name from
        // resources goes last.
        ContentNavigator.openBrowser(owner.context, NavigationMapUtils.getWebBaiduMapUri(
                originLat + "", originLng + "", "我的位置", destLat + "", destLng + "", destName, destAddress, owner.context.getResources().getString(R.string.app_name)));
    }
}
