package net.selrozo.b2b2c.android.bean;

public class ImageFile {
    private String url;
    private String name;
    public String getUrl() { return url; }
    public String getName() { return name; }
}
