/*
 * Builds a share poster for a goods or specialty item inside a centred popup, captures it as a
 * bitmap and offers it through a share dialog. setData must supply the Poster1Bean before the
 * popup is created, because onCreate binds the views and initView reads the bean at once to fill
 * the name, price, referrer and bonus text. Meanwhile getwxQR requests a QR path for the item, and
 * its callback chains two Glide loads: first the goods image, then the QR image. Only after the QR
 * is placed and the next layout pass ends is the background captured. The share dialog is then
 * opened and the background made clickable to toggle it.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.HashMap;

import net.selrozo.b2b2c.android.bean.Poster1Bean;
import net.selrozo.b2b2c.android.bean.WxQRBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.dialog.SharePosterDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.UIUtils;
import net.selrozo.b2b2c.android.widget.RoundImageView;

public class PosterPopup extends CenterPopupView {


    RoundImageView mImage;
    TextView mTvCurrentPrice;
    ImageView mIvVipIcon;
    TextView mTvPriceType;
    LinearLayout mLlPrice;
    TextView mNameTv;
    LinearLayout mLlGoodsInfo;
    TextView mTvRecommendName;
    LinearLayout mLlRecommendInfo;
    CircleImageView mAvatar;
    TextView mMemberTv;
    TextView mTvBonus;
    ImageView mCodeIv;
    LinearLayout mPosterBg;
    TextView mTvRecommendReason;
    TextView mTvPriceText;
    /**
     * getwxQR fills both values according to the detail type and sends them as request parameters.
     * Types other than 1 to 4 leave both empty.
     */
    String scene = "";
    String page = "";

    /**
     * Snapshot of mPosterBg, taken after the QR image is in place. The previous snapshot is
     * recycled before a new one is taken.
     */
    private Bitmap mPosterBitmap;
    private SharePosterDialog mShareDialog;
    private Poster1Bean mDetail;
    /**
     * Holds the full QR image address once the QR request has answered. While it is non-empty,
     * getwxQR returns early.
     */
    private String mShareQRUrl;

    private Context mContext;

    /**
     * Used to post view updates from the Glide listeners onto the UI thread.
     */
    private Activity mActivity;

    /**
     * Must be called before the popup is created, because initView dereferences mDetail without a
     * null check.
     */
    public void setData(Poster1Bean data) {
        mDetail = data;
    }

    public PosterPopup(Context context, Activity activity) {
        super(context);
        mContext = context;
        mActivity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_poster;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Disabled views do not dispatch clicks, so no tap can reach onClick until the poster has
        // been captured and mShareDialog exists.
        mPosterBg.setEnabled(false);
        initView();
    }

    private void initView() {
        // Skips all work if binding left the fields unset.
        if (mNameTv == null) {
            return;
        }
        // Started first because the QR request is asynchronous. The text below is filled while the
        // request is in flight.
        getwxQR();
        // isShelves 1 shows the goods block and 0 shows the recommendation block; any other value
        // hides both. The bonus line is visible only for type 2.
        mLlGoodsInfo.setVisibility(mDetail.getIsShelves() == 1 ? View.VISIBLE : View.GONE);
        mLlRecommendInfo.setVisibility(mDetail.getIsShelves() == 0 ? View.VISIBLE : View.GONE);
        mTvBonus.setVisibility(mDetail.getType() == 2 ? View.VISIBLE : View.GONE);
        if (mDetail.getIsShelves() == 1) {
            mNameTv.setText(mDetail.getGoodsName());

            String goodsPriceStr = ShopHelper.getPriceString(mDetail.getGoodsPrice());
            String vipPriceStr = ShopHelper.getPriceString(mDetail.getVipPrice());
            String equityAmountStr = ShopHelper.getPriceString(mDetail.getEquityAmount());

            String firstPriceStr = ShopHelper.getPriceString(mDetail.getFirstPrice());
            String discountPriceStr = ShopHelper.getPriceString(mDetail.getDiscountPrice());
            String helpGroupPriceStr = ShopHelper.getPriceString(mDetail.getHelpGroupPrice());
            ShopHelper.getPriceString(mDetail.getNewGoodsPrice());
            String oneYuanPriceStr = ShopHelper.getPriceString(mDetail.getOneYuanPrice());

            // goodsType picks which price is the headline and what the second line shows. Values
            // outside 1 to 5 never call setPriceText, so the price views keep their layout
            // defaults.
            switch (mDetail.getGoodsType()) {
                case 1:
                    if (mDetail.getInsuredState() == 0) {
                        //没开通,没有权益金可抵扣
                        String vipTipString = "";
                        String originPrice = String.format("原价¥%s", goodsPriceStr);

                        // Type 4 shows the one-yuan price with the VIP icon and the original price
                        // on the second line.
                        if (mDetail.getType() == 4) {
                            //一元购普通商品
                            setPriceText(false, true, true, mDetail.getGoodsType(), oneYuanPriceStr, originPrice);
                        } else {
                            // When the VIP price and the normal price format to the same text,
                            // only that price is shown, with no icon and an empty second line. The
                            // break leaves the switch and skips the call below.
                            if (vipPriceStr.equals(goodsPriceStr)) {
                                //没有会员价

                                setPriceText(false, false, false, mDetail.getGoodsType(), vipPriceStr, vipTipString);
                                break;
                            }

                            setPriceText(false, true, true, mDetail.getGoodsType(), vipPriceStr, originPrice);
                        }
                    } else {
                        //开通了,拿权益金

                        String vipTipString = "";
                        // compareTo ignores scale, so 10.0 and 10.00 count as equal and no
                        // deduction tip is shown. The goods price stays the headline either way.
                        if (mDetail.getGoodsPrice().compareTo(mDetail.getVipPrice()) != 0) {
                            vipTipString = String.format("权益金可抵扣%s元", equityAmountStr);
                        }
                        setPriceText(false, false, true, mDetail.getGoodsType(), goodsPriceStr, vipTipString);
                    }
                    break;
                case 2:
                    // Cases 2 to 5 put a label before the promotional price and show ¥ plus the
                    // formatted goods price as the struck-through second line. For example,
                    // firstPrice 19.90 against goodsPrice 29.90 puts 19.90 in the headline and
                    // 29.90 below.
                    setPriceText(true, false, true, mDetail.getGoodsType(), firstPriceStr, String.format("¥%s", goodsPriceStr));
                    break;
                case 3:
                    setPriceText(true, false, true, mDetail.getGoodsType(), discountPriceStr, String.format("¥%s", goodsPriceStr));
                    break;
                case 4:
                    setPriceText(true, false, true, mDetail.getGoodsType(), helpGroupPriceStr, String.format("¥%s", goodsPriceStr));
                    break;
                case 5:
                    // The headline is the fixed text 0.00, whatever the bean holds.
                    setPriceText(true, false, true, mDetail.getGoodsType(), "0.00", String.format("¥%s", goodsPriceStr));
                    break;
            }

        } else {
            // Recommendation posters show only the specialty name and reason. The price views are
            // left untouched.
            mTvRecommendName.setText(mDetail.getSpecialtyName());
            mTvRecommendReason.setText(mDetail.getRecommendReason());
        }

        // With no logged-in member, the referrer line shows a fixed coloured label and the app
        // icon, and mTvBonus keeps its layout text.
        if (TextUtils.isEmpty(MyShopApplication.getInstance().getMemberID())) {
            mMemberTv.setText(Html.fromHtml(String.format("<font color=\"#FF4A42\">%s</font>", "好物商城")));
            mAvatar.setImageResource(R.drawable.app_icon);
        } else {
            mMemberTv.setText(Html.fromHtml(String.format("好友<font color=\"#FF4A42\">%s</font>", mDetail.getMemberName())));
            LoadImage.loadRemoteImg(getContext(), mAvatar, mDetail.getAvatarUrl());
            // The reward line appears only when publishing rewards are on and the amount is
            // non-zero. The amount is truncated to whole units: 12.75 becomes 12, and 0.40 becomes
            // 0.
            if (mDetail.getIsPublishReward() == 1 && mDetail.getRewardAmount().compareTo(BigDecimal.ZERO) != 0) {
                mTvBonus.setText(String.format("分享转发瓜分%s元现金奖励", String.valueOf(mDetail.getRewardAmount().setScale(0, BigDecimal.ROUND_DOWN).longValue())));
            } else {
                mTvBonus.setText("分享转发为好友打榜");
            }
        }
    }

    /**
     * isText toggles the label before the price, isVip toggles the VIP icon and isDelete toggles
     * the second price line. type chooses both the label text and whether that line is struck
     * through.
     */
    private void setPriceText(boolean isText, boolean isVip, boolean isDelete, int type, String currentPrice, String origin) {
        mTvPriceText.setVisibility(isText ? View.VISIBLE : View.GONE);
        mIvVipIcon.setVisibility(isVip ? View.VISIBLE : View.GONE);
        mTvPriceType.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        if (isText) {
            switch (type) {
                case 2:
                    mTvPriceText.setText("首发价: ");
                    break;
                case 3:
                    mTvPriceText.setText("秒杀价: ");
                    break;
                case 4:
                    mTvPriceText.setText("助力价: ");
                    break;
                case 5:
                    mTvPriceText.setText("新人价: ");
                    break;
                default:
                    mTvPriceText.setText("");
                    break;
            }
        }
        mTvCurrentPrice.setText(currentPrice);
        // Every goodsType other than 1 gets a strike-through. setFlags replaces the paint's
        // existing flags with just these two.
        if (type != 1) {
            //原价加删除线
            mTvPriceType.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        mTvPriceType.setText(origin);
    }

    /**
     * Builds scene and page for the item and requests its QR path. The callback then drives the
     * image loads that end in the poster capture.
     */
    private void getwxQR() {
        if (!TextUtils.isEmpty(mShareQRUrl)) {
            return;
        }

        switch (mDetail.getType()) {
            case 1:
                // scene joins the member ID, or 0 when logged out, to the item id. Member 123 with
                // commonId 45 gives 123=45 for type 1 and 123=45=newbie for type 3, while type 2
                // joins the specialty id with &.
                scene = (TextUtils.isEmpty(MyShopApplication.getInstance().getMemberID()) ? "0" : MyShopApplication.getInstance().getMemberID()) + "=" + mDetail.getCommonId();
                page = "pages/mall/info";
                break;
            case 2:
                scene = (TextUtils.isEmpty(MyShopApplication.getInstance().getMemberID()) ? "0" : MyShopApplication.getInstance().getMemberID()) + "&" + mDetail.getSpecialtyId();
                page = "pages/specialty/specialtyInfo";
                break;
            case 3:
                scene = (TextUtils.isEmpty(MyShopApplication.getInstance().getMemberID()) ? "0" : MyShopApplication.getInstance().getMemberID()) + "=" + mDetail.getCommonId() + "=newbie";
                page = "pages/equity/equityGoods";
                break;
            case 4:
                scene = (TextUtils.isEmpty(MyShopApplication.getInstance().getMemberID()) ? "0" : MyShopApplication.getInstance().getMemberID()) + "=" + mDetail.getCommonId() + "=yiyuangou";
                page = "pages/equity/equityGoods";
                break;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("scene", scene);
        params.put("page", page);
        OkHttpUtil.getAsyn(mContext, "https://api.shop.example/api/share/wx/wap/getminiqrQr", new BeanCallback<WxQRBean>() {
            @Override
            public void response(WxQRBean bean) {
                // The response holds a relative path, which is prefixed with the image host.
                mShareQRUrl = "https://image.shop.example/" + bean.getShareQRUrl();

                // The goods image loads first, and the QR load starts only from its success
                // callback. If the goods image fails, the QR is never loaded, the poster is never
                // captured and the background stays disabled.
                Glide.with(getContext()).asBitmap()
                        .load(mDetail.getGoodsImage())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // The bitmap is set on the UI thread through the activity, while
                                // the QR load below is started straight from the listener.
                                mActivity.runOnUiThread(() -> {
                                    mImage.setImageBitmap(resource);
                                });
                                setImageUrl(mShareQRUrl);
                                return false;
                            }
                        })
                        .submit();
            }
        }, params);
    }

    /**
     * Loads the QR bitmap. On success it goes into mCodeIv, and the capture is scheduled for after
     * the next layout pass so the snapshot includes it.
     */
    private void setImageUrl(String url) {
        Glide.with(getContext()).asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mCodeIv.setImageBitmap(resource);
                                // Frees the previous snapshot's pixels before a new one replaces
                                // it.
                                if (mPosterBitmap != null) {
                                    mPosterBitmap.recycle();
                                    mPosterBitmap = null;
                                }
                                //布局完成后截取海报
                                mPosterBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // Removed at once, so the capture and the dialog run a
                                        // single time and not on every later layout.
                                        mPosterBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        mPosterBitmap = UIUtils.loadBitmapFromViewBySystem(mPosterBg);
                                        initDialog();
                                        // Enabled last, so taps on the poster reach onClick only
                                        // once mShareDialog exists.
                                        mPosterBg.setEnabled(true);
                                    }
                                });
                            }
                        });
                        return false;
                    }
                })
                .submit();
    }

    /**
     * Does nothing if the capture produced no bitmap. Otherwise it builds a share dialog around
     * the snapshot, whose click listener dismisses this popup, and shows it straight away.
     */
    private void initDialog() {
        if (mPosterBitmap == null) {
            return;
        }
        mShareDialog = new SharePosterDialog(getContext(), "", "", "",
                null, null);
        mShareDialog.setPosterBitmap(mPosterBitmap);
        mShareDialog.setOnClickListener(view -> dismiss());
        mShareDialog.show();
    }

    /**
     * Toggles the share dialog between shown and hidden. Before the dialog exists, this does
     * nothing.
     */
    public void onClick() {
        if (mShareDialog != null) {
            if (mShareDialog.isShowing()) {
                mShareDialog.dismiss();
            } else {
                mShareDialog.show();
            }
        }
    }

    /**
     * Lets the popup grow to the full screen width.
     */
    @Override
    protected int getMaxWidth() {
        return ScreenUtil.getScreenSize(mContext).x;
    }
}
