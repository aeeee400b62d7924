/*
 * Inflates the fragment_good_details layout and hands its view to ButterKnife, which binds views
 * to this fragment. The fields cover the goods header, price tiers, presale and discount blocks,
 * store info, evaluations and VIP rows. The public handler methods take no action here.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daltano.android.b2b2c.R;

import butterknife.ButterKnife;

/** The goods page of the older goods detail: its views are bound; the goods detail screen took its place. */
public class GoodDetailsFragment extends Fragment {
    /**
     * Package-private fields, as ButterKnife requires, because its generated binder assigns them
     * from the same package.
     */
    LinearLayout llAddr;
    ImageView ivShop;
    LinearLayout llShop;
    TextView tvShopName;
    TextView tvShopAddress;
    TextView tvChainStore;
    ImageView bannerGoodImages;
    TextView tvGoodsNameID;
    TextView tvGoodsJingleID;
    TextView mRootView;
    TextView tvSaleLimit;
    TextView tvSalePrice;
    LinearLayout llBatch0PriceModel;
    TextView goodsSaleNumBegin1;
    TextView goodsSaleNumBeginPrice1;
    TextView model2First;
    TextView fblVoucher;
    LinearLayout llGoodsQuery;
    TextView tvQueryContent;
    TextView goodsSaleNumBegin2;
    TextView goodsSaleNumBeginPrice2;
    TextView model2Second;
    LinearLayout llBindList;
    LinearLayout llBindContainer;
    LinearLayout llComboGoodsVoList;
    TextView tvCombCount;
    LinearLayout llPullUp;
    TextView tvBindCount;
    LinearLayout llComboContainer;
    /**
     * Numbered price-tier views follow the suffixes 0, 1 and 2; each suffix pairs a start quantity
     * with the price at that quantity.
     */
    TextView goodsSaleNumBegin0;
    TextView goodsSaleNumBeginPrice0;
    TextView model2Third;
    TextView model2;
    TextView tvMemberAddress;
    TextView tvWeight;
    TextView tvVol;
    TextView tvSaleNum;
    TextView tvSelectSpec;
    LinearLayout llSpecChoose;
    ViewPager mViewPager;
    LinearLayout llIndicators;
    LinearLayout llStoreHot;
    ViewPager mViewPager2;
    LinearLayout llIndicators2;
    LinearLayout llStoreRec;
    TextView tvStoreName;
    ImageView ivStoreImg;
    TextView tvGoodsLevel;
    TextView tvServiceLevel;
    TextView tvDeliveryLevel;
    TextView tvStoreLevel;
    TextView tvGoodsCount;
    TextView tvLikeCount;
    TextView tvRank;
    TextView tvRec;
    TextView tvIntro;
    TextView tvSpec;
    View dividerSpec;
    View dividerProtection;
    View dividerCommitment;
    TextView tvProtection;
    TextView tvCommitment;
    TextView lblContract;
    LinearLayout llSellerPromise;
    TextView tvEvaluateCount;
    TextView tvEvaDesc;
    LinearLayout llGetVoucher;
    LinearLayout llGoodDiscount;
    TextView tvDiscount;
    LinearLayout llDiscount;
    TextView tvGroup;
    LinearLayout llGroup;
    TextView tvGiftDesc;
    LinearLayout llGift;
    LinearLayout llXDiscount;
    TextView tvXDiscount;
    RecyclerView rvEvaluate;
    ImageView wvImg;
    TextView wvParam;
    TextView wvProtection;
    TextView wvPromise;
    TextView tvPreTime;
    LinearLayout llPreSell;
    TextView tvPreFlag;
    TextView godPcDetail;
    LinearLayout llTryInfo;
    TextView tvTryInfo;
    ScrollView myScrollView;
    ScrollView mBottomScrollView;
    TextView mTopButton;
    ScrollView scrollContainer;
    TextView mArrowTips;
    ImageView mArrowImg;
    TextView mTvDiscountPrice;
    TextView mTvDiscountPriceFormat;
    TextView mTvOriginPrice;
    RelativeLayout mRlDiscountMain;
    TextView mTvStateDesc;
    /**
     * Day, hour, minute and second texts are kept as separate views, each receiving its own part
     * of a countdown.
     */
    TextView mTvDay;
    TextView mTvHour;
    TextView mTvMinute;
    TextView mTvSec;
    LinearLayout mLlDiscountModule;
    TextView tvPrice1;
    TextView tvDesc1;
    TextView tvTime1;
    LinearLayout llLimitDiscount;
    RelativeLayout rlPresellMain;
    TextView tvPresellPrice;
    TextView tvPresellDesc;
    TextView tvPresellPriceFormat;
    LinearLayout llAllPresell;
    TextView tvPrice2;
    TextView tvDesc2;
    TextView tvPeroid2;
    LinearLayout llPayPresell;
    TextView tvPayPrice3;
    TextView tvPayDesc3;
    TextView tvPrice3;
    TextView tvDesc3;
    TextView tvPeroid3;
    LinearLayout mEconomyLayout;
    LinearLayout mCouponLayout;
    ImageView mCouponImg;
    TextView mCouponPrice;
    TextView vipPriceBackNow;
    TextView vipCardType;
    TextView costPrice;
    TextView economyPrice;
    TextView mProbationTips;
    LinearLayout vipCardDescLayout;
    ImageView vipCardImg;
    TextView vipCardDesc;
    TextView vipCardOpen;
    LinearLayout piLayout;
    TextView piCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attach leaves adding the view to the container to the fragment
        // manager; passing true would add it twice.
        View view = inflater.inflate(R.layout.fragment_good_details, container, false);
        // Binding must come after inflation, because the target views are looked up inside the
        // view passed in.
        ButterKnife.bind(this, view);
        return view;
    }

    public void onClick(View v) {
    }

    public void onSpecChooseClick() {
    }

    public void tabClick(View v) {
    }

    public void pcClick() {
    }

    public void goToTop() {
    }

    public void storeContact() {
    }
}
