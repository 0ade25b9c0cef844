/*
 * Presenter contract with one call, start, that begins the presenter's work.
 */
package com.ixlara.book.base;

public interface BasePresenter {

    void start();
}
