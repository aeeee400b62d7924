/*
 * Shows a bottom popup where the user likes a specialty, either with a free normal like or by
 * spending rights balance on a paid like option. onCreate binds views, prepares the option list
 * and calls getData, whose response fills the screen and, on the first load of a not-yet-liked
 * specialty, sends a normal like by itself. zan posts a like or its cancellation, then calls
 * getData again, so each successful request redraws from server data. dismiss unbinds the views,
 * after which late callbacks stop early.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.SpecialtyZanAdapter;
import net.selrozo.b2b2c.android.bean.SpecialtyZan;
import net.selrozo.b2b2c.android.bean.SpecialtyZanInfo;
import net.selrozo.b2b2c.android.bean.SpecialtyZanSuccess;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.mine.InviteUpgradeActivity;
import net.selrozo.b2b2c.android.ui.vip.OpenVipActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.ShopAnim;

import org.greenrobot.eventbus.EventBus;

/**
 * 点赞
 */
public class SpecialtyZanDialog extends BottomPopupView {

    /**
     * Made visible, with the progress bar hidden, when an info response arrives.
     */
    LinearLayout mContentBg;
    ProgressBar mProgressBar;
    ImageView mImage;
    TextView mRankTv;//排名
    TextView mZanNum;//赞
    TextView mDiffNum;//还差多少赞超过上一个
    TextView mZanNormalTv;//普通点赞
    /**
     * Its selected state mirrors whether the user has already given a normal like (isZan == 1).
     */
    RelativeLayout mZanNormalBg;
    RecyclerView mZanRv;
    LinearLayout mEquityBg;
    TextView mEquityTv;
    TextView mZanBtn;
    ImageView mIvZan;
    private SpecialtyZanAdapter mZanAdapter;
    /**
     * Index of the highlighted option in the adapter's list; reset to 0 on every info load because
     * the first option is preselected then.
     */
    private int selectedPosition = 0;
    /**
     * Last info response; onClick and compareEquityAmount read it, so they rely on getData having
     * answered at least once.
     */
    private SpecialtyZanInfo mInfo;
    /**
     * Id of the selected option, sent as zanType when liking with rights balance.
     */
    private int zanType;
    /**
     * Counts info loads and like responses; while it is 1 the first load may auto-like and play
     * the like animation, and later values suppress both.
     */
    private int isFirst = 1;//控制动画显示次数
    /**
     * Amount shown in the success toast: one for a normal like, the selected option's equity
     * otherwise.
     */
    private BigDecimal zanMoney;
    private int specialtyId;
    /**
     * Task id sent with each like; a value set through setTaskId before the info arrives is kept
     * over the server's.
     */
    private String mTaskId = "";
    private CustomProgressDialog mProgressDialog;
    /**
     * Used only to delay the coupon popup after a successful like.
     */
    private Handler mHandler = new Handler();

    public static final String ZAN_SUCCESS = "zanSuccess";

    /**
     * specialtyId is fixed for the popup's life and sent with every request.
     */
    public SpecialtyZanDialog(Context context, int specialtyId) {
        super(context);
        this.specialtyId = specialtyId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_specialty_zan;
    }


    /**
     * Views must be bound before initView touches mZanRv, and initView must run before getData
     * because the response fills its adapter.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
        getData();
    }

    private void initView() {
        mProgressDialog = CustomProgressDialog.createDialog(getContext());
        mZanRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mZanAdapter = new SpecialtyZanAdapter(null);
        // Moves the highlight from selectedPosition to the tapped option. The old flag is cleared
        // first, so tapping the already selected option leaves it selected, since both references
        // are the same object. Both rows are refreshed before the index is updated.
        mZanAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<SpecialtyZan> data = mZanAdapter.getData();
            SpecialtyZan specialtyZan = data.get(position);
            SpecialtyZan oldZan = data.get(selectedPosition);
            oldZan.isSelected = false;
            specialtyZan.isSelected = true;
            zanType = specialtyZan.id;
            // Also updates zanMoney and the action button for the new option's cost.
            compareEquityAmount(specialtyZan.equity);
            adapter.notifyItemChanged(selectedPosition);
            adapter.notifyItemChanged(position);
            selectedPosition = position;
        });
        mZanRv.setAdapter(mZanAdapter);
    }

    /**
     * Returns the id it was given.
     */
    public String setTaskId(String taskId) {
        mTaskId = taskId;
        return taskId;
    }

    /**
     * Fetches like info for this specialty with the user's token; its response also closes the
     * progress dialog that zan opened.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", MyShopApplication.getInstance().getToken());
        map.put("specialtyId", String.valueOf(specialtyId));
        OkHttpUtil.getAsyn(getContext(), "https://api.shop.example/api/specialty/zan/info", new BeanCallback<SpecialtyZanInfo>() {
            @Override
            public void response(SpecialtyZanInfo info) {
                // A null view field means dismiss has already unbound the popup, so the response
                // only closes the progress dialog.
                if (mZanRv == null) {
                    mProgressDialog.dismiss();
                    return;
                }
                mProgressDialog.dismiss();
                mContentBg.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                // Keeps a task id that was already set and takes the server's only when none was
                // given.
                if (TextUtils.isEmpty(mTaskId)) {
                    mTaskId = info.taskId;
                }
                mInfo = info;
                List<SpecialtyZan> list = info.equitySet.list;
                // Expects a non-empty option list; the first option becomes selected on every
                // load, replacing any earlier choice.
                SpecialtyZan specialtyZan = list.get(0);//默认选中第一个
                specialtyZan.isSelected = true;
                selectedPosition = 0;

                mZanAdapter.setNewData(list);
                LoadImage.loadRemoteImg(getContext(), mImage, info.images);
                mZanNum.setText(Html.fromHtml(String.format("赞： <font color=\"#FF4A42\">%s</font>", info.zanCount)));
                // Values of zero or below hide these texts: rank 3 shows "NO.3", while rank 0
                // hides the rank.
                if (info.diff > 0) {
                    mDiffNum.setVisibility(View.VISIBLE);
                    mDiffNum.setText(String.format("还差%s赞超过上一人", info.diff));
                } else {
                    mDiffNum.setVisibility(View.GONE);
                }
                if (info.rank > 0) {
                    mRankTv.setVisibility(View.VISIBLE);
                    mRankTv.setText(String.format("NO.%s", info.rank));
                } else {
                    mRankTv.setVisibility(View.GONE);
                }
                // isZan of 1 marks an existing normal like, and both views take the selected look
                // together.
                mZanNormalBg.setSelected(info.isZan == 1);
                mZanNormalTv.setSelected(info.isZan == 1);
                zanType = specialtyZan.id;
                // Shows the user's rights balance, written without exponent notation.
                mEquityTv.setText(mInfo.equityAmount.toPlainString());
                compareEquityAmount(specialtyZan.equity);
                // Auto-like happens once, on the first load and only if not liked yet; otherwise
                // the counter just advances. For example, a first load with isZan 0 sends a normal
                // like of type 1, whose response reloads the info.
                if (info.isZan == 1 || isFirst != 1) {
                    //已点赞或非首次加载,不自动点赞
                    isFirst++;
                } else {
                    zanMoney = BigDecimal.ONE;
                    //自动普通点赞
                    zan(info.isZan == 0, 1);
                }
            }
        }, map);
    }

    /**
     * Stores the option's cost as zanMoney and sets the button either for paying or for getting
     * more balance. The balance must be strictly greater than the cost: a balance of 10 against a
     * cost of 10 gives the insufficient state, while 10.5 gives the pay state. onClick reads the
     * button's selected flag to choose between liking and leaving for another screen.
     */
    private void compareEquityAmount(BigDecimal equity) {
        zanMoney = equity;
        if (mInfo.equityAmount.compareTo(equity) > 0) {
            //权益金充足
            mZanBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mZanBtn.setText("立即支持");
            mZanBtn.setSelected(false);
        } else {
            //权益金不足
            mZanBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mZanBtn.setText("权益金不足\n立即获取");
            mZanBtn.setSelected(true);
        }
    }

    /**
     * Sends a like when isDianZan is true and a cancellation otherwise, with the given option id
     * as zanType. The progress dialog opened here is closed by the following getData response, or
     * by fail.
     */
    private void zan(boolean isDianZan, int zanType) {
        mProgressDialog.show();
        String url;
        if (isDianZan) {
            url = "https://api.shop.example/api/specialty/dianzan";
        } else {
            url = "https://api.shop.example/api/specialty/cancel/zan";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", MyShopApplication.getInstance().getToken());
        map.put("specialtyId", String.valueOf(specialtyId));
        map.put("zanType", String.valueOf(zanType));
        map.put("taskId", mTaskId);
        OkHttpUtil.postAsyn(getContext(), url, new BeanCallback<String>() {
            @Override
            public void response(String json) {
                // Reloads the info so that counts, rank and like state reflect the change, and
                // posts ZAN_SUCCESS to listeners on the default bus.
                getData();
                EventBus.getDefault().post(ZAN_SUCCESS);
                // Plays the like animation only for the first auto-like, judged from the info held
                // before the reload; the null check skips it once the views are unbound.
                if (mZanRv != null && mInfo.isZan != 1 && isFirst == 1) {
                    new ShopAnim().addCartAnimation(mContentBg, mIvZan, mZanNormalTv);
                }
                // Only a like, not a cancellation, shows the toast and reads a coupon from the
                // response; a normal like shows "+1赞".
                if (isDianZan) {
                    ToastUtils.show(String.format("+%s赞\n点赞成功", zanMoney));
                    SpecialtyZanSuccess successInfo = (SpecialtyZanSuccess) JsonUtil.toBean(json, new TypeToken<SpecialtyZanSuccess>() {
                    }.getType());
                    SpecialtyZanSuccess.VoucherVo voucherVo = successInfo.voucherVo;
                    // The coupon popup is scheduled one second after the toast; a null coupon
                    // shows nothing.
                    mHandler.postDelayed(() -> {
                        showDialog(voucherVo);
                    }, 1000);
                }
                isFirst++;
            }

            @Override
            public void fail(String msg) {
                // On failure only the progress dialog closes, and the screen keeps its last data.
                super.fail(msg);
                mProgressDialog.dismiss();
            }
        }, map);
    }

    /**
     * Opening the coupon popup also closes this one, which unbinds its views.
     */
    private void showDialog(SpecialtyZanSuccess.VoucherVo vo) {
        if (vo != null) {
            new XPopup.Builder(getContext())
                    .asCustom(new ZanCouponPopup(getContext(), vo.price, vo.state, vo.voucherDesc, vo.voucherTitle))
                    .show();
            dismiss();
        }
    }

    /**
     * Single handler for the three bound clickables, which it tells apart by view id.
     */
    void onClick(View view) {
        switch (view.getId()) {
            // A normal like toggles: if not liked yet it sends a like of type 1, and if already
            // liked it sends a cancellation.
            case R.id.dialog_specialty_zan_normal_bg:
                //普通点赞
                zanMoney = BigDecimal.ONE;
                zan(mInfo.isZan == 0, 1);
                break;
            case R.id.dialog_specialty_zan_btn:
                // A selected button means the balance is short. Users whose activityState is 0 go
                // to open membership, others go to the upgrade invite, and the popup closes.
                // Otherwise a like is sent with the chosen option.
                if (mZanBtn.isSelected()) {
                    //权益金不足
                    if (mInfo.activityState == 0) {
                        //去开通vip
                        getContext().startActivity(new Intent(getContext(), OpenVipActivity.class));
                    } else {
                        //去升级
                        getContext().startActivity(new Intent(getContext(), InviteUpgradeActivity.class));
                    }
                    dismiss();
                } else {
                    //权益点赞
                    zan(true, zanType);
                }
                break;
            case R.id.dialog_specialty_zan_close:
                dismiss();
                break;
        }
    }

    /**
     * Unbinding here sets the view fields to null, and the network callbacks check them before
     * touching views.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }

    /**
     * Only delegates to the base class's show.
     */
    @Override
    public BasePopupView show() {
        return super.show();
    }
}
