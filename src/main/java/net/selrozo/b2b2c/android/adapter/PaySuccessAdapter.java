/*
 * Binds a goods row that shows a name, an image, a member price and an original price. The
 * promotion type then decides the price layout. Types 1 and 9 show the app price alone when the
 * goods is app-usable, and type 10 shows its help-group price alone. Every other case goes through
 * setOriginPrice, which chooses between an equity-offset note and the member-icon layout.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;

import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class PaySuccessAdapter extends RRecyclerAdapter<GoodsCommon> {


    public PaySuccessAdapter(Context context) {
        super(context, R.layout.item_pay_success_guess_like);
    }

    @Override
    public void convert(RecyclerHolder helper, GoodsCommon item, int position) {
        // stripTrailingZeros followed by toPlainString turns 99.00 into "99" and 100.00 into
        // "100", instead of the "1E+2" that toString would give after stripping.
        BigDecimal vipPrice = item.getVipPrice().stripTrailingZeros();//会员价
        BigDecimal appPrice = item.getAppPrice0().stripTrailingZeros();//原价
        helper
                .setText(R.id.item_pay_success_name,item.getGoodsName())//商品名称
                .setImage(R.id.item_pay_success_img,item.getImageSrc())//商品图片
                .setText(R.id.item_pay_success_vip_price,vipPrice.toPlainString())//会员价
                .setText(R.id.item_pay_success_price,"¥"+appPrice.toPlainString());//原价
        // Every branch sets both the icon visibility and the original-price visibility, so a
        // recycled row never keeps the visibility of the goods bound before it.
        switch (item.getPromotionType()) {
            case 1://秒杀价
                if (item.getAppUsable()==1){
                    helper
                            .setVisible(R.id.item_pay_success_icon,false)//是否显示会员图标
                            .setVisible(R.id.item_pay_success_price,false)//是否显示原价
                            .setText(R.id.item_pay_success_vip_price,appPrice.toPlainString());
                } else {
                    setOriginPrice(helper, item, vipPrice, appPrice);
                }
                break;
            case 9://首发专区
                if (item.getAppUsable()==1){
                    helper
                            .setVisible(R.id.item_pay_success_icon,false)//是否显示会员图标
                            .setVisible(R.id.item_pay_success_price,false)//是否显示原价
                            .setText(R.id.item_pay_success_vip_price,appPrice.toPlainString());
                } else {
                    setOriginPrice(helper, item, vipPrice, appPrice);
                }
                break;
            case 10://助力惊喜购
                helper
                        .setVisible(R.id.item_pay_success_icon,false)//是否显示会员图标
                        .setVisible(R.id.item_pay_success_price,false)//是否显示原价
                        .setText(R.id.item_pay_success_vip_price,item.getHelpGroupPrice().stripTrailingZeros().toPlainString());
                break;
            default:
                setOriginPrice(helper, item, vipPrice, appPrice);
                break;
        }
    }

    private void setOriginPrice(RecyclerHolder helper, GoodsCommon item, BigDecimal vipPrice, BigDecimal appPrice) {
        if (item.getInsuredState()){
            BigDecimal equityAmount = item.getEquityAmount();
            helper
                    .setVisible(R.id.item_pay_success_icon,false)//是否显示会员图标
                    .setVisible(R.id.item_pay_success_price,true)//是否显示原价
                    .setText(R.id.item_pay_success_price,String.format("权益金可抵¥%s", equityAmount.stripTrailingZeros().toPlainString()));
            // compareTo ignores scale, so an equity amount of 0.00 also hides the note.
            if (equityAmount.compareTo(BigDecimal.ZERO) == 0) {
                helper
                        .setVisible(R.id.item_pay_success_price,false);//是否显示原价
            }
        } else {
            helper
                    .setVisible(R.id.item_pay_success_icon,true)//是否显示会员图标
                    .setVisible(R.id.item_pay_success_price,true);//是否显示原价
            // The original price is hidden when it equals the member price, since showing both
            // would repeat the same number; compareTo treats 10.0 and 10.00 as equal here.
            if (vipPrice.compareTo(appPrice) == 0) {//原价图标判断隐藏
                helper
                        .setVisible(R.id.item_pay_success_price,false);//是否显示原价
            }
        }
    }
}
