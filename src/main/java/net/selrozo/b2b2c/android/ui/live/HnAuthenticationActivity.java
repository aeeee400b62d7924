/*
 * Handles real-name verification, which needs a name, an ID number and front and back ID photos.
 * On creation it fetches any existing certification record and fills the form from it. Photo and
 * save taps go through a helper object, which reports back through the request-state callbacks,
 * each marked by a request tag. Photo URLs are kept in onePath and twoPath, and check requires
 * both before the application is committed. A successful commit closes this screen and the
 * live-start screen.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseRequestStateListener;
import com.hn.library.global.HnUrl;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.manager.HnAppManager;
import com.hn.library.utils.HnLogUtils;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.utils.HnUtils;
import com.hn.library.view.FrescoImageView;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.biz.live.HnAnchorAuthenticationBiz;
import net.selrozo.b2b2c.android.model.AuthDetailModel;
import net.selrozo.b2b2c.android.util.HnUiUtils;
import net.selrozo.b2b2c.android.widget.HnButtonTextWatcher;

public class HnAuthenticationActivity extends BaseActivity implements BaseRequestStateListener {
    /**
     * Slot keys passed to uploadPicFile; they come back as the upload result, so updateUI knows
     * which photo the URL belongs to.
     */
    private static final String select_one = "select_one";
    private static final String select_two = "select_two";

    /**
     * Assigned by the generated view binder and cleared again on unbind.
     */
    EditText mApplyNameTv;
    EditText mApplyIdcardTv;
    FrescoImageView mIvId1;
    FrescoImageView mIvId2;
    CheckBox mBoxSure;
    TextView tvSave;
    private boolean isCheck = true;
    private HnAnchorAuthenticationBiz mHnAnchorAuthenticationBiz;
    /**
     * Set from the fetched record or from an upload URL; an empty value means no photo yet, which
     * check rejects.
     */
    private String onePath;
    private String twoPath;
    private String threePath;
    private EditText[] mEts;
    private HnButtonTextWatcher mWatcher;
    private AuthDetailModel.DEntity.DataBean data;
    private boolean hadAuth = false;
    private String rule_url;

    @Override
    public int getContentViewId() {
        return R.layout.activity_auth_detail;
    }

    @Override
    public void getInitData() {

    }

    public void onClick(View view) {
        // The keyboard is hidden before any branch runs, so it is closed whichever view was
        // tapped.
        HnUtils.hideSoftInputFrom(this, mApplyIdcardTv, mApplyIdcardTv);
        switch (view.getId()) {
            case R.id.mIvId1://选择身份证正面
                mHnAnchorAuthenticationBiz.uploadPicFile(select_one);
                break;
            case R.id.mIvId2://选择身份证反面
                mHnAnchorAuthenticationBiz.uploadPicFile(select_two);
                break;
            case com.videolibrary.R.id.mTvSure://协议
                HnWebActivity.luncher(this, "示例商城主播协议", "https://liveapi.shop.example/v2/user/app/liveAgreement", "Comm");
                break;
            case R.id.tv_save:
                // Trimming makes input of only spaces count as empty in check.
                String applyName = mApplyNameTv.getText().toString().trim();
                String applyIdcard = mApplyIdcardTv.getText().toString().trim();
                if (check(applyName, applyIdcard, onePath, twoPath)) {
                    // data is still null unless the details fetch succeeded with a record; it is
                    // passed as it is.
                    mHnAnchorAuthenticationBiz.requestToCommitAnchorApply(data, applyName, applyIdcard, onePath, twoPath);
                }
                break;
        }
    }


    /**
     * Fields are tested in order and the first empty one stops the check with one toast. For
     * example, name "A" with an empty ID number shows the ID prompt and returns false, and the
     * photos are never tested. The name prompt reuses the input's hint text.
     */
    private boolean check(String applyName, String applyIdcard, String onePath, String twoPath) {
        if (TextUtils.isEmpty(applyName)) {
            HnToastUtils.showToastShort(mApplyNameTv.getHint().toString().trim());
            return false;
        }
        if (TextUtils.isEmpty(applyIdcard)) {
            HnToastUtils.showToastShort("请填写身份证号");
            return false;
        }
        if (TextUtils.isEmpty(onePath)) {
            HnToastUtils.showToastShort("请上传身份证头像面");
            return false;
        }
        if (TextUtils.isEmpty(twoPath)) {
            HnToastUtils.showToastShort("请上传身份证国徽面");
            return false;
        }
        return true;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        initView();
        setListener();
        // Defaults to false when the starting intent has no such extra.
        hadAuth = getIntent().getBooleanExtra("hadAuth", false);
        getRealNameDetails();
        mSubtitle.setVisibility(View.GONE);
        // The agreement box is forced on and disabled, so the user cannot untick it.
        mBoxSure.setChecked(true);
        mBoxSure.setEnabled(false);
    }

    private void getRealNameDetails() {
        // The handler parses the response into AuthDetailModel and exposes it as model in the
        // callbacks.
        HnHttpUtils.postRequest("/user/certification/detail", null, TAG, new HnResponseHandler<AuthDetailModel>(AuthDetailModel.class) {
            @Override
            public void hnSuccess(String result) {
                // Skips work when the screen is closing; a reply with no d or no data leaves the
                // form blank.
                if (isFinishing() || model.getD() == null || model.getD().getData() == null) {
                    return;
                }
                data = model.getD().getData();
                // The stored photo values are copied into the paths first, so a user with a saved
                // record can resubmit without uploading again.
                restoreData(data);
                mApplyNameTv.setText(data.getRealname());
                mApplyIdcardTv.setText(data.getNumber());
                // Stored values go through HnUrl.setImageUrl for display, while onePath and
                // twoPath keep the raw stored values.
                mIvId1.setImageURI(Uri.parse(HnUrl.setImageUrl(data.getFront_img())));
                mIvId2.setImageURI(Uri.parse(HnUrl.setImageUrl(data.getBack_img())));
            }

            @Override
            public void hnErr(int errorCode, String errorMsg) {
                HnToastUtils.showToastShort(errorMsg);
            }
        });
    }

    private void restoreData(AuthDetailModel.DEntity.DataBean dataBean) {
        onePath = dataBean.getFront_img();
        twoPath = dataBean.getBack_img();
    }

    private void initView() {
        setShowBack(true);
        setTitle(com.hn.library.R.string.real_name_title);
        // The helper must exist before any tap reaches onClick; it reports through the listener
        // set on the next line.
        mHnAnchorAuthenticationBiz = new HnAnchorAuthenticationBiz(this);
        mHnAnchorAuthenticationBiz.setLoginListener(this);
    }

    private void setListener() {
        mEts = new EditText[]{mApplyNameTv, mApplyIdcardTv};
        mWatcher = new HnButtonTextWatcher(mSubtitle, mEts);
        mApplyNameTv.addTextChangedListener(mWatcher);
        mApplyIdcardTv.addTextChangedListener(mWatcher);
        mSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    @Override
    public void requesting() {
        // A loading dialog is shown for each helper request; both result callbacks close it with
        // done().
        showDoing(getResources().getString(com.hn.library.R.string.loading), null);
    }

    @Override
    public void requestSuccess(String requestTag, String requestUrl, Object result) {
        done();
        // The request tag tells which helper request has finished.
        if ("Commit_Anchor_Apply".equals(requestTag)) {//申请开通主播权限
            HnToastUtils.showToastShort("保存成功");
            // Asks the app manager to finish HnStartLiveAct as well, then closes this screen.
            HnAppManager.getInstance().finishActivity(HnStartLiveAct.class);
            this.finish();
        } else if ("upload_pic_file".equals(requestTag)) {//上传图片成功
            HnToastUtils.showToastShort(HnUiUtils.getString(com.hn.library.R.string.upload_succeed));
            // The result carries the slot key that was given to uploadPicFile, and requestUrl
            // carries the uploaded picture's URL. An empty URL leaves the slot unchanged.
            String key = (String) result;
            HnLogUtils.i(TAG, "key：" + requestUrl);
            if (!TextUtils.isEmpty(requestUrl)) {
                updateUI(key, requestUrl);
            }
        }
    }

    @Override
    public void requestFail(String requestTag, int errorCode, String msg) {
        done();
        if ("Commit_Anchor_Apply".equals(requestTag)) {//申请开通主播权限
            HnToastUtils.showToastShort(msg);
        } else if ("upload_pic_file".equals(requestTag)) {//上传图片失败
            HnToastUtils.showToastShort(HnUiUtils.getString(com.hn.library.R.string.upload_fail));
        } else if ("get_qiniu_token".equals(requestTag)) {//获取七牛token失败
            HnToastUtils.showToastShort(msg);
        }
    }

    private void updateUI(String key, String url) {
        // A key other than the two slot constants changes nothing.
        switch (key) {
            case select_one:
                if (!TextUtils.isEmpty(url)) {
                    mIvId1.setImageURI(Uri.parse(url));
                    // Saving the URL here is what lets check pass for this slot.
                    onePath = url;
                }
                break;
            case select_two:
                if (!TextUtils.isEmpty(url)) {
                    mIvId2.setImageURI(Uri.parse(url));
                    twoPath = url;
                }
                break;
        }
    }

}
