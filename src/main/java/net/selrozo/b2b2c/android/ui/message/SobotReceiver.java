/*
 * Handles broadcasts from the Sobot customer-service library by switching on the action string. An
 * unread-count broadcast is only printed. A notification click opens the chat when the user is
 * logged in. Null or other actions are ignored.
 */
package net.selrozo.b2b2c.android.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.util.SobotUtils;

/**
 * 整个app监听消息通知以及未读消息数的监听
 */
public class SobotReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case "sobot_unreadCountBrocast":  //未读消息数的监听
                // Defaults to 0 when the broadcast carries no count.
                int flag = intent.getIntExtra("noReadCount", 0);
                String lastMsgContent = intent.getStringExtra("content");
                System.out.println("---------------- " + flag + "  " + lastMsgContent);
                break;
            case "sobot_notification_click": //消息通知的点击处理
                // Clicking the notification opens the chat only for a logged-in user; otherwise
                // nothing happens.
                if (ShopHelper.isLogin(context)) {
                    SobotUtils.startChat(context, "");
                }
                break;
        }
    }


}
