/*
 * Bottom sheet that shows one wish product and, on confirm, posts the user's token, activity id
 * and wish id to the add-wish endpoint. The caller supplies data through setData before show. Both
 * show and onCreate run initView, which fills the bound views when they exist and builds the
 * follow-up coupon popup once. A successful response broadcasts a refresh event, passes the
 * returned coupon data to that coupon popup, shows it and closes this one; a failure only hides
 * the progress dialog.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.videolibrary.R;

import java.util.HashMap;

import net.selrozo.b2b2c.android.bean.AddWishBean;
import net.selrozo.b2b2c.android.bean.WishGoodsBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Function:添加心愿弹窗
 */
public class AddWishPopup extends BottomPopupView {
    ImageView mIvClose;
    ImageView mIvHead;
    ImageView mIvGoodsImg;
    TextView mTvGoodsName;
    TextView mTvGoodsSku;
    TextView mTvGoodsMoney;
    ImageView mIvConfirm;
    private AddWishCouponPopup mAddWishCouponPopup;
    private CustomProgressDialog mProgressDialog;
    private int mWishId;
    private int mActivityId;
    private Context mContext;
    private WishGoodsBean mData;
    private String mImageUrl;


    public AddWishPopup(Context context) {
        super(context);
        mContext = context;
    }


    /**
     * data must be non-null, since its wish id is read at once; dateImgRul is only kept to pass on
     * to the coupon popup after a successful add.
     */
    public void setData(WishGoodsBean data, int activityId, String dateImgRul) {
        mImageUrl = dateImgRul;
        mActivityId = activityId;
        mWishId = data.getWishId();
        mData = data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView so the view fields are set when it fills them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A new progress dialog is created on every initView call, so each show replaces the
        // previous instance.
        mProgressDialog = CustomProgressDialog.createDialog(getContext());
        // The coupon popup is built only on the first call and reused for later adds.
        if (mAddWishCouponPopup == null) {
            mAddWishCouponPopup = (AddWishCouponPopup) new XPopup.Builder(mContext).asCustom(new AddWishCouponPopup(mContext));
        }
        // show runs initView before the views may be bound, so these checks let that pass skip the
        // image and text; the call from onCreate fills them after binding.
        if (mData != null && mIvGoodsImg != null && mTvGoodsName != null && mTvGoodsSku != null && mTvGoodsMoney != null) {
            LoadImage.loadRemoteImg(mContext, mIvGoodsImg, mData.getGoodsImage());
            mTvGoodsName.setText(mData.getGoodsName());
            // The price gets a currency prefix, so a price of 9.9 displays as ¥9.9.
            mTvGoodsSku.setText(String.format("规格：%s", mData.getGoodsSku()));
            mTvGoodsMoney.setText(String.format("¥%s", mData.getGoodsPrice()));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return com.daltano.android.b2b2c.R.layout.popup_add_wish;
    }


    /**
     * Any other clicked id is ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == com.daltano.android.b2b2c.R.id.iv_confirm) {
            addWish();
        }
    }


    /**
     * The progress dialog is shown before the request, and both response paths hide it again.
     */
    private void addWish() {
        mProgressDialog.show();
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("token", MyShopApplication.getInstance().getToken());
        dataMap.put("activityId", String.valueOf(mActivityId));
        dataMap.put("wishId", String.valueOf(mWishId));
        // All three request values are strings; the numbers go through String.valueOf, so activity
        // id 12 is sent as "12".
        OkHttpUtil.postAsyn(mContext, "https://api.mall.example/api/wish/addWish", new BeanCallback<AddWishBean>() {
            @Override
            public void response(AddWishBean bean) {
                // The posted event is the plain String "upData", so only subscribers taking a
                // String receive it.
                mProgressDialog.dismiss();
                //刷新心愿单列表
                EventBus.getDefault().post("upData");
                // The coupon popup gets its ids from the response rather than from this popup's
                // fields; it is shown before this popup dismisses itself.
                mAddWishCouponPopup.setData(bean.getCouponMoney(), bean.getActivityId(), bean.getWishId(), mImageUrl);
                mAddWishCouponPopup.show();
                AddWishPopup.this.dismiss();
            }

            @Override
            public void fail(String msg) {
                super.fail(msg);
                mProgressDialog.dismiss();
            }
        }, dataMap);
    }

    @Override
    public BasePopupView show() {
        // Refreshes the views and progress dialog from the latest setData values before the base
        // class displays the popup.
        initView();
        return super.show();
    }
}
