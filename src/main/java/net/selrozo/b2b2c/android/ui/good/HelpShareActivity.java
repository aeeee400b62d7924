/*
 * Shows one help order: the goods image, name and price, how many more new users are needed, a
 * countdown, a short list of helper records and a two-column grid of top goods. onCreate reads the
 * order id from the intent, sets up both lists with adapters over empty lists, then loadData sends
 * two independent requests. The help-order response fills the header through setData, which also
 * starts the countdown and opens the share dialog, and picks how many helper records to show. The
 * top-goods response only refills the grid. When the countdown finishes it calls loadData again,
 * so the whole screen reloads.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.HelpShareAdapter;
import net.selrozo.b2b2c.android.adapter.HelpTopAdapter;
import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.bean.HelpShareBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.HelpDetailDialog;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.widget.SpaceItemDecoration;
import net.selrozo.b2b2c.android.widget.countTime.CountDownTextView;
import net.selrozo.b2b2c.android.widget.countTime.CountTimeUitls;

/**
 * 助力的详情
 */

public class HelpShareActivity extends AppCompatActivity {

    /**
     * Filled by the view binder in onCreate and nulled in onDestroy, so code reached after destroy
     * must check them.
     */
    ImageView mIvImg;
    TextView mTvGoodName;
    TextView mTvMoney;
    CountDownTextView mTvTime;
    TextView mTvPerson;
    TextView mTvMore;
    TextView mTvNoData;
    RecyclerView mRvMidd;
    RecyclerView mRecyclerView;


    private HelpShareAdapter mHelpShareAdapter;
    private HelpTopAdapter mHelpTopAdapter;

    /**
     * listMidd holds all helper records from the last response; listMiddTwo is reused to hold only
     * the first two for the collapsed view.
     */
    private List<HelpShareBean.HelpShare> listMidd = new ArrayList<>();
    private List<HelpShareBean.HelpShare> listMiddTwo = new ArrayList<>();

    private List<GoodsCommon> list = new ArrayList<>();
    private HelpShareBean mHelpShareBean;
    private ShareDialog mShareDialog;
    /**
     * Stays 0 when the intent lacks the "ordersId" extra, because getIntExtra returns that
     * default, and 0 is then sent with the request.
     */
    private int ordersId = 0;
    private HelpDetailDialog mHelpDetailDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_share);
        ButterKnife.bind(this);
        if(getIntent()!=null){
            ordersId = getIntent().getIntExtra("ordersId",0);
        }
        // Order matters: bind has already filled the view fields, and the adapters must exist
        // before loadData's callbacks call setDatas on them.
        initRecyclerView();
         initAdapter();
         loadData();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMidd.setLayoutManager(linearLayoutManager);

        // Top goods are laid out in two vertical columns, spaced by the dp10 item decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        int dp10 = (int) getResources().getDimension(R.dimen.dp10);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(dp10, 0,dp10, 0));
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    private void initAdapter() {
        mHelpShareAdapter = new HelpShareAdapter(this);
        mHelpShareAdapter.setDatas(listMidd);
        mRvMidd.setAdapter(mHelpShareAdapter);

        mHelpTopAdapter = new HelpTopAdapter(this);
        mHelpTopAdapter.setDatas(list);
        mRecyclerView.setAdapter(mHelpTopAdapter);

        // With nested scrolling off, these lists do not send nested scroll events to a parent.
        mRvMidd.setNestedScrollingEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);
    }
    private void loadData() {
        HttpUtils.getInstance().getHelpShare(ordersId, new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    // If parsing throws, the trace is printed and mHelpShareBean keeps its
                    // previous value, which is null on the first load.
                    mHelpShareBean = JsonUtil.<HelpShareBean>toBean(response, "helpGroupOrders", new TypeToken<HelpShareBean>() {
                    }.getType());
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The mIvImg check stops the handler when the response arrives after onDestroy has
                // unbound the views.
                if(mHelpShareBean==null || mIvImg==null){
                    return;
                }
                setData();

                // This replaces the list object given to the adapter in initAdapter, so the
                // adapter sees new records only through the setDatas calls below.
                listMidd = mHelpShareBean.getHelpfulRecordList();

                // There are three cases by record count. With none, the no-data text shows. With
                // one or two, all show and "more" is hidden. With three or more, only the first
                // two show and "more" appears; for example, five records show records 0 and 1 and
                // leave the rest to the detail dialog.
                if(listMidd==null || listMidd.size()==0){
                    mTvNoData.setVisibility(View.VISIBLE);
                    mRvMidd.setVisibility(View.GONE);
                    mTvMore.setVisibility(View.GONE);

                }else if(listMidd.size()<=2&&listMidd.size()>0){

                    mHelpShareAdapter.setDatas(listMidd);
                    mTvNoData.setVisibility(View.GONE);
                    mRvMidd.setVisibility(View.VISIBLE);
                    mTvMore.setVisibility(View.GONE);

                }else if(listMidd.size()>2){

                    listMiddTwo.clear();
                    listMiddTwo.add(listMidd.get(0));
                    listMiddTwo.add(listMidd.get(1));
                    mHelpShareAdapter.setDatas(listMiddTwo);

                    mTvNoData.setVisibility(View.GONE);
                    mRvMidd.setVisibility(View.VISIBLE);
                    mTvMore.setVisibility(View.VISIBLE);


                }
            }
        });

        // This request does not depend on the order request. If parsing fails, list keeps its
        // previous value (at first the empty list) and the grid is refilled with it.
        HttpUtils.getInstance().getHelpTop((String response) -> {
            try {
                list = JsonUtil.<List<GoodsCommon>>toBean(response, "goodsCommonList", new TypeToken<List<GoodsCommon>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHelpTopAdapter.setDatas(list);
        });
    }

    /**
     * Reached only after a successful parse while the views are still bound.
     */
    private void setData() {
        Glide.with(this).load(mHelpShareBean.getGoodsImage()).centerCrop().into(mIvImg);
        mTvGoodName.setText(mHelpShareBean.getGoodsName());
        // The text reads "invite N more new users to claim", with N from getHelpNumber.
        mTvPerson.setText("再邀请"+mHelpShareBean.getHelpNumber()+"位新用户即可领取");
        mTvMoney.setText("¥"+mHelpShareBean.getPrice());

        // The countdown runs only when the remaining time is positive; that time is passed in as
        // milliseconds in the future, and zero or less hides the countdown.
        if (mHelpShareBean.getHelpSuccessTime() > 0) {
            mTvTime.setVisibility(View.VISIBLE);
            mTvTime.setTextbefore("");
            mTvTime.setTextafter("");
            mTvTime.setMillisInFuture(mHelpShareBean.getHelpSuccessTime());
            mTvTime.setOnDownListener(new CountDownTextView.OnDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The null check covers ticks that arrive after unbind has cleared the field.
                    if (mTvTime != null) {
                        mTvTime.setText("助力剩余" + CountTimeUitls.secToTime(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    if (mTvTime != null) {
                        // On expiry the whole screen reloads, which rebuilds the header and either
                        // restarts or hides the countdown based on the new remaining time.
                        loadData();
                    }
                }
            });
            mTvTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTvTime.start();
                }
            }, 10);
        }else {
            mTvTime.setVisibility(View.GONE);
        }
        // Every successful header refresh opens the share dialog, including the reload when the
        // countdown ends.
        share();
    }

    private void share() {
        // Without a goods image no UMImage can be built, so no dialog is shown.
        if (mHelpShareBean == null || TextUtils.isEmpty(mHelpShareBean.getGoodsImage()))return;

        UMImage image = new UMImage(this,mHelpShareBean.getGoodsImage());// 网络图片
        // The distributor flag is sent as true or false text; it is true only when
        // getIsDistributor returns 1.
        boolean partnerBol=MyShopApplication.getInstance().getIsDistributor()==1;
        String memberId=MyShopApplication.getInstance().getMemberID();
        // The share link carries the order's help token, the distributor flag and the current
        // member id as query parameters.
        final String shareUrl = "https://api.mall.example/wap/tmpl/assistanceGroupDetail.html?" +
                "helpGoodsNumber="+mHelpShareBean.getHelpToken()+"" +
                "&partnerBol="+partnerBol+"&memberId="+memberId;

        mShareDialog = new ShareDialog(HelpShareActivity.this,
                "帮我助力，我想【" + mHelpShareBean.getPrice() + "元抢】"+mHelpShareBean.getGoodsName(),
                mHelpShareBean.getPrice() + "元助力拿好礼！快来参与，门槛超低",shareUrl, image, shareListener);
        mShareDialog.show();
        // The QQ Zone entry is hidden after show() has been called.
        mShareDialog.setQQZoneVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_share:
                share();
                break;
            case R.id.tv_more:
                // This needs mHelpShareBean, and "more" only becomes visible after a bean has
                // loaded with three or more records.
                mHelpDetailDialog = new HelpDetailDialog(this,mHelpShareBean.getOrdersId());
                mHelpDetailDialog.show();
                break;
        }
    }


    /**
     * Only a successful share gives feedback, a short "share succeeded" toast; start, error and
     * cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            TToast.showShort(HelpShareActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


    /**
     * Because super is not called, the system back key does nothing here; only the back view,
     * through onViewClicked, closes the screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields, so late callbacks find them null and return.
        ButterKnife.unbind(this);
    }
}
