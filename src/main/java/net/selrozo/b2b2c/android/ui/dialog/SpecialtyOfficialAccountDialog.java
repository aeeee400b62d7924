/*
 * Shows a centered popup announcing an equity amount, with close, follow and share actions that
 * each dismiss it. Follow copies an account name to the clipboard, shows a toast and tries to
 * launch the app with package "com.tencent.mm". Share opens a ShareDialog for a red-packet page.
 * The page link is built from the current member id and the red packet id given to the
 * constructor.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.umeng.socialize.media.UMImage;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;

public class SpecialtyOfficialAccountDialog extends CenterPopupView {

    private String redPacketId;
    private int equity;

    public SpecialtyOfficialAccountDialog(Context context, int equity, String redId) {
        super(context);
        this.redPacketId = redId;
        this.equity = equity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_specialty_official_account;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleTv = findViewById(R.id.dialog_specialty_official_account_title);
        // equity is an int, so a value of 5 prints as "5" before the currency word; the HTML turns
        // it red.
        titleTv.setText(Html.fromHtml(String.format("恭喜您获得<font color=\"#FA2600\">%s元</font>权益金", equity)));
        findViewById(R.id.dialog_specialty_official_account_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.dialog_specialty_official_account_follow).setOnClickListener(view -> {
            // The try/catch keeps any failure from escaping the click handler, including a null
            // launch intent when that app is absent. The popup is dismissed either way.
            try {
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("simple_text", "示例商城"));
                TToast.showShort(getContext(), "已为您复制<示例商城>微信号，正在跳转微信...");
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        });
        findViewById(R.id.dialog_specialty_official_account_share).setOnClickListener(view -> {
            // The link carries the current member id and this popup's red packet id as query
            // parameters.
            String url = "https://api.shop.example/wap/tmpl/shareBonus.html?memberId=" + MyShopApplication.getInstance().getMemberID() + "&redPacketId=" + redPacketId;
            // The share thumbnail is decoded from a bundled drawable each time share is tapped.
            UMImage umImage = new UMImage(getContext(), BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dialog_share_red));
            ShareDialog shareDialog = new ShareDialog(getContext(), "【示例商城】送您一个拼手气红包看看谁会撞大运", "等你来撩，手快有，手慢无～", url, umImage, null);
            shareDialog.show();
            // The QQ Zone option is hidden after show() has been called on the share dialog; this
            // popup then closes and leaves the share dialog open.
            shareDialog.setQQZoneVisibility(View.GONE);
            dismiss();
        });
    }
}
