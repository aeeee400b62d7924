/*
 * Shows a centered popup that rewards the user for liking products with a membership period and an
 * equity amount, and lets them claim it. onCreate binds views, creates a progress dialog and
 * renders the offer from the constructor's gift data. Tapping "get" posts a claim. On success,
 * isGet flips and the text is relabelled, and the same two buttons then navigate instead of
 * claiming.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.HashMap;

import net.selrozo.b2b2c.android.bean.SpecialtyZanSuccess;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.vip.VipBuyActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.UIUtils;

public class SpecialtyGiftDialog extends CenterPopupView {

    private SpecialtyZanSuccess.Vip mGiftVip;
    /**
     * False until the claim request succeeds. It switches both action buttons from claim and
     * decline to browsing and membership viewing.
     */
    private boolean isGet;
    private CustomProgressDialog mProgressDialog;
    private SpecialtyZanSuccess mZanSuccess;
    TextView mTitleTv;
    TextView mContentTv;
    TextView mNoBtn;
    TextView mGetBtn;

    public SpecialtyGiftDialog(Context context, SpecialtyZanSuccess zanSuccess) {
        super(context);
        this.mZanSuccess = zanSuccess;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_specialty_gift;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        mProgressDialog = CustomProgressDialog.createDialog(getContext());

        // mZanSuccess and its giftVip must be non-null here. goodsNum, day and amount are printed
        // through %s into the HTML text, so each value shows through its string form.
        mGiftVip = mZanSuccess.giftVip;
        mContentTv.setText(Html.fromHtml(String.format("恭喜您已点赞%s个商品<br>送您<font color=\"#FA2600\">%s天</font>白卡会员+<font color=\"#FA2600\">%s元</font>权益金", mGiftVip.goodsNum, mGiftVip.day, mGiftVip.amount)));

    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_specialty_gift_close:
                dismiss();
                break;
            case R.id.dialog_specialty_gift_no:
                // Before a claim this button only closes. After a successful claim it first opens
                // the membership purchase screen.
                if (isGet) {
                    getContext().startActivity(new Intent(getContext(), VipBuyActivity.class));
                }
                dismiss();
                break;

            case R.id.dialog_specialty_gift_get:
                // After a successful claim this button calls UIUtils.goMain(0) and closes instead
                // of posting again. Before a claim, the popup stays open while the request runs.
                if (isGet) {
                    UIUtils.goMain(0);
                    dismiss();
                    return;
                }
                getReward();
                break;
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        ButterKnife.unbind(this);
    }

    private void getReward() {
        mProgressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", MyShopApplication.getInstance().getToken());
        map.put("id", String.valueOf(mGiftVip.id));
        OkHttpUtil.postAsyn(getContext(), "https://api.shop.example/api/specialty/receive/vip", new BeanCallback<String>() {


            @Override
            public void response(String bean) {
                mProgressDialog.dismiss();
                isGet = true;
                // The popup may be dismissed while the request runs, which nulls the bound views.
                // isGet and the progress dialog are still handled before this check.
                if (mNoBtn == null) {
                    return;
                }
                mNoBtn.setText("查看会员特权");
                mGetBtn.setText("去逛逛");
                mContentTv.setText(Html.fromHtml(String.format("恭喜您成功领取<br><font color=\"#FA2600\">%s天</font>白卡会员+<font color=\"#FA2600\">%s元</font>权益金", mGiftVip.day, mGiftVip.amount)));
                mTitleTv.setText("领取成功");
            }

            @Override
            public void fail(String e) {
                // On failure isGet stays false, so tapping "get" again sends a new claim request.
                super.fail(e);
                mProgressDialog.dismiss();
            }
        }, map);
    }
}
