/*
 * Shows the state of one group-buy order and lets the user act on it. The group-open id (goId)
 * comes either from the intent or, after payment, from a sticky PaymentBean whose payId is
 * exchanged for a goId on the server. From there the calls run in a fixed chain: getIsNewMember,
 * then getGroupData, which stores mGroupBean and starts getRecommendGoods and setData. setData
 * picks labels, prices and buttons from groupType and goState and then builds the participant
 * avatars, and onClick and shareOrBuy later read the same mGroupBean, mGroupOpenBean and goState
 * to decide where each button leads.
 */
package net.selrozo.b2b2c.android.ui.group;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.media.UMImage;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.GroupGoodsAdapter;
import net.selrozo.b2b2c.android.adapter.RecommendGroupAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.GroupGoodsBean;
import net.selrozo.b2b2c.android.bean.GroupNewBean;
import net.selrozo.b2b2c.android.bean.PaymentBean;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.buy.BuyStepBus;
import net.selrozo.b2b2c.android.ui.dialog.GroupPeopleDialog;
import net.selrozo.b2b2c.android.ui.home.SpecialActivity;
import net.selrozo.b2b2c.android.ui.order.OrderDetailsActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.CountDownLayout;
import net.selrozo.b2b2c.android.widget.GridItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GroupBuySuccessActivity extends BaseActivity {

    /**
     * Assigned by the view binder when the layout is bound and set back to null on unbind, so they
     * are usable only between those two points.
     */
    TextView mPaySuccessTv;
    ImageView mGoodsImg;
    TextView mGoodsName;
    TextView mGroupPriceTv;
    TextView mGroupSinglePriceTv;
    TextView mGroupNumberTv;
    TextView mGroupTyeTv;
    ImageView mGroupStatusIv;
    TextView mGroupConditionTv;
    LinearLayout mPeopleBg;
    CountDownLayout mCountDownLayout;
    TextView mInviteBtn;
    LinearLayout mBuyBtnBg;
    TextView mGroupPrizeBtn;
    LinearLayout mRecommendGroupBg;
    RecyclerView mRecommendGroupRv;
    RecyclerView mGoodsRv;

    /**
     * Set in the getGroupData callback; it stays null until the first successful load, and onClick
     * ignores every click while it is null.
     */
    private GroupNewBean mGroupBean;
    /**
     * Both are taken from mGroupBean in setData, which may also overwrite goState locally when the
     * end time has already passed.
     */
    private GroupNewBean.GroupOpen mGroupOpenBean;
    private GroupNewBean.Groups mGroupsBean;

    /**
     * Read once from the intent in onCreate; true means the screen follows a payment, so goId
     * arrives through the PaymentBean event instead of the intent.
     */
    private boolean isPayed;
    /**
     * Filled by getIsNewMember before getGroupData runs, because setData and shareOrBuy both use
     * it for groupType 1.
     */
    private boolean isNewMember;
    private GroupGoodsAdapter mGoodsAdapter;
    /**
     * Group-open id; 0 means it is not known yet, and getGroupData does nothing while it is 0.
     */
    private int goId;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_group_buy_success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .titleBarMarginTop(rlHeader)
                .init();

        line.setVisibility(View.GONE);
        setCommonHeader("拼团详情");

        // isPayed must be set before register: EventBus hands an already posted sticky PaymentBean
        // to onEvent during register, and onEvent drops it while isPayed is false.
        isPayed = getIntent().getBooleanExtra("isPayed", false);
        EventBus.getDefault().register(this);

        // initView reads isPayed to show or hide the payment message, so it runs after the extra
        // has been read.
        initView();

        // Only the unpaid path takes goId from the intent; the paid path waits for onEvent. A
        // missing extra gives 0, and the chain then stops inside getGroupData.
        if (!isPayed) {
            goId = getIntent().getIntExtra("goId", 0);
            getIsNewMember();
        }

        // A BuyStepBus event carrying "finish" is posted every time this screen is created,
        // whether or not it follows a payment.
        EventBus.getDefault().post(new BuyStepBus("finish"));

    }

    private void initView() {
        mPaySuccessTv.setVisibility(isPayed ? View.VISIBLE : View.GONE);

        // Recommended goods show two per row with dp10 spacing, and nested scrolling is turned off
        // for this list.
        mGoodsRv.setLayoutManager(new GridLayoutManager(this, 2));
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.dp10);
        mGoodsRv.addItemDecoration(new GridItemDecoration(spacing));
        mGoodsRv.setNestedScrollingEnabled(false);
        mGoodsAdapter = new GroupGoodsAdapter(this);
        mGoodsRv.setAdapter(mGoodsAdapter);
        // A recommended item passes only its commonId, with goId 0, to the detail screen.
        mGoodsAdapter.setOnItemClickListener((view, position) -> {
            GroupGoodsBean groupGoodsBean = mGoodsAdapter.getDatas().get(position);
            goGroupDetail(groupGoodsBean.commonId, 0);
        });
    }

    /*拼团详情*/
    private void goGroupDetail(int commonId, int goId) {
        // goId 0 is passed wherever no particular group is meant; shareOrBuy passes the current
        // goId only when the user joins this group.
        Intent intent = new Intent(this, GroupDetailActivity.class);
        intent.putExtra("commonId", commonId);
        intent.putExtra("goId", goId);
        startActivity(intent);
    }

    /*跳转更多拼团分类*/
    private void goGroupSpecial() {
        // Used both by the more-groups entry and by the invite button once a group has failed.
        Intent intent = new Intent(this, SpecialActivity.class);
        intent.putExtra("url", "https://api.mall.example/api/special?specialId=706");
        startActivity(intent);
    }

    /*是否为开团新人*/
    private void getIsNewMember() {
        // Sends the user's token and treats memberStatus 1 as a new member; any other value counts
        // as not new. The first getGroupData call is started only from here, so isNewMember is
        // known when setData first runs.
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/group/isNewMember", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                int memberStatus = JsonUtil.toInteger(data, "memberStatus");
                isNewMember = memberStatus == 1;
                getGroupData();
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /*获取拼团详情*/
    private void getGroupData() {
        // With no goId no request is sent; this happens when the intent had no goId and the screen
        // was not opened after payment.
        if (goId == 0) {
            return;
        }

        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/groupopen/" + goId, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // A null mGroupConditionTv means the views were already unbound, so a late
                // response is dropped.
                if (mGroupConditionTv == null) {
                    return;
                }

                // If parsing yields null, the screen is left as it is.
                mGroupBean = JsonUtil.toBean(data, GroupNewBean.class);
                if (mGroupBean == null) {
                    return;
                }

                // getRecommendGoods only sends a request here; its result arrives later, while
                // setData fills the views at once.
                getRecommendGoods();
                setData();
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /*获取推荐商品信息*/
    private void getRecommendGoods() {
        // Loads groups from the same category as this order, using mGroupBean.categoryId, for the
        // two-column list.
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/group/list", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                List<GroupGoodsBean> groupGoodsBeans = JsonUtil.toBean(result, "groupList", new TypeToken<List<GroupGoodsBean>>() {
                }.getType());
                // An empty or missing list leaves the adapter's data unchanged; a null mGoodsRv
                // means the views were unbound meanwhile.
                if (groupGoodsBeans == null || groupGoodsBeans.isEmpty() || mGoodsRv == null) {
                    return;
                }

                mGoodsAdapter.setDatas(groupGoodsBeans);
            }
        }, new OkHttpUtil.Param("categoryId", String.valueOf(mGroupBean.categoryId)));
    }

    private void setData() {
        mGroupOpenBean = mGroupBean.groupOpen;

        LoadImage.loadRemoteImg(this, mGoodsImg, mGroupOpenBean.imageSrc);
        mGoodsName.setText(mGroupOpenBean.goodsName);
        // This is the open group's price; for groupType 1 it is replaced in the switch below.
        mGroupPriceTv.setText(String.format("¥%s", ShopHelper.getPriceString(mGroupOpenBean.groupPrice)));
        mGroupSinglePriceTv.setText(String.format("单买价 ¥%s", ShopHelper.getPriceString(mGroupOpenBean.goodsPrice)));
        mGroupNumberTv.setText(String.format("%s人团", mGroupOpenBean.requireNum));

        // 判断商品类型
        mGroupsBean = mGroupBean.groups;
        // groupType picks the label; lottery groups are type 0 with openLuckDraw 1 and also reveal
        // the prize button. Type 1 shows newGroupPrice to new members and the plain groupPrice
        // otherwise. shareOrBuy later compares the label text with the type 1 label, so changing
        // that wording breaks its check.
        switch (mGroupsBean.groupType) {
            case 0:
                mGroupTyeTv.setText("超值团");
                if (mGroupsBean.openLuckDraw == 1) {
                    // 抽奖团
                    mGroupTyeTv.setText("抽奖团");
                    mGroupPrizeBtn.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                mGroupTyeTv.setText("邀新团");
                BigDecimal price = isNewMember ? mGroupBean.newGroupPrice : mGroupBean.groupPrice;
                mGroupPriceTv.setText(String.format("¥%s", ShopHelper.getPriceString(price)));
                break;
            case 2:
                mGroupTyeTv.setText("阶梯拼团");
                break;
            case 3:
                mGroupTyeTv.setText("亲友团");
                break;
            case 4:
                mGroupTyeTv.setText("秒杀团");
                break;
            default:
                break;
        }

        // 判断拼团状态
        switch (mGroupOpenBean.goState) {
            // For an open group, haveBuy 0 means the user is not in it, so the button offers to
            // join; otherwise it invites friends, and the success message appears only when
            // isGroup is 0 and the screen follows a payment.
            case 0:
                // 开团中
                mGroupConditionTv.setText(Html.fromHtml("还差<font color=\"#FF4A42\">" + mGroupBean.remainNum + "人</font>拼团成功，剩余时间"));
                if (mGroupBean.haveBuy == 0) {
                    mInviteBtn.setText("我要参团");
                } else {
                    if (mGroupBean.isGroup == 0 && isPayed) {
                        mGroupConditionTv.setText("恭喜您参团成功！剩余时间");
                        mGroupStatusIv.setVisibility(View.VISIBLE);
                        mGroupStatusIv.setImageResource(R.drawable.group_success);
                    }

                    mInviteBtn.setText("邀请好友参团" + (mGroupsBean.groupType == 1 ? "(仅限新人)" : ""));
                }

                // A positive end time starts the countdown, and when it finishes the data is
                // fetched again so the new state is shown. Zero or less shows the failed view and
                // sets goState to 2 locally, so the invite button then leads to more group
                // activities, as for a failed group.
                if (mGroupBean.groupEndTime > 0) {
                    mCountDownLayout.setCountDownTime(mGroupBean.groupEndTime * 1000, 1000);
                    mCountDownLayout.setOnCountDownFinishListener(() -> {
                        getGroupData();
                    });
                } else {
                    fail();
                    mGroupOpenBean.goState = 2;
                }
                break;
            // For a full group a user with haveBuy 0 gets the buy bar instead of the invite
            // button; a member gets a view-order button, and for a lottery group the text moves
            // from eligibility to won or lost once isHaveDraw is 1, chosen by isDarw.
            case 1:
                // 拼团满额
                if (mGroupBean.haveBuy == 0) {
                    mBuyBtnBg.setVisibility(View.VISIBLE);
                    mInviteBtn.setVisibility(View.GONE);
                    mGroupConditionTv.setText("该团已满~");
                    mGroupStatusIv.setImageResource(R.drawable.group_warn);
                } else {
                    mInviteBtn.setText("查看订单");
                    mGroupConditionTv.setText("恭喜您拼团成功！");
                    mGroupStatusIv.setImageResource(R.drawable.group_success);

                    if (mGroupsBean.groupType == 0) {
                        if (mGroupsBean.openLuckDraw == 1) {
                            mGroupConditionTv.setText("恭喜您拼团成功，获得抽奖资格！");
                            if (mGroupBean.isHaveDraw == 1) {
                                if (mGroupBean.isDarw == 1) {
                                    mGroupConditionTv.setText("恭喜您中奖啦！");
                                } else {
                                    mGroupConditionTv.setText("很遗憾，您未能中奖~");
                                    mGroupStatusIv.setImageResource(R.drawable.group_fail);
                                }
                            }
                        }
                    }
                }

                // These apply to both branches of the full state; the section of other open groups
                // is shown only in this state.
                mGroupStatusIv.setVisibility(View.VISIBLE);
                mCountDownLayout.setVisibility(View.GONE);
                initRecommendGroup();
                break;
            case 2:
                // 拼团失败
                fail();
                break;
            default:
                break;
        }

        // The participant avatars are rebuilt in every state, including after each reload.
        initPeopleGroup();
    }

    /*显示过期和拼团失败的视图*/
    private void fail() {
        // Shared by the failed state and by an open group whose end time is not positive; the
        // button text matches shareOrBuy's goState 2 branch.
        mCountDownLayout.setVisibility(View.GONE);
        mGroupConditionTv.setText("很遗憾，拼团失败~");
        mInviteBtn.setText("查看更多拼团活动");
        mGroupStatusIv.setVisibility(View.VISIBLE);
        mGroupStatusIv.setImageResource(R.drawable.group_fail);
    }

    private void initRecommendGroup() {
        List<GroupNewBean.GroupLog> groupLogOpenList = mGroupBean.groupLogOpenList;
        // Without other open groups the section stays hidden.
        if (groupLogOpenList == null || groupLogOpenList.isEmpty()) {
            return;
        }

        mRecommendGroupBg.setVisibility(View.VISIBLE);
        mRecommendGroupRv.setLayoutManager(new LinearLayoutManager(this));
        mRecommendGroupRv.setNestedScrollingEnabled(false);
        // Change animations are turned off on the list's item animator, which the cast requires to
        // be a SimpleItemAnimator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecommendGroupRv.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        RecommendGroupAdapter recommendGroupAdapter = new RecommendGroupAdapter(this);
        recommendGroupAdapter.setDatas(groupLogOpenList);

        HorizontalDividerItemDecoration horizontalDivider = new HorizontalDividerItemDecoration.Builder(this)
                .marginResId(R.dimen.dp15, R.dimen.dp15)
                .colorResId(R.color.nc_border)
                .sizeResId(R.dimen.dimen_half)
                .build();
        mRecommendGroupRv.addItemDecoration(horizontalDivider);
        mRecommendGroupRv.setAdapter(recommendGroupAdapter);

        // Tapping an entry opens a new instance of this screen with that goId and no isPayed, so
        // it loads through the intent path in onCreate.
        recommendGroupAdapter.setOnItemClickListener((view, position) -> {
            GroupNewBean.GroupLog groupLog = recommendGroupAdapter.getDatas().get(position);
            Intent intent = new Intent(this, GroupBuySuccessActivity.class);
            intent.putExtra("goId", groupLog.goId);
            startActivity(intent);
        });
    }

    private void initPeopleGroup() {
        List<GroupNewBean.GroupLog> groupLogList = mGroupBean.groupLogList;
        if (groupLogList == null || groupLogList.isEmpty()) {
            return;
        }

        // Views are cleared first because setData, and so this method, runs again after each
        // countdown reload.
        mPeopleBg.removeAllViews();

        List<GroupNewBean.GroupLog> showList = new ArrayList<>();
        // At most 3 slots while the group is open or failed and 4 when full; the loop also stops
        // at requireNum. A slot past the end of groupLogList throws, and the catch adds an empty
        // GroupLog as a placeholder.
        int showNum = mGroupOpenBean.goState != 1 ? 3 : 4;
        for (int i = 0; i < mGroupOpenBean.requireNum; i++) {
            if (i >= showNum) {
                break;
            }

            try {
                showList.add(groupLogList.get(i));
            } catch (Exception e) {
                e.printStackTrace();
                showList.add(new GroupNewBean.GroupLog());
            }
        }
        // An open group that still lacks people gets one more placeholder. Example: goState 0,
        // requireNum 5, two entries: slots 0 and 1 are real, slot 2 is a placeholder from the
        // catch, and this adds slot 3, giving 4 slots.
        if (mGroupOpenBean.goState == 0 && showList.size() < mGroupOpenBean.requireNum) {
            showList.add(new GroupNewBean.GroupLog());
        }
        int size = showList.size();
        for (int i = 0; i < showList.size(); i++) {
            GroupNewBean.GroupLog groupLog = showList.get(i);
            View view = View.inflate(this, R.layout.item_group_people, null);
            ImageView imageView = view.findViewById(R.id.item_people_img);
            TextView textView = view.findViewById(R.id.item_people_label);
            View marginView = view.findViewById(R.id.item_people_margin);

            // Only the first slot shows its label.
            textView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            // An empty avatarUrl, as in every placeholder, shows the default mark; real avatars
            // are loaded only for the first three slots.
            if (TextUtils.isEmpty(groupLog.avatarUrl)) {
                imageView.setImageResource(R.drawable.group_buy_mark);
            } else if (i < 3) {
                LoadImage.loadRemoteCircleImg(this, imageView, groupLog.avatarUrl);
            }

            // The last slot loses its margin; with more than three slots its image becomes the
            // more icon, which opens a dialog listing the whole groupLogList. In the example
            // above, slot 3 becomes that icon.
            if (i == size - 1) {
                marginView.setVisibility(View.GONE);
                if (size > 3) {
                    imageView.setImageResource(R.drawable.group_people_more);
                    imageView.setOnClickListener(v -> {
                        // 弹出更多信息
                        new GroupPeopleDialog(this, groupLogList).show();
                    });
                }
            }

            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mPeopleBg.addView(view);
        }
    }

    public void onClick(View view) {
        // Clicks before the first load are ignored, including ones that need no data, because
        // several branches read mGroupOpenBean.
        if (mGroupBean == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.group_buy:
                // 再买一个
                goGroupDetail(mGroupOpenBean.commonId, 0);
                break;
            case R.id.group_buy_invite:
                shareOrBuy();
                break;
            case R.id.group_buy_prize:
                // 中奖资格查看
                startActivity(new Intent(this, GroupPrizeActivity.class));
                break;
            case R.id.group_more:
                // 其他拼团
                goGroupSpecial();
                break;
            case R.id.group_buy_rule:
                // 拼团规则
                startActivity(new Intent(this, NewGroupRuleActivity.class));
                break;
            default:
                break;
        }
    }

    /*购买或分享*/
    private void shareOrBuy() {
        // The invite button's action follows goState: open and not joined leads to joining, open
        // and joined leads to sharing, full opens the order details by ordersId, and failed lists
        // more group activities.
        switch (mGroupOpenBean.goState) {
            case 0:
                // 开团中
                if (mGroupBean.haveBuy == 0) {
                    // 需要拼团的用户
                    if (mGroupTyeTv.getText().equals("邀新团") && !isNewMember) {
                        // New-member groups are recognised by the label text set in setData for
                        // groupType 1; a user who is not new is offered to open a fresh group with
                        // goId 0, while everyone else joins this group with the current goId.
                        new AlertDialog.Builder(this).setMessage("该商品是新用户专享，您可以开团购买哦！").setPositiveButton("去开团", (dialogInterface, i) -> {
                            goGroupDetail(mGroupOpenBean.commonId, 0);
                        }).show();
                    } else {
                        goGroupDetail(mGroupOpenBean.commonId, goId);
                    }
                } else {
                    share();
                }
                break;
            case 1:
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra(OrderDetailsActivity.ORDERSID, mGroupBean.ordersId); //跳转到订单详情
                startActivity(intent);
                break;
            case 2:
                goGroupSpecial();
                break;
            default:
                break;
        }
    }

    private void share() {
        // goodsSimpleName is preferred over the open group's goods name when it is not empty.
        String goodsName = TextUtils.isEmpty(mGroupBean.goodsSimpleName) ? mGroupOpenBean.goodsName : mGroupBean.goodsSimpleName;
        String shareContent = "";
        String shareTitle = String.format("在吗？%s只要%s元，快来和我拼一下！", goodsName, ShopHelper.getPriceString(mGroupOpenBean.groupPrice));
        // The link carries goId, the distributor flag as the text true or false, and the member
        // id.
        String url = "https://api.mall.example/wap/tmpl/group_share.html?goId=" + goId + "&partnerBol=" + (application.getIsDistributor() == 1) + "&memberId=" + application.getMemberID();
        UMImage umImage = new UMImage(this, mGroupOpenBean.imageSrc);

        // 判断商品类型
        switch (mGroupsBean.groupType) {
            // Lottery groups and type 1 replace the default title, and type 1 quotes newGroupPrice
            // instead of the open group's price; other types keep the default title with the short
            // text.
            case 0:
                // 超值团
                if (mGroupsBean.openLuckDraw == 1) {
                    // 抽奖团
                    shareTitle = String.format("在吗？%s元可以抽到%s", ShopHelper.getPriceString(mGroupOpenBean.groupPrice), goodsName);
                    shareContent = "就差你了，快来和我拼一下！不赚差价，省心省时间";
                } else {
                    shareContent = "就差你了！不赚差价，省心省时间";
                }
                break;
            case 1:
                // 邀新商品
                shareTitle = String.format("【新人福利】%s元就可以领%s！", ShopHelper.getPriceString(mGroupBean.newGroupPrice), goodsName);
                shareContent = "就差你了，快来和我拼一下！不赚差价，省心省时间";
                break;
            default:
                shareContent = "就差你了！不赚差价，省心省时间";
                break;
        }
        new ShareDialog(this, shareTitle, shareContent, url, umImage, null).show();
    }

    /**
     * Being sticky, a PaymentBean posted before this screen registered still arrives during
     * register in onCreate; it is ignored unless the screen was opened as paid.
     */
    @Subscribe(sticky = true)
    public void onEvent(PaymentBean paymentBean) {
        if (!isPayed) {
            return;
        }

        int payId = paymentBean.getPayId();
        getGoId(payId);
    }

    private void getGoId(int payId) {
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/group/getGoId/" + payId, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // An empty response ends the chain, and the screen stays without data.
                if (TextUtils.isEmpty(data)) {
                    return;
                }

                // A goId of 0 sends the same request again right away; any other value continues
                // the load chain through getIsNewMember.
                goId = JsonUtil.toInteger(data, "goId");
                if (goId == 0) {
                    // 未获取到开团ID时重新请求
                    getGoId(payId);
                } else {
                    getIsNewMember();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is stopped through its own onDestroy, skipped if the field is already
        // null.
        if (mCountDownLayout != null) {
            mCountDownLayout.onDestroy();
        }
        // Matches the register in onCreate, so no further PaymentBean events reach this instance.
        EventBus.getDefault().unregister(this);
    }

}
