/*
 * Lets a frozen distributor account request unlocking and shows where that request stands.
 * onCreate attaches one text watcher to the four inputs, so submit is enabled once all are filled
 * and disabled when any is emptied. It then calls initInfo, which fetches the member's appeal. The
 * reply picks a panel: the frozen notice when there is no appeal state, otherwise the review
 * panel, with a resubmit button only for state "1". toSubmit and reSubmit open the form, and
 * submit checks the phone and email before posting it. The show methods keep exactly one panel
 * visible.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class ApplyUnlockActivity extends BaseActivity {
    RelativeLayout contentLayout;
    EditText etName;
    EditText etPhone;
    EditText etEmail;
    EditText etContent;
    TextView submit;
    RelativeLayout checkLayout;
    TextView checkContent;
    TextView reSubmit;
    RelativeLayout lockInfo;
    TextView toSubmit;
    /**
     * True only while every input has at least one character. It is set by the watcher and read by
     * checkState.
     */
    boolean mInputOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays an empty title until the appeal reply or a button tap calls one of the show
        // methods, which set the real header.
        setCommonHeader("");
        // The watcher setup calls methods on the input fields, so they must already be bound here.
        initTextWatcher();
        initInfo();
    }

    /**
     * One watcher serves all four inputs and rechecks all of them on each edit. For example, with
     * name, phone and email filled, typing the first character of the message enables submit, and
     * deleting it disables submit again.
     */
    private void initTextWatcher() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty treats only zero length as empty, so a field holding just a
                // space counts as filled.
                if (!TextUtils.isEmpty(etName.getText().toString()) && !TextUtils.isEmpty(etPhone.getText().toString()) &&
                        !TextUtils.isEmpty(etEmail.getText().toString()) && !TextUtils.isEmpty(etContent.getText().toString())) {
                    mInputOk = true;
                } else {
                    mInputOk = false;
                }
                checkState();
            }
        };
        etName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etEmail.addTextChangedListener(textWatcher);
        etContent.addTextChangedListener(textWatcher);
    }

    /**
     * Only reached from the watcher, so before the first edit the submit button keeps the enabled
     * state set in the layout.
     */
    private void checkState() {
        if (mInputOk) {
            submit.setEnabled(true);
        } else {
            submit.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_distributor_unlock);
    }


    private void initInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/distributor/join/MemberAppealInfo", new BeanCallback<String>() {
                    @Override
                    public void response(String response) {
                        Object appealObject = JsonUtil.toBean(response, "appeal", new TypeToken<Appeal>() {
                        }.getType());
                        // With no appeal object or no state there is nothing to review, so the
                        // frozen notice is shown.
                        if (appealObject == null || ((Appeal) appealObject).getState() == null) {
                            showLockInfo();
                            return;
                        }

                        Appeal appeal = (Appeal) appealObject;
                        // state is known to be non-null here. "1" shows the admin's message and
                        // offers resubmission, while any other value shows the review panel alone.
                        if (appeal.getState().equals("1")) {
                            // A null admin message would appear as the word null at the end of
                            // this text.
                            checkContent.setText("您的申请审核失败,审核信息如下:" + appeal.getAdminMessage());
                            showCheckLayout();
                            reSubmit.setVisibility(View.VISIBLE);
                        } else {
                            showCheckLayout();
                            reSubmit.setVisibility(View.GONE);
                        }
                    }

                }
                , params);
    }

    /**
     * One handler for the three buttons the view binder wires up, told apart by view id. reSubmit
     * and toSubmit both just reveal the form.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.reSubmit) {
            showContentLayout();
        } else if (id == R.id.submit) {
            String name = etName.getText().toString();
            String phone = etPhone.getText().toString();
            String eamil = etEmail.getText().toString();

            // Only the length is checked. An 11-character entry passes, while a 10- or
            // 12-character one stops here with a toast and nothing is sent.
            if (phone.length() != 11) {
                TToast.showShort(this, "手机号格式错误");
                return;
            }

            // The email check only looks for an @, so "a@" passes.
            if (!eamil.contains("@")) {
                TToast.showShort(this, "邮箱格式错误");
                return;
            }
            submit();
        } else if (id == R.id.toSubmit) {
            showContentLayout();
        }
    }


    /**
     * Reads the inputs again and posts them with the token. Only a code 200 reply changes the
     * screen, switching to the review panel without the resubmit button, so a failed post leaves
     * the form in place.
     */
    public void submit() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String eamil = etEmail.getText().toString();
        String content = etContent.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("realName", name);
        params.put("mobile", phone);
        params.put("email", eamil);
        params.put("unlockMessage", content);
        params.put("token", application.getToken());

        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/distributor/join/unlock", new BeanCallback<String>() {
                    @Override
                    public void response(String response) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "onResponse: response = " + response);
                        if (200 == JsonUtil.toInteger(response, "code")) {
                            reSubmit.setVisibility(View.GONE);
                            showCheckLayout();
                        }
                    }
                }
                , params);
    }

    /**
     * Holds the appeal read from the info reply. state is a string and is compared with "1" in
     * initInfo.
     */
    public static class Appeal {
        private String adminExamineTime;
        private String adminMessage;
        private String addTime;
        private String reason;
        private String realName;
        private String state;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getAdminMessage() {
            return adminMessage;
        }

        public void setAdminMessage(String adminMessage) {
            this.adminMessage = adminMessage;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAdminExamineTime() {
            return adminExamineTime;
        }

        public void setAdminExamineTime(String adminExamineTime) {
            this.adminExamineTime = adminExamineTime;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }

    /**
     * Each show method sets the header, makes its own panel visible and hides the other two, so
     * exactly one panel is shown after any call.
     */
    public void showCheckLayout() {
        setCommonHeader("申请解封");
        checkLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        lockInfo.setVisibility(View.GONE);
    }

    public void showContentLayout() {
        setCommonHeader("申请解封");
        contentLayout.setVisibility(View.VISIBLE);
        checkLayout.setVisibility(View.GONE);
        lockInfo.setVisibility(View.GONE);
    }

    public void showLockInfo() {
        setCommonHeader("账号冻结");
        lockInfo.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        checkLayout.setVisibility(View.GONE);
    }
}
