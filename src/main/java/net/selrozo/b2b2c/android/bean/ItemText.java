/*
 * Wraps a single text String, read only through its getter.
 */
package net.selrozo.b2b2c.android.bean;

public class ItemText {
    private String text;
    public String getText() { return text; }
}
