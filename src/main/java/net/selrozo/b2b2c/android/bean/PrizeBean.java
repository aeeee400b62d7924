/*
 * A winner list: a start time plus entries with each winner's name, phone, two image fields and
 * time. Prize.toString wraps all five values in quotes, so a null field prints as 'null'.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class PrizeBean {
    public String startTime;
    public List<Prize> winningList;
    public static class Prize  {
        public String memberName;//昵称
        public String memberMobile;//手机号
        public String goodsImg;
        public String imageSrc;//图片

        public String addTime;

        @Override
        public String toString() {
            return "Prize{" +
                    "memberName='" + memberName + '\'' +
                    ", memberMobile='" + memberMobile + '\'' +
                    ", goodsImg='" + goodsImg + '\'' +
                    ", imageSrc='" + imageSrc + '\'' +
                    ", addTime='" + addTime + '\'' +
                    '}';
        }
    }
}
