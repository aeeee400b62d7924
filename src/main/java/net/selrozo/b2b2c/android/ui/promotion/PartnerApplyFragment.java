/*
 * Shows one page of the partner application pager. The page is chosen by the position argument: 0
 * for star partner, 1 for high partner. Once the view exists, it binds views, prepares the reason
 * dialog, and requests privilege figures to fill the benefit list. It also registers for a sticky
 * HighPartnerInfoBean that shows or hides the star page's controls. On the high page, commit
 * requires the agreement, posts the application with an optional reason and then opens the pay
 * screen. On the star page, commit either sends the user to the main screen or reminds them of the
 * agreement. View binding and bus registration both start in onViewCreated and end in
 * onDestroyView.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.text.DecimalFormat;
import java.util.HashMap;

import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.bean.HighPartnerInfoBean;
import net.selrozo.b2b2c.android.bean.HighPartnerPrivilege;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.InputApplyDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PartnerApplyFragment extends Fragment {

    LinearLayout mStarBg;

    LinearLayout mHighBg;

    LinearLayout mStarGoBg;

    LinearLayout mApplySelectorBg;

    TextView mApplyTitle;

    TextView mInputText;

    TextView mAgreementSelector;

    TextView mAgreementText;

    TextView mCommitText;

    TextView mDownloadMoney;

    TextView mRegisterMoney;

    TextView mFirstOrderMoney;

    TextView mWhiteVipMoney;

    TextView mSecondWhiteVipMoney;

    TextView mCommodityRatio;

    TextView mSecondCommodityRatio;

    TextView mUpgradeRatio;

    TextView mSecondUpgradeRatio;

    TextView mApplyPrice;

    /**
     * Stays 0 until initView reads the argument.
     */
    private int position;
    /**
     * Holds the last sticky bean received.
     */
    private HighPartnerInfoBean mHighPartnerInfo;
    private DecimalFormat mDecimalFormat;
    private InputApplyDialog mApplyDialog;
    /**
     * Stays null until the dialog returns text; commit leaves out applyMessage while it is null or
     * empty.
     */
    private String reason;

    /**
     * The position is kept in the arguments bundle, so the framework restores it when it recreates
     * the fragment.
     */
    public static PartnerApplyFragment newInstance(int position) {
        PartnerApplyFragment fragment = new PartnerApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_partner_apply, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since every later step here uses the bound fields.
        ButterKnife.bind(this, view);
        // A dialog is made for each new view; its listener copies the entered text to the input
        // row and to reason.
        mApplyDialog = new InputApplyDialog(getContext());
        mApplyDialog.setOnTextInputListener(onTextInputListener);
        // The agreement starts as accepted, so commit passes the agreement check unless the user
        // taps it off.
        mAgreementSelector.setSelected(true);
        // The pattern always gives two decimals; for example, 12.5 becomes "12.50" and 3 becomes
        // "3.00".
        mDecimalFormat = new DecimalFormat("0.00");
        getData();
        initView();
    }

    private void initView() {
        // Without arguments, position stays 0 and the layout's own texts remain.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            mStarBg.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            mHighBg.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            mApplyTitle.setText(position == 0 ? "成功成为星级合伙人，您将获得以下利益" : "成功成为高级合伙人，您将获得以下利益");
            mAgreementText.setText(position == 0 ? "《星级合伙人用户协议》" : "《高级合伙人用户协议》");
            mCommitText.setText(position == 0 ? "去消费" : "支付");
        }
        // Registering after position is set means the sticky bean, delivered during register,
        // meets the right page.
        EventBus.getDefault().register(this);
    }

    private void getData() {
        OkHttpUtil.postAsyn(getContext(), "https://api.mall.example/api/member/distributor/getPrivilegeInfo",
                new BeanCallback<String>() {
                    @Override
                    public void response(String response) {
                        // A reply after onDestroyView finds the views unbound and is dropped.
                        if (mApplyPrice == null) {
                            return;
                        }
                        // The price tip is shown only on the high page.
                        mApplyPrice.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                        HighPartnerPrivilege highPartnerPrivilege = JsonUtil.toBean(response, HighPartnerPrivilege.class);
                        // For example, a downloadAmount of 5 is shown as "+5.00".
                        mDownloadMoney.setText("+" + mDecimalFormat.format(highPartnerPrivilege.downloadAmount));
                        mRegisterMoney.setText("+" + mDecimalFormat.format(highPartnerPrivilege.registerAmount));
                        mFirstOrderMoney.setText("+" + mDecimalFormat.format(highPartnerPrivilege.firstOrderAmount));
                        mWhiteVipMoney.setText("+" + mDecimalFormat.format(highPartnerPrivilege.vipCardReturn));
                        mSecondWhiteVipMoney.setText("+" + mDecimalFormat.format(highPartnerPrivilege.secondVipCardReturn));
                        // Ratios are joined as-is with a trailing "%" and not run through the
                        // decimal format.
                        mCommodityRatio.setText(highPartnerPrivilege.shopReturn + "%");
                        mSecondCommodityRatio.setText(highPartnerPrivilege.secondShopReturn + "%");
                        mUpgradeRatio.setText(highPartnerPrivilege.distributorUpgrade + "%");
                        mSecondUpgradeRatio.setText(highPartnerPrivilege.secondDistributorUpgrade + "%");
                        mApplyPrice.setText("提示：加盟培训费标准为：原价¥" + mDecimalFormat.format(highPartnerPrivilege.originalAmount)
                                + "，活动价¥" + mDecimalFormat.format(highPartnerPrivilege.discountAmount)
                                + "，优惠政策以实时为准");
                    }
                }, new OkHttpUtil.Param("token", MyShopApplication.getInstance().getToken()));
    }

    @Subscribe(sticky = true)
    public void onPartnerInfoEvent(HighPartnerInfoBean highPartnerInfo) {
        // The bean object is the one the bus keeps as sticky, so the change below also reaches
        // subscribers that register later.
        mHighPartnerInfo = highPartnerInfo;
        // A value of -1 is changed to 0 and nothing is updated. Later receivers, including the
        // other page, then see 0.
        if (mHighPartnerInfo.starState == -1) {
            mHighPartnerInfo.starState = 0;
            return;
        }
        // Only the star page reacts. With state 0 the commit button, the go-shopping block and the
        // agreement row all show, and the button reads "去消费". With state 1 the go-shopping block
        // hides and the button reads "申请星级合伙人". With state 2 the button, the block and the
        // agreement row all hide.
        if (position == 0) {
            mCommitText.setVisibility(mHighPartnerInfo.starState == 2 ? View.GONE : View.VISIBLE);
            mStarGoBg.setVisibility(mHighPartnerInfo.starState > 0 ? View.GONE : View.VISIBLE);
            mApplySelectorBg.setVisibility(mHighPartnerInfo.starState == 2 ? View.GONE : View.VISIBLE);
            mCommitText.setText(mHighPartnerInfo.starState == 0 ? "去消费" : "申请星级合伙人");
        }
    }

    /**
     * Sets the input row's text and keeps the text as reason for commit.
     */
    private InputApplyDialog.OnTextInputListener onTextInputListener = new InputApplyDialog.OnTextInputListener() {
        @Override
        public void onTextInput(String text) {
            mInputText.setText(text);
            reason = text;
        }
    };

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.partner_star_go:
                // Opens the main screen with index 0, the same way commit does on the star page in
                // state 0.
                Intent intent = new Intent(getContext(), MainFragmentManager.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.high_partner_apply_input:
                mApplyDialog.show();
                break;
            case R.id.high_partner_apply_selector:
                // Flips the selected state, which commit reads as agreement.
                view.setSelected(!view.isSelected());
                break;
            case R.id.high_partner_apply_agreement:
                Intent intent1 = new Intent(getContext(), HighPartnerAgreementActivity.class);
                // starBol tells the agreement screen whether it was opened from the star page.
                intent1.putExtra("starBol", position == 0);
                startActivity(intent1);
                break;
            case R.id.high_partner_apply_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // On the high page, the agreement must be selected before the application is posted.
        if (position == 1) {
            if (!mAgreementSelector.isSelected()) {
                TToast.showShort(getContext(), "请您同意高级合伙人用户协议");
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("token", MyShopApplication.getInstance().getToken());
            // A null or empty reason leaves applyMessage out of the request.
            if (!TextUtils.isEmpty(reason)) {
                params.put("applyMessage", reason);
            }
            OkHttpUtil.postAsyn(getContext(), "https://api.mall.example/api/member/distributor/apply",
                    new BeanCallback<String>() {
                        @Override
                        public void response(String response) {
                            // A reply after the page was left finds no host and is dropped.
                            if (getContext() == null) {
                                return;
                            }
                            // The pay screen opens once the apply request returns.
                            startActivity(new Intent(getContext(), HighPartnerPayActivity.class));
                        }
                    }, params);
        } else {
            // State 0 sends the user shopping. Other states only check that the agreement is
            // selected.
            if (mHighPartnerInfo.starState == 0) {
                Intent intent = new Intent(getContext(), MainFragmentManager.class);
                intent.putExtra("index", 0);
                startActivity(intent);
            } else if (!mAgreementSelector.isSelected()) {
                TToast.showShort(getContext(), "请您同意星级合伙人用户协议");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the fields is what makes the privilege reply stop once the view is gone.
        // Unregistering here balances the register in initView each time the view is rebuilt, so
        // the next onViewCreated can register again.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
