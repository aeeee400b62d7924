package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * One banner item with its own goods list. It has both image and imageUrl, but the sample fills
 * only image, so imageUrl may stay unset.
 */
public class Home59Item {

    /**
     * type : 1
     * mainTitle : banner可横滑
     * subTitle : 副标题
     * image : 4_04050940416001654.jpg
     * fontColor : #010101
     * data :
     * goods : [{"vipPrice":0.1,"promotion":{"spm":"item.2.1","countDownTime":0,"title":"南市区13区13区扬州沐阳已保存","content":{"timeShow":false,"memberLabelShow":true},"newGiftShow":false,"promotionType":0,"freightShow":false},"commonId":46,"price":888,"goodsImage":"4_04282107274401185.jpg","goodsId":44,"spec":{"颜色":"黑色","机身内存":"64G","屏幕":"8.1\""},"goodsName":"Biao Lu 6.39英寸骁龙516智能手机全面屏大屏Biao Lu1全网通14nm高频版大屏4G RAM 64G ROM　金黑色 升级全网通（5+16） 标配"}]
     */

    public String type;
    public String mainTitle;
    public String subTitle;
    public String image;
    public String imageUrl;
    public String fontColor;
    public String data;
    public List<ItemGoods> goods;
}
