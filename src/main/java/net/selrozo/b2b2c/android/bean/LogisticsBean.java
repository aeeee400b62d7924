/*
 * Holds a name string, one Logistics record with carrier code and tracking number, and an
 * ArrayList of GoodsCommon.
 */
package net.selrozo.b2b2c.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LogisticsBean {

    /**
     * name : ["品牌洗手液","品牌洗衣液","品牌沐浴露","品牌洗洁精","品牌面巾包"]
     * logistics : {"shipCode":"YTO","shipSn":"923141717759"}
     * goodsList : [{"goodsImage":"7_02010713417192000.png"},{"goodsImage":"7_02010713430686666.jpg"},{"goodsImage":"5_12300638525992330.jpg"},{"goodsImage":"5_12281252591636858.jpg"}]
     */
    public String name;
    public Logistics logistics;
    public ArrayList<GoodsCommon> goodsList;

    /**
     * Only this nested type implements Serializable, so it can be passed where a Serializable is
     * required; LogisticsBean itself does not implement it.
     */
    public static class Logistics implements Serializable{
        /**
         * shipCode : YTO
         * shipSn : 923141717759
         */
        public String shipCode;
        public String shipSn;
    }
}
