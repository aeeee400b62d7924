/*
 * Shows a host the replay statistics of one finished live broadcast. getInitData reads live_id
 * from the intent extras and getLiveDetail requests /live/playback/details with it. If the
 * response code is 0 and it carries data, the data is kept in mBackData and updateUi fills the
 * cover, duration, time range and six counters. onViewClicked is wired by the generated view
 * binder. It opens the playback video once mBackData is set, or closes the screen on back.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParam;
import com.hn.library.utils.HnDateUtils;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.utils.HnUtils;
import com.hn.library.view.FrescoImageView;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.model.HnPlayBackDetailsModel;

/**
 * 类描述：播主 --- 回放详情
 */
public class HnMyLiveDetailAct extends BaseActivity {
    /**
     * These view fields are filled by HnMyLiveDetailAct$$ViewBinder and stay null until it has
     * bound them.
     */
    View status;
    FrescoImageView fivCover;
    AppCompatImageButton tbBack;
    ImageView tvPlay;
    TextView tvDuration;
    TextView tvInterval;
    TextView tvLike;
    TextView tvShare;
    TextView tvClick;
    TextView tvOrder;
    TextView tvSell;
    TextView tvOnline;
    AppCompatTextView tbTitle;
    AppCompatImageButton tbShare;


    /**
     * Comes from the "live_id" extra and is sent both in the detail request and to the playback
     * screen.
     */
    private String live_id;
    /**
     * Stays null until a successful response arrives, so onViewClicked checks it before opening
     * playback.
     */
    private HnPlayBackDetailsModel.DBean mBackData;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // The base title bar is hidden, and the layout's status view is used as the status bar
        // background with dark status text.
        setShowTitleBar(false);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.5f)
                .statusBarView(status) //指定状态栏背景
                .init();
    }

    @Override
    public void getInitData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made and the screen keeps its layout defaults.
        if (bundle != null) {
            live_id = bundle.getString("live_id");
            getLiveDetail();
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.act_my_live_detail;
    }

    @Override
    public boolean isAddStatusView() {
        // Returns false because the layout's own status view, passed to ImmersionBar, fills the
        // status bar area.
        return false;
    }

    public void getLiveDetail() {
        RequestParam requestParams = new RequestParam();
        requestParams.put("live_id", live_id);
        HnHttpUtils.getRequest("/live/playback/details", requestParams, "/live/playback/details", new HnResponseHandler<HnPlayBackDetailsModel>(HnPlayBackDetailsModel.class) {
            @Override
            public void hnSuccess(String response) {
                // A code of 0 marks success; any other code shows the server's message m as a
                // toast.
                if (model.getC() == 0) {
                    mBackData = model.getD();
                    if (mBackData != null) {
                        updateUi();
                    }
                } else {
                    HnToastUtils.showToastShort(model.getM());
                }
            }

            @Override
            public void hnErr(int errorNo, String hnError) {
                HnToastUtils.showToastShort(hnError);
            }
        });
    }

    private void updateUi() {
        fivCover.setImageURI(Uri.parse(mBackData.getLive().getImage_url()));
        // Both times are parsed as numbers and their difference is read as seconds by the branches
        // below; a non-numeric value makes parseLong throw.
        long s = Long.parseLong(mBackData.getLive().getEnd_time()) - Long.parseLong(mBackData.getLive().getStart_time());
        String str = "";

        // Under 60 s str stays empty and tvDuration keeps its layout text. For example, 125 s
        // gives (125+60)/60 = 3 分, and 3725 s gives 1小时 and 125/60 = 2分.
        if (60 <= s && s < 3600) {
            str = (s + 60) / 60 + "分";
        } else if (s >= 3600) {
            str = s / 3600 + "小时" + s % 3600 / 60 + "分";
        }

        if (!TextUtils.isEmpty(str)) {
            tvDuration.setText(str);
        }
        // Shows the start and end of the broadcast, each formatted by
        // HnDateUtils.getCurrentDateMDHM, joined by a dash.
        tvInterval.setText(HnDateUtils.getCurrentDateMDHM(mBackData.getLive().getStart_time()) + "-" + HnDateUtils.getCurrentDateMDHM(mBackData.getLive().getEnd_time()));
        tvOnline.setText("最高在线\n" + mBackData.getLive().getOnlines());
        tvLike.setText("获赞数量\n" + mBackData.getLive().getLike_total());
        tvShare.setText("分享次数\n" + mBackData.getLive().getShare_total());
        tvClick.setText("商品点击\n" + mBackData.getLive().getClick_goods_total());
        tvOrder.setText("产生订单\n" + mBackData.getLive().getOrder_total());
        // The sales total is turned into a string before HnUtils.setTwoPoint formats it.
        tvSell.setText("销售金额\n" + HnUtils.setTwoPoint("" + mBackData.getLive().getSales_amount_total()));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Both the cover and the play icon open playback, but taps are ignored until the details
        // have loaded.
        if (id == R.id.fiv_cover || id == R.id.tv_play) {
            if (mBackData == null) {
                return;
            }
            // Passes the host's user id, the playback URL, an empty string, the like total as text
            // and this screen's live_id.
            HnPlayBackVideoActivity.luncher(this, mBackData.getLive().getUser_id(), mBackData.getLive().getPlayback_url(), "", mBackData.getLive().getLike_total() + "", live_id);
        } else if (id == R.id.tb_back) {
            finish();
        }
    }
}
