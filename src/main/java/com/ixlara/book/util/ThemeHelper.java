/*
 * Shared singleton that colours a CardView background from the static
 * IMReadApplication.isNightMode flag.
 */
package com.ixlara.book.util;

import android.support.v7.widget.CardView;

import com.ixlara.book.IMReadApplication;
import com.ixlara.tianjin.R;

/**
 * Colours views for the day or night theme.
 */
public final class ThemeHelper {

    private static final ThemeHelper instance = new ThemeHelper();

    public static ThemeHelper getInstance() {
        return instance;
    }

    public void setCardViewBackgourndColor(CardView cardView) {
        if (cardView == null) {
            return;
        }
        // The flag is read on every call, so calling again after a theme switch recolours the
        // card; a null card is ignored.
        cardView.setCardBackgroundColor(cardView.getContext().getResources().getColor(
                IMReadApplication.isNightMode ? R.color.base_bg_white_dark : R.color.base_bg_white));
    }
}
