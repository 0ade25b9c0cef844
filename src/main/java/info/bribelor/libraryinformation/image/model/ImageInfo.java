package info.bribelor.libraryinformation.image.model;

/**
 * One picture of the picture viewer; b_image_url is the big image.
 */
public class ImageInfo {
    private String b_image_url;

    public ImageInfo() {
    }

    public String getB_image_url() {
        return b_image_url;
    }

    public void setB_image_url(String b_image_url) {
        this.b_image_url = b_image_url;
    }
}
