/*
 * Shows the invite page. onCreate sets the header and status bar, then builds a share dialog whose
 * link carries the user's distributor flag and member id. onClick opens that dialog, a promotion
 * page or the partner agreement page, depending on the button pressed. The share dialog's poster
 * option opens a separate invite poster dialog.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.media.UMImage;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.dialog.InviteShareDialog;
import net.selrozo.b2b2c.android.ui.home.SpecialActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.PartnerWapActivity;

/**
 * 邀请导师函
 */
public class InviteMentorActivity extends BaseActivity {

    private ShareDialog mShareDialog;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_invite_mentor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("推荐达人超值权益");
        // titleBarMarginTop on rlHeader keeps the header below the status bar, which is drawn
        // white with dark text.
        ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true).titleBarMarginTop(rlHeader).init();
        initShareDialog();
    }

    private void initShareDialog() {
        // partnerBol is the text of a boolean: getIsDistributor() of 1 gives "partnerBol=true",
        // and any other value gives "partnerBol=false".
        String url = "https://api.shop.example/wap/special.html?specialId=731&partnerBol=" + (application.getIsDistributor() == 1) + "&memberId=" + application.getMemberID();
        UMImage umImage = new UMImage(this, R.drawable.share_icon);
        mShareDialog = new ShareDialog(this, "送你一份价值69元新人大礼包，快来和我一起省钱吧!", "不赚差价，省心省时间",
                url, umImage, null);
        mShareDialog.setShowPoster(true);
        // Poster mode is switched on just above, and choosing the poster shows InviteShareDialog
        // as a fragment tagged "InviteShare".
        mShareDialog.setOnPosterClickListener(view-> {
            new InviteShareDialog().show(getSupportFragmentManager(), "InviteShare");
        });
    }

    /**
     * mShareDialog is created in onCreate, so the invite button relies on that having run. The
     * method is package-private so the binder in this package can call it.
     */
    void onClick(View view) {
        switch (view.getId()){
            case R.id.invite_mentor_invite:
                mShareDialog.show();
                break;

            case R.id.invite_mentor_buy_btn:
                Intent intent = new Intent(this, SpecialActivity.class);
                // SpecialActivity receives the promotion page address in the "url" extra.
                intent.putExtra("url", "https://api.shop.example/api/special?specialId=480");
                startActivity(intent);
                break;

            case R.id.invite_mentor_agreement:
                Intent intent1 = new Intent(context, PartnerWapActivity.class);
                // The fixed type "bronze" is the only extra passed to the agreement page.
                intent1.putExtra("type", "bronze");
                startActivity(intent1);
                break;
        }
    }
}
