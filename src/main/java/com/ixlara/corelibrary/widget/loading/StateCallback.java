/*
 * Two no-argument callbacks, one for the empty state and one for the error state.
 */
package com.ixlara.corelibrary.widget.loading;

/**
 * state callback interface
 */
public interface StateCallback {

    void onEmptyCallBack();

    void onErrorCallBack();

}
