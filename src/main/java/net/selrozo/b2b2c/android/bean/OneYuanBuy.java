/*
 * Holds one page of goods: a PageEntity with page counts and a list of Goods, each with ids,
 * image, name and prices. Home57Data reuses Goods for its own goods list. All fields are public
 * and no method checks them, so prices left unset are null.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class OneYuanBuy {

    /**
     * pageEntity : {"pageTotal":15,"pageSize":8,"pageCount":24}
     * list : [{"goodsId":97,"goodsImage":"9_05312528515585982.jpg","goodsPrice":104,"goodsName":"新品水行侠潮牌男女长袖宽松防中国有嘻哈情晒台球服t恤衣服","commonId":63,"newPrice":"","province":0,"vipPrice":0.1},{"goodsId":98,"goodsImage":"9_05312126284720586.jpg","goodsPrice":1899,"goodsName":"Fitbit Charge 2智能手环 咕咚运动计步器防水 心率跑步手表","commonId":51,"newPrice":"","province":0,"vipPrice":0.1},{"goodsId":100,"goodsImage":"8_05312946488151810.jpg","goodsPrice":11500,"goodsName":"猜大小9~12.01，35~38.07","commonId":60,"newPrice":"","province":0,"vipPrice":0.1},{"goodsId":51,"goodsImage":"3_05271310240562978.jpg","goodsPrice":999,"goodsName":"两个空格","commonId":61,"newPrice":"","province":0,"vipPrice":0.1},{"goodsId":89,"goodsImage":"9_05311430506720082.jpg","goodsPrice":178,"goodsName":"官方旗舰金立M7Plus真全面屏手机6GB学生翻转摄像头指纹解锁长续航手机金立m7s手机官网 m7plus手机全面屏手机 金立手机m7plus 金立m7plus手机价格","commonId":62,"newPrice":"","province":0,"vipPrice":0.1},{"goodsId":92,"goodsImage":"8_05302230463031112.jpg","goodsPrice":19,"goodsName":"应该足够了","commonId":59,"newPrice":"","province":0,"vipPrice":0.1},{"goodsId":88,"goodsImage":"9_05311229457086089.jpg","goodsPrice":170,"goodsName":"Carhartt卡哈特男冲锋衣秋冬大码户外工装软壳防风男式防水保暖夹克加绒修身休闲长袖单层连帽开衫外套男","commonId":64,"newPrice":"","province":0,"vipPrice":0.1},{"goodsId":93,"goodsImage":"8_05301009012502389.png","goodsPrice":12,"goodsName":"Android 8.0 2亿像素相机 魔戒指纹随意刷","commonId":58,"newPrice":"","province":0,"vipPrice":0.1}]
     */
    public PageEntity pageEntity;
    public List<Goods> list;

    /**
     * Static nested, so other beans such as Home57Data can refer to it as OneYuanBuy.Goods without
     * an outer instance.
     */
    public static class Goods {
        /**
         * goodsId : 97
         * goodsImage : 9_05312528515585982.jpg
         * goodsPrice : 104
         * goodsName : 新品水行侠潮牌男女长袖宽松防中国有嘻哈情晒台球服t恤衣服
         * commonId : 63
         * newPrice :
         * province : 0
         * vipPrice : 0.1
         */
        public int goodsId;
        public String goodsImage;
        /**
         * goodsPrice and vipPrice are BigDecimal, so a price such as 0.1 from the sample keeps its
         * exact decimal form; compare prices with compareTo, since equals also checks scale and
         * treats 0.1 and 0.10 as different.
         */
        public BigDecimal goodsPrice;
        public String goodsName;
        public int commonId;
        public String newPrice;
        public BigDecimal province;
        public BigDecimal vipPrice;
        /**
         * isShowTag has no key in the sample above and reads 0 until set.
         */
        public int isShowTag;
    }
}
