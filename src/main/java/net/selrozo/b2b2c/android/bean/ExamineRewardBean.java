/*
 * Holds a specialProduct whose nested type carries an image list and a specialty name; with
 * getters only, nothing shown here writes these fields.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class ExamineRewardBean {
    public static class SpecialProductBean {
        private List<String> images;
        private String specialtyName;
        public List<String> getImages() { return images; }
        public String getSpecialtyName() { return specialtyName; }
    }
    private SpecialProductBean specialProduct;
    public SpecialProductBean getSpecialProduct() { return specialProduct; }
}
