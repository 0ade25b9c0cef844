/*
 * Receives the index of an image tapped in the article page.
 */
package info.bribelor.libraryinformation.article;

public interface ImageClickListener {
    void openImageView(int currentIndex);
}
