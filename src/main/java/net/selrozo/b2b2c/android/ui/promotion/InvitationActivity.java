/*
 * Lets the user bind to an inviter (referrer) by invitation code. The "havaParent" extra decides
 * which panel shows: the referrer passed in the intent, or a form for typing a code. A typed code
 * is looked up and parsed into MemberInvitationInfo, then shown in a CodeRulerDialog. The dialog's
 * callback hands a string to commit, which performs the bind. A successful bind, like the skip
 * button, leads on to MentorUpgradeActivity.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityInvitationBinding;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.MemberInvitationInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.preferences.PreferencesHelper;
import net.selrozo.b2b2c.android.ui.dialog.CodeRulerDialog;
import net.selrozo.b2b2c.android.ui.newPromotion.BusinessWapActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.MentorUpgradeActivity;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

public class InvitationActivity extends BaseActivity {
    private ActivityInvitationBinding mBind;
    private CodeRulerDialog dialog;
    /**
     * Holds the last info parsed by getRecommendInfo; showConfirmDialog reads it to fill the
     * dialog.
     */
    private MemberInvitationInfo mMemberInvitationInfo;
    private String headUrl ;
    /**
     * Only hasData assigns this, from the intent extras; tvCommit sends it to commit as is.
     */
    private String code;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData and setListener both use mBind, so setView must already have set the binding.
        // initData runs first so the right panel is visible before the listeners attach.
        initData();
        setListener();
    }

    @Override
    protected void setView() {
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_invitation);
    }

    private void initData() {
        // A missing extra reads as 0 and shows the empty form; any non-zero value, e.g. 1, goes to
        // hasData.
        if (getIntent().getIntExtra("havaParent", 0) == 0) {
            noData();
        } else {
            hasData();
        }
    }



    private void setListener() {
        mBind.tvCommit.setOnClickListener(view -> commit(code));

        // This dialog is built with the application object, and its back listener forwards the
        // returned string straight to commit.
        dialog = new CodeRulerDialog(application,context,2);
        mBind.tvCommitOne.setOnClickListener(view -> {
            // An empty field shows a toast instead of querying. A field holding only spaces is not
            // empty here, so it is sent.
            if (!TextUtils.isEmpty(mBind.etCode.getText().toString())) {
                getRecommendInfo();
            } else {
                TToast.showShort(context, "请输入邀请码");
            }
        });
        mBind.tvGetCode.setOnClickListener(view -> {
            Intent intent = new Intent(context, BusinessWapActivity.class);
            intent.putExtra("type", "5");
            startActivity(intent);
        });

        mBind.skip.setOnClickListener(view -> {
            // The skip flag is stored before navigating. This activity is not finished, so back
            // returns to it.
            PreferencesHelper.getInstance(this).setIsSkipInvite(true);
            startActivity(new Intent(context, MentorUpgradeActivity.class));
        });

        dialog.setOnBackListener(this::commit);
    }

    //获取好友的信息
    private void getRecommendInfo() {
        // Looks up the inviter by the typed code. If the JSON parses into info, it is shown for
        // confirmation; errors leave the screen unchanged with no message.
        HttpUtils.getInstance().getDistributorByInvitationCode(mBind.etCode.getText().toString(), new HttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    mMemberInvitationInfo = JsonUtil.toBean(result, MemberInvitationInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed parse leaves the field as it was, so null here means nothing has been
                // parsed yet and no dialog opens.
                if (mMemberInvitationInfo == null) return;
                showConfirmDialog();
            }

            @Override
            public void onError(String e) {

            }

        });
    }

    /**
     * On success, the mentor upgrade screen opens and this one finishes, so back does not return
     * here. A failure leaves the user on this screen silently.
     */
    public void commit(String link) {
        HttpUtils.getInstance().bindDistributor(link, new HttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                startActivity(new Intent(context, MentorUpgradeActivity.class));
                finish();
            }
            @Override
            public void onError(String e) {

            }

        });
    }

    private void hasData() {
        headUrl = getIntent().getStringExtra("headUrl");
        code = getIntent().getStringExtra("code");
        name = getIntent().getStringExtra("name");
        // Shows the referrer panel. The name and code labels keep their layout text when the
        // matching extra is empty or missing.
        mBind.rlHaveCode.setVisibility(View.VISIBLE);
        mBind.llNoCode.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(name)) {
            mBind.tvName.setText("推荐人：" + name);
        }
        if (!TextUtils.isEmpty(code)) {
            mBind.tvCode.setText("邀请码：" + code);
        }
        LoadImage.loadRemoteCircleImg(context, mBind.headImg, headUrl);
    }

    private void noData() {
        mBind.llNoCode.setVisibility(View.VISIBLE);
        mBind.rlHaveCode.setVisibility(View.GONE);
    }

    private void showConfirmDialog() {
        // A new dialog is made for each lookup, separate from the dialog field. Its callback
        // commits the string it returns and then dismisses it.
        CodeRulerDialog mCodeRulerDialog = new CodeRulerDialog(MyShopApplication.getInstance(),context,2);
        mCodeRulerDialog.setDate(mMemberInvitationInfo.getAvatarUrl(),mMemberInvitationInfo.getInvitationCode(),mMemberInvitationInfo.getMemberName());
        mCodeRulerDialog.show();
        mCodeRulerDialog.setOnBackListener(new CodeRulerDialog.OnBackistener() {
            @Override
            public void onBack(String link) {
                commit(link);
                mCodeRulerDialog.dismiss();
            }
        });
    }

}
