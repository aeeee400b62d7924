package com.live.shoplib.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Help on the supplier authentication: what the application needs. */
public class HelpAuthDialog {
    public static AlertDialog newInstance(Context context) {
        return new AlertDialog.Builder(context).setTitle("认证帮助")
                .setMessage("申请供应商需填写店铺名称、联系人、联系电话并上传营业执照等资质图片，提交后平台将在审核后通知您结果。")
                .setPositiveButton("我知道了", null).create();
    }
}
