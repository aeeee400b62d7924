/*
 * Banner entry that pairs an image URL with a special type and id, exposed through plain getters
 * and setters.
 */
package net.selrozo.b2b2c.android.bean;

public class BannerBean {

    private String imageUrl;
    //特殊专题类型0-不跳转,1商品分类编号;2常规商品ID;3虚拟商品ID;4团购商品ID;
    private String specialType;
    /**
     * Read according to specialType; for example, with type 2 it is a regular goods ID, and with
     * type 0 it is not used for a jump.
     */
    private String specialId;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSpecialType() {
        return specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    @Override
    public String toString() {
        // The output is labelled Menu rather than BannerBean, so log lines from this class appear
        // under that name.
        return "Menu{" +
                "imageUrl=" + imageUrl +
                ", specialType=" + specialType +
                ", specialId=" + specialId +
                '}';
    }
}
