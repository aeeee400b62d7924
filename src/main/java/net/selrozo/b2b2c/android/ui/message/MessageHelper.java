/*
 * Updates a badge with the member's unread message count, fetched asynchronously with the session
 * token.
 */
package net.selrozo.b2b2c.android.ui.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/** Shows the member's unread message count in a badge. */
public class MessageHelper {

    /** Asks for the unread count; the badge shows it when above 0 and hides otherwise. */
    public static void postUnreadMessageCount(Context context, TextView badge) {
        // A null badge ends the call before any request is made.
        if (badge == null) return;
        // Logged-out users get no request, and the badge is simply hidden.
        if (!ShopHelper.isLogin()) {
            badge.setVisibility(View.GONE);
            return;
        }
        String url = "https://api.shop.example/api/member/message/unread?token=" + MyShopApplication.getInstance().getToken();
        OkHttpUtil.getAsyn(context, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                int count = JsonUtil.toInteger(data, "count");
                // Example: a count of 5 shows "5" and 150 shows "99+". A count of 0 is set as "0",
                // but the next line hides the badge.
                badge.setText(count > 99 ? "99+" : String.valueOf(count));
                badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
