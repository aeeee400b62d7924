/*
 * Drives the VIP membership screen. On each resume it fetches a member-card summary and fills the
 * header, savings, expiry text and three card prices according to member type. A separate template
 * request fills a two-tab goods grid and adds more sections into mMContentLayout. Both requests
 * run again on an EventBus Integer 1000 or 999, on a "login_quit" GoodBusBean and after a
 * successful trial-card claim; the bus registration lasts from onCreate to onDestroy. initView
 * must run before init, because the listener setup in init uses the adapter that initView creates.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hn.library.R;
import com.lxj.xpopup.XPopup;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.adapter.Home70Adapter;
import net.selrozo.b2b2c.android.base.BaseFragment;
import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.Home69Item;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.bean.NewPackage;
import net.selrozo.b2b2c.android.bean.VipBuyBean;
import net.selrozo.b2b2c.android.bean.VipEquityImageBean;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.WelfareDialog;
import net.selrozo.b2b2c.android.ui.dialog.BuyVipDialog;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.ui.dialog.VipEquityPopup;
import net.selrozo.b2b2c.android.ui.equity.EquityActivity;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.home.HomeShowViewHelper;
import net.selrozo.b2b2c.android.ui.vip.adapter.VipEquityAdapter;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.ReadJsonUtils;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;
import net.selrozo.b2b2c.android.widget.GridItemDecoration;
import net.selrozo.b2b2c.android.widget.SmallTab;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * mContext, used throughout, is inherited from BaseFragment rather than declared here.
 */
public class VipFragment extends BaseFragment {


    /**
     * These views have no access modifier so that the binder in this package can assign them. They
     * are null before binding and after unbind.
     */
    ImageView mCardVip;
    TextView mTvProvince;
    FrameLayout mRlTop;
    RLinearLayout mRlProvince;
    RelativeLayout mRlCard;
    RecyclerView mVipEquity;
    AddViewLinearLayout mMContentLayout;
    SmallTab mTab;
    RecyclerView mRv;
    TextView mTvEquityAmount;
    LinearLayout mLlEquity;
    ImageView mIvAvatar;
    TextView mTvVipName;
    TextView mTvVipMoneyCal;
    RelativeLayout mRlUserInfo;
    TextView mLlNoLogin;
    TextView mTvText1;
    TextView mTvThriftAmount;
    TextView mTvCard1Price;
    TextView mTvVip1EquityAmount;
    TextView mTvCard2Price;
    TextView mTvVip2EquityAmount;
    TextView mTvCard3Price;
    TextView mTvVip3EquityAmount;
    TextView mTvVipEquityTitle;
    ImageView mCallIv;
    TextView mEquityText;
    RTextView mEquityMoreBtn;
    NestedScrollView mScrollView;
    /**
     * Holds the latest member-card summary and stays null until getCardHome first parses one.
     * While it is null, the scroll listener, the equity-item tap and the iv_cal tap all do
     * nothing.
     */
    private VipBuyBean mVipBuyBean;
    /**
     * whiteList and redList hold the goods of the first and second home70 tag entries. Every
     * template load replaces both.
     */
    private List<ItemGoods> whiteList = new ArrayList<>();
    private List<ItemGoods> redList = new ArrayList<>();
    /**
     * The list the goods grid shows. notifyList refills it in place from whiteList or redList.
     */
    private List<ItemGoods> selectList = new ArrayList<>();
    private Home70Adapter adapter;
    private HomeShowViewHelper homeHelper;
    /**
     * Holds the parsed home70 tag entries. Index 0 supplies the first tab title and whiteList;
     * index 1 supplies the second title and redList.
     */
    private List<ItemData> mData;
    private VipEquityAdapter mVipEquityAdapter;
    /**
     * Taken from the first home69 entry and handed to the equity popup when the popup is first
     * built.
     */
    private String mLeftVice;
    private String mRightVice;
    private VipEquityPopup mVipEquityPopup;
    /**
     * mEquityDataAll holds every equity entry read from JSON. mVipEquityImageData holds its first
     * eight, the collapsed grid.
     */
    private List<VipEquityImageBean> mEquityDataAll;
    private List<VipEquityImageBean> mVipEquityImageData = new ArrayList<>();
    private CustomProgressDialog mLoadingDialog;

    @Override
    protected void init() {
        // initStatusBar also creates mLoadingDialog and starts the template request, so it runs
        // before anything can show the dialog.
        initStatusBar();
        initListener();
    }
    @Subscribe
    public void onEvent(Integer code) {
        // Only codes 1000 and 999 cause a refresh. Any other Integer posted on the bus is ignored.
        if(code == 1000 ||code ==999){
            requestData();
            getTemplateData();
        }
    }
    @Subscribe
    public void onEvent(GoodBusBean busBean) {
        // Only the "login_quit" flag refreshes here. The "TRY_VIP" event that probation posts does
        // not match, so a trial claim does not refresh twice through this handler.
        if ("login_quit".equals(busBean.getFlag())) {
            requestData();
            getTemplateData();
        }
    }
    private void initListener() {
        // A tab change swaps the grid's goods. notifyList decides which position shows which list.
        mTab.setListener((title, position) -> {
            notifyList(position);
        });
        mVipEquityAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mVipBuyBean == null) {
                return;
            }
            // The popup is built on the first tap and then reused. It keeps the mEquityDataAll,
            // mLeftVice and mRightVice it was given then, and each later tap only updates the
            // index and the year-card flag.
            if (mVipEquityPopup == null) {
                mVipEquityPopup = (VipEquityPopup) new XPopup.Builder(mContext).asCustom(new VipEquityPopup(mContext, mEquityDataAll, mLeftVice, mRightVice));
            }
            mVipEquityPopup.setIndex(position);
            mVipEquityPopup.setYearCard(mVipBuyBean.getIsYearCard());
            mVipEquityPopup.show();
        });
    }

    private void initStatusBar() {
        // titleBar(mRlTop) makes ImmersionBar offset mRlTop by the status bar height, so the top
        // bar is not drawn under the status bar.
        ImmersionBar.with(this)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .titleBar(mRlTop).init();
        mLoadingDialog = CustomProgressDialog.createDialog(getContext());
        // Template data is requested here once at start-up. Member-card data waits for onResume.
        getTemplateData();
    }

    @Override
    protected void initView() {
        homeHelper = new HomeShowViewHelper(getContext(), mMContentLayout);
        // The loop below reads indices 0 to 7, so vip_equity_icon must hold at least eight entries
        // or get throws IndexOutOfBoundsException.
        mEquityDataAll = ReadJsonUtils.getBean(ReadJsonUtils.getJson(mContext, "vip_equity_text.json"), "vip_equity_icon");
        for (int i = 0; i <8; i++) {
            mVipEquityImageData.add(mEquityDataAll.get(i));
        }
        mVipEquityAdapter = new VipEquityAdapter(mVipEquityImageData);
        // With four columns, the eight collapsed entries fill two rows of four.
        mVipEquity.setLayoutManager(new GridLayoutManager(mContext, 4));
        // A transparent 6dp divider serves only as a vertical gap between grid rows.
        mVipEquity.addItemDecoration(
                new HorizontalDividerItemDecoration
                        .Builder(mContext)
                        .sizeResId(com.daltano.android.b2b2c.R.dimen.dp6)
                        .colorResId(R.color.transparent)
                        .build());
        // Nested scrolling is off so the outer NestedScrollView scrolls the whole page as one.
        mVipEquity.setNestedScrollingEnabled(false);
        mVipEquity.setAdapter(mVipEquityAdapter);
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The dp10 dimension is turned into pixels for the spacing between grid cells.
        mRv.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(com.daltano.android.b2b2c.R.dimen.dp10)));
        mRv.setNestedScrollingEnabled(false);
        // Member types 0 and 1 show mRlProvince once scrollY passes 1920 px; other types and
        // smaller offsets hide it. For example, scrollY 2000 with type 1 shows it, scrollY 2000
        // with type 3 hides it, and scrollY 500 always hides it.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (mVipBuyBean != null) {
                if (scrollY  > 1920) {
                    if (mVipBuyBean.getMemberType() == 0 || mVipBuyBean.getMemberType() == 1) {
                        // The visibility check avoids setting the same value again on every scroll
                        // event.
                        if (mRlProvince.getVisibility()==View.GONE) {
                            mRlProvince.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mRlProvince.getVisibility()==View.VISIBLE) {
                            mRlProvince.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (mRlProvince.getVisibility()==View.VISIBLE) {
                        mRlProvince.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 会员卡首页数据
     */
    private void getCardHome() {

        HttpUtils.getInstance().memberCardHome(response -> {
            try {
                // If toBean throws, the assignment is skipped and the previous bean stays, so
                // setData below redraws the earlier data.
                mVipBuyBean = (VipBuyBean)
                        JsonUtil.toBean(response, VipBuyBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only a null bean stops here. The screen then keeps whatever it showed before.
            if (mVipBuyBean == null) {
                return;
            }
            setData();
        });
    }

    /**
     * 获取首页模板数据
     */
    private void getTemplateData() {
        HttpUtils.getInstance().memberCardHomeList(response -> {
            List<ApiSpecialItem> bodyBean = null;
            try {
                // Parses the response's "itemList" field as a list of ApiSpecialItem.
                bodyBean = (List<ApiSpecialItem>) JsonUtil.toBean(response, "itemList", new TypeToken<List<ApiSpecialItem>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed or empty parse leaves the grid and the added sections unchanged.
            if (bodyBean == null || bodyBean.size() == 0) return;
            setDataVipGood(bodyBean);
        });
    }

    private void setDataVipGood(List<ApiSpecialItem> bodyBean) {
        for (ApiSpecialItem item : bodyBean) {
            if (item.getItemType().equals("home70")) {
                // This only writes a log line with backslashes removed. The parse below reads the
                // original string.
                System.out.println("7070" + item.getItemData().replace("\\", ""));

                // A later home70 item overwrites an earlier one. If a response has no home70 item,
                // mData keeps its value from the previous load, which is null on the very first
                // load.
                mData = (List<ItemData>) JsonUtil.
                        toBean(item.getItemData(), new TypeToken<List<ItemData>>() {
                        }.getType());


            } else if (item.getItemType().equals("home69")) {
                List<Home69Item> listData = (List<Home69Item>) JsonUtil.toBean(item.getItemData(), new TypeToken<List<Home69Item>>() {
                }.getType());
                // Only the first home69 element is read, so an empty list throws here.
                Home69Item home69Item = listData.get(0);

                mLeftVice = home69Item.getLeftVice();
                mRightVice = home69Item.getRightVice();
            }
        }
        // Needs at least two home70 entries, or get(1) throws IndexOutOfBoundsException.
        mTab.setTitle(mData.get(0).getTagName(), mData.get(1).getTagName());
        whiteList = mData.get(0).getGoods();
        redList = mData.get(1).getGoods();
        // The grid starts on the first entry's goods.
        selectList.clear();
        selectList.addAll(whiteList);


        // The container is cleared before the sections are added again, so repeated loads do not
        // stack copies. The full item list, including types not handled above, is passed on.
        mMContentLayout.removeAllViews();
        HomeLoadDataHelper.indgeJump(homeHelper, bodyBean, false, null);

        // A new adapter is built on each load. Its click lambda reads selectList at tap time, so
        // it follows tab switches.
        adapter = new Home70Adapter(selectList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (selectList.size() > 0) {
                ItemGoods itemGoods = selectList.get(position);
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("commonId", itemGoods.getCommonId());
                startActivity(intent);
            }
        });
        mRv.setAdapter(adapter);

    }

    /**
     * Expects mVipBuyBean to be non-null, both amounts to be non-null and getRedCard to hold at
     * least one entry. Every view is rewritten on each call, because refreshes reuse the same
     * views.
     */
    private void setData() {
        mRlCard.setSelected(mVipBuyBean.getMemberType() == 4);
        mLlNoLogin.setVisibility(mVipBuyBean.getMemberType() == 0 ? View.VISIBLE : View.GONE);
        mLlEquity.setVisibility(mVipBuyBean.getMemberType() != 0 ? View.VISIBLE : View.GONE);
        mRlUserInfo.setVisibility(mVipBuyBean.getMemberType() != 0 ? View.VISIBLE : View.GONE);
        // stripTrailingZeros and toPlainString print 120.00 as "120" and 99.50 as "99.5".
        // toPlainString keeps 100 as "100" rather than "1E+2".
        mTvProvince.setText(String.format("开通会员立省￥%s/年", mVipBuyBean.getProvinceAmount().stripTrailingZeros().toPlainString()));
        mTvVipEquityTitle.setText(Html.fromHtml(String.format("年卡会员尊享<font color=\"#FF4A42\">%s</font>大权益",11)));
        // card_vip is shown only when getIsReceiveTryVip returns 0.
        mCardVip.setVisibility(mVipBuyBean.getIsReceiveTryVip() == 0 ? View.VISIBLE : View.GONE);
        mTvVipName.setText(mVipBuyBean.getMemberType() != 0 ? mVipBuyBean.getMemberName() : "");
        // Types other than 0 load the avatar URL; type 0 passes an empty string instead.
        LoadImage.loadRemoteCircleImg(mContext, mIvAvatar, mVipBuyBean.getMemberType() != 0 ? mVipBuyBean.getAvatarUrl() : "");
        // Every type except 1 gets expiry text. With 10 days or fewer left, a countdown appears:
        // expireDay 3 with type 2 puts a red 3 in the text, and with type 4 a white 3. With
        // expireDay 30 the text shows getExpireDate instead.
        if (mVipBuyBean.getMemberType() != 1) {
            int day = mVipBuyBean.getExpireDay();
            if (day <= 10) {
                mTvVipMoneyCal.setText(Html.fromHtml(String.format(mVipBuyBean.getMemberType() != 4 ? "会员将在<font color=\"#FF4A42\">%s</font>天后到期" : "会员将在<font color=\"#FFFFFF\">%s</font>天后到期", day)));
            } else {
                mTvVipMoneyCal.setText(String.format("%s到期", mVipBuyBean.getExpireDate()));
            }
        } else {
            mTvVipMoneyCal.setText("");
        }

        // Types 2, 3 and 4 show the amount saved so far. Types 0 and 1 show the yearly amount from
        // getProvinceAmount.
        mTvText1.setText(mVipBuyBean.getMemberType() != 0 && mVipBuyBean.getMemberType() != 1 ?
                "会员期间已为您省" : "开通会员可省");
        mTvThriftAmount.setText(mVipBuyBean.getMemberType() != 0 && mVipBuyBean.getMemberType() != 1 ?
                String.format("¥%s", ShopHelper.getPriceString(mVipBuyBean.getThriftAmount())) : String.format("¥%s/年", ShopHelper.getPriceString(mVipBuyBean.getProvinceAmount())));
        mTvEquityAmount.setText(String.format("%s元", mVipBuyBean.getEquityAmount().stripTrailingZeros().toPlainString()));

        // Type 0 has no case, so any left icon from an earlier call stays on mTvVipMoneyCal.
        switch (mVipBuyBean.getMemberType()) {
            case 1:
                mTvVipMoneyCal.setCompoundDrawablesWithIntrinsicBounds(com.daltano.android.b2b2c.R.drawable.vip_common_icon, 0, 0, 0);
                break;
            case 2:
                mTvVipMoneyCal.setCompoundDrawablesWithIntrinsicBounds(com.daltano.android.b2b2c.R.drawable.vip_try_out_icon, 0, 0, 0);
                break;
            case 3:
                mTvVipMoneyCal.setCompoundDrawablesWithIntrinsicBounds(com.daltano.android.b2b2c.R.drawable.vip_white_icon, 0, 0, 0);
                break;
            case 4:
                mTvVipMoneyCal.setCompoundDrawablesWithIntrinsicBounds(com.daltano.android.b2b2c.R.drawable.vip_red_icon, 0, 0, 0);
                break;
        }
        // Type 4 turns the text white and selects mCallIv. Every other type sets the dark colours
        // again, which matters when a member's type changes between refreshes.
        if (mVipBuyBean.getMemberType() == 4) {
            mTvVipName.setTextColor(Color.parseColor("#FFFFFF"));
            mTvText1.setTextColor(Color.parseColor("#FFFFFF"));
            mTvThriftAmount.setTextColor(Color.parseColor("#FFFFFF"));
            mTvVipMoneyCal.setTextColor(Color.parseColor("#FFFFFF"));
            mEquityText.setTextColor(Color.parseColor("#FFFFFF"));
            mTvEquityAmount.setTextColor(Color.parseColor("#FFFFFF"));
            mTvEquityAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.daltano.android.b2b2c.R.drawable.vip_equity_arrow_w, 0);
            mCallIv.setSelected(true);
        } else {
            mTvVipName.setTextColor(Color.parseColor("#2A3039"));
            mTvText1.setTextColor(Color.parseColor("#707A88"));
            mTvThriftAmount.setTextColor(Color.parseColor("#FF4A42"));
            mTvVipMoneyCal.setTextColor(Color.parseColor("#707A88"));
            mTvEquityAmount.setTextColor(Color.parseColor("#FF4A42"));
            mEquityText.setTextColor(Color.parseColor("#707A88"));
            mTvEquityAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.daltano.android.b2b2c.R.drawable.vip_equity_arrow_b, 0);
            mCallIv.setSelected(false);
        }

        // A white card of type 2 fills the first slot and one of type 3 fills the second; other
        // types are skipped. If a type appears twice, the last one wins, and a slot with no
        // matching card keeps its old text.
        for (int i = 0; i < mVipBuyBean.getWhiteCard().size(); i++) {
            if (mVipBuyBean.getWhiteCard().get(i).getType() == 2) {
                mTvCard1Price.setText(mVipBuyBean.getWhiteCard().get(i).getCardPrice());
                mTvVip1EquityAmount.setText(String.format("赠%s元权益金", mVipBuyBean.getWhiteCard().get(i).getEquity()));
            } else if (mVipBuyBean.getWhiteCard().get(i).getType() == 3) {
                mTvCard2Price.setText(mVipBuyBean.getWhiteCard().get(i).getCardPrice());
                mTvVip2EquityAmount.setText(String.format("赠%s元权益金", mVipBuyBean.getWhiteCard().get(i).getEquity()));
            }
        }
        // The third slot always comes from the first red card, so an empty red-card list throws
        // here.
        mTvCard3Price.setText(mVipBuyBean.getRedCard().get(0).getCardPrice());
        mTvVip3EquityAmount.setText(String.format("赠%s元权益金", mVipBuyBean.getRedCard().get(0).getEquity()));
    }


    /**
     * 领取试用卡
     */
    private void probation() {
        // Reads the static newPackage kept by MainFragmentManager. If it is null the method
        // returns before the loading dialog is shown.
        NewPackage newPackage = MainFragmentManager.newPackage;
        if (newPackage == null) return;
        mLoadingDialog.show();
        // When both flags are 1, the new-user package is requested. Otherwise a trial card is
        // requested.
        if (newPackage.isShow == 1 && newPackage.newPeopleGiftBag == 1) {
            HttpUtils.getInstance().getPackage(new HttpUtils.OnResponseListener() {
                @Override
                public void onSuccess(String result) {
                    // Dismisses the dialog and reloads both data sets before the bus post and the
                    // welfare dialog.
                    probationSuccess();
                    // Other subscribers receive "TRY_VIP", which this fragment's own GoodBusBean
                    // handler ignores.
                    EventBus.getDefault().post(new GoodBusBean("TRY_VIP"));
                    WelfareDialog welfareDialog = new WelfareDialog(getContext(), 0, null);
                    welfareDialog.show();
                    welfareDialog.success();
                }

                @Override
                public void onError(String error) {
                    mLoadingDialog.dismiss();
                    TToast.showShort(getContext(), error);
                }
            });
        } else {
            // The loading dialog is passed to getTryVipCard. On success, probationSuccess
            // dismisses it if it is still showing.
            HttpUtils.getInstance().getTryVipCard(mLoadingDialog, response -> probationSuccess());
        }

    }

    private void probationSuccess() {
        // The isShowing check skips dismiss when another path has already closed the dialog.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        requestData();
        getTemplateData();
    }

    /**
     * Position 1 loads whiteList; 0 or any other position loads redList. An empty source list
     * leaves the current goods in place. This needs the adapter that setDataVipGood creates.
     */
    private void notifyList(int position) {
        if (position == 1) {
            if (whiteList.size() > 0) {
                selectList.clear();
                selectList.addAll(whiteList);
                adapter.replaceData(selectList);
                adapter.notifyDataSetChanged();
            }
        } else {
            if (redList.size() > 0) {
                selectList.clear();
                selectList.addAll(redList);
                adapter.replaceData(selectList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Member-card data is reloaded on every resume; template data is not.
        requestData();
    }

    private void requestData() {
        getCardHome();
    }

    /**
     * Receives every click the binder wires and branches on view id. An id with no branch does
     * nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.daltano.android.b2b2c.R.id.ll_open_vip1) {
            if (ShopHelper.isLogin(getContext())) {
                // The three open-card areas pass type 0, 1 or 2 to OpenVipActivity. Each starts it
                // only when isLogin returns true.
                startActivity(new Intent(getContext(), OpenVipActivity.class).putExtra("type", 0));
            }
        } else if (id == com.daltano.android.b2b2c.R.id.rl_open_vip2 || id == com.daltano.android.b2b2c.R.id.tv_open_vip) {
            if (ShopHelper.isLogin(getContext())) {
                startActivity(new Intent(getContext(), OpenVipActivity.class).putExtra("type", 1));
            }
        } else if (id == com.daltano.android.b2b2c.R.id.ll_open_vip3) {
            if (ShopHelper.isLogin(getContext())) {
                startActivity(new Intent(getContext(), OpenVipActivity.class).putExtra("type", 2));
            }
        } else if (id == com.daltano.android.b2b2c.R.id.iv_get_vip) {
            // This branch is the only one that starts an activity without a login check.
            startActivity(new Intent(getContext(), GetVipActivity.class));
        } else if (id == com.daltano.android.b2b2c.R.id.card_vip) {
            if (ShopHelper.isLogin(getContext())) {
                probation();
            }
        } else if (id == com.daltano.android.b2b2c.R.id.ll_equity) {
            if (ShopHelper.isLogin(getContext())) {
                startActivity(new Intent(getContext(), EquityActivity.class));
            }
        } else if (id == com.daltano.android.b2b2c.R.id.vip_equity_more) {
            // Each tap flips the selected state. When selected, the grid shows every entry and the
            // label becomes the collapse text; when not, it returns to the first eight entries and
            // "更多特权".
            mEquityMoreBtn.setSelected(!mEquityMoreBtn.isSelected());
            mVipEquityAdapter.setNewData(mEquityMoreBtn.isSelected() ? mEquityDataAll : mVipEquityImageData);
            mEquityMoreBtn.setText(mEquityMoreBtn.isSelected() ? "收起" : "更多特权");
        } else if (id == com.daltano.android.b2b2c.R.id.iv_cal) {
            if (mVipBuyBean == null) {
                return;
            }
            // Member types 0 and 1 open BuyVipDialog with 1; every other type opens it with 2.
            new BuyVipDialog(mContext, mVipBuyBean.getMemberType() == 0|| mVipBuyBean.getMemberType() == 1?1:2).show();
        } else if (id == com.daltano.android.b2b2c.R.id.vip_no_login) {
            // The boolean is discarded, so this branch relies only on what isLogin does itself.
            ShopHelper.isLogin(getContext());
        }
    }

    @Override
    protected int getLayoutId() {
        // Every id the binder looks up must exist in this layout.
        return com.daltano.android.b2b2c.R.layout.activity_buy_vip;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. After this, bus events no longer reach either
        // onEvent overload.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers both onEvent overloads. Each one starts network requests whose callbacks write
        // to the bound views.
        EventBus.getDefault().register(this);
    }
}
