/*
 * Shows the result of a red packet rain as a dialog over an Activity and sends the user on from
 * there. The constructor stores the rain id and the packet count. onCreate inflates and binds the
 * layout, and then initView requests the prizes for those values. The reply is parsed into
 * mRainBean, and setData fills the views from it. onClick reads the same mRainBean to choose the
 * next screen, and its navigation paths finish the host Activity as well as closing the dialog.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.adapter.RainGiftCouponAdapter;
import net.selrozo.b2b2c.android.bean.RainBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.home.SpecialActivity;
import net.selrozo.b2b2c.android.ui.redpacketrain.MyPrizeActivity;
import net.selrozo.b2b2c.android.util.DensityUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;

public class RainGiftDialog extends Dialog {

    ImageView ivClose;
    TextView tvTitle;
    ImageView ivBoom;
    RecyclerView rv;
    TextView tvEmpty;
    TextView tvContentOne;
    TextView tvContentTwo;
    TextView tvLeftBtn;
    TextView tvRightBtn;

    private String rainId;
    private String redPacketNum;

    private Activity activity;
    private RainGiftCouponAdapter adapter;
    private RainBean mRainBean;


    /**
     * context must be an Activity. It is cast here and later used to start screens and to finish
     * itself, so any other Context throws ClassCastException at construction.
     */
    public RainGiftDialog(Context context, String rainId, String redPacketNum) {
        super(context, R.style.CommonDialog);
        this.activity = (Activity) context;
        this.rainId = rainId;
        this.redPacketNum = redPacketNum;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rain_gift_dialog);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside taps do not close the dialog, so the user leaves through the close, left or
        // right button.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The request starts only after ButterKnife.bind, so the views exist when the reply is
        // handled unless dismiss has unbound them.
        HttpUtils.getInstance().getRedPacketRain(rainId, redPacketNum, new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    // A parse failure is logged and leaves mRainBean unchanged (null on the first
                    // reply). The check below then skips setData, and the layout keeps its
                    // defaults.
                    mRainBean = JsonUtil.toBean(data, RainBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // rv is null once dismiss has unbound the views, so a reply that arrives after the
                // dialog closed does not touch cleared fields.
                if (mRainBean == null || rv == null) return;
                setData();
            }
        });

    }

    /**
     * A null or empty prize list shows the empty text with the consolation title and hides the
     * right button. Otherwise the list is shown under the congratulation title.
     */
    private void setData() {
        if (mRainBean.getPrizes() == null || mRainBean.getPrizes().size() == 0) {
            rv.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            tvTitle.setText("哎呀！很遗憾");
            tvRightBtn.setVisibility(View.GONE);
        } else {
            tvRightBtn.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            tvTitle.setText("恭喜您获得");
            LinearLayoutManager layoutManage = new LinearLayoutManager(activity);
            layoutManage.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(layoutManage);
            adapter = new RainGiftCouponAdapter(activity);
            rv.setAdapter(adapter);
            adapter.setDatas(mRainBean.getPrizes());
            // The params copy the list's current size and change only the top margin: 55dp for a
            // single prize, 15dp for several.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(rv.getLayoutParams());
            if (mRainBean.getPrizes().size() == 1) {
                layoutParams.setMargins(0, DensityUtil.dip2px(activity, 55), 0, 0);
                rv.setLayoutParams(layoutParams);
                // For a single prize the right button's label follows the rule onClick uses. A
                // type 2 prize with receive state 0 gets the "view now" label; every other single
                // prize gets "use now".
                if (mRainBean.getPrizes().get(0).getPrizeType() == 2) {
                    if (mRainBean.getPrizes().get(0).getReceiveState() == 0) {
                        tvRightBtn.setText("立即查看");
                    } else {
                        tvRightBtn.setText("立即使用");
                    }
                } else {
                    tvRightBtn.setText("立即使用");
                }
            } else {
                layoutParams.setMargins(0, DensityUtil.dip2px(activity, 15), 0, 0);
                rv.setLayoutParams(layoutParams);
            }

        }
    }


    /**
     * Dispatches on the clicked view's id. The close and left buttons both dismiss the dialog and
     * finish the host Activity.
     */
    public void onClick(View view) {
        if (view.getId() == com.videolibrary.R.id.iv_close) {
            dismiss();
            activity.finish();

        } else if (view.getId() == R.id.tv_left_btn) {
            activity.finish();
            dismiss();
        } else if (view.getId() == R.id.tv_right_btn) {
            // The right button is visible only when there is at least one prize. With exactly one
            // prize: type 2 with receive state 0 opens MyPrizeActivity; type 0 opens goods detail
            // for its commonId; any other case opens the special page. Several prizes lead to
            // MyPrizeActivity.
            if (mRainBean.getPrizes().size() == 1) {
                if (mRainBean.getPrizes().size() == 1) {
                    if (mRainBean.getPrizes().get(0).getPrizeType() == 2) {
                        if (mRainBean.getPrizes().get(0).getReceiveState() == 0) {
                            activity.startActivity(new Intent(activity, MyPrizeActivity.class));
                            activity.finish();
                        } else {
                            goSpecial();
                        }
                    } else if (mRainBean.getPrizes().get(0).getPrizeType() == 0) {
                        Intent intent = new Intent(activity, GoodsDetailActivity.class);
                        intent.putExtra("commonId", mRainBean.getPrizes().get(0).getCommonId());
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        goSpecial();
                    }
                }
            } else {
                activity.startActivity(new Intent(activity, MyPrizeActivity.class));
                activity.finish();
            }
            // Runs after every right-button branch, so the dialog is dismissed and unbound after
            // the host Activity has been asked to finish.
            dismiss();
        }

    }

    /**
     * Opens SpecialActivity with a url extra whose specialId query value is the bean's special id,
     * then finishes the host Activity.
     */
    private void goSpecial() {
        Intent intent = new Intent();
        intent.setClass(activity, SpecialActivity.class);
        intent.putExtra("url", "https://api.shop.example/api/special?specialId=" + mRainBean.getSpecialId());
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }

    public interface OnBackListener {
        void onBack(String data);
    }

    private OnBackListener listener;

    public void setOnBackListener(OnBackListener listener) {

        this.listener = listener;

    }
}
