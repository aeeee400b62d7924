/*
 * Shows progress toward a mentor upgrade earned by inviting registered users. On creation it sets
 * the header and status bar, and may show an invitation dialog when the launching intent carries a
 * code. It then requests the mentor info, whose reply fills the invite text, the remaining count
 * and a percentage progress bar. The parsed info is kept in mMentorInfo, which the buy and share
 * actions read; both do nothing until the reply has arrived.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.media.UMImage;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.MentorInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.preferences.BootPagePreferences;
import net.selrozo.b2b2c.android.ui.dialog.CodeRulerDialog;
import net.selrozo.b2b2c.android.ui.dialog.MentorProgressDialog;
import net.selrozo.b2b2c.android.ui.dialog.MentorRuleDialog;
import net.selrozo.b2b2c.android.ui.home.SpecialActivity;
import net.selrozo.b2b2c.android.util.HttpUtils;

public class MentorUpgradeActivity extends BaseActivity {

    TextView mNeedInviteNum;
    ProgressBar mProgressBar;
    TextView mDiffNum;
    /**
     * Null until the info request answers; buy and share return early while it is null.
     */
    private MentorInfo mMentorInfo;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_mentor_upgrade);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("推荐达人");
        // White status bar with dark icons; the header is pushed down by the status bar height so
        // the bar does not cover it.
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .titleBarMarginTop(rlHeader)
                .init();

        showConfirmDialog();
        getData();
    }

    private void showConfirmDialog() {
        // The dialog needs a non-empty code extra and a stored flag reading 0. The flag is set
        // before the dialog opens, and the dialog receives the head URL, code and name from the
        // intent.
        String code = getIntent().getStringExtra("code");
        if (TextUtils.isEmpty(code)) return;
        BootPagePreferences preferences = BootPagePreferences.getInstance(this);
        if (preferences.isShowInvitation() == 0) {
            preferences.setShowInvitation();

            String headUrl = getIntent().getStringExtra("headUrl");
            String name = getIntent().getStringExtra("name");
            CodeRulerDialog dialog = new CodeRulerDialog(MyShopApplication.getInstance(), context, 4);
            dialog.setDate(headUrl, code, name);
            dialog.show();
        }
    }

    private void getData() {
        HttpUtils.getInstance().getMentorInfo(s -> {

            // The binder's unbind sets this field to null, so a reply arriving after that is
            // dropped.
            if (mNeedInviteNum == null) return;
            mMentorInfo = JsonUtil.toBean(s, MentorInfo.class);
            mNeedInviteNum.setText(String.format("成功邀请%s位注册用户，升级可享受以下权益", mMentorInfo.totalNum));
            mDiffNum.setText(String.format("还差%s人", mMentorInfo.difference));

            // Progress is invited users as a percent of the target; for example, inviteNum 3 and
            // totalNum 10 give 3 * 100 / 10 = 30.
            double d = mMentorInfo.inviteNum * 100 / mMentorInfo.totalNum;
            mProgressBar.setProgress((int) d);

        });
    }

    /**
     * Visible to the binder in this package. The agreement opens PartnerWapActivity with type
     * bronze, and the rule and progress views open dialogs.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.mentor_agreement:
                Intent intent = new Intent(context, PartnerWapActivity.class);
                intent.putExtra("type", "bronze");
                startActivity(intent);
                break;
            case R.id.mentor_rule:
                new MentorRuleDialog(this).show();
                break;
            case R.id.mentor_invite_progress:
                new MentorProgressDialog(this).show();
                break;
            case R.id.mentor_invite_btn:
                share();
                break;
            case R.id.mentor_buy_btn:
                if (mMentorInfo == null) return;
                // The buy page is addressed by the partner special id from the reply.
                String url = "https://api.mall.example/api/special?specialId=" + mMentorInfo.partnerSpecialId;
                Intent intent2 = new Intent(this, SpecialActivity.class);
                intent2.putExtra("url", url);
                startActivity(intent2);
                break;
        }
    }

    private void share() {
        if (mMentorInfo == null) return;
        // The share link joins the invite special id, partnerBol (true only when getIsDistributor
        // returns 1) and the member id, e.g. specialId=7&partnerBol=true&memberId=42.
        String url = "https://api.mall.example/wap/special.html?" +
                "specialId=" + mMentorInfo.inviteSpecialId + "&partnerBol=" +
                (application.getIsDistributor() == 1) + "&memberId=" + application.getMemberID();

        UMImage umImage = new UMImage(this, R.drawable.share_icon);

        new ShareDialog(this, "转发好玩，帮朋友省钱！", "不赚差价，省心省时间", url, umImage, null).show();
    }
}
