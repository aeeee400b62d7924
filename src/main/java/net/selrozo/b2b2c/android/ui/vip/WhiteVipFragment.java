/*
 * Shows the white VIP card screen: it inflates and binds its layout, then fills itself from two
 * EventBus events rather than loading data directly. A VipMemberInfo event picks which buttons and
 * card details appear, based on the card type, and a VipPriceInfo event fills the card list and
 * preselects its first entry. Tapping a list item moves the selection, held in mCardInfo and
 * position, which the open and renew buttons send on as a sticky VipBuyEvent when they start
 * VipPayActivity. The trial button posts a request and, on success, asks the hosting
 * OpenVipCardActivity to reload.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import net.selrozo.b2b2c.android.adapter.VipCardAdapter;
import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.bean.VipPriceInfo;
import net.selrozo.b2b2c.android.common.ApiHelper;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.custom.dialog.VipUpgradeDialog;
import net.selrozo.b2b2c.android.event.VipBuyEvent;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.util.StringUtils;
import net.selrozo.b2b2c.android.widget.SpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WhiteVipFragment extends Fragment {
    @Bind(R.id.white_vip_open) TextView mPayButton;
    @Bind(R.id.white_vip_upgrade) TextView mUpgradeButton;
    @Bind(R.id.white_vip_probation) TextView mProbationButton;
    @Bind(R.id.white_vip_renew) TextView mRenewButton;

    @Bind(R.id.white_vip_buy_bg) LinearLayout mBuyLayout;
    @Bind(R.id.white_vip_price) TextView mPrice;
    @Bind(R.id.white_vip_term) TextView mVipTerm;
    @Bind(R.id.white_vip_number) TextView mVipNumber;

    @Bind(R.id.white_vip_card_rv) RecyclerView mCardListRv;

    private VipMemberInfo mVipInfo;
    private VipCardAdapter mCardAdapter;
    private VipUpgradeDialog mUpgradeDialog;
    private CustomProgressDialog mLoadingDialog;
    private MyShopApplication mApplication;
    /**
     * The selected card and its list index. mCardInfo is null until a price event arrives, and
     * open and renew do nothing while it is null.
     */
    private VipPriceInfo.PriceInfo mCardInfo;
    private int position;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = getLayoutInflater().inflate(R.layout.fragment_white_vip, container, false);
        // Binding here, before returning, means every @Bind field is set by the time onViewCreated
        // uses mCardListRv.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mApplication = MyShopApplication.getInstance();
        mUpgradeDialog = new VipUpgradeDialog(getContext());
        mLoadingDialog = CustomProgressDialog.createDialog(getContext());
        mCardListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // bound views exist.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onVipInfoEvent(VipMemberInfo vipMemberInfo) {
        // Returns without any change when either value is null, so the views below are never
        // touched while unbound.
        if (vipMemberInfo == null || mBuyLayout == null) return;
        mVipInfo = vipMemberInfo;
        mBuyLayout.setVisibility(View.VISIBLE);
        // This also closes the loading dialog that a successful trial request in probation leaves
        // open.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Types 1 and 2 show the term and number along with upgrade and renew. Types 3 and 4 hide
        // the buy area and clear the text, leaving the buttons as they were. Any other type shows
        // open and trial.
        switch (vipMemberInfo.getCardTypeId()) {
            case 1:
            case 2:
                String time = vipMemberInfo.getCardExpirationTime();
                if (!TextUtils.isEmpty(time)) {
                    // Only the part of the time before the first space is shown after the prefix;
                    // for example, "A B" becomes "A".
                    mVipTerm.setText("有效期至 " + time.substring(0, time.indexOf(" ")));
                }
                String number = vipMemberInfo.getCardNumber();
                if (!TextUtils.isEmpty(number)) {
                    mVipNumber.setText("NO：" + StringUtils.insertSpace(number));
                }
                mPayButton.setVisibility(View.GONE);
                mProbationButton.setVisibility(View.GONE);
                mUpgradeButton.setVisibility(View.VISIBLE);
                mRenewButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                mBuyLayout.setVisibility(View.GONE);
                mVipTerm.setText("");
                mVipNumber.setText("");
                break;
            case 4:
                mBuyLayout.setVisibility(View.GONE);
                mVipTerm.setText("");
                mVipNumber.setText("");
                break;
            default:
                mPayButton.setVisibility(View.VISIBLE);
                mProbationButton.setVisibility(View.VISIBLE);
                mUpgradeButton.setVisibility(View.GONE);
                mRenewButton.setVisibility(View.GONE);
        }

        // Runs after the switch and overrides it for every card type: a probation state of 1 hides
        // the trial button, and any other state shows it.
        mProbationButton.setVisibility(vipMemberInfo.getProbationState() == 1 ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void onCardEvent(VipPriceInfo vipPriceInfo) {
        if (vipPriceInfo == null) return;
        List<VipPriceInfo.PriceInfo> cardInfo = vipPriceInfo.whiteCard;
        if (cardInfo == null || cardInfo.isEmpty()) return;
        // The first card starts out selected, which matches index 0, the initial value of
        // position.
        VipPriceInfo.PriceInfo priceInfo = cardInfo.get(0);
        priceInfo.isSelected = true;
        mCardInfo = priceInfo;
        mCardAdapter = new VipCardAdapter(getContext());
        mCardAdapter.setOnItemClickListener(onItemClickListener);
        mCardAdapter.setDatas(cardInfo);
        // The same dp10 size in pixels is passed for three of the four spacing arguments, with 0
        // for the remaining one.
        int space = getResources().getDimensionPixelSize(R.dimen.dp10);
        mCardListRv.addItemDecoration(new SpaceItemDecoration(space, space, 0, space));
        mCardListRv.setAdapter(mCardAdapter);
    }

    @OnClick({ R.id.white_vip_open, R.id.white_vip_renew, R.id.white_vip_upgrade,
            R.id.white_vip_probation, R.id.white_vip_agreement })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.white_vip_open:
                if (mCardInfo == null) return;
                startActivity(new Intent(getContext(), VipPayActivity.class));
                // A sticky post keeps the event available to a subscriber that registers after the
                // post, such as the screen just started. The second constructor argument is 0 here
                // and 1 for renew, which is the only difference between the two events.
                VipBuyEvent openEvent = new VipBuyEvent(0, 0, 0);
                openEvent.cardId = mCardInfo.cardId;
                openEvent.position = position;
                EventBus.getDefault().postSticky(openEvent);
                break;
            case R.id.white_vip_upgrade:
                mUpgradeDialog.show();
                break;
            case R.id.white_vip_probation:
                probation();
                break;
            case R.id.white_vip_agreement:
                startActivity(new Intent(getContext(), VipAgreementActivity.class));
                break;
            case R.id.white_vip_renew:
                if (mCardInfo == null) return;
                startActivity(new Intent(getContext(), VipPayActivity.class));
                VipBuyEvent renewEvent = new VipBuyEvent(0, 1, 0);
                renewEvent.cardId = mCardInfo.cardId;
                renewEvent.position = position;
                EventBus.getDefault().postSticky(renewEvent);
                break;
        }
    }

    /**
     * Shows the loading dialog, which fail dismisses. Success leaves the dialog showing and asks
     * the host activity to reload.
     */
    private void probation() {
        mLoadingDialog.show();
        ApiHelper.postVipCardTryout(mApplication, getContext(), new ApiHelper.HttpTryoutCallback() {
            @Override
            public void success() {
                // The null check skips the reload once the fragment is detached. The cast requires
                // the host to be OpenVipCardActivity; any other host would throw a
                // ClassCastException.
                if (getActivity() != null) {
                    ((OpenVipCardActivity) getActivity()).getData();
                }
            }

            @Override
            public void fail() {
                mLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private RRecyclerAdapter.OnItemClickListener onItemClickListener = new RRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int p) {
            // Tapping index p clears every flag, marks item p, stores it as mCardInfo and p as
            // position, then redraws the list; for example, a tap on the third card sets position
            // to 2.
            List<VipPriceInfo.PriceInfo> data = mCardAdapter.getDatas();
            if (data == null || data.isEmpty()) return;
            for (VipPriceInfo.PriceInfo datum : data) {
                datum.isSelected = false;
            }
            VipPriceInfo.PriceInfo priceInfo = data.get(p);
            priceInfo.isSelected = true;
            mCardInfo = priceInfo;
            position = p;
            mCardAdapter.notifyDataSetChanged();
        }
    };
}
