/*
 * Shows discount sessions as horizontal tabs, the goods of the selected tab below them, and a
 * countdown header for that tab. onCreate builds both adapters before getData, because the network
 * response fills them. Each response replaces the session list and rebuilds one
 * MultiCountDownHelper per session that has time left, keyed by the session's index. selectToday
 * then moves the selection to the session that starts today. The field position is the selected
 * index shared by all of this. Countdown callbacks act only when their index equals position, and
 * the selected session's end triggers a reload.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.selrozo.b2b2c.android.adapter.DiscountGoodsAdapter;
import net.selrozo.b2b2c.android.adapter.DiscountTimeAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.DiscountBean;
import net.selrozo.b2b2c.android.common.MultiCountDownHelper;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 优惠活动
 */

public class DiscountActivity extends BaseActivity {
    LinearLayout mCountdownBg;
    RecyclerView mTimeRv;
    RecyclerView mGoodsRv;
    TextView mStateTv;
    TextView mDaysTv;
    TextView mDaysTextTv;
    TextView mHoursTv;
    TextView mMinutesTv;
    TextView mSecondsTv;

    private DiscountTimeAdapter mTimeAdapter;
    private DiscountGoodsAdapter mGoodsAdapter;
    /**
     * 上一次数据
     */
    private List<DiscountBean> lastDiscountData;
    /**
     * 当前数据
     */
    private List<DiscountBean> discountData;
    /**
     * One helper per session with a positive countdown. The helpers are all exited and cleared
     * before each rebuild and in onDestroy, so old timers stop sending indices into a replaced
     * list.
     */
    private List<MultiCountDownHelper> countDownHelpers = new ArrayList<>();
    /**
     * Parses each session's startTime in selectToday. A startTime that does not match the pattern
     * throws ParseException, which is only logged, so that session is skipped.
     */
    private SimpleDateFormat mYearFormat;
    /**
     * 当前选中的
     */
    private int position = 0;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_discount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .titleBar(R.id.discount_title)
                .init();
        mYearFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        initTimeAdapter();
        initGoodsAdapter();

        getData();
    }

    private void getData() {
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/goods/getDiscountList", new BeanCallback<String>() {
            @Override
            public void response(String resultStr) {
                // Reads the "list" field of the response as a list of sessions.
                List<DiscountBean> newData = JsonUtil.toBean(resultStr, "list", new TypeToken<List<DiscountBean>>() {
                }.getType());
                // A null mTimeRv means the views are already unbound. A null or empty list leaves
                // the old data and timers in place.
                if (mTimeRv == null || newData == null || newData.isEmpty()) {
                    return;
                }
                discountData = newData;
                // Only a shorter list resets the selection. For example, with tab 4 selected and a
                // new list of 3, position becomes 0. With an equal or longer list the old index is
                // kept.
                if (lastDiscountData != null) {
                    if (discountData.size() < lastDiscountData.size()) {
                        position = 0;
                    }
                }
                lastDiscountData = discountData;
                if (countDownHelpers.size() > 0) {
                    for (MultiCountDownHelper helper : countDownHelpers) {
                        helper.exit();
                    }
                }
                countDownHelpers.clear();

                for (int i = 0; i < discountData.size(); i++) {
                    DiscountBean item = discountData.get(i);
                    // Clears every flag so that only the entry marked below ends up selected.
                    item.discount.isSelected = false; // 初始化

                    // A session counts as started only when its state text equals the server's
                    // in-progress text exactly. Each goods entry copies the same flag, and setTime
                    // uses it to pick its label.
                    boolean isStart = item.discount.discountStateText.equals("进行中");
                    item.discount.isStart = isStart;
                    for (DiscountBean.Goods goods : item.goodsCommonList) {
                        goods.isStart = isStart;
                    }

                    if (item.discount.promotionCountDownTime > 0) {
                        MultiCountDownHelper helper = new MultiCountDownHelper();
                        helper.exit();
                        // The index i ties this helper's callbacks to this session's position in
                        // discountData.
                        helper.initCountDown(item.discount, i, onDiscountStartListener);
                        countDownHelpers.add(helper);
                    }
                }
                discountData.get(position).discount.isSelected = true;
                mTimeAdapter.setNewData(discountData);

                mGoodsAdapter.setNewData(discountData.get(position).goodsCommonList);
                mCountdownBg.setVisibility(View.VISIBLE);
                // If today's session is already the selected one, selectTab returns early. The
                // header is then filled by the next countdown tick, not here.
                selectToday();
            }
        });
    }

    private void initTimeAdapter() {
        mTimeAdapter = new DiscountTimeAdapter(null);
        mTimeAdapter.setOnItemClickListener(onTimeClickListener);
        // Horizontal list of session tabs. Its adapter starts with no data until the first
        // response.
        mTimeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTimeRv.setAdapter(mTimeAdapter);
    }

    private void initGoodsAdapter() {
        mGoodsRv.setLayoutManager(new LinearLayoutManager(this));
        mGoodsRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp10)
                .colorResId(android.R.color.transparent)
                .build());
        mGoodsAdapter = new DiscountGoodsAdapter(null);
        // This lambda's position parameter shadows the field and is the goods row index, not the
        // selected tab.
        mGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            DiscountBean.Goods goods = (DiscountBean.Goods) adapter.getData().get(position);
            startActivity(new Intent(DiscountActivity.this, GoodsDetailActivity.class).putExtra("commonId", goods.commonId));
        });
        mGoodsRv.setAdapter(mGoodsAdapter);
    }

    /**
     * 定位到当前时间
     */
    private void selectToday() {
        // The first session whose start time falls on today wins. If none matches, the selection
        // from the response stays.
        for (int i = 0; i < discountData.size(); i++) {
            String time = discountData.get(i).discount.startTime;
            try {
                if (ShopHelper.isToday(mYearFormat.parse(time).getTime())) {
                    mTimeRv.scrollToPosition(i);
                    selectTab(i);
                    break;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private OnDiscountStartListener onDiscountStartListener = new OnDiscountStartListener() {
        @Override
        public void onCountdownEnd(int index) {
            // Only the selected session's end reloads the list. A one-second delay posted on
            // mGoodsRv runs getData, which re-reads each session's state text and rebuilds the
            // timers.
            if (position == index) {
                if (mGoodsRv == null) {
                    return; // 页面被销毁
                }
                mGoodsRv.postDelayed(DiscountActivity.this::getData, 1000); // 倒计时结束刷新view
            }
        }

        @Override
        public void onCountdown(int day, String hour, String minutes, String seconds) {

        }

        @Override
        public void onCountdown(int index, String day, String hour, String minutes, String seconds) {
            // Ticks from sessions that are not selected are ignored, so the header only ever shows
            // the selected session.
            if (position == index) {
                if (mStateTv == null) {
                    return; // 页面被销毁
                }
                // The index is valid here because the helpers are rebuilt in the same pass that
                // replaces discountData.
                DiscountBean item = discountData.get(index);
                setTime(day, hour, minutes, seconds, item);
            }
        }
    };

    /**
     * Callbacks that MultiCountDownHelper.initCountDown receives. The indexed overloads carry the
     * session index given at creation.
     */
    public interface OnDiscountStartListener {
        void onCountdownEnd(int index);

        void onCountdown(int day, String hour, String minutes, String seconds);

        void onCountdown(int index, String day, String hour, String minutes, String seconds);
    }

    /**
     * The label depends on isStart. The day count and its caption are hidden when day is "00":
     * "02" shows both, while "00" hides both and leaves hours, minutes and seconds.
     */
    private void setTime(String day, String hour, String minutes, String seconds, DiscountBean item) {
        mStateTv.setText(item.discount.isStart ? "距结束" : "距开始");
        if (!day.equals("00")) {
            mDaysTextTv.setVisibility(View.VISIBLE);
            mDaysTv.setVisibility(View.VISIBLE);
            mDaysTv.setText(day);
        } else {
            mDaysTv.setVisibility(View.GONE);
            mDaysTextTv.setVisibility(View.GONE);
        }
        mHoursTv.setText(hour);
        mMinutesTv.setText(minutes);
        mSecondsTv.setText(seconds);
    }

    /**
     * A tab tap selects the session and then scrolls the tapped tab toward the centre.
     */
    private BaseQuickAdapter.OnItemClickListener onTimeClickListener = (adapter, view, position) -> {
        selectTab(position);
        moveToMiddle(view);
    };

    /**
     * Tapping the current tab does nothing. Otherwise all isSelected flags are cleared, and a
     * session with no discount returns before position changes. The header is then filled from the
     * stored promotionCountDownTime split by getTime into day, hour, minute and second. position
     * is updated last.
     */
    private void selectTab(int position) {
        if (this.position == position) {
            return;
        }
        for (DiscountBean item : discountData) {
            if (item.discount != null) {
                item.discount.isSelected = false;
            }
        }
        DiscountBean item = discountData.get(position);
        if (item.discount == null) {
            return;
        }

        item.discount.isSelected = true;
        mTimeAdapter.notifyDataSetChanged();
        mGoodsAdapter.setNewData(item.goodsCommonList);

        String[] times = MultiCountDownHelper.getTime(item.discount.promotionCountDownTime);
        setTime(times[0], times[1], times[2], times[3], item);

        this.position = position;
    }

    /**
     * Scrolls the list by the item's left edge minus the left edge a centred item would have. For
     * example, with a 1080-pixel screen and a 200-pixel item at left 700, it scrolls 700 - (540 -
     * 100) = 260 pixels. The RecyclerView's left edge is taken to be the screen's.
     */
    public void moveToMiddle(View itemView) {
        int itemWidth = itemView.getWidth();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int itemLeft = itemView.getLeft();
        int itemMiddle = itemLeft - (screenWidth / 2 - itemWidth / 2);
        mTimeRv.smoothScrollBy(itemMiddle, 0);
    }

    /**
     * Only a successful share shows a toast. Start, error and cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            TToast.showShort(DiscountActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Called through the ViewBinder's share listener. partnerBol becomes true or false from
     * getIsDistributor() == 1, and the member id is appended.
     */
    public void onClick() {
        String url = "https://api.mall.example/wap/tmpl/timeLimit.html?partnerBol=" + (application.getIsDistributor() == 1) + "&memberId=" + application.getMemberID();
        ShareDialog shareDialog = new ShareDialog(this, "终于等到“它”秒杀，不要错过，趁着活动赶紧抢！", "优品汇，全场正品只卖批发价！", url, new UMImage(this, R.drawable.share_icon), shareListener);
        shareDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops every timer so no countdown callback fires after the activity is gone.
        if (countDownHelpers != null && countDownHelpers.size() > 0) {
            for (MultiCountDownHelper helper : countDownHelpers) {
                helper.exit();
            }
            countDownHelpers.clear();
        }
    }
}
