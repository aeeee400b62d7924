/*
 * Plays a recorded live broadcast through TXLivePlayer and shows the anchor's details and the
 * goods count around the video. onCreateNew reads the intent extras and picks a play type from the
 * URL in checkPlayUrl. It then starts playback and requests the playback details, whose reply
 * fills the anchor panel through updateUi. getInitData wires the seek bar and requests the goods
 * count. The player reports start, progress and end through onPlayEvent, which drives the seek bar
 * and time labels. onClick, the lifecycle methods and the seek listener share the flags mPlaying,
 * mVideoPause, mStartSeek and isAutoPause to choose between pause, resume and a full restart.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.EventBusBean;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParam;
import com.hn.library.utils.HnPrefUtils;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.HnReportPop;
import com.selvitec.livelibrary.biz.CareEvent;
import com.selvitec.livelibrary.biz.audience.HnAudienceViewBiz;
import com.live.shoplib.ShopDialogFacade;
import com.live.shoplib.bean.GoodsDetailsListModel;
import com.live.shoplib.ui.dialog.ShareDialog;
import com.loopj.android.http.RequestParams;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.UMShareAPI;
import com.videolibrary.R;

import java.util.Locale;

import net.selrozo.b2b2c.android.model.HnPlayBackDetailsModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HnPlayBackVideoActivity extends BaseActivity implements ITXLivePlayListener {


    /**
     * These view fields have package visibility so the generated binder in the same package can
     * assign them. They stay null until its bind runs.
     */
    TXCloudVideoView mVideoView;
    ImageView       mIvPlay;
    TextView        mTvTime;
    SeekBar         mSeekBar;
    TextView tvShop;
    TextView mTvTime2;
    FrescoImageView fivHeader;
    ImageView       ivVip;
    TextView        tvName;
    LinearLayout    llAncInfo;
    TextView        tvFollow;
    RelativeLayout  rlInfo;
    RecyclerView    recyOnline;
    ImageView       tvClose;
    RelativeLayout  rlTop;
    TextView tvCoin;
    TextView  mTvShopName;
    TextView  mTvShopId;
    LinearLayout mLLStoreMsg;
    TextView     mTvNetSpeed;
    FrescoImageView mIvGoods;
    TextView mTvMoney;
    RelativeLayout  mRlRecommend;
    RelativeLayout  rlTopCon;
    ImageView       mIvShop;
    ImageView       mIvShare;
    TextView        tvId;
    LinearLayout    llMore;
    LinearLayout    llShare;
    LinearLayout    llZan;
    TextView        tvLikeCount;
    TextView        tvCity;
    TextView        tvOnLine;
    TextView tvPlatformName;

    /**
     * Holds the time in ms of the last seek-bar release or the last accepted progress update.
     * Progress events within 500 ms of it are dropped.
     */
    private long                      mTrackingTouchTS = 0;
    /**
     * True while the finger is on the seek bar. Player progress events are ignored meanwhile, so
     * they do not move the thumb under the user.
     */
    private boolean                   mStartSeek       = false;
    private boolean                   mVideoPause      = false;         // 视频暂停
    /**
     * Set by startPlay and cleared by stopPlay. When it is false, the play button restarts the
     * stream instead of toggling pause.
     */
    private boolean                   mPlaying         = false;       //是否播放
    /**
     * Keeps its initial value when checkPlayUrl finds no known suffix. startPlay passes it to the
     * player unchanged in that case.
     */
    private int                       mUrlPlayType     = 1;
    private String                    mUid;
    private String mPlayUrl;
    private String
                                      mLiveId;//直播ID
    private TXLivePlayer mTXLivePlayer;
    private TXLivePlayConfig mPlayConfig      = new TXLivePlayConfig();
    private String           mOwn_id;//用户ID
    private HnAudienceViewBiz mHnAudienceViewBiz;//公共类
    /**
     * Overwritten from "Last_Live_Good_Position" events in onEventCallBack.
     */
    private              int                          mLastRecomGoodPosition;//最新推荐商品位置
    private HnPlayBackDetailsModel.DBean         mBackData;//回放详情
    private              ShareDialog                  dialog;
    private              String share;//分享地址

    /**
     * The extra keys must match the names onCreateNew reads. like_total is shown on screen as-is,
     * so it must already be display text.
     */
    public static void luncher(Activity activity, String uid, String url, String share, String like_total, String live_id) {
        activity.startActivity(new Intent(activity, HnPlayBackVideoActivity.class).
                putExtra("uid", uid).putExtra("url", url)
                .putExtra("share", share).putExtra("like_total", like_total).putExtra("live_id", live_id));
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        EventBus.getDefault().register(this);
        share = getIntent().getStringExtra("share");
        mTvNetSpeed.setVisibility(View.GONE);
        mUid = getIntent().getStringExtra("uid");
        tvLikeCount.setText(getIntent().getStringExtra("like_total"));
        // Uses plain string concatenation. A uid of 123 shows as "ID:123", and a missing extra
        // shows as "ID:null".
        tvId.setText("ID:" + mUid);
        mHnAudienceViewBiz = new HnAudienceViewBiz();
        // The viewer's own id, taken from preferences with an empty string when absent. It is
        // passed to the user-info dialog opened from the avatar.
        mOwn_id = HnPrefUtils.getString("UID", "");
        mPlayUrl = getIntent().getStringExtra("url");
        mLiveId = getIntent().getStringExtra("live_id");//直播ID
        // checkPlayUrl must run before startPlay, because startPlay hands mUrlPlayType to the
        // player.
        checkPlayUrl();
        startPlay();
        getLiveDetail();
    }

    /**
     * 获取直播详情
     */
    public void getLiveDetail() {
        RequestParam map = new RequestParam();
        map.put("live_id", mLiveId);
        HnHttpUtils.getRequest("/live/playback/details", map, "/live/playback/details", new HnResponseHandler<HnPlayBackDetailsModel>(HnPlayBackDetailsModel.class) {
            @Override
            public void hnSuccess(String result) {
                // Only a result code of 0 stores the details. The null check keeps updateUi from
                // running on an empty payload; until then, the taps in onClick that need mBackData
                // do nothing.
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
            public void hnErr(int code, String msg) {
                HnToastUtils.showToastShort(model.getM());
                // Code 10128 makes list screens reload through the RefreshLiveList event and then
                // closes this screen.
                if (model.getC()==10128){
                    EventBus.getDefault().post(new EventBusBean(0, "RefreshLiveList", null));
                    finish();
                }
            }
        });
    }

    /**
     * 显示主播信息
     */
    private void updateUi() {
        // Reads getUser() and getLive() without null checks, so both sub-objects must be present
        // whenever the payload itself is.
        String user_is_follow = mBackData.getUser().getIs_follow();
        //=====是否关注======
        if (!TextUtils.isEmpty(user_is_follow) && !"N".equals(user_is_follow)) {
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
        }
        //=====头像======
        String avatar = mBackData.getUser().getUser_avatar();
        fivHeader.setImageURI(avatar);
        //=====昵称======
        String user_name = mBackData.getUser().getUser_nickname();
        tvName.setText(user_name);
        //======所在城市=========
        String live_local = mBackData.getLive().getLive_local();
        if (!TextUtils.isEmpty(live_local)){
            tvCity.setText(live_local);
        }else {
            // When the server sends no city, a fixed placeholder text is shown instead.
            tvCity.setText("在火星");
        }
        //======观看人数=========
        String onlines = mBackData.getLive().getOnlines();
        if (!TextUtils.isEmpty(onlines)){
            // For example, "25" becomes "25人观看". An empty count leaves the label's existing text
            // in place.
            tvOnLine.setText(onlines+"人观看");
        }
        //======平台名称=========
        String live_platform_name = mBackData.getLive().getLive_platform_name();
        if (!TextUtils.isEmpty(live_platform_name)){
            tvPlatformName.setText(live_platform_name);
        }
    }

    @Override
    public void getInitData() {
        setLisener();
        getData();
    }

    private void setLisener() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mTvTime != null) {
                    // Progress is treated as seconds and split into hours, minutes and seconds.
                    // For example, 3725 gives 01:02:05. (progress % 3600) % 60 equals progress %
                    // 60.
                    mTvTime.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", progress / 3600, (progress % 3600) / 60, (progress % 3600) % 60));
                    // The right-hand label shows the total length from the seek bar's max, which
                    // onPlayEvent sets from the reported duration.
                    mTvTime2.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seekBar.getMax() / 3600, (seekBar.getMax() % 3600) / 60, (seekBar.getMax() % 3600) % 60));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mStartSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the released position in the same seconds unit. Stamping the time next
                // makes progress events in the following 500 ms be ignored, so the thumb does not
                // jump back to the old position.
                mTXLivePlayer.seek(seekBar.getProgress());
                mTrackingTouchTS = System.currentTimeMillis();
                mStartSeek = false;
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fiv_header:
                // The avatar, follow, share and shop taps all need the playback details. Taps
                // before the details reply arrives are ignored.
                if (mBackData == null) return;
                mHnAudienceViewBiz.showUserInfoDialog(mBackData.getLive().getUser_id(), mOwn_id, this, 2, mBackData.getLive().getUser_id(), "N");
                break;
            case R.id.tv_follow:
                if (mBackData == null) return;
                // The anchor's user id is passed as both arguments. addFollow sends only the
                // second one.
                addFollow(mBackData.getLive().getUser_id(), mBackData.getLive().getUser_id());
                break;
            case R.id.ll_share://分享
            case R.id.mIvShare://分享
                if (mBackData == null) return;
                // A new dialog is built on every tap and replaces the earlier reference in the
                // dialog field.
                dialog = new ShareDialog(mLiveId,"playback");
                dialog.setTitle("分享是生活的乐趣~");
                dialog.show(getFragmentManager(), "playback");
                break;
            case R.id.ll_more://举报
            // Reporting does not depend on mBackData, because it uses mUid from the intent.
            showReportPop();
            break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.ll_shop:
                if (mBackData == null) return;
                ShopDialogFacade.showBabyDialog(this, mLiveId, true);//从直播界面进入
                break;
            case com.daltano.android.b2b2c.R.id.mIvPlay:
                // mPlaying is false after stopPlay has run, as at the end of playback. A tap then
                // restarts the stream through startPlay; otherwise it toggles between pause and
                // resume.
                if (mPlaying) {
                    if (mVideoPause) {
                        mTXLivePlayer.resume();
                        if (null != mIvPlay) {
                            mIvPlay.setBackgroundResource(com.hn.library.R.drawable.playback_begin_nor);//暂停
                        }
                    } else {
                        mTXLivePlayer.pause();
                        if (null != mIvPlay) {
                            mIvPlay.setBackgroundResource(com.hn.library.R.drawable.playback_stop_nor);//播放
                        }
                    }
                    // Flipped after acting, so the flag records the state the player was just put
                    // into.
                    mVideoPause = !mVideoPause;
                } else {
                    if (null != mIvPlay) {
                        mIvPlay.setBackgroundResource(com.hn.library.R.drawable.playback_begin_nor);//暂停
                    }
                    startPlay();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK, so shares started from ShareDialog can
        // deliver their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 举报
     */
    private void showReportPop() {
        HnReportPop hnReportPop = new HnReportPop(this, "举报");
        hnReportPop.setOnItemClickListener(new HnReportPop.OnItemClickListener() {
            @Override
            public void dismissLis() {

            }

            @Override
            public void itemClick() {
                // Opens the report screen by router path, with the anchor id taken from the intent
                // uid.
                ARouter.getInstance().build("/app/HnLiveReportAct")
                        .withString("anchor_id", mUid)
                        .navigation();
            }
        });
        hnReportPop.showUp(llMore);
    }

    /**
     * 关注
     */
    public void addFollow(String anchor_id, String userId) {
        // The same userId fills both user_id and anchor_user_id; the second key is only added when
        // userId is non-empty.
        RequestParams map = new RequestParams();
        map.put("user_id", userId);
        if (!TextUtils.isEmpty(userId)) {
            map.put("anchor_user_id", userId);
        }

        HnHttpUtils.postRequest("/user/follow/add", map, "添加关注", new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String result) {
                // Hides the follow button once the server accepts the follow. showEvent can make
                // it visible again later.
                tvFollow.setVisibility(View.GONE);
                HnToastUtils.showToastShort("关注成功");
            }

            @Override
            public void hnErr(int code, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }

    /**
     * 关注的eventBus
     */
    @Subscribe
    public void showEvent(CareEvent event) {
        // No threadMode is given, so EventBus delivers this on the posting thread, unlike
        // onEventCallBack, which uses MAIN.
        tvFollow.setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
    }

    /**
     * 最新推荐商品的eventBus,记录最新推荐商品位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCallBack(EventBusBean event) {
        if (event == null) {
            return;
        }
        if ("Last_Live_Good_Position".equals(event.getType())) {
            // The cast assumes the event object is an Integer. Any other type throws
            // ClassCastException, and null throws NullPointerException when unboxed.
            int position = (int) event.getObj();
            mLastRecomGoodPosition = position;
        }
    }

    @Override
    public void onPlayEvent(int EvtID, Bundle param) {
        // When playback actually begins, the button icon is set back to the playing state.
        if (EvtID == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            if (null != mIvPlay) {
                mIvPlay.setBackgroundResource(com.hn.library.R.drawable.playback_begin_nor);//暂停
            }
        } else if (EvtID == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            if (mStartSeek) {
                return;
            }
            // Both values are used as seconds by the formatting below and by seek in the seek
            // listener.
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);

            long curTS = System.currentTimeMillis();
            // 避免滑动进度条松开的瞬间可能出现滑动条瞬间跳到上一个位置
            if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                return;
            }
            mTrackingTouchTS = curTS;

            if (null != mSeekBar) {
                mSeekBar.setProgress(progress);
            }

            if (null != mTvTime) {
                mTvTime.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", progress / 3600, (progress % 3600) / 60, progress % 60));
                mTvTime2.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", duration / 3600, (duration % 3600) / 60, duration % 60));
            }

            if (null != mSeekBar) {
                mSeekBar.setMax(duration);
            }
        } else if (EvtID == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // Keeps the last frame on screen and clears mPlaying and the listener. mVideoPause is
            // reset so that the next play tap takes the restart path.
            stopPlay(false);
            mVideoPause = false;
            if (null != mTvTime) {
                mTvTime.setText(String.format(Locale.CHINA, "%s", "00:00:00"));
                mTvTime2.setText(String.format(Locale.CHINA, "%s", "00:00:00"));
            }

            if (null != mSeekBar) {
                mSeekBar.setProgress(0);
            }
            if (null != mIvPlay) {
                mIvPlay.setBackgroundResource(com.hn.library.R.drawable.playback_stop_nor);//播放
            }
        }
    }

    @Override
    public void onNetStatus(Bundle param) {
    }

    /**
     * Reuses an existing player. The listener is set again on every call because stopPlay removes
     * it.
     */
    private void startPlay() {
        if (mTXLivePlayer == null) {
            mTXLivePlayer = new TXLivePlayer(this);
        }
        mTXLivePlayer.setPlayerView(mVideoView);
        mTXLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        mTXLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        mTXLivePlayer.setPlayListener(this);
        mPlayConfig.setAutoAdjustCacheTime(true);
        // Equal minimum and maximum values pin the auto-adjusted cache time at 1.
        mPlayConfig.setMinAutoAdjustCacheTime(1);
        mPlayConfig.setMaxAutoAdjustCacheTime(1);
        mPlayConfig.setConnectRetryInterval(10);
        mTXLivePlayer.setConfig(mPlayConfig);
        mTXLivePlayer.startPlay(mPlayUrl, mUrlPlayType);
        mPlaying = true;
    }

    protected void stopPlay(boolean clearLastFrame) {
        if (mTXLivePlayer != null) {
            mTXLivePlayer.setPlayListener(null);
            mTXLivePlayer.stopPlay(clearLastFrame);
            mPlaying = false;
        }
    }

    private void checkPlayUrl() {
        if (TextUtils.isEmpty(mPlayUrl) || (!mPlayUrl.startsWith("http://") && !mPlayUrl.startsWith("https://")) && !mPlayUrl.startsWith("rtmp://")) {
        }
        if ((!mPlayUrl.startsWith("http://") && !mPlayUrl.startsWith("https://"))) {
            Toast.makeText(getApplicationContext(), "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
        } else if (mPlayUrl.contains(".flv")) {
            mUrlPlayType = TXLivePlayer.PLAY_TYPE_VOD_FLV;
        } else if (mPlayUrl.contains(".m3u8")) {
            mUrlPlayType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
        } else if (mPlayUrl.toLowerCase().contains(".mp4")) {
            mUrlPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
        } else {
            Toast.makeText(getApplicationContext(), "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.onResume();
        // isAutoPause is set only by onPause when the player was playing. A user who never left
        // the screen is unaffected by this branch.
        if (isAutoPause) {
            if (!mVideoPause) {
                mTXLivePlayer.resume();
            } else {
                // With mVideoPause set, this restarts from the URL through startPlay rather than
                // calling resume.
                startPlay();
            }
            isAutoPause = false;
        }
    }

    boolean isAutoPause = false;

    @Override
    protected void onPause() {
        super.onPause();
        if (mTXLivePlayer.isPlaying()) {
            // Marks that leaving the screen caused the pause, so onResume knows to bring playback
            // back.
            isAutoPause = true;
            mVideoView.onPause();
            mTXLivePlayer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.onDestroy();
            mVideoView = null;
        }
        // Unregisters before stopping playback, so no further EventBus calls reach the views that
        // are being torn down.
        EventBus.getDefault().unregister(this);
        // true clears the last frame. stopPlay also detaches the listener, so no onPlayEvent
        // arrives after this.
        stopPlay(true);
        mTXLivePlayer = null;
    }

    /**
     * 获取直播中商品
     */
    protected void getData() {
        //列表中商品
        RequestParams map = new RequestParams();
        // Only the first page of 10 items is requested. The label shows the server's total, not
        // the page size; a total of 37 shows "37".
        map.put("page", 1);
        map.put("pageSize", 10);
        map.put("live_id", mLiveId);
        HnHttpUtils.postRequest("/live/playback/goodsList", map, TAG,
                new HnResponseHandler<GoodsDetailsListModel>(GoodsDetailsListModel.class) {
                    @Override
                    public void hnSuccess(String result) {
                        // Skips updating the view when the reply arrives while the activity is
                        // already finishing.
                        if (isFinishing()) return;
                        // A null item list is treated as no goods, and the total is ignored.
                        if (model.getD().getItems() == null) {
                            tvShop.setText("0");
                            return;
                        }
                        tvShop.setText(model.getD().getTotal() + "");
                    }

                    @Override
                    public void hnErr(int code, String msg) {
                        tvShop.setText("0");
                    }
                });

    }

    @Override
    public int getContentViewId() {
        // This layout must contain every id that the generated binder looks up, or bind fails.
        return com.daltano.android.b2b2c.R.layout.activity_play_back_video;
    }
}
