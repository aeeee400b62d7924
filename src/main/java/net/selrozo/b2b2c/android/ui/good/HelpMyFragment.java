/*
 * Shows the signed-in user's help orders in a vertical list and a two-column grid of goods below
 * it. onCreateView binds the views, gives both RecyclerViews layout managers and adapters, then
 * calls loadData, which sends two independent requests. The order request fills listMore, and only
 * its first two entries go to the list until the "more" view is tapped. The goods request fills
 * the grid adapter. Each order row is drawn according to its isReach state, and a finishing
 * countdown calls loadData again so the rows refresh.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.HelpTopAdapter;
import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.bean.HelpMyBean;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.HelpDetailDialog;
import net.selrozo.b2b2c.android.ui.order.OrderDetailsActivity;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.widget.SpaceItemDecoration;
import net.selrozo.b2b2c.android.widget.countTime.CountDownTextView;
import net.selrozo.b2b2c.android.widget.countTime.CountTimeUitls;

/**
 * 我的助力
 */
public class HelpMyFragment extends Fragment {
    public static final String TAG = "HelpMyFragment";
    RecyclerView mRv;
    TextView mTvNoData;
    private HelpMyAdapter mHelpMyAdapter;

    TextView mTvMore;

    /**
     * list holds only the entries currently shown while collapsed, at most two. listMore holds the
     * full parsed response.
     */
    private List<HelpMyBean> list = new ArrayList<>();

    private List<HelpMyBean> listMore = new ArrayList<>();
    RecyclerView mRvTop;
    private HelpTopAdapter mHelpTopAdapter;
    private List<GoodsCommon> listTop = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.activity_help_my, container, false);
        // Binding must come first: it fills mRv, mRvTop and the text views that the following
        // three calls use.
        ButterKnife.bind(this, inflate);
        initRecyclerView();
        initAdapter();
        loadData();
        return inflate;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        // The dp10 dimension is converted to pixels and used for two of the decoration's four
        // values, with zero for the other two.
        int spacingInPixels = (int) getResources().getDimension(R.dimen.dp10);
        int top = 0;
        mRvTop.addItemDecoration(new SpaceItemDecoration(spacingInPixels, top, spacingInPixels, top));
        mRvTop.setLayoutManager(gridLayoutManager);
    }

    private void initAdapter() {
        mHelpMyAdapter = new HelpMyAdapter(getActivity());
        // Both adapters start out with empty lists. loadData later hands them the parsed data
        // through setDatas.
        mHelpMyAdapter.setDatas(listMore);
        mRv.setAdapter(mHelpMyAdapter);

        mHelpTopAdapter = new HelpTopAdapter(getActivity());
        mHelpTopAdapter.setDatas(listTop);
        mRvTop.setAdapter(mHelpTopAdapter);

        mRv.setNestedScrollingEnabled(false);
        mRvTop.setNestedScrollingEnabled(false);
    }

    public void loadData() {
        // Without a token neither request is sent, so both lists stay empty and the views keep
        // their layout defaults.
        if (Common.isEmpty(MyShopApplication.getInstance().getToken())) return;
        HttpUtils.getInstance().getHelpMy(json -> {
            try {
                // If parsing throws, listMore keeps its previous value. If toBean returns null,
                // the next check swaps in an empty list so the size checks below cannot fail.
                listMore = JsonUtil.toBean(json, "ordersList", new TypeToken<List<HelpMyBean>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (listMore == null) listMore = new ArrayList<>();
            // The response may arrive after onDestroyView has run. unbind has then nulled the
            // views, so the UI updates are skipped.
            if (mRv == null) return;

            if (listMore.size() != 0) {
                list.clear();
                // show at most the first two entries until "more" is tapped
                for (int i = 0; i < listMore.size(); i++) {
                    if (i > 1) {
                        break;
                    }
                    list.add(listMore.get(i));
                }
                mHelpMyAdapter.setDatas(list);
                mTvNoData.setVisibility(View.GONE);
                mRv.setVisibility(View.VISIBLE);
                mTvMore.setVisibility(View.VISIBLE);
            } else {
                mTvNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                mTvMore.setVisibility(View.GONE);
            }
            // This check decides the final visibility of the "more" view whatever the branch above
            // set. Three or more entries show it, because only then is something hidden. With two
            // entries, both are already in list, so it is hidden.
            if (listMore.size() < 3) {
                mTvMore.setVisibility(View.GONE);
            } else {
                mTvMore.setVisibility(View.VISIBLE);
            }
        });

        // Runs independently of the order request and does not depend on its outcome.
        HttpUtils.getInstance().getHelpTop(json -> {
            try {
                listTop = JsonUtil.toBean(json, "goodsCommonList", new TypeToken<List<GoodsCommon>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // listTop is passed to the grid as-is after the parse attempt, so a failed parse keeps
            // the previous goods.
            mHelpTopAdapter.setDatas(listTop);
        });
    }

    /**
     * Reached only from the binder's debounced listener on tv_more. It swaps in the full list and
     * hides the view, so the list stays expanded until the next loadData collapses it to two
     * entries again.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                mHelpMyAdapter.setDatas(listMore);
                mTvMore.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Renders one order row per HelpMyBean. The right-hand button's label, set in convert, also
     * decides what tapping that button does.
     */
    class HelpMyAdapter extends RRecyclerAdapter<HelpMyBean> {
        /**
         * Each tap on either left-hand view builds a new dialog and stores it here, replacing the
         * previous one.
         */
        private HelpDetailDialog mHelpDetailDialog;

        public HelpMyAdapter(Context context) {
            super(context, R.layout.item_help_my);
        }

        @Override
        public void convert(RecyclerHolder holder, HelpMyBean itemData, final int position) {
            Glide.with(context).load(itemData.getGoodsImage()).centerCrop().into((ImageView) holder.getView(R.id.iv_img));
            holder.setText(R.id.tv_title, itemData.getGoodsName());
            holder.setText(R.id.tv_price, "¥" + itemData.getPrice());
            final CountDownTextView mTvTime = (CountDownTextView) holder.getView(R.id.tv_time);
            if (itemData.getIsReach() == 0) {

                // A positive helpSuccessTime means help is still running. It becomes the
                // countdown's duration, and the row offers "分享".
                if (itemData.getHelpSuccessTime() > 0) {
                    mTvTime.setVisibility(View.VISIBLE);
                    holder.setInVisible(R.id.tv_help_type, false);
                    holder.setVisible(R.id.ll_left, true);
                    holder.setVisible(R.id.tv_left, false);
                    holder.setText(R.id.tv_person, "还差" + itemData.getHelpNumber() + "人");
                    holder.setText(R.id.tv_right, "分享");
                    mTvTime.setTextbefore("");
                    mTvTime.setTextafter("");
                    mTvTime.setMillisInFuture(itemData.getHelpSuccessTime());
                    mTvTime.setOnDownListener(new CountDownTextView.OnDownListener() {
                        @Override
                        public void onTick(long time) {
                            // Each tick shows the remaining time formatted by
                            // CountTimeUitls.secToTime, prefixed with "助力剩余".
                            if (mTvTime != null)
                                mTvTime.setText("助力剩余" + CountTimeUitls.secToTime(time));
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends, the whole fragment reloads, so the row is
                            // drawn again from the server's updated isReach state.
                            HelpMyFragment.this.loadData();
                        }
                    });
                    // start is posted to the view with a 10 ms delay instead of being called
                    // directly, so it runs after the current binding pass.
                    mTvTime.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTvTime.start();
                        }
                    }, 10);
                } else {
                    mTvTime.setVisibility(View.GONE);
                    holder.setInVisible(R.id.tv_help_type, true);
                    holder.setText(R.id.tv_help_type, "助力失败");
                    holder.setVisible(R.id.ll_left, true);
                    holder.setVisible(R.id.tv_left, false);
                    holder.setText(R.id.tv_person, "还差" + itemData.getHelpNumber() + "人");
                    // The label depends on isOver: 0 gives "重新抢", any other value gives "已抢光",
                    // which the click switch below does not handle.
                    holder.setText(R.id.tv_right, itemData.getIsOver() == 0 ? "重新抢" : "已抢光");
                    ((TextView) holder.getView(R.id.tv_help_type)).setTextColor(Color.parseColor("#666666"));
                    holder.getView(R.id.tv_help_type).setBackgroundColor(Color.parseColor("#F0F0F1"));
                }
            } else if (itemData.getIsReach() == 1) {
                // A recycled holder may still be running a countdown from an earlier row, so it is
                // cancelled before the success layout is shown.
                mTvTime.cancel();
                mTvTime.setVisibility(View.GONE);
                holder.setInVisible(R.id.tv_help_type, true);
                holder.setText(R.id.tv_help_type, "助力成功");
                holder.setVisible(R.id.ll_left, false);
                holder.setVisible(R.id.tv_left, true);
                holder.setText(R.id.tv_right, "查看订单");
                ((TextView) holder.getView(R.id.tv_help_type)).setTextColor(Color.parseColor("#FF4A42"));
                holder.getView(R.id.tv_help_type).setBackgroundColor(Color.parseColor("#FFE2E0"));
            }

            // The button gets the muted style only when isOver is 1 and the label is not "分享".
            // Example: isReach 0, helpSuccessTime 0 and isOver 1 give "已抢光", so the button is
            // muted. The same isOver with a running countdown keeps the normal style.
            if (!(itemData.getIsOver() == 1 && !"分享".equals(((TextView) holder.getView(R.id.tv_right)).getText().toString()))) {
                ((TextView) holder.getView(R.id.tv_right)).setTextColor(Color.parseColor("#FFFFFF"));
                holder.getView(R.id.tv_right).setBackgroundResource(R.drawable.btn_order_pre);
            } else {
                ((TextView) holder.getView(R.id.tv_right)).setTextColor(Color.parseColor("#FED9D8"));
                holder.getView(R.id.tv_right).setBackgroundResource(R.drawable.help_my_nobtn);
            }
            // ll_left and tv_left open the same detail dialog for the order. convert makes only
            // one of them visible per state.
            holder.setOnClickListener(R.id.ll_left, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHelpDetailDialog = new HelpDetailDialog(context, itemData.getOrdersId());
                    mHelpDetailDialog.show();
                }
            });
            holder.setOnClickListener(R.id.tv_left, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHelpDetailDialog = new HelpDetailDialog(context, itemData.getOrdersId());
                    mHelpDetailDialog.show();
                }
            });

            holder.setOnClickListener(R.id.tv_right, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action is chosen from the label text set earlier in convert, so these
                    // cases must match those strings exactly. Any other label, such as "已抢光", does
                    // nothing.
                    switch (holder.getText(R.id.tv_right)) {
                        case "重新抢":
                            Intent goodsIntent = new Intent(context, GoodsDetailActivity.class);
                            goodsIntent.putExtra("commonId", itemData.getCommonId());
                            context.startActivity(goodsIntent);
                            break;
                        case "查看订单":
                            Intent orderIntent = new Intent(context, OrderDetailsActivity.class);
                            orderIntent.putExtra("ordersId", itemData.getOrdersId());
                            context.startActivity(orderIntent);
                            break;
                        case "分享":
                            Intent intent = new Intent(context, HelpShareActivity.class);
                            intent.putExtra("ordersId", itemData.getOrdersId());
                            context.startActivity(intent);
                            break;
                    }
                }
            });
        }
    }
}
