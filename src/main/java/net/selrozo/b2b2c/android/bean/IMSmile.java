package net.selrozo.b2b2c.android.bean;

public class IMSmile {
    private String title;
    private String path;
    public String getTitle() { return title; }
    public String getPath() { return path; }
}
