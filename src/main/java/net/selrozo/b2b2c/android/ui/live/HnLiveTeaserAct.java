/*
 * Shows a live-stream teaser loaded by its id, and lets the anchor change its cover, pick goods,
 * share, delete it or start broadcasting. onCreateNew reads the intent, builds the
 * HnBeforeLiveSettingBiz helper and registers for EventBus, and getInitData then asks that helper
 * for the teaser detail. Each helper request reports back through requesting, requestSuccess and
 * requestFail, which branch on the tags upload_pic_file, start_live and teaser_detail. A loaded
 * detail fills the views and starts a countdown to the teaser time, while a successful start opens
 * HnAnchorActivity and closes this screen. Goods picked on another screen come back as an EventBus
 * event that updates the selected count.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseRequestStateListener;
import com.hn.library.base.EventBusBean;
import com.hn.library.global.HnUrl;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.manager.HnAppManager;
import com.hn.library.utils.HnDateUtils;
import com.hn.library.utils.HnPrefUtils;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.utils.HnUtils;
import com.hn.library.view.CommDialog;
import com.hn.library.view.FrescoImageView;
import com.selvitec.livelibrary.model.HnStartLiveInfoModel;
import com.selvitec.livelibrary.ui.anchor.activity.HnAnchorActivity;
import com.daltano.android.b2b2c.R;
import com.live.shoplib.ShopRequest;
import com.live.shoplib.ui.dialog.ShareDialog;
import com.live.shoplib.widget.ActivityCountDownTimer;
import com.umeng.socialize.UMShareAPI;

import net.selrozo.b2b2c.android.biz.live.HnBeforeLiveSettingBiz;
import net.selrozo.b2b2c.android.model.HnStopLiveModel;
import net.selrozo.b2b2c.android.model.HnliveTeaserDetailModel;
import net.selrozo.b2b2c.android.util.HnLocationBiz;
import net.selrozo.b2b2c.android.util.HnUiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//预告预览

public class HnLiveTeaserAct extends BaseActivity implements
        HnLocationBiz.OnLocationListener, BaseRequestStateListener {

    /**
     * These views are filled by HnLiveTeaserAct$$ViewBinder; they stay null until that binding
     * runs and become null again after unbind.
     */
    EditText tvTitle;
    FrescoImageView fivAddCover;
    LinearLayout llMidd;
    TextView tvStart;
    TextView tvSelGoods;
    TextView tvSelNum;
    LinearLayout llSelGoods;
    AppCompatImageButton tbBack;
    AppCompatTextView tbTitle;
    AppCompatImageButton tbShare;
    CheckBox mBoxSure;
    TextView tvTime;
    TextView tvTime1;
    TextView tvTime2;
    TextView tvTime3;
    TextView tvTime4;
    TextView tvDelete;
    LinearLayout llTime;
    LinearLayout llBottom;

    /**
     * Used as the request tag for the end-live call in requestFail.
     */
    private String TAG = HnLiveTeaserAct.class.getSimpleName();
    /*
    定位
     */
    private String city = "";
    private String province = "";
    /**
     * 定位相关.
     **/
    public static final int Open_Location_Code = 2;
    /**
     * These are the request codes checked in onActivityResult; a result for either one re-runs
     * initLocation.
     */
    public static final int Open_LocationSer_Code = 3;
    private HnLocationBiz mHnLocationBiz;
    /**
     * 预告详情
     */
    private HnliveTeaserDetailModel.DBean.LiveBean mTeaserDetail;

    private HnBeforeLiveSettingBiz mHnBeforeLiveSettingBiz;
    /**
     * Set to 0 here and again in initView, and changed nowhere else in this class; startLive sends
     * it as live_type.
     */
    private int choose_type = 0;
    private int mLoctType = 0;
    private String imgUrl;
    private String lat, lng;
    /**
     * The teaser id from the launching intent, used by the detail request, delete, start and
     * share.
     */
    private String live_id;
    private HnStartLiveInfoModel.DBean mLiveBean;

    /**
     * Holds the comma-separated ids of the chosen goods. It is sent to HnLiveAddGoodsAct and
     * replaced by the RefreshSelGoodsList event, and it starts empty so the count reads zero.
     */
    private String mIds = "";

    private String cityAddress;//定位的城市地区

    /**
     * startActivityCountDownTimer creates a new timer each time a detail load succeeds.
     */
    private ActivityCountDownTimer countDownTimer;

    //是否显示底部操作栏
    private boolean mIsAnchor = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, so the view fields are still null for any code that runs
        // inside that superclass call.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_live_teaser;
    }

    @Override
    public boolean isAddStatusView() {
        return false;
    }

    @Override
    public void getInitData() {
        // Depends on initView having created mHnBeforeLiveSettingBiz and on live_id already being
        // read from the intent; the answer arrives under the tag teaser_detail.
        mHnBeforeLiveSettingBiz.requestToTeaserDetail(live_id);
    }

    /**
     * One click handler for every view the binder wires up; it branches on the view id, and an id
     * with no case does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.fiv_add_cover:
                // The upload finishes asynchronously, and the new cover is shown in requestSuccess
                // under the tag upload_pic_file.
                mHnBeforeLiveSettingBiz.uploadPicFile();
                break;
            case R.id.tv_delete:
                //删除

                HnUtils.commonDialog(this, "删除", "取消", "确认删除该预告？",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletion runs only after the user confirms in the dialog.
                                clickDelete(live_id);
                            }
                        }).show();

                break;
            // Whether this starts a broadcast or only creates a teaser is decided in
            // requestSuccess, from the check state of mBoxSure at that moment.
            case R.id.tv_start:
                //开始直播
                mHnBeforeLiveSettingBiz.requestToStartLiveTeaser(live_id);
                break;
            case R.id.ll_sel_goods:
                Bundle bundle = new Bundle();
                // Sends the current selection to the goods screen; the new selection comes back
                // through refresh.
                bundle.putString("ids", mIds);
                openActivity(HnLiveAddGoodsAct.class, bundle);
                break;
            case R.id.tb_back:
                // Closes through HnAppManager rather than by calling finish directly.
                HnAppManager.getInstance().finishActivity();
                break;
            // Opens ShareDialog for this live_id with the type teaser, using the framework
            // fragment manager.
            case R.id.tb_share:
                //分享
                new ShareDialog(live_id, "teaser").show(getFragmentManager(), "teaser");
                break;
        }
    }

    /**
     * Closes the activity once ShopRequest reports completion through finishs.
     */
    private void clickDelete(String id) {
        ShopRequest.deleteTeaser(id, new ShopRequest.OnRespondNothing() {
            @Override
            public void finishs() {
                finish();
            }
        });
    }

    /**
     * Counts down from now to the teaser time and writes days, hours, minutes and seconds into
     * tvTime1 to tvTime4 once a second; it does nothing before a detail has loaded.
     */
    private void startActivityCountDownTimer() {
        if (null == mTeaserDetail) {
            return;
        }
        // teaser_time is a string of epoch seconds, and Long.parseLong throws
        // NumberFormatException if it is null or not numeric.
        long mT = Long.parseLong(mTeaserDetail.getTeaser_time());

        // The seconds are turned into milliseconds before the current time is subtracted. For a
        // teaser 90 seconds ahead this gives 90000, and the timer ticks every 1000 ms.
        long millis = mT * 1000 - System.currentTimeMillis();
        countDownTimer = new ActivityCountDownTimer(millis, 1000);
        countDownTimer.setOnTimerTickListener(new ActivityCountDownTimer.OnTimerTickListener() {
            @Override
            public void onTick(long day, long hour, long min, long second) {
                // Each unit is passed through HnDateUtils.AddZero before it is shown, one unit per
                // text view.
                tvTime1.setText(HnDateUtils.AddZero(day));
                tvTime2.setText(HnDateUtils.AddZero(hour));
                tvTime3.setText(HnDateUtils.AddZero(min));
                tvTime4.setText(HnDateUtils.AddZero(second));
            }

            @Override
            public void onFinish() {

            }
        });

        countDownTimer.start();

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroy, and refresh receives
        // events only while registered.
        EventBus.getDefault().register(this);
        live_id = getIntent().getStringExtra("live_id");
        // Defaults to true, so a caller that leaves out the extra gets the bottom action bar
        // shown.
        mIsAnchor = getIntent().getBooleanExtra("isAnchor", true);

        // initView must run before getInitData, because it creates the request helper that
        // getInitData uses.
        initView();
        initLocation();
    }

    private void initView() {
        setShowTitleBar(false);
        choose_type = 0;
        mHnBeforeLiveSettingBiz = new HnBeforeLiveSettingBiz(this);
        mHnBeforeLiveSettingBiz.setBaseRequestStateListener(this);
        // Starts the counter at zero goods; refresh rewrites it with the same suffix.
        tvSelNum.setText("0" + getString(R.string.a_baby));
        llBottom.setVisibility(mIsAnchor ? View.VISIBLE : View.GONE);
        mBoxSure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked switches the screen to creating a teaser: the time row appears with the
                // current date and the button label changes. Unchecked hides the time row and
                // restores the open-live label.
                if (isChecked) {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(HnDateUtils.getCurrentDateF());
                    tvStart.setText(R.string.create_teaser);
                } else {
                    tvTime.setVisibility(View.GONE);
                    tvStart.setText(R.string.open_live);
                }
            }
        });

    }

    private void initLocation() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLocationSuccess(String province, String city, String area,
                                  String latitude, String lontude) {
        // Location callbacks can arrive after the activity has begun finishing, and such late
        // results are dropped.
        if (isFinishing()) {
            return;
        }
        this.city = city;
        this.province = province;
        lat = latitude;
        lng = lontude;
        updateLocation(province, city);
    }

    @Override
    public void onLocationFail(String cause, int errorCode) {
        if (isFinishing()) {
            return;
        }
        HnToastUtils.showToastShort(HnUiUtils.getString(R.string.loca_fail));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI so that share flows started from this screen get
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (Open_LocationSer_Code == requestCode || Open_Location_Code == requestCode) {
            initLocation();
        }
    }

    @Override
    public void requesting() {
        // Shows the loading indicator; requestSuccess and requestFail both call done to close it.
        showDoing(HnUiUtils.getString(R.string.loading), null);
    }

    @Override
    public void requestSuccess(String tag, String userkey, Object obj) {
        // done runs before the isFinishing check, so the indicator closes even when the result is
        // then ignored.
        done();
        if (isFinishing()) {
            return;
        }
        if ("upload_pic_file".equals(tag)) {
            // For uploads, userkey carries the image path. It is saved under def_img, and shown
            // through HnUrl.setImageUrl only when it is non-empty and the view is bound.
            imgUrl = userkey;
            HnPrefUtils.setString("def_img", imgUrl);
            if (!TextUtils.isEmpty(imgUrl) && fivAddCover != null) {
                String bg_url = HnUrl.setImageUrl(imgUrl);
                fivAddCover.setImageURI(Uri.parse(bg_url));
            }
        } else if ("start_live".equals(tag)) {
            // A checked box means only a teaser was created, so the screen shows a toast and stays
            // open.
            if (mBoxSure.isChecked()) {
                HnToastUtils.showToastShort("直播预告已创建");
            } else {
                //开启后续操作
                HnPrefUtils.setBoolean("LIVE_SHARE_CHOOSER_FIRST", false);
                // A null model or missing data ends handling without notice and leaves the screen
                // as it was.
                HnStartLiveInfoModel liveinfo = (HnStartLiveInfoModel) obj;
                if (liveinfo == null || liveinfo.getD() == null) {
                    return;
                }
                mLiveBean = liveinfo.getD();
                startLive();
            }
        } else if ("teaser_detail".equals(tag)) {
            //预告详情
            HnliveTeaserDetailModel model = (HnliveTeaserDetailModel) obj;
            if (model == null || model.getD() == null) {
                return;
            }
            mTeaserDetail = model.getD().getLive();
            updateUi();
        }
    }

    private void updateUi() {
        //显示数据，这是预览

        imgUrl = mTeaserDetail.getLive_cover();
        // The cover from the detail is parsed as it is, unlike an uploaded cover, which first goes
        // through HnUrl.setImageUrl.
        String bg_url = imgUrl;
        fivAddCover.setImageURI(Uri.parse(bg_url));
        tvTitle.setText(mTeaserDetail.getLive_title());

        // The same teaser_time string feeds this label and the countdown.
        tvTime.setText(HnDateUtils.stampToDateSs(mTeaserDetail.getTeaser_time()));

        startActivityCountDownTimer();
    }

    //切换直播界面
    private void startLive() {
        if (isFinishing()) return;
        if (null == mLiveBean) {
            return;
        }
        Bundle dRotate = new Bundle();
        dRotate.putSerializable("data", mLiveBean);
        dRotate.putInt("live_type", choose_type);
        dRotate.putString("share", mLiveBean.getShare_url());
        startActivity(new Intent(this, HnAnchorActivity.class).putExtras(dRotate));
        // This screen finishes once the anchor activity is launched, so going back does not return
        // here.
        finish();
    }


    @Override
    public void requestFail(String tag, int msgcode, String msg) {
        done();
        if (isFinishing()) {
            return;
        }
        if ("upload_pic_file".equals(tag)) {
            HnToastUtils.showToastShort(msg);
        } else if ("start_live".equals(tag)) {
            // The share-chooser flag is reset on every start_live failure, as it is on success.
            HnPrefUtils.setBoolean("LIVE_SHARE_CHOOSER_FIRST", false);
            // Code 10008 opens a dialog built from the live_start and ban_hint strings, and its
            // sureClick does nothing.
            if (msgcode == 10008) {
                //禁止直播提示
                CommDialog.newInstance(this).setClickListen(new CommDialog.OneSelDialog() {
                    @Override
                    public void sureClick() {

                    }
                }).setTitle(getString(R.string.live_start)).setContent(getString(R.string.ban_hint)).show();
            } else if (10005 == msgcode) {
                // For 10005 the message is shown and an end-live GET is sent with no parameters,
                // tagged with TAG; both callbacks ignore the outcome.
                HnToastUtils.showToastShort(msg);
                // 通知服务器结束直播
                HnHttpUtils.getRequest("/live/anchor/endLive", null, TAG, new HnResponseHandler<HnStopLiveModel>(this, HnStopLiveModel.class) {
                    @Override
                    public void hnSuccess(String sMsg) {

                    }

                    @Override
                    public void hnErr(int status, String hnMsg) {

                    }
                });
            } else {
                HnToastUtils.showToastShort(msg);
            }
        } else if ("teaser_detail".equals(tag)) {
            HnToastUtils.showToastShort(msg);
        }
    }

    /*
    更新地址
     */
    private void updateLocation(String province, String city) {
        // Joins province and city with no separator, so "A" and "B" give "AB".
        cityAddress = province + city;
    }

    /**
     * Delivered on the main thread, so the text view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventBusBean obj) {
        if (obj != null && TextUtils.equals(obj.getType(), "RefreshSelGoodsList")) {
            // The count is the number of comma-separated parts: "3,7,9" gives 3, one id without a
            // comma gives 1, and an empty or null value gives 0. split drops trailing empty parts,
            // so "3,7," gives 2.
            mIds = (String) obj.getObj();
            if (!TextUtils.isEmpty(mIds)) {
                if (mIds.contains(",")) {
                    String[] idsArr = mIds.split(",");
                    tvSelNum.setText(idsArr.length + getString(R.string.a_baby));
                } else {
                    tvSelNum.setText(1 + getString(R.string.a_baby));
                }
            } else {
                tvSelNum.setText(0 + getString(R.string.a_baby));
            }
        }
    }

}
