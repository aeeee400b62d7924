/*
 * Collects a title, cover image, selected goods and an optional scheduled time, then asks the
 * server either to start a live session or to create a teaser. onClick dispatches taps: the cover
 * upload and the start request go through HnBeforeLiveSettingBiz, whose results come back through
 * requesting, requestSuccess and requestFail, keyed by parser name. Location callbacks fill city,
 * province, lat, lng and cityAddress, and goods ids arrive as an EventBus event in refresh; all of
 * these are read when the start request is sent. On M and above starting needs the camera
 * permission, and a successful non-teaser start opens HnAnchorActivity and finishes this screen.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.hn.library.view.CommDialog;
import com.hn.library.view.FrescoImageView;
import com.selvitec.livelibrary.model.HnStartLiveInfoModel;
import com.selvitec.livelibrary.ui.anchor.activity.HnAnchorActivity;
import com.daltano.android.b2b2c.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.selrozo.b2b2c.android.biz.live.HnBeforeLiveSettingBiz;
import net.selrozo.b2b2c.android.model.HnCanLiveModel;
import net.selrozo.b2b2c.android.model.HnStopLiveModel;
import net.selrozo.b2b2c.android.util.HnLocationBiz;
import net.selrozo.b2b2c.android.util.HnUiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HnStartLiveAct extends BaseActivity implements HnLocationBiz.OnLocationListener, BaseRequestStateListener {

	/**
	 * The view fields below are left package-private so the view binder in this package can assign
	 * them.
	 */
	LinearLayout llSelGoods;

	EditText tvTitle;

	FrescoImageView fivAddCover;

	LinearLayout llMidd;

	TextView tvStart;

	TextView tvSelGoods;

	TextView tvSelNum;

	AppCompatImageButton tbBack;

	AppCompatTextView tbTitle;

	AppCompatTextView tbSubtitle;

	CheckBox mBoxSure;

	TextView tvTime;

	/**
	 * log tag
	 */
	private String TAG = "HnBeforeLiveSettingActivity";

	/**
	 * 封面
	 */
	private String imgUrl;

	/**
	 * 经纬度
	 */
	private String cityAddress, city = "", province = "", lat, lng;

	/**
	 * Read from the launching intent's "bean" extra in onCreateNew.
	 */
	private HnCanLiveModel.DBean mDbean;

	/**
	 * Performs the cover upload and the start request, reporting back through this screen's
	 * BaseRequestStateListener methods.
	 */
	private HnBeforeLiveSettingBiz mHnBeforeLiveSettingBiz;

	/**
	 * 竖屏/横屏直播方式
	 */
	private int choose_type = 0;

	/**
	 * 逻辑类型
	 */
	public static final int Open_Location_Code = 0x02;

	/**
	 * 位置逻辑类型
	 */
	private int mLoctType = 0;

	/**
	 * Obtained in initLocation each time location is (re)started, with this screen set as its
	 * listener.
	 */
	private HnLocationBiz mHnLocationBiz;

	/**
	 * 系统服务开启码
	 */
	public static final int Open_LocationSer_Code = 0x03;

	/**
	 * 主播信息
	 */
	private HnStartLiveInfoModel.DBean mLiveBean;

	/**
	 * 所需权限码
	 */
	private static final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CAPTURE_VIDEO_OUTPUT, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

	/**
	 * DialogTip
	 */
	private AlertDialog dialog;

	/**
	 * 选择商品
	 */
	private String mIds = "";

	/**
	 * 开播时间
	 */
	private long teaser_time;

	/**
	 * One handler for all six clickable views the binder wires, chosen by view id.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fiv_add_cover:// 添加封面
				mHnBeforeLiveSettingBiz.uploadPicFile();
				break;
			case R.id.ll_sel_goods:// 选择商品
				Bundle bundle = new Bundle();
				bundle.putString("ids", mIds);
				openActivity(HnLiveAddGoodsAct.class, bundle);
				break;
			case com.videolibrary.R.id.tv_start:// 开始直播
				// Only permissions[2], the camera, is checked before starting; when it is missing
				// the request is not sent and the explanation dialog is shown instead.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (ContextCompat.checkSelfPermission(HnStartLiveAct.this, permissions[2]) != PackageManager.PERMISSION_GRANTED) {
						showDialogTipUserRequestPermission();
						return;
					}
				}
				// teaser_time changes only in the picker callback, so it stays 0 until a time has
				// been picked; mIds is "" when no goods were chosen.
				mHnBeforeLiveSettingBiz.requestToStartLive(imgUrl, tvTitle.getText().toString().trim(), cityAddress, lat, lng, city, province, mIds, teaser_time, mBoxSure.isChecked());
				break;
			case R.id.tb_back:
				// Closes the screen through the app-wide manager rather than calling finish
				// directly.
				HnAppManager.getInstance().finishActivity();
				break;
			case R.id.tb_subtitle:
				HnWebActivity.luncher(this, getString(com.hn.library.R.string.live_description), "https://liveapi.example/v2/user/app/liveAgreement", "Comm");
				break;
			case com.videolibrary.R.id.tv_time:
				// The picker shows year to minute (seconds hidden) and starts at the current time.
				TimePickerBuilder pvTime = new TimePickerBuilder(HnStartLiveAct.this, new OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {//选中事件回调
						// Stored in seconds: a pick of 90,500 ms since the epoch gives 90,500 /
						// 1000 = 90, the integer division dropping the milliseconds.
						teaser_time = date.getTime() / 1000;
						tvTime.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(date));
					}
				});
				//年月日时分秒 的显示与否，不设置则默认全部显示
				pvTime.setType(new boolean[]{true, true, true, true, true, false})
						.setLabel("年", "月", "日", "时", "分", "")
						.isCenterLabel(false)
						.setContentTextSize(21)
						.setDate(Calendar.getInstance())
						.setDecorView(null)
						.build().show();
				break;
		}
	}

	/**
	 * Not cancelable, so the user must either go on to the system request or leave the screen,
	 * which finishes it.
	 */
	private void showDialogTipUserRequestPermission() {
		new AlertDialog.Builder(this).setTitle("相机权限、读写权限").setMessage("由于需要摄像，需要开启相机权限\n存储文件，需要开启读写权限\n否则无法正常使用").setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				startRequestPermission();
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				HnToastUtils.showCenterToast("请允许权限开启");
				finish();
			}
		}).setCancelable(false).show();
	}

	/**
	 * Request code 321 is the value onRequestPermissionsResult matches against; all four
	 * permissions are asked for together.
	 */
	private void startRequestPermission() {
		ActivityCompat.requestPermissions(this, permissions, 321);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 321) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// Fewer than three results means there is no entry for index 2, the camera, so
				// nothing is decided; the system can return an empty array when the request is
				// interrupted.
				if (grantResults.length <= 2) {
					return;
				}
				if (grantResults[2] != PackageManager.PERMISSION_GRANTED) {
					// With no rationale offered, the system prompt will not appear again, so the
					// user is pointed to app settings. Otherwise this screen finishes.
					if (!shouldShowRequestPermissionRationale(permissions[2])) {
						showDialogTipUserGoToAppSettting();
					} else {
						HnToastUtils.showCenterToast("请允许权限开启");
						finish();
					}
				} else {
					// Only the toast follows; the user has to tap start again to send the request.
					Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * The dialog is kept in a field so that onActivityResult can dismiss it once the permission
	 * has been granted in settings.
	 */
	private void showDialogTipUserGoToAppSettting() {
		dialog = new AlertDialog.Builder(this).setTitle("权限不可用").setMessage("请在-应用设置-权限-中，手动开启权限").setPositiveButton("去开启", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				goToAppSetting();
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				HnToastUtils.showCenterToast("请允许权限开启");
				finish();
			}
		}).setCancelable(false).show();
	}

	/**
	 * Opens this app's system details page; request code 123 brings the user back to
	 * onActivityResult, where the camera permission is checked again.
	 */
	private void goToAppSetting() {
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", getPackageName(), null);
		intent.setData(uri);
		startActivityForResult(intent, 123);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returning from either location screen restarts location, whatever the result code.
		if (Open_LocationSer_Code == requestCode || Open_Location_Code == requestCode) {
			initLocation();
		}
		if (requestCode == 123) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// If the camera permission is still missing after settings, the settings dialog is
				// shown again, which loops until it is granted or the user cancels.
				if (ContextCompat.checkSelfPermission(this, permissions[2]) != PackageManager.PERMISSION_GRANTED) {
					showDialogTipUserGoToAppSettting();
				} else {
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
					Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_start_live;
	}


	@Override
	public boolean isAddStatusView() {
		return false;
	}

	@Override
	public void onCreateNew(Bundle savedInstanceState) {
		// Registered here and unregistered in onDestroy, so refresh receives goods-selection
		// events only while the screen exists.
		EventBus.getDefault().register(this);

		mDbean = (HnCanLiveModel.DBean) getIntent().getSerializableExtra("bean");
		String stylistName = getIntent().getStringExtra("title");
		// The saved title is the default, and a non-empty "title" extra from the intent replaces
		// it.
		tvTitle.setText(HnPrefUtils.getString("title", ""));
		if (!TextUtils.isEmpty(stylistName)) {
			tvTitle.setText(stylistName);
		}
		initView();
		initLocation();
	}

	/**
	 * Must run before any tap, since onClick and the result callbacks use the biz object created
	 * here.
	 */
	private void initView() {
		setShowTitleBar(false);
		choose_type = 0;
		mHnBeforeLiveSettingBiz = new HnBeforeLiveSettingBiz(HnStartLiveAct.this);
		mHnBeforeLiveSettingBiz.setBaseRequestStateListener(this);

		tvSelNum.setText("0" + getString(com.hn.library.R.string.a_baby));
		// Checking the box switches the screen to teaser mode: the time row appears showing the
		// current date and the start button's text changes; unchecking hides the row again.
		mBoxSure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					tvTime.setVisibility(View.VISIBLE);
					tvTime.setText(HnDateUtils.getCurrentDateF());
					tvStart.setText(getString(com.hn.library.R.string.create_teaser));
				} else {
					tvTime.setVisibility(View.GONE);
					tvStart.setText(getString(com.hn.library.R.string.open_live));
				}
			}
		});

	}

	/**
	 * 开启定位
	 */
	private void initLocation() {
		mHnLocationBiz = HnLocationBiz.getInsrance();
		mHnLocationBiz.setOnLocationListener(this);
		mHnLocationBiz.startLocation(this);
	}


	@Override
	public void onLocationSuccess(String province, String city, String district, String lat, String lng) {
		// Location can report after the screen has begun finishing, so late results are ignored.
		if (isFinishing()) {
			return;
		}
		this.city = city;
		this.province = province;
		this.lat = lat;
		this.lng = lng;
		updateLocation(province, city);
	}

	@Override
	public void onLocationFail(String result, int code) {
		if (isFinishing()) {
			return;
		}
		HnToastUtils.showToastShort(HnUiUtils.getString(com.hn.library.R.string.loca_fail));
	}

	@Override
	public void requesting() {
		showDoing(HnUiUtils.getString(com.hn.library.R.string.loading), null);
	}

	/**
	 * done() runs before the finishing check so the loading indicator started in requesting is
	 * always closed.
	 */
	@Override
	public void requestSuccess(String parserName, String url, Object resultBean) {
		done();
		if (isFinishing()) {
			return;
		}
		if ("upload_pic_file".equals(parserName)) {
			// For the cover upload, the url argument carries the uploaded image path; it is kept
			// for the start request and saved under "def_img".
			imgUrl = url;
			HnPrefUtils.setString("def_img", imgUrl);
			if (!TextUtils.isEmpty(imgUrl) && fivAddCover != null) {
				fivAddCover.setImageURI(Uri.parse(HnUrl.setImageUrl(imgUrl)));
			}
		} else if ("start_live".equals(parserName)) {
			// In teaser mode a success only shows a toast and the screen stays open.
			if (mBoxSure.isChecked()) {//已经创建预告
				HnToastUtils.showToastShort("直播预告已创建");
			} else {
				HnPrefUtils.setBoolean("LIVE_SHARE_CHOOSER_FIRST", false);
				// startLive runs only when the response and its data part are both non-null;
				// otherwise nothing visible happens.
				HnStartLiveInfoModel liveBean = (HnStartLiveInfoModel) resultBean;
				if (liveBean != null) {
					if (liveBean.getD() != null) {
						mLiveBean = liveBean.getD();
						startLive();
					}
				}
			}
		}
	}

	/**
	 * Passes the server's live data, the orientation value (always 0 from initView) and the share
	 * URL to the live screen.
	 */
	private void startLive() {
		if (isFinishing()) {
			return;
		}

		if (mLiveBean == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", mLiveBean);
		bundle.putInt("live_type", choose_type);
		bundle.putString("share", mLiveBean.getShare_url());
		Intent intent = new Intent(HnStartLiveAct.this, HnAnchorActivity.class)
				.putExtras(bundle);

		startActivity(intent);
		// Finishing here means going back from the live screen does not return to this setup
		// screen.
		finish();//finish 自己
	}

	@Override
	public void requestFail(String parserName, int code, String errMsg) {
		done();
		if (isFinishing()) {
			return;
		}
		if ("upload_pic_file".equals(parserName)) {
			HnToastUtils.showToastShort(errMsg);
		} else if ("start_live".equals(parserName)) {
			HnPrefUtils.setBoolean("LIVE_SHARE_CHOOSER_FIRST", false);
			if (code == 10008) {//该用户不能开播
				CommDialog.newInstance(this).setClickListen(new CommDialog.OneSelDialog() {
					@Override
					public void sureClick() {

					}
				}).setTitle(getString(com.hn.library.R.string.live_start)).setContent(getString(com.hn.library.R.string.ban_hint)).show();
			} else if (10005 == code) {
				// The response handler's callbacks are empty, so the outcome of this endLive
				// request is ignored.
				HnToastUtils.showToastShort(errMsg);
				//不能开播

				HnHttpUtils.getRequest("/live/anchor/endLive", null, TAG, new HnResponseHandler<HnStopLiveModel>(this, HnStopLiveModel.class) {
					@Override
					public void hnErr(int code, String err) {

					}

					@Override
					public void hnSuccess(String url) {

					}
				});
			} else {
				HnToastUtils.showToastShort(errMsg);
			}
		}
	}

	/**
	 * Joins the two names without a separator: province "P" and city "C" give "PC".
	 */
	private void updateLocation(String strProvice, String cityCode) {
		cityAddress = "" + strProvice + cityCode;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void getInitData() {

	}

	/**
	 * Delivered on the main thread because it updates tvSelNum.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refresh(EventBusBean bean) {
		if (null == bean) return;
		if (TextUtils.equals(bean.getType(), "RefreshSelGoodsList")) {
			mIds = (String) bean.getObj();
			if (!TextUtils.isEmpty(mIds)) {
				// The count is the number of comma-separated parts: "12,15,20" gives 3, while a
				// single id without a comma gives 1 and an empty string gives 0.
				if (mIds.contains(",")) {
					String[] sptis = mIds.split(",");
					tvSelNum.setText(sptis.length + getString(com.hn.library.R.string.a_baby));
				} else {
					tvSelNum.setText("1" + getString(com.hn.library.R.string.a_baby));
				}
			} else {
				tvSelNum.setText("0" + getString(com.hn.library.R.string.a_baby));
			}
		}
	}
}
