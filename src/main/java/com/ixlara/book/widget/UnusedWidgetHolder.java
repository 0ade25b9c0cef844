/*
 * Package-private final class with no members, so it holds no state and defines no behaviour.
 */
package com.ixlara.book.widget;

final class UnusedWidgetHolder {
}
