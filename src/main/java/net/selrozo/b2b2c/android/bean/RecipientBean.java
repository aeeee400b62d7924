/*
 * A recipient's view: ids, the giver's message, a count, member profile, a catalogue flag, and
 * goods with name and image.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class RecipientBean {

    public int recipientId;
    public String giverMessage;
    public int recipientNumber;
    public String memberName;
    public String memberAvatar;
    public int goodsOriginState;//经营目录 0=不卖礼品专区商品 1=卖礼品专区商品
    public List<Goods> recipientGoodsVo;

    public static final class Goods {
        public String goodsName;
        public String goodsImage;
    }
}
