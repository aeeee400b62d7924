/*
 * Lets the user pick a sex from a bottom sheet and saves the choice to the member account. A tap
 * on man or woman records the code and label, posts the code with the session token, and dismisses
 * at once. The listener is told only when the request's reply arrives, which can be after the
 * sheet has closed. Cancel dismisses with no request.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.util.HashMap;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 用户设置性别
 */

public class SelectSexDialog extends Dialog {
    /**
     * Receives the display label and the numeric code that were just sent to the server.
     */
    public interface OnSexSelectedListener {
        void onSexSelected(String name, int sex);
    }

    /**
     * Set to 1 for man or 2 for woman before the request. It stays 0 until a choice is made.
     */
    private int sex;
    private String sexStr;
    private OnSexSelectedListener onSexSelectedListener;

    public SelectSexDialog(Context context, OnSexSelectedListener onSexSelectedListener) {
        super(context, R.style.CommonDialog);
        this.onSexSelectedListener = onSexSelectedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_sex);
        ButterKnife.bind(this);
        // Full width with height from content, pinned to the bottom edge, so the picker behaves
        // like a bottom sheet.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Every branch, including an unknown id, reaches the final dismiss. A choice starts its
     * request first, so the callback can run after the dialog has closed.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_sex_man:
                sex = 1;
                sexStr = "男";
                setSex();
                break;
            case R.id.select_sex_woman:
                sex = 2;
                sexStr = "女";
                setSex();
                break;
            case R.id.select_sex_cancel:
                break;
        }
        dismiss();
    }

    /**
     * Sends sex as a decimal string, for example "2" for woman. The reply body is not inspected,
     * and the listener gets the sexStr and sex values held at the moment the reply arrives.
     */
    private void setSex() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MyShopApplication.getInstance().getToken());
        params.put("memberSex", String.valueOf(sex));
        OkHttpUtil.postAsyn(getContext(), "https://api.shop.example/api/member/sex/edit", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                if (onSexSelectedListener != null) {
                    onSexSelectedListener.onSexSelected(sexStr, sex);
                }
            }
        }, params);
    }
}
