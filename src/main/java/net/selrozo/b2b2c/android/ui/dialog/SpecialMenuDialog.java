/*
 * Shows a popup menu attached to an anchor view, with home, messages and cart entries. Every
 * entry's click goes to onClick, which navigates and then dismisses the popup whatever was tapped.
 * Callers can toggle the message-count badge with setNumVisible at any time. The value is
 * remembered and applied once the layout exists.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.AttachPopupView;

import net.selrozo.b2b2c.android.ui.message.ChatListActivity;
import net.selrozo.b2b2c.android.util.UIUtils;

public class SpecialMenuDialog extends AttachPopupView implements View.OnClickListener {

    private View msgNumTv;
    /**
     * Last value passed to setNumVisible. It defaults to 0, which is View.VISIBLE, so the badge
     * shows unless a caller hides it.
     */
    private int visibility;

    public SpecialMenuDialog(Context context) {
        super(context);
    }

    @Override
    protected Drawable getPopupBackground() {
        return getResources().getDrawable(R.drawable.popup_bg);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_special_menu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        msgNumTv = findViewById(R.id.dialog_menu_msg_num);
        findViewById(R.id.dialog_menu_msg_bg).setOnClickListener(this);
        findViewById(R.id.dialog_menu_home_bg).setOnClickListener(this);
        findViewById(R.id.dialog_menu_cart_bg).setOnClickListener(this);
        setNumVisible(visibility);
    }

    public void setNumVisible(int visibility) {
        this.visibility = visibility;
        // msgNumTv is null until onCreate runs, so an early call only records the value and
        // onCreate replays it.
        if (msgNumTv != null) {
            msgNumTv.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_menu_home_bg:
                UIUtils.goMain(0);
                break;
            case R.id.dialog_menu_msg_bg:
                getContext().startActivity(new Intent(getContext(), ChatListActivity.class));
                break;
            case R.id.dialog_menu_cart_bg:
                UIUtils.goMain(3);
                break;
        }
        dismiss();
    }
}
