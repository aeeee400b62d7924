/*
 * A Gson model of a goods answer nested as d.dialogue.goods, with the id, image, name and price
 * read through getters as strings. Each level is Serializable, so the whole tree can be put into
 * an Intent or a Bundle.
 */
package com.live.shoplib.bean;


/** Gson answer of the live API; members as the screens read them. */
public class GoodsDetailsModel implements java.io.Serializable {
    /**
     * Any level is left null when the JSON lacks that key, so each getter on the path may return
     * null.
     */
    private DEntity d;
    public DEntity getD() { return d; }

    public static class DEntity implements java.io.Serializable {
        private DialogueEntity dialogue;
        public DialogueEntity getDialogue() { return dialogue; }

        public static class DialogueEntity implements java.io.Serializable {
            private GoodsBean goods;
            public GoodsBean getGoods() { return goods; }

            public static class GoodsBean implements java.io.Serializable {
                private String goods_id;
                public String getGoods_id() { return goods_id; }
                private String goods_img;
                public String getGoods_img() { return goods_img; }
                private String goods_name;
                public String getGoods_name() { return goods_name; }
                private String goods_price;
                public String getGoods_price() { return goods_price; }
            }
        }
    }
}
