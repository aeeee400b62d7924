/*
 * Shows the senior partner application form. On creation it loads privilege amounts and ratios
 * from the server, fills the display views, and shows or hides a guide overlay depending on a
 * stored count. The reason is typed in an InputApplyDialog whose listener copies it into both the
 * input view and the reason field. Clicks on the bound views go through onClick, which toggles the
 * agreement box, opens the dialog or agreement page, hides the guide, or calls commit. commit
 * posts the reason with the session token only after both of its checks pass, then opens the
 * progress screen and closes this one.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.daltano.android.b2b2c.R;

import java.text.DecimalFormat;
import java.util.HashMap;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.HighPartnerPrivilege;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.InputApplyDialog;
import net.selrozo.b2b2c.android.preferences.BootPagePreferences;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * <b>@功能描述:</b> 高级合伙人申请
 * <p/>
 */
public class HighPartnerApplyActivity extends BaseActivity {
    @Bind(R.id.high_partner_apply_input)
    TextView mInputText;
    @Bind(R.id.high_partner_apply_selector)
    TextView mAgreementSelector;
    @Bind(R.id.high_partner_apply_download_money)
    TextView mDownloadMoney;
    @Bind(R.id.high_partner_apply_register_money)
    TextView mRegisterMoney;
    @Bind(R.id.high_partner_apply_purchase_money)
    TextView mFirstOrderMoney;
    @Bind(R.id.high_partner_apply_white_vip_money)
    TextView mWhiteVipMoney;
    @Bind(R.id.high_partner_apply_second_white_vip_money)
    TextView mSecondWhiteVipMoney;
    @Bind(R.id.high_partner_apply_commodity_ratio)
    TextView mCommodityRatio;
    @Bind(R.id.high_partner_apply_second_commodity_ratio)
    TextView mSecondCommodityRatio;
    @Bind(R.id.high_partner_apply_upgrade_ratio)
    TextView mUpgradeRatio;
    @Bind(R.id.high_partner_apply_second_upgrade_ratio)
    TextView mSecondUpgradeRatio;
    @Bind(R.id.high_partner_apply_guide)
    ImageView mApplyGuide;

    private InputApplyDialog mApplyDialog;
    private DecimalFormat mDecimalFormat;
    /**
     * Holds the last text entered in the dialog; it stays null until the dialog first reports
     * text, and commit treats null as empty.
     */
    private String reason;

    /**
     * Keeps the shown text and the submitted reason in step; an empty entry leaves reason empty,
     * so commit refuses it.
     */
    private InputApplyDialog.OnTextInputListener onTextInputListener = new InputApplyDialog.OnTextInputListener() {
        @Override
        public void onTextInput(String text) {
            mInputText.setText(text);
            reason = text;
        }
    };

    @Override
    protected void setView() {
        setContentView(R.layout.activity_high_partner_apply);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("高级合伙人申请");
        // The dialog and its listener are set up once here and reused for every tap on the input
        // view.
        mApplyDialog = new InputApplyDialog(this);
        mApplyDialog.setOnTextInputListener(onTextInputListener);
        // The agreement box starts checked, so commit passes its first check unless the user
        // unticks it.
        mAgreementSelector.setSelected(true);
        // Created before getData because the response callback formats every amount with it; for
        // example, 12.5 is shown as +12.50 and 0 as +0.00.
        mDecimalFormat = new DecimalFormat("0.00");
        showGuide();
        getData();
    }

    // The guide is only shown the first time this screen is opened
    private void showGuide() {
        BootPagePreferences preferences = BootPagePreferences.getInstance(this);
        // The count is read before setPartnerApplyGuide is called, so the visibility decision uses
        // the stored value from before this visit: zero shows the guide, and anything above zero
        // hides it.
        int count = preferences.getPartnerApplyGuide();
        boolean guideShown = count > 0;
        preferences.setPartnerApplyGuide();
        mApplyGuide.setVisibility(guideShown ? View.GONE : View.VISIBLE);
    }

    private void getData() {
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/distributor/getPrivilegeInfo",
                new BeanCallback<String>() {
                    @Override
                    public void response(String response) {
                        HighPartnerPrivilege privilege = (HighPartnerPrivilege) JsonUtil.toBean(response, HighPartnerPrivilege.class);
                        mDownloadMoney.setText("+" + mDecimalFormat.format(privilege.downloadAmount));
                        mRegisterMoney.setText("+" + mDecimalFormat.format(privilege.registerAmount));
                        mFirstOrderMoney.setText("+" + mDecimalFormat.format(privilege.firstOrderAmount));
                        mWhiteVipMoney.setText("+" + mDecimalFormat.format(privilege.vipCardReturn));
                        mSecondWhiteVipMoney.setText("+" + mDecimalFormat.format(privilege.secondVipCardReturn));
                        // Ratios are joined to a percent sign as they come, without the
                        // two-decimal format used for the amounts above.
                        mCommodityRatio.setText(privilege.shopReturn + "%");
                        mSecondCommodityRatio.setText(privilege.secondShopReturn + "%");
                        mUpgradeRatio.setText(privilege.distributorUpgrade + "%");
                        mSecondUpgradeRatio.setText(privilege.secondDistributorUpgrade + "%");
                    }
                }, new OkHttpUtil.Param("token", application.getToken())
        );
    }

    @OnClick({R.id.high_partner_apply_guide, R.id.high_partner_apply_input, R.id.high_partner_apply_commit,
            R.id.high_partner_apply_agreement, R.id.high_partner_apply_selector})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.high_partner_apply_selector:
                // Toggles the box; commit reads this selected state rather than a separate flag.
                view.setSelected(!view.isSelected());
                break;
            case R.id.high_partner_apply_commit:
                commit();
                break;
            case R.id.high_partner_apply_guide:
                mApplyGuide.setVisibility(View.GONE);
                break;
            case R.id.high_partner_apply_input:
                mApplyDialog.show();
                break;
            case R.id.high_partner_apply_agreement:
                startActivity(new Intent(HighPartnerApplyActivity.this, HighPartnerAgreementActivity.class));
                break;
        }
    }

    private void commit() {
        // Agreement is checked before the reason, so when both are missing only the agreement
        // message is shown.
        if (!mAgreementSelector.isSelected()) {
            TToast.showShort(this, "请您同意高级合伙人用户协议");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            TToast.showShort(this, "请填写申请理由");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        if (!TextUtils.isEmpty(reason)) {
            params.put("applyMessage", reason);
        }
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/distributor/apply", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                // Runs from the response callback; finish removes this form from the back stack,
                // so going back skips it.
                startActivity(new Intent(HighPartnerApplyActivity.this, HighPartnerApplyProgressActivity.class));
                finish();
            }
        }, params);
    }
}
