/*
 * Constants for the three app bar states held in CityReadDetailActivity's state field.
 */
package com.ixlara.book.discovery.activity;

final class CityReadAppBarState {
  public static final int EXPANDED = 1;

  public static final int COLLAPSED = 2;

  public static final int INTERNEDIATE = 3;

  protected CityReadAppBarState() {
  }
}
