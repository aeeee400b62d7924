/*
 * Shows the red packet rain entry screen and decides what its play, share and gift buttons do.
 * loadData fetches the activity state through HttpUtils, stores it in fields, fills the texts and
 * picks the play button image. On every load after the first, when no plays are left, it also
 * opens either the order dialog or the share dialog. onClick reads the same fields to start a
 * round, share or open the prize list. isFirst gates reloads: onResume only calls loadData when it
 * is false. The countdown launch clears it, while setShare and the gift button set it.
 */
package net.selrozo.b2b2c.android.ui.redpacketrain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.math.BigDecimal;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.dialog.RedPacketRainShareDialog;
import net.selrozo.b2b2c.android.util.HttpUtils;

/**
 * 红包雨主界面
 */

public class RedPacketIndexActivity extends BaseActivity {

    public static final String TAG = RedPacketIndexActivity.class.getSimpleName();

    ImageView mIvBg;
    TextView mTvTimes;
    ImageView mIvBtn;
    TextView mTvActivityTime;
    TextView mTvRule;
    /**
     * While true, onResume does not reload and loadData treats its result as a first load that
     * opens no dialog.
     */
    private boolean isFirst = true;
    private String shareTitle;
    private ShareDialog mShareDialog;
    private BigDecimal orderAmount;
    private int shareTimes;
    private int jumpSpecialId;
    private int rainId;
    /**
     * 0, 1 or 2 selects the wait, begin or end button image; only 1 lets the play button act.
     */
    private int isStart;
    private String shareVice;
    /**
     * 1 means the order dialog is offered once plays and share bonuses are used up; any other
     * value means it is not.
     */
    private int isOpenTimes;
    private int times;
    private String shareLink;
    private String shareUrl;
    /**
     * Built lazily and reused, and set to null whenever isOpenTimes is not 1 so a later one is
     * rebuilt with the current amount.
     */
    private RedPacketRainShareDialog mOrderShareDialog;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_redpacket_index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).titleBarMarginTop(rlHeader).statusBarDarkFont(true).statusBarColor(android.R.color.white).init();
        loadData();
    }

    private void loadData() {
        // The whole callback is wrapped so a bad field or view is only printed. In that case the
        // fields and texts may be left partly updated.
        HttpUtils.getInstance().getRedPacketIndex(data -> {
            try {
                jumpSpecialId = data.jumpSpecialId;
                rainId = data.rainId;
                isStart = data.isStart;
                shareTimes = data.shareTimes;
                times = data.times;
                String activityRule = data.activityRule;
                mTvTimes.setText("还有" + times + "次机会");
                mTvActivityTime.setText(String.format("活动时间：%s", data.startTime));
                // Values other than 0, 1 and 2 leave the button's current background unchanged.
                switch (isStart) {
                    case 0:
                        mIvBtn.setBackgroundResource(R.drawable.redpacket_wait_btn);
                        break;
                    case 1:
                        mIvBtn.setBackgroundResource(R.drawable.redpacket_begin);
                        break;
                    case 2:
                        mIvBtn.setBackgroundResource(R.drawable.redpacket_end);
                        break;
                    default:
                        break;
                }
                if (activityRule != null) {
                    // '&' separates rule paragraphs; "a&b" becomes "a", three line breaks, then
                    // "b".
                    mTvRule.setText(activityRule.replaceAll("&", "\n\n\n"));
                }
                shareUrl = data.shareUrl;
                shareTitle = data.shareTitle;
                shareVice = data.shareVice;
                shareLink = data.shareLink;

                isOpenTimes = data.isOpenTimes;
                orderAmount = data.orderAmount;
                boolean reload = !isFirst;
                // Cleared before the dialogs so the true set by setShare is kept.
                isFirst = false;
                // Trace with times 0 on a reload: shareTimes 2 with isOpenTimes 1 opens the order
                // dialog. shareTimes 2 with isOpenTimes 0 opens the share dialog without the red
                // packet. shareTimes 1 opens it with the red packet.
                if (times == 0 && reload) {
                    if (shareTimes >= 2) {
                        if (isOpenTimes == 1) {
                            if (mOrderShareDialog == null) {
                                mOrderShareDialog = new RedPacketRainShareDialog(this, orderAmount, jumpSpecialId);
                            }
                            mOrderShareDialog.show();
                        } else {
                            mOrderShareDialog = null;
                            setShare(View.GONE);
                        }
                    } else {
                        setShare(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void share() {
        // Records a completed share with the server, then reloads so times and shareTimes reflect
        // any bonus play.
        HttpUtils.getInstance().getRedPacketShare(data -> {
            loadData();
            if (shareTimes >= 2) {
                TToast.showShort(context, "分享成功啦");
            } else {
                TToast.showShort(context, "恭喜获得再玩一次的机会");
            }
        });
    }

    private void setShare(final int visibility) {//0显示红包，8不显示红包
        // Set so that returning from the share target does not reload in onResume; the reload
        // after a successful share comes from share() instead.
        isFirst = true;
        // If any share field is still null, for example before the first load completes, no dialog
        // is shown.
        if (shareUrl != null && shareTitle != null && shareVice != null && shareLink != null) {
            UMImage image = new UMImage(RedPacketIndexActivity.this, shareUrl);
            boolean isPartner = false;
            if (application.getIsDistributor() == 1) {
                isPartner = true;
            }
            final String memberID = application.getMemberID();
            // For a distributor (flag 1) with member id M and link L this gives
            // "L?partnerBol=true&memberId=M"; otherwise partnerBol is false.
            String url = shareLink + "?partnerBol=" + isPartner + "&memberId=" + memberID;
            mShareDialog = new ShareDialog(context, shareTitle, shareVice, url, image, umShareListener);
            mShareDialog.show();
            mShareDialog.setRedVisibility(visibility);
        }
    }

    /**
     * Only onResult reaches the server; an error or a cancel only shows a toast and leaves the
     * counts unchanged.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            share();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            TToast.showShort(context, "分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            TToast.showShort(context, "分享取消啦");
        }

        @Override
        public void onStart(SHARE_MEDIA arg0) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // A reload happens here after returning from the countdown screen, where isFirst was
        // cleared.
        if (!isFirst) {
            loadData();
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_btn) {
            // When the rain has not started or has ended, the button does nothing.
            if (isStart == 1) {
                // With no plays and both share bonuses used, the order dialog opens if isOpenTimes
                // is 1; otherwise a daily limit toast is shown.
                if (times == 0 && shareTimes >= 2) {
                    if (isOpenTimes == 1) {
                        if (mOrderShareDialog == null) {
                            mOrderShareDialog = new RedPacketRainShareDialog(this, orderAmount, jumpSpecialId);
                        }
                        mOrderShareDialog.show();
                    } else {
                        TToast.showShort(RedPacketIndexActivity.this, "亲～每天最多玩3次哦～");
                    }
                } else if (times == 0) {
                    setShare(View.VISIBLE);
                } else {
                    // Cleared so that coming back from the round reloads the remaining play count.
                    isFirst = false;
                    Intent intent = new Intent(RedPacketIndexActivity.this, RedPacketCountDownActivity.class);
                    intent.putExtra("rainId", rainId);
                    startActivity(intent);
                }
            }
        } else if (id == R.id.iv_share) {
            if (shareTimes >= 2) {
                setShare(View.GONE);
            } else {
                setShare(View.VISIBLE);
            }
        } else if (id == com.videolibrary.R.id.iv_gift) {
            // Set so that returning from the prize list does not trigger a reload.
            isFirst = true;
            startActivity(new Intent(RedPacketIndexActivity.this, MyPrizeActivity.class));
        }
    }
}
