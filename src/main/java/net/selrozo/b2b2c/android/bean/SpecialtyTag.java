/*
 * A category entry with id, name and tag, plus a mutable isSelected flag used for choosing it.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * Filename   : SpecialtyTag
 */
public class SpecialtyTag {

    public int categoryId;
    public String categoryName;
    public String categoryTag;
    public boolean isSelected;

}
