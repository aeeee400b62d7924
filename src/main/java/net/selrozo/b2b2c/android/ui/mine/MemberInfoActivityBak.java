/*
 * Personal-information screen that loads the member's profile from the server, shows it, and lets
 * the user change avatar, gender, region and, once only, birthday. onCreate builds the dialogs and
 * fetches a reward value. Each onResume reloads the profile into mMemberInfo, and that object then
 * gates every row tap. Edits either call an edit endpoint and update the row when the reply
 * arrives, or hand off to another activity through a sticky EventBus event. Leaving the screen
 * while the birthday is still empty, with a reward value known, shows a prompt instead of
 * finishing.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.daltano.android.b2b2c.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ImageFile;
import net.selrozo.b2b2c.android.bean.MembenDetailsInfo;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.PermissionHelper;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.PhotoBottomDialog;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.AddressDialog;
import net.selrozo.b2b2c.android.custom.dialog.SelectSexDialog;
import net.selrozo.b2b2c.android.event.EditNameEvent;
import net.selrozo.b2b2c.android.ui.dialog.StrDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.Constants;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息页面
 */
public class MemberInfoActivityBak extends BaseActivity {

    /**
     * Assigned by the generated view binder and set back to null on unbind. Network callbacks test
     * these for null before touching the UI.
     */
    ImageView mHeadImg;
    TextView mUserName;
    TextView mTrueName;
    TextView mSex;
    TextView mBirthday;
    TextView mLocation;
    TextView mRealNameStatus;
    ImageView mUserNameArrow;

    private PhotoBottomDialog mChooseDialog;
    private SelectSexDialog mSexDialog;
    private AddressDialog mAddressDialog;

    /**
     * Null until the first detail response arrives. onClick ignores every tap until then,
     * including the back button.
     */
    MembenDetailsInfo mMemberInfo;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_member_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initDialog must run before any time-picker callback, because it creates mDateFormat,
        // which onTimeSelect uses.
        super.onCreate(savedInstanceState);
        // Header title reads "Personal information".
        setCommonHeader("个人信息");
        initDialog();
        getTaskValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is reloaded on every resume. Names or verification changed in activities
        // started from here therefore show when the user returns.
        getInfo();
    }

    private void initDialog() {
        // Full date-time pattern used for the birthday value sent to the server; the screen later
        // shows only the part before the space.
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mChooseDialog = new PhotoBottomDialog(this);
        mSexDialog = new SelectSexDialog(this, onSexSelectedListener);
        int color = Color.parseColor("#FA5D56");
        // The same parsed color is applied to the picker's submit and cancel buttons.
        mTimePickerView = new TimePickerBuilder(this, onTimeSelectListener).setSubmitColor(color).setCancelColor(color).build();
    }

    private void getInfo() {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/detail", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                String memberInfo = JsonUtil.toString(bean, "memberInfo");
                // A null mUserNameArrow means the views were unbound, so a reply arriving after
                // that is dropped. An empty memberInfo leaves the previous state untouched.
                if (TextUtils.isEmpty(memberInfo) || mUserNameArrow == null) return;
                mMemberInfo = (MembenDetailsInfo) JsonUtil.toBean(memberInfo, MembenDetailsInfo.class);
                // The arrow is shown only when getModifyNum() is 0. Its visibility then decides
                // whether tapping the name row opens the editor.
                mUserNameArrow.setVisibility(mMemberInfo.getModifyNum() == 0 ? View.VISIBLE : View.INVISIBLE);
                // Authentication value 1 shows "Verified"; any other value shows "Unverified".
                mRealNameStatus.setText(mMemberInfo.getIsAuthentication() == 1 ? "已认证" : "未认证");
                setUserInfo();
            }

        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * Null until the task request answers. While it is empty, back() finishes without prompting.
     */
    private String taskValue;

    private void getTaskValue() {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/back/perfect", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                // mBirthday doubles as the bound check: once views are cleared the reply is
                // ignored.
                if (mBirthday == null) return;
                taskValue = JsonUtil.toString(bean, "taskValue");
            }

        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    private void setUserInfo() {
        if (mMemberInfo == null) return;
        int sex = mMemberInfo.getMemberSex();
        String sexStr = "";
        // Both 0 and 1 display as "male", and 2 as "female"; any other value leaves the gender row
        // blank.
        switch (sex) {
            case 0:
            case 1:
                sexStr = "男";
                break;
            case 2:
                sexStr = "女";
                break;
        }
        mUserName.setText(mMemberInfo.getMemberName());
        mTrueName.setText(mMemberInfo.getTrueName());
        mSex.setText(sexStr);
        String birthday = mMemberInfo.getBirthday();
        // An empty birthday shows the hint "cannot be changed once completed" instead of a date.
        mBirthday.setText(TextUtils.isEmpty(birthday) ? "完善后不可修改" : birthday);
        mLocation.setText(mMemberInfo.getAddressAreaInfo());
        LoadImage.loadRemoteCircleImg(this, mHeadImg, mMemberInfo.getAvatarUrl());
    }

    private void back() {
        // The prompt appears only when all three hold: profile loaded, birthday still empty, and a
        // non-empty reward value. Otherwise back() just finishes.
        if (mMemberInfo != null && TextUtils.isEmpty(mMemberInfo.getBirthday()) && !TextUtils.isEmpty(taskValue)) {

            StrDialog dialog = new StrDialog(this);
            // The reward value is inserted into a message asking whether to skip claiming it for
            // now.
            dialog.oneStr(String.format("完善个人信息即可获得%s权益金，确定暂不领取吗？", taskValue), "", "暂不领取", "立即领取");
            // Choosing to fill it in closes the prompt and opens the date picker, so the screen
            // stays open.
            dialog.setOnBackListener(view -> {
                dialog.dismiss();
                mTimePickerView.show();
            });
            // The cancel path closes the screen.
            dialog.setOnCancelListener((StrDialog.OnBackistener) (view) -> MemberInfoActivityBak.this.finish());
            dialog.show();
            return;
        }
        finish();
    }

    public void onClick(View v) {
        if (mMemberInfo == null) return;
        switch (v.getId()) {
            case R.id.member_info_head_bg:
                mChooseDialog.show();
                break;
            case R.id.member_info_address_bg:
                // The address list opens only when ShopHelper reports a logged-in user.
                if (!ShopHelper.isLogin(this)) return;
                Map<String, String> t = new HashMap();
                // The address list receives addressFlag "0".
                t.put("addressFlag", "0");
                Common.gotoActivity(this, AddressListActivity.class, false, t);
                break;
            case R.id.member_info_name_bg:
                // Only an editable name, marked by the visible arrow, starts the editor.
                if (mUserNameArrow.getVisibility() == View.VISIBLE) {
                    // The sticky event is posted before the activity starts so EditNameActivity
                    // can read it on creation. Kind 0 carries the member name here; the true-name
                    // row sends 1.
                    EventBus.getDefault().postSticky(new EditNameEvent(0, mMemberInfo.getMemberName()));
                    Intent intent = new Intent(this, EditNameActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.member_info_true_name_bg:
                EventBus.getDefault().postSticky(new EditNameEvent(1, mMemberInfo.getTrueName()));
                Intent intent = new Intent(this, EditNameActivity.class);
                startActivity(intent);
                break;
            case R.id.member_info_sex_bg:
                mSexDialog.show();
                break;
            case R.id.member_info_birthday_bg:
                // The picker opens only while the birthday is empty, so a saved birthday cannot be
                // re-entered from this row.
                if (TextUtils.isEmpty(mMemberInfo.getBirthday()))
                    mTimePickerView.show();
                break;
            case R.id.member_info_location_bg:
                // A fresh AddressDialog is built on every tap, so no earlier selection carries
                // over.
                mAddressDialog = new AddressDialog(this);
                mAddressDialog.setOnAreaInfoConfirmedListener(onAreaConfirmListener);
                mAddressDialog.show();
                // The title is set after show().
                mAddressDialog.setTitle("所在地");
                break;
            case R.id.member_info_real_name_bg:
                startActivity(new Intent(this, AuthRealNameActivity.class));
                break;
            case R.id.btnBack:
                back();
                break;
        }
    }

    // *********性别***********
    private SelectSexDialog.OnSexSelectedListener onSexSelectedListener = new SelectSexDialog.OnSexSelectedListener() {

        @Override
        public void onSexSelected(String sex, int sexIndex) {
            // Only the on-screen text changes; this listener sends nothing to the server.
            if (mSex != null)
                mSex.setText(sex);
        }
    };


    // *********所在地************
    private AddressDialog.OnAreaInfoConfirmedListener onAreaConfirmListener = new AddressDialog.OnAreaInfoConfirmedListener() {

        @Override
        public void onAreaInfoConfirmed(int areaId1, int areaId2, int areaId3, int areaId, String areaInfo) {
            Map<String, String> params = new HashMap();
            params.put("token", application.getToken());
            // Province, city and area ids are sent as decimal strings, e.g. 12 becomes "12".
            params.put("addressProvinceId", areaId1 + "");
            params.put("addressCityId", areaId2 + "");
            params.put("addressAreaId", areaId3 + "");
            params.put("addressAreaInfo", areaInfo);
            OkHttpUtil.postAsyn(MemberInfoActivityBak.this, "https://api.shop.example/api/member/memberaddress/edit", new BeanCallback<String>() {
                @Override
                public void response(String bean) {
                    // The row shows the new region only after the server responds, and only while
                    // the views are still bound.
                    if (mLocation != null)
                        mLocation.setText(areaInfo);
                }
            }, params);
        }
    };

    // *********时间************
    private TimePickerView mTimePickerView;
    private SimpleDateFormat mDateFormat;

    private OnTimeSelectListener onTimeSelectListener = new OnTimeSelectListener() {

        @Override
        public void onTimeSelect(Date date, View v) {
            // Two strings come from one date. For 3 May 1990 at 08:00 the server form is
            // "1990-05-03 08:00:00" and the dialog form is "1990年05月03日".
            String birthThis = mDateFormat.format(date);
            String birth = new SimpleDateFormat("yyyy年MM月dd日").format(date);
            setBirthday(birthThis, birth);
        }
    };


    private void setBirthday(final String birthThis, final String birth) {
        StrDialog dialog = new StrDialog(this);
        // Confirmation text: "Your birthday is", the date, then "cannot be changed once
        // completed".
        dialog.oneStr("您的生日为\n" + birth + "\n完善后不可修改哦", "", "修改", "保存");
        // Only the save listener is set. It shows a progress dialog, posts the full date-time
        // string, and updates local state once the reply arrives.
        dialog.setOnBackListener(v -> {
            showProgressDialog();
            Map<String, String> params = new HashMap<>();
            params.put("token", application.getToken());
            params.put("birthday", birthThis);
            OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/birthday/edit", new BeanCallback<String>() {
                @Override
                public void response(String bean) {
                    dismissProgressDialog();
                    // Setting the birthday locally makes the birthday row and the back() prompt
                    // treat it as filled without waiting for a reload.
                    mMemberInfo.setBirthday(birthThis);
                    if (mBirthday != null)
                        mBirthday.setText(birthThis.split(" ")[0]);
                }
            }, params);

        });
        dialog.show();
    }


    // *********头像************

    private String mImagePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 拍照
            case 6:
                // A camera result counts only when it returns OK with no data intent. The file
                // path is then rebuilt from APP_DIR and the image name the dialog chose.
                if (resultCode == RESULT_OK && data == null) {
                    mImagePath = Constants.APP_DIR + "/" + mChooseDialog.getImageName();
                    uploadFile();
                }
                break;
            // 相册选图
            case 108:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // The gallery URI is resolved to a file path before uploading.
                    mImagePath = LoadImage.getPath(context, uri);
                    uploadFile();
                }
                break;
        }
    }

    private void uploadFile() {
        // The image is compressed and uploaded first. Only on success is the avatar-edit endpoint
        // called with the uploaded file's name.
        ShopHelper.postImageWithCompress(this, new File(mImagePath), new ShopHelper.PostImage() {
            @Override
            public void postImageSuccess(final ImageFile image) {
                // The new avatar appears from its uploaded URL before the avatar-edit request is
                // sent, and that request's reply is ignored.
                LoadImage.loadRemoteCircleImg(MemberInfoActivityBak.this, mHeadImg, image.getUrl());
                Map<String, String> params = new HashMap();
                params.put("token", application.getToken());
                params.put("avatar", image.getName());
                OkHttpUtil.postAsyn(MemberInfoActivityBak.this, "https://api.shop.example/api/member/avatar/edit", new BeanCallback<String>() {
                    @Override
                    public void response(String bean) {
                    }
                }, params);
            }

            @Override
            public void postImageFail() {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The storage request is judged by its first grant result. Granted reopens the file
        // chooser; otherwise a toast says images cannot be picked.
        if (requestCode == PermissionHelper.WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mChooseDialog.showFileChooser();
            } else {
                TToast.showShort(context, "暂无法选择图片");
            }
        } else if (requestCode == PermissionHelper.USE_CAMERA) {
            // The camera path checks both camera and storage permissions directly instead of
            // reading grantResults, and opens the camera only if both are held.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                mChooseDialog.doGoToPhone();
            } else {
                TToast.showShort(context, "暂无法使用摄像头");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // System back uses the same reward prompt as the header back button.
        back();

    }
}
