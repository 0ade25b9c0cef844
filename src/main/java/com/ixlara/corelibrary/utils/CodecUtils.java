/*
 * Decodes Base64 text, falling back to the raw text bytes.
 */
package com.ixlara.corelibrary.utils;

import android.util.Base64;

public final class CodecUtils {

    private CodecUtils() {
    }

    /**
     * Base64 (standard or URL-safe alphabet) to bytes; text that is not Base64 comes back as its
     * own bytes.
     */
    public static byte[] decode(String text) {
        if (text == null) {
            return new byte[0];
        }
        try {
            // Turning '-' and '_' into '+' and '/' lets URL-safe input decode with DEFAULT. A bad
            // character or length throws IllegalArgumentException, which gives the text's bytes in
            // the platform charset.
            return Base64.decode(text.replace('-', '+').replace('_', '/'), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return text.getBytes();
        }
    }
}
