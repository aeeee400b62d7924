/*
 * Shows the result page after a VIP purchase. It receives the purchase details as a sticky
 * EventBus VipBuyEvent and picks an image and congratulation text from the pay type and card
 * level. Each of the two buttons either goes back to the main screen or posts the same event
 * again, and both close the page. The register call in onCreate is matched by unregister in
 * onDestroy.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.event.VipBuyEvent;
import net.selrozo.b2b2c.android.util.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VipPaySuccessActivity extends BaseActivity {
    ImageView mVipTypeImg;
    TextView mText;

    private VipBuyEvent mVipEvent;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_vip_pay_success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back button is hidden, so the page is left through its own two buttons.
        btnBack.setVisibility(View.GONE);
        // Because the subscriber is sticky, an event posted before this page opened is delivered
        // during register itself, so the image and text views must already be bound at this point.
        EventBus.getDefault().register(this);
        setCommonHeader("支付成功");

    }

    @Subscribe(sticky = true)
    public void onEvent(VipBuyEvent event) {
        // Kept so that onClick can post it again later.
        this.mVipEvent = event;
        // 0: 开通, 1: 续费, 2: 升级
        switch (mVipEvent.payType) {
            // A payType outside 0 to 2 changes nothing, so the layout's default image and text
            // stay.
            case 0:
                setOpenStatus();
                break;
            case 1:
                setRenewStatus();
                break;
            case 2:
                setUpgradeStatus();
                break;
        }
    }

    private void setUpgradeStatus() {
        // Only upgradeType 1 (red image) and 2 (black image) are handled; any other value leaves
        // the views unchanged.
        switch (mVipEvent.upgradeType) {
            case 1:
                mVipTypeImg.setImageResource(R.drawable.renew_red_vip);
                mText.setText("恭喜您升级为十号街红卡会员");
                break;
            case 2:
                mVipTypeImg.setImageResource(R.drawable.renew_black_vip);
                mText.setText("恭喜您升级为十号街黑卡会员");
                break;
        }

    }

    /**
     * The image follows vipType, but the text is the same renewal message for every level, so the
     * text is set even when vipType matches no case.
     */
    private void setRenewStatus() {
        // 0: 白卡, 1: 红卡, 2: 黑卡
        switch (mVipEvent.vipType) {
            case 0:
                mVipTypeImg.setImageResource(R.drawable.renew_white_vip);
                break;
            case 1:
                mVipTypeImg.setImageResource(R.drawable.renew_red_vip);
                break;
            case 2:
                mVipTypeImg.setImageResource(R.drawable.renew_black_vip);
                break;
        }

        mText.setText("恭喜您续费成功");

    }

    /**
     * Here both image and text depend on vipType and use the open_* drawables, not the renew_*
     * ones; an unknown vipType leaves both untouched.
     */
    private void setOpenStatus() {
        switch (mVipEvent.vipType) {
            case 0:
                mVipTypeImg.setImageResource(R.drawable.open_white_vip);
                mText.setText("恭喜您成为十号街白卡会员");
                break;
            case 1:
                mVipTypeImg.setImageResource(R.drawable.open_red_vip);
                mText.setText("恭喜您成为十号街红卡会员");
                break;
            case 2:
                mVipTypeImg.setImageResource(R.drawable.open_black_vip);
                mText.setText("恭喜您成为十号街黑卡会员");
                break;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vip_pay_success_shopping:
                // Goes to the main screen with argument 0.
                UIUtils.goMain(0);
                break;
            case R.id.vip_pay_success_check:
                // Posts the stored event again as a normal, non-sticky post so other subscribers
                // can act on it.
                EventBus.getDefault().post(mVipEvent);
                break;
        }
        // Runs for either button, so the page always closes after a tap.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the default bus would keep a reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
