/*
 * Shows the black-card tab and fills it from VipMemberInfo and VipPriceInfo objects posted on the
 * default EventBus. The fragment subscribes to the bus from onViewCreated until onDestroyView, so
 * events only reach it while its bound views exist. The member's card type decides whether it
 * offers an upgrade, shows the card's term and number with a renew button, or offers a new card. A
 * price event shows the first black-card price per year. Buy and renew only show a toast, and the
 * agreement link opens VipAgreementActivity.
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
import net.selrozo.b2b2c.android.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BlackVipFragment extends Fragment {
    @Bind(R.id.black_vip_buy)
    TextView mPayButton;
    @Bind(R.id.black_vip_renew)
    TextView mRenewButton;
    @Bind(R.id.black_vip_buy_layout)
    LinearLayout mBuyLayout;
    @Bind(R.id.black_vip_price)
    TextView mPrice;
    @Bind(R.id.black_vip_number)
    TextView mVipNumber;
    @Bind(R.id.black_vip_term)
    TextView mVipTerm;

    /**
     * Set by onEvent: true for card types 1, 2 and 4 through upgrade(), and false for type 3 and
     * any other type.
     */
    private boolean isUpgrade;//区分升级和购买
    /**
     * Set to 0 for card types 1 and 2 and to 1 for type 4. Other types leave the previous value.
     */
    private int cardTypeId;//升级来源卡类型


    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_black_vip, container, false);
        // Binding before returning means the fields are set before onViewCreated subscribes to the
        // bus.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This registration is paired with the unregister in onDestroyView, so a recreated view
        // can register again without a double registration.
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
        // Types 1 and 2 lead to an upgrade from source 0, and type 4 to an upgrade from source 1.
        // Type 3 shows the card details with renew, and any other value offers a new card.
        switch (info.getCardTypeId()) {
            case 1:
            case 2:
                cardTypeId = 0;
                upgrade();
                break;
            case 4://红卡
                cardTypeId = 1;
                upgrade();
                break;
            case 3://黑卡
                isUpgrade = false;
                String cardExpirationTime = info.getCardExpirationTime();
                if (!TextUtils.isEmpty(cardExpirationTime)) {
                    // Keeps the text before the first space, so a value shaped like "date time"
                    // shows only its date part. The value must contain a space.
                    mVipTerm.setText("有效期至 " + cardExpirationTime.substring(0, cardExpirationTime.indexOf(" ")));
                }
                String cardNumber = info.getCardNumber();
                if (!TextUtils.isEmpty(cardNumber)) {
                    mVipNumber.setText("NO：" + StringUtils.insertSpace(cardNumber));
                }
                // A black-card holder gets renew instead of the pay button.
                mRenewButton.setVisibility(View.VISIBLE);
                mPayButton.setVisibility(View.GONE);
                break;
            // The renew button's visibility is not touched here, so it keeps whatever state it had
            // before.
            default:
                isUpgrade = false;
                mPayButton.setText("立即开通");
                mPayButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    //显示升级按钮
    private void upgrade() {
        // Hiding renew and relabelling the pay button turns the same button into the upgrade
        // action.
        isUpgrade = true;
        mRenewButton.setVisibility(View.GONE);
        mPayButton.setVisibility(View.VISIBLE);
        mPayButton.setText("升级为黑卡");
    }

    @Subscribe
    public void onPriceEvent(VipPriceInfo info) {
        // Drops the event if the views are gone or nothing was posted.
        if (mPrice == null || info == null) {
            return;
        }
        List<VipPriceInfo.PriceInfo> blackCard = info.blackCard;
        // With no black-card entries the price text stays as it was.
        if (blackCard == null || blackCard.isEmpty()) {
            return;
        }
        // Only the first entry is used. Its price is formatted by ShopHelper and marked as per
        // year.
        VipPriceInfo.PriceInfo priceInfo = blackCard.get(0);
        mPrice.setText(ShopHelper.getPriceString(priceInfo.cardPrice) + "/年");
    }

    @OnClick({R.id.black_vip_buy, R.id.black_vip_renew, R.id.black_vip_agreement})
    public void onClick(View view) {
        // Buy and renew share the same toast. Only the agreement link navigates.
        switch (view.getId()) {
            case R.id.black_vip_buy:
            case R.id.black_vip_renew:
                TToast.showShort(getContext(), "即将呈现，敬请期待");
                break;
            case R.id.black_vip_agreement:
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
