/*
 * Runs the new-user zone screen. After the views are set up, three independent requests start. The
 * first loads the trial-VIP and voucher state, the second a page of zero-yuan goods, and the third
 * a list of template modules drawn into mTemplateContainer. Taps on the trial-VIP or voucher
 * button either claim the item with a POST and then reload the state through getData, or, once
 * claimed, open the matching screen. The "more" button fetches the next goods page and appends it.
 * An EventBus subscription, registered in onCreate and removed in onDestroy, also reloads the
 * state when it receives result code 1000.
 */
package net.selrozo.b2b2c.android.ui.newPeople;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.ruffian.library.widget.RTextView;
import com.umeng.socialize.media.UMImage;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.NewPeople0YuanAdapter;
import net.selrozo.b2b2c.android.adapter.NewPeopleVoucherAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.NewPeople;
import net.selrozo.b2b2c.android.bean.OneYuanBuy;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.coupon.MyCouponActivity;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.home.HomeShowViewHelper;
import net.selrozo.b2b2c.android.ui.vip.VipBuyActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewPeopleZoneActivity extends BaseActivity {
    LinearLayout mTryVipBg;
    TextView mTryVipTitle;
    ImageView mTryVipReceiveImage;
    RTextView mTryVipBtn;
    RecyclerView m0YuanRv;
    ImageView m0YuanMoreBtn;
    RecyclerView mVoucherRv;
    RTextView mVoucherReceiveBtn;
    AddViewLinearLayout mTemplateContainer;
    private NewPeopleVoucherAdapter mVoucherAdapter;
    /**
     * This holds the last response from getData. The trial-VIP and voucher branches of onClick
     * read its claim flags, and it stays null until the first response arrives.
     */
    private NewPeople mData;
    private HomeShowViewHelper mViewHelper;
    /**
     * This is the backing list for the goods grid. Pages are appended to it, never replaced, and
     * item taps index into it by adapter position.
     */
    private List<OneYuanBuy.Goods> m0YuanGoodsList = new ArrayList<>();
    private NewPeople0YuanAdapter m0YuanAdapter;
    /**
     * The 1-based page number sent to the goods list request. It is only ever incremented, by the
     * "more" button.
     */
    private int page = 1;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_new_people_zone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy. Without that pairing, the bus
        // would keep delivering onEvent to a destroyed screen.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).titleBarMarginTop(rlHeader).statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
        setCommonHeader("新人专享");
        ivShare.setVisibility(View.VISIBLE);

        // initView must run before the three loads because their callbacks write into the adapters
        // and the view helper it creates.
        initView();
        getData();
        getGoodsList();
        getTemplateData();
    }

    private void initView() {
        mViewHelper = new HomeShowViewHelper(this, mTemplateContainer);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        m0YuanRv.setLayoutManager(gridLayoutManager);
        // The transparent horizontal divider adds a gap of dp7 between the rows of the
        // three-column grid.
        m0YuanRv.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this).sizeResId(R.dimen.dp7).colorResId(android.R.color.transparent).build());
        m0YuanAdapter = new NewPeople0YuanAdapter(m0YuanGoodsList);
        m0YuanRv.setAdapter(m0YuanAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mVoucherRv.setLayoutManager(linearLayoutManager);
        // The voucher adapter starts with no data. getData's response fills it through setNewData.
        mVoucherAdapter = new NewPeopleVoucherAdapter(null);
        mVoucherRv.setAdapter(mVoucherAdapter);

        m0YuanAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The commonId of the tapped goods item is passed to the detail screen.
            startActivity(new Intent(this, NewPeopleGoodsDetailActivity.class).putExtra("commonId", m0YuanGoodsList.get(position).commonId));
        });
    }

    private void getData() {
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/newcomer/exclusive", new BeanCallback<NewPeople>() {
            @Override
            public void response(NewPeople data) {
                // A null field means the views were already unbound, so the response is dropped
                // without touching the UI.
                if (mTryVipBg == null) return;

                // The dialog is dismissed here because receiveTryVip and onEvent show it and then
                // rely on this response to close it.
                dismissProgressDialog();
                mData = data;
                // With isOpenTryVip of 1, the panel is shown. With isReceiveTryVip also 1, the
                // title is swapped for the "received" image and the button text changes. No branch
                // switches these back, so a later reload never restores the unclaimed look.
                if (mData.isOpenTryVip == 1) {
                    mTryVipBg.setVisibility(View.VISIBLE);
                    if (mData.isReceiveTryVip == 1) {
                        mTryVipTitle.setVisibility(View.GONE);
                        mTryVipReceiveImage.setVisibility(View.VISIBLE);
                        mTryVipBtn.setText("查看会员权益");
                    }
                } else {
                    mTryVipBg.setVisibility(View.GONE);
                }

                // The voucher button is shown on every response, whatever the flags. Its text
                // changes only once the vouchers are claimed.
                mVoucherReceiveBtn.setVisibility(View.VISIBLE);
                mVoucherAdapter.setNewData(data.voucher);
                if (mData.isReceiveVoucher == 1) {
                    mVoucherReceiveBtn.setText("查看优惠券");
                }
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    private void getGoodsList() {
        // The current page value is sent as pageNo. Each response adds its items to the end of the
        // list.
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/newcomer/goods/list?pageNo=" + page, new BeanCallback<OneYuanBuy>() {
            @Override
            public void response(OneYuanBuy data) {
                if (m0YuanMoreBtn == null) return;

                PageEntity pageEntity = data.pageEntity;
                List<OneYuanBuy.Goods> list = data.list;
                // The "more" button is hidden as soon as it is tapped. This response shows it
                // again only when pageEntity reports more pages.
                m0YuanMoreBtn.setVisibility(pageEntity.isHasMore() ? View.VISIBLE : View.GONE);
                // An empty page adds nothing and skips the refresh. A non-empty page, for example
                // five items after six, grows the list to eleven and redraws the whole grid.
                if (!list.isEmpty()) {
                    m0YuanGoodsList.addAll(data.list);
                    m0YuanAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void receiveTryVip() {
        showProgressDialog();
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/newcomer/receive/tryVipCard", new BeanCallback<String>() {
            @Override
            public void fail(String msg) {
                super.fail(msg);
                dismissProgressDialog();
            }

            @Override
            public void response(String data) {
                // On success, getData refreshes the flags and also dismisses the progress dialog
                // shown above. On failure, the dialog is closed here directly instead.
                getData();
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    private void receiveVoucher() {
        showProgressDialog();
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/newcomer/batch/receive/voucher", new BeanCallback<String>() {
            @Override
            public void fail(String msg) {
                super.fail(msg);
                dismissProgressDialog();
            }

            @Override
            public void response(String data) {
                TToast.showShort(NewPeopleZoneActivity.this.context, "领取成功");
                // The state is reloaded so the button switches to the view-coupons text. getData
                // will also dismiss the dialog, which is already closed on the next line.
                getData();
                dismissProgressDialog();
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    private void getTemplateData() {
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/newcomer/template", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                if (mTemplateContainer == null) return;

                // The "template" field of the response is parsed as a list of ApiSpecialItem. A
                // null result skips rendering, leaving the container empty.
                List<ApiSpecialItem> apiFourCubeItemList = (List<ApiSpecialItem>) JsonUtil.toBean(data, "template", new TypeToken<List<ApiSpecialItem>>() {
                }.getType());
                if (apiFourCubeItemList != null) {
                    // The parsed modules go to HomeLoadDataHelper together with the helper that
                    // owns mTemplateContainer, which is where the modules are added.
                    HomeLoadDataHelper.indgeJump(mViewHelper, apiFourCubeItemList, false, null);
                }
            }
        });
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_people_try_btn:
                // Both claim buttons act only when ShopHelper.isLogin returns true. Once claimed,
                // a tap navigates instead of claiming again.
                if (ShopHelper.isLogin(this)) {
                    if (mData.isReceiveTryVip == 1) {
                        startActivity(new Intent(this, VipBuyActivity.class));
                    } else {
                        receiveTryVip();
                    }
                }
                break;
            case R.id.new_people_0yuan_more:
                // The page is advanced before the request so getGoodsList asks for the next page.
                page++;
                getGoodsList();
                // Hiding the button right away blocks repeat requests for the same page until the
                // response decides whether to show it again.
                m0YuanMoreBtn.setVisibility(View.GONE);
                break;
            case R.id.new_people_voucher_btn:
                if (ShopHelper.isLogin(this)) {
                    if (mData.isReceiveVoucher == 1) {
                        startActivity(new Intent(this, MyCouponActivity.class));
                    } else {
                        receiveVoucher();
                    }
                }
                break;
            case R.id.share:
                // The share link carries the current member ID, so each user shares a link with
                // their own ID.
                String url = "https://api.shop.example/wap/tmpl/newBuy.html?memberId=" + application.getMemberID();
                UMImage image = new UMImage(this, R.drawable.new_people_share);

                ShareDialog shareDialog = new ShareDialog(
                        this,
                        "精品大牌好物0元抢购，送给特别的你",
                        "不赚差价，省心省时间！",
                        url,
                        image,
                        null);
                shareDialog.show();
                break;
        }
    }

    @Subscribe
    public void onEvent(Integer resultCode) {
        // Only result code 1000 triggers a reload; any other value is ignored. The progress dialog
        // shown here is closed by getData's response.
        if (resultCode == 1000) {
            showProgressDialog();
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
