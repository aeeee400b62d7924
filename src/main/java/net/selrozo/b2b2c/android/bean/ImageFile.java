/*
 * Pairs a file name with its url, both set once by the constructor.
 */
package net.selrozo.b2b2c.android.bean;

public class ImageFile {
    private String url;
    private String name;

    /**
     * Takes name first and url second, the reverse of the field order.
     */
    public ImageFile(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getUrl() { return url; }
    public String getName() { return name; }
}
