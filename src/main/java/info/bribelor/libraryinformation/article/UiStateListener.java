/*
 * start is called when initData begins a load; end is called when a load-finish callback runs.
 */
package info.bribelor.libraryinformation.article;

public interface UiStateListener {
    void start();

    void end();
}
