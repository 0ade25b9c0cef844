/*
 * Parameterless callback that GuideOverlayCloseListener runs after a guide is dismissed.
 */
package com.ixlara.book.util;

public interface OnClickCallback{
    void onClick();
}
