/*
 * Fills the poster with the goods name, a QR image built from goodsUrl and one price block chosen
 * from type and the promotion, insurance and equity state, then asks Glide for the goods image.
 * The ready callback puts the image in mGoodsImg and waits for a layout pass before capturing
 * mPosterBg. Until initDialog has a share dialog, the background stays disabled and its bound
 * onClick cannot fire. After that, taps on the background show or hide the share dialog, and a
 * click reported by the share dialog closes this fragment.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;

import net.selrozo.b2b2c.android.bean.GoodDetailVo;
import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.dialog.SharePosterDialog;
import net.selrozo.b2b2c.android.libzxing.encoding.EncodingUtils;
import net.selrozo.b2b2c.android.util.UIUtils;

/**
 * Full-screen dialog that lays out a goods poster, captures it as a bitmap once the goods image
 * has loaded, and passes that bitmap to a share dialog. Call the setters before it is shown,
 * because initView reads mSelectedGoods and mGoodsDetailVo. A copy the system rebuilds (e.g. after
 * rotation) has lost what the setters gave, so it closes at once.
 */
public class GoodsPosterDialog extends AppCompatDialogFragment {

    /**
     * Set by GoodsPosterDialog$$ViewBinder, which is why they are not private; they are null
     * before onViewCreated binds them and again after dismiss unbinds them.
     */
    RelativeLayout mPosterBg;
    ImageView mPosterTitle;
    LinearLayout mVipPriceBg;
    LinearLayout mEquityPriceBg;
    LinearLayout mDiscountPriceBg;
    ImageView mQRCodeIv;
    ImageView mGoodsImg;
    TextView mGoodsName;
    TextView mVipPriceTv;
    TextView mDiscountTypeTv;
    TextView mDiscountPriceTv;
    TextView mDiscountOriginPriceTv;
    TextView mVipOriginPriceTv;
    TextView mEquityPriceTv;
    TextView mEquityAmountTv;

    /**
     * Chooses the price layout in initView: 1, the default, lets promotion, insurance and equity
     * state decide, 2 and 3 show the VIP block with a fixed price source, and any other value
     * leaves the price blocks as the layout has them.
     */
    private int type = 1;
    private String imageUrl;
    private String goodsUrl;
    private Goods mSelectedGoods;
    private GoodDetailVo mGoodsDetailVo;
    private Bitmap mPosterBitmap;
    /**
     * Stays null until the first capture, so onClick does nothing before then.
     */
    private SharePosterDialog mShareDialog;

    /**
     * Fragments need a public no-argument constructor so the system can rebuild them.
     */
    public GoodsPosterDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_goods_poster, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // ImmersionBar adds the status bar height as top margin on mPosterTitle, so the title is
        // not drawn under the status bar.
        ImmersionBar.with(this)
                .titleBarMarginTop(mPosterTitle)
                .init();
        initView();
    }

    private void initView() {
        if (mSelectedGoods == null) {
            dismiss();
            return;
        }
        mPosterBg.setEnabled(false);
        BigDecimal equityAmount = mSelectedGoods.getEquityAmount();
        BigDecimal zero = BigDecimal.ZERO;

        BigDecimal defaultPrice = mSelectedGoods.getGoodsPrice0();
        BigDecimal discountPrice = mSelectedGoods.getDiscountPrice();

        boolean isEquity = false;
        boolean isInsured = mGoodsDetailVo.getInsuredState() == 1;
        int promotionType = mGoodsDetailVo.getPromotionType();

        // Equity counts only for a strictly positive amount: 0.00 or a negative amount leaves
        // isEquity false.
        if (equityAmount.compareTo(zero) > 0) {
            isEquity = true;
        }
        mGoodsName.setText(mGoodsDetailVo.getGoodsName());
        mQRCodeIv.setImageBitmap(EncodingUtils.createQRImage(goodsUrl, 100, 100, null));

        // zero is reused from here on to hold the chosen price; for any type other than 1 to 3 it
        // keeps BigDecimal.ZERO.
        switch (type) {
            case 1:
                // For type 1 the VIP price is only stored here; it is shown later, and only in the
                // equity branch.
                zero = mSelectedGoods.getVipPrice();
                break;
            case 2:
                zero = mSelectedGoods.getVipGoodsPrice();
                mVipPriceBg.setVisibility(View.VISIBLE);
                mVipPriceTv.setText(ShopHelper.getPriceString(zero));
                // The original price gets a yen sign: if getPriceString gives 99.00, the text is
                // ¥99.00.
                mVipOriginPriceTv.setText(String.format("¥%s", ShopHelper.getPriceString(defaultPrice)));
                break;
            case 3:
                zero = mSelectedGoods.getNewGoodsPrice();
                mVipPriceBg.setVisibility(View.VISIBLE);
                mVipPriceTv.setText(ShopHelper.getPriceString(zero));
                mVipOriginPriceTv.setText(String.format("¥%s", ShopHelper.getPriceString(defaultPrice)));
                break;
        }

        if (type == 1) {
            // A promotion wins over insurance and equity only when its type is positive, not 4,
            // and its countdown state is exactly ongoing; otherwise the checks fall through to
            // insured, then equity, then the plain price.
            if (promotionType > 0 && promotionType != 4 && mGoodsDetailVo.getPromotionCountDownTimeType().equals("ongoing")) {
                String prefix = "";
                switch (promotionType) {
                    case 1:
                        prefix = "秒杀价:";
                        break;
                    case 9:
                        prefix = "首发价:";
                        break;
                    case 10:
                        prefix = "助力价:";
                        // For type 10 the shown price comes from the detail's help group price
                        // instead of the goods discount price, and the original price is made
                        // invisible, which keeps its space in the row.
                        discountPrice = mGoodsDetailVo.getHelpGroupPrice();
                        mDiscountOriginPriceTv.setVisibility(View.INVISIBLE);
                        break;
                }
                mDiscountPriceBg.setVisibility(View.VISIBLE);
                mEquityPriceBg.setVisibility(View.GONE);
                mVipPriceBg.setVisibility(View.GONE);

                mDiscountTypeTv.setText(prefix);
                mDiscountPriceTv.setText(ShopHelper.getPriceString(discountPrice));
                mDiscountOriginPriceTv.setText(String.format("¥%s", ShopHelper.getPriceString(defaultPrice)));
                mDiscountOriginPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (isInsured) {
                mEquityPriceBg.setVisibility(View.VISIBLE);
                mEquityPriceTv.setText(ShopHelper.getPriceString(defaultPrice));
                // An equityAmount of 5.00 gives 会员可用权益金抵扣5.00元, since toPlainString keeps the
                // scale and never uses exponent form; the line stays laid out but invisible when
                // the amount is not positive.
                mEquityAmountTv.setText(String.format("会员可用权益金抵扣%s元", equityAmount.toPlainString()));
                mEquityAmountTv.setVisibility(isEquity ? View.VISIBLE : View.INVISIBLE);
            } else if (isEquity) {
                mVipPriceBg.setVisibility(View.VISIBLE);
                mVipPriceTv.setText(ShopHelper.getPriceString(zero));
                mVipOriginPriceTv.setText(String.format("¥%s", ShopHelper.getPriceString(defaultPrice)));
            } else {
                mEquityPriceBg.setVisibility(View.VISIBLE);
                mEquityPriceTv.setText(ShopHelper.getPriceString(defaultPrice));
                mEquityAmountTv.setVisibility(View.INVISIBLE);
            }
        }


        Glide.with(getContext())
                .asBitmap()
                .load(imageUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure as usual; no poster is
                        // captured then, so the background stays disabled.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // submit() calls back on Glide's worker thread, so the image is set on the UI thread.
                        mGoodsImg.post(() -> mGoodsImg.setImageBitmap(resource));
                        // Releases the earlier capture if a ready call comes again, before a new
                        // capture replaces it.
                        if (mPosterBitmap != null) {
                            mPosterBitmap.recycle();
                            mPosterBitmap = null;
                        }
                        mPosterBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removed on its first call, so the poster is captured and the
                                // share dialog created only once per loaded image.
                                mPosterBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                mPosterBitmap = UIUtils.loadBitmapFromViewBySystem(mPosterBg);
                                initDialog();
                                mPosterBg.setEnabled(true);
                            }
                        });
                        return false;
                    }
                }).submit();
    }

    private void initDialog() {
        // Shows the share dialog only while the fragment is attached and a capture exists.
        if (!isDetached() && mPosterBitmap != null) {
            mShareDialog = new SharePosterDialog(getContext(), "", "", "", null, null);
            mShareDialog.setPosterBitmap(mPosterBitmap);
            mShareDialog.setOnClickListener(view -> dismiss());
            mShareDialog.show();
        }
    }

    public void onClick(View view) {
        if (mShareDialog != null) {
            if (mShareDialog.isShowing()) {
                mShareDialog.dismiss();
            } else {
                mShareDialog.show();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding after super.dismiss nulls the bound view fields, so no code may touch them
        // after this call.
        ButterKnife.unbind(this);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSelectedGoods(Goods selectedGoods) {
        mSelectedGoods = selectedGoods;
    }

    public void setGoodsDetailVo(GoodDetailVo goodsDetailVo) {
        mGoodsDetailVo = goodsDetailVo;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
