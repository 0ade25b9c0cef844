/*
 * Constants for the three app bar states held in the book list activity's state field.
 */
package com.ixlara.book.discovery.activity;

final class BookListAppBarState {
  public static final int EXPANDED = 1;

  public static final int COLLAPSED = 2;

  public static final int INTERNEDIATE = 3;

  protected BookListAppBarState() {
  }
}
