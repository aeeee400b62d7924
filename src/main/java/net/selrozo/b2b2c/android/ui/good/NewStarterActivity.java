/*
 * Lists new-launch goods: a horizontal strip of goods now running and a vertical list of past
 * ones, plus a VIP banner and a share action. onCreate sets the status bar, builds both lists and
 * requests the data once. The response fills the current strip only when it has goods, and always
 * refills the history list. onResume refreshes the banner each time the screen returns, and a tap
 * on either list opens goods detail for that item's common id.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.media.UMImage;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import net.selrozo.b2b2c.android.adapter.StarterHistoryAdapter;
import net.selrozo.b2b2c.android.adapter.StarterNowAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.NewStarter;
import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.common.ApiHelper;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.vip.OpenVipActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class NewStarterActivity extends BaseActivity {
    ImageView mVipBg;
    RecyclerView mNowRv;
    RecyclerView mHistoryRv;

    private StarterNowAdapter mNowAdapter;
    private StarterHistoryAdapter mHistoryAdapter;
    private NewStarter mStarterData;
    private List<NewStarter.NewStarterGoods> mHistoryGoods;
    private List<NewStarter.NewStarterGoods> mNowGoods;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_new_starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // titleBarMarginTop, applied to the base class's rlHeader, pushes the header below the
        // status bar, which is drawn in the given colour.
        ImmersionBar.with(this).titleBarMarginTop(rlHeader)
                .statusBarColor("#3E5171").init();
        initRv();
        getData();

    }

    private void initRv() {
        //历史商品
        mHistoryRv.setNestedScrollingEnabled(false);
        mHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        // History rows are separated by a light grey divider that is dp10 thick.
        mHistoryRv.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(Color.parseColor("#F5F5F5"))
                        .sizeResId(R.dimen.dp10)
                        .build());

        //当前商品
        mNowRv.setNestedScrollingEnabled(false);
        // Current goods scroll sideways. Their adapter is created only once data arrives, whereas
        // the history adapter is created now with no data.
        mNowRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        mHistoryAdapter = new StarterHistoryAdapter(this);
        mHistoryAdapter.setOnItemClickListener(onHistoryClickListener);
        mHistoryRv.setAdapter(mHistoryAdapter);
    }

    /**
     * These listeners index the lists saved from the last response, so a position must match the
     * list that was handed to that adapter.
     */
    private RRecyclerAdapter.OnItemClickListener onHistoryClickListener = (v, pos) -> goDetail(mHistoryGoods.get(pos));
    private RRecyclerAdapter.OnItemClickListener onNowClickListener = (v, pos) -> goDetail(mNowGoods.get(pos));

    private void goDetail(NewStarter.NewStarterGoods goods) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("commonId", goods.commonId);
        startActivity(intent);
    }

    private void getVipData() {
        if (ShopHelper.isLogin()) {
            ApiHelper.postVipMemberInfo(application, this, new ApiHelper.HttpCallback() {
                @Override
                public void getMemberInfo(VipMemberInfo vipMemberInfo) {
                    int cardType = vipMemberInfo.getCardTypeId();
                    // A card type above 0 hides the banner; 0 or below shows it.
                    mVipBg.setVisibility(cardType > 0 ? View.GONE : View.VISIBLE);
                }

                @Override
                public void showVipProbationDialog() {

                }
            });
        } else {
            // Users who are not logged in always see the banner.
            mVipBg.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/expecte/start/list", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                // The whole response is parsed as a NewStarter with no wrapping key.
                mStarterData = JsonUtil.<NewStarter>toBean(response, new TypeToken<NewStarter>() {
                }.getType());
                mHistoryGoods = mStarterData.historys;
                mNowGoods = mStarterData.process;
                // An empty current list hides the strip and leaves it without an adapter.
                if (!mNowGoods.isEmpty()) {
                    mNowAdapter = new StarterNowAdapter(NewStarterActivity.this, mNowGoods);
                    mNowAdapter.setOnItemClickListener(onNowClickListener);
                    mNowRv.setAdapter(mNowAdapter);
                } else {
                    mNowRv.setVisibility(View.GONE);
                }

                mHistoryAdapter.setDatas(mHistoryGoods);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so a login or card change made on another screen shows up when the
        // user returns.
        getVipData();
    }

    void onClick(View view) {

        switch (view.getId()) {
            case R.id.new_starter_vip_bg:
                // The VIP screen opens only when ShopHelper.isLogin(this) returns true.
                if (ShopHelper.isLogin(this)) {
                    startActivity(new Intent(this, OpenVipActivity.class));
                }
                break;
            case R.id.new_starter_share:
                // The link carries the same distributor flag and member id as the help share link,
                // but no goods token.
                final String shareUrl = "https://api.mall.example/wap/tmpl/firstLaunch.html?partnerBol=" +
                        (application.getIsDistributor() == 1) +
                        "&memberId=" + application.getMemberID();

                // A null listener is passed, so this share gives no result feedback.
                UMImage image = new UMImage(this, R.drawable.share_icon);
                //打开分享面板
                new ShareDialog(this,
                        "新奇好物，一网打尽。优选商城新品首发专区",
                        "不赚差价，省心省时间", shareUrl,
                        image, null).show();

                break;
        }
    }
}
