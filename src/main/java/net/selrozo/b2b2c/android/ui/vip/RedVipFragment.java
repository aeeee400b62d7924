/*
 * Shows the red-card tab and fills it from VipMemberInfo and VipPriceInfo objects posted on the
 * default EventBus, subscribing from onViewCreated until onDestroyView. The member's card type
 * decides which buttons show: upgrade to red, red-card details with upgrade and renew, a hidden
 * buy area for black-card holders, or a new-card offer. Buy and renew open VipPayActivity and post
 * a sticky VipBuyEvent that describes the purchase. The buy button's event depends on the
 * isUpgrade flag left by the last member-info event.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.bean.VipPriceInfo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.event.VipBuyEvent;
import net.selrozo.b2b2c.android.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RedVipFragment extends Fragment {
    @Bind(R.id.red_vip_buy)
    TextView mPayButton;
    @Bind(R.id.red_vip_upgrade)
    TextView mUpgradeButton;
    @Bind(R.id.red_vip_renew)
    TextView mRenewButton;
    @Bind(R.id.red_vip_buy_layout)
    LinearLayout mBuyLayout;
    @Bind(R.id.red_vip_price)
    TextView mPrice;
    @Bind(R.id.red_vip_number)
    TextView mVipNumber;
    @Bind(R.id.red_vip_term)
    TextView mVipTerm;

    /**
     * true only after card types 1 or 2, and false after an unknown type. Types 3 and 4 leave it
     * unchanged.
     */
    private boolean isUpgrade;//区分升级和购买

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_red_vip, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView. Binding has already happened in
        // onCreateView.
        EventBus.getDefault().register(this);
    }

    //设置会员卡信息
    @Subscribe
    public void onEvent(VipMemberInfo info) {
        // A null mBuyLayout means the views are gone, so the event is dropped.
        if (info == null || mBuyLayout == null) {
            return;
        }
        mBuyLayout.setVisibility(View.VISIBLE);
        // Types 1 and 2 offer an upgrade to red, and type 4 is a red-card holder. Type 3 is a
        // black-card holder, and any other value offers a new card.
        switch (info.getCardTypeId()) {
            case 1:
            case 2:
                isUpgrade = true;
                mPayButton.setText("升级为红卡");
                mPayButton.setVisibility(View.VISIBLE);
                mRenewButton.setVisibility(View.GONE);
                mUpgradeButton.setVisibility(View.GONE);
                // Clears details that an earlier red-card event may have filled in.
                mVipTerm.setText("");
                mVipNumber.setText("");
                break;
            case 4://红卡
                String cardExpirationTime = info.getCardExpirationTime();
                if (!TextUtils.isEmpty(cardExpirationTime)) {
                    // Shows the text before the first space, so a "date time" value keeps only its
                    // date. The value must contain a space.
                    mVipTerm.setText("有效期至 " + cardExpirationTime.substring(0, cardExpirationTime.indexOf(" ")));
                }
                String cardNumber = info.getCardNumber();
                if (!TextUtils.isEmpty(cardNumber)) {
                    mVipNumber.setText("NO：" + StringUtils.insertSpace(cardNumber));
                }
                // A red-card holder can upgrade or renew but not buy.
                mUpgradeButton.setVisibility(View.VISIBLE);
                mRenewButton.setVisibility(View.VISIBLE);
                mPayButton.setVisibility(View.GONE);
                break;
            case 3://黑卡
                // Black-card holders see no buy area at all. The buttons are left untouched
                // because the whole layout is hidden.
                mBuyLayout.setVisibility(View.GONE);
                mVipTerm.setText("");
                mVipNumber.setText("");
                break;
            default:
                isUpgrade = false;
                mPayButton.setText("立即开通");
                mPayButton.setVisibility(View.VISIBLE);
                // Hides upgrade and renew, which only apply to a red-card holder.
                mUpgradeButton.setVisibility(View.GONE);
                mRenewButton.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe
    public void onPriceEvent(VipPriceInfo info) {
        // Drops the event if the views are gone or nothing was posted.
        if (mPrice == null || info == null) {
            return;
        }
        List<VipPriceInfo.PriceInfo> redCard = info.redCard;
        // With no red-card entries the price text stays as it was.
        if (redCard == null || redCard.isEmpty()) {
            return;
        }
        VipPriceInfo.PriceInfo priceInfo = redCard.get(0);
        // Only the first red-card entry is used, formatted by ShopHelper and marked as per year.
        mPrice.setText(ShopHelper.getPriceString(priceInfo.cardPrice) + "/年");
    }

    @OnClick({R.id.red_vip_buy, R.id.red_vip_upgrade, R.id.red_vip_renew, R.id.red_vip_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.red_vip_buy:
                startActivity(new Intent(getContext(), VipPayActivity.class));
                if (isUpgrade) {
                    // Because the event is sticky, the bus keeps it, and the pay screen receives
                    // it when it subscribes, even after this post. An upgrade sends 0, 2, 1 and a
                    // new purchase sends 1, 0, 0.
                    EventBus.getDefault().postSticky(new VipBuyEvent(0, 2, 1));
                } else {
                    EventBus.getDefault().postSticky(new VipBuyEvent(1, 0, 0));
                }
                break;
            case R.id.red_vip_upgrade:
                // Upgrading from red only shows a toast.
                TToast.showShort(getContext(), "即将呈现，敬请期待");
                break;
            case R.id.red_vip_renew:
                startActivity(new Intent(getContext(), VipPayActivity.class));
                // Renewal sends its own triple, 1, 1, 0, to the same pay screen.
                EventBus.getDefault().postSticky(new VipBuyEvent(1, 1, 0));
                break;
            case R.id.red_vip_agreement:
                startActivity(new Intent(getContext(), VipAgreementActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops delivery once the views are released and allows the next onViewCreated to register
        // again.
        EventBus.getDefault().unregister(this);
    }
}
