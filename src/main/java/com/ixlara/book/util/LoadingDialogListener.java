/*
 * Single-method callback for asking a loading dialog to be hidden.
 */
package com.ixlara.book.util;

public interface LoadingDialogListener {
    /**
     * 隐藏loading dialog
     */
    public void dismissLodingDialog();

}
