/*
 * Shows one member's specialty profile, with avatar, name and task count at the top and a paged
 * list under one of three tabs. Each list item offers actions for liking, sharing, commenting,
 * opening goods and paying a reward. onResume reloads both the profile and the current tab.
 * setListData switches tabs, and refreshData resets paging and bumps mListGeneration so that list
 * responses already in flight are dropped. Reward payment is a chain: getRewardConfig opens
 * RewardPopup, its submit calls createOrder, an unpaid order opens PayPopup, and the chosen method
 * starts a WeChat or Alipay request. mSpecialtyId and mTaskId are shared across all these steps
 * and are set by the last tapped item or created order.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.pay.PayDemoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.SpecialtyPersonalNewAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.CreateOrderBean;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.bean.SpecialtyPersonalInfo;
import net.selrozo.b2b2c.android.bean.SpecialtyReward;
import net.selrozo.b2b2c.android.bean.SpecialtyRewardConfig;
import net.selrozo.b2b2c.android.bean.WXPayReq;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.dialog.CommentSuccessDialog;
import net.selrozo.b2b2c.android.ui.dialog.DivideInfoPopup;
import net.selrozo.b2b2c.android.ui.dialog.PayPopup;
import net.selrozo.b2b2c.android.ui.dialog.PayResultPopup;
import net.selrozo.b2b2c.android.ui.dialog.PosterPopup;
import net.selrozo.b2b2c.android.ui.dialog.RewardPopup;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyShareDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyZanDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 注释：某人主页
 */

public class SpecialtyPersonalActivity extends BaseActivity {
    /**
     * Starts at 1, so the first onResume loads the recommend tab. It is sent unchanged as the
     * index parameter.
     */
    private int mIndex = 1;//1 :推荐  3 :喜欢 4:任务大厅
    /**
     * This list is the adapter's backing data. getListData appends pages to it, refreshData clears
     * it, and item clicks read from it by adapter position.
     */
    private List<Specialty> mRecommendList = new ArrayList<>();
    /**
     * Page numbering starts at 1 and is sent as pageNo. The load-more listener increments it
     * before each request, and refreshData resets it to 1.
     */
    private int mPage = 1;
    /**
     * Raised by refreshData, so list responses requested before the latest refresh are ignored.
     */
    private int mListGeneration;
    private SpecialtyPersonalNewAdapter mSpecialtyPersonalNewAdapter1;

    private RewardPopup mRewardPopup;
    private PayPopup mPayPopup;
    private PayResultPopup mPayResultPopup;
    private DivideInfoPopup mDivideInfoPopup;

    /**
     * Holds -1 when the intent has no MEMBER_ID extra. It is still sent as memberId in both the
     * list and profile requests.
     */
    private int mMemberId;
    private SpecialtyPersonalInfo mData;
    /**
     * Set from the last tapped item, and overwritten by createOrder with the new order's task id.
     * wxPay, alipay, the divide-info popup and the result popup read these values later.
     */
    private int mSpecialtyId;
    private int mTaskId;
    /**
     * Holds the specialty of the last share dialog opened. shareReward reports this id when the
     * share result comes back.
     */
    private int mSelectedSpecialtyId;
    CircleImageView mAvatar;
    TextView mMemberName;
    RelativeLayout mRlTitle;
    LinearLayout mSpecialtyPersonalRecommendBg;
    LinearLayout mSpecialtyPersonalLikeBg;
    TextView mTvTaskNum;
    LinearLayout mSpecialtyErsonalTaskHallBg;
    LinearLayout mLlTab2;
    RecyclerView mRv;
    ImageView mEmptyView;
    ImageView mSpecialtyPersonalRedPacket;
    /**
     * Intent extra key read in onCreate, with -1 as the default.
     */
    public static final String MEMBER_ID = "memberId";
    private SpecialtyZanDialog mSpecialtyZanDialog;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_specialty_personal);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent receives events only between
        // those two calls.
        EventBus.getDefault().register(this);
        // Places mRlTitle below the status bar and sets light status bar icons on the given color.
        ImmersionBar.with(this).titleBarMarginTop(mRlTitle).statusBarColor(R.color.easy_photos_status_bg).statusBarDarkFont(false).init();
        mMemberId = getIntent().getIntExtra(MEMBER_ID,-1);
        // initView must run before initListener, because the listeners are attached to the adapter
        // and popups that initView creates.
        initView();
        initListener();

    }

    private void initListener() {
        // 加载更多监听
        mSpecialtyPersonalNewAdapter1.setOnLoadMoreListener(() -> {
            mPage++;
            getListData();
        }, mRv);

        mRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped specialty and records its id in
                // mSpecialtyId.
                mSpecialtyId = mRecommendList.get(position).specialtyId;
                startActivity(new Intent(context, SpecialtyDetailActivity.class).putExtra("specialtyId",mSpecialtyId));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mRecommendList.size()>0){
                    mSpecialtyId = mRecommendList.get(position).specialtyId;
                    mTaskId = mRecommendList.get(position).taskId;
                }
                int memberId = mRecommendList.get(position).memberId;
                Log.d(TAG," :== "+mSpecialtyId);
                Specialty specialty = mRecommendList.get(position);
                // Each child view id maps to one action. The like, comment, reward-view,
                // divide-info and share actions use the mSpecialtyId and mTaskId just taken from
                // this item.
                switch (view.getId()){
                    case R.id.item_specialty_personal_like_num://赞
                        // A new like dialog is built on every tap and kept in mSpecialtyZanDialog.
                        // The task id is passed to it as a string.
                        mSpecialtyZanDialog = (SpecialtyZanDialog) new XPopup.Builder(context).asCustom(new SpecialtyZanDialog(context,mSpecialtyId));
                        mSpecialtyZanDialog.setTaskId(String.valueOf(mTaskId));
                        mSpecialtyZanDialog.show();
                        break;

                    case R.id.item_specialty_personal_share://分享
                        // States 1 and 3 block sharing. sharePopup separately turns states 2, 4
                        // and 5 into a flag for the share dialog.
                        if (specialty.state == 1||specialty.state == 3){
                            TToast.showShort(context,"您的推荐还未通过审核，暂时不能分享哦~");
                            return;
                        }
                        // A plain share passes task id 0, so the shared link and mini-program path
                        // carry taskId=0. The but_share case below passes the item's own task id
                        // instead.
                        sharePopup(specialty,0);
                        break;

                    case R.id.item_specialty_personal_comment_num://评论
                        startActivity(new Intent(context, SpecialtyCommentActivity.class).putExtra("specialtyId",mSpecialtyId));
                        break;

                    case R.id.item_specialty_personal_avatar://头像
                    case R.id.item_specialty_personal_name://名称
                        // Nothing happens when the author is the logged-in member or memberId is
                        // 0. Otherwise a new instance of this activity opens for that member.
                        if (application.getMemberID().equals(String.valueOf(memberId))||memberId==0){//自己的主页
                            break;
                        }
                        startActivity(new Intent(context,SpecialtyPersonalActivity.class).putExtra(SpecialtyPersonalActivity.MEMBER_ID, memberId));
                        break;
                    case R.id.but_purchase://选购
                        int id = mRecommendList.get(position).commonId;
                        startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("commonId",id));
                        break;
                    case R.id.but_reward://赏金
                        // Starts the reward flow. The reward popup opens only after the config
                        // request returns.
                        getRewardConfig();
                        break;
                    case R.id.but_examine_reward://查看赏金
                        startActivity(new Intent(context, SpecialtyExamineRewardActivity.class).putExtra("specialtyId",mSpecialtyId));
                        break;
                    case R.id.tv_divide_info://分成详情
                        // The popup receives the token together with the task and specialty ids
                        // just taken from this item.
                        mDivideInfoPopup.setData(application.getToken(),1,mTaskId,mSpecialtyId);
                        mDivideInfoPopup.show();
                        break;
                    case R.id.but_share://分享
                        sharePopup(specialty,mTaskId);
                        break;

                }
            }
        });

        //悬赏金额
        mRewardPopup.setOnSubmitParameters(new RewardPopup.onSubmitParameters() {
            @Override
            public void onSubmitParameters(String totalAmount, String oldRewardAmount, String newRewardAmount, String days, String money,Boolean isDeduction) {
                Log.d("------"," totalAmount ="+totalAmount+"---oldRewardAmount= "+oldRewardAmount+"------newRewardAmount=="+newRewardAmount+"----days=="+days+"----money=="+money+"-------isDeduction=="+isDeduction);
                // The submitted values go to createOrder unchanged, which sends them as the
                // order's parameters.
                createOrder(totalAmount,oldRewardAmount,newRewardAmount,days,money,isDeduction);
            }
        });

        mPayPopup.setOnSelectPay(new PayPopup.onSelectPay() {
            @Override
            public void onSelectPay(int payId) {
                // payId 1 selects WeChat and any other value selects Alipay. Both pay for mTaskId,
                // which createOrder set from the created order.
                if (payId==1){//微信
                    wxPay(mTaskId);
                }else {
                    alipay(mTaskId);
                }
            }
        });
    }

    /**
     * Only a completed share triggers shareReward. Start, error and cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            shareReward();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    private void initView() {
        // The adapter wraps mRecommendList itself, so changes to that list appear after
        // notifyDataSetChanged.
        mSpecialtyPersonalNewAdapter1 = new SpecialtyPersonalNewAdapter(mRecommendList);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dp10)
                .color(Color.parseColor("#F5F5F5"))
                .build());
        mRv.setAdapter(mSpecialtyPersonalNewAdapter1);
        initPopup();

    }


    private void initPopup(){
        //赏金选择
        mConfig = new SpecialtyRewardConfig.Config();
        // Each popup is built once here and reused. Every later show() displays the same instance
        // with whatever data was set last.
        mRewardPopup = (RewardPopup) new XPopup.Builder(context).asCustom(new RewardPopup(context,this));
        mPayPopup = (PayPopup) new XPopup.Builder(context).asCustom(new PayPopup(context));

        mPayResultPopup = (PayResultPopup) new XPopup.Builder(context).asCustom(new PayResultPopup(context));

        mDivideInfoPopup = (DivideInfoPopup) new XPopup.Builder(context).asCustom(new DivideInfoPopup(context));

    }

    private SpecialtyRewardConfig.Config mConfig;
    private void getRewardConfig(){
        HashMap<String, String> params = new HashMap<>();
        params.put("token",application.getToken());
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/specialty/reward/config", new BeanCallback<SpecialtyRewardConfig>() {
            @Override
            public void response(SpecialtyRewardConfig specialtyRewardConfig) {
                // The fetched config replaces mConfig and is handed to the popup before it shows,
                // so the popup opens with the latest config.
                mConfig = specialtyRewardConfig.config;
                mRewardPopup.setData(mConfig);
                mRewardPopup.show();

            }
        },params);
    }

    private void getListData() {
        Log.d("-------","mIndex==: "+mIndex+"----mPage=="+mPage);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("pageNo", String.valueOf(mPage));
        params.put("index",String.valueOf(mIndex));//1 :推荐  3 :喜欢 4:任务大厅
        params.put("memberId",String.valueOf(mMemberId));
        // Captures the generation at request time, and the response is dropped if it no longer
        // matches. Example: page 2 of tab 1 is in flight with generation 3, then a switch to tab 3
        // raises the generation to 4. The page 2 response sees 3 != 4 and returns without touching
        // the list.
        final int generation = mListGeneration;
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/specialty/reward/task/list", new BeanCallback<SpecialtyReward>() {
            @Override
            public void response(SpecialtyReward data) {
                // A null mRv means the views were unbound, so the callback stops before using
                // them.
                if (mRv == null || generation != mListGeneration) {
                    return;
                }

                List<Specialty> list = data.list;
                PageEntity pageEntity = data.pageEntity;
                // Load-more stays enabled only while the page entity reports more pages.
                mSpecialtyPersonalNewAdapter1.setEnableLoadMore(pageEntity.isHasMore());
                // An empty page adds nothing and skips loadMoreComplete. showList still runs, so
                // an empty first page shows the empty image.
                if (!list.isEmpty()){
                    mRecommendList.addAll(list);
                    mSpecialtyPersonalNewAdapter1.notifyDataSetChanged();
                    mSpecialtyPersonalNewAdapter1.loadMoreComplete();
                }

                // Visibility depends on the whole accumulated list, not just this page.
                showList(mRecommendList);
            }
        }, params);
    }

    private void showList(List<Specialty> list){
        if (list.isEmpty()){
            mRv.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }else {
            mRv.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    private void wxPay(int id) {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("token", application.getToken());
        parmas.put("taskId", String.valueOf(id));
        OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/task/taskAppWxPay", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // The payment fields come from the payParam object of the response. The package
                // value is read by key from the same object as a string.
                WXPayReq wxPayReq = (WXPayReq) JsonUtil.toBean(data, "payParam",
                        new TypeToken<WXPayReq>() {
                        }.getType());

                // The app id from the response is used both to create the API instance and as
                // request.appId.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, wxPayReq.getAppid());

                PayReq request = new PayReq();
                request.appId = wxPayReq.getAppid();
                request.partnerId = wxPayReq.getPartnerid();
                request.prepayId = wxPayReq.getPrepayid();
                request.nonceStr = wxPayReq.getNoncestr();
                request.timeStamp = wxPayReq.getTimestamp();
                request.packageValue = JsonUtil.toString(data, "payParam", "package");
                request.sign = wxPayReq.getSign();
                request.extData = "rewardOrder";  //回调中根据回传的数据判断来源
                iwxapi.sendReq(request);
            }
        }, parmas);
    }

    private void alipay(int id) {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("token", application.getToken());
        parmas.put("taskId", String.valueOf(id));
        OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/task/taskAppAliPay", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // payId and payParamString are read from the top level of the response. The
                // extData tag is the same one onEvent reacts to, and the same one wxPay sets.
                String payId = JsonUtil.toString(data, "payId");
                PayDemoActivity aliPay = new PayDemoActivity(context,JsonUtil.toString(data,"payParamString"));
                aliPay.setPayId(payId);
                aliPay.setExtData("rewardOrder");  //回调中根据回传的数据判断来源
                aliPay.doPay();
            }
        }, parmas);
    }

    private void createOrder(String totalAmount,String oldRewardAmount,String newRewardAmount,String days,String money,Boolean isDeduction){
        Log.d("------","createOrder:222 "+String.valueOf(mSpecialtyId));
        HashMap<String, String> params = new HashMap<>();
        params.put("totalAmount",totalAmount);
        params.put("specialtyId",String.valueOf(mSpecialtyId));
        params.put("days",days);
        params.put("newRewardAmount",newRewardAmount);
        params.put("oldRewardAmount",oldRewardAmount);
        params.put("token",application.getToken());
        // The boolean is sent as deductionState, 1 or 0.
        params.put("deductionState",isDeduction?"1":"0");
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/task/saveMoneyOrders", new BeanCallback<CreateOrderBean>() {
            @Override
            public void response(CreateOrderBean orderBean) {
                // The reward popup closes as soon as the order is created, whatever its pay state.
                mRewardPopup.dismiss();
                // mTaskId now holds the new order's task, which the PayPopup handler passes to
                // wxPay or alipay.
                mTaskId = orderBean.task.taskId;
                // payState 0 opens payment for payAmount. Any other state shows the result popup
                // at once and reloads the profile and list, as onEvent does for rewardOrder.
                if (orderBean.task.payState==0){//未支付
                    mPayPopup.setData(orderBean.task.payAmount);
                    mPayPopup.show();
                }else {//支付
                    mPayResultPopup.setSpecialtyId(mSpecialtyId);
                    mPayResultPopup.show();
                    getUserInfo();
                    setListData(mIndex);
                }
            }
        },params);

    }

    private void sharePopup(Specialty specialty,int taskId){
        // Stored so that shareReward, which runs from the share listener, knows which specialty
        // was shared.
        mSelectedSpecialtyId = specialty.specialtyId;
        String mainText = specialty.shareMainText;
        String imageUrl = specialty.shareImage;
        String subTitle = specialty.shareViceText;

        // The link and the mini-program path both carry the specialty id, the task id and the
        // current member id. With specialtyId 7, taskId 0 and member 42, the path ends in
        // specialtyId=7&vipCode=42&taskId=0.
        String link = "https://api.shop.example/wap/tmpl/recommendDetail.html?specialtyId=" + mSelectedSpecialtyId +"&taskId=" +taskId+"&memberId="+ application.getMemberID();
        String miniProgramPath = "pages/specialty/specialtyInfo?specialtyId=" + mSelectedSpecialtyId + "&vipCode=" + application.getMemberID() + "&taskId="+String.valueOf(taskId);
        XPopup.Builder popup = new XPopup.Builder(context);
        // The second argument is true for states 2, 4 and 5. The remaining flags are fixed values.
        SpecialtyShareDialog shareDialog = new SpecialtyShareDialog(this, 2 == specialty.state || 4 == specialty.state || 5 == specialty.state, false, mainText, link, imageUrl, true, false, true, miniProgramPath);
        shareDialog.setUmShareListener(umShareListener);
        shareDialog.setSubTitle(subTitle);
        shareDialog.setOnPosterListener(() -> {
            // Sets the item's poster type to 2 before handing the poster to a new PosterPopup. The
            // change stays on the Specialty object held in the list.
            specialty.poster.setType(2);
            PosterPopup mPosterPopup = (PosterPopup) new XPopup.Builder(context).asCustom(new PosterPopup(context,activity));
            mPosterPopup.setData(specialty.poster);
            mPosterPopup.show();

        });
        popup.asCustom(shareDialog);
        shareDialog.show();

    }

    /**
     * Bound to the three tab containers. Tapping the active tab does nothing, and any other tab
     * reloads through setListData.
     */
    void onClick(View view){
        switch (view.getId()){
            case R.id.specialty_personal_recommend_bg://推荐
                if (mIndex==1)return;
                setListData(1);
                break;

            case R.id.specialty_personal_like_bg://喜欢
                if (mIndex==3)return;
                setListData(3);
                break;

            case R.id.specialty_ersonal_task_hall_bg://任务大厅
                if (mIndex==4)return;
                setListData(4);
                break;
        }
    }


    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("memberId",String.valueOf(mMemberId));
        OkHttpUtil.getAsyn(context, "https://api.shop.example/api/specialty/account/info", new BeanCallback<SpecialtyPersonalInfo>() {
            @Override
            public void response(SpecialtyPersonalInfo personalInfo) {
                // A null mAvatar means the views were unbound, so the profile response is dropped.
                if (mAvatar == null) {
                    return;
                }
                mData = personalInfo;
                setData();

            }
        }, params);
    }


    private void shareReward() {
        // The progress dialog is dismissed only in the response callback, after the view check.
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("specialtyId", String.valueOf(mSelectedSpecialtyId));

        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/specialty/forward", new BeanCallback<String>() {

            @Override
            public void response(String data) {
                if (mAvatar == null) {
                    return;
                }
                dismissProgressDialog();
                // A positive equityAmount opens the success dialog with that amount. Zero or less
                // shows nothing.
                int equityAmount = JsonUtil.toInteger(data, "equityAmount");

                if (equityAmount>0){
                    new XPopup.Builder(SpecialtyPersonalActivity.this).asCustom(new CommentSuccessDialog(SpecialtyPersonalActivity.this, equityAmount,true)).show();
                }

            }
        }, params);
    }

    private void setData() {


        LoadImage.loadRemoteImg(context, mAvatar, mData.avatarUrl);
        mMemberName.setText(mData.memberName);

        // Counts up to 99 show as the number, and anything above shows 99+, so 150 appears as 99+.
        if (mData.taskCount <= 99) {
            mTvTaskNum.setText(getString(R.string.task_num, String.valueOf(mData.taskCount)));
        } else {
            mTvTaskNum.setText(getString(R.string.task_num, "99+"));
        }



    }

    private void setListData(int index){
        // mIndex is set before refreshData so that the new request sends the new tab.
        mIndex = index;
        refreshData();
        // For index 1, 3 or 4 exactly one tab container ends up selected.
        mSpecialtyPersonalRecommendBg.setSelected(mIndex==1);
        mSpecialtyPersonalLikeBg.setSelected(mIndex==3);
        mSpecialtyErsonalTaskHallBg.setSelected(mIndex==4);

        // Tabs 1 and 3 have their own empty images. Any other index uses the task-hall image.
        if (index==1){
            mEmptyView.setImageResource(R.drawable.ta_personal_empty);
        }else if (index == 3){
            mEmptyView.setImageResource(R.drawable.ta_personal_like_empty);
        }else {
            mEmptyView.setImageResource(R.drawable.specialty_personal_all_task_empty);
        }

    }
    private void refreshData(){
        mPage = 1;
        // Clearing and notifying before the request stops the previous tab's items from showing
        // while the new page loads.
        mRecommendList.clear();
        mSpecialtyPersonalNewAdapter1.notifyDataSetChanged();
        // Raising the generation makes every list request still in flight discard its response.
        mListGeneration++;
        getListData();
    }


    @Subscribe
    public void onEvent(String event){
        // A successful like reloads the profile and the current tab from page 1.
        if (event.equals("zanSuccess")){
            getUserInfo();
            setListData(mIndex);
        }

        if (event.equals("rewardOrder")){
            // Does the same refresh as the paid branch of createOrder, and also closes the pay
            // popup.
            mPayPopup.dismiss();
            mPayResultPopup.setSpecialtyId(mSpecialtyId);
            mPayResultPopup.show();
            getUserInfo();
            setListData(mIndex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads the profile and the current tab from page 1. Since
        // onCreate requests nothing, the first onResume also performs the initial load.
        getUserInfo();
        setListData(mIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
