/*
 * Full-screen dialog where the user picks a red or black VIP card upgrade before paying. onCreate
 * binds the views, disables the pay button and fires two asynchronous price requests, whose
 * callbacks fill the price labels. Tapping a card stores the choice in upgradeType and enables
 * pay. Pay then starts VipPayActivity and posts a sticky VipBuyEvent carrying that choice. The
 * black card does not proceed: pay only shows a notice and keeps the dialog open.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.VipPriceInfo;
import net.selrozo.b2b2c.android.bean.VipUpgradeBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.event.VipBuyEvent;
import net.selrozo.b2b2c.android.ui.vip.VipPayActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;

public class VipUpgradeDialog extends Dialog {

    FrameLayout mRedVipBg;
    FrameLayout mBlackVipBg;
    ImageView mRedSelector;
    ImageView mBlackSelector;
    TextView mPayButton;
    TextView mRedCardPrice;
    TextView mBlackCardPrice;
    TextView mRedCardOriginalPrice;
    TextView mBlackCardOriginalPrice;
    /**
     * Stays 0 until a card is tapped, then holds 1 for red or 2 for black. Pay stays disabled
     * while it is 0, so the pay branch only ever sees 1 or 2.
     */
    private int upgradeType;

    public VipUpgradeDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_upgrade);
        ButterKnife.bind(this);
        // Pay starts disabled so it cannot be pressed before a card has been chosen.
        mPayButton.setEnabled(false);

        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        getData();
    }

    private void getData() {
        // Both requests send the same token and run independently. Their callbacks can arrive in
        // either order, and each one updates only its own pair of labels.
        String token = MyShopApplication.getInstance().getToken();
        OkHttpUtil.postAsyn(getContext(), "https://api.mall.example/api/member/vipcard/payPriceInfo",
            new BeanCallback<String>() {
                @Override
                public void response(String json) {
                    VipUpgradeBean vipUpgrade = JsonUtil.toBean(json, VipUpgradeBean.class);
                    // Only mRedCardPrice is null-checked before both labels are written. Each
                    // price gets the money_rmb prefix, so a redCardPrice of 99 shows as that
                    // string followed by 99.
                    if(vipUpgrade != null && mRedCardPrice != null){
                        mRedCardPrice.setText(getContext().getString(R.string.money_rmb)+vipUpgrade.redCardPrice);
                        mBlackCardPrice.setText(getContext().getString(R.string.money_rmb)+vipUpgrade.blackCardPrice);
                    }
                }
            }, new OkHttpUtil.Param("token", token));

        OkHttpUtil.postAsyn(getContext(), "https://api.mall.example/api/member/vipCard/vipCardList",
                new BeanCallback<String>() {
                    @Override
                    public void response(String json) {
                        VipPriceInfo vipPriceInfo = new Gson().fromJson(json, VipPriceInfo.class);
                        if(vipPriceInfo != null && mRedCardOriginalPrice != null){
                            // The first entry of each card list supplies the listed price, shown
                            // after a sale-price label.
                            mRedCardOriginalPrice.setText("售价"+getContext().getString(R.string.money_rmb)+vipPriceInfo.redCard.get(0).cardPrice);
                            mBlackCardOriginalPrice.setText("售价"+getContext().getString(R.string.money_rmb)+vipPriceInfo.blackCard.get(0).cardPrice);
                        }
                    }
                }, new OkHttpUtil.Param("token", token));

    }

    public void onClick(View view){
        switch (view.getId()) {
            case R.id.dialog_vip_upgrade_red_bg:
                upgradeType = 1;
                // Selecting one card clears the other card's selected state and swaps which
                // selector icon is visible, so only one card appears chosen.
                view.setSelected(true);
                mPayButton.setEnabled(true);
                mPayButton.setActivated(true);
                mBlackVipBg.setSelected(false);
                mBlackSelector.setVisibility(View.GONE);
                mRedSelector.setVisibility(View.VISIBLE);
                break;
            case R.id.dialog_vip_upgrade_black_bg:
                upgradeType = 2;
                view.setSelected(true);
                mPayButton.setEnabled(true);
                mPayButton.setActivated(true);
                mRedVipBg.setSelected(false);
                mRedSelector.setVisibility(View.GONE);
                mBlackSelector.setVisibility(View.VISIBLE);
                break;
            case R.id.dialog_vip_upgrade_pay:
                // Type 2 stops here with a toast. The dialog stays open so the user can switch to
                // the red card.
                if(upgradeType == 2) {
                    TToast.showShort(getContext(), "即将呈现，敬请期待");
                    return;
                }
                getContext().startActivity(new Intent(getContext(), VipPayActivity.class));
                // Because the event is posted sticky, it is kept after delivery, so VipPayActivity
                // can still receive it when it registers, even though the activity was started on
                // the line before. The arguments are 0, 2 and the chosen upgradeType.
                EventBus.getDefault().postSticky(new VipBuyEvent(0, 2, upgradeType));
                dismiss();
                break;
            case R.id.dialog_vip_upgrade_close:
                dismiss();
                break;
        }

    }
}
