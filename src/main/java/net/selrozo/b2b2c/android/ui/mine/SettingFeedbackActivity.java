/*
 * Feedback form. submit checks that some content was typed, then posts it with the contact text,
 * member id and app type. The callback shows a toast and closes the screen.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 用户意见反馈
 */

public class SettingFeedbackActivity extends BaseActivity {
    EditText content;
    EditText contact;
    TextView submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("反馈");
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_setting_feedback);
    }


    public void submit(){
        // isEmpty treats only null and zero length as empty, so content of spaces alone still
        // passes and is sent.
        if (TextUtils.isEmpty(content.getText())){
            TToast.showShort(this,"请输入反馈内容");
            return;
        }
        Map<String,String> map = new HashMap<>();
        // A null member id becomes an empty string rather than leaving the value null.
        map.put("memberId",application.getMemberID()==null?"":application.getMemberID());
        map.put("feedbackContact",contact.getText()!=null?contact.getText().toString():"");
        map.put("feedbackContent",content.getText().toString());
        // appType is the fixed string 1, the same value the score form sends.
        map.put("appType","1");
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/appFeedback/save", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                TToast.showShort(SettingFeedbackActivity.this,"提交成功");
                finish();
            }
        },map);
    }
}
