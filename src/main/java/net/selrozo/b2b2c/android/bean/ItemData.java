/*
 * Describes one display item, with fields for several item kinds side by side: image and colour
 * strings, goods lists, floors, hot areas, and group and specialty values. The type String is held
 * raw, and nothing here checks which other fields apply to it.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class ItemData {
    private String imageUrl;
    /**
     * The colours (bgColor, selectedColor, fontColor) are kept as Strings, and nothing here parses
     * them.
     */
    private String bgColor;
    /**
     * data is a raw String whose format is not defined in this class.
     */
    private String data;
    private List<ItemGoods> goods;
    private String type;
    private int groupRequireNum;
    private String selectedColor;
    private String fontColor;
    private String bottomText;
    private List<Floor> floors;
    private String goodsName;
    private BigDecimal goodsPrice;
    private BigDecimal groupPrice;
    private int showTag;
    private String tagName;
    private int floorId;
    private int groupType;
    private int groupsNumber;
    /**
     * height and width are ints, with no unit stated here.
     */
    private int height;
    /**
     * Hot areas as ImageHot entries; like every list field here, null until filled.
     */
    private List<ImageHot> hots;
    private int specialtyId;
    private String specialtyName;
    private int split;
    private String title;
    private int width;
    public String getImageUrl() { return imageUrl; }
    public String getBgColor() { return bgColor; }
    public String getData() { return data; }
    public List<ItemGoods> getGoods() { return goods; }
    public String getType() { return type; }
    public int getGroupRequireNum() { return groupRequireNum; }
    public String getSelectedColor() { return selectedColor; }
    public String getFontColor() { return fontColor; }
    public String getBottomText() { return bottomText; }
    public List<Floor> getFloors() { return floors; }
    public String getGoodsName() { return goodsName; }
    public BigDecimal getGoodsPrice() { return goodsPrice; }
    public BigDecimal getGroupPrice() { return groupPrice; }
    public int getShowTag() { return showTag; }
    public String getTagName() { return tagName; }
    public int getFloorId() { return floorId; }
    public int getGroupType() { return groupType; }
    public int getGroupsNumber() { return groupsNumber; }
    public int getHeight() { return height; }
    public List<ImageHot> getHots() { return hots; }
    public int getSpecialtyId() { return specialtyId; }
    public String getSpecialtyName() { return specialtyName; }
    public int getSplit() { return split; }
    public String getTitle() { return title; }
    public int getWidth() { return width; }
}
