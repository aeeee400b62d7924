/*
 * Shows a partner's progress toward an upgrade as up to four circular progress rows and handles
 * the page's buttons. onCreate starts one progress request, and its callback fills mSuperBean and
 * isUpgrade, the state the rest of the screen depends on. Rows are shown or hidden based on the
 * bean's counts, and the commit button asks the server to upgrade only when isUpgrade is "1". A
 * successful upgrade request opens an HonorDialog that reports share success through
 * shareListener.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.SuperBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.HonorDialog;
import net.selrozo.b2b2c.android.ui.promotion.PosterActivity;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.widget.CircleProgressView;

public class SuperPartnerActivity extends BaseActivity {

    @Override
    protected void setView() {
        setContentView(R.layout.activity_super_partner);
    }

    public static final String TAG = "SuperPartnerActivity";
    LinearLayout llOne;
    LinearLayout llTwo;
    LinearLayout llThree;
    LinearLayout llFour;
    /**
     * Raw flag from the progress response; it stays null until that response has been parsed, so
     * tapping commit earlier gets the not-yet-eligible toast.
     */
    private String isUpgrade;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPartnerProgress();
    }

    CircleProgressView mCircleProgressView1;
    CircleProgressView mCircleProgressView2;
    CircleProgressView mCircleProgressView3;
    CircleProgressView mCircleProgressView4;
    TextView mTvTitle1;
    TextView mTvTitle2;
    TextView mTvTitle3;
    TextView mTvTitle4;

    private SuperBean mSuperBean;

    /**
     * All four rows follow the same rule: a count above zero makes the row visible and sets its
     * progress, maximum and unit, while a count of zero or less hides it.
     */
    private void getPartnerProgress() {
        HttpUtils.getInstance().getPartnerProgress(response -> {
            try {
                // A parse failure is only logged, and mSuperBean keeps its previous value, which
                // is null on the first call; the null check below then stops the update before any
                // view or isUpgrade is touched.
                mSuperBean = JsonUtil.toBean(response, "gold", SuperBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mSuperBean == null) {
                return;
            }
            isUpgrade = JsonUtil.toString(response, "isUpgrade");
            if (mSuperBean.getSilverCount() > 0) {
                llOne.setVisibility(View.VISIBLE);
                mCircleProgressView1.setProgress(mSuperBean.getSilverProgress());
                mCircleProgressView1.setMaxProgress(mSuperBean.getSilverCount());
                mCircleProgressView1.setUnit("个");
                mTvTitle1.setText(mSuperBean.getSilverCount() + "个\n银牌");
            } else {
                llOne.setVisibility(View.GONE);
            }
            if (mSuperBean.getBronzeCount() > 0) {
                llTwo.setVisibility(View.VISIBLE);
                mCircleProgressView2.setProgress(mSuperBean.getBronzeProgress());
                mCircleProgressView2.setMaxProgress(mSuperBean.getBronzeCount());
                mCircleProgressView2.setUnit("个");
                mTvTitle2.setText(mSuperBean.getBronzeCount() + "个\n超值礼包");
            } else {
                llTwo.setVisibility(View.GONE);
            }
            if (mSuperBean.getSalesCount() > 0) {
                llThree.setVisibility(View.VISIBLE);
                // Sales progress is divided by 10000 and rounded half-up to two decimals, so
                // 123456 becomes 12.3456 and is shown as 12.35, while the maximum is the raw sales
                // count.
                BigDecimal progress = new BigDecimal(mSuperBean.getSalesProgress().doubleValue()/10000.0);
                mCircleProgressView3.setProgress(progress.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                // The number shown is always the scaled one, so the unit is always "万".
                mCircleProgressView3.setUnit("万");
                mCircleProgressView3.setMaxProgress(mSuperBean.getSalesCount());
                mTvTitle3.setText(mSuperBean.getSalesCount() + "万\n销售额");
            } else {
                llThree.setVisibility(View.GONE);
            }
            if (mSuperBean.getOrdersCount() > 0) {
                llFour.setVisibility(View.VISIBLE);
                mCircleProgressView4.setProgress(mSuperBean.getOrdersProgress());
                mCircleProgressView4.setMaxProgress(mSuperBean.getOrdersCount());
                mCircleProgressView4.setUnit("单");
                mTvTitle4.setText(mSuperBean.getOrdersCount() + "单\n订单");
            } else {
                llFour.setVisibility(View.GONE);
            }
        });
    }

    private HonorDialog mHonorDialog;
    private String code;
    private String nickName;
    /**
     * Asks the server to perform the upgrade. On response it builds an HonorDialog from the
     * returned code and nickName, with type 3 and an empty last argument. If reading either field
     * throws, the dialog still opens with whatever those fields held before.
     */
    private void getPartnerUpgrade() {
        HttpUtils.getInstance().getPartnerUpgrade(response -> {
            try {
                code = JsonUtil.toString(response, "code");
                nickName = JsonUtil.toString(response, "nickName");
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHonorDialog = new HonorDialog(SuperPartnerActivity.this, shareListener, 3, code, nickName, "");
            mHonorDialog.show();
        });
    }

    /**
     * Only a successful share produces feedback, a short toast; start, error and cancel events are
     * ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            TToast.showShort(context, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Single handler for the five views the binder wires up, dispatched by view id; any other id
     * falls through with no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.repo_back:
                finish();
                break;
            case R.id.tv_copy:
                // Puts a fixed plain-text value on the clipboard with a null label and confirms
                // with a toast.
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, "demo_account"));
                TToast.showShort(this, "复制成功！");
                break;
            case R.id.btn_share:
                Intent intent = new Intent(this, PosterActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_commit:
                if ("1".equals(isUpgrade)) {
                    getPartnerUpgrade();
                } else {
                    Toast.makeText(this, "您还未满足升级条件，继续加油哦！", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.tv_medal:
                // Opens PartnerWapActivity with the type extra set to gold, the same key the
                // progress bean is read from.
                Intent intent1 = new Intent(this, PartnerWapActivity.class);
                intent1.putExtra("type", "gold");
                startActivity(intent1);
                break;
        }
    }
}
