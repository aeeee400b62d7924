/*
 * Builds a full-screen share poster from a detail object and a QR code URL passed in the fragment
 * arguments, snapshots it as a bitmap and opens a share dialog with that bitmap. After the views
 * are bound, setData fills in the texts and starts loading the QR image. Only when the QR image
 * arrives does setImageUrl load the product image. After that image is laid out, the poster view
 * is captured, initDialog shows the share dialog, and the background is enabled so taps toggle
 * that dialog. If either image load fails, no snapshot is taken and no share dialog is created.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import android.text.Html;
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

import net.selrozo.b2b2c.android.bean.SpecialtyDetail;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.dialog.SharePosterDialog;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.UIUtils;

public class SpecialtyPosterDialog extends AppCompatDialogFragment {
    /**
     * These fields are package-private because the generated binder writes them directly. They are
     * null before binding and after unbind.
     */
    RelativeLayout mPosterBg;
    ImageView mPosterTitle;
    ImageView mImage;
    ImageView mAvatar;
    TextView mMemberTv;
    TextView mNameTv;
    TextView mTvBonus;
    ImageView mCodeIv;
    LinearLayout mLlPrice;
    TextView mTvCurrentPrice;
    ImageView mIvVipIcon;
    TextView mTvPriceType;

    private SharePosterDialog mShareDialog;
    /**
     * Holds the latest snapshot of the poster. It is recycled before a new one is taken and handed
     * to the share dialog.
     */
    private Bitmap mPosterBitmap;
    private SpecialtyDetail.DetailSpecialty mDetail;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the dialog without a title and with the full-screen style.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_specialty_poster, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Adds a top margin to the title image so it clears the status bar.
        ImmersionBar.with(this)
                .titleBarMarginTop(mPosterTitle)
                .init();
        // Background taps stay off until the snapshot and share dialog are ready, which happens in
        // the layout callback in setImageUrl.
        mPosterBg.setEnabled(false);
        setData();
    }

    private void setData() {
        Bundle bundle = getArguments();
        // Without arguments nothing is filled in, no image loads, and the background stays
        // disabled.
        if (bundle == null) return;
        mDetail = (SpecialtyDetail.DetailSpecialty) bundle.getSerializable("detail");

        String QRurl = bundle.getString("QRurl");
        // The QR image is loaded first. The product image load is chained off its success, so the
        // snapshot can only include both.
        Glide.with(getContext())
                .asBitmap()
                .load(QRurl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide. Nothing else runs, so
                        // the product image is never requested.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // View updates from the listener are posted through runOnUiThread rather
                        // than made directly in the callback.
                        getActivity().runOnUiThread(() -> {
                            mCodeIv.setImageBitmap(resource);
                        });
                        // The commonId value picks the image source. For example, commonId 0 uses
                        // the first entry of imageUrl, while any other value uses goodsImage.
                        setImageUrl(mDetail.commonId == 0 ? mDetail.imageUrl.get(0) : mDetail.goodsImage);
                        return false;
                    }
                })
                .submit();

        // A commonId of 0 hides the price row and shows specialtyName as the title. Any other
        // value shows goods pricing.
        mLlPrice.setVisibility(mDetail.commonId == 0 ? View.GONE : View.VISIBLE);

        if (mDetail.commonId != 0) {
            mNameTv.setText(mDetail.goodsName);
            // There are three pricing cases, checked in this order. If insuredState is 1, the base
            // price is shown with an equityAmount line. Otherwise, if isEventGoods is 1, the base
            // price is shown and the type line is hidden. In all other cases, vipPrice is shown
            // with goodsPrice0 as the secondary text, and the VIP icon keeps its layout
            // visibility.
            if (mDetail.insuredState == 1) {
                mTvCurrentPrice.setText(ShopHelper.getPriceString(mDetail.goodsPrice0));
                mIvVipIcon.setVisibility(View.GONE);
                mTvPriceType.setText(String.format("权益金可抵%s元", mDetail.equityAmount));
            } else if (mDetail.isEventGoods == 1) {
                mTvCurrentPrice.setText(ShopHelper.getPriceString(mDetail.goodsPrice0));
                mIvVipIcon.setVisibility(View.GONE);
                mTvPriceType.setVisibility(View.GONE);
            } else {
                mTvCurrentPrice.setText(ShopHelper.getPriceString(mDetail.vipPrice));
                mTvPriceType.setText(String.format("原价%s", ShopHelper.getPriceString(mDetail.goodsPrice0)));
            }
        } else {
            mNameTv.setText(mDetail.specialtyName);
        }

        LoadImage.loadRemoteImg(getContext(), mAvatar, mDetail.memberAvatarUrl);
        // Html.fromHtml renders the user name inside a coloured font tag.
        mMemberTv.setText(Html.fromHtml(String.format("好友<font color=\"#FF4A42\">%s</font>", mDetail.userName)));
        // compareTo ignores scale, so 0.00 counts as zero here, where equals would not. A nonzero
        // amount is cut to whole units toward zero: 12.90 becomes 12 and -3.7 becomes -3. Zero
        // shows the fixed text instead.
        if (mDetail.totalAmount.compareTo(BigDecimal.ZERO) != 0) {
            mTvBonus.setText(String.format("分享转发瓜分%s元现金奖励", String.valueOf(mDetail.totalAmount.setScale(0, BigDecimal.ROUND_DOWN).longValue())));
        } else {
            mTvBonus.setText("分享转发为好友打榜");
        }
    }

    /**
     * 设置图片链接
     *
     * @param imageUrl
     */
    private void setImageUrl(String imageUrl) {
        // This load is started only from the QR listener, so mDetail is already set when it runs.
        Glide.with(getContext())
                .asBitmap()
                .load(imageUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mImage.setImageBitmap(resource);
                                // The previous snapshot's pixel memory is released before a new
                                // one replaces it.
                                if (mPosterBitmap != null) {
                                    mPosterBitmap.recycle();
                                    mPosterBitmap = null;
                                }
                                // Capture the poster once the new image has been laid out
                                mPosterBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // The listener removes itself first so the capture and
                                        // share dialog happen once per loaded image. Without this,
                                        // every later layout pass would take another snapshot and
                                        // open another dialog.
                                        mPosterBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        // Captures the poster view, now showing both images and
                                        // all texts, as a bitmap.
                                        mPosterBitmap = UIUtils.loadBitmapFromViewBySystem(mPosterBg);
                                        initDialog();
                                        // Enabling the background only now means onClick always
                                        // finds a share dialog once taps are possible.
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

    private void initDialog() {
        // No share dialog is created if the fragment is detached or no snapshot exists, so
        // mShareDialog stays null.
        if (!isDetached() && mPosterBitmap != null) {
            mShareDialog = new SharePosterDialog(
                    getContext(),
                    "",
                    "",
                    "",
                    null,
                    null);
            mShareDialog.setPosterBitmap(mPosterBitmap);
            // A click routed through the share dialog's listener dismisses this whole poster
            // fragment.
            mShareDialog.setOnClickListener(view -> dismiss());
            mShareDialog.show();
        }
    }

    /**
     * Bound by the generated binder to the poster background. It shows the share dialog if it is
     * hidden and dismisses it if it is showing, and does nothing before initDialog has created it.
     */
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
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
