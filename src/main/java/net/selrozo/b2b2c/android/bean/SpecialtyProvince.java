/*
 * A province name paired with a selection flag, both set through the constructor and left mutable
 * as public fields.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * Filename   : SpecialtyProvince
 */
public class SpecialtyProvince {

    public String name;
    public boolean isSelected;

    public SpecialtyProvince(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }

}
