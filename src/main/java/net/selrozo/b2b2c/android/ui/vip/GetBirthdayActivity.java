/*
 * Shows a birthday-gift form where the member enters a real name, picks a sex and a birthday, then
 * submits it to claim the gift. onCreate styles the system bars, starts an asynchronous fetch of
 * the member's current details with initData, and then builds the date picker and the result popup
 * in initPopup. The fetched VipInfoBean fills the form and is kept in mdata. While the fetched
 * birthday is non-empty, the picker does not open. confirm checks the name and date, posts them,
 * and on success shows the welfare popup; dismissing that popup closes the activity.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.VipInfoBean;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.dialog.BirthdayWelfarePopup;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 生日有礼
 */
public class GetBirthdayActivity extends BaseActivity {

    /**
     * Package-private so the view binder in the same package can assign them.
     */
    RelativeLayout mRlTitle;
    RTextView mTvConfirm;
    RLinearLayout mLlHead;

    TextView mTvTime;
    TextView mTvSelectTime;

    LinearLayout mLlMadam;
    LinearLayout mLlMan;

    ImageView mIvMadam;
    ImageView mIvMan;
    EditText mEtName;

    private VipInfoBean mdata;
    /**
     * 0 means no sex chosen and hides both check marks, 1 marks the man option and 2 marks the
     * madam option.
     */
    private int sex = 0;

    private TimePickerView mTimePickerView;
    private BirthdayWelfarePopup mBirthdayWelfarePopup;
    /**
     * Reads mDateFormat only when a date is picked, after initPopup has set it. For example,
     * picking 5 March 1990 writes "1990-03-05" into the birthday text.
     */
    private OnTimeSelectListener onTimeSelectListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {//选中事件回调
            String s = mDateFormat.format(date);
            mTvTime.setText(s);
        }
    };

    private SimpleDateFormat mDateFormat;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_get_birthday);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // titleBarMarginTop offsets the title bar by the status bar height so it is not drawn
        // under the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.birthday_status_bar)
                .navigationBarColor(R.color.navigation_gray)
                .statusBarDarkFont(false)
                .titleBarMarginTop(mRlTitle)
                .init();

        initData();

        initPopup();
    }

    private void initPopup() {
        //时间选择器
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The same colour is used for both the submit and cancel buttons of the picker.
        int themeColor = Color.parseColor("#FA5D56");
        mTimePickerView = new TimePickerBuilder(context, onTimeSelectListener)
                .setSubmitColor(themeColor)
                .setCancelColor(themeColor)
                .build();

        // asCustom returns the wrapper as BasePopupView, so it is cast back to reach setOnDismiss.
        BasePopupView popup = new XPopup.Builder(context).asCustom(new BirthdayWelfarePopup(context));
        mBirthdayWelfarePopup = (BirthdayWelfarePopup) popup;
        // Dismissing the popup, which only happens after a successful submit, ends the screen.
        mBirthdayWelfarePopup.setOnDismiss(new BirthdayWelfarePopup.onDismiss() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        // The response fills the form and is also stored, because the date-picker click later
        // checks its birthday.
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/birthday/receiveBirthday", new BeanCallback<VipInfoBean>() {
            @Override
            public void response(VipInfoBean data) {
                mdata = data;
                ininView(mdata);
            }
        }, params);
    }

    private void ininView(VipInfoBean data) {
        // A fetched sex outside 1 and 2 hides both check marks. The birthday shown here is what
        // confirm later submits.
        mEtName.setText(data.getTrueName());
        sex = data.getMemberSex();
        initSexView();
        mTvTime.setText(data.getBirthday());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.ll_madam:
                // Only a change of choice refreshes the check marks; tapping the selected option
                // again does nothing.
                if (sex != 2) {
                    sex = 2;
                    initSexView();
                }
                break;
            case R.id.ll_man:
                if (sex != 1) {
                    sex = 1;
                    initSexView();
                }
                break;
            case R.id.tv_confirm:
                confirm();
                break;
            case R.id.tv_select_time:
                // The picker opens only after the fetch has returned and only when it returned no
                // birthday. Before the response arrives, mdata is null and the tap is ignored.
                if (mdata != null && TextUtils.isEmpty(mdata.getBirthday())) {
                    mTimePickerView.show();
                }
                break;
        }
    }

    private void confirm() {
        // Both checks must pass before anything is sent; each failure shows a toast and returns.
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            TToast.showShort(activity, "请填写真实姓名后再次提交");
            return;
        }
        if (TextUtils.isEmpty(mTvTime.getText().toString())) {
            TToast.showShort(activity, "请选择生日后再次提交");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("trueName", mEtName.getText().toString());
        // The current code is sent as-is, so "0" goes out if neither option was ever chosen.
        params.put("memberSex", String.valueOf(sex));
        params.put("birthday", mTvTime.getText().toString());
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/birthday/affirmReceive", new BeanCallback<VipInfoBean>() {
            @Override
            public void response(VipInfoBean data) {
                // The response body is not used; reaching this callback is enough to show the
                // popup.
                mBirthdayWelfarePopup.show();
            }
        }, params);
    }

    /**
     * At most one check mark is visible, and for sex 0 neither is.
     */
    private void initSexView() {
        mIvMadam.setVisibility(sex == 2 ? View.VISIBLE : View.GONE);
        mIvMan.setVisibility(sex == 1 ? View.VISIBLE : View.GONE);
    }

}
