/*
 * Stores the start and end coordinates and the address when it is built. On a tap it reads the app
 * choice from the tag view and passes everything to NavigationMapUtils.openNavigation.
 */
package com.ixlara.book.widget;

import android.view.View;
import android.widget.TextView;

import com.ixlara.corelibrary.listener.EffectiveClickListener;

/**
 * Opens navigation in the app named by the tag view's tag, using the stored coordinates and
 * address.
 */
final class OpenMapAppClickListener extends EffectiveClickListener {
    final NavigationMapUtils owner;
    final TextView tagView;
    final double originLat;
    final double originLng;
    final double destLat;
    final double destLng;
    /**
     * All of these values are fixed when the listener is built. Only the tag is read later, so
     * retagging the view changes the app without needing a new listener.
     */
    final String address;

    OpenMapAppClickListener(NavigationMapUtils owner, TextView tagView, double originLat, double originLng, double destLat, double destLng, String address) {
        super();
        this.owner = owner;
        this.tagView = tagView;
        this.originLat = originLat;
        this.originLng = originLng;
        this.destLat = destLat;
        this.destLng = destLng;
        this.address = address;
    }

    @Override
    public final void onClickEffective(View view) {
        // The tag is read at click time and must be non-null, or toString throws.
        owner.openNavigation(tagView.getTag().toString(), originLat, originLng, destLat, destLng, address);
    }
}
