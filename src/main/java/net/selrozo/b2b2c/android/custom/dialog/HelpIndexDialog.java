/*
 * Shows the fixed help-group rules as centred text in a dialog that its single button closes.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;

/** The rules of help-group buying. */
public class HelpIndexDialog extends SheetDialog {

    public HelpIndexDialog(Context context) {
        super(context, false);
        text("助力规则", true);
        text("1. 选择助力商品下单后，分享给好友为你助力；\n2. 在规定时间内邀请到足够人数助力即可成功，按助力价购买；\n3. 超时未满人数则助力失败，已付款项原路退回。", true);
        root.addView(button("我知道了", v -> dismiss()));
    }
}
