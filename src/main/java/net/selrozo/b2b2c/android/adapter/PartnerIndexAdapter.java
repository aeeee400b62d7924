/*
 * Shows partner goods in a recycler list and lets the user share each one. Each row shows the
 * image, name and price, a label for the promotion type and the two earning amounts, and tapping
 * the row opens the goods detail screen. Tapping the share icon builds a new share dialog for that
 * row's goods. The dialog's poster button fills a poster popup from the goods' price and promotion
 * data plus the current member's name and avatar. The popup and the id of the goods it last showed
 * are kept across clicks, so one popup can be reused for the same goods.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.math.BigDecimal;

import net.selrozo.b2b2c.android.bean.GoodDetailVo;
import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.bean.PartnerGoods;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.dialog.PosterPopup;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.DataPackageUtils;

public class PartnerIndexAdapter extends RRecyclerAdapter<PartnerGoods> {
    private ShareDialog mShareDialog;

    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    private PosterPopup mPosterPopup;
    /**
     * Common id of the goods the poster popup last showed; each poster click compares against it
     * to decide whether the cached popup can be reused.
     */
    private int lastCommonId;

    public PartnerIndexAdapter(Context context) {
        super(context, R.layout.item_partner_index);
    }

    @Override
    public void convert(RecyclerHolder holder, final PartnerGoods itemData, int position) {
        Glide.with(context)
                .load(itemData.getGoodsImage())
                .fitCenter()
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(com.videolibrary.R.id.tv_title, itemData.getGoodsName());
        holder.setText(R.id.tv_goodsPrice, itemData.getGoodsPrice() + "");
        // Both earning amounts get the currency prefix and are shown only when above zero, so 2.5
        // appears as "赚¥2.5" while 0 hides the view.
        holder.setText(R.id.tv_goodsPread, "赚¥" + itemData.getGoodsPread());
        holder.setText(R.id.tv_goodsProfit, "赚¥" + itemData.getGoodsProfit());
        // Promotion types 1, 9 and 10 each get their own price label. Any other type hides the
        // label, which also clears a label left on a recycled row.
        switch (itemData.getPromotionType()) {
            case 1:
                holder.setText(R.id.tv_price_title, "秒杀价:");
                holder.setVisible(R.id.tv_price_title, true);
                break;
            case 9:
                holder.setText(R.id.tv_price_title, "首发价:");
                holder.setVisible(R.id.tv_price_title, true);
                break;
            case 10:
                holder.setText(R.id.tv_price_title, "助力价:");
                holder.setVisible(R.id.tv_price_title, true);
                break;
            default:
                holder.setVisible(R.id.tv_price_title, false);
                break;
        }
        holder.setVisible(R.id.tv_goodsPread, itemData.getGoodsPread() > 0f);
        holder.setVisible(R.id.tv_goodsProfit, itemData.getGoodsProfit() > 0f);
        // A fresh dialog is built on every tap, so the shared link and poster always match this
        // row and not the goods shared before.
        holder.setOnClickListener(R.id.iv_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShareDialog(itemData);
                mShareDialog.show();
            }
        });
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("commonId", itemData.getCommonId());
                context.startActivity(intent);
            }
        });
    }

    private void initShareDialog(PartnerGoods goods) {
        MyShopApplication instance = MyShopApplication.getInstance();

        int promotionType = goods.getPromotionType();
        UMImage umImage = new UMImage(context, goods.getGoodsImage());
        // The link carries the goods id, a partner flag that is true only when the member's
        // distributor value is 1, and the member id.
        String shareUrl = "https://api.shop.example/wap/tmpl/product_detail.html?commonId=" + goods.getCommonId() + "&partnerBol="+(MyShopApplication.getInstance().getIsDistributor() == 1)+"&memberId=" + instance.getMemberID();
        mShareDialog = new ShareDialog(context,
                context.getResources().getString(R.string.app_name),
                goods.getGoodsName() + "     " + shareUrl + "     (" + context.getString(R.string.app_name) + ")",
                shareUrl,
                umImage
                , mUMShareListener);
        mShareDialog.setShowPoster(true);
        // The poster data is assembled once here, so later poster clicks from this dialog use the
        // values the goods had when the share icon was tapped.
        GoodDetailVo vo = new GoodDetailVo();
        Goods goodsData = new Goods();
        vo.setInsuredState(goods.getInsuredState());
        vo.setPromotionType(promotionType);
        vo.setGoodsName(goods.getGoodsName());
        vo.setPromotionCountDownTimeType(goods.getPromotionCountDownTimeType());
        vo.setHelpGroupPrice(BigDecimal.valueOf(goods.getGoodsPrice()));

        goodsData.setEquityAmount(goods.getEquityAmount());
        goodsData.setVipPrice(goods.getVipPrice());
        goodsData.setGoodsPrice0(BigDecimal.valueOf(goods.getGoodsPrice0()));
        goodsData.setDiscountPrice(goods.getDiscountPrice());

        mShareDialog.setOnPosterClickListener(v -> {
            int commonId = goods.getCommonId();
            // Dropping the popup when the goods changed forces a rebuild: two poster clicks on id
            // 5 reuse one popup, then a click on id 7 creates a new one.
            if (lastCommonId != commonId) mPosterPopup = null;
            if (mPosterPopup == null) {
                // The cast requires the adapter's context to be an Activity.
                mPosterPopup = (PosterPopup) new XPopup.Builder(context)
                        .asCustom(new PosterPopup(context, (Activity) context));
            }
            mPosterPopup.setData(DataPackageUtils.dataToPosterBean(goodsData, vo, commonId, goods.getGoodsImage(),
                    instance.getMemberName(), instance.getAvatar(), 1));
            mPosterPopup.show();
            // Recorded only after showing, so the next click compares against the goods just
            // displayed.
            lastCommonId = commonId;
        });
    }

}
