/*
 * Declares a package-private ArrayList<String> subclass with no added members; regexGetStrList
 * returns instances of it.
 */
package info.bribelor.libraryinformation;

import java.util.ArrayList;

final class StringList extends ArrayList<String> {
}
