/*
 * Callback fired when a pull-up past the close threshold is released.
 */
package info.bribelor.libraryinformation.article;

public interface CloseListener {
    void OnViewClose();
}
