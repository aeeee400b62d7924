/*
 * Data for the specialty collection page: the sharer's id and avatar, share texts and image,
 * banners, and two tag lists. Banner keeps its type and jump data as strings, so callers match
 * type as text, not as a number.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * 特产集合页面
 */
public class SpecialtyGather {
    public int memberId;
    public String avatarurl;
    public String shareMainText;
    public String shareViceText;
    public String shareImageUrl;
    public List<Banner> banners;
    public List<GoodsTag> goodsTags;
    public List<SpecialtyTag> specialtyTags;

    public static class GoodsTag {

        public String tagName;
        /**
         * 分享页面类型    0：生意邦首页；1：特产集合页；2：特卖会;3:直播
         */
        public int type;
    }

    public static class Banner {

        /**
         * Both image and imageUrl exist; nothing here says which one is filled in.
         */
        public String type;//type   banner类型   0:web,1:活动,2:页面,3:分类; state
        public String data;//type   跳转数据 type为web时跳转地址; id
        public String image;
        public String imageUrl;
    }
}
