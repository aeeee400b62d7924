/*
 * Holds a member's ID card record and a masked card number string; the record nests front and back
 * image names, real name, card number and member id.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * 七天不满意用户身份证实体类
 */
public class MemberIdCardBean {

    /**
     * memberIdCard : {"idCardbackimage":"2_02041256464022214.jpg","trueName":"","idCardNumber":"","idCardFrontImage":"2_02041256423905529.jpg","memberId":49352}
     * encryptionCardNumber : 4****************5
     */

    public IdCard memberIdCard;
    public String encryptionCardNumber;

    /**
     * Declared final, so it cannot be subclassed, and static, so it can be created without a
     * MemberIdCardBean instance.
     */
    public static final class IdCard {
        /**
         * idCardbackimage : 2_02041256464022214.jpg
         * trueName :
         * idCardNumber :
         * idCardFrontImage : 2_02041256423905529.jpg
         * memberId : 49352
         */
        public String idCardbackimage;
        public String trueName;
        public String idCardNumber;
        public String idCardFrontImage;
        public int memberId;
    }
}
