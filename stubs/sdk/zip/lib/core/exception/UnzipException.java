// Stand-in for the zip library's exception that the reader's ZipUtils throws on a bad archive.
package zip.lib.core.exception;

public class UnzipException extends Exception {
    public UnzipException(String message) {
        super(message);
    }

    public UnzipException(String message, Throwable cause) {
        super(message, cause);
    }
}
