/*
 * Lets the user edit either the user name or the real name. A sticky EditNameEvent picks the mode
 * and fills the field. A text watcher then clears text containing a blocked word, trims input to a
 * weighted length of 14 and enables confirm from two characters. Confirm rejects names made only
 * of digits and sends the rest to one of two endpoints chosen by the event type; the reply
 * callback closes the activity.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.event.EditNameEvent;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 编辑姓名
 */
public class EditNameActivity extends BaseActivity {

    LinearLayout mEditRulesBg;
    LinearLayout mEditUserNameRulesBg;
    EditText mNameEt;
    ImageView mDeleteIcon;
    TextView mConfirmButton;
    /**
     * The pattern is split on "|" and its last alternative is a single space, so any text
     * containing a space or one of the listed words counts as a match.
     */
    private static String fileterFile = "示例商城|客服|VIP|vip|VIP客服| ";
    private static final String FILTER_WORD = fileterFile.replaceAll("\r\n", "");
    private String name;
    private int type;


    @Override
    protected void setView() {
        setContentView(R.layout.activity_edit_name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus hands a stored sticky event to onEvent during register, so the field is filled
        // before the text watcher is attached below and the initial text is not filtered.
        EventBus.getDefault().register(this);

        mNameEt.addTextChangedListener(onTextChangeListener);
    }

    /**
     * Type 0 edits the user name, and type 1 edits the real name and hides the user-name rules
     * panel. Any other value leaves the header unchanged. event.name must not be null, because its
     * length is read below.
     */
    @Subscribe(sticky = true)
    public void onEvent(EditNameEvent event) {
        type = event.type;
        String name = event.name;
        switch (type) {
            case 0:
                setCommonHeader("修改用户名");
                break;

            case 1:
                setCommonHeader("修改真实姓名");
                mEditUserNameRulesBg.setVisibility(View.GONE);
                break;
        }

        mNameEt.setText(name);
        mNameEt.setSelection(name.length());
        // Confirm counts plain characters here, not the weighted length, so any two characters
        // enable it.
        mConfirmButton.setActivated(name.length() >= 2);
        mConfirmButton.setEnabled(name.length() < 2 ? false : true);
        mDeleteIcon.setVisibility(name.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private int editStart;
    private int editEnd;
    private TextWatcher onTextChangeListener = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A match anywhere clears the whole text rather than only the blocked word.
            if (filter(s.toString())) {
                s.clear();
            }
            editStart = mNameEt.getSelectionStart();
            editEnd = mNameEt.getSelectionEnd();
            // The watcher is removed while the text is rewritten, because setText would otherwise
            // call afterTextChanged again from inside itself.
            mNameEt.removeTextChangedListener(this);

            if (!TextUtils.isEmpty(mNameEt.getText())) {
                // Each pass deletes the character just before the cursor until the weighted length
                // is at most 14. For example, eight Chinese characters weigh 16, so one is removed
                // and 14 remain.
                while (calculateLength(s.toString()) > 14) {
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                }
            }
            mNameEt.setText(s);
            mNameEt.setSelection(editStart);
            mNameEt.addTextChangedListener(this);
            mConfirmButton.setActivated(s.length() >= 2);
            mConfirmButton.setEnabled(s.length() < 2 ? false : true);
            mDeleteIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }

        // Weighs each char: ASCII counts 1 and any char from 0x80 up counts 2. For example, "中文ab"
        // weighs 2+2+1+1 = 6, so the limit of 14 allows seven Chinese characters or fourteen ASCII
        // ones.
        private int calculateLength(CharSequence c) {
            double len = 0;
            String temp = c.toString();
            char[] chars = temp.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (chars[i] >= 0x2e80 && chars[i] <= 0xfe4f || chars[i] >= 0xa13f && chars[i] <= 0xaa40 || chars[i] >= 0x80) { // 中文等非ASCII字符计为2
                    len = len + 2;
                } else {
                    len = len + 1;
                }
            }
            return (int) Math.ceil(len);
        }
    };

    private boolean filter(String str) {
        // find() reports a match anywhere in the text, not only when the whole string matches.
        Pattern pattern = Pattern.compile(FILTER_WORD);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_name_delete:
                mNameEt.setText("");
                break;

            case R.id.edit_name_confirm:
                // type holds the value from the last EditNameEvent; 0 goes to the user-name
                // request and any other value goes to the real-name request.
                if(type == 0) {
                    editUserName();
                } else {
                    editTrueName();
                }
                break;
        }
    }

    /**
     * Shared by both edit requests; its response() closes the activity.
     */
    private BeanCallback<String> callback = new BeanCallback<String>() {

        @Override
        public void response(String data) {
            finish();
        }
    };

    /**
     * Stores the text in name so nameLimit can check it, then posts it as memberName together with
     * the token.
     */
    private void editUserName() {
        name = mNameEt.getText().toString();
        if(nameLimit()) return;

        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("memberName", name);
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/membername/edit", callback, map);
    }


    /**
     * Same flow as editUserName, but the text is posted as trueName to the real-name endpoint.
     */
    private void editTrueName() {
        name = mNameEt.getText().toString();
        if(nameLimit()) return;

        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("trueName", name);
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/truename/edit", callback, map);
    }

    /**
     * Shows a toast and returns true only when the name is one or more digits and nothing else.
     * "12345" is stopped, "a12345" passes, and an empty string passes because ^\d+$ needs at least
     * one digit.
     */
    private boolean nameLimit() {
        if (name.matches("^\\d+$")) {
            TToast.showShort(this, "请使用2-14个中、英文、数字及下划线，且不能全为数字");
            return true;
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
