/*
 * Describes one selectable like option, with two sets of image fields (int and String), a money
 * amount, an equity amount and a selection flag.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * Filename   : SpecialtyZan
 */
public class SpecialtyZan {

    public int id;
    public String name;
    public String defaultImage;
    public String selectedImage;
    public int selectedImg;
    public int unSelectedImg;
    public boolean isSelected;
    public BigDecimal money;
    public int bgImg;

    public BigDecimal equity;


    /**
     * Fills only the int image fields, money, name and isSelected; id, defaultImage, selectedImage
     * and equity keep their defaults (0 or null) until assigned directly.
     */
    public SpecialtyZan(int selectedImg, int unSelectedImg, int bgImg, BigDecimal money, String name, boolean isSelected) {
        this.selectedImg = selectedImg;
        this.unSelectedImg = unSelectedImg;
        this.bgImg = bgImg;
        this.money = money;
        this.isSelected = isSelected;
        this.name = name;
    }
}
