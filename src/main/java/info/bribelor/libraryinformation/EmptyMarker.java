package info.bribelor.libraryinformation;

/**
 * just mark
 */
public final class EmptyMarker {
}
