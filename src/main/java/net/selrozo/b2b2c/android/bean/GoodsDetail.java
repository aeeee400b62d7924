/*
 * Bundles a goods detail: the GoodDetailVo itself, a GroupBean, brand goods as GoodsCommon and a
 * list of Special entries, plus an avatar, a member name and a collection state.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class GoodsDetail {
    public static class Special {
        private String image;
        private String text;
        private String type;
        public String getImage() { return image; }
        public String getText() { return text; }
        public String getType() { return type; }
    }
    private int collectionState;
    private String avatarUrl;
    private List<GoodsCommon> brandGoodsList;
    private int brandState;
    private GoodDetailVo goodsDetail;
    private GroupBean groups;
    private String memberName;
    /**
     * Kept with the spelling speacialList, which the getter repeats.
     */
    private List<GoodsDetail.Special> speacialList;
    public int getCollectionState() { return collectionState; }
    /**
     * collectionState is the only field with a setter, so it is the one value that can be updated
     * in place.
     */
    public void setCollectionState(int collectionState) { this.collectionState = collectionState; }
    public String getAvatarUrl() { return avatarUrl; }
    public List<GoodsCommon> getBrandGoodsList() { return brandGoodsList; }
    public int getBrandState() { return brandState; }
    public GoodDetailVo getGoodsDetail() { return goodsDetail; }
    public GroupBean getGroups() { return groups; }
    public String getMemberName() { return memberName; }
    public List<GoodsDetail.Special> getSpeacialList() { return speacialList; }
}
