/*
 * Public-field holder for a titled goods section with a background color string, which the sample
 * shows may be empty; goods stays null until set.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class Home40Data {
    /**
     * bgColor :
     * title : 4.5专区
     * goods : [{"vipPrice":12.22,"promotion":{"spm":"item.2.1","countDownTime":0,"title":"北京","content":{"timeShow":false,"memberLabelShow":true},"newGiftShow":false,"promotionType":0,"freightShow":false},"commonId":3247,"price":12,"goodsImage":"3_05228607963660312.jpg","goodsId":1,"spec":{"size":"2\"","memory":"2.8G"},"goodsName":"【2018兔年生肖】现货 正品fidget spring triangle三角形手指旋转单双轴陀螺"}]
     */
    public String bgColor;
    public String title;
    public List<ItemGoods> goods;
}
