/*
 * Shows a full-width partner agreement dialog that closes only through its own code paths, because
 * outside touches and the back key are both ignored. onCreate binds the views, builds a sentence
 * whose highlighted title opens the agreement screen, and prepares a progress dialog. Commit posts
 * the member's name, phone and token; on success it marks the application-wide member as a
 * distributor, dismisses itself and calls onSuccess. The close button only calls onClose, so the
 * listener decides whether the dialog goes away.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.daltano.android.b2b2c.R;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.promotion.PromotionAgreementActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 推广合伙人协议
 */

public class PartnerApplyDialog extends Dialog {
    /**
     * Optional; each call site checks for null, so with no listener the close button does nothing
     * and a successful commit sends no notice.
     */
    private OnCloseListener onCloseListener;
    TextView mAgreementTv;
    private CustomProgressDialog mProgressDialog;

    public PartnerApplyDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_partner_apply);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        // Must follow setContentView, because the binder looks the views up in the content just
        // set; mAgreementTv is null until this runs.
        ButterKnife.bind(this);
        // The first part is plain text and the second is colored and clickable; a tap on it starts
        // the agreement activity from the dialog's context.
        SpannableStringBuilder stringBuilder = new SimplifySpanBuild()
                .append("加入合伙人即同意")
                .append(new SpecialTextUnit("《推广合伙人申请认证协议》", Color.parseColor("#FA342B"))
                        .setClickableUnit(new SpecialClickableUnit(mAgreementTv, new CustomClickableSpan.OnClickableSpanListener() {
                            @Override
                            public void onClick(TextView tv, CustomClickableSpan clickableSpan) {
                                getContext().startActivity(new Intent(getContext(), PromotionAgreementActivity.class));
                            }
                        }))
                ).build();
        mAgreementTv.setText(stringBuilder);
        // Created once here and reused for every commit attempt.
        mProgressDialog = CustomProgressDialog.createDialog(getContext());
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.partner_apply_close:
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
                break;
            case R.id.partner_apply_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // The progress dialog stays up until one of the two callbacks below runs.
        mProgressDialog.show();
        final MyShopApplication application = MyShopApplication.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("memberName", application.getMemberName());
        params.put("bindPhone", application.getMemberPhone());
        params.put("token", application.getToken());

        OkHttpUtil.postAsyn(getContext(),
                "https://api.mall.example/api/member/distributor/join/saveAgree",
                new BeanCallback<String>() {

                    @Override
                    public void response(String reponseObj) {
                        // The distributor flag is set to 1 before the listener runs, so onSuccess
                        // already sees the updated state.
                        application.setIsDistributor(1);
                        mProgressDialog.dismiss();
                        PartnerApplyDialog.this.dismiss();
                        if (onCloseListener != null) {
                            onCloseListener.onSuccess();
                        }
                    }

                    @Override
                    public void fail(String error) {
                        // Keeps the callback's default fail handling, then hides only the progress
                        // indicator; the dialog stays open so the user can commit again.
                        super.fail(error);
                        mProgressDialog.dismiss();
                    }
                }, params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releases the bound view after the window has been dismissed.
        ButterKnife.unbind(this);

    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }


    public interface OnCloseListener {
        void onClose();

        void onSuccess();
    }

    /**
     * The empty body swallows the back key.
     */
    @Override
    public void onBackPressed() {
    }
}
