/*
 * Carries one home-page block of type 26 as public fields: topic title, subtitle, tip, a data
 * value and the goods list shown under it. No method or check is present, so every field stays
 * null until assigned.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class Home26Goods {
    /**
     * type : 26
     * specialTopic : 台式打印机横向居中
     * subtitle : 今日热卖
     * tip : jybchczj
     * goods : [{"vipPrice":12.22,"promotion":{"spm":"item.2.1","countDownTime":0,"title":"北京","content":{"timeShow":false,"memberLabelShow":true},"newGiftShow":false,"promotionType":0,"freightShow":false},"commonId":3247,"price":12,"goodsImage":"3_05228607963660312.jpg","goodsId":1,"spec":{"size":"2\"","memory":"2.8G"},"goodsName":"【2018兔年生肖】现货 正品fidget spring triangle三角形手指旋转单双轴陀螺"}]
     * data : {"bgId":451,"bgType":"1","lineId":57,"blocks":[{"tip":"jybchczj","line-height":"50","bgColor":"#21bf7f","content":{"name":"台式打印机横向居中","type":"option1"},"type":"26","showScene":["app"]},{"tip":"jybchczj","subtitle":{"title":"今日热卖","style":{"color":"#ffffff","fontSize":14}},"bgColor":"#21bf7f","content":{"goods":{"templateGoodsId":1,"templateId":11,"templateGoodsNum":1},"option1":{"lefticon":true,"righticon":true,"buttonType":"detail"}},"type":"27","showScene":["app"]},{"tip":"jybchczj","line-height":"50","bgColor":"#45748a","content":{"bgType":"1","perpage":" 15 ","content":[]},"type":"28","showScene":["app"]}]}
     * videoPlayer : {"url":"","thumb":"","cyclotron":0,"autoplay":0,"setTimer":0}
     */

    public String type;
    public String specialTopic;
    public String subtitle;
    public String tip;
    /**
     * data is declared as a String, not an object, so any nested structure such as the blocks in
     * the sample above must be parsed by whoever reads it.
     */
    public String data;
    public List<ItemGoods> goods;
}
