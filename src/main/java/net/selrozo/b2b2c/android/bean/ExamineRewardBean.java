package net.selrozo.b2b2c.android.bean;

public class ExamineRewardBean {
    public static class SpecialProductBean {
        private String images;
        private String specialtyName;
        public String getImages() { return images; }
        public String getSpecialtyName() { return specialtyName; }
    }
    private SpecialProductBean specialProduct;
    public SpecialProductBean getSpecialProduct() { return specialProduct; }
}
