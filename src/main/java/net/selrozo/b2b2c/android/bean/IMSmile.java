/*
 * A smiley entry: a title String and an int path, both getter-only.
 */
package net.selrozo.b2b2c.android.bean;

public class IMSmile {
    private String title;
    private int path;
    public String getTitle() { return title; }
    public int getPath() { return path; }
}
